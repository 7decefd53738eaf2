package app.garberen.qd.com.newindustry.Fragment;

/**
 * 我的需求，待服务: the user's orders with status 2; OrderDetails opens them as waiting orders.
 */
public class Page2Fragment extends Page1Fragment {
    public Page2Fragment() {
        state = 2;
        FLAG = "WAIT";
    }
}
