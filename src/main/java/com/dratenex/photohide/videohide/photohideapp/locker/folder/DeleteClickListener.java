/*
 * Starts deleting a folder from the options dialog. It closes that dialog and asks for
 * confirmation, handing itself to the Yes and No handlers so they can reach the adapter and
 * position.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.folder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.dratenex.photohide.videohide.photohideapp.locker.R;

public class DeleteClickListener implements View.OnClickListener {
    public final FolderAdapter adapter;
    /**
     * Adapter position captured when the options dialog opened. The confirm handler deletes the
     * entry at this index.
     */
    public final int position;
    public final Dialog dialog;

    public DeleteClickListener(FolderAdapter adapter, int position, Dialog dialog) {
        this.adapter = adapter;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        builder.setTitle("Warning !");
        builder.setMessage(adapter.activity.getResources().getString(R.string.confirm_to_delete_folder));
        // The alert cannot be dismissed by back or an outside tap.
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DeleteConfirmListener(this));
        builder.setNegativeButton("No", new CancelClickListener(this));
        builder.show();
    }
}
