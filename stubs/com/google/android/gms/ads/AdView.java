// Stand-in for the Google Mobile Ads SDK (ads are an outside service, not rebuilt here): no ad ever arrives.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public final class AdView extends View {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {}

    public void setAdUnitId(String adUnitId) {}

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    /**
     * Never loads or notifies, and skips the SDK's check that size and unit id were set.
     */
    public void loadAd(AdRequest adRequest) {}
}
