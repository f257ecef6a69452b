/*
 * Closes the given dialog when its button is tapped; FolderListFragment uses it for the Cancel
 * button of the new-folder dialog.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.fragment;

import android.app.Dialog;
import android.view.View;

public class DialogDismissListener implements View.OnClickListener {

    public final FolderListFragment owner;
    public final Dialog dialog;

    public DialogDismissListener(FolderListFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
