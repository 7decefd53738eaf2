/*
 * Shows a dialog pinned to the bottom of the screen with three choice buttons and a cancel button,
 * and reports which choice was tapped. The host passes an OnDialogListener through a constructor
 * or setOnDialogListener. onCreateView inflates the layout and binds the views with ButterKnife,
 * and onStart stretches the window across the bottom of the screen. onViewClicked sends "1", "2"
 * or "3" to the listener and then dismisses, and onDestroyView releases the bindings made in
 * onCreateView.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.garberen.qd.com.newindustry.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

public class MyDialog extends DialogFragment {
    @BindView(R.id.case1)
    ImageView case1;
    @BindView(R.id.case2)
    ImageView case2;
    @BindView(R.id.case3)
    ImageView case3;
    @BindView(R.id.cancel)
    ImageView cancel;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.img)
    ImageView img;
    private OnDialogListener mlistener;
    private int i;
    /**
     * Callback for the chosen option: the string is "1", "2" or "3" for case1 to case3, and the
     * cancel button never sends anything.
     */
    public interface OnDialogListener {
        void onDialogClick(String string);
    }

    public MyDialog() {
    }

    public MyDialog(OnDialogListener listener) {
        super();
        setOnDialogListener(listener);
    }
    public MyDialog(OnDialogListener listener,int i) {
        super();
        setOnDialogListener(listener);
        this.i = i;
    }
    /**
     * Kept from onCreateView so that onDestroyView can unbind; unbinding the same binding twice
     * throws IllegalStateException.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating with a null root drops the layout params of the root element in the XML, which
        // is why onStart sets the window width itself.
        View view = inflater.inflate(R.layout.dialog_my_test, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and its window exist by onStart, and the transparent background lets the
        // layout's own background show instead of the default dialog frame.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM; // 底部
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Each choice calls the listener before dismiss. The listener is called without a null check,
     * so one must be set before a choice is tapped.
     */
    @OnClick({R.id.case1, R.id.case2, R.id.case3, R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.case1:
                mlistener.onDialogClick("1");
                dismiss();
                break;
            case R.id.case2:
                mlistener.onDialogClick("2");
                dismiss();
                break;
            case R.id.case3:
                mlistener.onDialogClick("3");
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setOnDialogListener(OnDialogListener dialogListener) {
        this.mlistener = dialogListener;
    }
}
