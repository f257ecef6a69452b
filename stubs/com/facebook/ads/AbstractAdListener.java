// Stand-in for the Facebook Audience Network SDK (ads are an outside service, not rebuilt here): no ad ever arrives.
package com.facebook.ads;

public abstract class AbstractAdListener implements AdListener {
    @Override
    public void onError(Ad ad, AdError error) {}

    @Override
    public void onAdLoaded(Ad ad) {}

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}

    public void onInterstitialDismissed(Ad ad) {}
}
