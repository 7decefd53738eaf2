/*
 * Shows one record received as a PK_Bean.Data in the "list" intent extra. onCreate fills the
 * title, region line, date, detail text and status badge, starts the banner from one
 * comma-separated URL list, and stacks a second list of images vertically. A "flag" extra of 1
 * swaps which action row is visible. Every click goes through onViewClicked, which opens the apply
 * screen, shows a call dialog, or opens the edit screen for a result. onActivityResult passes a
 * result code of 1 back up and closes this screen.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.garberen.qd.com.newindustry.AppPush;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseDoCall;
import app.garberen.qd.com.newindustry.moudle.GlideImageBanner;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.LoginUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JDbaseDetail extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.aboutName)
    TextView aboutName;
    @BindView(R.id.share)
    RelativeLayout share;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.Tips)
    TextView Tips;
    @BindView(R.id.areaText)
    TextView areaText;
    @BindView(R.id.Ispass)
    TextView Ispass;
    @BindView(R.id.detailName)
    TextView detailName;
    @BindView(R.id.details1)
    TextView details1;
    @BindView(R.id.ll_group1)
    LinearLayout llGroup1;
    @BindView(R.id.delete)
    LinearLayout delete;
    @BindView(R.id.edit_)
    LinearLayout edit;
    @BindView(R.id.myrow)
    LinearLayout myrow;
    @BindView(R.id.collection)
    LinearLayout collection;
    @BindView(R.id.apply)
    LinearLayout apply;
    @BindView(R.id.appointment)
    ImageView appointment;
    @BindView(R.id.row)
    LinearLayout row;
    /**
     * Gate for the apply and appointment actions: those branches run only when LoginUtil returns
     * true.
     */
    private LoginUtil mLoginUtil = new LoginUtil();

    /**
     * Set once in onCreate from the intent and possibly null; the apply and edit branches of
     * onViewClicked read it.
     */
    private app.garberen.qd.com.newindustry.bean.PK_Bean.Data mData;
    private AppPush mAppPush;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jdbase_detail);
        ButterKnife.bind(this);
        mAppPush = (AppPush)getApplication();
        mData = (PK_Bean.Data)getIntent().getSerializableExtra("list");
        Intent in = getIntent();
        // The flag defaults to 0 when the extra is absent. Only 1 shows myrow and hides row; any
        // other value leaves the layout's own visibility.
        int flag = in.getIntExtra("flag",0);
        if(flag==1){
            myrow.setVisibility(View.VISIBLE);
            row.setVisibility(View.GONE);
        }
        // When the extra is missing or not a PK_Bean.Data, no field is filled and the banner is
        // never started.
        if(mData!=null){
            bannerList();
            title.setText(mData.getINDUSTRYBASENAME());
            // Joins the three region names with single spaces, for example "P", "C", "D" becomes
            // "P C D".
            Tips.setText(mData.getProvinceName()+" "+mData.getCityName()
            +" "+mData.getDistrictName());
            // Keeps the first ten characters of the creation time. A shorter string makes
            // substring throw StringIndexOutOfBoundsException.
            areaText.setText(mData.getCREATETIME().substring(0,10));
            details1.setText(mData.getINDUSTRYBASEDETAIL());

            // The null check is needed because a switch on a null String throws
            // NullPointerException. Any status other than "1", "2" or "3" leaves the badge as the
            // layout defines it.
            if(mData.getVERIFYSTATUS()!=null) {
                switch (mData.getVERIFYSTATUS()) {
                    // "2" shows a red badge labelled as not passed, "3" an orange pending-review
                    // badge, and "1" a blue passed badge.
                    case "2":
                        Ispass.setBackgroundResource(R.drawable.cash_bg2);
                        Ispass.setText("未通过");
                        Ispass.setTextColor(Color.parseColor("#E8364F"));
                        break;
                    case "3":
                        Ispass.setBackgroundResource(R.drawable.cash_bg1);
                        Ispass.setText("待审核");
                        Ispass.setTextColor(Color.parseColor("#F88E40"));
                        break;
                    case "1":
                        Ispass.setBackgroundResource(R.drawable.cash_bg3);
                        Ispass.setText("已通过");
                        Ispass.setTextColor(Color.parseColor("#4192F2"));
                        break;
                }
            }
            // Each comma-separated URL becomes one full-width ImageView appended to llGroup1 in
            // order, so "a,b" adds two views. Because of adjustViewBounds, each view's height
            // follows its image's aspect ratio. An empty string is skipped.
            if(mData.getImageUrlList1()!=null&&!"".equals(mData.getImageUrlList1())) {
                String imglist = mData.getImageUrlList1();
                List<String> list = new ArrayList<>(Arrays.asList(imglist.split(",")));
                for (int i = 0; i < list.size(); i++) {
                    ImageView imgview = new ImageView(this);
                    imgview.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    final String imgurl = list.get(i);
                    ImageLoader.getInstance().displayImage(imgurl, imgview);
                    imgview.setAdjustViewBounds(true);
                    llGroup1.addView(imgview);
                }
            }
        }
    }

    /**
     * Uses getImageUrlList, a different field from the getImageUrlList1 list stacked in onCreate.
     * The image loader and images are set before start(). When the list is null or empty the
     * banner is left unstarted.
     */
    private void bannerList() {
        if(mData.getImageUrlList()!=null&&!"".equals(mData.getImageUrlList())) {
            String imglist = mData.getImageUrlList();
            List<String> list = new ArrayList<>(Arrays.asList(imglist.split(",")));
            banner.setImageLoader(new GlideImageBanner());
            banner.setImages(list);
            banner.start();
        }
    }

    /**
     * Only the edit screen is started for a result here, with request code 0. A result code of 1
     * is forwarded to this screen's own caller, and then this screen finishes. Other codes are
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==1){
            setResult(1);
            finish();
        }
    }

    /**
     * One handler serves seven views. The share, collection and delete branches only break, so
     * those clicks do nothing.
     */
    @OnClick({R.id.back, R.id.apply, R.id.appointment, R.id.share, R.id.edit_, R.id.collection, R.id.delete})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.apply:
                // Sends the record's PK_GUID and USERID, with a fixed Type of "7", to AreaApply.
                if(mLoginUtil.LoginUtil(getApplicationContext())) {
                    intent = new Intent(getApplicationContext(), AreaApply.class);
                    intent.putExtra("PKID",mData.getPK_GUID());
                    intent.putExtra("ListUid",mData.getUSERID());
                    intent.putExtra("Type","7");
                    startActivity(intent);
                }
                break;
            case R.id.appointment:
                if(mLoginUtil.LoginUtil(getApplicationContext())) {
                    // The dialog is built only when ButtonUtil.isFastClick() returns true.
                    if (ButtonUtil.isFastClick()) {
                        new AlertDialog.Builder(this)
                                .setIcon(R.mipmap.logoo)
                                .setTitle("")
                                .setMessage("联系电话：01234567890")
                                .setPositiveButton("拨打", (dialog, which) -> {
                                    //点击执行拨号操作
                                    BaseDoCall baseDoCall = new BaseDoCall();
                                    // The positive button passes the dialog's number to
                                    // BaseDoCall.docall with the application context.
                                    baseDoCall.docall(getApplicationContext(),"01234567890");
                                })
                                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                                .create().show();
                    }
                }
                break;
            case R.id.share:
                break;
            case R.id.edit_:
                // The "change" flag and the whole record go to the edit screen. Its result arrives
                // in onActivityResult.
                intent = new Intent(getApplicationContext(),Insert_industryBase.class);
                intent.putExtra("flag","change");
                intent.putExtra("list",mData);
                startActivityForResult(intent,0);
                break;
            case R.id.collection:
                break;
            case R.id.delete:
                break;
        }
    }
}
