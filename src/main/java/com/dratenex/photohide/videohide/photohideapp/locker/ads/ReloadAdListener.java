/*
 * On an AdMob banner failure, swaps in a Facebook banner, using the context stored by the
 * AdManager constructor.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;

public final class ReloadAdListener extends AdListener {

    public final ViewGroup container;

    public ReloadAdListener(ViewGroup container) {
        super();
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(final int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // Removes the hidden, failed AdView first, so only the Facebook banner remains in the
        // container.
        container.removeAllViews();
        AdHelper.loadBanner(AdManager.getContext(), container);
    }
}
