/*
 * Shows the security prompt screen. Through SecurityQuestionButtonListener, its btNext button
 * opens TimerVaultSecurityQuestionActivity and finishes the host activity.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratenex.photohide.videohide.photohideapp.locker.R;
import androidx.fragment.app.Fragment;

public class SecurityPromptFragment extends Fragment {

    /**
     * Host activity the listener uses when the button is tapped; set by the one-argument
     * constructor, otherwise in onCreateView.
     */
    public Activity activity;
    public View rootView;

    public SecurityPromptFragment() {
    }

    @SuppressLint("ValidFragment")
    public SecurityPromptFragment(Activity tmpActivity) {
        activity = tmpActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_security_prompt, container, false);

        // The listener reads activity only on click, so filling it here also covers the
        // no-argument constructor used on recreation.
        if (activity == null)
            activity = getActivity();

        TextView btnNext = (TextView) rootView.findViewById(R.id.btNext);
        btnNext.setOnClickListener(new SecurityQuestionButtonListener(this));

        return rootView;
    }
}
