/*
 * Fragment that shows the fragment_industry__record layout, with no bindings, listeners or data
 * loading.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.R;

public class Industry_Record extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_industry__record, container, false);
    }
}
