/*
 * Shows one merchants detail record that arrives by local broadcast rather than by fragment
 * arguments. onCreateView binds the views and then registers a receiver for the "SendAction"
 * action. Each broadcast replaces the stored record, and setview renders it while the fragment has
 * a view. setview fills three text views and three image strips built from comma-separated URL
 * strings. onDestroyView unregisters the receiver before unbinding, so no broadcast reaches the
 * views after their fields are cleared.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 招商详情Fragment1
 */
public class MerchantsDetailF1 extends Fragment {
    @BindView(R.id.details1)
    TextView details1;
    @BindView(R.id.ll_group1)
    LinearLayout llGroup1;
    @BindView(R.id.details2)
    TextView details2;
    @BindView(R.id.ll_group2)
    LinearLayout llGroup2;
    @BindView(R.id.details3)
    TextView details3;
    @BindView(R.id.ll_group3)
    LinearLayout llGroup3;
    /**
     * Kept so that onDestroyView unregisters the receiver from the same manager it was registered
     * on.
     */
    private LocalBroadcastManager broadcastManager;
    /**
     * Latest record from a broadcast, or null when the extra was not a PK_Bean.Data; setview reads
     * it without a null check, so it must only run after this is set.
     */
    private PK_Bean.Data detail;
    Unbinder unbinder;


    BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Object extra = intent.getSerializableExtra("MerchantsDetail");
            // MerchantsDetail's delete sends the string "refresh" under the same key.
            detail = extra instanceof PK_Bean.Data ? (PK_Bean.Data) extra : null;
            // Broadcasts that arrive while the fragment is detached or has no view only update
            // detail; onCreateView does not call setview, so such a record is not drawn when the
            // view is recreated.
            if (detail != null && getActivity() != null && getView() != null) {
                setview();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_merchants_detail_f1, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registering after ButterKnife.bind means the bound fields already exist when the first
        // broadcast can call setview.
        receive();
        return view;
    }


    /**
     * 接受招商强文详情数据，设置显示
     */
    private void receive() {
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("SendAction");
        broadcastManager.registerReceiver(mAdDownLoadReceiver, intentFilter);
    }

    /**
     * Text views are overwritten only by non-null values, and an image strip is cleared and
     * rebuilt only when its URL string is non-empty, so missing fields keep whatever an earlier
     * record showed.
     */
    private void setview() {
        if (detail.getINDUSTRIAL() != null) {
            details1.setText(detail.getINDUSTRIAL());
        }
        if (detail.getPROGRAMME() != null) {
            details2.setText(detail.getPROGRAMME());
        }
        if (detail.getSPACE1() != null) {
            details3.setText(detail.getSPACE1());
        }

        if (detail.getImageUrlList2() != null && !"".equals(detail.getImageUrlList2())) {

            llGroup1.removeAllViews();
            // For example, "a.jpg,b.jpg" yields two URLs and two ImageViews in that order;
            // String.split drops trailing empty strings, so "a.jpg," still yields one.
            List<String> List2 = new ArrayList<>(Arrays.asList(detail.getImageUrlList2().split(",")));
            loopList(List2, 1);
        }
        if (detail.getImageUrlList3() != null && !"".equals(detail.getImageUrlList3())) {
            llGroup2.removeAllViews();
            List<String> List3 = new ArrayList<>(Arrays.asList(detail.getImageUrlList3().split(",")));
            loopList(List3, 2);
        }
        if (detail.getImageUrlList4() != null && !"".equals(detail.getImageUrlList4())) {
            llGroup3.removeAllViews();
            List<String> List4 = new ArrayList<>(Arrays.asList(detail.getImageUrlList4().split(",")));
            loopList(List4, 3);
        }
    }


    /**
     * 动态加载Imageview
     * @param mlist List<String>
     * @param j 目标容器序号
     */
    private void loopList(List<String> mlist, int j) {
        // Each URL gets its own full-width ImageView whose height wraps the image;
        // setAdjustViewBounds keeps the aspect ratio, and ImageLoader fills the view
        // asynchronously.
        for (int i = 0; i < mlist.size(); i++) {
            ImageView imageView = new ImageView(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(layoutParams);
            ImageLoader.getInstance().displayImage(mlist.get(i), imageView);
            imageView.setAdjustViewBounds(true);

            // j selects the container: 1 and 2 map to their groups, and any other value goes to
            // llGroup3.
            if (j == 1) {
                llGroup1.addView(imageView);
            } else if (j == 2) {
                llGroup2.addView(imageView);
            } else {
                llGroup3.addView(imageView);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        broadcastManager.unregisterReceiver(mAdDownLoadReceiver);
        unbinder.unbind();
    }
}
