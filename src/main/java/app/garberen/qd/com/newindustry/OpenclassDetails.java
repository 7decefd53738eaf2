/*
 * Shows one course's details, all taken from intent extras, with its pictures in a MultiImageView,
 * and offers follow and sign-up buttons. onCreate calls initView, which binds the views and fills
 * them through getdata and gettime, then reads the stored user id and splits the img extra into
 * the picture list. Both buttons act only when the stored login state is "200". Follow runs a
 * request on a worker thread and posts the result back through handler, and sign-up opens
 * OpenclassApply with the course id and user id. When the login state is anything else, the user
 * is sent to VerificationLogin.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.RoundImageview.MultiImageView;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**开课详情**/
public class OpenclassDetails extends Activity implements View.OnClickListener {

    /**添加时间**/
    private TextView addTime;
    /**活动时间**/
    private TextView actionTime;
    /**截至时间**/
    private TextView applyTime;
    /**地址**/
    private TextView address;
    /**电话**/
    private TextView phone;
    /**内容**/
    private TextView detail;
    /**举办单位**/
    private TextView companyName;
    /**协办单位**/
    private TextView jointlyName;
    /**总人数**/
    private TextView sumCount;

    private TextView people;

    private TextView peopleCount;

    private TextView money;

    private Button follow;

    private Button signup;

