/*
 * Turns the result of a fingerprint check into the stored on/off setting for fingerprint unlock. A
 * success stores true and a failed attempt stores false. Both paths follow the same order: write
 * the preference, refresh the activity's settingsFragment, then show a toast. The write comes
 * first, so anything the refresh reads from preferences already holds the new value.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.hardware.fingerprint.FingerprintManager;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultSettingActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.fingerprint.FingerprintCallback;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.FileUtils;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.PreferenceHelper;

/**
 * Fingerprint callback for the settings screen. The result sets the stored fingerprint flag, and
 * the settings list is refreshed to show it. Capture and unavailable events are ignored.
 */
public class FingerprintSettingListener implements FingerprintCallback {
    /**
     * Supplies the context for the preference writes and the settingsFragment that is refreshed
     * after each result.
     */
    public final TimerVaultSettingActivity activity;

    public FingerprintSettingListener(TimerVaultSettingActivity timerVaultSettingActivity) {
        this.activity = timerVaultSettingActivity;
    }

    @Override // com.dratenex.photohide.videohide.photohideapp.locker.fingerprint.FingerprintCallback
    public void onFingerprintUnavailable() {
    }

    @Override // com.dratenex.photohide.videohide.photohideapp.locker.fingerprint.FingerprintCallback
    public void onCaptureStarted() {
    }

    @Override // com.dratenex.photohide.videohide.photohideapp.locker.fingerprint.FingerprintCallback
    public void onCaptureStopped() {
    }

    @Override // com.dratenex.photohide.videohide.photohideapp.locker.fingerprint.FingerprintCallback
    public void onFailedAttempt(int i, String str) {
        // The int and string arguments are not read. Any single failed attempt stores false, even
        // if fingerprint unlock was on before.
        PreferenceHelper.putBoolean(this.activity, PreferenceHelper.KEY_FINGERPRINT_ENABLED, false);
        this.activity.settingsFragment.refresh();
        FileUtils.showToast("Unlock by finger not register !!!");
    }

    @Override // com.dratenex.photohide.videohide.photohideapp.locker.fingerprint.FingerprintCallback
    public void onFingerprintSuccess(FingerprintManager.CryptoObject cryptoObject) {
        // The crypto object is not inspected. Any success callback stores true.
        PreferenceHelper.putBoolean(this.activity, PreferenceHelper.KEY_FINGERPRINT_ENABLED, true);
        this.activity.settingsFragment.refresh();
        FileUtils.showToast("Now you can unlock using register finger.");
    }
}
