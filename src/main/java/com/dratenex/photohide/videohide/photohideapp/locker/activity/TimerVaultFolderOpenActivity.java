/*
 * Shows the contents of one vault folder, whose path arrives in the FolderPath intent extra, and
 * lets the user open, select, share, copy, unhide and add files there. LoadFilesTask lists the
 * folder on a worker thread. Then, on the UI thread, it rebuilds items, sorts them by the saved
 * order, derives the folder-wide mimeType from the first item and installs a fresh FolderAdapter:
 * a three-column grid for images, a list for everything else. The adapter and the activity share
 * items, selectionMode and allSelected, and selectItem and updateSelection keep the toolbar, title
 * and add menu in step with those flags. Camera, picker and folder-chooser results come back
 * through onActivityResult, which passes longer work to tasks that report to Handlers built just
 * before each task starts.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdSize;
import com.dratenex.photohide.videohide.photohideapp.locker.R;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.DescendingItemComparator;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.FolderCancelListener;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.FolderDeleteConfirmListener;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.FolderFileMoveHandler;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.FolderItemClickListener;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.FolderRowSelectListener;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.FolderItemHoldListener;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.FolderItemLongClickListener;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.FolderItemOpenListener;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.FolderThumbnailOpenListener;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.FolderItemTapListener;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.FolderOpenHandlerCallback;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.FolderReloadHandler;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.FolderReloadRetryHandler;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.FolderSortApplyListener;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.FolderSwipeRefreshListener;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.ListCheckClickListener;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.AscendingItemComparator;
import com.dratenex.photohide.videohide.photohideapp.locker.filetasks.FolderPickerDialog;
import com.dratenex.photohide.videohide.photohideapp.locker.filetasks.MoveFilesTask;
import com.dratenex.photohide.videohide.photohideapp.locker.filetasks.ShareHelper;
import com.dratenex.photohide.videohide.photohideapp.locker.filetasks.UnhideFilesTask;
import com.dratenex.photohide.videohide.photohideapp.locker.model.FileItem;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.AdManager;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.AppConstants;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.FileUtils;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.PreferenceHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the image viewer's RefreshListener, so a deletion made there reloads this folder.
 * onClick serves the toolbar icons, the selection-bar layouts and the five add buttons registered
 * in onCreate and again in LoadFilesTask.
 */
public class TimerVaultFolderOpenActivity extends AppCompatActivity implements View.OnClickListener, TimerVaultImageOpenActivity.RefreshListener {
    /**
     * Opens the audio picker. Like the other add buttons, it appears only when LoadFilesTask adds
     * it to actionMenu for the folder's type.
     */
    public FloatingActionButton audioButton;
    public ImageView backIcon;
    public FloatingActionButton cameraButton;
    /**
     * Rebuilt by initCopyHandler for each copy, because its callback carries the URIs of the items
     * selected at that moment.
     */
    public Handler copyHandler;
    /**
     * Raw listing written by doInBackground and read by onPostExecute. The worker thread writes
     * only this field and touches no views.
     */
    public File[] files;
    /**
     * The folder being shown. Its name is the title whenever nothing is selected, and captured and
     * imported files are moved into it.
     */
    public File folder;
    public FloatingActionButton imageButton;
    public LinearLayout selectionBar;
    public RecyclerView recyclerView;
    public TextView titleView;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Rows the adapter reads by position. The list is cleared and refilled on each load and
     * appended to after a capture; each entry carries its own selected flag.
     */
    public List<FileItem> items;
    public LinearLayout emptyView;
    public FloatingActionMenu actionMenu;
    public FloatingActionButton videoButton;
    public FloatingActionButton fileButton;
    public ImageView selectAllIcon;
    public ImageView menuIcon;
    /**
     * Top-level type shared by every row. It starts as the MimeType extra; each load that finds
     * files sets it from the first sorted item, and an empty load sets it to the empty string. It
     * decides the grid or list layout and which add buttons appear.
     */
    public String mimeType;
    /**
     * Null until the first load that finds files, which is why updateSelection checks it; each
     * such load replaces it.
     */
    public FolderAdapter adapter;
    /**
     * True while at least one item is selected. In that state openItem toggles selection instead
     * of opening the file.
     */
    public boolean selectionMode = false;
    /**
     * Flipped by the select-all button, and set by selectItem to whether the selected count equals
     * the item count.
     */
    public boolean allSelected = false;
    /**
     * Held as the context for the adapter, dialogs, tasks and Glide; it is set first thing in
     * onCreate.
     */
    public Activity activity;
    /**
     * Target of the latest camera capture. It is set just before the camera intent starts and
     * moved into folder when REQUEST_CAPTURE_IMAGE returns OK.
     */
    public File cameraFile;

    /**
     * Notified once a reload started from onImageDeleted has finished.
     */
    public interface LoadCallback {
        /**
         * Called on the UI thread as the last step of onPostExecute.
         */
        void onComplete();
    }

    /**
     * Must be set through setCallback before any LoadFilesTask built with true reaches
     * onPostExecute, which calls onComplete on it. onImageDeleted and a capture into an empty
     * folder both start such loads.
     */
    public static LoadCallback loadCallback = null;
    /**
     * Routes UnhideFilesTask results to FolderReloadHandler; it is recreated before each unhide.
     */
    public Handler folderHandler;
    /**
     * Messages sent here are handled by FolderReloadRetryHandler once initActionHandler has run.
     */
    public Handler actionHandler;
    /**
     * Recreated before each MoveFilesTask so that task reports to a fresh
     * FolderOpenHandlerCallback for this activity.
     */
    public Handler importHandler;
    /**
     * Request codes passed to startActivityForResult in onClick and matched in onActivityResult.
     * Each must stay distinct so the results can be told apart.
     */
    public static final int REQUEST_CAPTURE_IMAGE = 1201;
    public static final int REQUEST_PICK_IMAGE = 1202;
    public static final int REQUEST_PICK_VIDEO = 1203;
    public static final int REQUEST_PICK_AUDIO = 1204;
    public static final int REQUEST_PICK_FILE = 1205;
    public static final int REQUEST_CHOOSE_FOLDER = 1206;

