/*
 * Shows a mixed list of collected items in a RecyclerView, where each list entry supplies only
 * type flags and a PK_GUID key and the row's details are fetched from a server when the row is
 * bound. getItemViewType picks one of three layouts from the PROJECTID and INDUSTRYID flags,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder passes the entry's key to
 * one of three BaseGetData queries. Each OkHttp callback reads the response body on its background
 * thread and hands it to a parse method, which posts to the UI thread through the Activity, fills
 * the holder and sets click handlers that open a detail screen with the fetched record. The
 * context must be an Activity, because every parse method casts it to call runOnUiThread.
 */
package app.garberen.qd.com.newindustry.Property.ThisAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.ProJectDetailActivity;
import app.garberen.qd.com.newindustry.Property.Region_detail;
import app.garberen.qd.com.newindustry.Property.Release_Manage_info;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.bean.orderDetailBean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.raphets.roundimageview.RoundImageView;

public class CollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Typed as Context but always an Activity, since the constructor only accepts one; the parse
     * methods cast it back to post to the UI thread and use it to start the detail activities.
     */
    private Context context;
    /**
     * The caller's list itself is kept, so the caller must notify the adapter after changing it.
     */
    private List<PK_Bean.Data> mObjList;
    /**
     * Shared helper whose query methods return the OkHttp calls that getArea, getNeed and
     * getProject enqueue.
     */
    private BaseGetData baseGetData = new BaseGetData();
    /**
     * One Gson instance parses every response handled by this adapter.
     */
    private Gson gson = new Gson();

    public CollectAdapter(List<PK_Bean.Data> mObjList, Activity context) {
        this.context = context;
        this.mObjList = mObjList;
    }

    /**
     * PROJECTID is checked first, so an entry with both flags set to "1" gets type 0; for example
     * PROJECTID "0" with INDUSTRYID "1" gives 1, and any other combination, including both null,
     * gives 2.
     */
    @Override
    public int getItemViewType(int position) {
        // 根据不同的类型返回不同的viewType
        if (mObjList.get(position).getPROJECTID() != null && "1".equals(mObjList.get(position).getPROJECTID())) {
            return 0;
        } else if (mObjList.get(position).getINDUSTRYID() != null && "1".equals(mObjList.get(position).getINDUSTRYID())) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // The numbers here must match getItemViewType: 0 is the project layout, 1 the demand
        // layout, and anything else the region layout.
        if (viewType == 0) {
            // 创建项目布局
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.find_project_layout, parent, false);
            holder = new viewHolder1(view);
        } else if (viewType == 1) {
            // 创建需求布局
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.docking_demand_layout, parent, false);
            holder = new viewHolder2(view);
        } else {
            // 创建地区布局
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.region_textlayout, parent, false);
            holder = new viewHolder3(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Keeps RecyclerView from handing this holder to another position, so a response that
        // arrives later writes into the row that requested it.
        viewHolder.setIsRecyclable(false);
        // Dispatch goes by holder class; each branch sends only the entry's PK_GUID, and the
        // fetched record, not the list entry, fills the row.
        if (viewHolder instanceof viewHolder1) {
            getProject(mObjList.get(position).getPK_GUID(), viewHolder);
        } else if (viewHolder instanceof viewHolder2) {
            getNeed(mObjList.get(position).getPK_GUID(), viewHolder);
        } else {
            getArea(mObjList.get(position).getPK_GUID(), viewHolder);
        }
    }

    /**
     * Fetches the area record for one key asynchronously; on a network failure nothing happens and
     * the row keeps its inflated contents.
     */
    private void getArea(String pk_guid, RecyclerView.ViewHolder viewHolder) {
        baseGetData.QueryQuyuA(pk_guid, "https://webapi.hub-one.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_AREALIST").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read completely on OkHttp's background thread before any switch to
                // the UI thread.
                String s = response.body().string();
                try {
                    parsedDataA(s, viewHolder);
                } catch (Exception exception) {
                    // Exceptions thrown while parsing on this thread are logged under the tag
                    // "Check" instead of reaching OkHttp.
                    Log.i("Check", "" + exception);
                }
            }
        });
    }

    private void parsedDataA(String s, RecyclerView.ViewHolder viewHolder) {
        // Gson parsing runs on the calling background thread; only the view updates are posted to
        // the UI thread, and only the first element of data is shown.
        PK_Bean bean = gson.fromJson(s, PK_Bean.class);
        ((Activity) context).runOnUiThread(() -> {
            // A null bean, missing data or an empty list leaves the row as it is.
            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                viewHolder3 viewholder = (viewHolder3) viewHolder;
                // Hides the status label, the add line and the divider of the shared region
                // layout, so the row shows only the record.
                viewholder.Istrue.setVisibility(View.GONE);
                viewholder.addLine.setVisibility(View.GONE);
                viewholder.division.setVisibility(View.GONE);
                viewholder.title.setText(bean.getData().get(0).getAREANAME());
                viewholder.area.setText(bean.getData().get(0).getCityName() + " " + bean.getData().get(0).getDistrictName());
                // An introduction equal to "0" is not shown, leaving the info view with its
                // previous text.
                if (!("0").equals(bean.getData().get(0).getAREAINTRODUCE())) {
                    viewholder.info.setText(bean.getData().get(0).getAREAINTRODUCE());
                }
                // Only the first ten characters of APPLYTIME are shown.
                viewholder.tips.setText(bean.getData().get(0).getAPPLYTIME().substring(0, 10));
                // A null or empty image list shows the no_message placeholder.
                if (bean.getData().get(0).getImageUrlList() == null || ("").equals(bean.getData().get(0).getImageUrlList())) {
                    viewholder.bitmap.setImageResource(R.mipmap.no_message);
                } else {
                    // The image list is comma separated and only its first URL is shown; for
                    // example "a.jpg,b.jpg" gives "a.jpg".
                    String splicedImg = bean.getData().get(0).getImageUrlList().split(",")[0];
                    // The view's tag holds the URL last shown in it; when a different URL arrives
                    // the placeholder is set first so the old picture is not left visible while
                    // loading, and the tag is updated after either branch.
                    String tag = (String) viewholder.bitmap.getTag();
                    if (tag != null && !tag.equals(splicedImg)) {
                        viewholder.bitmap.setImageResource(R.mipmap.no_message);
                        ImageLoader.getInstance().displayImage(splicedImg, viewholder.bitmap);
                    } else {
                        ImageLoader.getInstance().displayImage(splicedImg, viewholder.bitmap);
                    }
                    viewholder.bitmap.setTag(splicedImg);
                }
                // TYPE "1", "2" and "3" give the level labels 市级, 区级 and 县级; any other value
                // leaves the tip text unchanged.
                switch (bean.getData().get(0).getTYPE()) {
                    case "1":
                        viewholder.tip.setText("市级");
                        break;
                    case "2":
                        viewholder.tip.setText("区级");
                        break;
                    case "3":
                        viewholder.tip.setText("县级");
                        break;
                }
                // The header and the detail area both open Region_detail with flag 2 and the
                // fetched record under "list".
                viewholder.intohead.setOnClickListener(v -> {
                    Intent intent = new Intent(context, Region_detail.class);
                    intent.putExtra("flag", 2);
                    intent.putExtra("list", bean.getData().get(0));
                    context.startActivity(intent);
                });
                viewholder.intoDetail.setOnClickListener(v -> {
                    Intent intent = new Intent(context, Region_detail.class);
                    intent.putExtra("flag", 2);
                    intent.putExtra("list", bean.getData().get(0));
                    context.startActivity(intent);
                });
            }
        });
    }

    /**
     * Fetches the demand record for one key, passing an empty second argument to the query.
     */
    private void getNeed(String pk_guid, RecyclerView.ViewHolder viewHolder) {
        baseGetData.QueryRd(pk_guid, "", "https://webapi.hub-one.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_PROJECTNEED").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();
                try {
                    parsedData(s, viewHolder);
                } catch (Exception exception) {
                    Log.i("Check", "" + exception);
                }
            }
        });
    }

    private void parsedData(String s, RecyclerView.ViewHolder viewHolder) {
        // Fills a demand row from the first record: project name in the username view, requirement
        // type in the title, "city,district" as the region and the first ten characters of
        // APPLYTIME as the date.
        PK_Bean bean = gson.fromJson(s, PK_Bean.class);
        ((Activity) context).runOnUiThread(() -> {
            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                viewHolder2 viewholder = (viewHolder2) viewHolder;
                viewholder.username.setText(bean.getData().get(0).getPROJECTNAME());
                viewholder.title.setText(bean.getData().get(0).getRequType());
                viewholder.tip.setText("需求区域：" + bean.getData().get(0).getCityName() + "," + bean.getData().get(0).getDistrictName());
                viewholder.time.setText("发布时间：" + bean.getData().get(0).getAPPLYTIME().substring(0, 10));
                // The status badge of the shared demand layout is hidden for collected items.
                viewholder.ispass.setVisibility(View.GONE);
                // Opens Release_Manage_info with the record under "data" and the flag as the
                // string "2", while the area rows pass flag as the int 2.
                viewholder.onclick.setOnClickListener(v -> {
                    Intent intent = new Intent(context, Release_Manage_info.class);
                    intent.putExtra("data", bean.getData().get(0));
                    intent.putExtra("flag", "2");
                    context.startActivity(intent);
                });
            }
        });
    }

    /**
     * Fetches the order detail for one key from the second server.
     */
    private void getProject(String pk_guid, RecyclerView.ViewHolder viewHolder) {
        baseGetData.ThreadServicerD(pk_guid, "YOUR_ORDER_KEY", "http://webapi.hub-two.example/api/Orders/orderDetail").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();
                try {
                    parsed2Data(s, viewHolder);
                } catch (Exception exception) {
                    Log.i("Check", "" + exception);
                }
            }
        });
    }

    private void parsed2Data(String s, RecyclerView.ViewHolder viewHolder) {
        ((Activity) context).runOnUiThread(() -> {
            TryResultObject tryResultObject = new TryResultObject();
            String resString = JsonUtil.tryParseJsonToObjectWithMessage(s, tryResultObject);
            // JsonUtil returns a message, and only the success message "成功" lets the row be
            // filled; any other result leaves it unchanged.
            if ("成功".equals(resString)) {
                orderDetailBean bean = gson.fromJson(s, orderDetailBean.class);
                viewHolder1 viewholder = (viewHolder1) viewHolder;
                viewholder.title.setText(bean.getData().getTitle());
                // The tips text comes from the second related entry (index 1), so a list with
                // fewer than two entries leaves it unset.
                if (bean.getRelatedList() != null && bean.getRelatedList().size() > 1) {
                    viewholder.tips.setText(bean.getRelatedList().get(1).getName());
                }
                // Province, city and district names are joined with no separator.
                viewholder.companyName.setText(bean.getData().getShen() + bean.getData().getShi() + bean.getData().getQu());
                viewholder.count.setText("浏览量 :" + bean.getData().getHitsCount());
                if (bean.getData().getOther1() != null && !"".equals(bean.getData().getOther1())) {
                    // Other1 holds '&'-separated file names and only the first is loaded from the
                    // order upload folder; for example "x.png&y.png" loads the folder path plus
                    // "x.png".
                    ImageLoader.getInstance().displayImage("http://webapi.hub-two.example/Upload/Order/" + bean.getData().getOther1().split("&")[0], viewholder.image);
                }
                viewholder.info.setText(bean.getData().getProjectDetail());
                // Opens ProJectDetailActivity with the order id as a string under "Flag" and
                // ManagePro set to 2.
                viewholder.GridViewOnClick.setOnClickListener(v -> {
                    Intent intent = new Intent(context, ProJectDetailActivity.class);
                    intent.putExtra("Flag", "" + bean.getData().getId());
                    intent.putExtra("ManagePro", 2);
                    context.startActivity(intent);
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        // Each entry is one row, and each row sends one request every time it is bound.
        return mObjList.size();
    }

    /**
     * Holds the project layout's views; companyName is bound to the area view and image to the
     * bitmap view.
     */
    public class viewHolder1 extends RecyclerView.ViewHolder {
        TextView title;
        private TextView tips;
        private TextView companyName;
        private TextView count;
        private RoundImageView image;
        private TextView info;
        private LinearLayout GridViewOnClick;

        public viewHolder1(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            GridViewOnClick = itemView.findViewById(R.id.GridViewOnClick);
            tips = itemView.findViewById(R.id.tips);
            companyName = itemView.findViewById(R.id.area);
            count = itemView.findViewById(R.id.count);
            image = itemView.findViewById(R.id.bitmap);
            info = itemView.findViewById(R.id.info);
        }
    }

    /**
     * Holds the demand layout's views, looked up by the same ids as DemandAdapter's holder.
     */
    class viewHolder2 extends RecyclerView.ViewHolder {
        TextView title;
        TextView tip;
        TextView time;
        TextView ispass;
        TextView username;
        LinearLayout onclick;

        public viewHolder2(View itemView) {
            super(itemView);
            onclick = itemView.findViewById(R.id.isMargin);
            title = itemView.findViewById(R.id.Title1);
            tip = itemView.findViewById(R.id.Tips1);
            time = itemView.findViewById(R.id.Time1);
            ispass = itemView.findViewById(R.id.ispass);
            username = itemView.findViewById(R.id.username);
        }
    }

    /**
     * Holds the region layout's views; parsedDataA fills the text and image and hides Istrue,
     * addLine and division.
     */
    class viewHolder3 extends RecyclerView.ViewHolder {
        RoundImageView bitmap;
        TextView tip;
        TextView title;
        TextView addNew;
        TextView area;
        ImageView division;
        TextView Istrue;
        LinearLayout onclick;
        TextView info;
        TextView tips;
        LinearLayout addLine;
        LinearLayout intohead;
        LinearLayout intoDetail;

        public viewHolder3(View itemView) {
            super(itemView);
            onclick = itemView.findViewById(R.id.onclick);
            addLine = itemView.findViewById(R.id.addLine);
            intohead = itemView.findViewById(R.id.intohead);
            intoDetail = itemView.findViewById(R.id.intoDetail);
            division = itemView.findViewById(R.id.division);
            bitmap = itemView.findViewById(R.id.bitmap);
            addNew = itemView.findViewById(R.id.addNew);
            title = itemView.findViewById(R.id.title);
            tip = itemView.findViewById(R.id.tip);
            area = itemView.findViewById(R.id.area);
            Istrue = itemView.findViewById(R.id.Istrue);
            info = itemView.findViewById(R.id.info);
            tips = itemView.findViewById(R.id.tips);
        }
    }
}
