/*
 * Closes the given dialog when its Cancel view is clicked, without creating anything or messaging
 * the owner's handler.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.filetasks;

import android.app.Dialog;
import android.view.View;

public class DismissClickListener implements View.OnClickListener{
    public final FolderItemClickListener owner;
    public final Dialog dialog;
    public DismissClickListener(FolderItemClickListener owner, Dialog dialog)
    {
        this.owner = owner;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view)
    {
        this.dialog.dismiss();
    }
}
