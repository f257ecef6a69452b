package com.dratenex.photohide.videohide.photohideapp.locker.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.dratenex.photohide.videohide.photohideapp.locker.R;
import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultIconChangeActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultPasswordInputActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultPrivacyPolicyActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.PreferenceHelper;
import com.dratenex.photohide.videohide.photohideapp.locker.fingerprint.FingerprintReader;
import com.dratenex.photohide.videohide.photohideapp.locker.fingerprint.FingerprintCallback;
import com.dratenex.photohide.videohide.photohideapp.locker.widget.ToggleSwitch;

/** The settings rows: change password, fingerprint unlock, sounds, app icon and privacy policy. */
@SuppressLint("ValidFragment")
public class SettingsFragment extends Fragment implements View.OnClickListener {
    public Activity activity;
    public FingerprintCallback fingerprintCallback;
    public FingerprintReader fingerprintReader;
    public CompoundButton fingerprintSwitch;
    public ToggleSwitch soundSwitch;

    public SettingsFragment(Activity activity, FingerprintCallback fingerprintCallback) {
        this.activity = activity;
        this.fingerprintCallback = fingerprintCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        rootView.findViewById(R.id.rowChangePassword).setOnClickListener(this);
        rootView.findViewById(R.id.rowChangeIcon).setOnClickListener(this);
        rootView.findViewById(R.id.rowPrivacyPolicy).setOnClickListener(this);
        fingerprintSwitch = rootView.findViewById(R.id.switchFingerprint);
        fingerprintSwitch.setOnClickListener(this);
        soundSwitch = rootView.findViewById(R.id.switchSound);
        refresh();
        soundSwitch.setOnToggleChangeListener(new SoundToggleListener(this));
        return rootView;
    }

    /** Redraws the switches from the stored settings. */
    public void refresh() {
        fingerprintSwitch.setChecked(PreferenceHelper.getBoolean(activity, PreferenceHelper.KEY_FINGERPRINT_ENABLED));
        soundSwitch.setChecked(PreferenceHelper.getBoolean(activity, PreferenceHelper.KEY_SOUND_ENABLED));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rowChangePassword) {
            startActivity(new Intent(activity, TimerVaultPasswordInputActivity.class).putExtra("isChangePwd", true));
        } else if (id == R.id.rowChangeIcon) {
            startActivity(new Intent(activity, TimerVaultIconChangeActivity.class));
        } else if (id == R.id.rowPrivacyPolicy) {
            startActivity(new Intent(activity, TimerVaultPrivacyPolicyActivity.class));
        } else if (fingerprintSwitch.isChecked()) {
            // Turned on only once a finger is read; the callback stores the result.
            fingerprintReader = FingerprintReader.create(activity, fingerprintCallback);
            fingerprintReader.startListening();
        } else {
            PreferenceHelper.putBoolean(activity, PreferenceHelper.KEY_FINGERPRINT_ENABLED, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (fingerprintReader != null) {
            fingerprintReader.stopListening();
        }
    }
}
