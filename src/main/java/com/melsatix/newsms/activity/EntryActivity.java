/*
 * Start screen: inflates the entry layout and checks the network with U8NetWorkAvailable. Only if
 * its go-on flag is set does it start a U8MainASyncTask on the list API URL, handing it the frame
 * layout to fill.
 */
package com.melsatix.newsms.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.melsatix.newsms.common.U8Constants;
import com.melsatix.newsms.common.U8MainASyncTask;
import com.melsatix.newsms.common.U8NetWorkAvailable;

public class EntryActivity extends Activity {
	private FrameLayout frameLayout;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.entry);

		// frameLayout has to be looked up before the task is built, because the task receives it
		// as the view to fill.
		frameLayout = (FrameLayout) findViewById(R.id.frameLayout);

		// 网络是否可用
		U8NetWorkAvailable network = new U8NetWorkAvailable(EntryActivity.this);
		network.networkAvailable();

		if (network.getGoOnFlag()) {
			// Ajax请求链接
			String listUriApi = U8Constants.SERVER_URLAPI_ROOT + "/" + U8Constants.SERVER_URLAPI_LIST + "?t=1";
			U8MainASyncTask task = new U8MainASyncTask(EntryActivity.this,
					frameLayout);
			task.execute(new String[] { listUriApi });
		}
	}
}
