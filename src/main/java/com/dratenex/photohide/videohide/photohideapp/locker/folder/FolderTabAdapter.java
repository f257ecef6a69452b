package com.dratenex.photohide.videohide.photohideapp.locker.folder;

import com.dratenex.photohide.videohide.photohideapp.locker.d.I;
import com.dratenex.photohide.videohide.photohideapp.locker.pa.C;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab adapter that holds titles and entries in two parallel lists.
 */
public class FolderTabAdapter extends C {

    public final List<com.dratenex.photohide.videohide.photohideapp.locker.pa.h> fragments = new ArrayList<>();
    /**
     * addFragment appends to both lists together, so titles and fragments keep matching indexes.
     */
    public final List<String> titles = new ArrayList<>();

    public FolderTabAdapter(com.dratenex.photohide.videohide.photohideapp.locker.pa.o manager) {
        super(manager);
    }

    @Override
    public int a() {
        // The count comes from fragments, so each entry needs a title at the same index.
        return fragments.size();
    }

    @Override
    @I
    public CharSequence a(int position) {
        return titles.get(position);
    }

    public void addFragment(String title, com.dratenex.photohide.videohide.photohideapp.locker.pa.h fragment) {
        titles.add(title);
        fragments.add(fragment);
    }

    @Override
    public com.dratenex.photohide.videohide.photohideapp.locker.pa.h c(int position) {
        return fragments.get(position);
    }
}
