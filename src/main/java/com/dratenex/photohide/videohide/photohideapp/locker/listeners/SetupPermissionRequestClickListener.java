/*
 * Click handler that asks the system for the password activity's requiredPermissions. The request
 * code PERMISSION_REQUEST_SETUP is what later tells this answer apart in the activity's permission
 * result callback.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.view.View;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultPasswordInputActivity;

/**
 * Same permission request as PermissionRequestClickListener, but with PERMISSION_REQUEST_SETUP,
 * so the result callback can handle it separately.
 */
public class SetupPermissionRequestClickListener implements View.OnClickListener {

    public final TimerVaultPasswordInputActivity passwordActivity;

    public SetupPermissionRequestClickListener(TimerVaultPasswordInputActivity activity){
        this.passwordActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // The array is read from the activity at click time, so its contents at that moment are
        // what get requested. The answer arrives later through the callback, not by the time
        // onClick returns.
        this.passwordActivity.requestPermissions(this.passwordActivity.requiredPermissions, TimerVaultPasswordInputActivity.PERMISSION_REQUEST_SETUP);
    }
}