    /**
     * Binds items to rows. All rows share one view type chosen by the folder-wide mimeType, so an
     * image folder shows grid cells and any other folder shows list rows with per-file icons.
     */
    public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public FolderAdapter() {
        }

        @Override
        public int getItemCount() {
            // Reads the activity's list directly, so whoever changes items must notify the
            // adapter.
            return TimerVaultFolderOpenActivity.this.items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Returns the same type for every position: 0 when mimeType equals the image type
            // (ignoring case), else 1. A new adapter is made on each load, so holders of the two
            // types are never mixed.
            return TimerVaultFolderOpenActivity.this.mimeType.equalsIgnoreCase(AppConstants.imageType) ? 0 : 1;
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type 0 inflates the grid cell and anything else the list row. onBindViewHolder casts
            // using the same mimeType test, so the two tests must stay in agreement.
            if (viewType == 0) {
                return new GridItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.timervault_grid_item_layout, parent, false));
            }
            return new ListItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.timervault_list_item_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            final FileItem item = TimerVaultFolderOpenActivity.this.items.get(position);
            if (TimerVaultFolderOpenActivity.this.mimeType.equalsIgnoreCase(AppConstants.imageType)) {
                GridItemHolder grid = (GridItemHolder) holder;
                // Glide loads the stored file itself as the thumbnail and caches all variants on
                // disk. The vault image icon shows while loading and on failure.
                Glide.with(TimerVaultFolderOpenActivity.this.activity).load(item.getFile()).placeholder(R.drawable.ic_file_image_vault_dark).error(R.drawable.ic_file_image_vault_dark).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).into(grid.thumbnail);
                // The shown name is taken from FileUtils.unhide of the stored file, not from
                // the stored file name itself.
                grid.nameView.setText(FileUtils.unhide(item.getFile()).getName());
                // Listeners are created on each bind with this adapter and the position, so a
                // recycled holder always reports the position it was last bound to.
                grid.thumbnail.setOnClickListener(new FolderItemClickListener(this, position, item));
                grid.thumbnail.setOnLongClickListener(new FolderItemLongClickListener(this, position));
                grid.selectionLayout.setOnClickListener(new FolderItemTapListener(this, position));
                // Visibility is set in both branches because holders are reused and may still show
                // an earlier item's overlay.
                if (item.isSelected()) {
                    grid.selectionLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    grid.selectionLayout.setVisibility(View.GONE);
                    return;
                }
            }
            ListItemHolder list = (ListItemHolder) holder;
            // Starts as the generic application type so a throwing lookup still leaves a usable
            // value; a null result is mapped to the same value just below.
            String mime = AppConstants.applicationType;
            try {
                mime = FileUtils.getMimeType(item.getFile());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mime == null) {
                mime = AppConstants.applicationType;
            }
            // Icons are chosen per file by substring match on that file's own MIME type, so a list
            // folder can show mixed icons even though the layout follows the folder-wide type.
            if (mime.contains(AppConstants.videoType)) {
                Glide.with(TimerVaultFolderOpenActivity.this.activity).load(item.getFile()).placeholder(R.drawable.ic_file_image_vault_dark).error(R.drawable.ic_file_image_vault_dark).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).into(list.thumbnail);
            } else if (mime.contains(AppConstants.audioType)) {
                MediaMetadataRetriever metaRetriver = new MediaMetadataRetriever();
                // Stays null when the file has no embedded picture or cannot be read, which
                // selects the bundled music icon below.
                byte[] imgArt = null;
                // A file the retriever cannot read has no art; the retriever is released after use.
                try {
                    metaRetriver.setDataSource(TimerVaultFolderOpenActivity.this.items.get(position).getFile().toString());
                    imgArt = metaRetriver.getEmbeddedPicture();
                    metaRetriver.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Uses the embedded art when there is one, otherwise decodes the bundled music
                // icon. If decoding still yields null, the same icon is set as a drawable instead.
                Bitmap songImage = imgArt != null ? BitmapFactory.decodeByteArray(imgArt, 0, imgArt.length) : BitmapFactory.decodeResource(TimerVaultFolderOpenActivity.this.activity.getResources(), R.drawable.ic_file_music_vault_dark);
                if (songImage != null) {
                    list.thumbnail.setImageBitmap(songImage);
                } else {
                    list.thumbnail.setImageDrawable(TimerVaultFolderOpenActivity.this.activity.getResources().getDrawable(R.drawable.ic_file_music_vault_dark));
                }
            } else if (mime.contains(AppConstants.applicationType)) {
                list.thumbnail.setImageDrawable(TimerVaultFolderOpenActivity.this.activity.getResources().getDrawable(R.drawable.ic_file_vault_dark));
            } else {
                // Types that match none of the three checks above show the image icon.
                list.thumbnail.setImageDrawable(TimerVaultFolderOpenActivity.this.getResources().getDrawable(R.drawable.ic_file_image_vault_dark));
            }
            list.nameView.setText(FileUtils.unhide(item.getFile()).getName());
            // The detail line is the formatted size of the stored file.
            list.detailView.setText(FileUtils.formatFileSize(item.getFile()));
            list.thumbnail.setOnClickListener(new FolderThumbnailOpenListener(this, position, item));
            list.rowLayout.setOnClickListener(new FolderItemOpenListener(this, position, item));
            list.thumbnail.setOnLongClickListener(new FolderItemHoldListener(this, position));
            list.rowLayout.setOnLongClickListener(new FolderRowSelectListener(this, position));
            list.selectionLayout.setOnClickListener(new ListCheckClickListener(this, position));
            if (item.isSelected()) {
                list.selectionLayout.setVisibility(View.VISIBLE);
            } else {
                list.selectionLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Toggles one item, then recounts every item to set the toolbar. With 2 of 5 selected the
         * title reads "2/5 selected", the add menu and sort icon hide, and selectionMode turns on.
         * At 0, the folder name and the normal icons return and selectionMode turns off. The same
         * count decides allSelected and its icon, so 5 of 5 shows the done icon.
         */
        @SuppressLint({"SetTextI18n"})
        public void selectItem(int position) {
            TimerVaultFolderOpenActivity.this.items.get(position).setSelected(!TimerVaultFolderOpenActivity.this.items.get(position).isSelected());
            notifyItemChanged(position);
            // Counted afresh from items rather than tracked, so the count stays correct after
            // updateSelection or a reload changes flags in bulk.
            int selectedItems = 0;
            for (FileItem fileItem : TimerVaultFolderOpenActivity.this.items) {
                if (fileItem.isSelected()) {
                    selectedItems++;
                }
            }
            if (selectedItems > 0) {
                TimerVaultFolderOpenActivity.this.selectAllIcon.setVisibility(View.VISIBLE);
                TimerVaultFolderOpenActivity.this.selectionBar.setVisibility(View.VISIBLE);
                TimerVaultFolderOpenActivity.this.menuIcon.setVisibility(View.GONE);
                TimerVaultFolderOpenActivity.this.actionMenu.setVisibility(View.GONE);
                TimerVaultFolderOpenActivity.this.backIcon.setImageDrawable(TimerVaultFolderOpenActivity.this.getResources().getDrawable(R.drawable.ic_back_arrow_vault_dark));
                TimerVaultFolderOpenActivity.this.titleView.setText(selectedItems + "/" + TimerVaultFolderOpenActivity.this.items.size() + " selected");
                TimerVaultFolderOpenActivity.this.selectionMode = true;
            } else {
                TimerVaultFolderOpenActivity.this.titleView.setText(TimerVaultFolderOpenActivity.this.folder.getName());
                TimerVaultFolderOpenActivity.this.selectAllIcon.setVisibility(View.GONE);
                TimerVaultFolderOpenActivity.this.selectionBar.setVisibility(View.GONE);
                TimerVaultFolderOpenActivity.this.actionMenu.setVisibility(View.VISIBLE);
                TimerVaultFolderOpenActivity.this.menuIcon.setVisibility(View.VISIBLE);
                TimerVaultFolderOpenActivity.this.backIcon.setImageDrawable(TimerVaultFolderOpenActivity.this.getResources().getDrawable(R.drawable.ic_back_arrow_vault));
                TimerVaultFolderOpenActivity.this.selectionMode = false;
            }
            // allSelected feeds the select-all button, which flips it before calling
            // updateSelection.
            if (selectedItems == TimerVaultFolderOpenActivity.this.items.size()) {
                TimerVaultFolderOpenActivity.this.allSelected = true;
                TimerVaultFolderOpenActivity.this.selectAllIcon.setImageDrawable(TimerVaultFolderOpenActivity.this.getResources().getDrawable(R.drawable.ic_check_all_done_vault_dark));
                return;
            }
            TimerVaultFolderOpenActivity.this.allSelected = false;
            TimerVaultFolderOpenActivity.this.selectAllIcon.setImageDrawable(TimerVaultFolderOpenActivity.this.getResources().getDrawable(R.drawable.ic_check_all_vault_dark));
        }

        /**
         * In selection mode a tap only toggles the item. Otherwise the file's own MIME type picks
         * the viewer. Images and audio go to this app's viewers with the folder path and the
         * item's index in the sorted items list. Video and other files go out as VIEW intents, the
         * latter through a chooser.
         */
        public void openItem(int position, FileItem item) {
            if (TimerVaultFolderOpenActivity.this.selectionMode) {
                selectItem(position);
                return;
            }
            String type = FileUtils.getMimeType(item.getFile());
            // A null type falls through to the generic branch at the end.
            if (type == null) {
                type = AppConstants.applicationType;
            }
            if (type.contains(AppConstants.imageType)) {
                Intent imageIntent = new Intent(TimerVaultFolderOpenActivity.this.activity, TimerVaultImageOpenActivity.class);
                imageIntent.putExtra("FolderPath", TimerVaultFolderOpenActivity.this.folder.toString());
                imageIntent.putExtra("Index", position);
                TimerVaultFolderOpenActivity.this.startActivity(imageIntent);
            } else if (type.contains(AppConstants.videoType)) {
                Intent openVideo = new Intent("android.intent.action.VIEW");
                openVideo.setDataAndType(Uri.parse(item.getFile().toString()), "video/*");
                openVideo.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                TimerVaultFolderOpenActivity.this.startActivity(openVideo);
            } else if (type.contains(AppConstants.audioType)) {
                Intent songIntent = new Intent(TimerVaultFolderOpenActivity.this.activity, TimerVaultSongPlayerActivity.class);
                songIntent.putExtra("FolderPath", TimerVaultFolderOpenActivity.this.folder.toString());
                songIntent.putExtra("Index", position);
                TimerVaultFolderOpenActivity.this.startActivity(songIntent);
            } else {
                Intent fileIntent = new Intent("android.intent.action.VIEW");
                fileIntent.setDataAndType(Uri.parse(item.getFile().toString()), "application/*");
                fileIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                TimerVaultFolderOpenActivity.this.startActivity(Intent.createChooser(fileIntent, "Open file with"));
            }
            // Reached after every target has been started on a non-selection tap.
            AdManager.showInterstitialRandomly(1);
        }

        /**
         * Caches the list row's views. selectionLayout is the overlay toggled in onBindViewHolder,
         * and rowLayout takes the row-wide click and long-click.
         */
        class ListItemHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;
            public TextView detailView;
            public LinearLayout rowLayout;
            public RelativeLayout selectionLayout;
            public TextView nameView;

            public ListItemHolder(@NonNull View itemView) {
                super(itemView);
                this.thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
                this.nameView = (TextView) itemView.findViewById(R.id.nameView);
                this.detailView = (TextView) itemView.findViewById(R.id.detailView);
                this.rowLayout = (LinearLayout) itemView.findViewById(R.id.rowLayout);
                this.selectionLayout = (RelativeLayout) itemView.findViewById(R.id.selectionLayout);
            }
        }

        /**
         * Caches the grid cell's views. Only the thumbnail and the selection overlay receive
         * clicks.
         */
        class GridItemHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;
            public TextView nameView;
            public RelativeLayout selectionLayout;

            public GridItemHolder(@NonNull View itemView) {
                super(itemView);
                this.thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
                this.nameView = (TextView) itemView.findViewById(R.id.nameView);
                this.selectionLayout = (RelativeLayout) itemView.findViewById(R.id.selectionLayout);
            }
        }
    }

    /**
     * Sets every item's flag at once and writes the count title: with 5 items, true gives "5/5
     * selected" and false gives "0/5 selected". It leaves selectionMode and toolbar visibility
     * alone, so callers leaving selection mode restore those themselves and may overwrite the
     * title afterwards.
     */
    @SuppressLint({"SetTextI18n"})
    public void updateSelection(boolean selected) {
        for (int i = 0; i < this.items.size(); i++) {
            this.items.get(i).setSelected(selected);
        }
        if (selected) {
            this.titleView.setText(this.items.size() + "/" + this.items.size() + " selected");
            this.selectAllIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_all_done_vault_dark));
        } else {
            this.titleView.setText("0/" + this.items.size() + " selected");
            this.selectAllIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_all_vault_dark));
        }
        // The adapter is null before the first load that finds files.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Stored in a static field, so the callback outlives this activity instance and is shared by
     * all instances.
     */
    public static void setCallback(LoadCallback callback) {
        loadCallback = callback;
    }

    @Override
    public void onImageDeleted() {
        // Relists the folder after the image viewer deletes a file. The true flag makes the
        // finished load call loadCallback.
        new LoadFilesTask(true).execute();
    }

    /**
     * Ignores results that are not OK, then routes by request code. A capture is handled inline,
     * while picks and unhides are passed to background tasks with freshly built handlers.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        ArrayList<Uri> uris;
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAPTURE_IMAGE:
                    // The captured file keeps its name but moves into the shown folder. The new
                    // item is appended unsorted and stays there until the next load sorts it.
                    File dest = new File(this.folder, this.cameraFile.getName());
                    if (FileUtils.moveFile(this.activity, this.cameraFile, dest)) {
                        FileItem item = new FileItem();
                        item.setSelected(false);
                        item.setFile(dest);
                        this.items.add(item);
                        // An empty folder shows no list to append to, so it is loaded afresh.
                        if (this.emptyView.getVisibility() == View.VISIBLE) {
                            new LoadFilesTask(true).execute();
                            return;
                        }
                        // Otherwise only the new last row is inserted, which keeps the current
                        // order and scroll position.
                        this.adapter.notifyItemInserted(this.items.size() - 1);
                        return;
                    }
                    // Reached when moveFile reports failure.
                    FileUtils.showToast("Your file is corrupted, It is not found in storage !!!");
                    return;
                // All four pickers share one path; they differ only in the filter and request code
                // set in onClick.
                case REQUEST_PICK_IMAGE:
                case REQUEST_PICK_VIDEO:
                case REQUEST_PICK_AUDIO:
                case REQUEST_PICK_FILE:
                    if (data != null) {
                        // Multiple picks arrive as ClipData and a single pick as getData. ClipData
                        // is checked first, and its item URIs are collected in order.
                        if (data.getClipData() != null) {
                            uris = new ArrayList<>();
                            ClipData clipData = data.getClipData();
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                uris.add(clipData.getItemAt(i).getUri());
                            }
                        } else if (data.getData() != null) {
                            uris = new ArrayList<>();
                            uris.add(data.getData());
                        } else {
                            FileUtils.showToast("Please select again !!!");
                            return;
                        }
                        // A fresh handler is made before each import so the task reports to a
                        // callback bound to this activity.
                        initImportHandler();
                        new MoveFilesTask(this.activity, this.importHandler, uris, this.folder).execute();
                        return;
                    }
                    FileUtils.showToast("Please select again !!!");
                    return;
                case REQUEST_CHOOSE_FOLDER:
                    if (data != null) {
                        initFolderHandler();
                        // The chosen directory and the whole items list are passed to
                        // UnhideFilesTask. Its outcome returns through folderHandler.
                        new UnhideFilesTask(this.activity, this.folderHandler, data.getStringExtra("ChosenDirectory"), this.items).execute();
                        return;
                    }
                    FileUtils.showToast("You have cancelled folder selection");
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Messages to actionHandler are processed by FolderReloadRetryHandler on the looper of the
     * thread that calls this.
     */
    public void initActionHandler() {
        this.actionHandler = new Handler(new FolderReloadRetryHandler(this));
    }

    /**
     * Binds the copy's URI list into the handler's callback, so each copy needs a new handler.
     */
    private void initCopyHandler(List<Uri> uris) {
        this.copyHandler = new Handler(new FolderFileMoveHandler(this, uris));
    }

    /**
     * Lists folder on a worker thread and rebuilds the screen from that listing on the UI thread.
     * onPreExecute first forces the screen out of selection mode. The constructor flag decides
     * whether loadCallback is told when the load ends.
     */
    @SuppressLint({"StaticFieldLeak"})
    public class LoadFilesTask extends AsyncTask<Void, Void, Void> {
        public boolean notifyOnFinish;

        public LoadFilesTask(boolean notifyFinish) {
            this.notifyOnFinish = notifyFinish;
        }

        // Runs on the UI thread before listing. It restores the normal toolbar, clears
        // selectionMode and shows the refresh spinner, which onPostExecute hides.
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            TimerVaultFolderOpenActivity.this.menuIcon.setVisibility(View.VISIBLE);
            TimerVaultFolderOpenActivity.this.selectAllIcon.setVisibility(View.GONE);
            TimerVaultFolderOpenActivity.this.backIcon.setImageDrawable(TimerVaultFolderOpenActivity.this.getResources().getDrawable(R.drawable.ic_back_arrow_vault));
            TimerVaultFolderOpenActivity.this.actionMenu.setVisibility(View.VISIBLE);
            TimerVaultFolderOpenActivity.this.selectionBar.setVisibility(View.GONE);
            TimerVaultFolderOpenActivity.this.selectionMode = false;
            TimerVaultFolderOpenActivity.this.refreshLayout.setRefreshing(true);
        }

        // Rebuilds items, the adapter, the layout and the add menu from files, then restores the
        // title and hides the spinner.
        @SuppressLint({"WrongConstant"})
        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The list the adapter reads is rebuilt here, on the UI thread, from the listing made in
            // the background, so any previous selection is dropped.
            TimerVaultFolderOpenActivity.this.items.clear();
            // Every entry starts unselected, whatever was selected before the load.
            for (File f : TimerVaultFolderOpenActivity.this.files) {
                FileItem item = new FileItem();
                item.setSelected(false);
                item.setFile(f);
                TimerVaultFolderOpenActivity.this.items.add(item);
            }
            // A zero-length listing goes to the else branch, which shows the empty view and sets
            // mimeType to the empty string.
            if (TimerVaultFolderOpenActivity.this.files.length > 0) {
                // Only SORT_ORDER_KEY is read here. The ascending value sorts with
                // AscendingItemComparator and any other value with DescendingItemComparator; both
                // order by the SORT_TYPE_KEY type the sort dialog shows.
                if (PreferenceHelper.getString(TimerVaultFolderOpenActivity.this.activity, PreferenceHelper.SORT_ORDER_KEY).equals(AppConstants.sortAscending)) {
                    Collections.sort(TimerVaultFolderOpenActivity.this.items, new AscendingItemComparator(this));
                } else {
                    Collections.sort(TimerVaultFolderOpenActivity.this.items, new DescendingItemComparator(this));
                }
                // Derives the folder type from the first item after sorting; for example, a lookup
                // returning "video/mp4" gives "video". A null lookup makes the split throw, and
                // that or any other exception sets the application type.
                try {
                    TimerVaultFolderOpenActivity.this.mimeType = FileUtils.getMimeType(TimerVaultFolderOpenActivity.this.items.get(0).getFile()).split("/")[0];
                } catch (Exception e) {
                    TimerVaultFolderOpenActivity.this.mimeType = AppConstants.applicationType;
                }
                // A new adapter on each load makes RecyclerView create new holders, so a change
                // between grid and list never reuses holders of the other type.
                TimerVaultFolderOpenActivity.this.adapter = new FolderAdapter();
                TimerVaultFolderOpenActivity.this.recyclerView.setAdapter(TimerVaultFolderOpenActivity.this.adapter);
                // The divider of an earlier load is removed before this load adds its own.
                while (TimerVaultFolderOpenActivity.this.recyclerView.getItemDecorationCount() > 0) {
                    TimerVaultFolderOpenActivity.this.recyclerView.removeItemDecorationAt(0);
                }
                // GridLayoutManager extends LinearLayoutManager, so one variable serves both. Both
                // managers here are vertical, and that orientation is passed to the divider.
                LinearLayoutManager layoutManager;
                if (TimerVaultFolderOpenActivity.this.mimeType.equalsIgnoreCase(AppConstants.imageType)) {
                    // Images use three columns with the dark divider drawable. Other types use a
                    // single column with the default divider.
                    layoutManager = new GridLayoutManager(TimerVaultFolderOpenActivity.this.activity, 3);
                    DividerItemDecoration itemDecoration = new DividerItemDecoration(TimerVaultFolderOpenActivity.this.activity, layoutManager.getOrientation());
                    itemDecoration.setDrawable(TimerVaultFolderOpenActivity.this.getResources().getDrawable(R.drawable.ic_divider_dark));
                    TimerVaultFolderOpenActivity.this.recyclerView.addItemDecoration(itemDecoration);
                } else {
                    layoutManager = new LinearLayoutManager(TimerVaultFolderOpenActivity.this.activity);
                    TimerVaultFolderOpenActivity.this.recyclerView.addItemDecoration(new DividerItemDecoration(TimerVaultFolderOpenActivity.this.activity, layoutManager.getOrientation()));
                }
                TimerVaultFolderOpenActivity.this.recyclerView.setLayoutManager(layoutManager);
                TimerVaultFolderOpenActivity.this.recyclerView.setVisibility(View.VISIBLE);
                TimerVaultFolderOpenActivity.this.emptyView.setVisibility(View.GONE);
                // Clears every flag and resets the select-all icon. The count title it writes is
                // replaced by the folder name further down.
                TimerVaultFolderOpenActivity.this.updateSelection(false);
            } else {
                TimerVaultFolderOpenActivity.this.emptyView.setVisibility(View.VISIBLE);
                TimerVaultFolderOpenActivity.this.recyclerView.setVisibility(View.GONE);
                // An empty string matches none of the type checks below, so an empty folder offers
                // all five add buttons.
                TimerVaultFolderOpenActivity.this.mimeType = "";
            }
            // The add menu is rebuilt on every load so its buttons follow the current type. Images
            // get the camera and image picker; video, audio and application folders get one
            // matching button each.
            TimerVaultFolderOpenActivity.this.actionMenu.removeAllMenuButtons();
            if (TimerVaultFolderOpenActivity.this.mimeType.equalsIgnoreCase(AppConstants.imageType)) {
                TimerVaultFolderOpenActivity.this.actionMenu.addMenuButton(TimerVaultFolderOpenActivity.this.cameraButton);
                TimerVaultFolderOpenActivity.this.cameraButton.setOnClickListener(TimerVaultFolderOpenActivity.this);
                TimerVaultFolderOpenActivity.this.actionMenu.addMenuButton(TimerVaultFolderOpenActivity.this.imageButton);
                TimerVaultFolderOpenActivity.this.imageButton.setOnClickListener(TimerVaultFolderOpenActivity.this);
            } else if (TimerVaultFolderOpenActivity.this.mimeType.equalsIgnoreCase(AppConstants.videoType)) {
                TimerVaultFolderOpenActivity.this.actionMenu.addMenuButton(TimerVaultFolderOpenActivity.this.videoButton);
                TimerVaultFolderOpenActivity.this.videoButton.setOnClickListener(TimerVaultFolderOpenActivity.this);
            } else if (TimerVaultFolderOpenActivity.this.mimeType.equalsIgnoreCase(AppConstants.audioType)) {
                TimerVaultFolderOpenActivity.this.actionMenu.addMenuButton(TimerVaultFolderOpenActivity.this.audioButton);
                TimerVaultFolderOpenActivity.this.audioButton.setOnClickListener(TimerVaultFolderOpenActivity.this);
            } else if (TimerVaultFolderOpenActivity.this.mimeType.equalsIgnoreCase(AppConstants.applicationType)) {
                TimerVaultFolderOpenActivity.this.actionMenu.addMenuButton(TimerVaultFolderOpenActivity.this.fileButton);
                TimerVaultFolderOpenActivity.this.fileButton.setOnClickListener(TimerVaultFolderOpenActivity.this);
            } else {
                TimerVaultFolderOpenActivity.this.actionMenu.addMenuButton(TimerVaultFolderOpenActivity.this.cameraButton);
                TimerVaultFolderOpenActivity.this.cameraButton.setOnClickListener(TimerVaultFolderOpenActivity.this);
                TimerVaultFolderOpenActivity.this.actionMenu.addMenuButton(TimerVaultFolderOpenActivity.this.imageButton);
                TimerVaultFolderOpenActivity.this.imageButton.setOnClickListener(TimerVaultFolderOpenActivity.this);
                TimerVaultFolderOpenActivity.this.actionMenu.addMenuButton(TimerVaultFolderOpenActivity.this.videoButton);
                TimerVaultFolderOpenActivity.this.videoButton.setOnClickListener(TimerVaultFolderOpenActivity.this);
                TimerVaultFolderOpenActivity.this.actionMenu.addMenuButton(TimerVaultFolderOpenActivity.this.audioButton);
                TimerVaultFolderOpenActivity.this.audioButton.setOnClickListener(TimerVaultFolderOpenActivity.this);
                TimerVaultFolderOpenActivity.this.actionMenu.addMenuButton(TimerVaultFolderOpenActivity.this.fileButton);
                TimerVaultFolderOpenActivity.this.fileButton.setOnClickListener(TimerVaultFolderOpenActivity.this);
            }
            TimerVaultFolderOpenActivity.this.titleView.setText(TimerVaultFolderOpenActivity.this.folder.getName());
            TimerVaultFolderOpenActivity.this.refreshLayout.setRefreshing(false);
            // Requesters are notified last, after the screen already shows the new listing.
            if (this.notifyOnFinish) {
                TimerVaultFolderOpenActivity.loadCallback.onComplete();
            }
        }

        // Runs on a worker thread and uses only folder and files.
        @Override
        public Void doInBackground(Void... voids) {
            // Lists the folder on every load; onPostExecute rebuilds the item list from it.
            TimerVaultFolderOpenActivity.this.files = TimerVaultFolderOpenActivity.this.folder.listFiles();
            return null;
        }
    }

    /**
     * Routes UnhideFilesTask results to FolderReloadHandler; it is created just before each unhide
     * in onActivityResult.
     */
    private void initFolderHandler() {
        this.folderHandler = new Handler(new FolderReloadHandler(this));
    }

    /**
     * Routes MoveFilesTask results to FolderOpenHandlerCallback; onActivityResult calls this
     * before each import.
     */
    public void initImportHandler() {
        this.importHandler = new Handler(new FolderOpenHandlerCallback(this));
    }

    /**
     * Dispatches on view id. Each of the four picker buttons may show an interstitial, closes the
     * add menu and asks for multiple selection with its own filter and request code. The other
     * cases act on the current selection, open dialogs or go back.
     */
    @Override
    public void onClick(View v) {
        AlertDialog.Builder alert;
        switch (v.getId()) {
            case R.id.addFiles_audio_fab /* 2131296473 */:
                AdManager.showInterstitialRandomly(1);
                this.actionMenu.close(true);
                Intent musicIntent = new Intent("android.intent.action.PICK");
                musicIntent.setType("audio/*");
                musicIntent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                startActivityForResult(Intent.createChooser(musicIntent, "Select Audio"), REQUEST_PICK_AUDIO);
                return;
            case R.id.addFiles_file_fab /* 2131296474 */:
                AdManager.showInterstitialRandomly(1);
                this.actionMenu.close(true);
                // The file button uses GET_CONTENT with any type, unlike the PICK intents of the
                // media buttons.
                Intent addIntent = new Intent("android.intent.action.GET_CONTENT");
                addIntent.setType("*/*");
                addIntent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                startActivityForResult(Intent.createChooser(addIntent, "Select File"), REQUEST_PICK_FILE);
                return;
            case R.id.addFiles_image_fab /* 2131296475 */:
                AdManager.showInterstitialRandomly(1);
                this.actionMenu.close(true);
                Intent imageIntent = new Intent("android.intent.action.PICK");
                imageIntent.setType("image/*");
                imageIntent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                startActivityForResult(Intent.createChooser(imageIntent, "Select Image"), REQUEST_PICK_IMAGE);
                return;
            case R.id.addFiles_video_fab /* 2131296476 */:
                AdManager.showInterstitialRandomly(1);
                this.actionMenu.close(true);
                Intent videoIntent = new Intent("android.intent.action.PICK");
                videoIntent.setType("video/*");
                videoIntent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                startActivityForResult(Intent.createChooser(videoIntent, "Select Video"), REQUEST_PICK_VIDEO);
                return;
            case R.id.backButton /* 2131296490 */:
                onBackPressed();
                return;
            case R.id.copyImagesLayout /* 2131296522 */:
                // Collects file URIs of the selected items in list order. The same list goes both
                // to the handler and to the folder picker.
                ArrayList<Uri> imageUris = new ArrayList<>();
                for (FileItem item : this.items) {
                    if (item.isSelected()) {
                        imageUris.add(Uri.fromFile(item.getFile()));
                    }
                }
                initCopyHandler(imageUris);
                FolderPickerDialog.show(this.activity, imageUris, this.copyHandler, this.folder, this.mimeType, false, false);
                return;
            case R.id.deleteFolderLayout /* 2131296395 */:
                // Asks first; the Yes and No actions belong to FolderDeleteConfirmListener and
                // FolderCancelListener.
                alert = new AlertDialog.Builder(this.activity);
                alert.setTitle("Warning !");
                alert.setMessage(this.activity.getResources().getString(R.string.folder_delete_warning));
                alert.setPositiveButton("Yes", new FolderDeleteConfirmListener(this));
                alert.setNegativeButton("No", new FolderCancelListener(this));
                alert.show();
                return;
            case R.id.fab_folderCamera /* 2131296350 */:
                AdManager.showInterstitialRandomly(1);
                this.actionMenu.close(true);
                // cameraFile must be set before the intent starts, because onActivityResult moves
                // that file when the camera returns.
                this.cameraFile = FileUtils.createCaptureFile(this.activity);
                // The authority is the package name plus the file_provider_name string. It has to
                // match a FileProvider the app declares, and sharing builds it the same way.
                Uri uri = FileProvider.getUriForFile(this.activity, this.activity.getPackageName() + this.activity.getResources().getString(R.string.file_provider_name), this.cameraFile);
                Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                cameraIntent.putExtra("output", uri);
                startActivityForResult(cameraIntent, REQUEST_CAPTURE_IMAGE);
                return;
            case R.id.selectAllButton /* 2131296605 */:
                // Flips allSelected and applies it to every item. selectionMode and the selection
                // bar are left as they are.
                this.allSelected = !this.allSelected;
                updateSelection(this.allSelected);
                return;
            case R.id.shareImagesLayout /* 2131296609 */:
                // Sharing uses content URIs from FileProvider, unlike copy, which uses file URIs.
                ArrayList<Uri> shareUris = new ArrayList<>();
                for (FileItem item : this.items) {
                    if (item.isSelected()) {
                        shareUris.add(FileProvider.getUriForFile(this.activity, this.activity.getPackageName() + this.activity.getResources().getString(R.string.file_provider_name), item.getFile()));
                    }
                }
                ShareHelper.shareFiles(this.activity, shareUris);
                return;
            case R.id.sortButton /* 2131296625 */:
                // Pre-checks the radio buttons from the stored preferences. A stored order other
                // than ascending checks descending, and a type other than name or size checks
                // date. Applying is left to FolderSortApplyListener, which receives both groups
                // and the dialog.
                Dialog dialog = new Dialog(this.activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.timervault_dialog_folder_sort);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                RadioGroup orderGroup = (RadioGroup) dialog.findViewById(R.id.sort_order_group);
                RadioButton ascButton = (RadioButton) dialog.findViewById(R.id.asc_order_radio);
                RadioButton descButton = (RadioButton) dialog.findViewById(R.id.desc_order_radio);
                // The typeface is loaded from assets each time the dialog opens.
                Typeface typeface = Typeface.createFromAsset(getAssets(), "mlight.ttf");
                ascButton.setTypeface(typeface);
                descButton.setTypeface(typeface);
                if (PreferenceHelper.getString(this.activity, PreferenceHelper.SORT_ORDER_KEY).equals(AppConstants.sortAscending)) {
                    ascButton.setChecked(true);
                } else {
                    descButton.setChecked(true);
                }
                RadioGroup sortGroup = (RadioGroup) dialog.findViewById(R.id.sort_group);
                RadioButton typeName = (RadioButton) dialog.findViewById(R.id.sort_name_radio);
                RadioButton typeSize = (RadioButton) dialog.findViewById(R.id.sort_size_radio);
                RadioButton typeDate = (RadioButton) dialog.findViewById(R.id.sort_date_radio);
                typeName.setTypeface(typeface);
                typeSize.setTypeface(typeface);
                typeDate.setTypeface(typeface);
                if (PreferenceHelper.getString(this.activity, PreferenceHelper.SORT_TYPE_KEY).equals(AppConstants.sortName)) {
                    typeName.setChecked(true);
                } else if (PreferenceHelper.getString(this.activity, PreferenceHelper.SORT_TYPE_KEY).equals(AppConstants.sortSize)) {
                    typeSize.setChecked(true);
                } else {
                    typeDate.setChecked(true);
                }
                TextView applyButton = (TextView) dialog.findViewById(R.id.apply);
                applyButton.setOnClickListener(new FolderSortApplyListener(this, orderGroup, sortGroup, dialog));
                dialog.show();
                return;
            case R.id.takeImagesLayout /* 2131296696 */:
                // The directory picker's result returns as REQUEST_CHOOSE_FOLDER, with the path in
                // the ChosenDirectory extra.
                startActivityForResult(new Intent(this, TimerVaultDirectoryPickerActivity.class), REQUEST_CHOOSE_FOLDER);
                return;
            default:
                return;
        }
    }

    /**
     * Views are found and listeners attached before the first LoadFilesTask, whose onPreExecute
     * already uses menuIcon, selectAllIcon, backIcon, actionMenu, selectionBar and refreshLayout.
     * The intent must carry FolderPath, since a null path makes the File constructor throw.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timervault_activity_folder_open);
        // Set first because the adapter, dialogs, tasks and Glide use it as their context.
        this.activity = this;
        AdManager.loadBanner((RelativeLayout) findViewById(R.id.banner_containerImageOpen), AdSize.BANNER);
        LinearLayout tool = (LinearLayout) findViewById(R.id.toolLayout);
        tool.setBackgroundColor(getResources().getColor(R.color.darktheme));
        // Registers this activity so the image viewer can trigger onImageDeleted when it returns.
        TimerVaultImageOpenActivity.setRefreshListener(this);
        this.items = new ArrayList<>();
        this.folder = new File(getIntent().getStringExtra("FolderPath"));
        // Replaced on the first load that finds files, and set to the empty string by an empty
        // load.
        this.mimeType = getIntent().getStringExtra("MimeType");
        this.titleView = (TextView) findViewById(R.id.titleView);
        this.titleView.setText(this.folder.getName());
        this.refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        this.refreshLayout.setOnRefreshListener(new FolderSwipeRefreshListener(this));
        this.backIcon = (ImageView) findViewById(R.id.backButton);
        this.backIcon.setOnClickListener(this);
        this.menuIcon = (ImageView) findViewById(R.id.sortButton);
        this.menuIcon.setOnClickListener(this);
        this.selectAllIcon = (ImageView) findViewById(R.id.selectAllButton);
        this.selectAllIcon.setOnClickListener(this);
        this.selectAllIcon.setVisibility(View.GONE);
        this.selectionBar = (LinearLayout) findViewById(R.id.optionsLayout);
        this.selectionBar.setVisibility(View.GONE);
        ((LinearLayout) findViewById(R.id.takeImagesLayout)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.copyImagesLayout)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.deleteFolderLayout)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.shareImagesLayout)).setOnClickListener(this);
        this.actionMenu = (FloatingActionMenu) findViewById(R.id.fab_fileOpen);
        this.actionMenu.setClosedOnTouchOutside(true);
        // The main add button is hidden; each add action is a separate button inside actionMenu.
        FloatingActionButton actionButton = (FloatingActionButton) findViewById(R.id.addFiles_fab);
        actionButton.setVisibility(View.GONE);
        this.cameraButton = (FloatingActionButton) findViewById(R.id.fab_folderCamera);
        this.cameraButton.setOnClickListener(this);
        this.imageButton = (FloatingActionButton) findViewById(R.id.addFiles_image_fab);
        this.imageButton.setOnClickListener(this);
        this.videoButton = (FloatingActionButton) findViewById(R.id.addFiles_video_fab);
        this.videoButton.setOnClickListener(this);
        this.audioButton = (FloatingActionButton) findViewById(R.id.addFiles_audio_fab);
        this.audioButton.setOnClickListener(this);
        this.fileButton = (FloatingActionButton) findViewById(R.id.addFiles_file_fab);
        this.fileButton.setOnClickListener(this);
        this.emptyView = (LinearLayout) findViewById(R.id.emptyLayout);
        this.recyclerView = (RecyclerView) findViewById(R.id.folderListView);
        // false: the first load notifies no callback, so loadCallback need not be set yet.
        new LoadFilesTask(false).execute();
    }

    @Override
    public void onBackPressed() {
        // The select-all icon is visible only in selection mode, so the first
        // back press leaves selection mode and only a second one leaves the activity.
        if (this.selectAllIcon.getVisibility() == View.VISIBLE) {
            this.menuIcon.setVisibility(View.VISIBLE);
            this.selectAllIcon.setVisibility(View.GONE);
            this.backIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_arrow_vault));
            // Clears all flags first; the count title it writes is then replaced by the folder
            // name on the next line.
            updateSelection(false);
            this.titleView.setText(this.folder.getName());
            this.actionMenu.setVisibility(View.VISIBLE);
            this.selectionBar.setVisibility(View.GONE);
            this.selectionMode = false;
            return;
        }
        super.onBackPressed();
    }
}
