/*
 * Only a flat grid of images with tap-to-choose is offered here; the library's picking screen also
 * offers folder switching, a preview and a camera entry.
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for lzy imagepicker's picking screen (not served by Maven Central): lists the images in
 * the device's picture folder (newest first) in a grid; taps choose up to the ImagePicker's limit
 * (images passed in EXTRAS_IMAGES start chosen); "完成" returns them as an ArrayList of ImageItem
 * under ImagePicker.EXTRA_RESULT_ITEMS with result code ImagePicker.RESULT_CODE_ITEMS.
 */
public class ImageGridActivity extends Activity {
    public static final String EXTRAS_IMAGES = "IMAGES";
    private final List<ImageItem> all = new ArrayList<>();
    private final ArrayList<ImageItem> chosen = new ArrayList<>();
    private Button done;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object preset = getIntent().getSerializableExtra(EXTRAS_IMAGES);
        if (preset instanceof List) {
            chosen.addAll((List<ImageItem>) preset);
        }
        // Only the public Pictures folder is walked here, with files kept by their name's
        // extension; the library's picker reads the device's media store instead, so its grid
        // lists images from every folder.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        all.sort((a, b) -> Long.compare(new File(b.path).lastModified(), new File(a.path).lastModified()));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.DKGRAY);
        TextView title = new TextView(this);
        title.setText("图片");
        title.setTextColor(Color.WHITE);
        title.setPadding(24, 0, 0, 0);
        done = new Button(this);
        done.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, chosen);
            setResult(ImagePicker.RESULT_CODE_ITEMS, data);
            finish();
        });
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(done);
        root.addView(bar);

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        final int cell = getResources().getDisplayMetrics().widthPixels / 3;
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return all.size();
            }

            @Override
            public ImageItem getItem(int position) {
                return all.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(ImageGridActivity.this);
                image.setLayoutParams(new AbsListView.LayoutParams(cell, cell));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                String path = getItem(position).path;
                if (ImagePicker.getInstance().getImageLoader() != null) {
                    ImagePicker.getInstance().getImageLoader().displayImage(ImageGridActivity.this, path, image, cell, cell);
                } else {
                    BitmapFactory.Options o = new BitmapFactory.Options();
                    o.inSampleSize = 4;
                    image.setImageBitmap(BitmapFactory.decodeFile(path, o));
                }
                image.setAlpha(chosen.contains(getItem(position)) ? 0.5f : 1f);
                return image;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            ImageItem item = all.get(position);
            if (chosen.contains(item)) {
                chosen.remove(item);
            } else if (chosen.size() >= ImagePicker.getInstance().getSelectLimit()) {
                Toast.makeText(this, "最多选择" + ImagePicker.getInstance().getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
            } else {
                chosen.add(item);
            }
            view.setAlpha(chosen.contains(item) ? 0.5f : 1f);
            updateDone();
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();
    }

    private void updateDone() {
        done.setText(String.format(Locale.CHINA, "完成(%d/%d)", chosen.size(), ImagePicker.getInstance().getSelectLimit()));
    }

    private void collect(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String name = f.getName().toLowerCase(Locale.ROOT);
            if (f.isDirectory()) {
                collect(f);
            } else if (name.matches(".*\\.(jpg|jpeg|png|gif|webp|bmp)")) {
                ImageItem item = new ImageItem();
                item.name = f.getName();
                item.path = f.getAbsolutePath();
                item.size = f.length();
                all.add(item);
            }
        }
    }
}
