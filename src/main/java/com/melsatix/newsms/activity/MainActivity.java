/*
 * Shows a list of items that the launching intent hands over, then opens a detail screen when an
 * item is tapped. The list data and a bitmap cache arrive as serializable extras and both go to
 * U8SimpleAdapter. A refresh and a version check each run a network check first, and start their
 * async task only if that check allows it; both tasks get this activity and frameLayout. The
 * activity also sets up the ad bar and a five-entry options menu, and needs two back presses to
 * exit.
 */
package com.melsatix.newsms.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.adview.AdViewInterface;
import com.adview.AdViewLayout;
import com.adview.AdViewTargeting;
import com.melsatix.newsms.common.U8Constants;
import com.melsatix.newsms.common.U8MainASyncTask;
import com.melsatix.newsms.common.U8NetWorkAvailable;
import com.melsatix.newsms.common.U8ReVersion;
import com.melsatix.newsms.common.U8SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends Activity implements AdViewInterface {

	private FrameLayout frameLayout;
	/**
	 * Base address; RefreshData builds the list URL as this + "/" + U8Constants.SERVER_URLAPI_LIST
	 * + "?t=1".
	 */
	private String getUriApi = "http://api.example/j";
	private U8SimpleAdapter listItemAdapter = null;
	/**
	 * Assigned only from the intent extras in onCreate and handed to the adapter as its row data.
	 */
	private ArrayList<HashMap<String, Object>> listItem = null;
	private HashMap<String, Bitmap> imageCache = null;
	/**
	 * Set by the first back press and cleared by an item tap, so the next back press either
	 * finishes or only shows the toast.
	 */
	private boolean trueExit = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		Bundle bl = this.getIntent().getExtras();
		// The launching intent must carry extras under "MainListItem" (a list of maps) and
		// "MainImageCache" (a map of bitmaps).
		listItem = (ArrayList<HashMap<String, Object>>) bl
				.getSerializable("MainListItem");
		imageCache = (HashMap<String, Bitmap>) bl
				.getSerializable("MainImageCache");
		frameLayout = (FrameLayout) findViewById(R.id.frameLayoutMain);
		this.showListView();
		// 版本检查
		this.reversion(false);
		// 显示广告条
		showAD();
		// 刷新
		ImageView imageView = (ImageView) this.findViewById(R.id.mainListRefresh);
		imageView.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				RefreshData();				
			}});
	}
	
	private void RefreshData() {
		U8NetWorkAvailable demon = new U8NetWorkAvailable(this);
		demon.demonNetworkAvailable();
		// The task starts only when the network check sets its go-on flag; otherwise nothing is
		// requested.
		if (demon.getGoOnFlag()) {
			String listUriApi = getUriApi + "/" + U8Constants.SERVER_URLAPI_LIST + "?t=1";
			U8MainASyncTask task = new U8MainASyncTask(MainActivity.this, frameLayout);
			task.execute(new String[] { listUriApi });
		}
	}

	// 列表
	private void showListView() {
		try {
			ListView listView = (ListView) findViewById(R.id.ListViewLogoTitles);
			// The four map keys bind to the four view ids in the same order, so "ItemTitle" fills
			// R.id.ItemTitle; the image cache goes along for the image rows.
			listItemAdapter = new U8SimpleAdapter(MainActivity.this, listItem,
					R.layout.main_items, new String[] { "ItemImage",
							"ItemTitle", "ItemText", "ItemCount" },
					new int[] { R.id.ItemImage, R.id.ItemTitle, R.id.ItemText,
							R.id.ItemCount }, imageCache);
			listView.setAdapter(listItemAdapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@SuppressWarnings("unchecked")
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Resetting here means that after returning from the detail screen, two back
					// presses are needed again to exit.
					trueExit = false;
					HashMap<String, Object> map = (HashMap<String, Object>) parent.getItemAtPosition(position);
					try {
						Intent it = new Intent(); 
						it.setClass(MainActivity.this, ListActivity.class);
						Bundle bl = new Bundle();
						// Each tapped row's map must hold String values under LayoutID, ItemTitle
						// and ContentID; any failure while building or starting the intent is
						// caught and printed.
						bl.putString("LayoutID", (String)map.get("LayoutID"));
						bl.putString("ItemTitle", (String)map.get("ItemTitle"));
						bl.putString("ContentID", (String)map.get("ContentID"));
						
						it.putExtras(bl);  
						startActivity(it);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 广告条
	public void showAD(){
	    // In test mode these two global settings are switched before the layout registers this
	    // activity.
	    if (U8Constants.AD_TEST){
	    	AdViewTargeting.setUpdateMode(AdViewTargeting.UpdateMode.EVERYTIME);
	        AdViewTargeting.setRunMode(AdViewTargeting.RunMode.TEST);
	    }
	    AdViewLayout adViewLayout = (AdViewLayout)findViewById(R.id.adview_layout);
		// Registers this activity for the onClickAd and onDisplayAd callbacks, both of which are
		// empty.
		adViewLayout.setAdViewInterface(this);
	}	

	// 菜单
	public boolean onCreateOptionsMenu(Menu menu) {
		this.CreateMenu(menu);
		return super.onCreateOptionsMenu(menu);
	}

	// 添加菜单
	private void CreateMenu(Menu menu) {
		// The item ids 0 to 4 set here are the cases handled in onOptionsItemSelected; the order
		// values 1 to 5 set menu order.
		menu.add(Menu.NONE, 0, 1, R.string.str_refresh).setIcon(
				R.drawable.refresh);
		menu.add(Menu.NONE, 1, 2, R.string.str_favorites_list).setIcon(
				R.drawable.favorites2);
		menu.add(Menu.NONE, 2, 3, R.string.app_about).setIcon(
				R.drawable.about);
		menu.add(Menu.NONE, 3, 4, R.string.str_reversion).setIcon(
				R.drawable.reversion);
		menu.add(Menu.NONE, 4, 5, R.string.str_exit).setIcon(
				R.drawable.exit);
	}

	// 菜单事件
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case 0:
			// 刷新
			RefreshData();
			break;
		case 1:
			Intent it = new Intent(); 
			it.setClass(MainActivity.this, FavorActivity.class);
			startActivity(it);
			break;
		case 2:
			// 关于
			openOptionsDialog();
			break;
		case 3:
			// 版本
			this.reversion(true);
			break;
		case 4:
			// 退出
			openOptionsDialogExit();
			break;
		default:
			break;
		}
		// Returns true for every item, unknown ids included.
		return true;
	}

	// 版本检测
	private void reversion(boolean noneInfoAlert) {
		// 网络检测
		U8NetWorkAvailable demon = new U8NetWorkAvailable(this);
		demon.demonNetworkAvailable();
		if (demon.getGoOnFlag()) {
			// The menu entry passes true and onCreate passes false; the flag goes to U8ReVersion
			// unchanged.
			U8ReVersion task = new U8ReVersion(MainActivity.this, frameLayout, noneInfoAlert);
			task.execute(new String[0]);
		}
	}

	// 关于
	private void openOptionsDialog() {
		new AlertDialog.Builder(this)
				.setTitle(R.string.app_about)
				.setMessage(R.string.app_about_msg)
				.setIcon(R.drawable.about_alert)
				.show();
	}

	// 退出
	private void openOptionsDialogExit() {
		new AlertDialog.Builder(this)
				.setTitle(R.string.str_exit)
				.setMessage(R.string.str_exit_confirm)
				.setIcon(R.drawable.exit_alert)
				.setNegativeButton(R.string.str_no,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
							}
						})
				.setPositiveButton(R.string.str_ok,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// 清除图片
								listItemAdapter.cache.clear();
								finish();
							}
						}).show();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	// 第一次按返回键只提示, 再按才退出
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// First back press: trueExit is false, so it becomes true, a toast shows, and false is
		// returned without calling super. Second press: finish() runs and super's result is
		// returned. Other keys return false and skip super.
		boolean ret = false;
		 if (keyCode == KeyEvent.KEYCODE_BACK && trueExit) {
			finish();
			ret = super.onKeyDown(keyCode, event);
		} else if (keyCode == KeyEvent.KEYCODE_BACK && !trueExit) {
			trueExit = true;
			Toast toast = Toast.makeText(this, this.getString(R.string.sms_exit_toast_info), Toast.LENGTH_SHORT);
			toast.show();
		}
		return ret;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Required by AdViewInterface; both ad callbacks do nothing.
	 */
	@Override
	public void onClickAd() {
		
	}

	@Override
	public void onDisplayAd() {
	}
	
}
