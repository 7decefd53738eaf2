package app.garberen.qd.com.newindustry.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import app.garberen.qd.com.newindustry.R;

/**
 * Spinning-circle dialog shown while a request runs. Callers pass the transparent dialog theme and
 * decide themselves whether it can be cancelled.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
    }
}
