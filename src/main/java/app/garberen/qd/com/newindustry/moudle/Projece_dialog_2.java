/*
 * Shows a full-width, centered payment dialog that states the project fee and offers three radio
 * choices. When confirm is pressed, it reports the chosen one to an OnDialogListener as "p2_0",
 * "p2_1" or "p2_2". A become button, shown only for ide "3" with uvip "0", reports "become" and
 * leaves the dialog open; the xieyi text opens the Xieyi screen. The fee, ide and uvip go into
 * both fields and arguments. After the framework recreates the dialog, onAttach reads them back
 * from the arguments and takes the host context as the listener.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Xieyi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.Objects;

public class Projece_dialog_2 extends DialogFragment implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.textinfo)
    TextView textinfo;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.group1)
    RadioGroup group1;
    Unbinder unbinder;
    @BindView(R.id.dialog_confirm_cancle)
    Button dialogConfirmCancle;
    @BindView(R.id.dialog_confirm_sure)
    Button dialogConfirmSure;
    @BindView(R.id.become)
    Button become;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.radio)
    RadioButton radio;
    private String money;
    private String ide;
    private String uvip;
    private OnDialogListener mlistener;
    /**
     * Code for the current choice. It starts at "p2_0", the code the radio with id radio maps to,
     * and changes only in onCheckedChanged.
     */
    private String listener = "p2_0";

    // The framework makes the dialog again with this when its screen is recreated (a rotation);
    // onAttach then takes back the listener (the screen) and the values from the arguments.
    public Projece_dialog_2() {
    }
    // 添加参数
    public Projece_dialog_2(OnDialogListener listener, String money, String ide, String uvip) {
        super();
        this.setOnDialogListener(listener);
        this.money = money;
        this.ide = ide;
        this.uvip = uvip;
        Bundle args = new Bundle();
        args.putString("money", money);
        args.putString("ide", ide);
        args.putString("uvip", uvip);
        setArguments(args);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (mlistener == null) {// made again by the framework
            // Only the host context is tried here, so a recreated dialog needs a host that
            // implements OnDialogListener or the cast throws ClassCastException. requireArguments
            // throws IllegalStateException when no arguments were set.
            mlistener = (OnDialogListener) context;
            money = requireArguments().getString("money");
            ide = requireArguments().getString("ide");
            uvip = requireArguments().getString("uvip");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = Objects.requireNonNull(window).getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.main_menu_animStyle);    //设置窗口弹出动画
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_project_2, null);
        unbinder = ButterKnife.bind(this, view);
        group1.setOnCheckedChangeListener(this);
        // The fee is spliced into HTML so the amount and 元 get their own color; for example, money
        // "50" ends the text with a colored "50元", and a null money shows as "null元". This
        // fromHtml overload exists only from API level 24.
        textinfo.setText(Html.fromHtml("此项目需支付项目信息费：" + "<font color='#63B8FF'>" + money + "元</font>",
                Html.FROM_HTML_MODE_LEGACY));
        // Both values must match; otherwise the become button keeps whatever visibility the layout
        // gives it.
        if ("3".equals(ide) && "0".equals(uvip)) {
            become.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.dialog_confirm_cancle, R.id.dialog_confirm_sure, R.id.become, R.id.xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_confirm_cancle:
                this.dismiss();
                break;
            case R.id.dialog_confirm_sure:
                mlistener.onDialogClick(listener);
                this.dismiss();
                break;
            // Reports "become" without dismissing, so the dialog stays open.
            case R.id.become:
                mlistener.onDialogClick("become");
                break;
            case R.id.xieyi:
                // Starts the Xieyi activity from the host activity; the dialog is not dismissed.
                startActivity(new Intent(getActivity(), Xieyi.class));
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps each radio id to its code: radio gives "p2_0", radio1 gives "p2_1" and radio2 gives
        // "p2_2"; other ids leave the code unchanged.
        switch (checkedId) {
            case R.id.radio:
                listener = "p2_0";
                break;
            case R.id.radio1:
                listener = "p2_1";
                break;
            case R.id.radio2:
                listener = "p2_2";
                break;
        }
    }

    // 定义回调接口
    public interface OnDialogListener {
        void onDialogClick(final String listener);
    }

    // 设置接口对象
    public void setOnDialogListener(OnDialogListener mlistener) {
        this.mlistener = mlistener;
    }
}
