/*
 * Deletes the confirmed folder from disk and then from the adapter's list, or shows a toast when
 * the delete fails.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.folder;

import android.content.DialogInterface;

import com.dratenex.photohide.videohide.photohideapp.locker.ads.FileUtils;

import java.io.IOException;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final DeleteClickListener owner;

    public DeleteConfirmListener(DeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        int position = owner.position;
        try {
            // forceDelete removes the directory with its contents and throws on failure, so the
            // list changes only after the disk delete succeeds.
            org.apache.commons.io.FileUtils.forceDelete(owner.adapter.folders.get(position).getFolder());
            owner.adapter.folders.remove(position);
            owner.adapter.notifyItemRemoved(position);
            // Rows after the removed one are rebound, so their listeners capture their new,
            // shifted positions.
            owner.adapter.notifyItemRangeChanged(position, owner.adapter.folders.size());
        } catch (IOException e) {
            e.printStackTrace();
            FileUtils.showToast("Folder could not be deleted");
        }
    }
}
