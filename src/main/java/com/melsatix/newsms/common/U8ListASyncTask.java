/*
 * Fetches one content item in the background and fills the list activity's detail view with its
 * title, text, time and counters. doInBackground turns the first entry of the JSON "data" array
 * into a map keyed by display names, and onPostExecute reads those same keys, so renaming a key on
 * one side breaks the other. An empty map is the failure signal. On success the task also hands
 * the item id and the whole map to the activity and asks it to show an ad.
 */
package com.melsatix.newsms.common;

import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melsatix.newsms.activity.ListActivity;
import com.melsatix.newsms.activity.R;

import java.net.URL;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class U8ListASyncTask extends AsyncTask<String, Integer, HashMap> {
    private U8GetDataFromServer gdfs = null;
    private ProgressBar bar;
    private String getUriApi = U8Constants.SERVER_URLAPI_ROOT;
    private ListActivity atv = null;
    private JSONObject jobj;
    private JSONArray jArr;
    private String layoutId = "";
    private String contentId = "";
    private String type = "";

    public U8ListASyncTask(ListActivity atv, FrameLayout viewGroup, String layoutid, String contentId) {
        this.gdfs = new U8GetDataFromServer();
        this.bar = (ProgressBar) viewGroup.getChildAt(0);
        this.atv = atv;
        this.layoutId = layoutid;
        this.contentId = contentId;
    }

    @Override
    protected HashMap doInBackground(String... params) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        try {
            type = params[0];
            // The layout id, content id and the type taken from execute's first argument are
            // appended as they are, with no URL encoding.
            String UriApi = this.getUriApi + "/" + U8Constants.SERVER_URLAPI_CONTENT + "?l=" + layoutId + "&fcid=" + this.contentId + "&type=" + this.type;
            URL url = new URL(UriApi);
            String gret = gdfs.GetMethod(url.toString());
            // A null or empty body leaves the map empty, which onPostExecute treats as a failure.
            if (gret != null && !gret.equals("")) {
                jobj = new JSONObject(gret);
                jArr = (JSONArray) jobj.get("data");
                // Only the first array entry is read; any entries after it are ignored.
                JSONObject jj = jArr.getJSONObject(0);
                map.put("ID", jj.getString("id").trim());
                map.put("Title", jj.getString("title").trim());
                // The body text gets a newline and two tabs before it and a newline after it,
                // which indents it in the text view.
                map.put("Content", "\n\t\t" + jj.getString("content") + "\n");
                map.put("LayoutID", jj.getInt("layoutid"));
                map.put("Comment", jj.getInt("comment"));
                map.put("Click", jj.getInt("click"));
                map.put("SmsNum", jj.getInt("sms"));
                map.put("DingNum", jj.getInt("ding"));
                map.put("ChenNum", jj.getInt("chen"));
                map.put("EmailNum", jj.getInt("email"));
                map.put("FavorNum", jj.getInt("favor"));
                map.put("OpTime", jj.getString("op_time") + " ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    @Override
    protected void onPostExecute(HashMap map) {
        // Takes a non-empty map to hold every key put in doInBackground and reads each one without
        // a null check.
        if (map.size() > 0) {
            TextView ListItemTitle = (TextView) atv.findViewById(R.id.ListItemTitle);
            ListItemTitle.setText(map.get("Title").toString());
            ListItemTitle.setGravity(Gravity.CENTER);

            TextView ListItemText = (TextView) atv.findViewById(R.id.ListItemText);
            ListItemText.setText(map.get("Content").toString());

            TextView ListItemOpTime = (TextView) atv.findViewById(R.id.ListItemOpTime);
            ListItemOpTime.setText(map.get("OpTime").toString());

            TextView ListItemTextClick = (TextView) atv.findViewById(R.id.ListItemClickNum);
            // Counters are shown in parentheses, so 12 becomes "(12)". U8AjaxASyncTask later
            // parses this same format and adds one to it.
            ListItemTextClick.setText(atv.getString(R.string.str_click_head) + "(" + map.get("Click").toString() + ")");

            TextView ListItemContentDingNum = (TextView) atv.findViewById(R.id.ListItemContentDingNum);
            ListItemContentDingNum.setText("(" + map.get("DingNum").toString() + ")");

            TextView ListItemContentChenNum = (TextView) atv.findViewById(R.id.ListItemContentChenNum);
            ListItemContentChenNum.setText("(" + map.get("ChenNum").toString() + ")");

            TextView ListItemContentSmsNum = (TextView) atv.findViewById(R.id.ListItemContentSmsNum);
            ListItemContentSmsNum.setText("(" + map.get("SmsNum").toString() + ")");

            TextView ListItemContentEmailNum = (TextView) atv.findViewById(R.id.ListItemContentEmailNum);
            ListItemContentEmailNum.setText("(" + map.get("EmailNum").toString() + ")");

            TextView ListItemContentFavorNum = (TextView) atv.findViewById(R.id.ListItemContentFavorNum);
            ListItemContentFavorNum.setText("(" + map.get("FavorNum").toString() + ")");

            // The icon bars are made visible only once content has loaded.
            RelativeLayout listTableLayoutTopIcons = (RelativeLayout) atv.findViewById(R.id.tableLayoutTopIcons);
            listTableLayoutTopIcons.setVisibility(View.VISIBLE);

            TableLayout listTableLayoutBottomIcons = (TableLayout) atv.findViewById(R.id.tableLayoutBottomIcons);
            listTableLayoutBottomIcons.setVisibility(View.VISIBLE);


            TableLayout listTableBottomIconsNoScroll = (TableLayout) atv.findViewById(R.id.tableLayoutBottomIconsNoScroll);
            listTableBottomIconsNoScroll.setVisibility(View.VISIBLE);

            View listSlide = atv.findViewById(R.id.ScrollView01);
            // Scrolls back to the top so a newly loaded item starts at its title.
            listSlide.scrollTo(0, 0);

            bar.setVisibility(View.GONE);

            // Writes the loaded item's id and the whole map into the activity's public fields
            // before asking it to show an ad.
            atv.contentId = map.get("ID").toString();
            atv.favorites = map;
            atv.showAD();

        } else {
            // On failure only the bar is hidden and a toast is shown; the views keep their
            // previous content.
            bar.setVisibility(View.GONE);
            Toast.makeText(atv, atv.getString(R.string.www_content_timeout), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPreExecute() {
        bar.setVisibility(View.VISIBLE);
    }
}
