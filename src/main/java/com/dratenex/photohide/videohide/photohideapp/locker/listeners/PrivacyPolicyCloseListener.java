/*
 * Close button handler that finishes the privacy policy activity. No result is set before finish,
 * so control returns to whatever screen started it.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.view.View;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultPrivacyPolicyActivity;

public class PrivacyPolicyCloseListener implements View.OnClickListener {
    public final TimerVaultPrivacyPolicyActivity activity;

    public PrivacyPolicyCloseListener(TimerVaultPrivacyPolicyActivity timerVaultPrivacyPolicyActivity) {
        this.activity = timerVaultPrivacyPolicyActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.finish();
    }
}
