/*
 * Callback for ToggleSwitch. It receives the switch that changed and its new checked state.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.toggle;

import com.dratenex.photohide.videohide.photohideapp.locker.widget.ToggleSwitch;

public interface OnToggleChangeListener {
    void onToggleChanged(ToggleSwitch toggleSwitch, boolean isChecked);
}
