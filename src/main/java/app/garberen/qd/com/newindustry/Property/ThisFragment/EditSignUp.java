/*
 * Shows a three-field contact form and submits it as one record when the button is tapped.
 * onCreateView binds the views and reads the stored user id, which onViewClicked later checks
 * before any request is sent. The request goes through BaseGetData.InsertLYT with OkHttp; its
 * callbacks come back on a worker thread and post toasts to the UI thread through the host
 * activity.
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
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class EditSignUp extends Fragment  {


    Unbinder unbinder;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.edit_person)
    EditText editPerson;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.button)
    Button button;
    /**
     * Read once in onCreateView from the saved user info, so a login made while this view exists
     * is not seen until the view is created again.
     */
    private String Userid;


    public EditSignUp() {
        // Required empty public constructor
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_sig_up, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Index 0 is passed to both SaveGetUserInfo readers in this fragment, here and in
        // onViewClicked.
        Map<String, String> maps = SaveGetUserInfo.getUserinfo(getActivity(),0);
        Userid = maps.get("userId");
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the network callbacks test button for null because a
        // reply can arrive after this point.
        unbinder.unbind();
    }

    @OnClick(R.id.button)
    public void onViewClicked() {
        // The request path runs only when IsEmpty.emp accepts Userid; otherwise the toast asks the
        // user to log in before applying.
        if (IsEmpty.emp(Userid)){
        String identity = SaveGetUserInfo.getidentity(getActivity(),0);
        if (IsEmpty.emp(editPhone.getText().toString().trim())){
        // Nothing happens, with no message, when ButtonUtil.isFastClick returns false for this
        // tap.
        if (ButtonUtil.isFastClick()){
        // Arguments in order are user id, the fixed type "2", address, contact person, phone, an
        // empty field, the stored identity and the endpoint; all text fields are trimmed.
        new BaseGetData().InsertLYT(
                Userid,
                "2",
                editAddress.getText().toString().trim(),
                editPerson.getText().toString().trim(),
                editPhone.getText().toString().trim(),
                "",
                identity,
                "https://webapi.service-host.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.InsertKPCY_ADDLYT").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() != null) getActivity().runOnUiThread(() -> ToastUtil.show(getActivity(), "提交失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the OkHttp thread; only the success branch below gives
                // feedback, so a reply reporting an error shows nothing.
                String data = response.body().string();
                TryResultObject raw  = new TryResultObject();
                final Activity activity = getActivity();
                // JsonUtil.hasError returns the text "false" for a reply without an error, and
                // activity must still be attached so the toast has a context.
                if ("false".equals(JsonUtil.hasError(data,raw)) && activity != null){
                  activity.runOnUiThread(()->{
                      // Disabling the button after success stops a second submit of the same form
                      // while this view exists.
                      if (button != null) button.setEnabled(false);
                      ToastUtil.show(activity,"提交成功");
                  });

                }
            }
        });


        }}
        else {
            ToastUtil.show(getActivity(),"请输入联系电话");
        }
        }else {
            ToastUtil.show(getActivity(),"请先登录后提交申请");
        }
    }
}
