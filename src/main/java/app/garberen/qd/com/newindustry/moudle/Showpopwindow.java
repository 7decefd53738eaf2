package app.garberen.qd.com.newindustry.moudle;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;

/**
 * Full-screen popups shown over a dimmed screen. Their buttons call the listener the screen
 * passes in, so each screen handles the button ids in its own onClick (and dismisses the popup
 * there); touching outside or the back key also closes them.
 */
public class Showpopwindow {

    /**
     * "Follow us" popup of the referral page: closed by R.id.cancel.
     */
    public static PopupWindow showPopupWindow(View v, Activity context, View.OnClickListener l) {
        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_follow, null);
        view.findViewById(R.id.cancel).setOnClickListener(l);
        return show(v, context, view);
    }

    /**
     * Withdrawal agreement popup: the text and an R.id.confirm button.
     */
    public static PopupWindow showPopupWindow4(View v, Activity context, View.OnClickListener l) {
        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_withdraw_agreement, null);
        view.findViewById(R.id.confirm).setOnClickListener(l);
        return show(v, context, view);
    }

    /**
     * Identity switch popup of the workbench. identity is the identity in use (0 personal, 1
     * project manager, 2 organisation); businessOrmechanism tells which roles the user holds
     * (0 none, 1 organisation, 2 project manager, 3 both). A held role that is not in use offers
     * R.id.switch_allow1/2, a role not held offers to join it (R.id.switch_release1/2), and
     * R.id.switch_person2 goes back to the personal identity.
     */
    public static PopupWindow showPopupWindow5(View v, Activity context, View.OnClickListener l,
                                               int identity, int businessOrmechanism) {
        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_switch_identity, null);
        boolean manager = businessOrmechanism == 2 || businessOrmechanism == 3;
        boolean organization = businessOrmechanism == 1 || businessOrmechanism == 3;
        TextView person = view.findViewById(R.id.switch_person2);
        TextView allow1 = view.findViewById(R.id.switch_allow1);
        TextView allow2 = view.findViewById(R.id.switch_allow2);
        TextView prove1 = view.findViewById(R.id.switch_Prove1);
        TextView prove2 = view.findViewById(R.id.switch_Prove2);
        View release1 = view.findViewById(R.id.switch_release1);
        View release2 = view.findViewById(R.id.switch_release2);
        person.setVisibility(identity == 0 ? View.GONE : View.VISIBLE);
        prove1.setText(manager ? "已加盟 !" : "未认证,点击进行认证");
        prove2.setText(organization ? "已加盟 !" : "未认证,点击进行认证");
        allow1.setVisibility(manager && identity != 1 ? View.VISIBLE : View.GONE);
        allow2.setVisibility(organization && identity != 2 ? View.VISIBLE : View.GONE);
        person.setOnClickListener(l);
        allow1.setOnClickListener(l);
        allow2.setOnClickListener(l);
        release1.setOnClickListener(l);
        release2.setOnClickListener(l);
        view.findViewById(R.id.cancel).setOnClickListener(l);
        return show(v, context, view);
    }

    /**
     * Asks before calling phone: R.id.doCall calls, R.id.canclTel closes.
     */
    public static PopupWindow showTelPopupWindow(View v, Activity context, View.OnClickListener l, String phone) {
        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_tel, null);
        TextView number = view.findViewById(R.id.telNumber);
        number.setText(phone);
        view.findViewById(R.id.doCall).setOnClickListener(l);
        view.findViewById(R.id.canclTel).setOnClickListener(l);
        return show(v, context, view);
    }

    /**
     * Shows content centred over the screen, dimmed until the popup closes.
     */
    private static PopupWindow show(View v, final Activity context, View content) {
        final PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new BitmapDrawable(null, ""));
        window.setOnDismissListener(() -> {
            WindowManager.LayoutParams params = context.getWindow().getAttributes();
            params.alpha = 1f;
            context.getWindow().setAttributes(params);
        });
        window.showAtLocation(v.getRootView(), Gravity.CENTER, 0, 0);
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.7f;
        context.getWindow().setAttributes(params);
        return window;
    }
}
