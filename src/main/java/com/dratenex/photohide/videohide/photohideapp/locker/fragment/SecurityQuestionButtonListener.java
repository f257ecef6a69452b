/*
 * Moves from the security prompt to TimerVaultSecurityQuestionActivity and finishes the owner's
 * activity, so Back does not return to the prompt.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.fragment;

import android.content.Intent;
import android.view.View;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultSecurityQuestionActivity;

public class SecurityQuestionButtonListener implements View.OnClickListener {

    public final SecurityPromptFragment owner;

    public SecurityQuestionButtonListener(SecurityPromptFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Any failure, such as a null activity, is printed, and the click then does nothing more.
        try {
            Intent intent = new Intent(owner.activity, TimerVaultSecurityQuestionActivity.class);
            owner.activity.startActivity(intent);
            owner.activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
