package com.dratenex.photohide.videohide.photohideapp.locker.fingerprint;

import android.hardware.fingerprint.FingerprintManager;

/** The events of a fingerprint read through FingerprintReader. */
public interface FingerprintCallback {
    void onCaptureStarted();

    void onCaptureStopped();

    void onFailedAttempt(int attempt, String message);

    void onFingerprintSuccess(FingerprintManager.CryptoObject result);

    void onFingerprintUnavailable();
}
