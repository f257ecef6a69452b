// Stand-in for the Facebook Audience Network SDK (ads are an outside service, not rebuilt here): no ad ever arrives.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
