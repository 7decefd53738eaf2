/*
 * Shows one section of a project's details as a text body followed by a vertical list of zoomable
 * images. onCreateView takes the detail bean from the host activity's "data" intent extra, or from
 * the host's getDetailBean() if that extra is absent. It sets the team detail text, splits the
 * team image field on "&" and appends one PhotoView per name to llGroup, each loaded
 * asynchronously by ImageLoader. onDestroyView releases the ButterKnife bindings made in
 * onCreateView.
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

public class ProJdetail_2page extends Fragment {
    /**
     * Set by ButterKnife.bind in onCreateView; unbind() in onDestroyView nulls every bound field,
     * so those views are only usable between the two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.Case_details)
    TextView CaseDetails;
    @BindView(R.id.bitmap)   //显示一张图
    ImageView bitmap;
    @BindView(R.id.concat)//显示多张图
    ImageView concat;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_pro_jdetail_2page, container, false);
        // Binding must come before any @BindView field is used below; until then those fields are
        // null.
        unbinder = ButterKnife.bind(this, view);
        Intent intent = getActivity().getIntent();
        // 获取Intent对象中的值
        orderDetailBean myCSdatabean=(orderDetailBean) intent.getSerializableExtra("data");
        // When the launching intent carries no serialized bean, the host activity's copy is used
        // instead; the cast throws ClassCastException unless the host is
        // ProJectDetailActivity_new.
        if (myCSdatabean==null){
            ProJectDetailActivity_new Activity=(ProJectDetailActivity_new) getActivity();
            myCSdatabean=Activity.getDetailBean();
        }


        // If neither source yields a bean, the layout stays exactly as inflated.
        if (myCSdatabean!=null){
            CaseDetails.setText(myCSdatabean.getData().getTeamDetail());//经营团队
            if (!"".equals(myCSdatabean.getData().getTeamImg())){
                // For example, "a.jpg&b.png" splits into ["a.jpg", "b.png"], and the loop below
                // adds two PhotoViews in that order.
                String[] s = myCSdatabean.getData().getTeamImg().split("&");
                List<String> rs = new ArrayList<>(Arrays.asList(s));
                if (rs.size()>0){
                    // Multi-image mode: the concat view is shown and the single bitmap view is
                    // hidden.
                    concat.setVisibility(View.VISIBLE);
                    bitmap.setVisibility(View.GONE);
                    // One options object is shared by every image: banner3 is shown while loading
                    // and on failure, no scaling is applied, results are cached in memory and on
                    // disk, and RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4.
                    DisplayImageOptions options = new DisplayImageOptions.Builder()
                            .imageScaleType( ImageScaleType.NONE)
                            .showImageOnLoading( R.mipmap.banner3)
                            .showImageOnFail( R.mipmap.banner3 )
                            .cacheInMemory(true)
                            .cacheOnDisc(true)
                            .bitmapConfig(Bitmap.Config.RGB_565)
                            .build();
                    for (int i = 0; i < rs.size(); i++) {

                        PhotoView view2 = new PhotoView(getActivity());
                        // MATCH_PARENT width and WRAP_CONTENT height; with
                        // adjustViewBounds each image fills the width and keeps its aspect ratio.
                        view2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        // Each file name is appended to the upload base path; loading is
                        // asynchronous, so the view shows the placeholder until the image arrives.
                        ImageLoader.getInstance().displayImage("http://webapi.industry-app.example/Upload/Order/"+rs.get(i),view2,options);
                        view2.setAdjustViewBounds(true);
                        // Views are appended in split order, so images appear in the same order as
                        // the names in the field.
                        llGroup.addView(view2);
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
        // After this the fields bound above are null, so no code may touch them once the view is
        // destroyed.
        unbinder.unbind();
    }
}
