/*
 * Static region-carrier page that only inflates its own layout and holds no state or data.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.R;

public class Region_Carrier_Fragment2 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager, which places the view in the
        // container.
        return inflater.inflate(R.layout.fragment_region__carrier__fragment2, container, false);
    }
}
