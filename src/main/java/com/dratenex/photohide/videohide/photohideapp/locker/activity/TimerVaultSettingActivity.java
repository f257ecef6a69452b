package com.dratenex.photohide.videohide.photohideapp.locker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.dratenex.photohide.videohide.photohideapp.locker.annotation.Nullable;
import com.dratenex.photohide.videohide.photohideapp.locker.appcompat.AppCompatActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.fragment.SettingsFragment;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.FingerprintSettingListener;
import com.dratenex.photohide.videohide.photohideapp.locker.support.FragmentTransaction;

/**
 * Settings screen. Leaving it by back or by the toolbar item below always starts the main activity
 * and finishes this one.
 */
public class TimerVaultSettingActivity extends AppCompatActivity {
    public SettingsFragment settingsFragment = null;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The main activity is started again after the default back handling has run, so back
        // returns there rather than to whatever was below.
        Intent intent = new Intent(this, TimerVaultMainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492903);

        Toolbar toolbar = findViewById(2131296679);
        toolbar.setTitle("Settings");
        TimerVaultMainActivity.applyBoldTitle(toolbar, this);
        a(toolbar);
        s().d(true);

        s().f(true);
        this.settingsFragment = new SettingsFragment(this, new FingerprintSettingListener(this));
        // Put the settings fragment into the content container
        FragmentTransaction transaction = j().a();
        transaction.b(2131296384, this.settingsFragment);
        transaction.a((String) null);
        transaction.a();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only this item id navigates away. Every other item goes straight to the base handler.
        if (menuItem.getItemId() == 16908332) {
            Intent intent = new Intent(this, TimerVaultMainActivity.class);
            startActivity(intent);
            finish();
        }
        // The base handler still runs after finish(), and its result is returned unchanged.
        return super.onOptionsItemSelected(menuItem);
    }
}
