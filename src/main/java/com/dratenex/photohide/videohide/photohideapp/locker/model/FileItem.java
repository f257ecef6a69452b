/*
 * Mutable pair of a file and a selection flag, forming one selectable entry. A new item has a null
 * file and is unselected until the setters run.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.model;

import java.io.File;

public class FileItem {
    private File file;
    private boolean selected;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
