/*
 * Asks the server whether a build newer than the installed one exists and, if so, shows a dialog
 * that opens the download link. The constructor reads the installed version code once.
 * doInBackground sends that code as a query parameter and returns the first entry of the JSON
 * "data" array as a map of link, version and notes, or null on any failure. onPostExecute compares
 * the returned version with the local one. The noneInfoAlert flag alone decides whether the
 * progress bar is shown and whether an "up to date" dialog appears.
 */
package com.melsatix.newsms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.melsatix.newsms.activity.R;

import java.net.URL;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class U8ReVersion extends AsyncTask<String, Integer, HashMap<String, String>> {
    private U8GetDataFromServer gdfs = null;
    private ProgressBar bar;
    private Activity atv;
    private JSONObject jobj;
    private JSONArray jArr;
    private PackageInfo pinfo;
    /**
     * When false, the check runs silently: no progress bar, and no dialog unless an update exists.
     */
    private boolean noneInfoAlert = false;
    /**
     * Stays 0 if the package lookup fails, and then any positive server version counts as newer.
     */
    private int versionCode = 0;

    public U8ReVersion(Activity atv, FrameLayout viewGroup, boolean noneInfoAlert) {
        this.atv = atv;
        this.gdfs = new U8GetDataFromServer();
        this.bar = (ProgressBar) viewGroup.getChildAt(0);
        this.noneInfoAlert = noneInfoAlert;
        try {
            // Looks up the package named in U8Constants, not the activity's own package, so the
            // app must be installed under that name.
            this.pinfo = this.atv.getPackageManager().getPackageInfo(U8Constants.LOCAL_PACKAGE_NAME, PackageManager.GET_CONFIGURATIONS);
            versionCode = this.pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected HashMap<String,String> doInBackground(String... params) {
        HashMap<String, String> versionRes = new HashMap<String, String>();
        String versionUrl = "";
        String vAlias = "";
        String reMark = "";
        try {
            String UriApi = U8Constants.SERVER_URLAPI_ROOT + "/" + U8Constants.SERVER_APK_REVERSION + "?version=" +versionCode;
            System.out.println(UriApi);
            URL url = new URL(UriApi);
            String gret = gdfs.GetMethod(url.toString());
            // A null or non-JSON body throws here and is handled by the catch below.
            jobj = new JSONObject(gret);
            jArr = (JSONArray)jobj.get("data");
            JSONObject jj = jArr.getJSONObject(0);
            versionUrl = jj.getString("apkurl").trim();
            vAlias = jj.getString("valias").trim();
            reMark = jj.getString("remark");
            versionRes.put("versionUrl", versionUrl);
            versionRes.put("vAlias", vAlias);
            // Carriage returns are removed so that Windows-style line breaks in the notes show as
            // single newlines in the dialog.
            if(reMark != null && !"".equals(reMark)){
                reMark = reMark.replaceAll("\r","");
            }
            versionRes.put("reMark", reMark);
        } catch (Exception e) {
            // null is the only failure signal that onPostExecute checks for.
            versionRes = null;
            e.printStackTrace();
        }
        return versionRes;
    }

    @Override
    protected void onPostExecute(HashMap<String,String> vResult) {
        if (vResult == null){
            bar.setVisibility(View.GONE);
        } else {
            final String versionUrl = vResult.get("versionUrl");
            String vAlias = vResult.get("vAlias");
            String reMark = vResult.get("reMark");

            // vAlias is parsed as an integer version code. With a server value of "12" and an
            // installed version of 11 the update dialog appears, while a value of 11 or lower
            // falls through. A non-numeric value throws on the UI thread.
            if(Integer.parseInt(vAlias) > versionCode){
                new AlertDialog.Builder(atv)
                        .setTitle(atv.getString(R.string.version_title))
                        .setIcon(R.drawable.reversion2)
                        .setMessage(reMark)
                        .setPositiveButton(atv.getString(R.string.version_button_yes),
                                new DialogInterface.OnClickListener(){
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        // Hands the download link to whichever app can view that
                                        // URI.
                                        Uri apkUri = Uri.parse(versionUrl);
                                        Intent returnIt = new Intent(Intent.ACTION_VIEW, apkUri);
                                        atv.startActivity(returnIt);
                                    }
                                }).setNegativeButton(atv.getString(R.string.version_button_no),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {}
                        }).show();
            } else if(noneInfoAlert) {
                new AlertDialog.Builder(atv)
                        .setTitle(atv.getString(R.string.version_title))
                        .setIcon(R.drawable.reversion2)
                        .setMessage(atv.getString(R.string.version_content_no))
                        .setPositiveButton(atv.getString(R.string.str_ok),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface arg0, int arg1) {}
                                }).show();
            }
            // Hidden in every outcome, even when onPreExecute never showed it.
            bar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPreExecute() {
        if(noneInfoAlert) {
            bar.setVisibility(View.VISIBLE);
        }
    }


}
