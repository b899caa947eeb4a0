/*
 * A SimpleAdapter whose image binding treats the bound string as a key, fetches a Bitmap for it
 * through U8GetDataFromServer, and caches the result in a map that can be shared between adapters.
 */
package com.melsatix.newsms.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class U8SimpleAdapter extends SimpleAdapter {
    
    public HashMap<String, Bitmap> cache;
    
    public U8SimpleAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from,
            int[] to, HashMap<String, Bitmap> imageCache) {
        super(context, data, resource, from, to);
        // A cache passed in is kept by reference, so adapters given the same map reuse each
        // other's bitmaps.
        if(imageCache != null){
            cache = imageCache;
        }else{
            cache = new HashMap<String, Bitmap>();
        }
    }

    @Override
    public void setViewImage(ImageView v, String value) {
        try {
            U8GetDataFromServer gdfs = new U8GetDataFromServer();
            Bitmap bitmap;
            if(cache.containsKey(value)){
                bitmap = cache.get(value);
            }else{
                bitmap = gdfs.returnBitMap(value);
                // Whatever the fetch returns is cached under this value, so later binds with the
                // same value skip the fetch.
                cache.put(value, bitmap);
            }
            v.setImageBitmap(bitmap);
        } catch (Exception e) {
            // If anything fails, the stack trace is printed and the view keeps its current image.
            e.printStackTrace();
        }
        
    }

}
