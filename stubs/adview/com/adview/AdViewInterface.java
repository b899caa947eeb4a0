// Stand-in for the ad SDK's callback interface (no registry serves the SDK; ads are not rebuilt).
package com.adview;

public interface AdViewInterface {
    void onClickAd();

    void onDisplayAd();
}
