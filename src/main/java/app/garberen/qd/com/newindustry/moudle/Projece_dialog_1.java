/*
 * Shows a full-width, centered dialog with two radio choices. When confirm is pressed, it sends a
 * short code for the chosen one to an OnDialogListener; cancel just closes it. The flag sets the
 * title, the labels and the codes: "Authentication" sends "Authentication_1" or
 * "Authentication_2", and any other flag sends "1" or "2". The listener and flag given to a
 * constructor live only in fields. After the framework recreates the dialog, onAttach restores the
 * listener from the target fragment or the host, and the flag from the arguments.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.content.Context;
import android.os.Bundle;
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
import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.Objects;

public class Projece_dialog_1 extends DialogFragment implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.group1)
    RadioGroup group1;
    @BindView(R.id.title)
    TextView title;
    Unbinder unbinder;
    @BindView(R.id.dialog_confirm_cancle)
    Button dialogConfirmCancle;
    @BindView(R.id.dialog_confirm_sure)
    Button dialogConfirmSure;
    /**
     * Receives the code on confirm; in a recreated instance it stays null until onAttach fills it.
     */
    private OnDialogListener mlistener;
    private String flag;
    /**
     * Code sent on confirm. It changes only in onCheckedChanged and, for the "Authentication"
     * flag, in onCreateView, so it keeps "1" if no radio check ever changes.
     */
    private String listener = "1";

    // The framework makes the dialog again with this when its screen is recreated (a rotation);
    // onAttach then takes back the listener and the flag.
    public Projece_dialog_1() {
    }
    // 添加参数
    public Projece_dialog_1(OnDialogListener listener) {
        super();
        this.setOnDialogListener(listener);
    }
    /**
     * The flag also goes into the arguments, since fields are lost when the framework recreates
     * the dialog and only the arguments come back.
     */
    public Projece_dialog_1(OnDialogListener listener,String flag) {
        super();
        this.setOnDialogListener(listener);
        this.flag = flag;
        Bundle args = new Bundle();
        args.putString("flag", flag);
        setArguments(args);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (mlistener == null) {// made again by the framework: the fragment or screen that showed it listens
            // The cast throws ClassCastException if neither the target fragment nor the host
            // context implements OnDialogListener.
            mlistener = (OnDialogListener) (getTargetFragment() != null ? getTargetFragment() : context);
            if (getArguments() != null) flag = getArguments().getString("flag");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings go in onStart because the dialog and its window exist by then;
        // requireNonNull throws if the fragment has no dialog.
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = Objects.requireNonNull(window).getAttributes();
        // Full width and centered, over the transparent window background set just above.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.main_menu_animStyle);    //设置窗口弹出动画
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_project_show, null);
        unbinder = ButterKnife.bind(this, view);
        group1.setOnCheckedChangeListener(this);
        // With any flag other than these two, including null, the layout's own texts stay and the
        // codes are "1" and "2".
        if("search".equals(flag)){
            title.setText("选择需要搜索的类型");
            radio1.setText("区域");
            radio2.setText("项目");
        }
        if("Authentication".equals(flag)){
            title.setText("请先完善服务机构/经理人信息");
            radio1.setText("服务机构");
            radio2.setText("经理人");
            // Preset so that confirming without touching the radios sends the Authentication code
            // for the first choice instead of "1".
            listener = "Authentication_1";
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Cancel closes without calling the listener; confirm calls it with the current code first,
     * then closes.
     */
    @OnClick({R.id.dialog_confirm_cancle, R.id.dialog_confirm_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_confirm_cancle:
                this.dismiss();
                break;
            case R.id.dialog_confirm_sure:
                mlistener.onDialogClick(listener);
                this.dismiss();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The break inside each if leaves the switch and skips the plain code. For example, radio2
        // with flag "Authentication" gives "Authentication_2", and with "search" gives "2"; other
        // ids leave the code unchanged.
        switch (checkedId) {
            case R.id.radio1:
                if("Authentication".equals(flag)){
                    listener = "Authentication_1";
                    break;
                }
                listener = "1";
                break;
            case R.id.radio2:
                if("Authentication".equals(flag)){
                    listener = "Authentication_2";
                    break;
                }
                listener = "2";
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
        // A fragment listener is kept as the target fragment, so a recreated dialog finds it again.
        if (mlistener instanceof Fragment) setTargetFragment((Fragment) mlistener, 0);
    }
}
