package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * Stand-in for lzy imagepicker's image entry (not served by Maven Central): one picked image file.
 */
public class ImageItem implements Serializable {
    public String name;
    public String path;
    public long size;

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageItem && path != null && path.equals(((ImageItem) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
