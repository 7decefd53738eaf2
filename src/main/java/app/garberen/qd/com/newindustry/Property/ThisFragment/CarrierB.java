/*
 * Inflates the fragment_carrier_b layout and returns it as this fragment's view, with no bindings,
 * data or state of its own.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.R;

public class CarrierB extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_carrier_b, container, false);
    }
}
