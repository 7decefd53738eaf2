/*
 * Shows a static layout with no data loading or listeners; the empty public constructor lets the
 * framework recreate the fragment from its class.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.R;

public class qySpace extends Fragment {

    public qySpace() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_qy_space, container, false);
    }
}
