/*
 * Hosts two record fragments, ZSQ_record and YQH_record, in one container and switches between
 * them with two tabs. onCreate first looks up both fragments by tag, so after a recreation the
 * existing instances are reused rather than added again, and then it shows tab 0. Each tab click
 * recolors the two labels and underline images, then calls setTabSelection. setTabSelection hides
 * every fragment created so far and either adds the chosen one on first use or shows it again.
 */
package app.garberen.qd.com.newindustry;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.Fragment.YQH_record;
import app.garberen.qd.com.newindustry.Fragment.ZSQ_record;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;

public class Activity_Record extends BaseActivity implements View.OnClickListener {
    /**
     * 这里使用一个FragmentManager来管理
     */
    private FragmentManager fragmentManager;

    /**
     * 控件定义
     */
    private TextView ziti1;
    private TextView ziti2;
    private ImageView img1;
    private ImageView img2;


    /**
     * 申请再销
     */
    private ZSQ_record zsqRecord;
    /**
     * 已签合同
     */
    private YQH_record yqhRecord;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__record);
        fragmentManager = getFragmentManager();
        // Looking up by tag recovers fragments the manager kept across a configuration change;
        // without this, setTabSelection would add a second copy to the container.
        zsqRecord = (ZSQ_record) fragmentManager.findFragmentByTag("zsqRecord");
        yqhRecord = (YQH_record) fragmentManager.findFragmentByTag("yqhRecord");
        // This call only touches fragments, so the tab views do not need to be found first.
        setTabSelection(0);
        /**controlInitialization**/
        ziti1 = (TextView) findViewById(R.id.ziti1);
        ziti2 = (TextView) findViewById(R.id.ziti2);
        img1 = (ImageView) findViewById(R.id.img1);
        img2 = (ImageView) findViewById(R.id.img2);
        /**findBack**/
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        /**findShenhe**/
        LinearLayout shenhe = (LinearLayout) findViewById(R.id.shenhe);
        /**findTixian**/
        LinearLayout tixian = (LinearLayout) findViewById(R.id.tixian);
        shenhe.setOnClickListener(this);
        tixian.setOnClickListener(this);
        // These starting colors mark tab 0 as selected, matching setTabSelection(0) above; the
        // shenhe branch of onClick sets the same values.
        ziti1.setTextColor(Color.parseColor("#58A1FF"));
        ziti2.setTextColor(Color.parseColor("#222222"));
        img1.setBackgroundColor(Color.parseColor("#58A1FF"));
        img2.setBackgroundColor(Color.parseColor("#E6E6E6"));
    }

    /**
     *  根据传入的index参数来设置选中的tab页。
     * @param index
     *         每个tab页对应的下标。0表示ZSQ_record，1表示YQH_record。
     */
    private void setTabSelection(int index){
        // 开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);
        // Index 0 or 1 picks a fragment; any other index hides all of them and shows none.
        switch (index){
            case 0:
                if (zsqRecord == null){
                    // 如果ZSQ_record为空，则创建一个并添加到界面上
                    zsqRecord = new ZSQ_record();
                    // Adding with a tag lets findFragmentByTag find this instance after
                    // recreation.
                    transaction.add(R.id.frameperson, zsqRecord, "zsqRecord");
                }else {
                    // 如果ZSQ_record不为空，显示出来
                    transaction.show(zsqRecord);
                }
                break;
            case 1:
                if (yqhRecord == null){
                    // 如果YQH_record为空，则创建一个并添加到界面上
                    yqhRecord = new YQH_record();
                    transaction.add(R.id.frameperson,yqhRecord, "yqhRecord");
                }else {
                    // 如果YQH_record不为空，显示出来
                    transaction.show(yqhRecord);
                }
                break;
            default:
                break;
        }
        // The hide, add and show steps are committed together, so only the chosen fragment is left
        // visible once the transaction runs.
        transaction.commit();
    }

    /**
     * 隐藏所有Fragment
     * @param transaction
     *         用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction){
        // The null checks cover fragments that have not been created yet, such as YQH_record
        // before tab 1 is first opened.
        if (zsqRecord != null){
            transaction.hide(zsqRecord);
        }
        if (yqhRecord != null){
            transaction.hide(yqhRecord);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.back:
                finish();
                break;

            // shenhe maps to tab 0 and tixian to tab 1; each branch highlights its own label and
            // underline in blue and greys out the other.
            case R.id.shenhe:
                ziti1.setTextColor(Color.parseColor("#58A1FF"));
                ziti2.setTextColor(Color.parseColor("#222222"));
                img1.setBackgroundColor(Color.parseColor("#58A1FF"));
                img2.setBackgroundColor(Color.parseColor("#E6E6E6"));
                setTabSelection(0);
                break;
            case R.id.tixian:
                ziti1.setTextColor(Color.parseColor("#222222"));
                ziti2.setTextColor(Color.parseColor("#58A1FF"));
                img1.setBackgroundColor(Color.parseColor("#E6E6E6"));
                img2.setBackgroundColor(Color.parseColor("#58A1FF"));
                setTabSelection(1);
                break;
            default:
                break;
        }

    }
}
