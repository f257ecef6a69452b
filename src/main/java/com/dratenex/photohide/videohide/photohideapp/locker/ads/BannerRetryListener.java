package com.dratenex.photohide.videohide.photohideapp.locker.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

/**
 * AdListener that replaces the container's content with a Facebook banner
 * when the ad fails to load.
 */
public final class BannerRetryListener extends AdListener {

    public final LinearLayout container;
    public final Activity activity;

    public BannerRetryListener(final LinearLayout container, Activity activity) {
        super();
        this.container = container;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(final int errorCode) {
        super.onAdFailedToLoad(errorCode);
        container.removeAllViews();
        AdHelper.loadBanner(activity, container);
    }
}
