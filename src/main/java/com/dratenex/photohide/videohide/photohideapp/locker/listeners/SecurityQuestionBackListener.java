/*
 * Back button handler that routes the tap through the activity's onBackPressed. Whatever that
 * method does for a hardware back press happens here as well.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.view.View;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultSecurityQuestionActivity;

public class SecurityQuestionBackListener implements View.OnClickListener {
    public final TimerVaultSecurityQuestionActivity activity;

    public SecurityQuestionBackListener(TimerVaultSecurityQuestionActivity timerVaultSecurityQuestionActivity) {
        this.activity = timerVaultSecurityQuestionActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
