package app.garberen.qd.com.newindustry.Fragment;

import android.app.Fragment;

/**
 * Fourth tab of NewSeekProduct. The screen only declares and hides it; no tab creates it.
 */
public class Product_Fragment_4 extends Fragment {
}
