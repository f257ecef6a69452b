package com.dratenex.photohide.videohide.photohideapp.locker.fingerprint;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/** The fingerprint reader: listens through FingerprintManager and reports to a FingerprintCallback. */
@SuppressLint("MissingPermission")
public class FingerprintReader extends FingerprintManager.AuthenticationCallback {
    private final FingerprintManager fingerprintManager;
    private final FingerprintCallback callback;
    private CancellationSignal cancellationSignal;
    private int failedAttempts;

    private FingerprintReader(Activity activity, FingerprintCallback callback) {
        this.fingerprintManager = (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);
        this.callback = callback;
    }

    public static FingerprintReader create(Activity activity, FingerprintCallback callback) {
        return new FingerprintReader(activity, callback);
    }

    public void startListening() {
        if (fingerprintManager == null || !fingerprintManager.isHardwareDetected() || !fingerprintManager.hasEnrolledFingerprints()) {
            callback.onFingerprintUnavailable();
            return;
        }
        cancellationSignal = new CancellationSignal();
        fingerprintManager.authenticate(null, cancellationSignal, 0, this, null);
        callback.onCaptureStarted();
    }

    public void stopListening() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
            callback.onCaptureStopped();
        }
    }

    @Override
    public void onAuthenticationFailed() {
        callback.onFailedAttempt(++failedAttempts, "Fingerprint not recognized");
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        if (errorCode != FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
            callback.onFailedAttempt(errorCode, errString.toString());
        }
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        callback.onFingerprintSuccess(result.getCryptoObject());
    }
}
