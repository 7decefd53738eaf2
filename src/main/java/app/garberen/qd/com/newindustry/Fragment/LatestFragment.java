/*
 * Shows a paged list of order records, filtered by a category chosen from a six-cell grid at the
 * top, with search, detail and share actions. getData enqueues an OkHttp request through
 * BaseGetData.JsongetData with the current Type and ten records per page. parsedData checks the
 * reply with JsonUtil, parses it into ReceptionBean and appends it on the UI thread. page tracks
 * the last page that returned data and LoadPage the page in flight; both a grid tap and
 * pull-to-refresh clear the list and restart at page 1. Sharing sends either a WeChat mini-program
 * card through the WeChat SDK or a web link through Umeng ShareAction.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.LatesSearch;
import app.garberen.qd.com.newindustry.ProJectDetailActivity;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.ReceptionBean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.ExpandGridView;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;
import app.garberen.qd.com.newindustry.util.Util;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.raphets.roundimageview.RoundImageView;

public class LatestFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.share)
    RelativeLayout share;
    Unbinder unbinder;
    /**
     * Grid labels indexed by grid position. mGridview() maps each position to a Type code, so the
     * order here must match the cases of its switch.
     */
    private String[] columns = {"全部", "科创人才", "科技创新", "文化创意", "互联网软件", "生产制造"};
    private List<ReceptionBean.Data> mObjList;
    private ListView listview;
    private View view;
    private TryResultObject raw;
    private Gson gson;
    private LatestAdapter mAdapter;
    private ExpandGridView mGridview;
    /**
     * App id passed to WXAPIFactory.createWXAPI when shareWx builds its API object.
     */
    private String appid = "YOUR_WX_APP_ID";
    // 第一页
    private int page = 1;
    private int LoadPage = 1;
    /**
     * Category code sent with every request. It starts at 114, the same code grid position 0
     * selects, so the first load matches the initially highlighted cell.
     */
    private int Type =114;
    /**
     * Created at field initialisation because initview attaches it to the grid before any click
     * handler is set.
     */
    private MyGridAdapter myGridAdapter = new MyGridAdapter();
    private BaseGetData baseGetData = new BaseGetData();

    /**
     * Mini-program page path that the WeChat branch of the share board passes to shareWx.
     */
    private String kopu = "pages/zsqgz/index";

    /**
     * 分享
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "成功了", Toast.LENGTH_LONG).show();

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getActivity(), "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "取消了", Toast.LENGTH_LONG).show();

        }
    };


    public LatestFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_latest, container,
                false);
        // initview must run first: it creates mObjList and mAdapter and assigns mGridview, all of
        // which the click handler set up by mGridview() uses.
        unbinder = ButterKnife.bind(this, view);
        initview();
        mGridview();
        return view;
    }

    /**
     * 顶部类型切换
     */
    private void mGridview() {
        // Each tap highlights the cell, empties the list and resets LoadPage to 1.
        // setNoMoreData(false) clears any no-more-data state left by the previous category, so
        // load-more works again. For example, tapping position 3 sets Type to 119 and fetches page
        // 1 of that code.
        mGridview.setOnItemClickListener((parent, view, position, id) -> {
            myGridAdapter.setDefSelect(position);
            mObjList.clear();
            mAdapter.notifyDataSetChanged();
            LoadPage = 1;
            refreshLayout.setNoMoreData(false);
            switch (position) {
                case 0:
                    Type = 114;
                    page=1;
                    getData(1);
                    break;
                case 1:
                    Type = 117;
                    page=1;
                    getData(1);
                    break;
                case 2:
                    Type = 118;
                    page=1;
                    getData(1);
                    break;
                case 3:
                    Type = 119;
                    page=1;
                    getData(1);
                    break;
                case 4:
                    Type = 120;
                    page=1;
                    getData(1);
                    break;
                case 5:
                    Type = 121;
                    page=1;
                    getData(1);
                    break;
            }
        });
    }

    private void initview() {
        raw = new TryResultObject();
        gson = new Gson();
        mObjList = new ArrayList<>();
        RelativeLayout enterSearch = view.findViewById(R.id.seach);
        enterSearch.setOnClickListener(this);
        listview = (ListView) view.findViewById(R.id.listview);
        // The LatestAdapter constructor clears mObjList, so it must be built after the list
        // exists. It is attached to the ListView only when the first page of data arrives in
        // parsedData.
        mAdapter = new LatestAdapter();
        mGridview = view.findViewById(R.id.gridview);
        mGridview.setAdapter(myGridAdapter);
        myGridAdapter.setDefSelect(0);


        // The first page is fetched only when a network is available; otherwise the list stays
        // empty until a refresh or a grid tap.
        if (IsNetWorkAvailable.checkNetWork(getActivity())) {
            getData(1);
        }
        refreshAndLoadMore();
        fordetails();
    }

    /**
     * 点击跳转详情页面
     */
    private void fordetails() {
        listview.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getActivity(), ProJectDetailActivity.class);
            // position indexes mObjList directly, since no header rows are added to this ListView.
            // The id of the record's first orderInfo entry is sent as "Flag".
            intent.putExtra("Flag", mObjList.get(position).getOrderInfo().get(0).getId());
            startActivity(intent);
        });
    }


    private void refreshAndLoadMore() {
        // Refresh keeps the current Type and reloads its first page only.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mObjList.clear();
            mAdapter.notifyDataSetChanged();
            page = 1;
            LoadPage = 1;
            getData(1);
            refreshLayout.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Asks for the page after the last one that returned data. LoadPage is kept so that
            // parsedData can commit it to page on success.
            LoadPage = page + 1;
            getData(LoadPage);
            refreshLayout.finishLoadMore(1500);
        });
    }

    private void getData(int pageIndex) {
        // Requests page pageIndex of the current Type with ten records per page; the callback runs
        // on an OkHttp worker thread.
        baseGetData.JsongetData(pageIndex, 10, "", Type,
                "ORDERS_LIST_SECRET", "http://webapi.appserver.example/api/Orders/IndentList").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-successful reply is closed without parsing, so the list and loading state
                // stay as they were.
                if (response.isSuccessful()) {
                    String json = response.body().string().toString();
                    parsedData(json);
                } else {
                    response.close();
                }
            }
        });
    }

    private void parsedData(String result) {
        // Only the success message from tryParseJsonToObjectWithMessage leads to parsing. Any
        // other message is handled in the else branch, which marks the list as having no more
        // data.
        String error = JsonUtil.tryParseJsonToObjectWithMessage(result, raw);
        if ("成功".equals(error)) {
            ReceptionBean bean = gson.fromJson(result, ReceptionBean.class);

            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                // ButterKnife's unbind in onDestroyView nulls the bound views, so a null here
                // means the view is gone and the reply is dropped.
                if (refreshLayout == null) {
                    return;
                }
                mObjList.addAll(bean.getData());
                if (bean.getData().size() > 0) {
                    // The adapter is attached only when the first page arrives; later pages just
                    // notify. This also covers the first page after a grid tap, since that tap
                    // resets LoadPage to 1.
                    if (LoadPage == 1) {
                        listview.setAdapter(mAdapter);
                    }
                    mAdapter.notifyDataSetChanged();
                    page = LoadPage;
                } else {
                    mAdapter.notifyDataSetChanged();
                    // Once set, no-more-data blocks load-more until setNoMoreData(false) is called
                    // on a grid tap.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            });
        } else {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                if (refreshLayout == null) {
                    return;
                }
                // Errors are handled like an empty page: the list is redrawn and load-more stops.
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMoreWithNoMoreData();
            });
        }
    }


    @Override
    public void onClick(View v) {
        // Only the search bar is registered with this listener; it opens the search screen.
        switch (v.getId()) {
            case R.id.seach:
                startActivity(new Intent(getActivity(), LatesSearch.class));
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which the refreshLayout null checks in parsedData rely
        // on for replies that arrive after the view is destroyed.
        unbinder.unbind();
    }

    @OnClick(R.id.share)
    public void onViewClicked() {
        // The board lists WeChat, WeChat Moments and QQ. Choosing WeChat sends a mini-program card
        // through shareWx; the other two share a titled web link with the app logo as thumbnail
        // and report through umShareListener.
        ShareAction shareAction = new ShareAction(getActivity()).setDisplayList(SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ).setShareboardclickCallback((snsPlatform, share_media) -> {
            String path = kopu;
            if (share_media == SHARE_MEDIA.WEIXIN) {
                shareWx(path, "来Demo找项目", "");
            } else {
                String web = "https://www.pgyer.com/4bNO";
                UMWeb umWeb = new UMWeb(web);
                umWeb.setTitle("Demo产业");//标题
                umWeb.setDescription("来Demo找项目");//描述
                UMImage localImage = new UMImage(getActivity(), R.mipmap.logoo);
                umWeb.setThumb(localImage);
                new ShareAction(getActivity()).withMedia(umWeb).
                        setPlatform(share_media).setCallback(umShareListener).share();
            }
        });
        shareAction.open();
    }


    private void shareWx(final String path, final String title, final String imgUrl) {
        // Decoding and scaling the logo and sending the request all run on this new thread instead
        // of the UI thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), appid);
                // 可选 微信小程序端原始id
                WXMiniProgramObject miniProgram = new WXMiniProgramObject();
                miniProgram.webpageUrl = "http://www.qq.com";
                miniProgram.userName = "YOUR_MINI_PROGRAM_ID";
                miniProgram.path = path;
                WXMediaMessage msg = new WXMediaMessage(miniProgram);
                msg.title = title;
                msg.description = "";

                Bitmap bm = BitmapFactory.decodeResource(
                        getActivity().getResources(), R.mipmap.logoo);
                // The decoded logo is scaled to 120 by 150 for the thumbnail, and the full-size
                // bitmap is recycled once the scaled copy exists.
                Bitmap thumb = Bitmap.createScaledBitmap(bm, 120, 150, true);
                bm.recycle();
                msg.thumbData = Util.bmpToByteArray(thumb, true);  // 设置缩略图

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "";
                req.scene = SendMessageToWX.Req.WXSceneSession;  // 场景标识：会话SendMessageToWX.Req.WXSceneSession，朋友圈SendMessageToWX.Req.WXSceneTimeline，收藏SendMessageToWX.Req.WXSceneFavorite
                req.message = msg;
                api.sendReq(req);
            }
        }.start();
    }

    /**
     * Reads mObjList directly, so each change to the list must be followed by notifyDataSetChanged
     * on the UI thread.
     */
    private class LatestAdapter extends BaseAdapter {

        LatestAdapter() {
            mObjList.clear();
        }

        @Override
        public int getCount() {
            return mObjList.size();
        }

        @Override
        public Object getItem(int position) {
            return mObjList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row reuses the ViewHolder stored in its tag. A new row looks its views up
            // once and stores the holder in its tag.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();

            } else {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.find_project_layout, null);
                holder.title = convertView.findViewById(R.id.title);
                holder.tips = convertView.findViewById(R.id.tips);
                holder.count = convertView.findViewById(R.id.count);
                holder.image = convertView.findViewById(R.id.bitmap);
                holder.companyName = convertView.findViewById(R.id.area);
                holder.info = convertView.findViewById(R.id.info);
                convertView.setTag(holder);
            }
            final ReceptionBean.Data object = mObjList.get(position);
            if (object != null) {
                // The tips line shows the name of the second relationInfo entry when there are at
                // least two. Otherwise it is set to empty text, so a recycled row keeps no stale
                // text.
                if (object.getRelationInfo().size()>1){
                    holder.tips.setText(object.getRelationInfo().get(1).getName());
                } else {
                    holder.tips.setText("");
                }
                // All the remaining text fields come from the first orderInfo entry of the record.
                holder.title.setText(object.getOrderInfo().get(0).getTitle());
                holder.count.setText("浏览量 :"+object.getOrderInfo().get(0).getHitsCount());
                holder.companyName.setText(object.getOrderInfo().get(0).getQu());
                holder.info.setText(object.getOrderInfo().get(0).getProjectDetail());
                // Other1 holds '&'-separated file names, and only the first is appended to the
                // upload path; for example, "a.png&b.png" loads a.png.
                ImageLoader.getInstance().displayImage("http://webapi.appserver.example/Upload/Order/"+object.getOrderInfo().get(0).getOther1().split("&")[0],holder.image);
            }


            return convertView;
        }

        private class ViewHolder {
            private RoundImageView image;
            private TextView title;
            private TextView tips;
            private TextView count;
            private TextView companyName;
            private TextView info;
        }

    }

    private class MyGridAdapter extends BaseAdapter {
        /**
         * Index of the highlighted cell. setDefSelect changes it and redraws the grid so the
         * highlight moves.
         */
        private int defItem;

        public void setDefSelect(int position) {
            this.defItem = position;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return columns.length;
        }

        @Override
        public Object getItem(int position) {
            return columns[position];
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh view is inflated on each call instead of reusing convertView; the grid has
            // only columns.length cells.
            convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_gridview, null);
            TextView item_textview = convertView.findViewById(R.id.item_textview);
            item_textview.setText(columns[position]);
            // Only the selected cell gets the highlight drawable; every other cell gets the flat
            // background colour, so a previous highlight is cleared.
            if (defItem == position) {
                item_textview.setBackgroundResource(R.drawable.lates_select_bg);
            } else {
                item_textview.setBackgroundColor(Color.parseColor("#FFF8F8F8"));
            }
            return convertView;
        }
    }

}
