/*
 * Click handler that only dismisses the dialog it was given, so cancelling leaves the picker's
 * path and list unchanged. The stored picker activity is not used when the click happens.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.app.Dialog;
import android.view.View;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultDirectoryPickerActivity;

public class DismissDialogClickListener implements View.OnClickListener {

    public final TimerVaultDirectoryPickerActivity directoryActivity;
    public final Dialog dialog;

    public DismissDialogClickListener(TimerVaultDirectoryPickerActivity activity, Dialog dialog){
        this.directoryActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
