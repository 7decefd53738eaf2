package app.garberen.qd.com.newindustry.Fragment;

import android.app.Fragment;

/**
 * Third tab of NewSeekProduct (更多), created and shown by its tab. It has no view of its own.
 */
public class Product_Fragment_3 extends Fragment {
}
