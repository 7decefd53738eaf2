/*
 * Fills the team page of a project's detail screen from the order detail bean held by the hosting
 * ProJectDetailActivity. onCreateView binds the views, sets the team text and turns the
 * '&'-separated team image names into one PhotoView each. These are appended to ll_group, and the
 * static image is hidden. onDestroyView releases the ButterKnife bindings.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.ProJectDetailActivity;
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

public class ProJ_2page extends Fragment {


    Unbinder unbinder;
    @BindView(R.id.Case_details)
    TextView CaseDetails;
    @BindView(R.id.bitmap)
    ImageView bitmap;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_pro_j_2page, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The host must be ProJectDetailActivity or the cast throws; a null bean leaves the
        // inflated layout untouched.
        orderDetailBean orderDetailBean = ((ProJectDetailActivity) getActivity()).getDetailBean();
        if (orderDetailBean != null) {
            CaseDetails.setText(orderDetailBean.getData().getTeamDetail());
            // An empty name string skips the images entirely and keeps the static image shown.
            if (!"".equals(orderDetailBean.getData().getTeamImg())){
            // Java's split drops trailing empty pieces, so "a.jpg&b.jpg&" gives two names while
            // "&" gives none, which the size check below catches; a leading "&" still yields one
            // empty name.
            List<String> split = new ArrayList<String>(Arrays.asList(orderDetailBean.getData().getTeamImg().split("&")));
            if (split.size()>0){
                // The static image is hidden only when at least one name is left to load.
                bitmap.setVisibility(View.GONE);
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .imageScaleType(ImageScaleType.NONE)
                        .showImageOnLoading(R.mipmap.banner3)
                        .showImageOnFail(R.mipmap.banner3)
                        .cacheInMemory(true).cacheOnDisc(true)
                        .bitmapConfig(Bitmap.Config.RGB_565).build();
                for (int i = 0; i < split.size(); i++) {

                    // This local shadows the bound bitmap field; each name gets its own zoomable
                    // view, 24 px below the previous one.
                    PhotoView bitmap = new PhotoView(getActivity());

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 24, 0, 0);
                    bitmap.setLayoutParams(layoutParams);

                    // Each name is appended to the fixed upload path, e.g. "x.jpg" loads from
                    // .../Upload/Order/x.jpg.
                    String name = "http://webapi.example/Upload/Order/"+split.get(i);

                    // Loads asynchronously, shows banner3 while loading and on failure, and caches
                    // in memory and on disk.
                    ImageLoader.getInstance().displayImage(name, bitmap, options);
                    bitmap.setAdjustViewBounds(true);
                    llGroup.addView(bitmap);

                }
            }

        }}
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
