/*
 * Immutable pairing of a folder with a mime-type string, both fixed at construction. Neither is
 * checked, so either may be null.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.model;

import java.io.File;

public class FolderInfo {
    private final File folder;
    private final String mimeType;

    public FolderInfo(File folder, String mimeType) {
        this.folder = folder;
        this.mimeType = mimeType;
    }

    public File getFolder() {
        return folder;
    }

    public String getMimeType() {
        return mimeType;
    }
}
