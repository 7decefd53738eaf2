/*
 * Shows the park detail record held by the host activity: three text fields go into three
 * TextViews, and three comma-separated image URL lists each fill their own LinearLayout with one
 * ImageView per URL. onAttach copies the record from the host, which must be a Region_detail, and
 * this happens before onCreateView binds the views and calls initview. So the record is read
 * before the views are filled. loopList builds all three image groups, and onDestroyView releases
 * the bindings made in onCreateView.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.Property.Region_detail;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 园区详情的第一个fragment 界面
 */
public class AreaFragment1 extends Fragment {

    @BindView(R.id.details1)
    TextView details1;
    @BindView(R.id.ll_group1)
    LinearLayout llGroup1;
    @BindView(R.id.details2)
    TextView details2;
    @BindView(R.id.ll_group2)
    LinearLayout llGroup2;
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView unbinds it, and a second
     * unbind would throw.
     */
    Unbinder unbinder;
    @BindView(R.id.details3)
    TextView details3;
    @BindView(R.id.ll_group3)
    LinearLayout llGroup3;
    /**
     * Record copied from the host activity in onAttach; initview reads its three text fields and
     * three image URL strings.
     */
    private PK_Bean.Data mData;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_area_fragment1, container, false);

        unbinder = ButterKnife.bind(this, view);

        initview();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any activity other
        // than Region_detail.
        mData = ((Region_detail) context).getmData();
    }

    /**
     * A null text leaves that TextView with its layout text. Each image field is a comma-separated
     * URL list, and a null or empty string skips its group. For example, "a,b" adds two
     * images; "a,b," also adds two, because split drops trailing empty entries.
     */
    private void initview() {
        if(mData.getAREAINTRODUCE()!=null){
            details1.setText(mData.getAREAINTRODUCE());
        }
        if(mData.getAREAENVIRONMENT()!=null){
            details2.setText(mData.getAREAENVIRONMENT());
        }
        if(mData.getAREADDESS()!=null){
            details3.setText(mData.getAREADDESS());
        }
        if(mData.getImageUrlList1() != null && !"".equals(mData.getImageUrlList1())){
            String url = mData.getImageUrlList1();
            List<String>mlist1 = new ArrayList<>(Arrays.asList(url.split(",")));
            loopList(mlist1,1);
        }
        if(mData.getImageUrlList2() != null && !"".equals(mData.getImageUrlList2())){
            String url = mData.getImageUrlList2();
            List<String>mlist2 = new ArrayList<>(Arrays.asList(url.split(",")));
            loopList(mlist2,2);
        }
        if(mData.getImageUrlList3() != null && !"".equals(mData.getImageUrlList3())){
            String url = mData.getImageUrlList3();
            List<String>mlist3 = new ArrayList<>(Arrays.asList(url.split(",")));
            loopList(mlist3,3);
        }

    }

    /**
     * Adds one full-width ImageView per URL to the group chosen by j: 1 and 2 pick the first two
     * groups, and any other value picks the third. ImageLoader fills each view, and
     * adjustViewBounds with a wrap-content height lets the height follow the image's aspect ratio.
     */
    private void loopList(List<String> mlist,int j) {
        for (int i = 0; i<mlist.size();i++){
            ImageView imageView = new ImageView(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout
                    .LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                    .LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(layoutParams);
            ImageLoader.getInstance().displayImage(mlist.get(i), imageView);
            imageView.setAdjustViewBounds(true);
            if(j == 1) {
                llGroup1.addView(imageView);
            }else if(j == 2){
                llGroup2.addView(imageView);
            }else {
                llGroup3.addView(imageView);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
