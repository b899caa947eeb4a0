/*
 * Shows the saved favorites and lets the user text, email or delete one of them. onCreate loads
 * the rows through U8SQLiteHelper into listItem and binds them to the ListView in update. It then
 * attaches a context menu whose handlers look rows up in listItem by the pressed position.
 * Deleting removes the row by its stored ID and restarts the activity so the list is reloaded. An
 * AdView banner reports back to this activity.
 */
package com.melsatix.newsms.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.adview.AdViewInterface;
import com.adview.AdViewLayout;
import com.adview.AdViewTargeting;
import com.melsatix.newsms.common.U8Constants;
import com.melsatix.newsms.common.U8SQLiteHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class FavorActivity extends Activity implements AdViewInterface {
	/**
	 * Rows read from the database, in the same order as the list positions. The code here reads
	 * the Title, Content, OpTime and ID keys from each row.
	 */
	private ArrayList<HashMap<String, Object>> listItem = null; // 存储列表
	private ListView list;
	private StringBuffer hx_content;
	private String hx_title;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flist);

		TextView tv = (TextView) findViewById(R.id.Flist_title_bar_content);
		tv.setText(getString(R.string.str_favorites_list));

		try {
			U8SQLiteHelper msql = new U8SQLiteHelper(this);
			listItem = msql.queryData(msql);
			// update is what assigns the list field, so it must run before the context menu
			// listener is attached below.
			update(listItem);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 添加Item到上下文菜单
		list
				.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
					public void onCreateContextMenu(ContextMenu menu, View v,
							ContextMenu.ContextMenuInfo menuInfo) {
						menu.setHeaderTitle(R.string.str_choose);
						menu.setHeaderIcon(R.drawable.icon2);
						menu.add(0, 0, 0, R.string.str_sms);
						menu.add(0, 1, 1, R.string.str_email);
						menu.add(0, 2, 2, R.string.str_delete);
					}
				});

		ImageView flistBackButtontoMain = (ImageView) findViewById(R.id.flistBackButtontoMain);
		flistBackButtontoMain.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				FavorActivity.this.finish();
			}
		});

		ShowAD();
	}

	/*
	 * 监听上下文菜单事件
	 */
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		switch (item.getItemId()) {
		case (0): {
			// SimpleAdapter uses the position as the row id, so menuInfo.id can index listItem
			// directly.
			ShowSms(menuInfo.id);
			break;
		}
		case (1): {
			ShowEmail(menuInfo.id);
			break;
		}
		case (2): {
			deleteOne(menuInfo.id);
			break;
		}
		default:
			break;
		}
		return true;
	}

	// 发送短信
	public void ShowSms(long infoid) {
		HashMap<String, Object> hp = listItem.get((int) infoid);
		hx_title = hp.get("Title").toString();
		// Drops everything up to the last ']'. For "[Tag] Hello", lastIndexOf gives 4,
		// substring(5) gives " Hello", and the trim gives "Hello". With no ']', lastIndexOf
		// returns -1, so the whole title is kept.
		hx_title = hx_title.substring(hx_title.lastIndexOf("]") + 1);
		hx_title = hx_title.trim();
		hx_content = new StringBuffer(hp.get("Content").toString());
		Uri smsUri = Uri.parse("");
		Intent returnIt = new Intent(Intent.ACTION_VIEW, smsUri);
		// The SMS app picks up the prefilled text from the sms_body extra, with the title and
		// content joined by a newline.
		returnIt.putExtra("sms_body", hx_title + "\n" + hx_content);
		returnIt.setType("vnd.android-dir/mms-sms");
		startActivity(returnIt);
	}

	// 发送邮件
	public void ShowEmail(long infoid) {
		HashMap<String, Object> hp = listItem.get((int) infoid);
		// Unlike ShowSms, the title here keeps any bracketed prefix.
		hx_title = hp.get("Title").toString();
		hx_content = new StringBuffer(hp.get("Content").toString());
		Intent email = new Intent(android.content.Intent.ACTION_SEND);
		email.setType("plain/text");
		String[] emailReciver = new String[] { "" };

		String emailSubject = hx_title;
		String emailBody = hx_title + "\n" + hx_content;
		email.putExtra(android.content.Intent.EXTRA_EMAIL, emailReciver);
		email.putExtra(android.content.Intent.EXTRA_SUBJECT, emailSubject);
		email.putExtra(android.content.Intent.EXTRA_TEXT, emailBody);

		// The chooser lets the user pick a mail app, and its title comes from the email_error
		// string.
		startActivity(Intent.createChooser(email,
				getString(R.string.email_error)));
	}

	// 删除一条
	public void deleteOne(long infoid) {
		// The database key is the row's ID value, parsed from its string form, not the list
		// position.
		int id = Integer.parseInt(listItem.get((int) infoid).get("ID")
				.toString());
		U8SQLiteHelper msql = new U8SQLiteHelper(this);
		msql.deleteData(msql, id);
		// listItem is only filled in onCreate, so finishing and starting a fresh FavorActivity is
		// how the list is reloaded from the database.
		finish();
		Intent it = new Intent();
		it.setClass(FavorActivity.this, FavorActivity.class);
		FavorActivity.this.startActivity(it);
		Toast.makeText(FavorActivity.this,
				getString(R.string.str_delete_success), Toast.LENGTH_LONG)
				.show();
	}

	// 开始显示广告
	public void ShowAD() {
		// When AD_TEST is set, AdViewTargeting is switched to TEST run mode and EVERYTIME update
		// mode before the layout is bound.
		if (U8Constants.AD_TEST) {
			AdViewTargeting
					.setUpdateMode(AdViewTargeting.UpdateMode.EVERYTIME);
			AdViewTargeting.setRunMode(AdViewTargeting.RunMode.TEST);
		}
		AdViewLayout adViewLayout = (AdViewLayout) findViewById(R.id.adview_layout);
		// Registering this activity sends ad callbacks to onClickAd and onDisplayAd, which both do
		// nothing.
		adViewLayout.setAdViewInterface(this);
	}

	// 用SimpleAdapter填充数据
	public void update(ArrayList<HashMap<String, Object>> li) {
		try {
			list = (ListView) findViewById(R.id.Flist_ListView01);
			SimpleAdapter listItemAdapter = new SimpleAdapter(this,
					li, // 数据源
					R.layout.flist_items, // ListItem的 XML实现
					// 动态数组中对应的键
					new String[] { "Title", "Content", "OpTime" },
					// ListItem的XML文件里面的三个TextView ID
					new int[] { R.id.FlistItemTitle, R.id.FlistItemText,
							R.id.FlistItemOpTime });
			// 添加并且显示
			list.setAdapter(listItemAdapter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 菜单处理
	public boolean onCreateOptionsMenu(Menu menu) {
		CreateMenu(menu);
		return super.onCreateOptionsMenu(menu);
	}

	private void CreateMenu(Menu menu) {
		// These ids 0 and 1 do not clash with the context menu ids, since each menu has its own
		// callback.
		MenuItem mi0 = menu.add(0, 0, 1, R.string.app_about);
		mi0.setIcon(R.drawable.about);

		MenuItem mi2 = menu.add(0, 1, 2, R.string.str_back);
		mi2.setIcon(R.drawable.back);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case (0): {
			openOptionsDialog();
			break;
		}
		case (1): {
			openOptionsDialogExit();
			break;
		}
		}
		return true;
	}

	private void openOptionsDialog() {
		new AlertDialog.Builder(this).setTitle(R.string.app_about).setMessage(
				R.string.app_about_msg).setIcon(R.drawable.about_alert).show();
	}

	private void openOptionsDialogExit() {
		FavorActivity.this.finish();
	}

	// 用户销毁
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClickAd() {
	}

	@Override
	public void onDisplayAd() {
	}

}
