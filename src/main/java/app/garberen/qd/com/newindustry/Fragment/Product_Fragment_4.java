package app.garberen.qd.com.newindustry.Fragment;

import android.app.Fragment;

/**
 * Fourth tab of NewSeekProduct (我的), created and shown by its tab. It has no view of its own.
 */
public class Product_Fragment_4 extends Fragment {
}
