/*
 * Shows one project whose details arrive as Intent extras, loads its team members from the server,
 * and lets the user share, call or apply to the project. onCreate calls initview before getData
 * because getData sends the ID that initview reads. The team-list callback runs on a background
 * thread, fills mList, and then binds the list on the UI thread. Applying chains two requests, a
 * check and then the submission. lastClickTime is shared as a tap guard, and failure paths reset
 * it to 0. Sharing either opens a WeChat mini program page or shares a web link through the Umeng
 * share board.
 */
package app.garberen.qd.com.newindustry;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.garberen.qd.com.newindustry.RoundImageview.MultiImageView;
import app.garberen.qd.com.newindustry.Tools.TestJsonToString;
import app.garberen.qd.com.newindustry.bean.BusinessBean;
import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseDoCall;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.TestMyList;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;
import app.garberen.qd.com.newindustry.util.Util;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Title, ID, Img and Phone are set in initview and later read by the network calls, the share
 * board and the call dialog, so they stay null until onCreate has run initview.
 */
public class Latest_Details extends BaseActivity implements View.OnClickListener {
    /**
     * App id handed to WXAPIFactory when shareWx builds the WeChat API object.
     */
    String appid="WX_APP_ID_PLACEHOLDER";
    private Gson gs;
    private OkHttpClient client;
    private String Title;
    private String ID;
    private String Img;
    private String Phone;
    private String Teamintroduce;
    private Context mContext;
    //团队成员列表
    private TestMyList listview;
    private List<MessageBean.Data> mList;
    private TestAdapter teamAdapter;
    // 微信分享小程序路径,
    private String kopu="pages/attractinvestmentxq/index?id=";
    private ShareAction mShareAction;
    /**
     * Time in milliseconds of the last accepted apply tap; a value of 0 lets the next tap through
     * at once, which is why the failure paths reset it.
     */
    private long lastClickTime = 0;   //用来判断快速点击
    /**
     * Filled from SaveGetUserInfo in initview; the code reads the keys loginState, userId, phone
     * and account.
     */
    private Map<String, String> map;//用来存放用户信息
    private PopupWindow popupWindow;
    /**
     * Sent unchanged in the team-list request; page is never changed, so only page 1 is requested,
     * with number "10".
     */
    private int page = 1;
    private String number = "10";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latest__details);
        // initview must run before getData, because getData sends this.ID and initview is what
        // reads it from the Intent.
        initview();
        getData();
        //返回按钮
        ImageView finish = (ImageView) findViewById(R.id.back);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //通过请求后台服务器获取团队成员信息
    private void getData() {
        // gs and client are created here and reused by tuikeSelect, so getData must have run
        // before any apply tap.
        gs = new Gson();
        client = new OkHttpClient();
        // mList backs TestAdapter, and parseJSONWithGSON clears and refills it with each
        // successful reply.
        mList= new ArrayList<MessageBean.Data>();
        listview = (TestMyList) findViewById(R.id.teamList);
        teamAdapter = new TestAdapter(Latest_Details.this);

        TestJsonToString send= new TestJsonToString();
        send.setProjectId(this.ID);
        send.setPage(this.page);
        send.setNumber(this.number);
        send.setVerification("TEAM_LIST_VERIFICATION_PLACEHOLDER");
        String json = gs.toJson(send);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request = new Request.Builder().url("http://webapi.service.example/api/ZSQ/ZSQTeamList").post(body).build();
        okhttp3.Call call = client.newCall(request);
        // enqueue runs these callbacks on an OkHttp worker thread; a failure or a non-2xx reply
        // leaves the team list empty and its views untouched.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
            }
            @Override
            public void onResponse(okhttp3.Call call, final Response response) throws IOException {
                if (response.isSuccessful()){
                    final String responseData = response.body().string();
                    parseJSONWithGSON(responseData);
                }
            }
        });
    }

    /**
     * Called on the network thread. It replaces mList's contents with the parsed data and then
     * moves all view work to the UI thread. The reply must deserialize into MessageBean with a
     * data list.
     */
    private void parseJSONWithGSON(String responseData) {
        MessageBean list = gs.fromJson(responseData, MessageBean.class);
        mList.clear();
        mList.addAll(list.getData());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The adapter is attached only once data has arrived, so the list shows nothing
                // until the first successful reply.
                listview.setAdapter(teamAdapter);
                teamAdapter.notifyDataSetChanged();
                //团队介绍，取第一条成员信息
                TextView teamintroduce = (TextView) findViewById(R.id.teamintroduce);
                TextView team = (TextView) findViewById(R.id.team);
                // The first member's info serves as the team introduction. An empty list, or info
                // shorter than 3 characters, hides both the heading and the text. For example,
                // "ab" hides them, while "abc" is shown and also kept in Teamintroduce for the
                // modify screen.
                if (mList != null && (mList.isEmpty() || mList.get(0).getInfo().length() < 3)) {
                    team.setVisibility(View.GONE);
                    teamintroduce.setVisibility(View.GONE);
                } else {
                    teamintroduce.setText(mList.get(0).getInfo());
                    Teamintroduce= mList.get(0).getInfo();
                }
            }
        });
    }

    private void initview() {
        // Kept so the share action and requestPermission can use this activity as their context;
        // onClick casts it back to Activity.
        mContext=this;
        //获取用户信息
        map = SaveGetUserInfo.getUserinfo(getApplicationContext());

        // Title, Company, Time, Tips, Img, Info, advantage, finance and production are used below
        // without null checks, so these extras must be present.
        Intent intent = getIntent();
        Title = intent.getStringExtra("Title");
        String Company = intent.getStringExtra("Company");
        String Time = intent.getStringExtra("Time");
        String tips = intent.getStringExtra("Tips");
        Img= intent.getStringExtra("Img");
        String Info = intent.getStringExtra("Info");
        String advantage = intent.getStringExtra("advantage");
        String finance = intent.getStringExtra("finance");
        String production = intent.getStringExtra("production");
        ID=intent.getStringExtra("ID");
        Phone=intent.getStringExtra("UserPhone");

        TextView TextTitle = (TextView) findViewById(R.id.title);
        TextView TextCompany = (TextView) findViewById(R.id.company);
        TextView TextTime = (TextView) findViewById(R.id.time);
        TextView Img_tips = (TextView) findViewById(R.id.tips);
        MultiImageView BigImage = (MultiImageView) findViewById(R.id.image);
        TextView tv_Info = (TextView) findViewById(R.id.Info);
        TextView tv_advantage = (TextView) findViewById(R.id.advantage);
        TextView tv_finance = (TextView) findViewById(R.id.finance);
        TextView tv_production = (TextView) findViewById(R.id.production);
        TextView Textview1 = (TextView) findViewById(R.id.Textview1);
        TextView Textview2 = (TextView) findViewById(R.id.Textview2);
        TextView Textview3 = (TextView) findViewById(R.id.Textview3);
        TextView Textview4 = (TextView) findViewById(R.id.Textview4);
        // Question marks are stripped from the title, and from each text section below, before
        // display.
        TextTitle.setText(Title.replace("?", ""));
        TextCompany.setText(Company);
        // Each of the four sections is hidden together with its heading when its text is shorter
        // than 3 characters; otherwise the text is shown without '?'.
        if(Info.length()<3){
            Textview1.setVisibility(View.GONE);
            tv_Info.setVisibility(View.GONE);
        }else {
            tv_Info.setText(Info.replace("?", ""));
        }
        if(advantage.length()<3){
            Textview2.setVisibility(View.GONE);
            tv_advantage.setVisibility(View.GONE);
        }else {
            tv_advantage.setText(advantage.replace("?", ""));
        }
        if(finance.length()<3){
            Textview3.setVisibility(View.GONE);
            tv_finance.setVisibility(View.GONE);
        }else {
            tv_finance.setText(finance.replace("?", ""));
        }
        if(production.length()<3){
            Textview4.setVisibility(View.GONE);
            tv_production.setVisibility(View.GONE);
        }else {
            tv_production.setText(production.replace("?", ""));
        }
        //通过tips的值进行进行对应的类型显示
        switch (tips){
            case "1":
                Img_tips.setText("科创人才");
                break;
            case "2":
                Img_tips.setText("科技创新");
                break;
            case "3":
                Img_tips.setText("文化创意");
                break;
            case "4":
                Img_tips.setText("互联网软件");
                break;
            case "5":
                Img_tips.setText("生产制造");
                break;
            case "6":
                Img_tips.setText("其他");
                break;
        }
        // 去掉时间字符串前6位和后2位，取出毫秒数
        Time = Time.substring(6,Time.length()-2);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The digits are read as milliseconds since the epoch and formatted as year-month-day in
        // the device's default time zone.
        Long lt = new Long(Time);
        Time = sdf.format(new Date(lt));
        TextTime.setText(Time);
        List<String> list;
        // Img holds image URLs joined by '&', and each part becomes one image in the
        // MultiImageView; an empty Img yields a single empty entry.
        list = new ArrayList<>(Arrays.asList(Img.split("&")));
        BigImage.setList(list);

        ImageView push = (ImageView) findViewById(R.id.callphone);
        push.setOnClickListener(this);
        //分享
        RelativeLayout sharellt = (RelativeLayout) findViewById(R.id.share);
        sharellt.setOnClickListener(this);
        //投刊按钮
        ImageView mImageView = (ImageView) findViewById(R.id.sendMessage);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a loginState of "200" counts as logged in. Any other value shows a prompt
                // and opens VerificationLogin instead.
                if(map.get("loginState").equals("200")){
                    long currentTime = System.currentTimeMillis();
                    // Taps within 500000 ms (500 s) of the last accepted one are ignored. For
                    // example, a tap at t=0 is accepted and a tap at t=10 s is dropped, unless a
                    // failure has reset lastClickTime to 0 in between.
                    if (currentTime - lastClickTime > 500000) {
                        lastClickTime = currentTime;
                        //投刊
                        tuikeSelect();
                    }
                }else{
                    //没有登录进行提示
                    Toast toast=Toast.makeText(Latest_Details.this,"登录后才能发送意向",Toast.LENGTH_SHORT);
                    toast.show();
                     /*发送跳转*/
                    Intent intent=new Intent(getApplicationContext(),VerificationLogin.class);
                    startActivity(intent);
                }
            }
        });

        //符合条件时显示修改按钮
        modify(Company, getIntent().getStringExtra("people"), getIntent().getStringExtra("address"), Info,
                advantage, finance, production);
    }

    /**
     * The modify button is shown only when the stored userId is "418" and the Intent's modify
     * extra is "0". Clicking it copies the displayed project fields into a BusinessBean and opens
     * NewBusinessRelease with that bean under the key NewBusiness.
     */
    private void modify(final String company, final String people, final String address, final String info,
            final String advantage, final String finance, final String production) {
        String modifyFlag = getIntent().getStringExtra("modify");
        String userId = map.get("userId");
        if (userId != null && userId.equals("418")&&modifyFlag!=null&&modifyFlag.equals("0")){
            RelativeLayout modify=(RelativeLayout) findViewById(R.id.modify);
            modify.setVisibility(View.VISIBLE);
            modify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(),NewBusinessRelease.class);
                    BusinessBean guody_message1 = new BusinessBean();
                    guody_message1.setTitle(Title);//项目名称
                    guody_message1.setCompanyName(company);//公司名称
                    guody_message1.setPeople(people);//联系人
                    guody_message1.setPhone(Phone);//联系人电话
                    guody_message1.setAddress(address);//地址
                    guody_message1.setInfo1(info);//项目扼要，要求,
                    guody_message1.setInfo2(advantage);//项目优势
                    guody_message1.setInfo3(finance);//融资
                    guody_message1.setInfo4(production);//生产什么东西
                    // Teamintroduce is read when the button is clicked, so it is null if the team
                    // list has not loaded or if its first info was too short.
                    guody_message1.setTeamintroduce(Teamintroduce);
                    intent.putExtra("NewBusiness",guody_message1);
                    startActivity(intent);
                }
            });
        }
    }

    //投刊按钮进行判断是否有没有提交该项目的申请
    private void tuikeSelect() {
        // Asks the server whether this user has already applied for project ID, reusing the gs and
        // client fields that getData created.
        TestJsonToString send= new TestJsonToString();
        send.setUserid(map.get("userId"));
        send.setId(ID);
        send.setVerification("APPLY_VERIFICATION_PLACEHOLDER");
        String json = gs.toJson(send);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request = new Request.Builder().url("http://webapi.service.example/api/ZSQ/ZSQIsApply").post(body).build();
        okhttp3.Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // A network failure resets lastClickTime so the user can tap again straight away.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        lastClickTime = 0;
                        Toast.makeText(Latest_Details.this, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            @Override
            public void onResponse(okhttp3.Call call, final Response response) throws IOException {
                if (response.isSuccessful()){
                    // A state of "0" means there is no earlier application and leads to upload.
                    // Any other value only shows the already-submitted toast and keeps the 500 s
                    // guard in place.
                    final String state = JsonUtil.tryParseJsonToObjectWithdata(response.body().string(),new TryResultObject());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (state.equals("0")) {
                                upload();
                            } else {
                                Toast.makeText(Latest_Details.this, "您已提交过申请", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    // A non-2xx reply closes the body and clears the guard on the UI thread,
                    // without showing any message.
                    response.close();
                    runOnUiThread(() -> lastClickTime = 0);
                }
            }
        });
    }

    /**
     * Submits the application as a form post with the user's id, phone and account plus the
     * project ID and title. It uses its own OkHttpClient rather than the field. Success closes
     * this screen; a failure resets lastClickTime and shows the failure toast.
     */
    private void upload() {
        OkHttpClient client = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder().add("userId",map.get("userId"))
                .add("projectId",ID).add("phone",map.get("phone")).add("otherO",Title)
                .add("people",map.get("account"))
                .add("dataSource","1")
                .add("verification","APPLY_ADD_VERIFICATION_PLACEHOLDER")
                .build();
        Request request = new Request.Builder().url("http://webapi.service.example/api/ZSQ/ZSQApplyAdd")
                .post(requestBody).build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        lastClickTime = 0;
                        Toast.makeText(Latest_Details.this,"提交失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response){
                // The status is read and the response closed on the worker thread, so the UI
                // runnable needs only the boolean.
                final boolean ok = response.isSuccessful();
                response.close();
                //链接成功的回调
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!ok) {
                            lastClickTime = 0;
                            Toast.makeText(Latest_Details.this,"提交失败",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        finish();
                        Toast.makeText(Latest_Details.this,"申请提交",Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            // The share board lists WeChat, WeChat Moments and QQ, and the platform the user picks
            // decides which route is taken below.
            case R.id.share:{
                //增加自定义按钮的分享面板
                mShareAction = new ShareAction(this).setDisplayList(
                        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                        .setShareboardclickCallback(new ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform,
                                                SHARE_MEDIA share_media) {
                                String path = kopu+ID;
                                String title = Title;
                                // The first image URL becomes the thumbnail. When Img is empty,
                                // split returns one empty string, so the web share falls back to
                                // the R.mipmap.logoo icon.
                                String imgUrl = Img.split("&")[0];
                                // Only a WeChat chat share goes to the mini program page. Moments
                                // and QQ share a web link through Umeng, with the project title as
                                // its description.
                                if (share_media == SHARE_MEDIA.WEIXIN) {

                                    shareWx(path,title,imgUrl);
                                }else {
                                    UMWeb web =new UMWeb("https://www.pgyer.com/4bNO");
                                    web.setTitle("Sample产业");
                                    web.setDescription(title);
                                    if(!imgUrl.equals("")){
                                        web.setThumb(new UMImage(getApplicationContext(),imgUrl));
                                    }else{
                                        web.setThumb(new UMImage(getApplicationContext(), R.mipmap.logoo));
                                    }

                                    // mContext holds this activity, so the cast holds; the share
                                    // result is reported through umShareListener.
                                    new ShareAction((Activity) mContext).withMedia(web)
                                            .setPlatform(share_media)
                                            .setCallback(umShareListener).share();
                                }
                            }
                        });
                mShareAction.open();
                break;
            }
            case R.id.callphone:
            {
                // Shows the phone number taken from the Intent; confirming hands it to
                // BaseDoCall.docall, and cancelling only closes the dialog.
                AlertDialog.Builder _type = new AlertDialog.Builder(this);
                _type.setIcon(R.mipmap.logoo).
                        setTitle("").
                        setMessage("联系电话：" + Phone).
                        setPositiveButton("拨打", (dialogInterface, i) -> {
                            new BaseDoCall().docall(getApplicationContext(), Phone);
                        }).setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss()).create().show();
                break;
            }

        }
    }
    /**
     * 微信分享小程序
     *
     * @param path
     * @param title
     * @param imgUrl
     */
    private void shareWx(final String path, final String title, final String imgUrl) {
        // Runs on a new thread. It builds a WeChat mini program message that points at path and
        // sends it to a chat. The thumbnail comes from Util.thumbData with 120 and 150; if that
        // throws IOException, the message is sent without a thumbnail.
        new Thread() {
            public void run() {



                super.run();
                IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), appid);

                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                // 兼容低版本的网页链接
                miniProgramObj.webpageUrl = "http://www.qq.com";
                // 小程序原始id
                miniProgramObj.userName = "MINI_PROGRAM_ID_PLACEHOLDER";
                // 小程序页面路径；
                miniProgramObj.path = path;
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);

                msg.title = title;
                msg.description = "";
                try {
                    msg.thumbData = Util.thumbData(imgUrl, 120, 150);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "";
                // WXSceneSession sends the message to a chat session rather than to Moments.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                req.message = msg;

                api.sendReq(req);
            }

        }.start();
    }
    /**
     * 分享监听
     */
    private UMShareListener umShareListener = new UMShareListener() {
        // Receives the outcome of the Umeng web shares started in onClick. Success, error and
        // cancel each show a long toast, and onStart does nothing.
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getApplicationContext(), "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getApplicationContext(), "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getApplicationContext(), "取消了", Toast.LENGTH_LONG).show();

        }
    };

    /**
     * On API 23 and above, the call is placed only if CALL_PHONE is already granted; otherwise the
     * permission is requested with request code 100 and no call is made. Below API 23 the call is
     * placed directly.
     */
    private void requestPermission() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(ContextCompat.checkSelfPermission(mContext,Manifest.permission.CALL_PHONE)!=PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(Latest_Details.this,new String[]{Manifest.permission.CALL_PHONE},100);
            }
            else {
                callPhone();
            }
        }else {
            callPhone();
        }
    }
    /**
     * ACTION_CALL with a tel: URI built from Phone dials the number directly and needs the
     * CALL_PHONE permission.
     */
    private void callPhone() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:"+ Phone));
        startActivity(intent);
    }

    /**
     * Reads mList directly, so calling notifyDataSetChanged after mList is refilled is what
     * refreshes the rows.
     */
    private class TestAdapter extends BaseAdapter {
        private LayoutInflater Inflater;

        public TestAdapter (Context context){
            Inflater = LayoutInflater.from(context);
        }
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as the item id.
            return i;
        }

        @Override
        public View getView(int i, View covertView, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            // Each row is inflated once and then reused; the ViewHolder stored in the view's tag
            // saves repeating the findViewById lookups.
            if (covertView == null) {
                covertView = Inflater.inflate(R.layout.team_list, null);
                viewHolder = new ViewHolder(covertView);
                covertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) covertView.getTag();
            }
            MessageBean.Data bean = mList.get(i);

            // Each row shows the member's position, school and info in its three text views.
            viewHolder.TextView_text.setText(bean.getPosition());
            viewHolder.TextView_text1.setText(bean.getSchool());
            viewHolder.TextView_text2.setText(bean.getInfo());
            return covertView;
        }
        private class ViewHolder {
            private TextView TextView_text;
            private TextView TextView_text1;
            private TextView TextView_text2;

            public ViewHolder(View view) {
                TextView_text = view.findViewById(R.id.TextView_text);
                TextView_text1 = view.findViewById(R.id.TextView_text1);
                TextView_text2 = view.findViewById(R.id.TextView_text2);
            }
        }

    }
}
