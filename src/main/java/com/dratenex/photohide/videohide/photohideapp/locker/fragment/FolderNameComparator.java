/*
 * Orders folders by name ignoring case, so LoadFoldersTask lists "documents" before "Pictures",
 * although uppercase letters would normally sort first.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.fragment;

import com.dratenex.photohide.videohide.photohideapp.locker.model.FolderInfo;

import java.util.Comparator;

public class FolderNameComparator implements Comparator<FolderInfo> {

    public final FolderListFragment.LoadFoldersTask owner;

    public FolderNameComparator(FolderListFragment.LoadFoldersTask owner) {
        this.owner = owner;
    }

    @Override
    public int compare(FolderInfo first, FolderInfo second) {
        // Names that are equal after lowercasing compare as 0.
        return first.getFolder().getName().toLowerCase().compareTo(second.getFolder().getName().toLowerCase());
    }
}
