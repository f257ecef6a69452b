// Stand-in for the Google Mobile Ads SDK (ads are an outside service, not rebuilt here): no ad ever arrives.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(int errorCode) {}

    public void onAdClosed() {}
}
