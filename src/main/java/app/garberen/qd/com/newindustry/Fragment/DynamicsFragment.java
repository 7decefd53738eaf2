/*
 * Loads posts for the user id passed in the host activity's intent and shows them in a ListView.
 * Each row shows the author, city, time, text, images and like count, and lets the user like or
 * comment on the post. A long press deletes the post when the intent's code is "1". runList
 * fetches and parses the list on a worker thread, then posts to handler so mList is replaced on
 * the UI thread before the adapter is attached. Like and delete go through start, which writes the
 * post id into the shared dynamincId field under a lock and runs the like or Delete runnable while
 * still holding that lock.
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

public class DynamicsFragment extends Fragment {
    private ListView mListView;
    /**
     * page, number and state go unchanged into every list request and nothing here changes them,
     * so each fetch asks for the same first page of ten posts.
     */
    int page = 1;
    String number="10";
    /**
     * Taken from the host intent's "UserId" extra in onCreateView and sent as the user filter of
     * the list request.
     */
    String userid;
    /**
     * Post id read by the like and Delete runnables; only start assigns it, inside the lock those
     * runnables run under.
     */
    String dynamincId;
    String count;
    KopuAdapter mKopu;
    /**
     * One map of string fields per post; the adapter reads this list directly, so it is changed
     * only inside handler posts on the UI thread.
     */
    List<HashMap<String, String>> mList;
    /**
     * Intent extra "code"; only the value "1" turns a long press into a delete prompt.
     */
    String MARK;
    String state = "1";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_dynamics,container,false);
        userid=getActivity().getIntent().getStringExtra("UserId");
        MARK = getActivity().getIntent().getStringExtra("code");
        mListView= (ListView) view.findViewById(R.id.dynamicsList);
        mKopu=new KopuAdapter(getActivity());
        mList=new ArrayList<HashMap<String,String>>();

        // Offline, the empty list is attached at once so the ListView shows no rows, and no fetch
        // is started.
        if (IsNetWorkAvailable.checkNetWork(getActivity())) {
            new Thread(runList).start();
        } else {
            mListView.setAdapter(mKopu);
            mKopu.notifyDataSetChanged();
        }
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // The row map is taken before the dialog opens, so its Id is still at hand after
                // the row has been removed from mList.
                HashMap<String, String> map = mList.get(position);
                if (MARK.equals("1")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("确定删除?");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // The row leaves mList before the server is asked, and Delete
                                    // starts only if a row was actually removed at that position.
                                    if (mList.remove(position) != null) {
                                        start(Delete, map.get("Id"));
                                    }
                                    // The list refresh and the toast happen straight away; a
                                    // failed delete later reloads the list.
                                    mKopu.notifyDataSetChanged();
                                    Toast.makeText(getActivity(), "已删除", Toast.LENGTH_SHORT).show();
                                }
                            });

                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.create().show();
                    // true marks the long press as handled; for any other MARK value false is
                    // returned and no dialog appears.
                    return true;
                } else {
                    return false;
                }
            }
        });
        return view;
    }


    /**
     * 适配器
     */
    private class KopuAdapter extends BaseAdapter{
        Context mcontext;
        LayoutInflater Inflater;
        public KopuAdapter(Context context){
            mcontext=context;
            this.Inflater = LayoutInflater.from(context);
        }
        @Override
        public int getCount() {
            // The count is read straight from mList, so a changed list shows only after
            // notifyDataSetChanged or setAdapter.
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids shift whenever rows are removed or the list
            // is reloaded.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View v;
            // A new row view is inflated only when there is none to recycle; its views are looked
            // up once and kept in its tag.
            if (convertView==null){
                holder = new ViewHolder();
                v = Inflater.inflate(R.layout.kopu_list, null);
                holder.imghead = (ImageView) v.findViewById(R.id.mImage);
                holder.username = (TextView) v.findViewById(R.id.username);
                holder.city = (TextView) v.findViewById(R.id.city);
                holder.time = (TextView) v.findViewById(R.id.time);
                holder.img1 = (MultiImageView) v.findViewById((R.id.img1));
                holder.img2 = (ImageView) v.findViewById(R.id.img2);
                holder.img3 = (ImageView) v.findViewById(R.id.img3);
                holder.img4 = (ImageView) v.findViewById(R.id.img4);
                holder.pcontent = (TextView) v.findViewById(R.id.pcontent);
                holder.comment = (RelativeLayout) v.findViewById(R.id.comment);
                holder.commentcount = (TextView) v.findViewById(R.id.commentcount);
                holder.praise = (TextView) v.findViewById(R.id.praise);
                holder.share = (RelativeLayout) v.findViewById(R.id.share);
                holder.imgdisstest = (LinearLayout) v.findViewById(R.id.imgdisstest);
                holder.replyCount = (RelativeLayout) v.findViewById(R.id.replyCount);
                holder.testclick = (ImageView) v.findViewById(R.id.testclick);
                v.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
                v = convertView;
            }

            final HashMap<String, String> map = mList.get(position);// 显示数据
            // The HeadImage path minus its first two characters, e.g. "xyhead.jpg" becomes
            // "head.jpg"; an empty path stays empty.
            final String rowimg = map.get("HeadImage").equals("") ? "http://webapi.example" : "http://webapi.example" + map.get("HeadImage").substring(2, map.get("HeadImage").length());
            // The head image load is posted to handler, so it runs after getView has returned the
            // row.
            if (!map.get("HeadImage").equals("")) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ImageLoader.getInstance().displayImage(rowimg,holder.imghead);
                    }
                });
            }
            // Img holds image paths joined by "&"; j counts the separators, e.g. "a&b&c&d" gives
            // j=3, more than two, so the image strip gets a fixed 110 dp height, while "a&b&c"
            // gives j=2 and keeps WRAP_CONTENT.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    int j=0;
                    String s = map.get("Img");
                    // The full split list goes to the MultiImageView whatever the count.
                    ArrayList<String> mallPaths = new ArrayList<>(Arrays.asList(s.split("&")));
                    holder.img1.setList(mallPaths);
                    for(int i=0;i<s.length();i++) {
                        if( String.valueOf(s.charAt(i)).equals("&")){
                            j++;
                        }
                    }
                    if (j>2) {
                        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) holder.imgdisstest.getLayoutParams();
                        p.height = dip2px(getFragment().getActivity(), 110);
                    } else {
                        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) holder.imgdisstest.getLayoutParams();
                        p.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    }
                }
            });
            holder.pcontent.setText(map.get("Detail").trim());
            holder.username.setText(map.get("UserName").trim());
            holder.city.setText(map.get("cityName"));
            holder.time.setText(map.get("Time"));
            // A missing like count arrives as the text "null" and is shown as 0.
            if (map.get("like").equals("null")) {
                holder.praise.setText("0");
            } else {
                holder.praise.setText(map.get("like"));
            }
            holder.replyCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // start sets the shared dynamincId that the like runnable reads on its own thread.
                    start(like, map.get("Id"));
                    // The label shows the stored count plus one, e.g. "null" becomes 1 and "7"
                    // becomes 8; the map keeps its old value.
                    int paise = map.get("like").equals("null") ? 0 : Integer.parseInt(map.get("like"));
                    holder.praise.setText(paise + 1 + "");
                }
            });
            // The comment area and the testclick image open Activitycomment with the same extras
            // from this row.
            holder.comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), Activitycomment.class);
                    intent.putExtra("Img", map.get("Img"));
                    intent.putExtra("dynamincId", map.get("Id"));
                    intent.putExtra("userid", map.get("UserId"));
                    intent.putExtra("userName", map.get("UserName"));
                    // userimg gets the built head-image URL, not the raw HeadImage path.
                    intent.putExtra("userimg", rowimg);
                    intent.putExtra("city", map.get("cityName"));
                    intent.putExtra("Detail", map.get("Detail"));
                    startActivity(intent);
                }
            });
            holder.testclick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), Activitycomment.class);
                    intent.putExtra("Img", map.get("Img"));
                    intent.putExtra("dynamincId", map.get("Id"));
                    intent.putExtra("userid", map.get("UserId"));
                    intent.putExtra("userName", map.get("UserName"));
                    intent.putExtra("userimg", rowimg);
                    intent.putExtra("city", map.get("cityName"));
                    intent.putExtra("Detail", map.get("Detail"));
                    startActivity(intent);
                }
            });
            return v;
        }
        /**
         * Lets the runnable posted from getView reach the outer fragment, whose Activity supplies
         * the display metrics for dip2px.
         */
        private final Fragment getFragment() {
            return DynamicsFragment.this;
        }
        /**
         * 使用ViewHolder,避免不需要findview，这样效率更高
         */
        private class ViewHolder {
            ImageView imghead, img2, img3, img4, testclick;
            TextView username, city, time, pcontent;
            MultiImageView img1;
            RelativeLayout comment, share, replyCount;
            TextView commentcount, praise;
            LinearLayout imgdisstest, i3mgdissmiss;
        }
    }

    /**
     * Converts dp to pixels with the screen density and truncates, e.g. 110 dp at density 2.0
     * gives 220 px.
     */
    private int dip2px(Context context, float dipValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources().getDisplayMetrics());
    }
    /**
     * Runs job on its own thread with dynamincId set to postId. Both the like and the Delete
     * runnable read that shared field, so it is assigned and read under one lock.
     */
    private void start(final Runnable job, final String postId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (DynamicsFragment.this) {
                    dynamincId = postId;
                    job.run();
                }
            }
        }).start();
    }
    /**
     * Runs off the UI thread. Only status 200 counts as success. Any other result shows a toast and
     * reloads the list from the server, because the row was already removed from mList.
     */
    Runnable Delete = new Runnable() {
        @Override
        public void run() {
            AppServiceImp appService = new AppServiceImp();
            // Reads dynamincId while start still holds the lock, so another like or delete cannot
            // change the id mid-call.
            String msg = appService.Dydetele(dynamincId, getActivity(), handler);
            // A null reply and any status other than 200 both fall through to the failure toast
            // and reload.
            if (msg != null) {
                TryResultObject result = new TryResultObject();
                int status = JsonUtil.tryParseJsonToObjectWithStatus(msg, result);
                if (status == 200) {
                    System.out.print("success");
                    return;
                }
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "删除失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // The reload runs on a new thread and replaces mList with what the server returns, so
            // a post that was not deleted reappears.
            new Thread(runList).start();
        }
    };
    /**
     * Started through start with dynamincId set. A null reply does nothing, status 200 toasts
     * success and any other status toasts a server error. The reply's data part is stored in count
     * in both cases.
     */
    Runnable like = new Runnable() {
        @Override
        public void run() {
            AppServiceImp appService = new AppServiceImp();
            String msg = appService.Likecount(dynamincId, getActivity(), handler);
            if (msg != null) {
                TryResultObject result = new TryResultObject();
                int status = JsonUtil.tryParseJsonToObjectWithStatus(msg, result);
                count = JsonUtil.tryParseJsonToObjectWithdata(msg, result);
                if (status == 200) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), "点赞+1", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), "服务器异常，请稍后再试", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        }
    };
    /**
     * Built with no looper argument, so it posts to the looper of the thread that creates the
     * fragment; every change to mList and the views goes through it.
     */
    Handler handler = new Handler();
    /**
     * Fetches the first page on a worker thread and posts the outcome to handler.
     */
    private Runnable runList = new Runnable() {
        @Override
        public void run() {
            AppServiceImp appService=new AppServiceImp();
            String msg = appService.dynamics(userid, page, number,state,getActivity(), handler);
            if(msg != null){
                // A null parse result changes nothing and shows no message.
                final List<HashMap<String,String>> dataList =JsonTools.Dynamics(msg,getActivity(), handler);
                if(dataList != null){
                    if(dataList.size()!=0){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Clear then addAll replaces the rows; dataList is cleared only
                                // after its elements are copied, so mList keeps them.
                                mList.clear();
                                mList.addAll(dataList);
                                dataList.clear();
                                // setAdapter rebinds the whole list instead of calling
                                // notifyDataSetChanged.
                                mListView.setAdapter(mKopu);
                            }
                        });
                    }else{
                        // An empty reply clears the rows and shows the no-data toast.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mList.clear();
                                mListView.setAdapter(mKopu);
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(),"暂无数据",Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            }else{
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(),"服务器异常，请稍后再试",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }
    };
}
