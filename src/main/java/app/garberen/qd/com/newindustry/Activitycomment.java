/*
 * Shows one post's detail screen: its body text, author avatar and name, an image grid, an
 * optional points row, a follow button and a two-level list of comments with their replies.
 * initView reads the post from Intent extras and the stored user info, then starts background
 * threads. Each network Runnable calls AppServiceImp off the main thread and posts its UI changes
 * back through the shared handler. The follow button's listener is replaced at each state change,
 * so the next tap runs follower or canceler. New comments and replies are added to the adapter
 * first and then sent from a worker thread, which reads the text from a field.
 */
package app.garberen.qd.com.newindustry;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppService;
import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.RoundImageview.MultiImageView;
import app.garberen.qd.com.newindustry.bean.CommentBean;
import app.garberen.qd.com.newindustry.bean.CommentDetailBean;
import app.garberen.qd.com.newindustry.bean.ReplyBean;
import app.garberen.qd.com.newindustry.bean.ReplyDetailBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.CommentExpandAdapter;
import app.garberen.qd.com.newindustry.moudle.CommentExpandableListView;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.JsonTools;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;
import app.garberen.qd.com.newindustry.util.Util;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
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
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Activitycomment extends BaseActivity implements View.OnClickListener{
    /**
     * Many of these fields carry values between a click handler and a Runnable started right after
     * it. path, title and imgUrl go to shareMini. testid, userCommentId and commentName go to
     * replyRelease. id and account come from the stored user info and are used by the follow,
     * comment and reply calls.
     */
    String dynamincId, account, commentName, replyName, replyContent, userName, cancelcode, title,
        pcontent, testheadimg, img, userCommentId, imgUrl, path, id, userid, testid, userimg, codeint, integral, City;
    int code;
    private CommentBean commentBean;
    private ReplyBean replyBean;
    /**
     * The same page and size strings are sent to the comment list call and to every reply list
     * call, so each of them asks for page "1" with size "10".
     */
    String page = "1";
    String number = "10";
    private static final String TAG = Activitycomment.class.getSimpleName();
    private CommentExpandableListView expandableListView;
    private List<CommentDetailBean> commentsList;
    private List<ReplyDetailBean> replyList;
    private CommentExpandAdapter adapter;
    private BottomSheetDialog dialog;
    private TextView bt_comment;
    TextView username;
    Button guanzhu;
    LinearLayout integralline;
    TextView integralc;
    ImageView mImage, zan , fenxiang;
    MultiImageView multiImageView;
    List<String> imgs = new ArrayList<>();
    String Commentresult, Replyresult;
    String commentContent;

    /**
     * Passed to WXAPIFactory.createWXAPI in shareMini to get the API object that sends the mini
     * program card.
     */
    String appid = "YOUR_WECHAT_APP_ID";

    /**
     * Created while the activity is being constructed, so it is bound to the main looper. Every UI
     * change made by a worker Runnable goes through handler.post, and the same handler is also
     * passed into each AppService call.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activitycomment);
        // Runs after setContentView, because initView looks up its views with findViewById.
        initView();
        //返回键
        ImageView backbuttom = (ImageView)findViewById(R.id.back);
        backbuttom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initView() {
        expandableListView = (CommentExpandableListView) findViewById(R.id.detail_page_lv_comment);
        bt_comment = (TextView) findViewById(R.id.detail_page_do_comment);
        bt_comment.setOnClickListener(this);
        guanzhu = (Button) findViewById(R.id.guanzhu);
        // The map gives userId, account and loginState. A loginState of "200" is treated as logged
        // in here and in onClick.
        Map<String, String> user = SaveGetUserInfo.getUserinfo(getApplicationContext());
        id = user.get("userId");
        account = user.get("account");
        // When logged in, the follow Runnable asks the server for the current follow state and
        // then sets the button's text and listener. Otherwise the button only shows a toast and
        // opens the login screen.
        if (user.get("loginState").equals("200")) {
            new Thread(follow).start();
        } else {
            guanzhu.setText("关注");
            guanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(getApplicationContext(), "请先登录", Toast.LENGTH_LONG).show();
                    startActivity(new Intent(getApplicationContext(),VerificationLogin.class));
                }
            });
        }
        // Detail, cancelcode, dynamincId, userid, userName, userimg, code, Integral, Img and city
        // are all read from the launching Intent. dynamincId is the post id sent by every server
        // call in this class.
        pcontent = getIntent().getStringExtra("Detail");
        cancelcode = getIntent().getStringExtra("cancelcode");
        dynamincId = getIntent().getStringExtra("dynamincId");
        userid = getIntent().getStringExtra("userid");
        TextView bodytdetail = (TextView) findViewById(R.id.pcontent);
        // Every "?" is removed from the body text before it is shown.
        bodytdetail.setText(pcontent.replace("?", ""));
        userName = getIntent().getStringExtra("userName");
        username = (TextView) findViewById(R.id.username);
        username.setText(userName);
        userimg = getIntent().getStringExtra("userimg");
        mImage = (ImageView) findViewById(R.id.mImage);
        codeint = getIntent().getStringExtra("code");
        integral = getIntent().getStringExtra("Integral");
        integralline = (LinearLayout)findViewById(R.id.integralLine);
        integralc = (TextView) findViewById(R.id.integral);
        // Only a code of "11" shows the points row and hides the follow button. Any other value,
        // null included, hides the points row and its text.
        if (codeint!= null && codeint.equals("11")){
            integralc.setText(integral);
            guanzhu.setVisibility(View.GONE);
        }else{
            integralline.setVisibility(View.GONE);
            integralc.setVisibility(View.GONE);
        }
        multiImageView = (MultiImageView) findViewById(R.id.multiImage);
        img = getIntent().getStringExtra("Img");
        // With cancelcode "2", img holds bare file names joined by "&" and ending in one extra
        // character. Example: "a.jpg&b.jpg&" loses the last char, gets the upload base prefixed,
        // and each "&" becomes "," plus the base. Splitting on "," then gives base+"a.jpg" and
        // base+"b.jpg". An empty img gives no pictures.
        if (cancelcode!= null && cancelcode.equals("2")){
            // In this branch the button starts in its cancel state, and a tap runs canceler with
            // no login check. The avatar is fetched by the userinfo Runnable and is not taken from
            // the userimg extra.
            guanzhu.setText("取消关注");
            new Thread(userinfo).start();
            // Math.max keeps the end index at 0 when img is empty, so substring does not throw for
            // an empty string.
            String pictu = "http://webapi.sample-host.example/UploadZ/ZhaoShang/"+img.substring(0,Math.max(0,img.length()-1));
            String PT = pictu.replace("&","," + "http://webapi.sample-host.example/UploadZ/ZhaoShang/");
            // For an empty img, PT would be just the base URL, so the ternary gives an empty list
            // instead of one entry that points at the base folder.
            List<String> items = new ArrayList<String>(Arrays.asList(img.length() == 0 ? new String[0] : PT.split(",")));
            multiImageView.setList(items);
            guanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new Thread(canceler).start();
                }
            });
        }else {
            // Here taps go through onClick, which checks login before starting follower. The
            // follow Runnable may later swap this listener for one that runs canceler or follower
            // directly.
            guanzhu.setOnClickListener(this);
            if (userimg != null && !userimg.equals("")){
                ImageLoader.getInstance().displayImage(userimg,mImage);
            }else{
                mImage.setImageResource(R.drawable.userbitmap);
            }
            // Entries are used as they are, with no prefix. String.split drops trailing empty
            // strings, so "a&b&" gives two entries, but an empty img gives a single empty entry.
            imgs.addAll(Arrays.asList(img.split("&")));
            multiImageView.setList(imgs);
        }
        City = getIntent().getStringExtra("city");
        zan = (ImageView)findViewById(R.id.zan);
        fenxiang = (ImageView)findViewById(R.id.fenxiang);
        zan.setOnClickListener(this);
        fenxiang.setOnClickListener(this);
        // Comment loading starts last, after dynamincId has been read from the Intent.
        new Thread(commentJson).start();
    }

    /**
     * Runs on the main thread, posted by commentJson once every comment has its replies attached.
     * Each call builds a new adapter over the given list, and every group is expanded so that
     * replies are visible at once.
     */
    private void initExpandableListView(final List<CommentDetailBean> commentLists) {
        expandableListView.setGroupIndicator(null);
        adapter = new CommentExpandAdapter(this, commentLists);
        expandableListView.setAdapter(adapter);
        //默认展开所有回复
        for (int i = 0; i < commentLists.size(); i++) {
            expandableListView.expandGroup(i);
        }
        //点击一级评论，弹出回复输入框
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                parent.isGroupExpanded(groupPosition);
                // Stores the tapped comment's id, user id and name in fields that replyRelease
                // reads later. Returning true marks the click as handled, so the group does not
                // collapse or expand when tapped.
                testid = String.valueOf(commentLists.get(groupPosition).getId());
                userCommentId = commentLists.get(groupPosition).getUserId();
                commentName = commentLists.get(groupPosition).getUserName();
                showReplyDialog(groupPosition);
                return true;
            }
        });
        //子条目点击不做处理
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Returning false leaves child clicks to the list's default handling.
                return false;
            }
        });
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });
    }

    /**
     * Parses whatever is in the Replyresult field at the time of the call, so it must run after
     * that field has been set. It also stores the parsed bean and list in replyBean and replyList.
     */
    private List<ReplyDetailBean> generateReplyData() {
        Gson gson = new Gson();
        replyBean = gson.fromJson(Replyresult, ReplyBean.class);
        replyList = replyBean.getData();
        return replyList;
    }

    /**
     * Parses the Commentresult field with Gson. The comments are taken from the data object's
     * list, and the result is also kept in commentsList, which showReplyDialog reads.
     */
    private List<CommentDetailBean> generateCommentData() {
        Gson gson = new Gson();
        commentBean = gson.fromJson(Commentresult, CommentBean.class);
        commentsList = commentBean.getData().getList();
        return commentsList;
    }

    //评论、关注、点赞、分享的点击处理
    @Override
    public void onClick(View v) {
        // The stored user info is read again on every click, so a login made after this screen
        // opened is seen.
        Map<String, String> map = SaveGetUserInfo.getUserinfo(getApplicationContext());
        if (v.getId() == R.id.detail_page_do_comment) {
            if (map.get("loginState").equals("200")) {
                // The stored head image path loses its first two characters and gets the host
                // prefixed. For a value like XX/p/a.png the result is the host followed by
                // /p/a.png.
                if (map.get("headImage") != null && !map.get("headImage").equals("")){
                    testheadimg = "http://webapi.sample-host.example" + map.get("headImage").substring(2, map.get("headImage").length());
                }
                // The new comment uses testheadimg. When no head image is stored, that field keeps
                // whatever it held before, which is null if it was never set.
                showCommentDialog();
            }else {
                Toast.makeText(getApplicationContext(), "请登陆后再评论", Toast.LENGTH_LONG).show();
                startActivity(new Intent(getApplicationContext(),VerificationLogin.class));
            }

        }
        // This branch is reached only while the activity itself is the button's listener. Once
        // follow, follower or canceler installs its own listener, taps go there instead.
        if (v.getId() == R.id.guanzhu) {
            if (map.get("loginState").equals("200")) {
                new Thread(follower).start();
            }else {
                Toast.makeText(getApplicationContext(), "请先登录", Toast.LENGTH_LONG).show();
                startActivity(new Intent(getApplicationContext(),VerificationLogin.class));
            }

        }
        // Liking has no login check. Each tap starts a new request.
        if (v.getId() == R.id.zan) {
            new Thread(like).start();
        }
        if (v.getId() == R.id.fenxiang){
            // The board offers three platforms. Picking WEIXIN sends a mini program card through
            // shareMini, and picking either of the others shares a web link through Umeng with
            // umShareListener as the callback.
            mShareAction = new ShareAction(Activitycomment.this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ).setShareboardclickCallback(new ShareBoardlistener() {
                @Override
                public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                    if (share_media == SHARE_MEDIA.WEIXIN){
                        // path, title and imgUrl are fields because shareMini reads them after
                        // this thread starts.
                        path = "pages/dongtaixq/index?id="+dynamincId;
                        title = pcontent.trim();
                        // Only the first "&"-separated entry of img is used for the mini program
                        // thumbnail.
                        imgUrl = img.split("&")[0];
                        new Thread(shareMini).start();
                    }else{
                        // Every share that is not to WEIXIN uses this fixed page, titled with a
                        // fixed name and described by the trimmed post body.
                        UMWeb web = new UMWeb("https://sj.qq.com/myapp/detail.htm?apkName=app.garberen.qd.com.newindustry");
                        web.setTitle("Sample产业");
                        web.setDescription(pcontent.trim());
                        // The thumbnail is the first image entry when it is not empty, and the app
                        // logo otherwise.
                        if (img.split("&")[0] != null && !img.split("&")[0].equals("")){
                            web.setThumb(new UMImage(getApplicationContext(), img.split("&")[0]));  //缩略图
                        }else {
                            web.setThumb(new UMImage(getApplicationContext(), R.mipmap.logoo));  //缩略图
                        }

                        new ShareAction(Activitycomment.this).withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(umShareListener)
                                .share();
                    }
                }
            });
            mShareAction.open();
        }
    }

    //评论
    private void showCommentDialog() {
        // Each call builds a new dialog and stores it in the dialog field, which the send button's
        // handler dismisses.
        dialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = (EditText) commentView.findViewById(R.id.dialog_comment_et);
        Button bt_comment = (Button) commentView.findViewById(R.id.dialog_comment_bt);
        dialog.setContentView(commentView);
        /**
         * 解决bsd显示不全的情况
         */
        View parent = (View) commentView.getParent();
        // commentView's parent exists only after setContentView, so these steps must come after
        // it.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // measure(0, 0) passes UNSPECIFIED specs, so the measured height is the full height of the
        // input layout. Using it as the peek height shows the whole input without any dragging.
        commentView.measure(0, 0);
        behavior.setPeekHeight(commentView.getMeasuredHeight());

        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so input made only of whitespace counts as empty and is
                // rejected below.
                commentContent = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(commentContent)) {
                    dialog.dismiss();
                    //初始化评论的数据
                    CommentDetailBean commentDetailBean = new CommentDetailBean(account, commentContent, "刚刚", testheadimg);
                    //将新评论加入列表
                    if (adapter != null) {
                        // adapter is still null until commentJson has posted the list. In that
                        // case the comment is sent but not shown.
                        adapter.addTheCommentData(commentDetailBean);
                    }
                    Toast.makeText(Activitycomment.this, "评论成功", Toast.LENGTH_SHORT).show();
                    // The comment is shown locally before it is sent. commentRelease reads
                    // commentContent, which this handler has just set.
                    new Thread(commentRelease).start();
                } else {
                    Toast.makeText(Activitycomment.this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the button color changes here. The button stays clickable, and empty text
                // is caught in the click handler.
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    bt_comment.setBackgroundColor(Color.parseColor("#FFB568"));
                } else {
                    bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dialog.show();
    }
    //回复
    private void showReplyDialog(final int groupPosition) {
        // Works the same way as showCommentDialog, but adds the reply under the given group and
        // starts replyRelease instead.
        dialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = (EditText) commentView.findViewById(R.id.dialog_comment_et);
        Button bt_comment = (Button) commentView.findViewById(R.id.dialog_comment_bt);
        // The hint names the author of the comment at groupPosition in commentsList.
        commentText.setHint("回复 " + commentsList.get(groupPosition).getUserName().trim() + " 的评论:");
        dialog.setContentView(commentView);
        //解决bsd显示不全的情况
        View parent = (View) commentView.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        commentView.measure(0, 0);
        behavior.setPeekHeight(commentView.getMeasuredHeight());
        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the comment text, the reply is trimmed and must not be empty.
                replyContent = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(replyContent)) {
                    dialog.dismiss();
                    //初始化回复的数据
                    ReplyDetailBean subCommentDetailBean = new ReplyDetailBean(account,  replyContent);
                    //为该回复增加新回复的数据
                    adapter.addTheReplyData(subCommentDetailBean, groupPosition);
                    //展开该评论的回复
                    expandableListView.expandGroup(groupPosition);
                    // The group is expanded after the reply is added so the new reply is visible.
                    // The request is sent only after this local update.
                    Toast.makeText(Activitycomment.this, "回复成功", Toast.LENGTH_SHORT).show();
                    // replyRelease reads replyContent together with the testid, userCommentId and
                    // commentName values set by the group click that opened this dialog.
                    new Thread(replyRelease).start();
                } else {
                    Toast.makeText(Activitycomment.this, "回复内容不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    bt_comment.setBackgroundColor(Color.parseColor("#FFB568"));
                } else {
                    bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dialog.show();
    }

    /**
     * 加载基本信息
     */
    private Runnable userinfo = new Runnable() {
        @Override
        public void run() {
            // Started only when cancelcode is "2". It fetches the author's profile by userid,
            // applies the same two-character trim and host prefix to headImage, and posts the
            // avatar load to the main thread. Nothing changes on screen when the request returns
            // null or the profile has no head image.
            AppService app = new AppServiceImp();
            String userinfo = app.userinfo(userid, getApplicationContext(), handler);
            if (userinfo != null) {
                HashMap userin = JsonTools.userinfo(userinfo, getApplicationContext(), handler);
                if (userin.get("headImage") != null) {
                    final String userimg = "http://webapi.sample-host.example" + ((String) userin.get("headImage")).substring(2, ((String) userin.get("headImage")).length());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (userimg != null && !userimg.equals("")) {
                                ImageLoader.getInstance().displayImage(userimg, mImage);
                            } else {
                                mImage.setImageResource(R.drawable.userbitmap);
                            }

                        }
                    });
                }
            }
        }
    };

    /**
     * 获取评论及回复的json
     */
    private Runnable commentJson = new Runnable() {
        @Override
        public void run() {
            // Loads the first page of comments. Then, on this same worker thread, it makes one
            // reply request per comment, in order, and attaches each reply list to its comment
            // bean. If the comment request returns null, the list is never built and adapter stays
            // null.
            AppService app = new AppServiceImp();
            Commentresult = app.testcommentList(dynamincId, page, number, getApplicationContext(), handler);
            if (Commentresult != null) {
                commentsList = generateCommentData();
                for (int i = 0; i < commentsList.size(); i++) {
                    String CommentId = String.valueOf(commentsList.get(i).getId());
                    CommentDetailBean data = commentsList.get(i);
                    // These two fields are overwritten on every pass, so after the loop they hold
                    // the values of the last comment until a group is tapped.
                    commentName = commentsList.get(i).getUserName();
                    userCommentId = commentsList.get(i).getUserId();
                    AppService app1 = new AppServiceImp();
                    Replyresult = app1.testreplyList(CommentId, page, number, getApplicationContext(), handler);
                    // When a reply request returns null, that comment keeps whatever reply list
                    // its bean already had.
                    if (Replyresult != null) {
                        replyList = generateReplyData();
                        data.setReplyList(replyList);
                        for (int j = 0; j < replyList.size(); j++) {
                            replyName = commentsList.get(i).getReplyList().get(j).getUserName();
                        }
                    }
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        initExpandableListView(commentsList);
                    }
                });
            }
        }
    };

    /**
     * 点赞
     */
    Runnable like = new Runnable() {
        @Override
        public void run() {
            // A null response shows nothing at all. Any parsed status other than 200 shows the
            // server error toast.
            AppService app = new AppServiceImp();
            String like = app.Likecount(dynamincId, getApplicationContext(), handler);
            if (like != null) {
                TryResultObject tryResultObject = new TryResultObject();
                if (JsonUtil.tryParseJsonToObjectWithStatus(like, tryResultObject) == 200) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "点赞+1", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "服务器异常，请稍后再试", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }
    };
    /**
     * 分享
     */
    private ShareAction mShareAction;
    /**
     * Gets the results of the web-link shares started from the share board, and shows a toast for
     * success, failure and cancel. onStart does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(getApplicationContext(), "成功了", Toast.LENGTH_LONG).show();
        }
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(getApplicationContext(), "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(getApplicationContext(), "取消了", Toast.LENGTH_LONG).show();
        }
    };


    /**  测试分享小程序 */
    private Runnable shareMini = new Runnable() {
        @Override
        public void run() {
            // Runs on a worker thread because it may open a network stream to download the
            // thumbnail. The message is sent even when no thumbnail could be made.
            IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), appid);
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
            miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
            miniProgramObj.path = path;            //小程序页面路径
            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = title;                    // 小程序消息title
            msg.description = "";               // 小程序消息desc
            Bitmap bmp = null;
            try {
                // With cancelcode "2" the bundled logo is used as the thumbnail. Otherwise the
                // image at imgUrl is downloaded and decoded.
                if (cancelcode != null && cancelcode.equals("2")){
                    bmp = BitmapFactory.decodeResource(getApplicationContext().getResources(),R.mipmap.logoo);
                }else {
                    InputStream in = new URL(imgUrl).openStream();
                    try {
                        bmp = BitmapFactory.decodeStream(in);//imgUrl指的是网络图片的url地址
                    } finally {
                        in.close();
                    }
                }
                // When a bitmap was decoded, the thumbnail is scaled to 120 by 150. The decoded
                // bitmap is recycled once the scaled copy exists.
                if (bmp != null) {
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 120, 150, true);
                    bmp.recycle();
                    msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
                }
            } catch (IOException e) {
                // On an IOException, thumbData is left unset and execution falls through to
                // sending the request.
                e.printStackTrace();
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "";          //唯一标识
            // WXSceneSession sends the card to a chat, not to the timeline.
            req.scene = SendMessageToWX.Req.WXSceneSession;  //分享到会话
            req.message = msg;
            api.sendReq(req);
        }
    };


    //关注
    private Runnable follower = new Runnable() {
        @Override
        public void run() {
            // Sends the follow request for the stored user id and this post id. A null response,
            // or a status other than 200, leaves the button unchanged and shows nothing.
            AppService app = new AppServiceImp();
            // On success the text changes and the next tap runs canceler.
            String like = app.guanzhuxinxi(id, dynamincId, getApplicationContext(), handler);
            if (like != null) {
                TryResultObject tryResultObject = new TryResultObject();
                if (JsonUtil.tryParseJsonToObjectWithStatus(like, tryResultObject) == 200) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "已关注", Toast.LENGTH_LONG).show();
                            guanzhu.setText("已关注");
                            guanzhu.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    new Thread(canceler).start();
                                }
                            });
                        }
                    });
                }
            }
        }
    };
    //关注信息
    private Runnable follow = new Runnable() {
        @Override
        public void run() {
            // Asks the server whether the user already follows. Only a status of 200 updates the
            // button. A data value of "1" sets the followed state with a canceler listener, and
            // any other value sets the unfollowed state with a follower listener.
            AppService app = new AppServiceImp();
            final String follw = app.newfollw(id, dynamincId, getApplicationContext(), handler);
            if (follw != null){
                final TryResultObject tryResultObject = new TryResultObject();
                if (JsonUtil.tryParseJsonToObjectWithStatus(follw, tryResultObject) == 200){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The data field is parsed on the main thread. follw and
                            // tryResultObject are final so this posted Runnable can read them.
                            String data = JsonUtil.tryParseJsonToObjectWithdata(follw, tryResultObject);
                            if (data != null && data.equals("1")){
                                guanzhu.setText("已关注");
                                guanzhu.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        new Thread(canceler).start();
                                    }
                                });
                            }else {
                                guanzhu.setText("关注");
                                guanzhu.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        new Thread(follower).start();
                                    }
                                });
                            }
                        }
                    });
                }
            }
        }
    };

    //取消关注
    private Runnable canceler = new Runnable() {
        @Override
        public void run() {
            // Sends the unfollow request with the same user id and post id as follower. A failure
            // leaves the button and its listener unchanged.
            AppService app = new AppServiceImp();
            // On success the text changes and the next tap runs follower.
            String like = app.quxiaoguanzhuxinxi(id, dynamincId, getApplicationContext(), handler);
            if (like != null) {
                final TryResultObject tryResultObject = new TryResultObject();
                if (JsonUtil.tryParseJsonToObjectWithStatus(like, tryResultObject) == 200) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "取消关注", Toast.LENGTH_LONG).show();
                            guanzhu.setText("已取消");
                            guanzhu.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    new Thread(follower).start();
                                }
                            });
                        }
                    });
                }
            }
        }
    };

    /**
     * 发送评论
     */
    private Runnable commentRelease = new Runnable() {
        @Override
        public void run() {
            // The response is ignored. The comment already added to the adapter stays on screen
            // whatever the server returns.
            AppService app = new AppServiceImp();
            app.testcomment(dynamincId, id, account, commentContent, "0", getApplicationContext(), handler);
        }
    };
    /**
     * 发送回复
     */
    private Runnable replyRelease = new Runnable() {
        @Override
        public void run() {
            // The response is ignored, just as in commentRelease. The reply shown by
            // showReplyDialog stays on screen whether or not the request succeeds.
            AppService app = new AppServiceImp();
            // testid, userCommentId and commentName come from the tapped group. id and account
            // are each passed twice.
            app.testreply(id, account, dynamincId, testid, userCommentId, commentName, id, account, replyContent, getApplicationContext(), handler);
        }
    };
}
