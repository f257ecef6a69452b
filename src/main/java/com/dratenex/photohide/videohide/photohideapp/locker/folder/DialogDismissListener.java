/*
 * Closes the options dialog when its close icon is tapped, without changing any folder.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.folder;

import android.app.Dialog;
import android.view.View;

public class DialogDismissListener implements View.OnClickListener {
    public final FolderAdapter adapter;
    public final Dialog dialog;

    public DialogDismissListener(FolderAdapter adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
