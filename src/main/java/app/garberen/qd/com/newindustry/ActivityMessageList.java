/*
 * Shows the signed-in user's message list, loading ten items at a time from
 * AppServiceImp.getMessage on background threads and making every change to the backing list on
 * the UI thread. At start, one fetch of page 1 runs if a network is available. Pull-to-refresh
 * reloads page 1 and resets paging. Scrolling to the end fetches the next page and appends it only
 * if the page counter has not moved in the meantime. Tapping a row posts a state change of 1 for
 * its id, marks the row read when the server accepts it, and then opens TypeQuery with that row's
 * details.
 */
package app.garberen.qd.com.newindustry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.RoundImageview.RoundImageView;
import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;

import com.google.gson.Gson;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ActivityMessageList extends BaseActivity {
    /**
     * Last page appended to the list. It starts at 1, is set back to 1 by refesh, and is advanced
     * only by loadmore.
     */
    private int page = 1;
    private String userid;
    /**
     * Page size sent with every message request.
     */
    private int number = 10;
    Gson gson;
    MessageBean messageBean;
    private ListView listview;
    /**
     * Backing data for the adapter. It is only changed inside runOnUiThread callbacks, so the
     * adapter never sees it mid-update.
     */
    private List<MessageBean.Data> List;
    private MessageList madapter;
    /**
     * Created along with the activity on the main thread, so runnables posted to it run on the UI
     * thread. It is also passed into each getMessage call.
     */
    android.os.Handler handler = new android.os.Handler();
    LoadMoreListViewContainer loadMoreListViewContainer; // 加载更多控件
    /**
     * 初始化message
     */

    private Runnable run = new Runnable() {
        @Override
        public void run() {
            // Initial load on a worker thread: requests the current page, which is 1 at start, and
            // parses the returned string as JSON. A null result or an empty data list leaves the
            // list untouched.
            String url = new AppServiceImp().getMessage(userid, page, number, "0", getApplicationContext(), handler);
            if (url !=null) {
                messageBean = gson.fromJson(url, MessageBean.class);
                if (messageBean.getData().size() != 0) {
                    final List<MessageBean.Data> data = messageBean.getData();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            List.addAll(data);
                            // The adapter is attached only once rows exist. It reads List
                            // directly, so the notify redraws the appended rows.
                            listview.setAdapter(madapter);
                            madapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }
    };
    PtrClassicFrameLayout mptrFram; //下拉刷新

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        ((ImageView)findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
    }

    private void initView() {
        // The user id is read from the saved user info map and is sent with every page request.
        userid = SaveGetUserInfo.getUserinfo(getApplicationContext()).get("userId");
        List = new ArrayList<MessageBean.Data>();
        gson = new Gson();
        listview = (ListView) findViewById(R.id.listview);
        madapter = new MessageList(getApplicationContext());
        // With no network, no fetch starts and the empty adapter is attached, so the list stays
        // blank until a pull-to-refresh.
        if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {   //判断是否有网络
            new Thread(run).start();
        } else {
            listview.setAdapter(madapter);
            madapter.notifyDataSetChanged();
        }
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                //点击后跳转
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                // The tapped row's id is sent together with state 1 as multipart form fields.
                builder.addFormDataPart("id", String.valueOf(List.get(position).getId())).addFormDataPart("state","1");
                Request request = new Request.Builder().url("http://webapi.msgserver.example/api/User/ChangeInfoState").post(builder.build()).build();
                OkHttpClient okHttpClient = new OkHttpClient();
                // The call runs on OkHttp's own thread, so both callbacks switch back to the UI
                // thread before touching views or the list.
                okHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ActivityMessageList.this, "failed", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        // Only the HTTP success flag is kept. The response is closed on this
                        // thread because its body is never read.
                        final boolean marked = response.isSuccessful();
                        response.close();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The row shows read once the server has taken state 1.
                                if (marked) {
                                    List.get(position).setState(1);
                                }
                                reads = List.get(position).getState();
                                madapter.notifyDataSetChanged();
                                // TypeQuery opens whether or not the server accepted the change;
                                // only a network failure, handled in onFailure, stops it.
                                Intent intent = new Intent(getApplicationContext(), TypeQuery.class);
                                intent.putExtra("img", "");
                                intent.putExtra("title", List.get(position).getTitle());
                                intent.putExtra("copName", "");
                                intent.putExtra("time", List.get(position).getAddtime());
                                intent.putExtra("id", List.get(position).getId());
                                int state =List.get(position).getShenState();
                                // The audit state is sent as text, img and copName are empty, and
                                // remark is fixed at "0".
                                intent.putExtra("state", "" +state);
                                intent.putExtra("remark", "0");
                                startActivity(intent);
                            }
                        });
                    }
                });
            }
        });
        /**
         * 下拉刷新
         */
        mptrFram = (PtrClassicFrameLayout) findViewById(R.id.listptrp);
        // Keys the refresh header's last-updated time to this activity.
        mptrFram.setLastUpdateTimeRelateObject(this);
        mptrFram.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listview, header);

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // After a one-second delay the refesh thread starts and the header closes straight
                // away. The list itself changes later, when refesh posts its result.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new Thread(refesh).start();
                        mptrFram.refreshComplete();
                    }
                }, 1000);
            }
        });

        loadMoreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_view_containerp);
        loadMoreListViewContainer.useDefaultFooter();

        // Arms the footer as not empty with more to load, so reaching the end of the list calls
        // onLoadMore.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                new Thread(loadmore).start();

            }
        });
    }
    private int reads;
    /**
     * Adapter over List: positions map straight to list indexes, and getItemId returns the
     * position itself.
     */
    private class MessageList extends BaseAdapter {
        private LayoutInflater Inflater;

        Context mcontext;

        public MessageList(Context context) {
            Inflater = LayoutInflater.from(context);
            this.mcontext = context;
        }

        @Override
        public int getCount() {
            return List.size();
        }

        @Override
        public Object getItem(int i) {
            return List.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // Rows are recycled: a view is inflated only when none is passed in, and its child
            // views are cached in a ViewHolder stored as the tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = Inflater.inflate(R.layout.layout_messageadapter, null);
                viewHolder.img = (RoundImageView) convertView.findViewById(R.id.image);
                viewHolder.title = (TextView) convertView.findViewById(R.id.title);
                viewHolder.time = (TextView) convertView.findViewById(R.id.time);
                viewHolder.read = (TextView) convertView.findViewById(R.id.read);
                viewHolder.testLine = (LinearLayout) convertView.findViewById(R.id.testLine);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Type 1 gets the audit-passed title and icon; type 2 gets a bounty title showing the
            // item's amount.
            if(List.get(i).getType() == 1){
                viewHolder.title.setText("项目审核通过");
                viewHolder.img.setImageResource(R.mipmap.message_sh);
            }else if(List.get(i).getType() == 2){
                viewHolder.title.setText("推客赏金 "+List.get(i).getMoney()+" 元到账");
                viewHolder.img.setImageResource(R.mipmap.message_sj);
            }
            String strTime = List.get(i).getAddtime();
            // Drops the first six and last two characters and parses the rest as epoch
            // milliseconds. For example, "/Date(86400000)/" leaves "86400000", which shows as
            // 1970-01-02 in a time zone at UTC.
            String logString = strTime.substring(6, strTime.length()-2);
            SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd");
            long lt = new Long(logString);
            String stime = simple.format(new Date(lt));
            viewHolder.time.setText(stime);
            // State 2 shows the unread label; any other value shows the read label.
            reads = List.get(i).getState();
            if (reads == 2) {
                viewHolder.read.setText("未读");
            } else {
                viewHolder.read.setText("已读");
            }
            return convertView;
        }

        private class ViewHolder {
            public RoundImageView img;
            public TextView title;
            public TextView time;
            public TextView read;
            public LinearLayout testLine;
        }
    }

    private Runnable loadmore = new Runnable() {
        @Override
        public void run() {
            // Asks for the page after the last appended one without advancing page yet, so a
            // failed or empty fetch leaves page unchanged.
            final int pagegloable = page + 1;
            String url = new AppServiceImp().getMessage(userid, pagegloable, number, "0", getApplicationContext(), handler);
            if (url !=null) {
                final List<MessageBean.Data> data = (messageBean = gson.fromJson(url, MessageBean.class)).getData();
                if (data.size() > 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Appends only if page has not moved since this request began. If a
                            // refresh reset it to 1 meanwhile, or another load already advanced
                            // it, these rows are dropped. For example, with page at 3 the request
                            // asks for 4, and on success page becomes 4.
                            if (page == pagegloable - 1) {
                                List.addAll(data);
                                page = pagegloable;
                                madapter.notifyDataSetChanged();
                            }
                            loadMoreListViewContainer.loadMoreFinish(false, true);
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // An empty page marks the end, so the footer is told there is nothing
                            // more to load.
                            loadMoreListViewContainer.loadMoreFinish(false, false);
                        }
                    });
                }
            } else {
                // A failed fetch ends this load, so the next one can ask for the page again.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreListViewContainer.loadMoreFinish(false, true);
                    }
                });
            }
        }
    };
    private Runnable refesh = new Runnable() {
        @Override
        public void run() {
            // Always requests page 1, whatever value page currently holds.
            String url = new AppServiceImp().getMessage(userid, 1, number, "0", getApplicationContext(), handler);
            if (url !=null) {
                final List<MessageBean.Data> data = (messageBean = gson.fromJson(url, MessageBean.class)).getData();
                if (data.size() != 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Replacing the list with page 1 also resets paging, so the next
                            // load-more asks for page 2. The footer is armed again in case an
                            // empty page had stopped it.
                            if (page != 1) {
                                page = 1;
                            }
                            List.clear();
                            List.addAll(data);
                            listview.setAdapter(madapter);
                            madapter.notifyDataSetChanged();
                            loadMoreListViewContainer.loadMoreFinish(false, true);
                        }
                    });
                }
            } else {
                // When the fetch fails, the current rows stay and only a toast is shown.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listview.setAdapter(madapter);
                        Toast.makeText(getApplicationContext(), "failed", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    };
}
