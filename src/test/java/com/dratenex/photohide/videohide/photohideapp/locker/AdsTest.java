/*
 * Robolectric tests of the ad fallback chain between AdMob and Facebook. Each test builds real
 * activities, then fires the ad SDK callbacks by hand through the listeners the app installed. It
 * checks which view or listener the app puts in place after each load or failure. AdManager and
 * AdHelper keep their ads in static fields, so state carries over between tests in one JVM, and
 * the second test clears AdHelper.nativeAd before it starts.
 */
package com.dratenex.photohide.videohide.photohideapp.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultFolderOpenActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultMainActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultPasswordInputActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.AdHelper;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.AdManager;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.AdMobInterstitialListener;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.AppConstants;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.InterstitialDismissListener;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.NativeAdLoadListener;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.NativeFallbackListener;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The ad screens run through the stand-ins; the test plays the ad service's part through their listeners. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Creates a folder under AppConstants.appFolder and returns it. The boolean from mkdirs is
     * ignored, so a folder that already exists is simply reused.
     */
    private static File folder(String name) {
        File folder = new File(AppConstants.appFolder, name);
        folder.mkdirs();
        return folder;
    }

    @Test
    public void failedAdMobBannerAndInterstitialFallBackToFacebook() {
        // Only the side effects of setting up the password screen are needed. Its controller is
        // not kept.
        Robolectric.buildActivity(TimerVaultPasswordInputActivity.class).setup();
        // The folder screen gets FolderPath and MimeType extras that point at a freshly created
        // Pictures folder with the image type.
        Activity screen = Robolectric.buildActivity(TimerVaultFolderOpenActivity.class, new Intent()
                .putExtra("FolderPath", folder("Pictures").getPath()).putExtra("MimeType", "image")).setup().get();
        ViewGroup banner = screen.findViewById(R.id.banner_containerImageOpen);
        com.google.android.gms.ads.AdView adMob = (com.google.android.gms.ads.AdView) banner.getChildAt(0);
        // The AdMob banner starts hidden and becomes visible only after its listener reports a
        // load.
        assertEquals(View.GONE, adMob.getVisibility());
        adMob.getAdListener().onAdLoaded();
        assertEquals(View.VISIBLE, adMob.getVisibility());

        // A load failure, even after an earlier success, leaves exactly one child in the
        // container: a Facebook AdView in place of the AdMob banner.
        adMob.getAdListener().onAdFailedToLoad(3);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);

        // The current interstitial listener is captured so the test can prove a new one replaces
        // it.
        AdListener interstitialListener = AdManager.interstitialAd.getAdListener();
        // After the AdMob interstitial fails, Facebook's interstitial gets an
        // InterstitialDismissListener and AdMob gets a fresh AdMobInterstitialListener rather than
        // keeping the old instance.
        interstitialListener.onAdFailedToLoad(3);
        assertTrue(AdManager.facebookInterstitial.getAdListener() instanceof InterstitialDismissListener);
        assertTrue(AdManager.interstitialAd.getAdListener() instanceof AdMobInterstitialListener);
        assertNotSame(interstitialListener, AdManager.interstitialAd.getAdListener());
        // Closing the Facebook interstitial hands on to the AdMob listener, which requests the next ad.
        interstitialListener = AdManager.interstitialAd.getAdListener();
        AdManager.facebookInterstitial.getAdListener().onInterstitialDismissed(AdManager.facebookInterstitial);
        // assertNotSame shows that dismissing installs a new listener instance each time, not the
        // same object again.
        assertNotSame(interstitialListener, AdManager.interstitialAd.getAdListener());

        // Neither interstitial has loaded: nothing is shown and the picker opens at once.
        screen.findViewById(R.id.addFiles_image_fab).performClick();
        // The file picker is launched as a chooser, so the next started activity carries
        // ACTION_CHOOSER.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void failedNativeAdFallsBackToTheOtherNetwork() throws Exception {
        // Four folders, so the list row in the middle that carries the ad is on screen.
        org.apache.commons.io.FileUtils.deleteQuietly(AppConstants.appFolder);
        for (String name : new String[]{"A", "B", "C", "D"}) {
            folder(name);
        }
        // nativeAd is static, so it is cleared here; the loop below then waits for the request
        // made by this test's main screen.
        AdHelper.nativeAd = null;
        Robolectric.buildActivity(TimerVaultMainActivity.class).setup();
        // Polls up to 100 times, 20 ms apart (about two seconds), idling the main looper each time
        // so posted work can run, until a native ad request appears.
        for (int i = 0; i < 100 && AdHelper.nativeAd == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        NativeAd facebook = AdHelper.nativeAd;
        // The container held by the Facebook listener is the list row the ad is meant to fill, and
        // the retry must target that same row.
        LinearLayout container = ((NativeAdLoadListener) facebook.getAdListener()).container;

        // Facebook fails: AdMob is asked (its loader answers nothing), the Facebook request stays current.
        facebook.getAdListener().onError(facebook, new AdError());
        assertSame(facebook, AdHelper.nativeAd);
        // AdMob fails: a new Facebook request for the same row, whose ad fills it once loaded.
        new NativeFallbackListener((Activity) container.getContext(), container).onAdFailedToLoad(3);
        NativeAd retry = AdHelper.nativeAd;
        assertNotSame(facebook, retry);
        assertSame(container, ((NativeAdLoadListener) retry.getAdListener()).container);
        // An ad other than the listener's own must not fill the row, so passing the old Facebook
        // ad leaves no NativeAdLayout.
        retry.getAdListener().onAdLoaded(facebook);
        assertTrue(!(container.getChildAt(0) instanceof NativeAdLayout));
        // Only the listener's own ad fills the row, leaving exactly one child, a NativeAdLayout.
        retry.getAdListener().onAdLoaded(retry);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof NativeAdLayout);
    }
}
