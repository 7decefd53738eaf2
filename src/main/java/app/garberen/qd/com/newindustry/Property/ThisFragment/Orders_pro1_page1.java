/*
 * Shows the details of one order that arrives as the serializable "data" extra of the hosting
 * activity's intent. It shows an image banner, the title, the view count, the district, two
 * optional text fields and a colored review-status badge. Below them a tab strip over a
 * CustomViewPager switches between two child pages, ProNew_1page and ProNew_2page. setView runs
 * after the pager is set up and reads the intent directly, so the fragment must be attached to an
 * activity when its view is created.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.Fragment.AppFragmentPageAdapter;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Tools.CustomViewPager;
import app.garberen.qd.com.newindustry.bean.orderDetailBean;
import app.garberen.qd.com.newindustry.moudle.GlideImageBanner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Orders_pro1_page1 extends Fragment implements OnBannerListener {

    @BindView(R.id.vp_container)
    CustomViewPager mcContainer;
    @BindView(R.id.tab_collect)
    TabLayout tabCollect;
    @BindView(R.id.banner)
    Banner banner;
    Unbinder unbinder;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ListCount)
    TextView ListCount;
    @BindView(R.id.areaText)
    TextView areaText;
    @BindView(R.id.rongzi)
    TextView rongzi;
    @BindView(R.id.luodi)
    TextView luodi;
    @BindView(R.id.Tips)
    TextView Tips;
    /**
     * Filled in setView from the activity's intent; when no record was passed it stays null and
     * every view keeps its layout default.
     */
    private orderDetailBean detailBean;
    @BindView(R.id.Ispass)
    TextView Ispass;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orders_pro1_page1, container, false);
        unbinder = ButterKnife.bind(this, view);
        initivew();
        return view;
    }

    private void initivew() {
        // Titles are matched to fragments by position, so the first title labels ProNew_1page and
        // the second ProNew_2page.
        ProNew_1page WorkYard1 = new ProNew_1page();
        ProNew_2page WorkYard2 = new ProNew_2page();
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(WorkYard1);
        fragmentList.add(WorkYard2);

        List<String> titles = new ArrayList<>();
        titles.add("项目简介");
        titles.add("会员BP预览");
        // getChildFragmentManager makes the two pages children of this fragment rather than of the
        // activity.
        AppFragmentPageAdapter adapter = new AppFragmentPageAdapter(getChildFragmentManager(), fragmentList, titles);

        mcContainer.setAdapter(adapter);
        mcContainer.setNoScroll(true);
        tabCollect.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager builds one tab per adapter page, labeled with the titles above.
        tabCollect.setupWithViewPager(mcContainer);
        setView();
    }

    private void setView() {
        detailBean = (orderDetailBean) getActivity().getIntent().getSerializableExtra("data");
        if(detailBean!=null){
            // Other1 holds image names joined by "&"; each becomes a full banner address, so
            // "a.jpg&b.jpg" gives two banner images.
            List<String> imageNames = new ArrayList<>(Arrays.asList(detailBean.getData().getOther1().split("&")));
            List<String> bannerList = new ArrayList<>();
            for (int i = 0; i < imageNames.size(); i++) {
                bannerList.add("http://webapi.provider.example/Upload/Order/" + imageNames.get(i));
            }
            // The loader, images and listener must be set before start(), which begins showing the
            // banner.
            banner.setImageLoader(new GlideImageBanner());
            banner.setImages(bannerList);
            banner.setOnBannerListener(this);
            banner.start();
            title.setText(detailBean.getData().getTitle());
            // Only the second related entry is shown, so at least two must exist.
            if(detailBean.getRelatedList().size()>1) {
                Tips.setText(detailBean.getRelatedList().get(1).getName());
            }
            ListCount.setText("浏览量 :"+detailBean.getData().getHitsCount());
            areaText.setText(detailBean.getData().getQu());
            if(detailBean.getData().getFinancialterms()!=null){
                rongzi.setText(detailBean.getData().getFinancialterms());
            }
            if(detailBean.getData().getGroundcondition()!=null){
                luodi.setText(detailBean.getData().getGroundcondition());
            }
            // Status 1, 2 and 3 each set a background, label and text color; any other value
            // leaves the badge as the layout defines it.
            switch (detailBean.getData().getIsPass()) {
                case 1:
                    Ispass.setBackgroundResource(R.drawable.cash_bg1);
                    Ispass.setText("待审核");
                    Ispass.setTextColor(Color.parseColor("#F88E40"));
                    break;
                case 2:
                    Ispass.setBackgroundResource(R.drawable.cash_bg3);
                    Ispass.setText("已通过");
                    Ispass.setTextColor(Color.parseColor("#4192F2"));
                    break;
                case 3:
                    Ispass.setBackgroundResource(R.drawable.cash_bg2);
                    Ispass.setText("未通过");
                    Ispass.setTextColor(Color.parseColor("#E8364F"));
                    break;
            }

        }




    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Banner clicks are received but do nothing.
     */
    @Override
    public void OnBannerClick(int position) {

    }
}
