package app.garberen.qd.com.newindustry.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;

/**
 * Confirm dialog with a title, a message and two buttons. The texts may be set before or after
 * show(); the buttons do nothing but run the listeners they were given, so each caller dismisses
 * the dialog itself. Without setMessage it asks whether to go on to the organisation details.
 */
public class CustomDialog extends Dialog {
    private TextView titleView;
    private TextView messageView;
    private Button sureButton;
    private Button cancelButton;
    private CharSequence title;
    private CharSequence message;
    private CharSequence sureText;
    private CharSequence cancelText;
    private View.OnClickListener sureListener;
    private View.OnClickListener cancelListener;

    public CustomDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_dialog);
        titleView = findViewById(R.id.custom_dialog_title);
        messageView = findViewById(R.id.custom_dialog_message);
        sureButton = findViewById(R.id.custom_dialog_sure);
        cancelButton = findViewById(R.id.custom_dialog_cancel);
        sureButton.setOnClickListener(v -> {
            if (sureListener != null) {
                sureListener.onClick(v);
            }
        });
        cancelButton.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        });
        refresh();
    }

    /**
     * Puts the stored texts into the views once they exist; unset texts keep the layout's.
     */
    private void refresh() {
        if (titleView == null) {
            return;
        }
        if (title != null) {
            titleView.setText(title);
        }
        if (message != null) {
            messageView.setText(message);
        }
        if (sureText != null) {
            sureButton.setText(sureText);
        }
        if (cancelText != null) {
            cancelButton.setText(cancelText);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        refresh();
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        refresh();
    }

    public void setBtnS(CharSequence text) {
        this.sureText = text;
        refresh();
    }

    public void setBtnC(CharSequence text) {
        this.cancelText = text;
        refresh();
    }

    public void setOnSureListener(View.OnClickListener listener) {
        this.sureListener = listener;
    }

    public void setOnCanlceListener(View.OnClickListener listener) {
        this.cancelListener = listener;
    }
}
