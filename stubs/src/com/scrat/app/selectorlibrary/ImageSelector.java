package com.scrat.app.selectorlibrary;

import android.app.Activity;
import android.content.Intent;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for scrat's ImageSelector (not served by Maven Central): opens the picture-folder
 * picking screen (the lzy imagepicker stand-in) for up to maxCount images and reads the chosen
 * files' paths from its result.
 */
public class ImageSelector {
    public static void show(Activity activity, int requestCode, int maxCount) {
        ImagePicker.getInstance().setSelectLimit(maxCount);
        activity.startActivityForResult(new Intent(activity, ImageGridActivity.class), requestCode);
    }

    @SuppressWarnings("unchecked")
    public static List<String> getImagePaths(Intent data) {
        List<String> paths = new ArrayList<>();
        Object items = data == null ? null : data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        if (items instanceof List) {
            for (ImageItem item : (List<ImageItem>) items) {
                paths.add(item.path);
            }
        }
        return paths;
    }
}
