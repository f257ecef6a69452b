// Stand-in for the Google Mobile Ads SDK (ads are an outside service, not rebuilt here): no ad ever arrives.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {}

    public void loadAd(AdRequest adRequest) {}

    public boolean isLoaded() {
        return false;
    }

    public void show() {}

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }
}
