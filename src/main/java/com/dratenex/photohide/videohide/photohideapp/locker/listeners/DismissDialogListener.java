/*
 * Click handler that closes the dialog it was built with. Each listener is bound to one dialog at
 * construction, so every dialog needs its own instance. Nothing beyond the dismiss happens on the
 * click.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.app.Dialog;
import android.view.View;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultPasswordInputActivity;

public class DismissDialogListener implements View.OnClickListener {
    public final TimerVaultPasswordInputActivity activity;
    public final Dialog dialog;

    public DismissDialogListener(TimerVaultPasswordInputActivity timerVaultPasswordInputActivity, Dialog dialog) {
        this.activity = timerVaultPasswordInputActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
