/*
 * Shows one submitted project and how far its review has progressed. initview reads the intent
 * extras, sets the title and type label, hides the remarks row for type "3" and starts run on a
 * worker thread. run fetches and parses the detail, then posts to the main thread to fill the
 * contact fields, store the state and remark, and call getdata. getdata highlights or reddens the
 * four stages (audit, pass, butt, completion) and their dots according to that state.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.util.JsonTools;

import java.util.HashMap;

public class ExamineDetail extends Activity {
    private TextView title;
    private TextView phone;
    private TextView detail;
    private TextView name;
    private TextView leixing;
    private String type;
    private TextView audit;
    private TextView pass;
    private TextView butt;
    private TextView completion;
    /**
     * State code from the response; assigned in run's posted block just before getdata reads it.
     */
    private String shenhetype;
    /**
     * The "other" extra, sent as the key for the detail request.
     */
    private String other;
    private String xiangmuming;
    /**
     * The value "0" is treated as no remark, so the remark text and feedback label are left as
     * laid out.
     */
    private String remark;
    private String id;
    /**
     * Built during field initialisation on the main thread, so runnables posted to it run on the
     * UI thread.
     */
    Handler handler = new Handler();
    /**
     * 子线程获取数据
     */
    private Runnable run = new Runnable() {
        @Override
        public void run() {
            AppServiceImp appService = new AppServiceImp();
            // The second argument is always "0".
            String result = appService.ExamineDetail(other, "0",getApplicationContext(),handler);
            // On a null result nothing is posted, so the contact fields and stage views keep their
            // layout defaults.
            if (result != null) {
                final HashMap<String, String> data = JsonTools.ExamineDetail1(result,getApplicationContext(),handler);
                // All view updates happen in this posted block because run executes off the main
                // thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        name.setText(data.get("people"));
                        phone.setText(data.get("phone"));
                        detail.setText(data.get("detail"));
                        shenhetype = data.get("state");
                        remark = data.get("remark");
                        TextView remarkstext = (TextView)findViewById(R.id.remarks);
                        // Only a remark other than "0" fills the remarks text and reveals the
                        // feedback label.
                        if (!remark.equals("0")){
                            remarkstext.setText(remark);
                            TextView feed = (TextView)findViewById(R.id.feedback);
                            feed.setVisibility(View.VISIBLE);
                        }
                        // Must follow the assignment of shenhetype above, since getdata switches
                        // on it.
                        getdata();
                    }
                });
            }
        }
    };


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.examine_detail);
        ImageView back = (ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExamineDetail.this.finish();
            }
        });
        initview();
    }

    /**
     * 设置UI并且执行子线程后，得到数据再次更新UI
     */
    private void initview() {
        title = (TextView) findViewById(R.id.title);
        leixing = (TextView) findViewById(R.id.type);
        name = (TextView) findViewById(R.id.people);
        phone = (TextView) findViewById(R.id.phone);
        detail = (TextView) findViewById(R.id.detail);

        // "qufentype" selects the project type label and whether the remarks row is shown.
        type = getIntent().getStringExtra("qufentype");
        other = getIntent().getStringExtra("other");
        xiangmuming = getIntent().getStringExtra("xiangmuname");
        id = getIntent().getStringExtra("id");
        // An empty project name shows a placeholder instead of a blank title.
        if (xiangmuming.equals("")) {
            title.setText("未填写项目名称");
        } else {
            title.setText(xiangmuming);
        }


        audit = (TextView) findViewById(R.id.audit);
        pass = (TextView) findViewById(R.id.pass);
        butt = (TextView) findViewById(R.id.butt);
        completion = (TextView) findViewById(R.id.completion);
        // Codes "1" to "6" each map to a type label; any other value leaves the label as laid out.
        switch (type) {
            case "1":
                leixing.setText("科技人才项目");
                break;
            case "2":
                leixing.setText("技术转移项目");
                break;
            case "3":
                leixing.setText("企业选址项目");
                break;
            case "4":
                leixing.setText("区域推荐项目");
                break;
            case "5":
                leixing.setText("企业服务项目");
                break;
            case "6":
                leixing.setText("产业发展项目");
                break;
        }

        LinearLayout remarkline = (LinearLayout)findViewById(R.id.remarksline);
        // Type "3" hides the whole remarks row; the remark text may still be set later but is not
        // visible.
        if (type.equals("3")){
            remarkline.setVisibility(View.GONE);
        }
        // Started last so that every view the posted update and getdata touch has already been
        // looked up.
        new Thread(run).start();
    }

    /**
     * 设置审核进度状态值
     */
    private void getdata() {
        ImageView dot1 = (ImageView) findViewById(R.id.dot1);
        ImageView dot2 = (ImageView) findViewById(R.id.dot2);
        ImageView dot3 = (ImageView) findViewById(R.id.dot3);
        ImageView dot4 = (ImageView) findViewById(R.id.dot4);

        // Example: state "2" gives audit, pass and butt white text on the button background with
        // dot1 to dot3 filled, while completion stays unchanged. "0" highlights only the first
        // stage, "4" all four, and "1" and "3" turn stages red and relabel the failed one with a
        // toast. Any other code changes nothing.
        switch (shenhetype) {
            case "0":
                audit.setTextColor(Color.parseColor("#FFFFFF"));
                audit.setBackgroundResource(R.drawable.button);
                dot1.setImageResource(R.drawable.dot_t);
                break;
            case "1":
                audit.setTextColor(Color.parseColor("#FF0000"));
                pass.setTextColor(Color.parseColor("#FF0000"));
                pass.setText("审核失败");
                Toast.makeText(getApplicationContext(), "审核失败", Toast.LENGTH_SHORT).show();
                break;
            case "2":
                audit.setTextColor(Color.parseColor("#FFFFFF"));
                audit.setBackgroundResource(R.drawable.button);
                dot1.setImageResource(R.drawable.dot_t);

                pass.setTextColor(Color.parseColor("#FFFFFF"));
                pass.setBackgroundResource(R.drawable.button);
                dot2.setImageResource(R.drawable.dot_t);

                butt.setTextColor(Color.parseColor("#FFFFFF"));
                butt.setBackgroundResource(R.drawable.button);
                dot3.setImageResource(R.drawable.dot_t);
                break;
            case "3":

                audit.setTextColor(Color.parseColor("#FF0000"));
                pass.setTextColor(Color.parseColor("#FF0000"));
                butt.setTextColor(Color.parseColor("#FF0000"));

                completion.setTextColor(Color.parseColor("#FF0000"));
                completion.setText("对接失败");
                Toast.makeText(getApplicationContext(), "对接失败", Toast.LENGTH_SHORT).show();
                break;
            case "4":
                audit.setTextColor(Color.parseColor("#FFFFFF"));
                audit.setBackgroundResource(R.drawable.button);
                dot1.setImageResource(R.drawable.dot_t);

                pass.setTextColor(Color.parseColor("#FFFFFF"));
                pass.setBackgroundResource(R.drawable.button);
                dot2.setImageResource(R.drawable.dot_t);

                butt.setTextColor(Color.parseColor("#FFFFFF"));
                butt.setBackgroundResource(R.drawable.button);
                dot3.setImageResource(R.drawable.dot_t);

                completion.setTextColor(Color.parseColor("#FFFFFF"));
                completion.setBackgroundResource(R.drawable.button);
                dot4.setImageResource(R.drawable.dot_t);
                break;
        }
    }
}
