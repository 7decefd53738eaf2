/*
 * Plays one video passed in through intent extras, with a description and a cover image. The URL,
 * title, detail text and comma-separated image list come from the list screen, and playback starts
 * at once when a URL is present. Back presses go to the Jzvd player first, and every player is
 * released when the screen pauses.
 */
package app.garberen.qd.com.newindustry.Property;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Kopu_Video extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.jz_video)
    JzvdStd jzVideo;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.text)
    TextView text;

    /**
     * 执行 Activity 第一个操作
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kopu__video);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.defaultColor), true);

        String videoURL = getIntent().getStringExtra("videoURL");
        String videoTitle = getIntent().getStringExtra("videoTitle");
        String videoDetail = getIntent().getStringExtra("videoDetail");
        String imageView = getIntent().getStringExtra("imageView");

        // Only the second URL in the comma list is loaded; a list with fewer than two entries
        // leaves img unset.
        if (imageView != null && !"".equals(imageView)) {
            List<String> ims = new ArrayList<>(Arrays.asList(imageView.split(",")));
            if (ims.size() > 1) {
                //获取第二张图片
                Glide.with(getApplicationContext()).load(ims.get(1)).error(R.mipmap.no_message).into(img);
            }
        }
        text.setText(videoDetail);
        // A null or empty URL shows an error toast and skips player setup.
        if (videoURL == null || "".equals(videoURL)) {
            ToastUtil.show(getApplicationContext(), "视频加载出错");
        } else {
            jzVideo.setUp(videoURL, videoTitle);
            /*直接开始播放视频*/
            jzVideo.startVideo();
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the press, for example to leave
        // fullscreen, and in that case the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player so that playback stops when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }
}
