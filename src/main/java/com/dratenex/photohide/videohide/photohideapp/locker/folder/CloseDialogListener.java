/*
 * Closes the rename dialog when its cancel button is tapped, leaving the folder and the list
 * untouched.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.folder;

import android.app.Dialog;
import android.view.View;

public class CloseDialogListener implements View.OnClickListener {
    public final FolderAdapter adapter;
    public final Dialog dialog;

    public CloseDialogListener(FolderAdapter adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
