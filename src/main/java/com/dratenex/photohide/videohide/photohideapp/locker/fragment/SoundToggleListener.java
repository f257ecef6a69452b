package com.dratenex.photohide.videohide.photohideapp.locker.fragment;

import com.dratenex.photohide.videohide.photohideapp.locker.ads.PreferenceHelper;
import com.dratenex.photohide.videohide.photohideapp.locker.toggle.OnToggleChangeListener;
import com.dratenex.photohide.videohide.photohideapp.locker.widget.ToggleSwitch;

public class SoundToggleListener implements OnToggleChangeListener {

    public final SettingsFragment owner;

    public SoundToggleListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onToggleChanged(ToggleSwitch item, boolean isChecked) {
        // Stores the switch state under PreferenceHelper.KEY_SOUND_ENABLED; the layout mode key used by
        // FolderListFragment is not touched.
        PreferenceHelper.putBoolean(owner.activity, PreferenceHelper.KEY_SOUND_ENABLED, isChecked);
    }
}
