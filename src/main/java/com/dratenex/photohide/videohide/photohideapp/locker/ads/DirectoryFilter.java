/*
 * Filename filter passed to File.list that keeps only entries that are directories, so
 * FileLister.listDirectories never sees plain files.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.ads;

import java.io.File;
import java.io.FilenameFilter;

public class DirectoryFilter implements FilenameFilter {

    public final FileLister owner;

    public DirectoryFilter(FileLister owner) {
        this.owner = owner;
    }

    @Override
    public boolean accept(File dir, String filename)
    {
        File sel = new File(dir, filename);
        if(!sel.isDirectory())
            return false;
        return true;
    }
}
