/*
 * Shows one message from a category and lets the user page through it, send it, share it and save
 * it. onCreate reads LayoutID, ItemTitle and ContentID from the intent and calls getOne("now").
 * The arrows call getOne with "left" or "right", and each call starts a U8ListASyncTask. The
 * bottom-bar buttons act on the text shown in the two item TextViews and then pass their action
 * type to U8AjaxASyncTask. Both tasks start only after a U8NetWorkAvailable check sets its go-on
 * flag.
 */
package com.melsatix.newsms.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.adview.AdViewInterface;
import com.adview.AdViewLayout;
import com.adview.AdViewTargeting;
import com.melsatix.newsms.common.U8AjaxASyncTask;
import com.melsatix.newsms.common.U8Constants;
import com.melsatix.newsms.common.U8ListASyncTask;
import com.melsatix.newsms.common.U8NetWorkAvailable;
import com.melsatix.newsms.common.U8SQLiteHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class ListActivity extends Activity implements AdViewInterface {
	private TextView ListItemTitle;
	private TextView ListItemText;
	private FrameLayout frameLayout;
	private ImageView leftArrows, rightArrows, dingImage, chenImage, smsImage,
			emailImage, favorImage;
	private String itemTitle;
	private String hx_title, hx_content;
	private String layoutId;
	/**
	 * Passed to U8ListASyncTask and U8AjaxASyncTask on each request.
	 */
	public String contentId;
	/**
	 * Starts as null and is never assigned in this class. It must hold a map before the favor
	 * button is pressed, because favorites() adds entries to it.
	 */
	public HashMap<String, Object> favorites = null;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		// 初始化Item变量
		ListItemTitle = (TextView) findViewById(R.id.ListItemTitle);
		ListItemText = (TextView) findViewById(R.id.ListItemText);
		frameLayout = (FrameLayout) findViewById(R.id.frameLayoutList);

		// 初始化图标变量
		leftArrows = (ImageView) findViewById(R.id.ListItemArrowLeft);
		rightArrows = (ImageView) findViewById(R.id.ListItemArrowRight);
		dingImage = (ImageView) findViewById(R.id.ListItemContentDing);
		chenImage = (ImageView) findViewById(R.id.ListItemContentChen);
		smsImage = (ImageView) findViewById(R.id.ListItemContentSms);
		emailImage = (ImageView) findViewById(R.id.ListItemContentEmail);
		favorImage = (ImageView) findViewById(R.id.ListItemContentFavor);

		// 接受从List传递过来的值并解析
		try {
			// Any exception here, such as getExtras returning null when the intent has no extras,
			// skips loading and ad setup, but the listeners below are still attached.
			Bundle bl = getIntent().getExtras();
			layoutId = bl.getString("LayoutID");
			itemTitle = bl.getString("ItemTitle");
			contentId = bl.getString("ContentID");

			TextView tv = (TextView) findViewById(R.id.List_title_bar_content);
			tv.setText(itemTitle);

			// 加载当前内容
			getOne("now");

			// 广告显示
			showAD();
		} catch (Exception e) {
			e.printStackTrace();
		}

		leftArrows.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Left();
			}
		});

		rightArrows.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Right();
			}
		});

		smsImage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ShowSms();
				// Each send button first opens its send screen and then passes its action type to
				// opBottomBar. The ding and chen buttons only do the second step.
				opBottomBar("sms");
			}
		});

		emailImage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ShowEmail();
				opBottomBar("email");
			}
		});

		favorImage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				favorites();
				opBottomBar("favor");
			}
		});

		dingImage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				opBottomBar("ding");
			}
		});

		chenImage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				opBottomBar("chen");
			}
		});

		ImageView listBackButtontoMain = (ImageView) findViewById(R.id.listBackButtontoMain);
		listBackButtontoMain.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ListActivity.this.finish();
			}
		});

		// 分享
		ImageView listContentShare = (ImageView) findViewById(R.id.listContentShare);
		listContentShare.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.sms_content_share));
				// Both TextViews are read at click time, so the shared text is whatever item is
				// showing.
				intent.putExtra(Intent.EXTRA_TEXT, ((TextView) findViewById(R.id.ListItemTitle)).getText() + "\n" + ((TextView) findViewById(R.id.ListItemText)).getText());
				startActivity(Intent.createChooser(intent, getTitle()));
			}

		});

	}

	// Activity被启动
	public void onStart() {
		super.onStart();
	}
	
	private void opBottomBar(String type){
		// 网络是否可用
		U8NetWorkAvailable network = new U8NetWorkAvailable(
				ListActivity.this);
		// Uses demonNetworkAvailable rather than the networkAvailable call made at startup, and
		// the task runs only if getGoOnFlag is true afterwards.
		network.demonNetworkAvailable();

		if (network.getGoOnFlag()) {
			U8AjaxASyncTask task = new U8AjaxASyncTask(
					ListActivity.this, frameLayout, contentId);
			// The action type (sms, email, favor, ding or chen) is the task's only parameter;
			// contentId goes in through the constructor.
			task.execute(new String[] { type });
		}
	}

	// 添加收藏
	private void favorites() {

		// Adds the category title and a timestamp to the map before it is stored; the map's other
		// entries are whatever it already held.
		favorites.put("LayoutName", itemTitle);

		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		favorites.put("AddTime", df.format(new Date()));

		U8SQLiteHelper msql = new U8SQLiteHelper(this);
		msql.insertData(msql, favorites);
		Toast.makeText(ListActivity.this,
				getString(R.string.str_favorites_add_success), Toast.LENGTH_LONG)
				.show();

	}

	// 左边点击
	private void Left() {
		getOne("left");
	}

	// 右边点击
	private void Right() {
		getOne("right");
	}

	// 显示发送短信
	private void ShowSms() {

		Uri smsUri = Uri.parse("");
		Intent returnIt = new Intent(Intent.ACTION_VIEW, smsUri);

		hx_title = ListItemTitle.getText().toString();
		hx_content = ListItemText.getText().toString();
		String sms_body = null;
		// An empty title sends only the trimmed content, with no leading blank line; otherwise the
		// title and content are joined by a newline.
		if (!hx_title.equals("")) {
			sms_body = hx_title + "\n" + hx_content;
		} else {
			sms_body = hx_content.trim();
		}

		returnIt.putExtra("sms_body", sms_body);
		returnIt.setType("vnd.android-dir/mms-sms");
		startActivity(returnIt);
	}

	// 显示发送邮件
	private void ShowEmail() {
		hx_title = ListItemTitle.getText().toString();
		hx_content = ListItemText.getText().toString();
		Intent email = new Intent(android.content.Intent.ACTION_SEND);
		email.setType("plain/text");
		String[] emailReciver = new String[] { "" };

		String emailSubject = hx_title;
		// Unlike ShowSms there is no empty-title case, so an empty title gives a body that starts
		// with a newline.
		String emailBody = hx_title + "\n" + hx_content;
		email.putExtra(android.content.Intent.EXTRA_EMAIL, emailReciver);
		email.putExtra(android.content.Intent.EXTRA_SUBJECT, emailSubject);
		email.putExtra(android.content.Intent.EXTRA_TEXT, emailBody);

		// 调用系统的邮件系统
		startActivity(Intent.createChooser(email,
				getString(R.string.email_error)));
	}

	public void showAD() {
		// When AD_TEST is set, the ad library is switched to TEST run mode and EVERYTIME update
		// mode before the layout is bound.
		if (U8Constants.AD_TEST) {
			AdViewTargeting
					.setUpdateMode(AdViewTargeting.UpdateMode.EVERYTIME);
			AdViewTargeting.setRunMode(AdViewTargeting.RunMode.TEST);
		}
		AdViewLayout adViewLayout = (AdViewLayout) findViewById(R.id.adview_layout);
		adViewLayout.setAdViewInterface(this);
	}

	// 异步加载一条内容
	public void getOne(String type) {
		// 网络是否可用
		U8NetWorkAvailable network = new U8NetWorkAvailable(
				ListActivity.this);
		network.demonNetworkAvailable();

		if (network.getGoOnFlag()) {
			// Ajax请求链接
			U8ListASyncTask task = new U8ListASyncTask(
					ListActivity.this, frameLayout, layoutId, contentId);
			// The direction, "now", "left" or "right", is the task's only parameter; layoutId and
			// contentId go in through the constructor.
			task.execute(new String[] { type });
		}
	}

	// 菜单处理
	public boolean onCreateOptionsMenu(Menu menu) {
		CreateMenu(menu);
		return super.onCreateOptionsMenu(menu);
	}

	private void CreateMenu(Menu menu) {
		// The order values 0 to 2 put sms, email and favorites ahead of about (3) and list (4).
		// The item ids 0, 1, 3, 4 and 5 are handled in onOptionsItemSelected.
		MenuItem mi0 = menu.add(0, 0, 3, R.string.app_about);
		mi0.setIcon(R.drawable.about);

		MenuItem mi1 = menu.add(0, 1, 4, R.string.app_list);
		mi1.setIcon(R.drawable.list);

		MenuItem mi3 = menu.add(0, 3, 0, R.string.str_sms);
		mi3.setIcon(R.drawable.sms2);

		MenuItem mi4 = menu.add(0, 4, 1, R.string.str_email);
		mi4.setIcon(R.drawable.email2);

		MenuItem mi5 = menu.add(0, 5, 2, R.string.str_favorites_list);
		mi5.setIcon(R.drawable.favorites2);

	}

	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case (0): {
			openOptionsDialog();
			break;
		}
		case (1): {
			// The list item goes back by closing this screen, the same as the back button.
			ListActivity.this.finish();
			break;
		}

		case (3): {
			ShowSms();
			opBottomBar("sms");
			break;
		}

		case (4): {
			ShowEmail();
			opBottomBar("email");
			break;
		}

		case (5): {
			Intent it = new Intent();
			// Opens the favorites screen, which loads its rows from the database when it is
			// created.
			it.setClass(ListActivity.this, FavorActivity.class);
			ListActivity.this.startActivity(it);
			break;
		}
		}
		return true;
	}

	private void openOptionsDialog() {
		new AlertDialog.Builder(this).setTitle(R.string.app_about).setMessage(
				R.string.app_about_msg).setIcon(R.drawable.about_alert).show();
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
