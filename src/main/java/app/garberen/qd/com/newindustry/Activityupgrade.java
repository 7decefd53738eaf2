/*
 * Shows the signed-in user's profile header and progress toward three upgrade goals. The header
 * comes from stored user info, and the tier images come from the "UserType" intent extra. onCreate
 * fills the header, then initview picks the tier images and binds the progress views into fields,
 * then getdata starts a background thread. That thread makes three blocking invitations requests
 * in turn, for types "0", "1" and "2". Each reply is parsed and posted through the main-thread
 * handler, which writes the count text and picks a star image. Progress is shown out of 5, 10 and
 * 5.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.Interface.AppService;
import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import com.githang.statusbar.StatusBarCompat;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Map;

public class Activityupgrade extends Activity {
    private String userType;
    private String userid;
    private TextView username;
    /**
     * Each count is written on the worker thread and read in the runnable posted right after it.
     * invitations holds type "0", invitations1 type "1" and invitations2 type "2".
     */
    private String invitations;
    private String invitations1;
    private String invitations2;
    /**
     * tx1 shows the type "0" count, tx3 (R.id.invitation1) the type "1" count, and tx2
     * (R.id.invitations2) the type "2" count. star2, star3 and star4 follow the same three counts
     * in that order.
     */
    private TextView tx1, tx2, tx3;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    //消息处理器
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 21 and later the layout extends under the status bar, and the next calls make
        // that bar transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        setContentView(R.layout.activity_activityupgrade);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        username = findViewById(R.id.username);
        ImageView headImage = findViewById(R.id.mImage);
        // userid must be read here, before getdata runs, because every invitations request sends
        // it.
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getApplicationContext());
        userid = userinfo.get("userId");
        // The name shown is the trimmed "linkpeople" if it is non-empty, otherwise the trimmed
        // "account" if non-empty, otherwise a fixed placeholder.
        if (userinfo.get("linkpeople") == null || userinfo.get("linkpeople").equals("")) {
            if (userinfo.get("account") != null && !userinfo.get("account").equals("")) {
                username.setText(userinfo.get("account").trim());
            } else {
                username.setText("未填写昵称");
            }
        } else {
            username.setText(userinfo.get("linkpeople").trim());
        }
        if (!userinfo.get("headImage").equals("")) {
            // The first two characters of the stored path are dropped and the rest is appended to
            // the image host to form the download URL.
            String substring = userinfo.get("headImage").substring(2, userinfo.get("headImage").length());
            String url = "http://webapi.appserver.example" + substring;
            ImageLoader.getInstance().displayImage(url, headImage);
        }
        // userType must be set before initview, whose switch reads it.
        userType = getIntent().getStringExtra("UserType");
        ImageView Back = findViewById(R.id.back);
        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // initview has to run first, because the runnables that getdata posts write to tx1–tx3 and
        // star2–star4, which are only assigned there.
        initview();
        getdata();
    }

    private void initview() {
        ImageView tkImage = findViewById(R.id.tkimg1);
        ImageView tkImage1 = findViewById(R.id.tkimg2);
        ImageView tkImage2 = findViewById(R.id.tkimg3);
        ImageView tkImage3 = findViewById(R.id.tkimg4);
        tx1 = findViewById(R.id.invitations);
        tx2 = findViewById(R.id.invitations2);
        tx3 = findViewById(R.id.invitation1);

        ImageView additional1 = findViewById(R.id.additional1);
        ImageView additional2 = findViewById(R.id.additional2);
        star2 = findViewById(R.id.star2);
        star3 = findViewById(R.id.star3);
        star4 = findViewById(R.id.star4);


        // userType "n" gives the alternate resource to the (n+1)th tier image: tk_1 for "0", jjrs
        // for "1", jlrs for "2" and hhrs for "3". additional1 is set for "1" to "3", and
        // additional2 only for "2" and "3". Any other value leaves the layout's own images.
        switch (userType) {
            case "0":
                tkImage.setImageResource(R.mipmap.updata_tk_1);
                tkImage1.setImageResource(R.mipmap.updata_jjr);
                tkImage2.setImageResource(R.mipmap.updata_jlr);
                tkImage3.setImageResource(R.mipmap.updata_hhr);
                break;
            case "1":
                tkImage.setImageResource(R.mipmap.updata_tk);
                tkImage1.setImageResource(R.mipmap.updata_jjrs);
                tkImage2.setImageResource(R.mipmap.updata_jlr);
                tkImage3.setImageResource(R.mipmap.updata_hhr);
                additional1.setImageResource(R.mipmap.updata__10s);
                break;
            case "2":
                tkImage.setImageResource(R.mipmap.updata_tk);
                tkImage1.setImageResource(R.mipmap.updata_jjr);
                tkImage2.setImageResource(R.mipmap.updata_jlrs);
                tkImage3.setImageResource(R.mipmap.updata_hhr);
                additional1.setImageResource(R.mipmap.updata__10s);
                additional2.setImageResource(R.mipmap.updata_5s);
                break;
            case "3":
                tkImage.setImageResource(R.mipmap.updata_tk);
                tkImage1.setImageResource(R.mipmap.updata_jjr);
                tkImage2.setImageResource(R.mipmap.updata_jlr);
                tkImage3.setImageResource(R.mipmap.updata_hhrs);
                additional1.setImageResource(R.mipmap.updata__10s);
                additional2.setImageResource(R.mipmap.updata_5s);
                break;
        }
    }


    private void getdata() {

        // Network calls run on a separate thread so that onCreate does not wait on them. Only the
        // posted runnables touch views.
        new Thread() {
            @Override
            public void run() {
                super.run();
                AppService appService = new AppServiceImp();
                TryResultObject ob = new TryResultObject();
                // The three requests run one after another on this thread. The same
                // TryResultObject instance is passed to all three parses.
                String jo = appService.invitations(userid, "0", getApplicationContext(), handler);
                String jo1 = appService.invitations(userid, "1", getApplicationContext(), handler);
                String jo2 = appService.invitations(userid, "2", getApplicationContext(), handler);

                // A null reply leaves that goal's text and star at their layout defaults.
                if (jo != null) {
                    invitations = JsonUtil.tryParseJsonToObjectWithdata(jo, ob);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            tx1.setText("发展5个推客(" + invitations + "/5)");
                            // Progress out of 5: 1–2 gives star_1, 3 gives star_2, 4 gives star_3,
                            // and 5 or more gives full. For example, "4" gives star_3. A count of
                            // 0 or below leaves the image unchanged.
                            int i = Integer.parseInt(invitations);
                            if (i > 0 && i < 3) {
                                star2.setImageResource(R.mipmap.updata_star_1);
                            } else if (i == 3) {
                                star2.setImageResource(R.mipmap.updata_star_2);
                            } else if (i > 3 && i < 5) {
                                star2.setImageResource(R.mipmap.updata_star_3);
                            } else if (i > 4) {
                                star2.setImageResource(R.mipmap.updata_star_full);
                            }
                        }
                    });
                }

                if (jo1 != null) {
                    invitations1 = JsonUtil.tryParseJsonToObjectWithdata(jo1, ob);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            tx3.setText("所发展推客成员，升级成为经纪人数≥10(" + invitations1 + "/10)");
                            int i = Integer.parseInt(invitations1);
                            // Progress out of 10: 1–4 gives star_1, 5 gives star_2, 6–9 gives
                            // star_3, and above 9 gives full.
                            if (i > 0 && i < 5) {
                                star3.setImageResource(R.mipmap.updata_star_1);
                            } else if (i == 5) {
                                star3.setImageResource(R.mipmap.updata_star_2);
                            } else if (i > 5 && i < 10) {
                                star3.setImageResource(R.mipmap.updata_star_3);
                            } else if (i > 9) {
                                star3.setImageResource(R.mipmap.updata_star_full);
                            }
                        }
                    });
                }
                if (jo2 != null) {
                    invitations2 = JsonUtil.tryParseJsonToObjectWithdata(jo2, ob);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            tx2.setText("有效信息数≥5" + "(" + invitations2 + "/5)");
                            // Uses the same out-of-5 bands as star2. For example, "3" gives
                            // star_2.
                            int i = Integer.parseInt(invitations2);
                            if (i > 0 && i < 3) {
                                star4.setImageResource(R.mipmap.updata_star_1);
                            } else if (i == 3) {
                                star4.setImageResource(R.mipmap.updata_star_2);
                            } else if (i > 3 && i < 5) {
                                star4.setImageResource(R.mipmap.updata_star_3);
                            } else if (i > 4) {
                                star4.setImageResource(R.mipmap.updata_star_full);
                            }
                        }
                    });
                }

            }
        }.start();

    }

}
