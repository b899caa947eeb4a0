/*
 * Downloads the main list from the URL passed to execute, parses it into rows, fetches each row's
 * logo image, then opens MainActivity with both collections and finishes the current activity. The
 * rows and images live in instance fields, not in the returned Bundle, and are added to the Bundle
 * only in onPostExecute. If the fetch fails or nothing is parsed, the progress bar is hidden and a
 * timeout toast is shown instead.
 */
package com.melsatix.newsms.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.melsatix.newsms.activity.MainActivity;
import com.melsatix.newsms.activity.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

public class U8MainASyncTask extends AsyncTask<String, Integer, Bundle> {
    private HashMap<String, Bitmap> imageCache = null;
    private ArrayList<HashMap<String, Object>> listItem = null;

    public U8GetDataFromServer gdfs = null;
    private ProgressBar bar;
    public String getUriApi = U8Constants.SERVER_URLAPI_ROOT;
    private Activity atv = null;

    public U8MainASyncTask(Activity atv, FrameLayout viewGroup) {
        this.gdfs = new U8GetDataFromServer();
        this.bar = (ProgressBar) viewGroup.getChildAt(0);
        this.atv = atv;
    }

    @Override
    protected Bundle doInBackground(String... params) {
        Bundle bl = new Bundle();
        try {
            URL url = new URL(params[0]);
            String gret = gdfs.GetMethod(url.toString());
            if (gret == null || gret.equals("")) {
                return bl;
            }
            imageCache = new HashMap<String, Bitmap>();
            listItem = new ArrayList<HashMap<String, Object>>();
            // The body is a list of records separated by '|', each holding '^'-separated fields in
            // this order: layout id, title, text, count, logo path, content id. For example,
            // "3^T^X^9^/a.png^42" gives ItemCount "(9)" and a logo URL made of the API root
            // followed by "/a.png".
            String[] dd = gret.split("\\|");
            for (int i = 0; i < dd.length; i++) {
                // A record with fewer than six fields throws here, which ends the loop and keeps
                // only the rows already added.
                String[] cc = dd[i].split("\\^");
                HashMap<String, Object> map = new HashMap<String, Object>();
                // The logo path is joined to the root with no separator, so it has to supply its
                // own leading slash.
                String LogoApi = getUriApi + cc[4];
                map.put("ItemImage", LogoApi);
                map.put("ItemTitle", cc[1]);
                map.put("ItemText", cc[2]);
                map.put("ItemCount", "(" + cc[3] + ")");
                map.put("LayoutID", cc[0]);
                map.put("LogoUrl", cc[4]);
                map.put("ContentID", cc[5]);

                // Each logo is downloaded one at a time on this thread and cached under its full
                // URL, the same string stored as ItemImage.
                Bitmap bitmap = gdfs.returnBitMap(LogoApi);
                imageCache.put(LogoApi, bitmap);

                listItem.add(map);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bl;
    }

    @Override
    protected void onPostExecute(Bundle bl) {
        // Both collections must be non-empty. A failed fetch leaves them null, and an early parse
        // error can leave them empty.
        if (listItem == null || imageCache == null || listItem.size() <= 0 || imageCache.size() <= 0) {
            bar.setVisibility(View.GONE);
            Toast.makeText(atv, atv.getString(R.string.www_content_timeout), Toast.LENGTH_SHORT).show();
        } else {
            Intent it = new Intent();
            it.setClass(atv, MainActivity.class);

            // The collections go into the Bundle only here, because doInBackground always returns
            // it empty.
            bl.putSerializable("MainListItem", listItem);
            bl.putSerializable("MainImageCache", imageCache);

            it.putExtras(bl);

            atv.startActivity(it);
            // Finishing this activity means back navigation from MainActivity does not return to
            // it.
            atv.finish();
        }

    }

    @Override
    protected void onPreExecute() {
        bar.setVisibility(View.VISIBLE);
    }

}
