/*
 * Builds the page that shows a project's four text sections and four picture groups from one
 * orderDetailBean. onCreateView inflates the layout and binds the views. It then takes the bean
 * from the activity intent's "data" extra or, failing that, from the host ProJectDetailActivity.
 * setProjectText shows or hides each title and text pair. setProjectPics splits each image string
 * on "&" and hands the parts to loopImage, which builds one zoomable PhotoView per name and
 * appends it to the group chosen by its number. The bound views are only usable between
 * onCreateView and onDestroyView, where the Unbinder clears them.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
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

/*
* 项目说明
* */

public class ProNew_1page extends Fragment{
    /**
     * Each section n (1 to 4) uses title n and Case_details n in setProjectText, and ll_group n in
     * loopImage, where n is the group argument.
     */
    @BindView(R.id.Case_details1)
    TextView CaseDetails1;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.ll_group1)
    LinearLayout llGroup1;
    @BindView(R.id.Case_details2)
    TextView CaseDetails2;
    @BindView(R.id.ll_group2)
    LinearLayout llGroup2;
    @BindView(R.id.Case_details3)
    TextView CaseDetails3;
    @BindView(R.id.ll_group3)
    LinearLayout llGroup3;
    @BindView(R.id.Case_details4)
    TextView CaseDetails4;
    @BindView(R.id.ll_group4)
    LinearLayout llGroup4;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.title3)
    TextView title3;
    @BindView(R.id.title4)
    TextView title4;
    /**
     * Only its visibility is set here, from the four image strings; nothing in this class loads a
     * picture into it.
     */
    @BindView(R.id.bitmap)
    ImageView bitmap;
    /**
     * Handle returned by ButterKnife.bind, kept so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    /**
     * Prefix for every picture request: loopImage appends each name split from an image string, so
     * "a.jpg" becomes BASE_PATH + "a.jpg".
     */
    static String BASE_PATH = "http://webapi.files.example/Upload/Order/";
    /**
     * Shared by all picture requests. The same mipmap is shown while loading and after a failure.
     * RGB_565 stores two bytes per pixel instead of four, halving bitmap memory at the cost of
     * transparency.
     */
    static DisplayImageOptions options = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.NONE).showImageOnLoading(R.mipmap.banner3) //设置图片在下载期间显示的图片
            .showImageOnFail(R.mipmap.banner3)  //设置图片加载/解码过程中错误时候显示的图片
            .cacheInMemory(true)//设置下载的图片是否缓存在内存中
            .cacheOnDisc(true)//设置下载的图片是否缓存在SD卡中
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();//构建完成

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields back to null; a second unbind call throws, because the binding
        // forgets its target after the first.
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_pro_new_1page, container, false);
        // Binding must come before the setters below, which write into the bound views.
        unbinder = ButterKnife.bind(this, root);
        // The intent extra is tried first; the activity is asked only when no serialized bean was
        // passed.
        orderDetailBean detailBean = (orderDetailBean) getActivity().getIntent().getSerializableExtra("data");
        if (detailBean != null) Log.i("Check", "detailBean.getSerializableExtra");
        else {
            // This cast requires the host to be ProJectDetailActivity whenever the extra is
            // missing; any other host throws ClassCastException here.
            detailBean = ((ProJectDetailActivity)getActivity()).getDetailBean();
            Log.i("Check", "detailBean.activity.getDetailBean()");
        }
        // If neither source gives a bean, the layout stays as inflated, with every section and the
        // image view in its default state.
        if (detailBean!=null){
            setProjectText(detailBean);
            setProjectPics(detailBean);
        }

        return root;
    }

    /*
     * 关于项目图片
     * */
    private void setProjectPics(orderDetailBean detailBean) {
        // The image view is shown only when IsEmpty.emp returns false for all four image strings,
        // which is exactly the case in which none of the four blocks below calls loopImage.
        if (!IsEmpty.emp(detailBean.getData().getProjectImg()) && !IsEmpty.emp(detailBean.getData().getTeamImg())
                && !IsEmpty.emp(detailBean.getData().getJshuImg()) && !IsEmpty.emp(detailBean.getData().getShicImg()))
            bitmap.setVisibility(View.VISIBLE);
        else bitmap.setVisibility(View.GONE);
        if (IsEmpty.emp(detailBean.getData().getProjectImg())) {
            // Splitting "a.jpg&b.jpg" gives ["a.jpg", "b.jpg"], so two pictures go into group 1;
            // split drops trailing empty parts.
            List<String> mlist = new ArrayList(Arrays.asList(detailBean.getData().getProjectImg().split("&")));
            // A string made only of '&' separators splits into no parts, and this check then skips
            // the call.
            if (mlist.size() > 0) loopImage(mlist, 1);
        }
        if (IsEmpty.emp(detailBean.getData().getTeamImg())) {
            List<String> mlist = new ArrayList(Arrays.asList(detailBean.getData().getTeamImg().split("&")));
            if (mlist.size() > 0) loopImage(mlist, 2);
        }
        if (IsEmpty.emp(detailBean.getData().getJshuImg())) {
            List<String> mlist = new ArrayList(Arrays.asList(detailBean.getData().getJshuImg().split("&")));
            if (mlist.size() > 0) loopImage(mlist, 3);
        }
        if (IsEmpty.emp(detailBean.getData().getShicImg())) {
            List<String> mlist = new ArrayList(Arrays.asList(detailBean.getData().getShicImg().split("&")));
            if (mlist.size() > 0) loopImage(mlist, 4);
        }
    }

    /**
     * 遍历项目图片
     *
     */
    private void loopImage(List<String> mlist, int group) {
        // Views are appended in list order, so pictures appear top to bottom in the order their
        // names have in the string.
        for (int i = 0; i < mlist.size(); i++) {
            PhotoView imageView = new PhotoView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, not dp, so the 24 gap looks smaller on denser screens.
            params.setMargins(0, 24, 0, 0); //view距离左上右下的间隔
            imageView.setLayoutParams(params);
            // The loader fetches in the background and fills the view later. The view is added to
            // its group at once and shows the loading placeholder until then.
            ImageLoader.getInstance().displayImage(BASE_PATH + mlist.get(i), imageView, options);
            // With adjustViewBounds, the wrap_content height follows the picture's aspect ratio
            // across the full width.
            imageView.setAdjustViewBounds(true);
            // A group number outside 1 to 4 matches no case, so the view is built and loaded but
            // never added.
            switch (group) {
                case 1:
                    llGroup1.addView(imageView);
                    break;
                case 2:
                    llGroup2.addView(imageView);
                    break;
                case 3:
                    llGroup3.addView(imageView);
                    break;
                case 4:
                    llGroup4.addView(imageView);
                    break;
            }
        }
    }

    /*
     * 关于项目文本
     * */
    private void setProjectText(orderDetailBean detailBean) {
        // The text is set only when IsEmpty.emp returns true. Otherwise both the section's title
        // and its text are hidden, so no heading is left without content.
        if (IsEmpty.emp(detailBean.getData().getProjectDetail())) CaseDetails1.setText(detailBean.getData().getProjectDetail());
        else {
            title1.setVisibility(View.GONE);
            CaseDetails1.setVisibility(View.GONE);
        }
        if (IsEmpty.emp(detailBean.getData().getTeamDetail()))
            CaseDetails2.setText(detailBean.getData().getTeamDetail());
        else {
            title2.setVisibility(View.GONE);
            CaseDetails2.setVisibility(View.GONE);
        }
        if (IsEmpty.emp(detailBean.getData().getJshuDetail()))
            CaseDetails3.setText(detailBean.getData().getJshuDetail());
        else {
            title3.setVisibility(View.GONE);
            CaseDetails3.setVisibility(View.GONE);
        }
        if (IsEmpty.emp(detailBean.getData().getShicDetail()))
            CaseDetails4.setText(detailBean.getData().getShicDetail());
        else {
            title4.setVisibility(View.GONE);
            CaseDetails4.setVisibility(View.GONE);
        }
    }

}
