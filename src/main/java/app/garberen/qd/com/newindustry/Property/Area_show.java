/*
 * Shows a detail page with one of two banner images chosen by the "show" extra: "5" picks the
 * second banner, and any other value, including "4" or a missing extra, picks the first.
 */
package app.garberen.qd.com.newindustry.Property;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;

/**
 * 工作台轮播图详情：show为"4"显示第一张轮播图，"5"显示第二张
 */
public class Area_show extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_show);
        ((TextView) findViewById(R.id.title)).setText("详情");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ImageView image = (ImageView) findViewById(R.id.image);
        // Comparing from the literal side means a missing extra cannot throw here.
        if ("5".equals(getIntent().getStringExtra("show"))) {
            image.setImageResource(R.mipmap.area_person_banner2);
        } else {
            image.setImageResource(R.mipmap.area_person_banner1);
        }
    }
}
