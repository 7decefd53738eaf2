/*
 * Declares an empty Fragment with only a public no-argument constructor.
 */
package app.garberen.qd.com.newindustry.Property;

import androidx.fragment.app.Fragment;

public class NewMainV extends Fragment {


    public NewMainV() {

    }

}
