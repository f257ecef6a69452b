/*
 * Supplies a pager with fragments and tab titles, registered in pairs through addFragment.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.folder;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FolderTabAdapter extends FragmentPagerAdapter {

    public final List<androidx.fragment.app.Fragment> fragments = new ArrayList<>();
    /**
     * Kept in step with fragments: addFragment appends to both lists, so title i labels fragment
     * i.
     */
    public final List<String> titles = new ArrayList<>();

    public FolderTabAdapter(androidx.fragment.app.FragmentManager manager) {
        super(manager);
    }

    @Override
    public int getCount() {
        // The page count comes from fragments, and getPageTitle indexes titles with the same
        // position.
        return fragments.size();
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public void addFragment(String title, androidx.fragment.app.Fragment fragment) {
        titles.add(title);
        fragments.add(fragment);
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        return fragments.get(position);
    }
}
