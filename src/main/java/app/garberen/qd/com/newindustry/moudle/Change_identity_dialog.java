/*
 * Shows three identity choices in a full-width, centred dialog with a transparent background and
 * reports the user's pick. The current identity "1", "2" or "3" is highlighted with its note and a
 * close button; any other value shows a prompt title with all three boxes plain. A tap on a box or
 * on the close button sends "1", "2", "3" or "cancel" to the listener and dismisses. The listener
 * and the identity survive recreation through the target fragment and the arguments, which
 * onAttach restores before onCreateView reads them.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.Objects;

/**
 * 选择身份的对话框
 */
public class Change_identity_dialog extends DialogFragment {
    @BindView(R.id.cancel)
    ImageView cancel;
    @BindView(R.id.identity_1)
    LinearLayout identity1;
    @BindView(R.id.identity_2)
    LinearLayout identity2;
    @BindView(R.id.identity_3)
    LinearLayout identity3;
    Unbinder unbinder;
    @BindView(R.id.layout)
    LinearLayout layout;
    /**
     * Set by the constructor or, after a recreation, by onAttach; every click handler calls it.
     */
    private OnDialogListener mlistener;
    @BindView(R.id.textinfo)
    TextView textinfo;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, after the dialog exists, so the window settings below are applied
        // each time it is shown.
        Dialog dialog = getDialog();
        // Throws NullPointerException at once when the fragment has no dialog to style.
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        //设置dialog背景透明
        window.setBackgroundDrawableResource(R.color.transparent);
        //设置宽度和位置
        WindowManager.LayoutParams attributes = Objects.requireNonNull(window).getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        //设置动画
        window.setWindowAnimations(R.style.main_menu_animStyle);
    }

    /*
     * 初始化view
     * */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //获取布局
        View view = inflater.inflate(R.layout.change_identity_dialog, null);
        //使用该控件需要先绑定
        unbinder = ButterKnife.bind(this, view);
        /*
         * 页面的初始化操作
         * */
        switch (info) {
            // A known identity gets the cash_bg3 background and its note, and the close button
            // appears so the user can leave it unchanged.
            case "1":
                identity1.setBackgroundResource(R.drawable.cash_bg3);
                text1.setVisibility(View.VISIBLE);
                cancel.setVisibility(View.VISIBLE);
                break;
            case "2":
                identity2.setBackgroundResource(R.drawable.cash_bg3);
                text2.setVisibility(View.VISIBLE);
                cancel.setVisibility(View.VISIBLE);
                break;
            case "3":
                identity3.setBackgroundResource(R.drawable.cash_bg3);
                text3.setVisibility(View.VISIBLE);
                cancel.setVisibility(View.VISIBLE);
                break;
            // Any other value, such as an empty string, asks for a choice; the close button keeps
            // the visibility the layout gives it.
            default:
                title.setText("请选择你的身份");
                identity1.setBackgroundResource(R.drawable.cash_bg4);
                identity2.setBackgroundResource(R.drawable.cash_bg4);
                identity3.setBackgroundResource(R.drawable.cash_bg4);
                break;
        }
        // The close picture's word shows exactly when the picture does.
        view.findViewById(R.id.cancel_word).setVisibility(cancel.getVisibility());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; unbinder is assigned only there, so this
        // relies on onCreateView having run.
        unbinder.unbind();
    }

    /**
     * 点击事件设置
     */
    @OnClick({R.id.identity_1, R.id.identity_2, R.id.identity_3, R.id.cancel})
    public void onViewClicked(View v) {
        // In every branch the listener is told before dismiss is called.
        switch (v.getId()) {
            case R.id.identity_1:
                mlistener.onDialogClick("1");
                dismiss();
                break;
            case R.id.identity_2:
                mlistener.onDialogClick("2");
                dismiss();
                break;
            case R.id.identity_3:
                mlistener.onDialogClick("3");
                dismiss();
                break;
            case R.id.cancel:
                mlistener.onDialogClick("cancel");
                dismiss();
                break;
        }
    }

    /**
     * Holds "1", "2", "3", or any other value meaning no identity chosen yet.
     */
    private String info;

    /**
     * 设置Dialog监听器
     *
     * @param mlistener
     */
    public void setOnDialogListener(OnDialogListener mlistener) {
        this.mlistener = mlistener;
        // A fragment listener is kept as the target fragment, so a recreated dialog finds it again.
        if (mlistener instanceof Fragment) setTargetFragment((Fragment) mlistener, 0);
    }

    /**
     * 判断真正点击的是哪个按钮
     */
    public interface OnDialogListener {

        /**
         * Receives "1", "2" or "3" for an identity, or "cancel" for the close button.
         */
        void onDialogClick(String info);
    }

    /**
     * The framework makes the dialog again with this when its screen is recreated (a rotation);
     * onAttach then takes back the listener and the current identity.
     */
    public Change_identity_dialog() {
    }

    /**
     * The listener and the current identity are both fixed at construction; info is only read in
     * onCreateView; the arguments keep it for a recreation.
     */
    public Change_identity_dialog(OnDialogListener mlistener, String info) {
        setOnDialogListener(mlistener);
        this.info = info;
        // The identity is copied into the arguments under "info", the key onAttach reads back
        // after a recreation.
        Bundle args = new Bundle();
        args.putString("info", info);
        setArguments(args);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (mlistener == null) {// made again by the framework: the fragment or screen that showed it listens
            // With no target fragment the host activity must implement OnDialogListener, or the
            // cast throws ClassCastException.
            mlistener = (OnDialogListener) (getTargetFragment() != null ? getTargetFragment() : context);
            // requireArguments throws IllegalStateException when no arguments were set, as when
            // the no-argument constructor is used directly.
            info = requireArguments().getString("info");
        }
    }
}
