/*
 * Handles taps in the folder list built by FolderPickerDialog. Position 0 opens a second dialog
 * for naming a new folder, and any other position sends that folder's name to the handler. Either
 * way the picker dialog is closed. The handler therefore receives a name once the user picks an
 * existing folder or CreateFolderClickListener creates one.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.filetasks;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.dratenex.photohide.videohide.photohideapp.locker.R;

import java.util.ArrayList;

public final class FolderItemClickListener implements AdapterView.OnItemClickListener {
    public final Activity activity;
    /**
     * Shared with CreateFolderClickListener, which posts newly created folder names through it.
     */
    public final Handler handler;
    /**
     * Raw list whose indexes match the adapter positions; index 0 holds the create entry, not a
     * folder.
     */
    public final ArrayList folders;
    public final Dialog dialog;

    public FolderItemClickListener(Activity activity, Handler handler, ArrayList folders, Dialog dialog) {
        this.activity = activity;
        this.handler = handler;
        this.folders = folders;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (position == 0) {
            // A new dialog, separate from the picker held in this.dialog; the picker closes below
            // while this one stays open.
            final Dialog dialog = new Dialog(this.activity);
            // The title is hidden, which must be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_input_main);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The keyboard opens with the dialog.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            ((TextView) dialog.findViewById(R.id.popup_title)).setText("Create New Folder");
            EditText edittext = ((EditText) dialog.findViewById(R.id.editText));
            edittext.setHint("enter folder name");
            ((TextView) dialog.findViewById(R.id.cancelButton)).setOnClickListener(new DismissClickListener(this, dialog));
            TextView okbtn = ((TextView) dialog.findViewById(R.id.okButton));
            okbtn.setText("Create");
            okbtn.setOnClickListener(new CreateFolderClickListener(this, edittext, dialog));
            dialog.show();
        } else {
            Message msg = new Message();
            // For example, tapping position 2 sends the String at index 2, a folder name relative
            // to the app folder.
            msg.obj = folders.get(position);
            handler.sendMessage(msg);
        }

        // Runs for both branches; the name dialog shown above is its own window, so it stays up
        // after the picker closes.
        this.dialog.dismiss();//dismiss dialog box
    }

}
