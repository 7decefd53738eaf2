/*
 * Shows the images whose URIs arrive in the launching intent under "PICS", one full-width
 * ImageView per entry inside the llGroup1 container. Each view is loaded asynchronously through
 * the ImageLoader singleton, using display options built once in a static block and shared by
 * every instance. Tapping back closes the screen.
 */
package app.garberen.qd.com.newindustry.Property;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.moudle.BaseAppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class ScardPicsList extends BaseAppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.ll_group1)
    LinearLayout llGroup1;
    static DisplayImageOptions options;

    //ImageLoader初始化配置
    static {
        // Images are not rescaled, and a placeholder shows while loading and on failure. RGB_565
        // stores 2 bytes per pixel, half of ARGB_8888.
        options= new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.NONE)
                .showImageOnLoading(R.mipmap.no_message)
                .showImageOnFail(R.mipmap.no_message)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scard_pics_list);
        // Binding must follow setContentView so that the bound views exist in the inflated layout.
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.defaultColor),true);
        // Callers must put a List<String> under "PICS"; the cast is unchecked.
        List<String> scardPics=(List<String>)getIntent().getSerializableExtra("PICS");
        // One view per PICS entry; an empty list adds no views.
        for(int i=0;i<scardPics.size();i++)
        {
            ImageView v=new ImageView(getApplicationContext());
            // With adjusted bounds, height follows the image's aspect ratio.
            LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0,0,0,0);
            v.setLayoutParams(lp);
            // Returns immediately; the placeholder stays until the download or cache lookup
            // completes.
            ImageLoader.getInstance().displayImage(scardPics.get(i),v,options);
            v.setAdjustViewBounds(true);
            llGroup1.addView(v);
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Closing the activity returns to the previous screen.
        finish();
    }
}
