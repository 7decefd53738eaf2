/*
 * Shows a user's posts in a list, loading one page from the server on a worker thread and handing
 * results to the main thread through a shared Handler. runList fetches and parses the page, then
 * on the main thread replaces mList and binds KopuAdapter, which reads mList for every row.
 * Tapping a row posts a like or opens the comment screen with that row's fields. When the intent's
 * code extra is "1", a long press removes the row locally and sends the delete. Like and delete
 * both read the dynamincId field, so both go through start, which assigns and runs under the
 * fragment's lock.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Activitycomment;
import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.RoundImageview.MultiImageView;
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
 * 回答
 */
public class AnswerFragment extends Fragment {
    ListView answerList;
    String userid;
    /**
     * Taken from the launching intent's "code" extra. Only the value "1" enables long-press
     * delete, and onItemLongClick calls equals on it, so the extra must be present.
     */
    String MARK;
    String count;
    /**
     * Query arguments for the list request. page stays 1 here and number is "10", and runList
     * passes all three unchanged to the dynamics call.
     */
    int page = 1;
    String number = "10";
    String state = "2";
    /**
     * Post Id read by the like and Delete runnables. It is written only inside start, under the
     * fragment's lock.
     */
    String dynamincId;
    String userimg;
    KopuAdapter mKopu;
    /**
     * Rows shown by mKopu, each a map keyed by names such as Id, HeadImage, Img and like. It is
     * created empty in onCreateView and changed only on the main thread, by the posted runnables
     * and the dialog button.
     */
    List<HashMap<String, String>> mList;
    /**
     * Runs job on its own thread with dynamincId set to postId. Both the like and the Delete
     * runnable read that shared field, so it is assigned and read under one lock.
     */
    private void start(final Runnable job, final String postId) {
        // Each call makes a new thread, but the synchronized block makes a second like or delete
        // wait until the first job's network call returns. So dynamincId cannot change
        // mid-request.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (AnswerFragment.this) {
                    dynamincId = postId;
                    job.run();
                }
            }
        }).start();
    }
    /**
     * Runs on a worker thread. It reads dynamincId, which start sets to the long-pressed row's Id.
     * Only status 200 counts as success. Any other result shows a toast and reloads the list from
     * the server, because the row was already removed from mList.
     */
    Runnable Delete = new Runnable() {
        @Override
        public void run() {
            AppServiceImp appService = new AppServiceImp();
            String Delete = appService.Andetele(dynamincId, getActivity(), handler);
            if (Delete != null) {
                TryResultObject trs = new TryResultObject();
                int status = JsonUtil.tryParseJsonToObjectWithStatus(Delete, trs);
                if (status == 200) {
                    System.out.print("success");
                    return;
                }
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getActivity(), "删除失败，请稍后再试", Toast.LENGTH_SHORT).show();
                }
            });
            new Thread(runList).start();
        }
    };
    /**
     * Worker-thread job that sends a like for dynamincId and reports the status by toast on the
     * main thread. A null reply shows nothing, and the reply's data is stored in the count field.
     */
    Runnable like = new Runnable() {
        @Override
        public void run() {
            final AppServiceImp appService = new AppServiceImp();
            String count = appService.Likecount(dynamincId, getActivity(), handler);
            if (count != null) {
                TryResultObject trs = new TryResultObject();
                final int status = JsonUtil.tryParseJsonToObjectWithStatus(count, trs);
                AnswerFragment.this.count = JsonUtil.tryParseJsonToObjectWithdata(count, trs);
                if (status == 200) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getActivity(), "点赞+1", Toast.LENGTH_SHORT).show();
                        }
                    });

                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getActivity(), "服务器异常，请稍后再试", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }
    };
    /**
     * A Handler built with no arguments is bound to the looper of the thread that constructs the
     * fragment. Every post from the worker runnables therefore runs there, where views and mList
     * may be touched.
     */
    Handler handler = new Handler();

    /**
     * userid and MARK are read from the activity's intent before any load, since runList sends
     * userid. With a network, the adapter is attached only when runList posts its result. Without
     * one, it is attached at once to the empty mList, so the list shows no rows.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View answerView = inflater.inflate(R.layout.fragment_answer, container, false);
        userid = getActivity().getIntent().getStringExtra("UserId");
        MARK = getActivity().getIntent().getStringExtra("code");
        answerList = (ListView) answerView.findViewById(R.id.answerList);
        mKopu = new KopuAdapter(getActivity());
        mList = new ArrayList<HashMap<String, String>>();
        if (IsNetWorkAvailable.checkNetWork(getActivity())) {
            new Thread(runList).start();
        } else {
            answerList.setAdapter(mKopu);
            mKopu.notifyDataSetChanged();
        }
        answerList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Returning true consumes the long press. Returning false lets normal handling
                // continue when deleting is off.
                if (MARK.equals("1")) {
                    // The row is captured when the dialog opens, so the Id later passed to start
                    // comes from the row that was pressed.
                    HashMap<String, String> map = mList.get(position);
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());//创建对话框
                    builder.setMessage("确定删除?");//对话框中显示的内容
                    builder.setTitle("提示");//对话框标题
                    //点击确定的Button触发的方法
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The row disappears and the "deleted" toast shows before the server
                            // replies. If Delete then fails, it reruns runList, which refetches
                            // the rows from the server.
                            if (mList.remove(position) != null) {
                                start(Delete, map.get("Id"));
                            }
                            mKopu.notifyDataSetChanged();
                            Toast.makeText(getActivity(), "已删除", Toast.LENGTH_SHORT).show();
                        }
                    });
                    //点击取消的Button触发的方法
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            return;
                        }
                    });
                    builder.create().show();//显示对话框
                    return true;
                } else {
                    return false;
                }
            }
        });
        return answerView;
    }

    /**
     * Binds each mList entry to a kopu_list row. getCount and getItem read mList directly, so
     * changes to mList appear after notifyDataSetChanged or setAdapter.
     */
    private class KopuAdapter extends BaseAdapter {

        /** 上下文 */
        Context mcontext;

        LayoutInflater Inflater;

        public KopuAdapter(Context context) {
            mcontext = context;
            Inflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return mList.size();
        }

        public Object getItem(int item) {
            return mList.get(item);
        }

        /**
         * The position itself serves as the row id.
         */
        public long getItemId(int id) {

            return id;
        }

        // 创建一个View
        public View getView(final int position, View convertView, final ViewGroup parent) {
            // Child views are inflated and looked up only for a new row. A recycled convertView
            // carries its ViewHolder in its tag, so those lookups are skipped.
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = Inflater.inflate(R.layout.kopu_list, null);
                //头像
                holder.imghead = (ImageView) convertView.findViewById(R.id.mImage);
                //昵称
                holder.username = (TextView) convertView.findViewById(R.id.username);
                //城市
                holder.city = (TextView) convertView.findViewById(R.id.city);
                //时间
                holder.time = (TextView) convertView.findViewById(R.id.time);
                //九宫格
                holder.img1 = (MultiImageView) convertView.findViewById(R.id.img1);
                holder.img2 = (ImageView) convertView.findViewById(R.id.img2);
                holder.img3 = (ImageView) convertView.findViewById(R.id.img3);
                holder.img4 = (ImageView) convertView.findViewById(R.id.img4);
                //内容
                holder.pcontent = (TextView) convertView.findViewById(R.id.pcontent);
                //评论
                holder.comment = (RelativeLayout) convertView.findViewById(R.id.comment);
                holder.commentcount = (TextView) convertView.findViewById(R.id.commentcount);
                //点赞
                holder.praise = (TextView) convertView.findViewById(R.id.praise);
                //分享
                holder.share = (RelativeLayout) convertView.findViewById(R.id.share);
                //图片动态显示
                holder.imgdisstest = (LinearLayout) convertView.findViewById(R.id.imgdisstest);
                //点赞区域
                holder.replyCount = (RelativeLayout) convertView.findViewById(R.id.replyCount);
                holder.testclick = (ImageView) convertView.findViewById(R.id.testclick);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final HashMap<String, String> map = mList.get(position);
            // userimg is a fragment field, so each bound row overwrites it. The comment screen
            // receives this row's own value from headimg.
            userimg = "http://webapi.industry-app.example" + map.get("HeadImage");
            // For a non-empty HeadImage, the first two characters are dropped before the URL
            // prefix is added, so "~/a.jpg" becomes prefix plus "/a.jpg". An empty value falls
            // back to userimg, which is then the prefix alone.
            final String headimg = map.get("HeadImage").equals("") ? userimg : "http://webapi.industry-app.example" + map.get("HeadImage").substring(2, map.get("HeadImage").length());
            //头像
            if (!map.get("HeadImage").equals("")) {
                // Avatar loading is posted to the Handler, so it runs after getView has returned
                // the row.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        userimg = "http://webapi.industry-app.example" + map.get("HeadImage").substring(2, map.get("HeadImage").length());
                        ImageLoader.getInstance().displayImage(userimg, holder.imghead);
                    }
                });
            }
            //图片
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Img holds image paths joined by "&", and the split list feeds the
                    // multi-image view. Counting "&" gives the separators, one fewer than the
                    // images. For example, "a&b&c&d" has 3, which exceeds 2 and fixes the image
                    // area at 110dp, while "a&b&c" has 2 and keeps wrap_content.
                    String str = map.get("Img");
                    //得到图片
                    ArrayList<String> list = new ArrayList<>(Arrays.asList(str.split("&")));
                    //设置图片
                    holder.img1.setList(list);
                    //得到图片的数量
                    int count = 0;
                    for (int i = 0; i < str.length(); i++) {
                        String st = String.valueOf(str.charAt(i));
                        if (st.equals("&")) {
                            count++;
                        }
                    }
                    if (count > 2) {
                        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) holder.imgdisstest.getLayoutParams();
                        param.height = dip2px(getActivity(), 110);
                    } else {
                        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) holder.imgdisstest.getLayoutParams();
                        param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }

                }
            });
            //内容
            holder.pcontent.setText(map.get("Detail").trim());
            //昵称
            holder.username.setText(map.get("UserName").trim());
            //城市
            holder.city.setText(map.get("cityName"));
            //时间
            holder.time.setText(map.get("Time"));
            //点赞数
            if (map.get("like").equals("null")) {
                // A like value of the text "null" is shown as 0.
                holder.praise.setText("0");
            } else {
                holder.praise.setText(map.get("like"));
            }
            //点赞
            holder.replyCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // start sets dynamincId on the thread, because the like runnable reads the
                    // field rather than a parameter.
                    start(like, map.get("Id"));
                    // The count shown is computed locally from the map's value before the server
                    // replies: "null" becomes 1 and "4" becomes 5. The map itself keeps the old
                    // value, which is what a later rebind of the row displays.
                    String likes = map.get("like");
                    holder.praise.setText((likes.equals("null") ? 0 : Integer.parseInt(likes)) + 1 + "");
                }
            });
            //整个可点评论
            holder.comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the comment screen with the row's fields. headimg is the URL computed
                    // for this row in getView, not the shared userimg.
                    Intent intent = new Intent(getActivity(), Activitycomment.class);
                    intent.putExtra("Img", map.get("Img"));
                    intent.putExtra("dynamincId", map.get("Id"));
                    intent.putExtra("userid", map.get("UserId"));
                    intent.putExtra("userName", map.get("UserName"));
                    intent.putExtra("userimg", headimg);
                    intent.putExtra("city", map.get("cityName"));
                    intent.putExtra("Detail", map.get("Detail"));
                    startActivity(intent);
                }
            });
            //可点评论
            holder.testclick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the same extras as the comment area, so both tap targets open the same
                    // screen for this row.
                    Intent intent = new Intent(getActivity(), Activitycomment.class);
                    intent.putExtra("Img", map.get("Img"));
                    intent.putExtra("dynamincId", map.get("Id"));
                    intent.putExtra("userid", map.get("UserId"));
                    intent.putExtra("userName", map.get("UserName"));
                    intent.putExtra("userimg", headimg);
                    intent.putExtra("city", map.get("cityName"));
                    intent.putExtra("Detail", map.get("Detail"));
                    startActivity(intent);
                }
            });

            return convertView;
        }

        /**
         * Converts dp to pixels using the screen density, truncated to int. For example, 110dp at
         * density 2.0 gives 220.
         */
        private int dip2px(Context context, float dipValue) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources().getDisplayMetrics());
        }

        /**
         * Per-row cache of child views, stored as the row view's tag so getView can rebind a
         * recycled row without searching its layout.
         */
        private class ViewHolder {
            ImageView imghead;
            TextView username;
            TextView city;
            TextView commentcount;
            TextView pcontent;
            TextView time;
            TextView praise;
            RelativeLayout comment;
            RelativeLayout share;
            RelativeLayout replyCount;
            MultiImageView img1;
            ImageView img2;
            ImageView img3;
            ImageView img4;
            ImageView testclick;
            LinearLayout imgdisstest;
            LinearLayout i3mgdissmiss;
        }
    }

    /**
     * Worker-thread load of the list. A null reply and a null parse both show the server-error
     * toast and leave mList as it was. An empty list clears mList and shows the no-data toast.
     */
    private Runnable runList = new Runnable() {
        @Override
        public void run() {
            AppServiceImp appService = new AppServiceImp();
            final String listDynamics = appService.dynamics(userid, page, number, state, getActivity(), handler);
            if (listDynamics != null) {
                // Parsing runs off the main thread. mList is touched only inside the runnables
                // posted below.
                final List<HashMap<String, String>> datalist = JsonTools.Dynamics(listDynamics, getActivity(), handler);
                if (datalist != null) {
                    // Old rows are dropped on the main thread before the new page is added, so a
                    // reload replaces the list instead of appending to it.
                    if (datalist.size() != 0) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mList.clear();
                                mList.addAll(datalist);
                                datalist.clear();
                                // Setting the adapter again, rather than calling
                                // notifyDataSetChanged, rebinds all rows. It also covers the first
                                // load, when no adapter is attached yet.
                                answerList.setAdapter(mKopu);
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mList.clear();
                                answerList.setAdapter(mKopu);
                                Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getActivity(), "服务器异常，请稍后再试", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity(), "服务器异常，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    };
}
