/*
 * Builds and loads Facebook Audience Network ads: interstitials, a 50dp banner and a native card
 * laid out from fb_custom_card. A native load stores its NativeAd in a static field, and
 * NativeAdLoadListener calls populateNativeAd only for the ad still held there. ReloadAdListener
 * calls loadBanner and NativeFallbackListener calls loadNativeAd when an AdMob load fails.
 * InterstitialDismissListener calls loadInterstitial again after a Facebook interstitial closes.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.ads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.dratenex.photohide.videohide.photohideapp.locker.R;

import java.util.ArrayList;
import java.util.List;

public class AdHelper {
    /**
     * Root of the most recently inflated native card; each populateNativeAd call replaces it.
     */
    public static LinearLayout nativeAdContainer;
    /**
     * Newest Facebook native ad requested; NativeAdLoadListener ignores a load that finishes for
     * any older one.
     */
    public static NativeAd nativeAd;

    public static InterstitialAd createInterstitial(final Context context) {
        // Loading starts at once and the ad is returned before it finishes, so a caller must check
        // isAdLoaded before showing it, as AdManager does.
        InterstitialAd  interstitialAd = new InterstitialAd(context, context.getString(R.string.fb_inter_id));
        interstitialAd.loadAd();
        return interstitialAd;
    }

    public static void loadNativeAd(final Activity activity, final LinearLayout container){
        // Overwriting the static field makes any earlier request stale before the new listener is
        // attached.
        AdHelper.nativeAd = new NativeAd(activity, activity.getString(R.string.fb_native_id));
        AdHelper.nativeAd.setAdListener(new NativeAdLoadListener(activity, container));
        AdHelper.nativeAd.loadAd();
    }

    public static void populateNativeAd(final Activity activity, final NativeAd nativeAd, final LinearLayout container) {
         // Drops any earlier view registration for this ad and clears the container, so a repeat
         // call leaves one card rather than two.
         nativeAd.unregisterView();
         container.removeAllViews();
         final NativeAdLayout nativeAdLayout = new NativeAdLayout(activity);
         container.addView(nativeAdLayout);
         final LayoutInflater inflater = LayoutInflater.from(activity);
         // Inflated with attachToRoot false and then added by hand, so the cast receives the
         // card's own LinearLayout rather than the NativeAdLayout parent.
         nativeAdContainer = (LinearLayout) inflater.inflate(R.layout.fb_custom_card, nativeAdLayout, false);
         nativeAdLayout.addView(nativeAdContainer);
         final LinearLayout adChoicesContainer = nativeAdContainer.findViewById(R.id.ad_choices_container);
         final AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout);
         adChoicesContainer.removeAllViews();
         // Index 0 puts the AdOptionsView first in its freshly cleared container.
         adChoicesContainer.addView(adOptionsView, 0);

         final MediaView nativeAdIcon = nativeAdContainer.findViewById(R.id.native_ad_icon);
         final TextView nativeAdTitle = nativeAdContainer.findViewById(R.id.native_ad_title);
         final MediaView nativeAdMedia = nativeAdContainer.findViewById(R.id.native_ad_media);
         final TextView nativeAdSocialContext = nativeAdContainer.findViewById(R.id.native_ad_social_context);
         final TextView nativeAdBody = nativeAdContainer.findViewById(R.id.native_ad_body);
         final TextView sponsoredLabel = nativeAdContainer.findViewById(R.id.native_ad_sponsored_label);
         final Button nativeAdCallToAction = nativeAdContainer.findViewById(R.id.native_ad_call_to_action);

         nativeAdTitle.setText(nativeAd.getAdvertiserName());
         nativeAdBody.setText(nativeAd.getAdBodyText());
         nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
         // INVISIBLE rather than GONE keeps the button's space, so the card layout does not shift
         // when the ad has no call to action.
         nativeAdCallToAction.setVisibility(
             nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
         nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
         sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

         // Only the title and the call-to-action button are passed as clickable; the body, social
         // context and sponsored label are left out of the list.
         final List<View> clickableViews = new ArrayList<>();
         clickableViews.add(nativeAdTitle);
         clickableViews.add(nativeAdCallToAction);

         nativeAd.registerViewForInteraction(
             nativeAdContainer, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    public static void loadBanner(Context context, ViewGroup container) {
        com.facebook.ads.AdView  adView = new com.facebook.ads.AdView(context, context.getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_50);
        container.addView(adView);
        adView.loadAd();
        adView.setAdListener(new NoOpAdListener());
    }

    /**
     * Reloads an existing Facebook interstitial in place; InterstitialDismissListener passes
     * AdManager.facebookInterstitial here after a dismissal.
     */
    public static void loadInterstitial(final InterstitialAd facebookInterstitial) {
        facebookInterstitial.loadAd();
    }
}
