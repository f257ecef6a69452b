/*
 * Builds the main vault screen: a toolbar with the app name in a bold custom font, a pager holding
 * one FolderListFragment, and an options menu. The static menuItem and menuListener link this
 * screen to other code: onCreateOptionsMenu stores the layout item and picks its icon from the
 * stored view type. Selecting that item calls whichever listener was last registered through
 * setMenuListener, and the settings item replaces this screen.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.dratenex.photohide.videohide.photohideapp.locker.R;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.PreferenceHelper;
import com.dratenex.photohide.videohide.photohideapp.locker.folder.FolderTabAdapter;
import com.dratenex.photohide.videohide.photohideapp.locker.fragment.FolderListFragment;

/** The vault's main screen after unlock: the folder list, the layout toggle and settings. */
public class TimerVaultMainActivity extends AppCompatActivity {
    /**
     * Holds the layout toggle item from the last menu inflation; it stays null until
     * onCreateOptionsMenu has run.
     */
    public static MenuItem menuItem;
    /**
     * Must be registered before the layout item is tapped, since onOptionsItemSelected calls it
     * without a null check.
     */
    public static MainActionListener menuListener;

    public interface MainActionListener {
        void performAction();
    }

    public static void setMenuListener(MainActionListener listener) {
        menuListener = listener;
    }

    /** Sets the toolbar's title in the app's font, bold. */
    public static void applyBoldTitle(Toolbar toolbar, Activity activity) {
        // Only direct children are checked, so this must run after setTitle has created the title
        // view; a new Typeface is loaded from the asset for each TextView found.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(Typeface.createFromAsset(activity.getAssets(), "mlight.ttf"), Typeface.BOLD);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        applyBoldTitle(toolbar, this);
        setSupportActionBar(toolbar);
        FolderTabAdapter adapter = new FolderTabAdapter(getSupportFragmentManager());
        adapter.addFragment("Folders", new FolderListFragment(this, findViewById(R.id.ivLayout)));
        ((ViewPager) findViewById(R.id.viewPager)).setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        menuItem = menu.findItem(R.id.action_layout);
        // A stored view type of 1 shows the list icon; 0, which is also the value when nothing is
        // stored, and any other value show the grid icon.
        menuItem.setIcon(PreferenceHelper.getInt(this, PreferenceHelper.VIEW_TYPE_KEY) == 1 ? R.drawable.ic_list : R.drawable.ic_grid);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_layout) {
            menuListener.performAction();
            return true;
        } else if (item.getItemId() == R.id.action_settings) {
            // Settings replaces this screen, since finish removes it from the back stack.
            startActivity(new Intent(this, TimerVaultSettingActivity.class));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
