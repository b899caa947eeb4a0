/*
 * Checks whether any network is connected. When none is, it shows a dialog offering a way forward;
 * when one is, it sets a flag that callers read afterwards through getGoOnFlag. One check offers
 * the favourites screen or the wireless settings and closes the activity either way. The other
 * check offers a retry until a network is found or the dialog is dismissed. A third method shows a
 * timeout dialog that restarts the entry screen or closes the activity. The flag is only ever set
 * to true, so once any check passes it stays true for the life of the object.
 */
package com.melsatix.newsms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.melsatix.newsms.activity.EntryActivity;
import com.melsatix.newsms.activity.FavorActivity;
import com.melsatix.newsms.activity.R;

public class U8NetWorkAvailable {
    private Activity atv    = null;
    /**
     * False until a check finds a connection. The dialogs never set it, so it stays false while
     * one is showing.
     */
    private Boolean flag = false;

    public U8NetWorkAvailable(Activity atv){
        this.atv = atv;
    }

    public void networkAvailable(){
        if (!isNetworkAvailable(atv)) {
            new AlertDialog.Builder(atv)
                    .setTitle(atv.getString(R.string.www_title))
                    .setIcon(R.drawable.warning_alert)
                    .setMessage(atv.getString(R.string.www_content))
                    .setPositiveButton(atv.getString(R.string.str_ok), new DialogInterface.OnClickListener(){
                        // Opens the favourites screen and finishes this activity.
                        public void onClick(DialogInterface arg0, int arg1) {
                            Intent it = new Intent();
                            it.setClass(atv, FavorActivity.class);
                            atv.startActivity(it);
                            atv.finish();
                        }
                    })
                    .setNegativeButton(atv.getString(R.string.str_no), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // Opens the system wireless settings and finishes this activity, so
                            // the user does not come back to it from settings.
                            atv.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                            atv.finish();
                        }
                    })
                    .show();
        } else {
            this.flag = true;
        }
    }

    public void demonNetworkAvailable(){
        if (!isNetworkAvailable(atv)) {
            new AlertDialog.Builder(atv)
                    .setTitle(atv.getString(R.string.www_title))
                    .setIcon(R.drawable.warning_alert)
                    .setMessage(atv.getString(R.string.www_content_demon))
                    .setPositiveButton(atv.getString(R.string.www_retry), new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface arg0, int arg1) {
                            // Runs the whole check again, which either sets the flag or shows this
                            // dialog once more.
                            demonNetworkAvailable();
                        }
                    })
                    .setNegativeButton(atv.getString(R.string.str_no), new DialogInterface.OnClickListener() {
                        // Only dismisses the dialog; the activity stays open and the flag stays
                        // false.
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    })
                    .show();
        } else {
            this.flag = true;
        }
    }

    /**
     * Always shows the dialog without checking the network and never changes the flag.
     */
    public void EntryConnectGetContentFail() {
        new AlertDialog.Builder(atv).setTitle(atv.getString(R.string.www_title_timeout))
                .setIcon(R.drawable.warning_alert)
                .setMessage(atv.getString(R.string.www_content_timeout))
                .setPositiveButton(atv.getString(R.string.www_retry),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                Intent it = new Intent();
                                it.setClass(atv, EntryActivity.class);
                                atv.startActivity(it);
                                atv.finish();
                            }
                        }).setNegativeButton(atv.getString(R.string.str_no),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int whichButton) {
                        atv.finish();
                    }
                }).show();
    }



    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivity != null) {
            // Scans every network the ConnectivityManager reports and returns true on the first
            // one in the CONNECTED state. A null manager or a null array counts as no network.
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reflects only checks that have already run, so read it after networkAvailable or
     * demonNetworkAvailable.
     */
    public Boolean getGoOnFlag(){
        return this.flag;
    }
}
