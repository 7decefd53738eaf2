/*
 * Shows the project text and images of an order. The order comes from the host activity's intent,
 * or from the host itself when the intent has none. The image field is a list of file names joined
 * by &. Each name becomes a zoomable PhotoView that is appended to llGroup and loaded
 * asynchronously by Universal Image Loader, and the concat image is shown while the bitmap image
 * is hidden. When the field is empty, only concat is hidden.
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

public class ProJdetail_1page extends Fragment {
    @BindView(R.id.Case_details)
    TextView CaseDetails;
    @BindView(R.id.bitmap)
    ImageView bitmap;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.concat)
    ImageView concat;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pro_jdetail_1page, container, false);
        unbinder = ButterKnife.bind(this, view);
        orderDetailBean mdata = (orderDetailBean) getActivity().getIntent().getSerializableExtra("data");
        if (mdata == null) {
            // Falls back to the host's getDetailBean(); the cast requires the host to be
            // ProJectDetailActivity_new.
            ProJectDetailActivity_new projectDetailActivity = (ProJectDetailActivity_new) getActivity();
            mdata = projectDetailActivity.getDetailBean();
        }
        // If no order is found either way, the views keep their layout defaults.
        if (mdata != null) {
            CaseDetails.setText(mdata.getData().getProjectDetail());
            if (!"".equals(mdata.getData().getProjectImg())) {
                // Example: a field of a.jpg&b.jpg yields two names, and so two PhotoViews in that
                // order.
                List<String> list = new ArrayList<>(Arrays.asList(mdata.getData().getProjectImg().split("&")));
                if (list.size() > 0) {
                    concat.setVisibility(View.VISIBLE);
                    bitmap.setVisibility(View.GONE);
                    // Images are shown unscaled, with banner3 as the placeholder while loading and
                    // after a failure, cached in memory and on disk, and decoded as RGB_565, which
                    // takes two bytes per pixel.
                    DisplayImageOptions options = new DisplayImageOptions.Builder()
                            .imageScaleType(ImageScaleType.NONE)
                            .showImageOnLoading(R.mipmap.banner3)
                            .showImageOnFail(R.mipmap.banner3)
                            .cacheInMemory(true)
                            .cacheOnDisc(true)
                            .bitmapConfig(Bitmap.Config.RGB_565)
                            .build();

                    for (int i = 0; i < list.size(); i++) {
                        PhotoView photoView = new PhotoView(getActivity());
                        // Full width with a wrap-content height, together with setAdjustViewBounds
                        // below, lets each image take the height that matches its aspect ratio.
                        photoView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        // Each name is appended to a fixed base path. Universal Image Loader
                        // requires ImageLoader to be initialised with a configuration before
                        // displayImage is called.
                        ImageLoader.getInstance().displayImage("http://webapi.orders-files.example/Upload/Order/" + list.get(i), photoView, options);
                        photoView.setAdjustViewBounds(true);
                        llGroup.addView(photoView);
                    }
                } else {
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
        unbinder.unbind();
    }
}
