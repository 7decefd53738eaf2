/*
 * Runs a form that activates a card: it fills in the card number and activation code itself,
 * requests an SMS code for the typed phone number, checks every field, then sends the activation
 * to a server. Clicks reach onViewClicked through ButterKnife bindings made in onCreateView and
 * released in onDestroyView. The SMS request runs on a plain thread and stores the returned code
 * in VerCode, which validate() later compares with what the user typed. The MyCount timer in mc
 * relabels the resend button each second and makes it clickable again when done. Background
 * threads update views only through handler or runOnUiThread.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.Interface.AccountLoginImp;
import app.garberen.qd.com.newindustry.Property.Service_Card;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Xieyi;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.DateUtil;
import app.garberen.qd.com.newindustry.util.JsonTools;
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

import org.json.JSONException;
import org.json.JSONObject;

public class ScardS extends Fragment {

  @BindView(R.id.S_card)
  ImageView SCard;
  @BindView(R.id.input_code)
  EditText inputCode;
  @BindView(R.id.input_Vercode)
  EditText inputVercode;
  @BindView(R.id.input_Person)
  EditText inputPerson;
  @BindView(R.id.input_Phone)
  EditText inputPhone;
  @BindView(R.id.input_Ver)
  EditText inputVer;
  @BindView(R.id.getCode)
  Button getCode;
  @BindView(R.id.button)
  Button button;
  @BindView(R.id.xieyi)
  TextView xieyi;
  Unbinder unbinder;
  /**
   * Code from the SMS response; the worker thread in Code() writes it and validate() reads it, and
   * it must match the typed code for activation to proceed.
   */
  private String VerCode = "";
  /**
   * Created with the fragment, so its posts run on the looper of the thread that constructed it;
   * Code() uses it for every view change.
   */
  private Handler handler = new Handler();
  /**
   * Latest countdown; onDestroyView cancels it so its callbacks stop touching views after
   * unbinding.
   */
  private MyCount mc;

  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_scard3, container, false);
    // @BindView fields are null until this call; the returned unbinder is kept for onDestroyView.
    unbinder = ButterKnife.bind(this, view);
    // Card number and activation code are filled from two separate DateUtil.getCurTimeLong()
    // calls, so their values can differ, and both fields are then locked against editing.
    inputCode.setText("K" + DateUtil.getCurTimeLong());
    inputVercode.setText("no." + DateUtil.getCurTimeLong());
    inputCode.setEnabled(false);
    inputVercode.setEnabled(false);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // mc stays null until the first code request, hence the check.
    if (mc != null) {
      mc.cancel();
    }
    unbinder.unbind();
  }

  @OnClick({R.id.getCode, R.id.button, R.id.xieyi})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.getCode:
        // Each action runs only when ButtonUtil.isFastClick() returns true; otherwise the click is
        // dropped.
        if (ButtonUtil.isFastClick()) {
          if ("".equals(inputPhone.getText().toString().trim())) {
            ToastUtil.show(getActivity(), "请输入手机号");
          } else {
            // 60000 ms in total with 1000 ms ticks; onTick rewrites the label each second until
            // onFinish resets it.
            mc = new MyCount(60000, 1000);
            mc.start();
            // The timer starts before the request, so it runs even if the request returns nothing.
            Code();
          }
        }
        break;
      case R.id.button:
        if (ButtonUtil.isFastClick()) {
          // validate() shows its own message for the first failing field, so nothing else is
          // reported here.
          if (validate()) {
            activation();
          }
        }
        break;
      case R.id.xieyi:
        startActivity(new Intent(getActivity(), Xieyi.class));
        break;
    }
  }

  /**
   * Sends the card number, activation code and unit name with the stored user id; enqueue runs the
   * request asynchronously and its callbacks arrive off the UI thread.
   */
  private void activation() {
    String userId = SaveGetUserInfo.getUserinfo(getActivity(), 0).get("userId");
    if (userId == null || "".equals(userId)) {
      ToastUtil.show(getActivity(), "激活空间卡必须登录");
    } else {
      BaseGetData baseGetData = new BaseGetData();
      String url = "https://webapi.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.ActivateKP_CARD";
      baseGetData
          .ActivateKP_CARD(userId, inputCode.getText().toString().trim(), inputVercode.getText().toString().trim(),
              inputPerson.getText().toString().trim(), url)
          .enqueue(new Callback() {
            @Override
            //回调okhttp异步请求必须的方法
            public void onFailure(Call call, IOException e) {
              // The fragment may be detached by the time the callback runs, so a null activity
              // means no message.
              Activity activity = getActivity();
              if (activity != null) {
                activity.runOnUiThread(() -> ToastUtil.show(activity, "请求服务器失败，请稍后重试"));
              }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
              // The body is read once into body1 and passed to both JsonUtil calls below.
              String body1 = response.body().string();
              TryResultObject tryResultObject = new TryResultObject();
              String hasError = JsonUtil.hasError(body1, tryResultObject);
              Activity activity = getActivity();
              // This return comes only after string() has consumed and closed the body.
              if (activity == null) {
                return;
              }
              // Only the string "false" counts as success; any other result, null included, takes
              // the error branch.
              if ("false".equals(hasError)) {
                activity.runOnUiThread(() -> {
                  ToastUtil.show(activity, "激活成功");
                  // On success it saves the card state, opens Service_Card, then backs out of this
                  // screen, all in that order on the UI thread.
                  SaveGetUserInfo.saveCard(activity, "已开通");
                  Intent intent = new Intent(activity, Service_Card.class);
                  activity.startActivity(intent);
                  activity.onBackPressed();
                });

              } else {
                // The error text is computed on the callback thread and captured by the lambda for
                // display.
                String anError = JsonUtil.Error(body1, tryResultObject);
                activity.runOnUiThread(() -> {
                  ToastUtil.show(activity, anError);
                });
              }
            }
          });
    }
  }

  /**
   * Checks fields top to bottom and stops at the first failure with its own toast; the last check
   * compares the typed code with VerCode.
   */
  private boolean validate() {
    if ("".equals(inputCode.getText().toString().trim())) {
      ToastUtil.show(getActivity(), "卡号必须填写");
      return false;
    } else if ("".equals(inputVercode.getText().toString().trim())) {
      ToastUtil.show(getActivity(), "激活码必须填写");
      return false;
    } else if ("".equals(inputPerson.getText().toString().trim())) {
      ToastUtil.show(getActivity(), "单位名称必须填写");
      return false;
    } else if ("".equals(inputVer.getText().toString().trim())) {
      ToastUtil.show(getActivity(), "验证码必须填写");
      return false;
    } else if (!VerCode.equals(inputVer.getText().toString().trim())) {
      ToastUtil.show(getActivity(), "验证码错误");
      return false;
    }
    return true;
  }

  private void Code() {
    // accountSms runs on a new thread, and every view change goes back through handler.
    new Thread() {
      @Override
      public void run() {
        super.run();
        AccountLoginImp accountLogin = new AccountLoginImp();
        String s = accountLogin.accountSms(inputPhone.getText().toString().trim(), getActivity(), handler);
        // A null result leaves the button clickable and VerCode unchanged.
        if (s != null) {
          handler.post(() -> getCode.setClickable(false));
          try {
            JSONObject object = new JSONObject(s);
            // The "data" member is stored as the expected code before sendVerify inspects the
            // response.
            VerCode = object.getString("data");
            Integer integer = JsonTools.sendVerify(s, getActivity(), handler);
            // A result of 1 locks the phone field; any other value leaves it editable.
            if (integer == 1) {
              handler.post(() -> {
                inputPhone.setEnabled(false);
              });
            } else {
              handler.post(() -> {
                inputPhone.setEnabled(true);
              });
            }
          } catch (JSONException e) {
            // Malformed JSON only shows a failure message; the button stays unclickable until the
            // timer's onFinish.
            handler.post(() -> ToastUtil.show(getActivity(), "获取验证码失败"));
          }
        }
      }
    }.start();
  }

  /**
   * Countdown for the resend button; both callbacks skip view updates once the fragment has no
   * activity.
   */
  private class MyCount extends CountDownTimer {
    /**
     * @param millisInFuture 总时长
     * @param countDownInterval 间隔时间
     */
    public MyCount(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
      if (getActivity() != null) {
        // Seconds are truncated: with 42500 ms left the label shows 42.
        getCode.setText("重新发送(" + millisUntilFinished / 1000 + "秒)");
      }
    }

    @Override
    public void onFinish() {
      if (getActivity() != null) {
        // Makes the button clickable again after Code() disabled it, and restores its label.
        getCode.setClickable(true);
        getCode.setText("获取验证码");
      }
    }
  }
}
