/*
 * Dialog fragment that offers two map choices at the bottom of the screen and reports the pick to
 * a listener. A tap on the baidu or gode view calls onDialogClick with that same string and then
 * dismisses, while tv_cancel only dismisses. onStart stretches the window to full width and pins
 * it to the bottom, over a transparent background with the main_menu_animStyle animation.
 * ButterKnife bindings made in onCreateView are released in onDestroyView.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.garberen.qd.com.newindustry.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.Objects;

public class MapDialog extends DialogFragment {
    Unbinder unbinder;
    @BindView(R.id.baidu)
    TextView baidu;
    @BindView(R.id.gode)
    TextView gode;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private OnDialogListener mlistener;

    /**
     * The framework recreates fragments through this constructor. After that no listener is set
     * until setOnDialogListener is called again.
     */
    public MapDialog() {
    }

    public MapDialog(OnDialogListener listener) {
        setOnDialogListener(listener);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_map, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, and requireNonNull turns
        // that into an immediate exception.
        Window window = Objects.requireNonNull(dialog).getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.main_menu_animStyle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view references so they do not outlive the destroyed view.
        unbinder.unbind();
    }

    @OnClick({R.id.baidu, R.id.gode, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.baidu:
                mlistener.onDialogClick("baidu");
                dismiss();
                break;
            case R.id.gode:
                mlistener.onDialogClick("gode");
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public void setOnDialogListener(OnDialogListener listener) {
        mlistener = listener;
    }

    public interface OnDialogListener {
        void onDialogClick(String msg);
    }
}
