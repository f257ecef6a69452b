/*
 * Shows the security question screen and wires its btNext button to SecurityQuestionClickListener,
 * which opens TimerVaultSecurityQuestionActivity and finishes the host activity.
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

public class SecurityQuestionFragment extends Fragment {

    /**
     * The click listener reads this at tap time. It is set by the one-argument constructor,
     * otherwise in onCreateView.
     */
    public Activity activity;
    public View rootView;

    public SecurityQuestionFragment() {
    }

    @SuppressLint("ValidFragment")
    public SecurityQuestionFragment(Activity tmpActivity) {
        activity = tmpActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_security_question, container, false);

        // Covers the no-argument constructor, which the framework uses when it recreates the
        // fragment.
        if (activity == null)
            activity = getActivity();

        TextView btNext = (TextView) rootView.findViewById(R.id.btNext);
        btNext.setOnClickListener(new SecurityQuestionClickListener(this));

        return rootView;
    }
}
