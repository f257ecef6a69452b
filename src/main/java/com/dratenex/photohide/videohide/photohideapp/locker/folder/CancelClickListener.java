/*
 * Handles the No button of the delete confirmation. The alert closes itself, so nothing else
 * happens here.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.folder;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public final DeleteClickListener owner;

    public CancelClickListener(DeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
    }
}
