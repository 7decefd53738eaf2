package app.garberen.qd.com.newindustry.Fragment;

import android.app.Fragment;

/**
 * Third tab of NewSeekProduct. The screen only declares and hides it; no tab creates it.
 */
public class Product_Fragment_3 extends Fragment {
}
