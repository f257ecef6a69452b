/*
 * Hosts the settings screen: onCreate sets up a toolbar titled Settings with an up arrow and
 * places a SettingsFragment, built with a FingerprintSettingListener for this activity, into the
 * container. Both the back key and the up arrow leave by starting TimerVaultMainActivity and
 * finishing this one, so the user returns to the main activity rather than to whatever screen lay
 * below.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.R;
import com.dratenex.photohide.videohide.photohideapp.locker.fragment.SettingsFragment;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.FingerprintSettingListener;
import androidx.fragment.app.FragmentTransaction;

public class TimerVaultSettingActivity extends AppCompatActivity {
    public SettingsFragment settingsFragment = null;

    @Override
    public void onBackPressed() {
        // super pops the fragment transaction that onCreate added to the back stack; the main
        // activity is then started and this one finished anyway, so one press leaves the screen.
        super.onBackPressed();
        Intent intent = new Intent(this, TimerVaultMainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timervault_activity_setting);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Settings");
        TimerVaultMainActivity.applyBoldTitle(toolbar, this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.settingsFragment = new SettingsFragment(this, new FingerprintSettingListener(this));
        // Put the settings fragment into the content container
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, this.settingsFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow leaves the same way as onBackPressed; the item is still passed to super,
        // and its result is returned.
        if (menuItem.getItemId() == android.R.id.home) {
            Intent intent = new Intent(this, TimerVaultMainActivity.class);
            startActivity(intent);
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
