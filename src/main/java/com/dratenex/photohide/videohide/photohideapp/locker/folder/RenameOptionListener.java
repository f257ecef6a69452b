/*
 * Moves from the options dialog to the rename dialog for the folder at the captured position.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.folder;

import android.app.Dialog;
import android.view.View;

public class RenameOptionListener implements View.OnClickListener {
    public final FolderAdapter adapter;
    public final int position;
    public final Dialog dialog;

    public RenameOptionListener(FolderAdapter adapter, int position, Dialog dialog) {
        this.adapter = adapter;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        adapter.showRenameDialog(adapter.folders.get(position).getFolder(), position);
        // The options dialog is dismissed only after the rename dialog has been shown.
        dialog.dismiss();
    }
}
