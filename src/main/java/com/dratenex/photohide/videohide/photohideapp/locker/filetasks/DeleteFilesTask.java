/*
 * Deletes the selected entries of a FileItem list off the UI thread while a non-cancellable
 * spinner is shown, then posts an empty Message to the given handler so the caller can refresh.
 * AsyncTask runs onPreExecute, doInBackground and onPostExecute in that order, so progressDialog
 * is always created before it is dismissed.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.filetasks;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.dratenex.photohide.videohide.photohideapp.locker.ads.FileUtils;
import com.dratenex.photohide.videohide.photohideapp.locker.dialog.LoadingDialog;
import com.dratenex.photohide.videohide.photohideapp.locker.model.FileItem;

import java.util.List;

@SuppressLint("StaticFieldLeak")
public class DeleteFilesTask extends AsyncTask<Void, Void, Void> {
    public Activity activity;
    public Handler handler;
    public LoadingDialog progressDialog;
    /**
     * Owned by the caller; only items whose isSelected is true are deleted, and the list itself is
     * not changed here.
     */
    public List<FileItem> files;

    public DeleteFilesTask(Activity activity, Handler handler, List<FileItem> files) {
        this.activity = activity;
        this.handler = handler;
        this.files = files;
    }


    @Override
    public Void doInBackground(Void... voids) {

        for (int i = 0; i < files.size(); i++) {
            FileItem fileItem = files.get(i);
            if (fileItem.isSelected()) {
                // The activity is passed as context to FileUtils.deleteMediaFile, and its result
                // is not read, so the handler gets the same message whatever each delete does.
                FileUtils.deleteMediaFile(activity, fileItem.getFile());
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        progressDialog.dismiss();
        // The empty Message carries no data; receiving it is the signal that the task has
        // finished.
        handler.sendMessage(new Message());
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        progressDialog = LoadingDialog.create(activity);
        progressDialog.setStyle(LoadingDialog.ProgressStyle.SPIN_INDETERMINATE);
        progressDialog.setTitle("Please wait");
        progressDialog.setCancellable(false);
        progressDialog.setMessage("Deleting your File(s)");
        // A failure to show the spinner is only logged, so the delete still runs.
        try {
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
