/*
 * Shows folder entries in a RecyclerView, as a grid or a list according to a stored view-type
 * preference, and picks each row's thumbnail from the files inside that folder. A tap opens the
 * folder in another activity through openFolder. A long press opens an options dialog whose delete
 * and rename buttons go through this package's listener classes and back into folders and the
 * adapter's change notifications. Those listeners read and change folders by the position captured
 * when a row was bound, so positions must stay in step with the list. The list holder created when
 * a creation counter reaches half the item count also hosts a native ad.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.folder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratenex.photohide.videohide.photohideapp.locker.R;
import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultFolderOpenActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.AdHelper;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.AppConstants;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.FileUtils;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.PreferenceHelper;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.annotation.NonNull;
import com.dratenex.photohide.videohide.photohideapp.locker.model.FolderInfo;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Counts list-layout holders made by onCreateViewHolder; grid holders do not advance it. Its
     * value decides which list holder receives the native ad.
     */
    public int currentPosition = 0;
    public Activity activity;
    /**
     * The entries shown, indexed by adapter position. The delete and rename listeners change it in
     * place and then notify the adapter.
     */
    public List<FolderInfo> folders;

    public FolderAdapter(Activity activity, List<FolderInfo> folders) {
        this.activity = activity;
        this.folders = folders;
    }

    @Override
    public int getItemCount() {
        return this.folders.size();
    }

    /**
     * Builds the rename dialog for one folder. The rename button's listener checks the typed name
     * and renames on disk, while cancel only closes the dialog.
     */
    public void showRenameDialog(File folder, int position) {
        Dialog dialog = new Dialog(activity);
        // The title is hidden, which must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rename_folder);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The soft keyboard is shown when the dialog opens.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        TextView dialogTitle = dialog.findViewById(R.id.folderNameTV);
        dialogTitle.setText("Rename Folder");

        EditText nameInput = dialog.findViewById(R.id.folderNameET);
        nameInput.setHint("enter folder name");
        nameInput.setText(folder.getName());
        // Places the cursor after the prefilled current name; for a folder named Trips the caret
        // sits at index 5.
        nameInput.setSelection(folder.getName().length());

        TextView cancelBtn = dialog.findViewById(R.id.cancelTV);
        cancelBtn.setOnClickListener(new CloseDialogListener(this, dialog));

        TextView renameBtn = dialog.findViewById(R.id.okTV);
        renameBtn.setText("Rename");
        // The listener gets the File and position passed in here rather than looking them up
        // again, so it renames exactly the folder this dialog was opened for.
        renameBtn.setOnClickListener(new RenameClickListener(this, nameInput, folder, position, dialog));

        dialog.show();
    }

    @Override
    public int getItemViewType(int i) {
        // Every position returns the same type, read from the stored preference, so all rows share
        // one layout: 1 means grid and any other value means list.
        return PreferenceHelper.getInt(activity, PreferenceHelper.VIEW_TYPE_KEY);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // viewType is the preference value from getItemViewType. A value of 1 inflates the grid
        // row and returns without touching the ad counter.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_folder_grid, parent, false);
            return new GridViewHolder(view);
        }

        View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_folder_list, parent, false);
        Log.e("getItemCount()/2", "" + (getItemCount() / 2));
        Log.e("currentPosition", "" + currentPosition);
        // the list row created at the middle of the list also carries a native ad
        if (this.currentPosition++ == getItemCount() / 2) {
            // The check uses the count before incrementing. With 10 folders, the sixth list holder
            // created (count 5) gets the ad, and since holders are recycled the ad stays with that
            // holder in whichever row it later binds.
            View admobNative = LayoutInflater.from(this.activity).inflate(R.layout.layout_custom_nativead, null, false);
            LinearLayout layout = view2.findViewById(R.id.layout);
            layout.addView(admobNative);
            // The ad view is attached to the row's layout first, and the loader is given that same
            // layout.
            AdHelper.loadNativeAd(this.activity, layout);
        }
        viewHolder = new ListViewHolder(view2);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Binding runs in three steps: list and sort the folder's files; derive a type from the
        // first one and, for audio, a cover bitmap; then fill the grid or list holder and attach
        // listeners that carry this position.
        String mimeType = "";
        Bitmap previewImage = null;
        MediaMetadataRetriever metadataRetriever;

        FolderInfo currentFolder = folders.get(position);
        File[] listed = currentFolder.getFolder().listFiles();
        // A folder removed or made unreadable since the load lists as empty.
        List<File> children = listed != null ? Arrays.asList(listed) : Collections.<File>emptyList();

        // FileComparator sets the order, and so decides which file gives the folder its type and
        // thumbnail.
        Collections.sort(children, new FileComparator(this));
        if (children.size() > 0) {
            File firstChild = children.get(0);
            // The folder's type is judged by its first file by name only.
            mimeType = FileUtils.getMimeType(firstChild);
        }

        // Only audio folders use the retriever; image and video thumbnails come from Glide
        // instead.
        if (mimeType.contains(AppConstants.audioType)) {
            metadataRetriever = new MediaMetadataRetriever();
            // Each file overwrites previewImage, so the row ends up with the last file's cover or
            // the audio icon. A damaged or non-media file the retriever cannot read is skipped.
            for (File audioFile : children) {
                try {
                    metadataRetriever.setDataSource(audioFile.toString());
                } catch (RuntimeException e) {
                    continue;
                }
                // getEmbeddedPicture returns null when a file has no cover art, which selects the
                // audio icon for that file.
                byte[] coverData = metadataRetriever.getEmbeddedPicture();
                if (coverData != null) {
                    previewImage = BitmapFactory.decodeByteArray(coverData, 0, coverData.length);
                } else {
                    previewImage = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_item_audio);
                }
            }
            try {
                // Release comes once after the loop, so a single retriever serves every file in
                // the folder.
                metadataRetriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Reads the same preference as getItemViewType, so the cast below matches the holder type
        // that was created.
        int viewMode = PreferenceHelper.getInt(activity, PreferenceHelper.VIEW_TYPE_KEY);
        if (viewMode == 1) {
            GridViewHolder gridHolder = (GridViewHolder) holder;
            // The grid row has one text view, so the folder name and file count both go through
            // one format string.
            gridHolder.nameText.setText(String.format(activity.getResources().getString(R.string.folder_itemcount), currentFolder.getFolder().getName(), children.size()));

            // An empty folder, or one that could not be listed, shows the large placeholder.
            if (children.size() > 0) {
                try {
                    // Images and videos get no icon; the thumbnail request shows the first file.
                    if (mimeType.contains(AppConstants.imageType) || mimeType.contains(AppConstants.videoType)) {
                        loadThumbnail(children.get(0), gridHolder.thumbnail);
                    } else if (mimeType.contains(AppConstants.audioType)) {
                        if (previewImage != null) {
                            gridHolder.thumbnail.setImageBitmap(previewImage);
                        } else {
                            gridHolder.thumbnail.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_item_audio));
                        }
                    } else if (mimeType.contains(AppConstants.applicationType)) {
                        gridHolder.thumbnail.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_file_common));
                    } else {
                        gridHolder.thumbnail.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_placeholder_large));
                    }
                } catch (Exception e2) {
                    // Any failure while setting the thumbnail is printed, and binding goes on to
                    // attach the listeners.
                    e2.printStackTrace();
                }
            } else {
                gridHolder.thumbnail.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_placeholder_large));
            }

            // Each bind makes new listeners that hold this position. After a removal, rows must be
            // rebound or their listeners keep the old index.
            gridHolder.container.setOnClickListener(new FolderOpenListener(this, position));
            gridHolder.container.setOnLongClickListener(new OptionsLongClickListener(this, position));
            return;
        }

        ListViewHolder listHolder = (ListViewHolder) holder;
        // The list layout shows the name and the file count in two separate views.
        listHolder.nameText.setText(currentFolder.getFolder().getName());
        listHolder.countText.setText(String.format(activity.getResources().getString(R.string.folder_items), children.size()));

        if (children.size() > 0) {
            try {
                if (mimeType.contains(AppConstants.imageType) || mimeType.contains(AppConstants.videoType)) {
                    loadThumbnail(children.get(0), listHolder.thumbnail);
                } else if (mimeType.contains(AppConstants.audioType)) {
                    if (previewImage != null) {
                        listHolder.thumbnail.setImageBitmap(previewImage);
                    } else {
                        listHolder.thumbnail.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_item_audio));
                    }
                } else if (mimeType.contains(AppConstants.applicationType)) {
                    listHolder.thumbnail.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_file_common));
                } else {
                    listHolder.thumbnail.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_placeholder_large));
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        } else {
            listHolder.thumbnail.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_placeholder_large));
        }

        // Same open and options behaviour as the grid branch, through the list row's listener
        // classes.
        listHolder.container.setOnClickListener(new ItemOpenListener(this, position));
        listHolder.container.setOnLongClickListener(new ItemOptionsListener(this, position));
    }

    /** The first file of an image or video folder as its thumbnail. */
    private void loadThumbnail(File file, ImageView thumbnail) {
        // Glide loads in the background and caches both source and decoded data on disk. The large
        // placeholder shows while loading and also when loading fails.
        com.bumptech.glide.Glide.with(activity)
                .load(file)
                .placeholder(R.drawable.ic_placeholder_large)
                .error(R.drawable.ic_placeholder_large)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(com.bumptech.glide.Priority.HIGH)
                .into(thumbnail);
    }

    /**
     * Options dialog for a long-pressed row. The close icon only dismisses it; delete dismisses it
     * before asking for confirmation, and rename dismisses it after opening the rename dialog.
     */
    public void showOptionsDialog(int position) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dailog_option);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView closeBtn = dialog.findViewById(R.id.closeIV);
        closeBtn.setOnClickListener(new DialogDismissListener(this, dialog));

        TextView deleteBtn = dialog.findViewById(R.id.deleteTV);
        deleteBtn.setOnClickListener(new DeleteClickListener(this, position, dialog));

        TextView renameBtn = dialog.findViewById(R.id.renameTV);
        renameBtn.setOnClickListener(new RenameOptionListener(this, position, dialog));

        dialog.show();
    }

    public void openFolder(int position) {
        Intent intent = new Intent(this.activity, TimerVaultFolderOpenActivity.class);
        // The extras carry the folder path as a string and the mime type stored in FolderInfo, not
        // the type computed from the first file during binding.
        intent.putExtra("FolderPath", this.folders.get(position).getFolder().toString());
        intent.putExtra("MimeType", this.folders.get(position).getMimeType());
        this.activity.startActivity(intent);
    }

    /**
     * Holder for the grid layout, where the folder name and count share nameText.
     */
    class GridViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public ImageView thumbnail;
        public TextView nameText;

        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.LL_Folder);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            nameText = itemView.findViewById(R.id.txtFolderName);
        }
    }

    /**
     * Holder for the list layout, with separate views for name and count.
     */
    class ListViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView thumbnail;
        public TextView nameText, countText;

        public ListViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.LL_Folder);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            nameText = itemView.findViewById(R.id.folderTV);
            countText = itemView.findViewById(R.id.subFolderTV);
        }
    }
}
