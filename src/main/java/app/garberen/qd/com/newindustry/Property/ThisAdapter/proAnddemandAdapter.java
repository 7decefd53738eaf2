/*
 * Lists mixed entries in two layouts chosen by PROJECTYPE. Entries with type "1" become project
 * cards filled from a network request per row. All others become demand cards filled directly from
 * the entry. For a project row, onBindViewHolder calls getmObjList, which enqueues the request.
 * onResponse checks the status through JsonUtil. parsed2Data then parses with Gson on the UI
 * thread and fills the viewHolder1 it was given. The context must be an Activity because
 * parsed2Data casts it to call runOnUiThread.
 */
package app.garberen.qd.com.newindustry.Property.ThisAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.ProJectDetailActivity;
import app.garberen.qd.com.newindustry.Property.Demandetails;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.bean.orderDetailBean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.raphets.roundimageview.RoundImageView;

public class proAnddemandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PK_Bean.Data> mObjList;
    private Context context;
    /**
     * Builds the OkHttp call that getmObjList enqueues.
     */
    private BaseGetData baseGetData = new BaseGetData();
    private Gson gson= new Gson();
    /**
     * One shared object receives the status parse of every response.
     */
    private TryResultObject raw = new TryResultObject();
    public proAnddemandAdapter(List<PK_Bean.Data> list, Activity activity){
        this.context = activity;
        mObjList= list;
    }

    /**
     * Uses the entry's hashCode; RecyclerView consults this only when stable ids are enabled.
     */
    @Override
    public long getItemId(int position) {
        return mObjList.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // "1" maps to 0, any other non-null value to 1, and null to 2.
        if (mObjList.get(position).getPROJECTYPE()!=null){
            if (mObjList.get(position).getPROJECTYPE().equals("1")){
                return 0;
            }
            else{
                return 1;
            }
        }else{
            return 2;
       }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder;
        View view;
        // Only type 0 gets the project layout; types 1 and 2 both use the demand layout and
        // viewHolder2.
        if (i == 0){
            view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.find_project_layout, viewGroup, false);
            holder = new viewHolder1(view);
        }else {
            view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.docking_demand_layout, viewGroup, false);
            holder = new viewHolder2(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // A non-recyclable holder is not handed to another position, so the asynchronous result in
        // parsed2Data writes into the row that asked for it.
        viewHolder.setIsRecyclable(false);
        if(viewHolder instanceof viewHolder1){
            // A null or "0" ProjectID sends no request, and the card keeps its inflated content.
            if(mObjList.get(i).getProjectID()!=null&&!"0".equals(mObjList.get(i).getProjectID())){
                this.getmObjList(mObjList.get(i).getProjectID(),viewHolder);
            }
        }else{
            // A missing project name or requirement type shows the deleted-project label instead.
            String proName = mObjList.get(i).getPROJECTNAME()==null?"项目已被删除":mObjList.get(i).getPROJECTNAME();
            String requName = mObjList.get(i).getRequType()==null?"项目已被删除":mObjList.get(i).getRequType();
            viewHolder2 holder2 = (viewHolder2) viewHolder;
            holder2.username.setText("申请人："+mObjList.get(i).getOther2());
            holder2.title.setText("需求类型："+requName);
            holder2.tip.setText("申请项目："+proName);
            // Keeps the first ten characters of PayTime, such as the date part of a timestamp.
            // This requires PayTime to be non-null and at least ten characters long.
            holder2.time.setText("申请时间："+mObjList.get(i).getPayTime().substring(0,10));
            // Switching on a String needs a non-null OrderStatus. Values other than "0", "1" and
            // "2" leave the badge as inflated.
            switch (mObjList.get(i).getOrderStatus()){
                case "0":
                    holder2.ispass.setTextColor(Color.parseColor("#F88E40"));
                    holder2.ispass.setBackgroundResource(R.drawable.cash_bg1);
                    holder2.ispass.setText("待处理");
                    break;
                case "1":
                    holder2.ispass.setTextColor(Color.parseColor("#4192F2"));
                    holder2.ispass.setBackgroundResource(R.drawable.cash_bg3);
                    holder2.ispass.setText("已查看");
                    break;
                case "2":
                    holder2.ispass.setTextColor(Color.parseColor("#47BA25"));
                    holder2.ispass.setBackgroundResource(R.drawable.cash_bg_5);
                    holder2.ispass.setText("已对接");
                    break;
            }
            holder2.onclick.setOnClickListener(v -> {
                Intent intent = new Intent(context, Demandetails.class);
                // The whole entry travels as the "data" extra; this overload only compiles because
                // Data is Serializable or Parcelable.
                intent.putExtra("data",mObjList.get(i));
                context.startActivity(intent);
            });
        }

    }

    private void getmObjList(String projectId, RecyclerView.ViewHolder viewHolder){
        // enqueue returns at once, and the callbacks run on an OkHttp worker thread, not the main
        // thread.
        baseGetData.ThreadServicerD(projectId, "YOUR_ORDER_API_KEY", "http://webapi.service.example/api/Orders/orderDetail").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so the string is kept and passed on to
                // parsed2Data.
                String json = response.body().string();
                int result = JsonUtil.tryParseJsonToObjectWithStatus(json, raw);
                // Only a status of 200 fills the card; any other status, or a failure, leaves it
                // unchanged.
                if (result == 200) {
                    parsed2Data(json,viewHolder);
                }
            }
        });

    }
    /**
     * View updates must run on the main thread, hence runOnUiThread on the Activity given to the
     * constructor.
     */
    private void parsed2Data(String json, RecyclerView.ViewHolder viewHolder) {
        ((Activity)context).runOnUiThread(() -> {
            // The same JSON that passed the status check is parsed again, this time as the full
            // detail bean.
            orderDetailBean pk_bean = gson.fromJson(json, orderDetailBean.class);
            viewHolder1 holder1 = (viewHolder1) viewHolder;
            holder1.title.setText(pk_bean.getData().getTitle());
            // The tips text shows the second related item (index 1), so the list needs more than
            // one element.
            if(pk_bean.getRelatedList()!=null&&pk_bean.getRelatedList().size()>1){

                holder1.tips.setText(pk_bean.getRelatedList().get(1).getName());
            }
            // The province, city and district are joined with no separator.
            holder1.companyName.setText(pk_bean.getData().getShen()+pk_bean.getData().getShi()+pk_bean.getData().getQu());
            holder1.count.setText("浏览量 :" + pk_bean.getData().getHitsCount());
            if(pk_bean.getData().getOther1()!=null&&!"".equals(pk_bean.getData().getOther1())){
                // Only the part before the first "&" is loaded; "a.jpg&b.jpg" displays a.jpg from
                // the upload folder.
                ImageLoader.getInstance().displayImage("http://webapi.service.example/Upload/Order/"+pk_bean.getData().getOther1().split("&")[0],holder1.image);
            }
            holder1.info.setText(pk_bean.getData().getProjectDetail());

            holder1.GridViewOnClick.setOnClickListener(v -> {
                Intent intent = new Intent(context, ProJectDetailActivity.class);
                // The id goes as a String under "Flag" with ManagePro 2 for the detail screen.
                intent.putExtra("Flag",pk_bean.getData().getId()+"");
                intent.putExtra("ManagePro",2);
                context.startActivity(intent);
            });
        });

    }

    @Override
    public int getItemCount() {
        // Every entry is a row, unlike the work-list count in the office adapter.
        return mObjList.size();
    }




    /**
     * The demand card, also used for entries with a null PROJECTYPE.
     */
    class viewHolder2 extends RecyclerView.ViewHolder{
        LinearLayout onclick;
        TextView title,tip,time,username,ispass;
        public viewHolder2(@NonNull View itemView) {
            super(itemView);
            onclick = itemView.findViewById(R.id.isMargin);
            title = itemView.findViewById(R.id.Title1);
            tip  = itemView.findViewById(R.id.Tips1);
            time  = itemView.findViewById(R.id.Time1);
            ispass = itemView.findViewById(R.id.ispass);
            username = itemView.findViewById(R.id.username);
        }
    }

    /**
     * The project card, filled only after the detail request succeeds.
     */
    public class viewHolder1 extends RecyclerView.ViewHolder {
        TextView title;
        private LinearLayout GridViewOnClick;
        private TextView tips,companyName,count;
        private RoundImageView image;
        private TextView info;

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

}
