/*
 * A test screen that binds its views with ButterKnife and shows 20 placeholder rows under two
 * header views in a ListView. A bar (invis) appears once the first header scrolls out of view. A
 * video player is set up here, all players are released on pause, and back presses go to the
 * player first.
 */
package app.garberen.qd.com.newindustry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

public class Test3Activity extends AppCompatActivity {

    @BindView(R.id.jz_video)
    JzvdStd jzVideo;
    @BindView(R.id.testcity)
    LinearLayout testcity;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.invis)
    LinearLayout invis;
    @BindView(R.id.cityname)
    TextView cityname;
    private String[] strs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_test3);
        ButterKnife.bind(this);

        HideListHead();
        Mvplay();
    }

    private void HideListHead() {
        // Rows read "data-----0" through "data-----19".
        strs = new String[20];
        for (int i = 0; i < 20; i++) {
            strs[i] = "data-----" + i;
        }
        View viewById = View.inflate(this, R.layout.lately_item, null);
        lv.addHeaderView(viewById);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_title, null);
        lv.addHeaderView(linearLayout);
        // This is the testcity view inside the inflated header, not the bound testcity field, and
        // it has its own toast.
        LinearLayout testcity1 = (LinearLayout) linearLayout.findViewById(R.id.testcity);
        testcity1.setOnClickListener(v -> {
            Toast.makeText(getApplicationContext(), "22222222222", Toast.LENGTH_LONG).show();
        });
        lv.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, strs));
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // firstVisibleItem counts the header views, so a value of 1 or more means the
                // first header has scrolled off.
                if (firstVisibleItem >= 1) {
                    invis.setVisibility(View.VISIBLE);
                } else {
                    invis.setVisibility(View.GONE);
                }
            }
        });
    }


    private void Mvplay() {
        // Only sets the source and title; playback is not started here.
        jzVideo.setUp("http://jzvd.nathen.cn/c6e3dc12a1154626b3476d9bf3bd7266/6b56c5f0dc31428083757a45764763b0-5287d2089db37e62345123a1be272f8b.mp4"
                , "kopuTest");
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops every player when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // The press is consumed when the player handles it itself, and the activity then stays
        // open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    /**
     * Bound to the testcity view in the activity layout.
     */
    @OnClick(R.id.testcity)
    public void onViewClicked() {
        Toast.makeText(getApplicationContext(), "111111111111", Toast.LENGTH_LONG).show();
    }
}
