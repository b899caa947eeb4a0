// Stand-in for the ad SDK's ad bar: an empty view that layouts hold; it shows no ads and only
// keeps the screen handed to it as its callback.
package com.adview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdViewLayout extends FrameLayout {
    private AdViewInterface adViewInterface;

    public AdViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdViewInterface(AdViewInterface adViewInterface) {
        this.adViewInterface = adViewInterface;
    }
}
