/*
 * Shows another user's profile page: a header with their details and three counters, a list of
 * their posts, and follow and message buttons. init starts background threads. Each thread makes
 * one AppServiceImp request, parses the JSON reply and posts the view changes to the main thread
 * through the shared handler. The posts live in mList, which is changed only on the main thread
 * and read by KopuAdapter. Each row can like its post, open the comment screen or, when the "code"
 * extra is "1", delete the post. Per-post requests get the post id through the dynamincId field,
 * which start() sets and reads under one lock.
 */
package app.garberen.qd.com.newindustry;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.RoundImageview.MultiImageView;
import app.garberen.qd.com.newindustry.RoundImageview.RoundImageView;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.TestMyList;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Handles taps on the follow and message buttons itself; every other view gets its own anonymous
 * listener.
 */
public class UserDynamicsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the "cancelcode" intent extra in init. The value "2" turns the follow button into
     * an unfollow button that runs cancel instead of follow.
     */
    String cancelcode;
    private TestMyList mListView;
    /**
     * id is the signed-in user's id from SaveGetUserInfo, and userid is the viewed user's id from
     * the "UserId" extra. userimg holds the head image URL that getView builds, and it is passed
     * on to the comment screen.
     */
    private String id, userid, userimg;
    /**
     * Taken from the "code" extra. With "1" the follow button is disabled and greyed, and the
     * delete icon on each row opens a confirm dialog. Any other value, or null, leaves the delete
     * icon inert.
     */
    private String MARK;
    private Button guanzhu, sixin;
    private KopuAdapter mKopu;
    /**
     * Holds the id of the post that like or Delete acts on. It is written only inside start(),
     * under the activity's lock.
     */
    private String dynamincId;
    /**
     * page, number and state are sent unchanged with every dynamics request. Nothing in this class
     * changes page, so only the first page of ten posts is ever requested.
     */
    private int page = 1;
    private String number = "10";
    private String state = "1";
    /**
     * Backing list for KopuAdapter. It is created in init before any loader thread starts, so the
     * code that runList posts always finds it non-null.
     */
    private List<HashMap<String, String>> mList;
    /**
     * Fetches the viewed user's post count and writes it into the dongtaishu view. A non-200
     * status shows the server-error toast, and a null result does nothing at all.
     */
    private Runnable DtCount = new Runnable() {

        public void run() {
            String result = new AppServiceImp().DtCount(userid, getApplicationContext(), handler);
            if (result != null) {
                TryResultObject resultObject2 = new TryResultObject();
                // The status and the data value are both read from the same raw result, through
                // the same TryResultObject.
                Integer statuCode2 = JsonUtil.tryParseJsonToObjectWithStatus(result, resultObject2);
                final String count = JsonUtil.tryParseJsonToObjectWithdata(result, resultObject2);
                if (statuCode2 == 200) {
                    // Views may only be touched on the main thread, so the update is posted to
                    // handler rather than run here.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            TextView dynasmicCount = (TextView) findViewById(R.id.dongtaishu);
                            dynasmicCount.setText(count);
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
     * Same pattern as DtCount, for the following count shown in guanzhushu.
     */
    private Runnable GzCount = new Runnable() {

        public void run() {
            String result = new AppServiceImp().GzCount(userid, getApplicationContext(), handler);
            if (result != null) {
                TryResultObject resultObject3 = new TryResultObject();
                Integer statuCode3 = JsonUtil.tryParseJsonToObjectWithStatus(result, resultObject3);
                final String count = JsonUtil.tryParseJsonToObjectWithdata(result, resultObject3);
                if (statuCode3 == 200) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            TextView gzcount = (TextView) findViewById(R.id.guanzhushu);
                            gzcount.setText(count);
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
     * Same pattern as DtCount, for the follower count shown in fensishu.
     */
    private Runnable FsCount = new Runnable() {

        public void run() {
            String result = new AppServiceImp().FsCount(userid, getApplicationContext(), handler);
            if (result != null) {
                TryResultObject resultObject4 = new TryResultObject();
                Integer statuCode4 = JsonUtil.tryParseJsonToObjectWithStatus(result, resultObject4);
                final String Fscount = JsonUtil.tryParseJsonToObjectWithdata(result, resultObject4);
                if (statuCode4 == 200) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            TextView fscount = (TextView) findViewById(R.id.fensishu);
                            fscount.setText(Fscount);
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

    ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_dynamics2);
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // init looks up views, so it has to run after setContentView.
        init();
    }

    /**
     * Built while the activity is constructed on the main thread, so everything posted to it runs
     * on that thread's looper.
     */
    Handler handler = new Handler();

    private void init() {
        id = SaveGetUserInfo.getUserinfo(getApplicationContext()).get("userId");//自己
        userid = getIntent().getStringExtra("UserId");//用户
        MARK = getIntent().getStringExtra("code");

        mListView = (TestMyList) findViewById(R.id.dynamicsList);
        mKopu = new KopuAdapter(getApplicationContext());
        mList = new ArrayList<HashMap<String, String>>();

        // With a network, the four requests run in parallel on separate threads. They may finish
        // in any order, but each one writes only its own view. Without a network, the empty
        // adapter is attached so the list shows no rows.
        if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
            new Thread(runList).start();
            new Thread(DtCount).start();
            new Thread(GzCount).start();
            new Thread(FsCount).start();
        } else {
            mListView.setAdapter(mKopu);
            mKopu.notifyDataSetChanged();
        }

        cancelcode = getIntent().getStringExtra("cancelcode");
        guanzhu = (Button) findViewById(R.id.guanzhu);

        // The disabled state comes first. The listener set below is still attached, but a disabled
        // button does not deliver taps.
        if (MARK != null && MARK.equals("1")) {
            guanzhu.setEnabled(false);
            guanzhu.setBackgroundResource(R.drawable.gray_button);
        }
        // Only the exact value "2" selects unfollow mode; null or any other value leaves the
        // activity's onClick in charge, and that runs follow.
        if (cancelcode != null && cancelcode.equals("2")) {
            guanzhu.setText("取关");
            guanzhu.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    new Thread(cancel).start();
                }
            });
        } else
            guanzhu.setOnClickListener(this);
        sixin = (Button) findViewById(R.id.sixin);
        sixin.setOnClickListener(this);

        final RoundImageView mImage = (RoundImageView) findViewById(R.id.mImage);

        String headimg = getIntent().getStringExtra("headImage");
        // The first two characters of the server path are dropped before the base address is
        // prepended. For example, a path "ab/x.jpg" becomes base + "/x.jpg". A null or empty extra
        // leaves the image view as it is.
        if (headimg != null && !headimg.equals("")) {
            String headimg2 = "http://webapi.service-host.example" + headimg.substring(2, headimg.length());
            ImageLoader.getInstance().displayImage(headimg2, mImage);
        }
        // Profile details load whether or not the network check passed, unlike the list and the
        // counters.
        new Thread(getinfo).start();
    }

    /**
     * Loads the viewed user's profile through JsonTools.userinfo and fills four header views. A
     * null result or a null map leaves them unchanged.
     */
    private Runnable getinfo = new Runnable() {

        public void run() {
            String result = new AppServiceImp().userinfo(userid, getApplicationContext(), handler);
            if (result != null) {
                final HashMap<String, String> map = JsonTools.userinfo(result, getApplicationContext(), handler);
                if (map != null) {
                    final String synopsis = map.get("otherO");
                    final String company = map.get("company");
                    final String address = map.get("address");
                    final String nickName = map.get("nickName");
                    final String account = map.get("account");

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            TextView jianjie = (TextView) findViewById(R.id.jianjie);
                            TextView gongsi = (TextView) findViewById(R.id.gongsi);
                            TextView dizhi = (TextView) findViewById(R.id.dizhi);
                            TextView username = (TextView) findViewById(R.id.username);

                            jianjie.setText(synopsis);
                            gongsi.setText(company);
                            dizhi.setText(address);
                            // The display name prefers account, then nickName, then the
                            // placeholder text when both are null or empty.
                            if (account == null || account.equals("")) {
                                if (nickName == null || nickName.equals("")) {
                                    username.setText("未填写");
                                } else
                                    username.setText(nickName);
                            } else
                                username.setText(account);
                        }
                    });
                }
            }
        }
    };


    /**
     * Loads the first page of the viewed user's posts. The result either replaces mList on the
     * main thread or, when null, brings up the server-error toast. Delete also reruns it to
     * restore the list when a delete fails.
     */
    private Runnable runList = new Runnable() {

        public void run() {
            String result = new AppServiceImp().dynamics(userid, page, number, state, getApplicationContext(), handler);
            if (result != null) {
                final List<HashMap<String, String>> dataList = JsonTools.Dynamics(result, getApplicationContext(), handler);
                if (dataList != null) {
                    // Old entries are dropped on the main thread before the new ones are appended.
                    // dataList.clear() afterwards leaves mList intact, because addAll has already
                    // copied the references.
                    // An empty result still attaches the adapter, so the list shows as empty along
                    // with the toast. A null dataList changes nothing.
                    if (dataList.size() != 0) {
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                mList.clear();
                                mList.addAll(dataList);
                                dataList.clear();
                                // Setting the adapter again makes the list re-read mList, which
                                // stands in for a notifyDataSetChanged call.
                                mListView.setAdapter(mKopu);
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mList.clear();
                                mListView.setAdapter(mKopu);
                                Toast.makeText(getApplicationContext(), "暂无数据", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "服务器异常，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    };

    /**
     * Runs job on its own thread with dynamincId set to postId. Both the like and the Delete
     * runnable read that shared field, so it is assigned and read under one lock.
     */
    private void start(final Runnable job, final String postId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Locking on the activity serialises all like and Delete jobs. A second tap waits
                // until the first network call returns, so dynamincId cannot change while a
                // request is still using it.
                synchronized (UserDynamicsActivity.this) {
                    dynamincId = postId;
                    job.run();
                }
            }
        }).start();
    }

    /**
     * dynamincId is read when this thread runs, so it is only run through start().
     * like and Delete share the same field.
     */
    Runnable like = new Runnable() {

        public void run() {
            // Any result other than null brings up a toast. The count in the row was already
            // raised by the click handler and is not changed here whatever the status.
            String result = new AppServiceImp().Likecount(dynamincId, getApplicationContext(), handler);
            if (result != null) {
                TryResultObject obj = new TryResultObject();
                Integer status = JsonUtil.tryParseJsonToObjectWithStatus(result, obj);
                if (status == 200) {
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
     * Only status 200 counts as success. Any other result shows a toast and reloads the list from
     * the server, because the row was already removed from mList before this thread started.
     */
    Runnable Delete = new Runnable() {

        public void run() {
            // Reached only through start(), so dynamincId is the id of the post the user
            // confirmed.
            String result = new AppServiceImp().Dydetele(dynamincId, getApplicationContext(), handler);
            if (result != null) {
                TryResultObject obj = new TryResultObject();
                Integer status = JsonUtil.tryParseJsonToObjectWithStatus(result, obj);
                if (status == 200) {
                    // On success it only prints to standard output; the row is already gone from
                    // the screen.
                    System.out.print("success");
                    return;
                }
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), "删除失败，请稍后再试", Toast.LENGTH_SHORT).show();
                }
            });
            // The reload runs on a fresh thread outside the lock, and it replaces mList with the
            // server's current list.
            new Thread(runList).start();
        }
    };

    /**
     * Row count and items come straight from mList, and each row's position doubles as its id.
     * Recycled rows keep their views in a ViewHolder stored as the row's tag.
     */
    private class KopuAdapter extends BaseAdapter {
        Context mcontext;
        LayoutInflater Inflater;

        public KopuAdapter(Context context) {
            mcontext = context;
            Inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Only fresh rows are inflated. Recycled rows reuse the holder, but every text and
            // listener below is set again on each bind, so they always refer to the current row's
            // map.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = Inflater.inflate(R.layout.kopu_list, null);
                holder.testclick = (ImageView) convertView.findViewById(R.id.testclick);
                holder.imghead = (ImageView) convertView.findViewById(R.id.mImage);
                holder.username = (TextView) convertView.findViewById(R.id.username);
                holder.city = (TextView) convertView.findViewById(R.id.city);
                holder.time = (TextView) convertView.findViewById(R.id.time);
                holder.img1 = (MultiImageView) convertView.findViewById(R.id.img1);
                holder.img2 = (ImageView) convertView.findViewById(R.id.img2);
                holder.img3 = (ImageView) convertView.findViewById(R.id.img3);
                holder.img4 = (ImageView) convertView.findViewById(R.id.img4);
                holder.pcontent = (TextView) convertView.findViewById(R.id.pcontent);
                holder.comment = (RelativeLayout) convertView.findViewById(R.id.comment);
                holder.commentcount = (TextView) convertView.findViewById(R.id.commentcount);
                holder.praise = (TextView) convertView.findViewById(R.id.praise);
                holder.share = (RelativeLayout) convertView.findViewById(R.id.share);
                holder.imgdisstest = (LinearLayout) convertView.findViewById(R.id.imgdisstest);
                holder.replyCount = (RelativeLayout) convertView.findViewById(R.id.replyCount);
                holder.delete = (ImageView) convertView.findViewById(R.id.delete);
                convertView.setTag(holder);
            } else
                holder = (ViewHolder) convertView.getTag();

            final HashMap<String, String> map = mList.get(position);

            // This first value keeps the full HeadImage path. The posted code below replaces it
            // with the version that drops the first two characters, but only when HeadImage is not
            // empty. userimg is a single activity field, so its value at click time comes from the
            // row bound most recently.
            userimg = "http://webapi.service-host.example" + map.get("HeadImage");
            if (!map.get("HeadImage").equals("")) {
                final ViewHolder finalHolder1 = holder;
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        userimg = "http://webapi.service-host.example" + map.get("HeadImage").substring(2, map.get("HeadImage").length());
                        ImageLoader.getInstance().displayImage(userimg, finalHolder1.imghead);
                    }
                });
            }


            final ViewHolder finalHolder1 = holder;
            // Img is split on "&" into image addresses for the MultiImageView, so "a.jpg&b.jpg"
            // gives two entries and a string with no "&" gives one. The image area's height is
            // also set to 110 dp here.
            handler.post(new Runnable() {

                @Override
                public void run() {
                    String imgsrc = map.get("Img");
                    ArrayList<String> imageList = new ArrayList<String>(Arrays.asList(imgsrc.split("&")));
                    finalHolder1.img1.setList(imageList);

                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) finalHolder1.imgdisstest.getLayoutParams();
                    linearParams.height = dip2px(getApplicationContext(), 110);
                }
            });

            holder.pcontent.setText(map.get("Detail").trim());
            holder.username.setText(map.get("UserName").trim());
            holder.city.setText(map.get("cityName"));
            holder.time.setText(map.get("Time"));

            // The server sends the literal text "null" for a post with no likes, and that is shown
            // as 0.
            if (map.get("like").equals("null"))
                holder.praise.setText("0");
            else
                holder.praise.setText(map.get("like"));

            final ViewHolder finalHolder = holder;
            // The tap sends a like request for this row's post. The map's like value is not
            // updated, so every tap shows the same stored count plus one. For example, a stored
            // "4" shows 5 after the first tap and after each later one.
            holder.replyCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    start(like, map.get("Id"));
                    // The server sends "null" for posts that have no likes yet
                    String likes = map.get("like");
                    int likeCount = likes.equals("null") ? 0 : Integer.parseInt(likes);
                    finalHolder.praise.setText("" + (likeCount + 1));
                }
            });

            // Opens the comment screen for this post, passing its image list, id, author, head
            // image URL, city and text.
            holder.comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), Activitycomment.class);
                    intent.putExtra("Img", map.get("Img"));
                    intent.putExtra("dynamincId", map.get("Id"));
                    intent.putExtra("userid", map.get("UserId"));
                    intent.putExtra("userName", map.get("UserName"));
                    intent.putExtra("userimg", userimg);
                    intent.putExtra("city", map.get("cityName"));
                    intent.putExtra("Detail", map.get("Detail"));
                    startActivity(intent);
                }
            });
            // The testclick image opens the same comment screen with the same extras as the
            // comment area.
            holder.testclick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), Activitycomment.class);
                    intent.putExtra("Img", map.get("Img"));
                    intent.putExtra("dynamincId", map.get("Id"));
                    intent.putExtra("userid", map.get("UserId"));
                    intent.putExtra("userName", map.get("UserName"));
                    intent.putExtra("userimg", userimg);
                    intent.putExtra("city", map.get("cityName"));
                    intent.putExtra("Detail", map.get("Detail"));
                    startActivity(intent);
                }
            });

            // The delete icon is set on every row, but only the MARK check in its listener decides
            // whether tapping it does anything.
            holder.delete.setImageResource(R.drawable.delete);
            holder.delete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // "1".equals is safe when MARK is null; then the tap does nothing.
                    if ("1".equals(MARK)) {
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(UserDynamicsActivity.this);
                        builder2.setMessage("确定删除?");
                        builder2.setTitle("提示");
                        builder2.setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // position is the index captured when the row was bound.
                                        // The row leaves mList and the toast shows before the
                                        // server call finishes; a failed delete later reloads the
                                        // list.
                                        if (mList.remove(position) != null)
                                            start(Delete, map.get("Id"));
                                        // Called even when nothing was removed, so the list always
                                        // redraws from mList's current contents.
                                        mKopu.notifyDataSetChanged();
                                        Toast.makeText(getApplicationContext(), "已删除", Toast.LENGTH_SHORT).show();
                                    }
                                });
                        // The negative button has no action of its own and only dismisses the
                        // dialog.
                        builder2.setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                        builder2.create().show();
                    }
                }
            });
            return convertView;
        }

        /**
         * Caches each row's child views so getView avoids a findViewById for each view on every
         * bind.
         */
        private class ViewHolder {
            ImageView imghead, img2, img3, img4, delete;
            MultiImageView img1;
            LinearLayout i3mgdissmiss, imgdisstest;
            TextView city, username, time, pcontent, commentcount, praise;
            RelativeLayout comment, replyCount, share;
            ImageView testclick;
        }

        /**
         * Converts density-independent pixels to pixels with the screen's display metrics, and the
         * cast drops the fraction. For example, at density 2.0, 110 dp gives 220 px.
         */
        private int dip2px(Context context, float dpValue) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
        }
    }

    /**
     * Sends a follow request from the signed-in user id to the viewed userid. Status 200 brings up
     * a toast and changes the button text; any other status, or a null result, shows nothing.
     */
    private Runnable follow = new Runnable() {
        @Override
        public void run() {
            String result = new AppServiceImp().guanzhu(id, userid, getApplicationContext(), handler);
            if (result != null) {
                TryResultObject obj = new TryResultObject();
                Integer status = JsonUtil.tryParseJsonToObjectWithStatus(result, obj);
                if (status == 200)
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "已关注", Toast.LENGTH_LONG).show();
                            guanzhu.setText("已关注");
                        }
                    });
            }
        }
    };
    /**
     * The unfollow counterpart of follow, used when cancelcode is "2". On status 200 it changes
     * the button text; otherwise nothing visible happens.
     */
    private Runnable cancel = new Runnable() {
        @Override
        public void run() {
            String result = new AppServiceImp().quxiaoguanzhu(id, userid, getApplicationContext(), handler);
            if (result != null) {
                TryResultObject obj = new TryResultObject();
                Integer status = JsonUtil.tryParseJsonToObjectWithStatus(result, obj);
                if (status == 200)
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "取消关注", Toast.LENGTH_LONG).show();
                            guanzhu.setText("已取消");
                        }
                    });
            }
        }
    };


    @Override
    public void onClick(View v) {
        // Only the follow button outside unfollow mode and the message button use this listener,
        // so other ids fall through without any action.
        switch (v.getId()) {
            case R.id.guanzhu:
                new Thread(follow).start();
                break;
            case R.id.sixin:
                // This button only shows a notice.
                Toast.makeText(getApplicationContext(), "此功能暂未开通", Toast.LENGTH_LONG).show();
                break;
        }
    }
}
