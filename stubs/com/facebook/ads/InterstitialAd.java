// Stand-in for the Facebook Audience Network SDK (ads are an outside service, not rebuilt here): no ad ever arrives.
package com.facebook.ads;

import android.content.Context;

public final class InterstitialAd implements Ad {
    private AbstractAdListener adListener;

    public InterstitialAd(Context context, String placementId) {}

    public void loadAd() {}

    /**
     * Always false because loadAd does nothing; the SDK reports true after a successful load.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public void show() {}

    public void setAdListener(AbstractAdListener adListener) {
        this.adListener = adListener;
    }

    public AbstractAdListener getAdListener() {
        return adListener;
    }
}
