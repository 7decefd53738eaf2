/*
 * Decides whether the current user may open a project's BP document, and opens it in BpWebview.
 * onCreateView binds the views, loads the orderDetailBean the same way as the first project page,
 * and reads the stored user id and membership level when someone is logged in. A tap on the PDF
 * image runs onViewClicked, which lets the project's owner open the document directly and lets
 * level "1" members open it. Level "2" members go through InsertCount, which records the view on
 * the server and opens the document only after a successful reply. Everyone else sees a membership
 * dialog.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.ProJectDetailActivity;
import app.garberen.qd.com.newindustry.Property.BpWebview;
import app.garberen.qd.com.newindustry.Property.UpLevel;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.orderDetailBean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.IsEmpty;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.CustomDialog;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoginUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ProNew_2page extends Fragment{
    @BindView(R.id.pdf_Imager)
    ImageView pdfImager;
    @BindView(R.id.bp_textview)
    TextView bpTextview;
    /**
     * Prefix for the BP address, to which the document name from getStandbyA is appended; its
     * folder differs from the one ProNew_1page uses for pictures.
     */
    static String BASE_PATH = "http://webapi.files.example/UploadFile/Order/";
    /**
     * Membership level read from stored user info; onViewClicked compares it with "1" and "2".
     */
    private String USER_VIP;
    private String UserID;
    private LoginUtil loginUtil = new LoginUtil();
    private boolean Count = false;
    /**
     * The one instance handed to every JsonUtil.Error call this fragment makes.
     */
    private TryResultObject raw = new TryResultObject();
    /**
     * Kept as a field because the click handler and the network callback both read it after
     * onCreateView returns.
     */
    orderDetailBean detailBean;
    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_pro_new_2page, container, false);
        unbinder = ButterKnife.bind(this, root);
        detailBean = (orderDetailBean) getActivity().getIntent().getSerializableExtra("data");
        if (detailBean != null) Log.i("Check", "detailBean.getSerializableExtra");
        else {
            // Same fallback as on the first project page: the host must be ProJectDetailActivity
            // when the intent carries no bean.
            detailBean = ((ProJectDetailActivity) getActivity()).getDetailBean();
            Log.i("Check", "detailBean.activity.getDetailBean()");
        }
        // USER_VIP and UserID are filled here only when data exists and the user is logged in at
        // view creation. onViewClicked reads UserID again, so a later login still finds it, but a
        // later login's USER_VIP is not picked up.
        if (detailBean != null && loginUtil.LoginUtil(getActivity())) {
            // The same 0 argument goes to both lookups; the user id is taken from the returned map
            // under "userId".
            Map<String, String> mUser = SaveGetUserInfo.getUserinfo(getActivity(), 0);
            USER_VIP = SaveGetUserInfo.getVIP(getActivity(), 0);
            UserID = mUser.get("userId");
        }
        return root;
    }

    /*
     * 向服务器提交查看记录，成功后打开BP
     * */
    private void InsertCount() {
        BaseGetData getData = new BaseGetData();
        // Sends the user id and the project's numeric id, as a string; the reply decides whether
        // the BP opens.
        Call call = getData.InsertCount(UserID, String.valueOf(detailBean.getData().getId()),
                "https://webapi.service.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.InsertKPCY_VIPTIME1");
        // enqueue runs the request off the main thread, and OkHttp also calls both callbacks off
        // it.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response body can be read only once, so its text goes straight to
                // JsonUtil.Error; a result equal to the string "null" counts as success below.
                String Error = JsonUtil.Error(response.body().string(), raw);
                Log.i("Check", "Error=" + Error);
                // The user may have left the page before the reply came: nothing to open then.
                if (getActivity() == null) return;
                // Success opens the BP with the same address the other paths build. Any other
                // result is shown as a toast, posted to the UI thread because this callback runs
                // on a network thread.
                if ("null".equals(Error)) {
                    startActivity(new Intent(getActivity(), BpWebview.class)
                            .putExtra("bpURL", BASE_PATH + detailBean.getData().getStandbyA()));
                } else getActivity().runOnUiThread(()-> ToastUtil.show(getActivity(), Error+""));
            }
        });
    }


    @OnClick(R.id.pdf_Imager)
    public void onViewClicked() {
        if (loginUtil.LoginUtil(getActivity())) {
            UserID = SaveGetUserInfo.getUserinfo(getActivity(), 0).get("userId");
            // The owner check comes first and bypasses the membership level; an owner with no
            // uploaded BP gets only a toast, not a dialog.
            if (UserID.equals(detailBean.getData().getUserid())) {
                if (IsEmpty.emp(detailBean.getData().getStandbyA()))
                    startActivity(new Intent(getActivity(), BpWebview.class)
                            .putExtra("bpURL", BASE_PATH + detailBean.getData().getStandbyA()));
                else ToastUtil.show(getActivity(), "该项目暂未上传BP，您可以选择编辑去上传");
            } else if (IsEmpty.emp(USER_VIP)) {
                // Worked cases: "1" opens the BP at once, and "2" first records the view through
                // InsertCount. Any other value, such as "0", gets the membership dialog. The
                // dialog for a missing BP uses "确定", so its sure button only closes it.
                switch (USER_VIP) {
                    case "1":
                        if (IsEmpty.emp(detailBean.getData().getStandbyA()))
                            startActivity(new Intent(getActivity(), BpWebview.class)
                                    .putExtra("bpURL", BASE_PATH + detailBean.getData().getStandbyA()));
                        else dilogthisshow("该项目暂未上传BP，您可以选择直接联系项目方或咨询客服", "确定");
                        break;
                    case "2":
                        // Only this level records a view, and the BP then opens later from the
                        // network callback, not from this method.
                        if (IsEmpty.emp(detailBean.getData().getStandbyA())) InsertCount();
                        else dilogthisshow("该项目暂未上传BP，您可以选择直接联系项目方或咨询客服", "确定");
                        break;
                    default:
                        dilogthisshow("该功能属于会员专享，您还不是区域会员，请成为会员后查看BP", "立即开通");
                        break;
                }
            } else
                dilogthisshow("该功能属于会员专享，您还不是区域会员，请成为会员后查看BP", "立即开通");
        } else ToastUtil.show(getActivity(), "请登录后查看");
    }


    /**
     * 自定义Dialog
     *
     * @param Details 提示内容
     */
    private void dilogthisshow(String Details, String button) {
        CustomDialog dialog = new CustomDialog(getActivity());
        dialog.setMessage(Details);
        dialog.setBtnS(button);
        dialog.setBtnC("取消");
        dialog.setOnSureListener(v -> {
            // The button label doubles as the action: only "立即开通" opens UpLevel, and every label
            // closes the dialog afterwards.
            switch (button) {
                case "立即开通":
                    startActivity(new Intent(getActivity(), UpLevel.class));
                    break;
            }
            dialog.dismiss();
        });
        dialog.setOnCanlceListener(v -> dialog.dismiss());
        dialog.setCancelable(false);
        dialog.show();
    }

}
