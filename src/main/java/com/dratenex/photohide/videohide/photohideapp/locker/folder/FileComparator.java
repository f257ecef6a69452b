package com.dratenex.photohide.videohide.photohideapp.locker.folder;

import java.io.File;
import java.util.Comparator;

public class FileComparator implements Comparator<File> {

    public final FolderAdapter adapter;

    public FileComparator(FolderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(File first, File second) {
        return first.getName().toLowerCase().compareTo(second.getName().toLowerCase());
    }
}
