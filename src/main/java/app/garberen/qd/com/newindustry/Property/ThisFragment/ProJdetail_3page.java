/*
 * Shows the intellectual-property section of a project as a text body followed by a vertical list
 * of zoomable images. onCreateView takes the detail bean from the host's "data" intent extra, or
 * from ProJectDetailActivity_new.getDetailBean() when that extra is missing. It then sets the text
 * from getJshuDetail and splits getJshuImg on "&". Each resulting name becomes a PhotoView
 * appended to llGroup and loaded asynchronously through ImageLoader. onDestroyView undoes the
 * ButterKnife binding.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.content.Intent;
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

public class ProJdetail_3page extends Fragment {
    /**
     * Returned by ButterKnife.bind; the bound view fields are valid only until unbind() runs in
     * onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.Case_details)
    TextView CaseDetails;
    @BindView(R.id.bitmap)//单张图
    ImageView bitmap;
    @BindView(R.id.concat)//多张图
    ImageView concat;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_pro_jdetail_3page, container, false);
        // Must run before the bound fields are used below, since they stay null until then.
        unbinder = ButterKnife.bind(this, view);
        Intent intent = getActivity().getIntent();
        // 获取Intent对象中的值
        orderDetailBean myCSdatabean=(orderDetailBean) intent.getSerializableExtra("data");
        // Falls back to the host's bean when the intent has none; the cast requires the host to be
        // ProJectDetailActivity_new, otherwise it throws ClassCastException.
        if (myCSdatabean==null){
            ProJectDetailActivity_new Activity=(ProJectDetailActivity_new) getActivity();
            myCSdatabean=Activity.getDetailBean();
        }
        // With no bean from either source, the inflated layout is returned unchanged.
        if (myCSdatabean!=null){
            CaseDetails.setText(myCSdatabean.getData().getJshuDetail());//知识产权

            if (!"".equals(myCSdatabean.getData().getJshuImg())){
                // For example, "x.jpg&y.jpg&z.jpg" splits into three names, which produce three
                // PhotoViews stacked in that order.
                String[] s = myCSdatabean.getData().getJshuImg().split("&");
                List<String> rs = new ArrayList<>(Arrays.asList(s));
                if (rs.size()>0){
                    // Switches to multi-image mode: concat becomes visible and the single bitmap
                    // view is removed from layout.
                    concat.setVisibility(View.VISIBLE);
                    bitmap.setVisibility(View.GONE);
                    // These options are built once and reused for every image: the banner3
                    // placeholder is shown on loading and on failure, images are cached in memory
                    // and on disk, no scaling is applied, and the RGB_565 format takes half the
                    // bytes per pixel of ARGB_8888.
                    DisplayImageOptions options = new DisplayImageOptions.Builder()
                            .imageScaleType( ImageScaleType.NONE)
                            .showImageOnLoading( R.mipmap.banner3)
                            .showImageOnFail( R.mipmap.banner3 )
                            .cacheInMemory(true)
                            .cacheOnDisc(true)
                            .bitmapConfig(Bitmap.Config.RGB_565)
                            .build();
                    for (int i = 0; i < rs.size(); i++) {
                        PhotoView image = new PhotoView(getActivity());
                        // MATCH_PARENT width and WRAP_CONTENT height, so each image
                        // spans the width at its own aspect ratio.
                        image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        // The URL is the fixed upload base plus the file name; the image arrives
                        // asynchronously, so the placeholder shows first.
                        ImageLoader.getInstance().displayImage("http://webapi.industry-app.example/Upload/Order/"+rs.get(i),image,options);
                        image.setAdjustViewBounds(true);
                        // Views are appended in index order, which keeps the on-screen order the
                        // same as in the image field.
                        llGroup.addView(image);
                    }
                }else {
                    concat.setVisibility(View.GONE);
                }
            }else {
                concat.setVisibility(View.GONE);
            }
        }

        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, so nothing may use them after the view is destroyed.
        unbinder.unbind();
    }
}
