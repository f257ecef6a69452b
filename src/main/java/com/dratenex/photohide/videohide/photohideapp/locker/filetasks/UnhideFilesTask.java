/*
 * Moves each selected FileItem into folderPath off the UI thread under a non-cancellable spinner,
 * then posts an empty Message to the handler. The target path keeps the item's file name and is
 * passed through FileUtils.unhide to get the final File. The move uses the same FileUtils.moveFile
 * that MoveFilesTask uses.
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

import java.io.File;
import java.util.List;

@SuppressLint("StaticFieldLeak")
public class UnhideFilesTask  extends AsyncTask<Void, Void, Void> {
    public Activity activity;
    public LoadingDialog progressDialog;
    public Handler handler;

    public List<FileItem> files;
    /**
     * Target directory path; each file keeps its own name there before FileUtils.unhide maps it to
     * the final File.
     */
    public String folderPath;

    public UnhideFilesTask(Activity activity, Handler handler, String folderPath, List<FileItem> files) {
        this.activity = activity;
        this.handler = handler;
        this.files = files;
        this.folderPath = folderPath;
    }


    @Override
    public Void doInBackground(Void... voids) {

        for (int i = 0; i < files.size(); i++) {
            FileItem fileItem = files.get(i);
            if (fileItem.isSelected()) {
                // The destination is built from the source name first, so unhide receives a path
                // already inside folderPath.
                File destination = new File(folderPath, fileItem.getFile().getName());
                File newF = FileUtils.unhide(destination);

                // The source is the item's current file, and the list entries themselves are not
                // removed or updated here.
                FileUtils.moveFile(activity, fileItem.getFile(), newF);
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        progressDialog.dismiss();
        // Only signals completion; unlike MoveFilesTask, no count or summary is shown.
        handler.sendMessage(new Message());
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        progressDialog = LoadingDialog.create(activity);
        progressDialog.setStyle(LoadingDialog.ProgressStyle.SPIN_INDETERMINATE);
        progressDialog.setTitle("Please wait");
        progressDialog.setCancellable(false);
        progressDialog.setMessage("UnHiding your File(s)");
        // A failure to show the spinner is only logged, and the background work still runs.
        try {
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
