/*
 * Shows the image named by the img extra through the shared ImageLoader instance and closes the
 * screen when that image is tapped.
 */
package app.garberen.qd.com.newindustry;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.garberen.qd.com.newindustry.moudle.BaseActivity;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ShowPicture extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_picture);
        // The showImg view must exist in activity_show_picture.
        ImageView imageView = (ImageView) findViewById(R.id.showImg);
        Intent intent = getIntent();
        String img = intent.getStringExtra("img");
        ImageLoader.getInstance().displayImage(img,imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
