/*
 * A screen with a two-column grid of ReceptionBean.Data items, shown through GridLayoutAdapter,
 * and a filter panel. The screen icon shows or hides the panel, using flag to remember its state.
 * The four filter labels in innList behave like a single choice: ActiveView resets every label and
 * then highlights the tapped one. onCreate binds the views, sets up the grid, and fills innList
 * after the loading and listener hooks have been called. All clicks go through onViewClicked and
 * are dispatched by view id.
 */
package app.garberen.qd.com.newindustry.Property;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.ThisAdapter.GridLayoutAdapter;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.ReceptionBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class Innovate extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.stv)
    TextView stv;
    @BindView(R.id.seach)
    RelativeLayout seach;
    @BindView(R.id.screen)
    ImageView screen;
    @BindView(R.id.inn)
    LinearLayout inn;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list handed to GridLayoutAdapter when the adapter is created.
     */
    private List<ReceptionBean.Data> mObjList=new ArrayList<>();
    private  GridLayoutAdapter Radapter;

    //筛选条件显示标志位
    private int flag;
    @BindView(R.id.inn_text_1)
    TextView innText1;
    @BindView(R.id.inn_text_2)
    TextView innText2;
    @BindView(R.id.inn_text_3)
    TextView innText3;
    @BindView(R.id.inn_text_4)
    TextView innText4;

    /**
     * The four filter labels in layout order, so index i matches inn_text_(i+1). It is filled in
     * initialization.
     */
    private List<TextView> innList = new ArrayList<>();
    /**
     * The selected label uses this drawable as its background; the other labels get the plain
     * colors below.
     */
    private int mBgActive = R.drawable.frame_receipt_bg;
    private int mDefaultTextColor = Color.parseColor("#333333");
    private int mActiveTextColor = Color.parseColor("#4192F2");
    /**
     * An ARGB string with full alpha, used as the unselected background.
     */
    private int mBgDefaultColor = Color.parseColor("#FFF8F8F8");



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_innovate);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        // Two items per row.
        GridLayoutManager manager=new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        Radapter = new GridLayoutAdapter(mObjList);
        recyclerView.setAdapter(Radapter);
        getData(1);
        refreshAndLoadMore();
        forItemDetails();
        initialization();
    }

    /**
     * Must run before any label click reaches ActiveView, because ActiveView indexes into innList;
     * clicks can only arrive after onCreate, so they come after this.
     */
    private void initialization() {
        innList.add(innText1);
        innList.add(innText2);
        innList.add(innText3);
        innList.add(innText4);
    }

    @OnClick({R.id.back, R.id.seach, R.id.screen, R.id.inn_text_1, R.id.inn_text_2, R.id.inn_text_3, R.id.inn_text_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.screen:
                // Each tap flips the panel's visibility and the icon together, so flag always
                // mirrors what is on screen.
                if (flag == 0) {
                    inn.setVisibility(View.VISIBLE);
                    screen.setImageResource(R.mipmap.screen_true);
                    flag = 1;
                } else {
                    inn.setVisibility(View.GONE);
                    screen.setImageResource(R.mipmap.screen);
                    flag = 0;
                }
                break;
            case R.id.inn_text_1:
               // Labels 1 to 4 map to indexes 0 to 3 of innList.
               ActiveView(0);
                break;
            case R.id.inn_text_2:
               ActiveView(1);

                break;
            case R.id.inn_text_3:
               ActiveView(2);

                break;
            case R.id.inn_text_4:
              ActiveView(3);

                break;
        }
    }

    /**
     * Resets all four labels and then highlights index i, so exactly one label looks selected
     * afterwards. i must be between 0 and 3. For example, ActiveView(2) turns the third label blue
     * on the active drawable.
     */
    private void ActiveView(int i) {
        for (TextView textView : innList) {
            textView.setTextColor(mDefaultTextColor);
            // setBackgroundColor replaces any drawable a label got earlier as the active one.
            textView.setBackgroundColor(mBgDefaultColor);
        }
        innList.get(i).setTextColor(mActiveTextColor);
        innList.get(i).setBackgroundResource(mBgActive);
    }

    private void forItemDetails() {
    }

    private void getData(int L) {
    }

    private void refreshAndLoadMore() {
    }
}
