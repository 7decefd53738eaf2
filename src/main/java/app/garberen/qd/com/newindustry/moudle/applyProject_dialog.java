/*
 * Dialog fragment that inflates the application-sent layout and dismisses itself when its OK
 * button is tapped.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.garberen.qd.com.newindustry.R;

/**
 * Tells the user that the project application was sent; its button closes it.
 */
public class applyProject_dialog extends DialogFragment {

    /**
     * The empty public constructor lets the fragment manager recreate the dialog, for example
     * after rotation.
     */
    public applyProject_dialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_apply_project, container, false);
        view.findViewById(R.id.apply_project_ok).setOnClickListener(v -> dismiss());
        return view;
    }
}
