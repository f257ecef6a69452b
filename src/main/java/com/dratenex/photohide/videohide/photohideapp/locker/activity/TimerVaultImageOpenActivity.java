/*
 * Shows the images of one folder in a pager, opened at a chosen position, and asks for
 * confirmation before a delete. onCreate reads the folder path and start position from the intent,
 * starts a LoadImagesTask, and wires the pager and the back and delete buttons. The task lists and
 * sorts the image files in the background, then on the main thread gives them to a
 * PhotoPagerAdapter, selects currentIndex and shows that image's date. A task built with true
 * marks a reload after a delete: it steps the index back, notifies the static RefreshListener, and
 * closes the screen once no image is left.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdSize;
import androidx.appcompat.app.AppCompatActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.R;
import com.dratenex.photohide.videohide.photohideapp.locker.folder.PhotoPagerAdapter;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.AscendingFileComparator;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.DeleteCancelListener;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.ImageOpenDialogClickListener;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.DescendingFileComparator;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.HandlerCallback;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.PagerPageChangeListener;
import com.dratenex.photohide.videohide.photohideapp.locker.callback.ItemClickListener;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.AdManager;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.AppConstants;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.FileUtils;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.PreferenceHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pages through the images in one folder and asks for confirmation before a delete. Deletions are
 * reported through the static listener.
 */
public class TimerVaultImageOpenActivity extends AppCompatActivity implements View.OnClickListener, ItemClickListener {

    /**
     * This is static and must be set with setRefreshListener before a reload after deletion,
     * because onPostExecute calls it with no null check.
     */
    public static RefreshListener refreshListener;
    public TextView fileNameView;
    public ViewPager imagePager;
    /**
     * Replaced by a new list on every load; the pager pages and the date label both index into it,
     * so its order is the page order.
     */
    public List<File> imageFiles;
    /**
     * Position in imageFiles of the page being shown; it starts from the intent's Index extra.
     */
    public int currentIndex = 0;
    /**
     * Set to this activity in onCreate and used as the context for the dialog, the preferences
     * lookup and the adapter.
     */
    public Activity hostActivity;
    /**
     * The folder whose images are listed; every load reads it again, so later loads see files
     * added or removed since.
     */
    public File folder;
    public Handler handler;

    // Post-decrement of the current index, returns the old value
    public static int decrementIndex(TimerVaultImageOpenActivity imageOpenActivity) {
        // With the index at 3, this returns 3 and leaves the field at 2.
        int i = imageOpenActivity.currentIndex;
        imageOpenActivity.currentIndex = i - 1;
        return i;
    }

    /**
     * Overwrites any earlier listener; the field is static, so one listener is shared by every
     * instance of this screen.
     */
    public static void setRefreshListener(RefreshListener refreshListener) {
        TimerVaultImageOpenActivity.refreshListener = refreshListener;
    }

    /**
     * Item clicks passed to this listener do nothing on this screen.
     */
    @Override
    public void onItemClick(int i) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onClick(View view) {
        int id = view.getId();
        // The back id closes the screen and the delete id opens the confirmation. Any other id is
        // ignored.
        if (id != R.id.backButton) {
            if (id == R.id.deleteFolderLayout) {
                // The dialog is built on hostActivity, and both buttons get this activity, so
                // their listeners decide what a confirmed or cancelled delete does.
                AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
                builder.setTitle("Warning !");
                builder.setMessage(hostActivity.getResources().getString(R.string.delete_image_warning));
                builder.setPositiveButton("Yes", new ImageOpenDialogClickListener(this));
                builder.setNegativeButton("No", new DeleteCancelListener(this));
                builder.show();
            }
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timervault_activity_image_open);
        hostActivity = this;
        // getStringExtra gives null when FolderPath is missing, and new File(null) then throws, so
        // the caller must always supply it.
        folder = new File(getIntent().getStringExtra("FolderPath"));
        // Index counts positions after the image filter and date sort, and it is not
        // range-checked.
        currentIndex = getIntent().getIntExtra("Index", 0);

        AdManager.loadBanner((RelativeLayout) findViewById(R.id.banner_containerImageOpen), AdSize.BANNER);
        fileNameView = findViewById(R.id.tvImageDate);

        // onPostExecute runs on the main thread after onCreate returns, so imagePager is already
        // assigned by the time it is used.
        new LoadImagesTask(false).execute();
        imagePager = findViewById(R.id.viewPager);
        // Page changes go to PagerPageChangeListener, which is handed this activity.
        imagePager.setOnPageChangeListener(new PagerPageChangeListener(this));

        ((ImageView) findViewById(R.id.backButton)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.deleteFolderLayout)).setOnClickListener(this);
    }

    public void initHandler() {
        // The handler exists only after this call and stays null until then.
        handler = new Handler(new HandlerCallback(this));
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadImagesTask extends AsyncTask<Void, Void, Void> {

        public TimerVaultImageOpenActivity outer = TimerVaultImageOpenActivity.this;
        public boolean deleteAfterLoad;

        /**
         * onCreate passes false for the first load; true marks a reload after a delete, which also
         * steps back the index and notifies refreshListener.
         */
        public LoadImagesTask(boolean delete) {
            deleteAfterLoad = delete;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Each load builds a new list in the background. The pager only receives it in
            // onPostExecute.
            imageFiles = new ArrayList<>();

            // This is null if the folder is not a directory, and the loop then throws.
            File[] files = folder.listFiles();
            for (File file : files) {
                // The test uses only the name's extension, through FileUtils.getMimeType, and
                // never reads the file's contents.
                if (FileUtils.getMimeType(file).contains(AppConstants.imageType)) {
                    imageFiles.add(file);
                }
            }

            // Any stored value other than AppConstants.sortAscending selects the descending
            // comparator.
            if(PreferenceHelper.getString(hostActivity,PreferenceHelper.SORT_ORDER_KEY).equals(AppConstants.sortAscending)) {
                Collections.sort(imageFiles, new AscendingFileComparator(this));
            } else {
                Collections.sort(imageFiles, new DescendingFileComparator(this));
            }

            return null;
        }

        @Override
        public void onPostExecute(Void l) {
            super.onPostExecute(l);

            // A new adapter is set on each load, so the pager rebuilds its pages from the fresh
            // list.
            imagePager.setAdapter(new PhotoPagerAdapter(hostActivity, imageFiles, TimerVaultImageOpenActivity.this));

            // After a deletion, step back before the page is shown, so the shown page and
            // currentIndex stay the same image
            if (deleteAfterLoad) {
                // Deleting the first image takes the index to -1, and the check below clamps it
                // back to 0.
                decrementIndex(TimerVaultImageOpenActivity.this);
                if (currentIndex < 0) {
                    currentIndex = 0;
                }
            }
            // For an empty folder the adapter is still set, but no page is selected and no name is
            // shown.
            if (imageFiles.size() > 0) {
                // currentIndex must be below the list size here, since it is not clamped before
                // use.
                imagePager.setCurrentItem(currentIndex);
                // formatDate reads the file's last-modified time, so the label shows when the file
                // last changed.
                fileNameView.setText(FileUtils.formatDate(imageFiles.get(currentIndex)));
            }
            // After a deletion, let the caller refresh
            if (deleteAfterLoad) {
                refreshListener.onImageDeleted();
                // Deleting the last remaining image closes the viewer.
                if (imageFiles.size() == 0) {
                    onBackPressed();
                }
            }
        }
    }

    /**
     * onImageDeleted is called once after each reload that follows a delete, before the screen
     * closes on an empty folder.
     */
    public interface RefreshListener {
        void onImageDeleted();
    }
}
