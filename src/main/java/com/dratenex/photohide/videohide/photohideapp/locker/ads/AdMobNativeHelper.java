/*
 * Requests an AdMob unified native ad for an activity and a container, and fills a
 * UnifiedNativeAdView from a loaded ad. loadNativeAd gives the same container to the success
 * listener and to NativeFallbackListener. populateNativeAdView binds the headline, body,
 * call-to-action and icon views, then registers the ad with the view.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.ads;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.dratenex.photohide.videohide.photohideapp.locker.R;

/**
 * AdMob unified native helpers. Only the latest loaded ad is held; on failure the Facebook native
 * loader takes over the same container.
 */
public class AdMobNativeHelper {
    /**
     * Static, so one reference is shared by every screen; setNativeAd simply overwrites it.
     */
    private static UnifiedNativeAd nativeAd;

    public static UnifiedNativeAd getNativeAd() {
        return nativeAd;
    }

    public static void setNativeAd(final UnifiedNativeAd ad) {
        nativeAd = ad;
    }

    public static void loadNativeAd(final Activity activity, final LinearLayout container) {
        // The ad unit id comes from the admob_native_id string resource.
        AdLoader adLoader = new AdLoader.Builder(activity, activity.getString(R.string.admob_native_id))
            .forUnifiedNativeAd(new UnifiedNativeListener(activity, container))
            .withAdListener(new NativeFallbackListener(activity, container))
            .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public static void populateNativeAdView(final UnifiedNativeAd ad, final UnifiedNativeAdView adView) {
        // The layout must contain ad_headline, ad_body, ad_call_to_action and ad_icon; the casts
        // below expect a TextView, a TextView, a Button and an ImageView.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));

        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        // As with the Facebook card, INVISIBLE keeps the button's space when there is no action.
        adView.getCallToActionView().setVisibility(ad.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);
        ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        // With no icon the view is GONE, so the layout closes up around it, unlike the hidden
        // button.
        if (ad.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // Registered only after every asset view has been bound and filled.
        adView.setNativeAd(ad);
    }
}
