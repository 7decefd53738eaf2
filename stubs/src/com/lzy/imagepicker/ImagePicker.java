package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;

/**
 * Stand-in for lzy imagepicker's shared settings (not served by Maven Central): the app's image
 * loader, how many images may be picked, and the names under which ImageGridActivity returns them.
 */
public class ImagePicker {
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    private static final ImagePicker INSTANCE = new ImagePicker();
    private ImageLoader imageLoader;
    private int selectLimit = 9;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int limit) {
        selectLimit = limit;
    }
}
