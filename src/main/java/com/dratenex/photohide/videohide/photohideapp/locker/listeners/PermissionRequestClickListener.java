package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.view.View;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultPasswordInputActivity;

/**
 * Requests the activity's required permissions with PERMISSION_REQUEST_MAIN. That code lets the
 * result callback tell this request apart from the one sent with PERMISSION_REQUEST_SETUP.
 */
public class PermissionRequestClickListener implements View.OnClickListener{

    public final TimerVaultPasswordInputActivity passwordActivity;

    public PermissionRequestClickListener(TimerVaultPasswordInputActivity activity){
        this.passwordActivity = activity;
    }

    @Override
    public void onClick(View v) {
        this.passwordActivity.requestPermissions(this.passwordActivity.requiredPermissions, TimerVaultPasswordInputActivity.PERMISSION_REQUEST_MAIN);
    }
}
