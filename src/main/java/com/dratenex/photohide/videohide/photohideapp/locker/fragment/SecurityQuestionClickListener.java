/*
 * Same hand-off for SecurityQuestionFragment: it starts TimerVaultSecurityQuestionActivity from
 * the fragment's activity, then finishes that activity.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.fragment;

import android.content.Intent;
import android.view.View;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultSecurityQuestionActivity;

public class SecurityQuestionClickListener implements View.OnClickListener {

    public final SecurityQuestionFragment fragment;

    public SecurityQuestionClickListener(SecurityQuestionFragment tmpFragment) {
        fragment = tmpFragment;
    }

    @Override
    public void onClick(View v) {

        try {
            Intent intent = new Intent(fragment.activity, TimerVaultSecurityQuestionActivity.class);
            fragment.activity.startActivity(intent);
            // finish() runs only after startActivity succeeds. Any exception is printed and
            // swallowed, which leaves the current screen open.
            fragment.activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
