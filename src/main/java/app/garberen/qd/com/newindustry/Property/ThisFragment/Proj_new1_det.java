/*
 * Shows a project's details in four sections, each with a title, a text body and a column of
 * images. When the view is created it binds the layout fields, takes the detail bean from the
 * hosting activity and, if there is one, fills the texts and then the pictures. Each image string
 * holds '&'-separated file names. Each name is joined to a fixed server prefix and loaded
 * asynchronously into a new zoomable PhotoView, which is appended to that section's group. The
 * bindings are released in onDestroyView.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.Property.ProJectDetailActivity_new;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.orderDetailBean;
import app.garberen.qd.com.newindustry.moudle.IsEmpty;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.chrisbanes.photoview.PhotoView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Proj_new1_det extends Fragment {
    Unbinder unbinder;
    /**
     * Server prefix put in front of every file name taken from the image strings.
     */
    static String BASE_PATH="http://webapi.orderhost.example/Upload/Order/";
    @BindView(R.id.bitmap)
    ImageView bitmap;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.Case_details1)
    TextView CaseDetails1;
    @BindView(R.id.ll_group1)
    LinearLayout llGroup1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.Case_details2)
    TextView CaseDetails2;
    @BindView(R.id.ll_group2)
    LinearLayout llGroup2;
    @BindView(R.id.title3)
    TextView title3;
    @BindView(R.id.Case_details3)
    TextView CaseDetails3;
    @BindView(R.id.ll_group3)
    LinearLayout llGroup3;
    @BindView(R.id.title4)
    TextView title4;
    @BindView(R.id.Case_details4)
    TextView CaseDetails4;
    @BindView(R.id.ll_group4)
    LinearLayout llGroup4;
    /**
     * Shared by every instance and every image: no scaling at decode, a banner drawable while
     * loading and on failure, memory and disc caching, and RGB_565 at two bytes per pixel with no
     * alpha.
     */
    static DisplayImageOptions options = new DisplayImageOptions.Builder()
            .imageScaleType(ImageScaleType.NONE)
            .showImageOnLoading(R.mipmap.banner3)
            .showImageOnFail(R.mipmap.banner3)
            .cacheInMemory(true)
            .cacheOnDisc(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build();
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields so the fragment stops holding a destroyed view tree; the
        // unbinder throws IllegalStateException if unbind runs a second time.
        unbinder.unbind();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_proj_new1_det, container, false);
        unbinder=ButterKnife.bind(this, view);
        // The cast assumes ProJectDetailActivity_new is the host and throws ClassCastException
        // under any other activity. Binding must come first, because both setters below write into
        // the bound views.
        orderDetailBean    detailBean=((ProJectDetailActivity_new)getActivity()).getDetailBean();
        if (detailBean!=null) {
            setProjectText(detailBean);
            setProjectPics(detailBean);
        }
        return view;
    }

    private void setProjectPics(orderDetailBean detailBean) {
        // The placeholder is shown only when no image group has content
        if (!IsEmpty.emp(detailBean.getData().getProjectImg()) && !IsEmpty.emp(detailBean.getData().getTeamImg())
                && !IsEmpty.emp(detailBean.getData().getJshuImg()) && !IsEmpty.emp(detailBean.getData().getShicImg())){
            // The placeholder is made visible only when IsEmpty.emp returns false for all four
            // image strings; a single true result hides it.
            bitmap.setVisibility(View.VISIBLE);
        }else {
            bitmap.setVisibility(View.GONE);
        }
        if (IsEmpty.emp(detailBean.getData().getProjectImg())) {
            // split drops trailing empty pieces, so "a.jpg&b.jpg&" gives [a.jpg, b.jpg] and two
            // images. A leading '&' keeps an empty first name, which loads from the bare prefix.
            List<String> mlist=new ArrayList<>(Arrays.asList(detailBean.getData().getProjectImg().split("&")));
            if (mlist.size()>0)
                loopImage(mlist,1);
        }
        if (IsEmpty.emp(detailBean.getData().getTeamImg())) {
            List<String> mlist=new ArrayList<>(Arrays.asList(detailBean.getData().getTeamImg().split("&")));
            if (mlist.size()>0)
                loopImage(mlist,2);
        }
        if (IsEmpty.emp(detailBean.getData().getJshuImg())) {
            List<String> mlist=new ArrayList<>(Arrays.asList(detailBean.getData().getJshuImg().split("&")));
            if (mlist.size()>0)
                loopImage(mlist,3);
        }
        if (IsEmpty.emp(detailBean.getData().getShicImg())) {
            List<String> mlist=new ArrayList<>(Arrays.asList(detailBean.getData().getShicImg().split("&")));
            if (mlist.size()>0)
                loopImage(mlist,4);
        }
    }

    /**
     * Adds one PhotoView per name to group i, where 1 to 4 select llGroup1 to llGroup4. For any
     * other i, the views are created and loading starts, but nothing is attached. Views are
     * appended, so calling twice for one group shows every image twice.
     */
    private void loopImage(List<String> mlist, int i) {
        for (int j=0;j<mlist.size();j++){
            PhotoView imageView=new PhotoView(getActivity());
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0,24,0,0);
            imageView.setLayoutParams(layoutParams);
            ImageLoader.getInstance().displayImage(BASE_PATH + mlist.get(j), imageView, options);
            // With full width and WRAP_CONTENT height, adjusting the view bounds lets the height
            // follow the loaded bitmap's aspect ratio; the 24 margin above is in pixels, not dp.
            imageView.setAdjustViewBounds(true);
            switch (i){
                case 1:llGroup1.addView(imageView);break;
                case 2:llGroup2.addView(imageView);break;
                case 3:llGroup3.addView(imageView);break;
                case 4:llGroup4.addView(imageView);break;
            }
        }
    }

    /**
     * For each section, the body text is set when IsEmpty.emp returns true for its detail.
     * Otherwise both title and body are hidden, which leaves that section's image group in place.
     */
    private void setProjectText(orderDetailBean detailBean) {
        if (IsEmpty.emp(detailBean.getData().getProjectDetail())) {
            CaseDetails1.setText(detailBean.getData().getProjectDetail());
        }else {
            title1.setVisibility(View.GONE);
            CaseDetails1.setVisibility(View.GONE);
        }
        if (IsEmpty.emp(detailBean.getData().getTeamDetail())) {
            CaseDetails2.setText(detailBean.getData().getTeamDetail());
        }else {
            title2.setVisibility(View.GONE);
            CaseDetails2.setVisibility(View.GONE);
        }
        if (IsEmpty.emp(detailBean.getData().getJshuDetail())) {
            CaseDetails3.setText(detailBean.getData().getJshuDetail());
        }else {
            title3.setVisibility(View.GONE);
            CaseDetails3.setVisibility(View.GONE);
        }
        if (IsEmpty.emp(detailBean.getData().getShicDetail())) {
            CaseDetails4.setText(detailBean.getData().getShicDetail());
        }else {
            title4.setVisibility(View.GONE);
            CaseDetails4.setVisibility(View.GONE);
        }
    }
}
