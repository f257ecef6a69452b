/*
 * Hosts the two intro pages in a ViewPager, a SecurityPromptFragment followed by a
 * SecurityQuestionFragment, each given this activity. Both page titles are empty, and
 * IntroPageChangeListener receives the two indicator views to update as the user swipes between
 * pages.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.dratenex.photohide.videohide.photohideapp.locker.R;
import com.dratenex.photohide.videohide.photohideapp.locker.folder.FolderTabAdapter;
import com.dratenex.photohide.videohide.photohideapp.locker.fragment.SecurityPromptFragment;
import com.dratenex.photohide.videohide.photohideapp.locker.fragment.SecurityQuestionFragment;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.IntroPageChangeListener;

/** Shown after unlock until the security question is set: two pages that lead to it. */
public class TimerVaultIntroActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        FolderTabAdapter adapter = new FolderTabAdapter(getSupportFragmentManager());
        // Pages appear in the order they are added, so the prompt always comes before the
        // question.
        adapter.addFragment("", new SecurityPromptFragment(this));
        adapter.addFragment("", new SecurityQuestionFragment(this));
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new IntroPageChangeListener(this, findViewById(R.id.indicator1), findViewById(R.id.indicator2)));
    }
}
