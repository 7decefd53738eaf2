/*
 * Shows a project's business-plan entry. Tapping the PDF image either opens the plan in a web view
 * or explains in a dialog that none has been uploaded. The detail bean is read from the hosting
 * activity once, when the view is created, and later clicks reuse it. Clicks reach onViewClicked
 * through the generated binding.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.Property.BpWebview;
import app.garberen.qd.com.newindustry.Property.ProJectDetailActivity_new;
import app.garberen.qd.com.newindustry.Property.UpLevel;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.orderDetailBean;
import app.garberen.qd.com.newindustry.moudle.IsEmpty;
import app.garberen.qd.com.newindustry.util.CustomDialog;
import app.garberen.qd.com.newindustry.util.LoginUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

public class Proj_new2_det extends Fragment {
    Unbinder unbinder;
    orderDetailBean detailBean;
    private String USER_VIP;
    @BindView(R.id.pdf_Imager)
    ImageView pdfImager;
    @BindView(R.id.bp_textview)
    TextView bpTextview;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_proj_new2_det, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Read once here rather than on each click, so a bean the activity sets later is not seen.
        // The cast assumes ProJectDetailActivity_new as host.
        detailBean = ((ProJectDetailActivity_new) getActivity()).getDetailBean();
        return view;
    }

    @OnClick(R.id.pdf_Imager)
    public void onViewClicked() {
        // Nothing happens unless LoginUtil returns true, and a null bean also ends the click
        // without feedback.
        if (new LoginUtil().LoginUtil(getActivity())) {
                if (detailBean == null) {
                    return;
                }
                // When IsEmpty.emp returns true for StandbyA, that value is appended to the upload
                // prefix and passed to BpWebview as the bpURL extra.
                if (IsEmpty.emp(detailBean.getData().getStandbyA())) {
                    startActivity(new Intent(getActivity(), BpWebview.class).putExtra("bpURL", "http://webapi.orderhost.example/UploadFile/Order/" + detailBean.getData().getStandbyA()));
                } else {
                    dilogthisshow("该项目暂未上传BP，您可以选择编辑去上传", "确定");
                }
        }
    }
    private void dilogthisshow(String tips, final String sure) {
        final CustomDialog dialog = new CustomDialog(getActivity());
        dialog.setMessage(tips);
        dialog.setBtnS(sure);
        dialog.setBtnC("取消");
        dialog.setOnSureListener(v -> {
            // Only the label "立即开通" opens UpLevel; this fragment passes "确定", so here the sure
            // button just dismisses.
            if ("立即开通".equals(sure)) {
                startActivity(new Intent(getActivity(), UpLevel.class));
            }
            dialog.dismiss();
        });
        dialog.setOnCanlceListener(v -> {
            dialog.dismiss();
        });
        // Back presses and outside touches cannot close the dialog; only its two buttons dismiss
        // it.
        dialog.setCancelable(false);
        dialog.show();
    }
}
