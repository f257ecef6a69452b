/*
 * Adapts SwitchCompat's checked-change callback so listeners receive the ToggleSwitch itself
 * instead of a plain CompoundButton.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import com.dratenex.photohide.videohide.photohideapp.locker.toggle.OnToggleChangeListener;

/** A switch that reports its changes to an OnToggleChangeListener. */
public class ToggleSwitch extends SwitchCompat {

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnToggleChangeListener(final OnToggleChangeListener listener) {
        // This goes through the single setOnCheckedChangeListener slot, so each call replaces the
        // previous listener. It also fires when setChecked changes the state in code, not only on
        // user taps.
        setOnCheckedChangeListener((button, isChecked) -> listener.onToggleChanged(this, isChecked));
    }
}
