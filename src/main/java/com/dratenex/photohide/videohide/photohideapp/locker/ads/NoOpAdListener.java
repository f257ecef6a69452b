/*
 * AdHelper.loadBanner sets it on the Facebook banner, so that banner's errors, loads, clicks and
 * impressions get no handling.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * AdListener that does nothing.
 */
public final class NoOpAdListener implements AdListener {

    @Override
    public void onError(final Ad ad, final AdError error) {}

    @Override
    public void onAdLoaded(final Ad ad) {}

    @Override
    public void onAdClicked(final Ad ad) {}

    @Override
    public void onLoggingImpression(final Ad ad) {}
}
