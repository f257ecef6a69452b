package com.dratenex.photohide.videohide.photohideapp.locker.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdSize;
import com.dratenex.photohide.videohide.photohideapp.locker.R;
import com.dratenex.photohide.videohide.photohideapp.locker.folder.ItemAdapter;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.AdManager;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.FileLister;
import com.dratenex.photohide.videohide.photohideapp.locker.base.BaseActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.BreadcrumbClickListener;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.CreateFolderClickListener;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.DirectoryItemClickListener;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.DismissDialogClickListener;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.ParentDirClickListener;

import java.io.File;
import java.util.ArrayList;

/**
 * Lets the user browse from the external storage root and returns the chosen folder path as the
 * EXTRA_CHOSEN_DIRECTORY result.
 */
public class TimerVaultDirectoryPickerActivity extends BaseActivity {

    public static final String EXTRA_CHOSEN_DIRECTORY = "ChosenDirectory";
    /**
     * Request code checked in onActivityResult; a RESULT_OK reply with this code reloads the
     * listing.
     */
    public static final int REQUEST_MANAGE_STORAGE = 1000;

    public ArrayList<FileLister.FolderItem> directoryEntries;
    public ItemAdapter adapter;
    public ImageView ivPrev;
    public LinearLayout pathLayout;
    public GridView lv;
    public ArrayList<TextView> tvPaths;

    /**
     * Stays empty until refreshDirectory sets it to the external storage root.
     */
    public String currentPath = "";
    public FileLister directoryScanner = null;


    public View.OnClickListener onPrevious = new ParentDirClickListener(this);

    public AdapterView.OnItemClickListener onItem = new DirectoryItemClickListener(this);

    public View.OnClickListener onPath = new BreadcrumbClickListener(this);
    public String separator = File.separator;
    public TextView tvRoot = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        initViews();
        AdManager.loadBanner((RelativeLayout) findViewById(R.id.ad_container), AdSize.BANNER);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_directory, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_create_folder) {

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_createfolder);
            // The dialog spans the screen width.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The keyboard opens with the dialog for typing the folder name.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            TextView lbltitle = (TextView) dialog.findViewById(R.id.createFolder);
            lbltitle.setText("Create New Folder");

            EditText etfolder = (EditText) dialog.findViewById(R.id.et_folder);
            etfolder.setHint("enter folder name");

            TextView lblcancel = (TextView) dialog.findViewById(R.id.tv_cancel);
            lblcancel.setOnClickListener(new DismissDialogClickListener(this, dialog));

            TextView lblcreate = (TextView) dialog.findViewById(R.id.tv_create_folder);
            lblcreate.setText("Create");
            lblcreate.setOnClickListener(new CreateFolderClickListener(this, etfolder, dialog));

            dialog.show();
            return true;
        } else if (itemId != R.id.action_select) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            Intent intent = new Intent();
            // This literal must stay equal to EXTRA_CHOSEN_DIRECTORY, since callers read the
            // result by that constant.
            intent.putExtra("ChosenDirectory", getCurrentPath());
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
    }

    /**
     * The tag carries the full path and the text is only the visible label; removeStalePathView
     * compares the tag with currentPath.
     */
    public TextView createPathView(String path, String label) {
        TextView textView = new TextView(this);
        textView.setTag(path);
        textView.setText(label);
        textView.setTextColor(Color.WHITE);
        textView.setOnClickListener(onPath);
        return textView;
    }

    public String getCurrentPath() {
        return this.currentPath;
    }

    public void initViews() {
        tvPaths = new ArrayList<>();
        pathLayout = (LinearLayout) findViewById(R.id.container);
        // The root crumb is tagged with the storage root path but shows just the separator, e.g.
        // "/".
        tvRoot = createPathView(Environment.getExternalStorageDirectory().getPath(), separator);
        // Disabled views do not fire click listeners, so the root crumb cannot be clicked.
        tvRoot.setEnabled(false);
        tvPaths.add(tvRoot);
        pathLayout.addView(tvRoot);
        lv = (GridView) findViewById(R.id.grid);
        ivPrev = (ImageView) findViewById(R.id.iv_precious);
        // Starts disabled because the listing opens at the storage root.
        ivPrev.setEnabled(false);
        // Must run after lv is assigned, since refreshDirectory sets the adapter on lv.
        refreshDirectory();
        lv.setOnItemClickListener(onItem);
        ivPrev.setOnClickListener(onPrevious);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK && requestCode == REQUEST_MANAGE_STORAGE) {
            refreshDirectory();
        }
    }

    // Drops the last breadcrumb when its tag no longer matches the current path.
    public void removeStalePathView() {

        // Only the last child can be removed. Removing it shrinks the child count below the next
        // index and ends the loop, so at most one view goes per call.
        for (int i = 0; i < pathLayout.getChildCount(); i++) {
            View view = pathLayout.getChildAt(i);
            if (!(view instanceof ImageView) && (view instanceof TextView)) {
                TextView textView = (TextView) view;

                // Every TextView in the container is expected to have a tag; a view without one
                // would make toString throw.
                if (i == pathLayout.getChildCount() - 1 && !textView.getTag().toString().equals(currentPath)) {
                    pathLayout.removeViewAt(i);
                }
            }
        }
    }

    public void refreshDirectory() {
        // Always resets to the storage root, whatever folder was open, and leaves the breadcrumbs
        // as they are.
        currentPath = Environment.getExternalStorageDirectory().getPath();

        // A new FileLister and adapter are built on every refresh rather than updating the old
        // list.
        directoryScanner = new FileLister(this);
        directoryEntries = directoryScanner.listRootDirectories();
        adapter = new ItemAdapter(this, directoryEntries);
        lv.setAdapter(adapter);
    }
}