    /**
     * These hold the raw extras as read in getdata; gettime converts the three time strings before
     * they are displayed.
     */
    private String fabushijian;
    private String huodongshijian;
    private String jiezhishijian;
    private String dizhi;
    private String dianhua;
    private String neirong;
    private String jubandanwei;
    private String xiebandanwei;
    private String renshu;
    private String feiyong;
    MultiImageView multiImageView;
    /**图片集合**/
    List<String> imgs = new ArrayList<String>();
    String img;
    private String userid;
    private String openid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_openclass_details);
        // initView must run first because getdata, which it calls, writes into the views it binds.
        initView();
        Map userinfo =SaveGetUserInfo.getUserinfo(getApplicationContext());
        // userid comes from stored user info and openid from the id extra; both are forwarded to
        // OpenclassApply and to the follow request.
        userid = (String) userinfo.get("userId");
        openid = getIntent().getStringExtra("id");
        img = getIntent().getStringExtra("img");
        // The img extra is a list separated by '&': "a.jpg&b.jpg" gives two entries, and an empty
        // string gives one empty entry. The extra must be present, because split is called on it
        // directly.
        imgs.addAll(Arrays.asList(img.split("&")));
        multiImageView.setList(imgs);
        ImageView back= (ImageView) findViewById(R.id.back);
        back.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OpenclassDetails.this.finish();
                    }
                }
        );
    }

    private void initView() {

        signup= (Button) findViewById(R.id.signup);
        signup.setOnClickListener(this);
        follow= (Button) findViewById(R.id.follow);
        follow.setOnClickListener(this);
        multiImageView= (MultiImageView) findViewById(R.id.multiImage);
        addTime= (TextView) findViewById(R.id.fabushijian);
        actionTime = (TextView) findViewById(R.id.huodongshijian);
        applyTime= (TextView) findViewById(R.id.jiezhishijian);
        address= (TextView) findViewById(R.id.dizhi);
        phone= (TextView) findViewById(R.id.dianhua);
        detail= (TextView) findViewById(R.id.neirong);
        companyName= (TextView) findViewById(R.id.jubandanwei);
        jointlyName= (TextView) findViewById(R.id.xiebandanwei);
        sumCount= (TextView) findViewById(R.id.zongrenshu);
        getdata();
    }

    private void getdata() {
        fabushijian=getIntent().getStringExtra("addTime");
        huodongshijian=getIntent().getStringExtra("actionTime");
        jiezhishijian=getIntent().getStringExtra("applyTime");
        dizhi=getIntent().getStringExtra("address");
        dianhua=getIntent().getStringExtra("phone");
        neirong=getIntent().getStringExtra("detail");
        jubandanwei=getIntent().getStringExtra("companyName");
        xiebandanwei=getIntent().getStringExtra("jointlyName");
        renshu=getIntent().getStringExtra("sumCount");
        // The dates are converted before the other fields are set, so a malformed time extra stops
        // the method before any text view is filled.
        gettime();
        address.setText(dizhi);
        phone.setText(dianhua);
        detail.setText(neirong);
        companyName.setText(jubandanwei);
        jointlyName.setText(xiebandanwei);
        sumCount.setText(renshu);
    }

    private void gettime() {
        // Drops the first six and last two characters and parses the rest as milliseconds since
        // the epoch; for a value such as /Date(1500000000000)/ this keeps 1500000000000. A string
        // that is too short, or a middle part that is not a number, throws an exception.
        String gettime1=fabushijian.substring(6,fabushijian.length()-2);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Formats the date as yyyy-MM-dd in the device's default time zone, so the same timestamp
        // can show a different day in different zones.
        String d1 = sdf.format(new Date(new Long(gettime1)));//这个就是把时间戳经过处理得到期望格式的时间
        addTime.setText(d1);

        // The same conversion is applied to the activity time and then to the application
        // deadline.
        String gettime2=huodongshijian.substring(6,huodongshijian.length()-2);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        String d2 = sdf1.format(new Date(new Long(gettime2)));//这个就是把时间戳经过处理得到期望格式的时间
        actionTime.setText(d2);

        String gettime3=jiezhishijian.substring(6,jiezhishijian.length()-2);
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        String d3 = sdf2.format(new Date(new Long(gettime3)));//这个就是把时间戳经过处理得到期望格式的时间
        applyTime.setText(d3);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.follow:
                Map users = SaveGetUserInfo.getUserinfo(getApplicationContext());
                String loginState= (String) users.get("loginState");
                // Only the string "200" stored as loginState counts as logged in; any other value
                // shows a toast and opens VerificationLogin.
                if (loginState.equals("200")) {
                    Thread thread = new Thread(run);
                    thread.start();
                }else {
                    Toast.makeText(getApplicationContext(),"您还没登录，请先登录....",Toast.LENGTH_LONG).show();
                    startActivity(new Intent(getApplicationContext(),VerificationLogin.class));
                }
                break;
            case R.id.signup:
                Map user = SaveGetUserInfo.getUserinfo(getApplicationContext());
                String state= (String) user.get("loginState");
                if (state.equals("200")) {
                    // The course id and user id are passed under the keys openid and userid, the
                    // extras OpenclassApply reads.
                    Intent intent=new Intent(getApplicationContext(),OpenclassApply.class);
                    intent.putExtra("openid",openid);
                    intent.putExtra("userid",userid);
                    startActivity(intent);
                }else {
                    Toast.makeText(getApplicationContext(), "您还没登录，请先登录....", Toast.LENGTH_LONG).show();
                    startActivity(new Intent(getApplicationContext(), VerificationLogin.class));
                }
                break;
        }
    }
    /**
     * Created on the main thread with the activity, so the Runnables posted from the follow
     * request update the views there.
     */
    Handler handler = new Handler();
    /**关注**/
    private Runnable run = new Runnable() {
        @Override
        public void run() {
            // Sends userid and openid through AppServiceImp.openclassDetails on the worker thread;
            // a null result shows no message.
            final String result = new AppServiceImp().openclassDetails(userid, openid,getApplicationContext(),
                    handler);
            if (result != null) {
                TryResultObject object = new TryResultObject();
                Integer status= JsonUtil.tryParseJsonToObjectWithStatus(result,object);
                // A 200 status shows a success toast and changes the button label to the followed
                // text. Any other status only shows a failure toast and leaves the label
                // unchanged.
                if (status.intValue()==200) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(),"关注成功",Toast.LENGTH_SHORT).show();
                            follow.setText("已关注");
                        }
                    });
                }else{
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(),"关注失败,请稍后重试...",Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }
    };
}
