/*
 * Shows a screen with a row of four tabs, where each tab swaps in one of four product fragments
 * inside R.id.frameLayout. onCreate sets up a transparent status bar and binds the views. It then
 * calls initview(), but only when a network is available. initview() recovers fragments by tag and
 * selects tab 0. Clicks on Line1 to Line4 call onclick(i), which hides every existing fragment and
 * then either adds or shows the chosen one in a single transaction. It also colours the chosen
 * tab's label as active and the others as default.
 */
package app.garberen.qd.com.newindustry;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.garberen.qd.com.newindustry.Fragment.Product_Fragment_1;
import app.garberen.qd.com.newindustry.Fragment.Product_Fragment_2;
import app.garberen.qd.com.newindustry.Fragment.Product_Fragment_3;
import app.garberen.qd.com.newindustry.Fragment.Product_Fragment_4;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

public class NewSeekProduct extends AppCompatActivity {

    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.back_text)
    TextView backText;
    @BindView(R.id.release_icon)
    ImageView releaseIcon;
    @BindView(R.id.release_text)
    TextView releaseText;
    @BindView(R.id.release_new)
    RelativeLayout releaseNew;
    @BindView(R.id.daohang)
    LinearLayout daohang;
    @BindView(R.id.Headview)
    RelativeLayout Headview;



    /**
     * 页卡切换
     */
    private FragmentManager fragmentManager;
    /**
     * Each of these stays null until initview() finds it by tag or onclick() creates it, and
     * hideFragments() skips the null ones.
     */
    private Product_Fragment_1 f1;
    private Product_Fragment_2 f2;
    private Product_Fragment_3 f3;
    private Product_Fragment_4 f4;

    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.Line1)
    LinearLayout Line1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.Line2)
    LinearLayout Line2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.Line3)
    LinearLayout Line3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.Line4)
    LinearLayout Line4;


    /**
     * The index in this list matches the tab index used by onclick(), so position 0 is tv1 through
     * position 3 is tv4.
     */
    private List<TextView> textViewList = new ArrayList<>();
    /**
     * The colour of labels for tabs that are not selected; mActiveTextColor marks the selected
     * tab.
     */
    private int mDefaultTextColor = Color.parseColor("#7F8389");
    private int mActiveTextColor = Color.parseColor("#2F2F2F");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From Lollipop on, the layout extends under the status bar; with the transparent status
        // bar colour set below, the content shows through it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
        }
        setContentView(R.layout.activity_new_seek_product);
        // The bind must come after setContentView, because it looks the ids up in the layout that
        // call inflates.
        ButterKnife.bind(this);
       StatusBarCompat.setStatusBarColor(this,Color.TRANSPARENT,true);

        // With no network, initview() is skipped, fragmentManager stays null, and every tab click
        // returns early in onclick().
        if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
            initview();
        }

    }

    private void initview() {
        fragmentManager = getFragmentManager();
        // Looking up by tag reuses fragments the manager already holds, for example after the
        // activity is recreated, so onclick() shows them instead of adding duplicates.
        f1 = (Product_Fragment_1) fragmentManager.findFragmentByTag("f1");
        f2 = (Product_Fragment_2) fragmentManager.findFragmentByTag("f2");
        f3 = (Product_Fragment_3) fragmentManager.findFragmentByTag("f3");
        f4 = (Product_Fragment_4) fragmentManager.findFragmentByTag("f4");
        textViewList.add(tv1);
        textViewList.add(tv2);
        textViewList.add(tv3);
        textViewList.add(tv4);
        // Called last, because onclick() reads textViewList, which must already hold all four
        // labels.
        onclick(0);

    }

    /**
     * Both back views finish the screen, share does nothing, and only tabs 1 and 2 also change the
     * header text.
     */
    @OnClick({R.id.back_icon, R.id.back_text, R.id.share, R.id.release_new, R.id.Line1, R.id.Line2, R.id.Line3, R.id.Line4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.back_text:
                finish();
                break;
            case R.id.share:
                break;
            case R.id.Line1:
                onclick(0);
                backText.setText("找企业");
                break;
            case R.id.Line2:
                onclick(1);
                backText.setText("赚佣中心");
                break;
            case R.id.Line3:
                onclick(2);
                break;
            case R.id.Line4:
                onclick(3);
                break;
        }
    }


    /**
     * The index must be 0 to 3: a larger value matches no case, and textViewList.get(i) then
     * throws. For example, onclick(2) hides f1, f2 and f4 if they exist, then adds or shows f3 and
     * makes tv3 the active label.
     */
    private void onclick(int i) {
        if (fragmentManager == null) {
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        //每次选中之前先清楚掉上次的选中状态
        hideFragments(fragmentTransaction);
        switch (i) {
            case 0:
                if (f1 == null) {
                    // 如果f1为空，则创建一个并添加到界面上
                    f1 = new Product_Fragment_1();
                    // The tag here must match the one initview() looks up, or a recreated activity
                    // would add a second copy.
                    fragmentTransaction.add(R.id.frameLayout, f1, "f1");
                } else {
                    // 如果f1不为空，则直接显示出来
                    fragmentTransaction.show(f1);
                }
                break;
            case 1:
                if (f2 == null) {
                    // 如果f2为空，则创建一个并添加到界面上
                    f2 = new Product_Fragment_2();
                    fragmentTransaction.add(R.id.frameLayout, f2, "f2");
                } else {
                    // 如果f2不为空，则直接将它显示出来
                    fragmentTransaction.show(f2);
                }
                break;
            case 2:
                if (f3 == null) {
                    f3 = new Product_Fragment_3();
                    fragmentTransaction.add(R.id.frameLayout, f3, "f3");
                } else {
                    fragmentTransaction.show(f3);
                }
                break;
            case 3:
                if (f4 == null) {
                    f4 = new Product_Fragment_4();
                    fragmentTransaction.add(R.id.frameLayout, f4, "f4");
                } else {
                    fragmentTransaction.show(f4);
                }
                break;

        }
        // Every label is reset first, so only the one at index i ends up with the active colour.
        for (TextView textView : textViewList) {
            textView.setTextColor(mDefaultTextColor);
        }
        textViewList.get(i).setTextColor(mActiveTextColor);

        // The hides and the add or show are committed together, so the switch happens as one
        // change.
        fragmentTransaction.commit();
    }

    /**
     * Hiding every fragment that exists, including the one about to be shown, is undone by the
     * show() that follows in the same transaction.
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (f1 != null) {
            fragmentTransaction.hide(f1);
        }
        if (f2 != null) {
            fragmentTransaction.hide(f2);
        }
        if (f3 != null) {
            fragmentTransaction.hide(f3);
        }
        if (f4 != null) {
            fragmentTransaction.hide(f4);
        }
    }

}
