/*
 * Collects an application's contact person, phone, address and number, and submits them for the
 * user id stored in saved user info. The user id is read once when the view is created, while the
 * identity is read at each submit. A click must pass a log-in check, a phone check and a
 * double-click guard before the request is sent. A successful reply disables the button so the
 * same form cannot be sent again.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.IsEmpty;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 提交申请的fragment
 */
public class EditArea extends Fragment {

    @BindView(R.id.edit_person)
    EditText editPerson;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.edit_number)
    EditText editNumber;
    @BindView(R.id.button)
    Button button;
    Unbinder unbinder;
    /**
     * Read only in onCreateView, so a login made while this view exists is seen only after the
     * view is recreated.
     */
    private String Userid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_area, container, false);
        unbinder = ButterKnife.bind(this, view);
        Userid = SaveGetUserInfo.getUserinfo(getActivity(),0).get("userId");
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.button)
    public void onViewClicked() {
        //提交申请
        boolean loggedIn = IsEmpty.emp(Userid);
        // IsEmpty.emp is used as true when the string has content: a true result for the user id
        // allows the submit, and a false result for the phone shows the enter-phone prompt.
        if(loggedIn) {
            String identity = SaveGetUserInfo.getidentity(getActivity(),0);
            boolean phoneIsEt = IsEmpty.emp(editPhone.getText().toString().trim());
            if(!phoneIsEt){
                ToastUtil.show(getActivity(), "请输入联系电话");
                return;
            }
            //双击间隔判断
            boolean fast = ButtonUtil.isFastClick();
            // Only a true result from ButtonUtil.isFastClick sends the request; otherwise the
            // click is dropped with no message.
            if(fast){
                BaseGetData baseGetData = new BaseGetData();
                // The second argument is fixed at "1", and all four text fields are trimmed before
                // sending.
                Call call = baseGetData.InsertLYT(Userid, "1",
                        editAddress.getText().toString().trim(),
                        editPerson.getText().toString().trim(), editPhone.getText().toString()
                                .trim(),
                        editNumber.getText().toString().trim(), identity,
                        "https://webapi.industry.example:81/DFHandler" +
                                ".ashx?action=DynamicForm.Interfaces" +
                                ".Kopu_industryInterface.InsertKPCY_ADDLYT");

                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // getActivity is checked because the fragment may have left its activity
                        // by the time a network failure is reported.
                        if (getActivity() != null) getActivity().runOnUiThread(() -> ToastUtil.show(getActivity(), "提交失败"));
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String jsonData = response.body().string();

                        TryResultObject raw = new TryResultObject();
                        String s = JsonUtil.hasError(jsonData, raw);
                        String false_value = "false";
                        final Activity activity = getActivity();
                        // Only a hasError result of "false" counts as success; any other result
                        // shows nothing.
                        if (false_value.equals(s) && activity != null) {
                            activity.runOnUiThread(() -> {
                                // button is null once the view has been unbound, so the check
                                // keeps a late reply from failing.
                                if (button != null) button.setEnabled(false);
                                ToastUtil.show(activity, "提交成功");
                            });
                        }

                    }
                });
            }
        }else{
            ToastUtil.show(getActivity(), "请先登录后提交申请");
        }

    }
}
