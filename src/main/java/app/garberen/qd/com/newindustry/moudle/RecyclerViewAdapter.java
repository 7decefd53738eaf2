/*
 * Shows a list of MessageBean.Data rows in two layouts: types 1 and 2 use the service row, and
 * every other type uses the project row. Each bind fetches JSON through BaseGetData and parses it
 * with Gson to fill the row. Service rows look up servicer details by user id, and project rows
 * look up order details by order id. An exception while reading the response is logged and leaves
 * those fields empty. Tapping a row's GridViewOnClick area passes the list, the position, the
 * order id and the user id to the registered OnItemClickListener.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.FsnsAndFocusBean;
import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.bean.orderDetailBean;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference from the constructor, not copied; getItemCount and every bind read it, so
     * changes to the caller's list show once the adapter is notified.
     */
    private List<MessageBean.Data> mAllList;
    private Gson gson = new Gson();
    /**
     * Supplies the detail requests behind queryInfo and getDetails, whose result comes back as the
     * returned string.
     */
    private BaseGetData  baseGetData = new BaseGetData();
    public RecyclerViewAdapter(List<MessageBean.Data> mAllList) {
        this.mAllList = mAllList;
    }
    @Override
    public int getItemViewType(int position) {
        // Example: a row of type 2 gives view type 0, and a row of type 0 or 3 gives view type 1.
        if (mAllList.get(position).getType() == 1 ||
                mAllList.get(position).getType() == 2) {
            return 0;
        }

        return 1;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // View type 0 inflates the service layout into a OneViewHolder, and any other type
        // inflates the project layout into a TwoViewHolder; onBindViewHolder tells them apart by
        // holder class.
        if(viewType == 0){
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.seek_service_item, viewGroup, false);
            holder = new  OneViewHolder(view);
        }else{
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.find_project_layout, viewGroup, false);
            holder = new  TwoViewHolder(view);
        }

        return holder;
    }

    class  TwoViewHolder extends RecyclerView.ViewHolder{
        private TextView title;
        private TextView tips;
        private RoundImageView image;
        private TextView count;
        private TextView companyName;
        private TextView info;
        private LinearLayout GridViewOnClick;
        /**
         * Looks up the project row's views once, so each bind only sets their content.
         */
        TwoViewHolder(View view){
            super(view);
            title = view.findViewById(R.id.title);
            tips = view.findViewById(R.id.tips);
            image = view.findViewById(R.id.bitmap);
            count = view.findViewById(R.id.count);
            companyName = view.findViewById(R.id.area);
            info = view.findViewById(R.id.info);
            GridViewOnClick = view.findViewById(R.id.GridViewOnClick);
        }
    }

    /**
     * Holds the service row's views, including the servicer block that is filled from the user
     * lookup.
     */
    class OneViewHolder extends RecyclerView.ViewHolder{
        private TextView Title;
        private TextView Tips;
        private TextView time;
        private RoundImageView imageView;
        private LinearLayout GridViewOnClick;
        private TextView ListCount;

        private ImageView ServicerLogo;
        private TextView  ServicerTitle;
        private TextView  ServicerArea;
        private TextView  ServicerDetails;

        private TextView  userType;
        OneViewHolder(View view){
            super(view);
            Title = view.findViewById(R.id.ListTitle);
            Tips = view.findViewById(R.id.ListTip);
            time = view.findViewById(R.id.ListMoney);
            imageView = view.findViewById(R.id.bitmap);
            GridViewOnClick = view.findViewById(R.id.GridViewOnClick);
            ListCount = view.findViewById(R.id.ListCount);

            ServicerLogo = view.findViewById(R.id.ServicerLogo);
            ServicerTitle = view.findViewById(R.id.ServicerTitle);
            ServicerArea = view.findViewById(R.id.ServicerArea);
            ServicerDetails = view.findViewById(R.id.ServicerDetails);
            userType = view.findViewById(R.id.userType);
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final MessageBean.Data data = mAllList.get(i);
        int type = data.getType();
        // image, orderId and useId stay null unless the row's type is 1 or 2.
        String image = null;

        String orderId = null;
        String useId = null;
        if(viewHolder instanceof OneViewHolder){
            ((OneViewHolder)viewHolder).ListCount.setVisibility(View.GONE);
                ((OneViewHolder) viewHolder).Title.setText(data.getTitle());
            ((OneViewHolder) viewHolder).time.setText(getStrTime.getStrTime(data.getAddTime().substring(6,data.getAddTime().length()-2)));
            ((OneViewHolder) viewHolder).time.setTextColor(Color.parseColor("#333333"));
            switch (type){
                case 0:
                    break;
                case 1:
                    // Only the first &-separated name from getImg is used; for example,
                    // "a.jpg&b.jpg" appends a.jpg to the upload path, and a value without & is
                    // used whole.
                    image =  "http://webapi.industry.example/Upload/Order/"+data.getImg().split("&")[0];
                    orderId = data.getOrderId();
                    useId = data.getUserid();
                    ((OneViewHolder) viewHolder).Tips.setText("找服务");
                    break;
                case 2:
                    image =  "http://webapi.industry.example/Upload/Order/"+data.getImg().split("&")[0];
                    orderId = data.getOrderId();
                    useId = data.getUserid();
                    ((OneViewHolder) viewHolder).Tips.setText("找产品");
                    break;
            }

            ImageLoader.getInstance().displayImage(image, ((OneViewHolder) viewHolder).imageView);
            // The servicer views are cleared first, so a failed lookup leaves them empty instead of
            // showing the servicer of the row this view held before.
            ImageLoader.getInstance().displayImage(null, ((OneViewHolder) viewHolder).ServicerLogo);
            ((OneViewHolder) viewHolder).ServicerTitle.setText("");
            ((OneViewHolder) viewHolder).ServicerArea.setText("");
            ((OneViewHolder) viewHolder).ServicerDetails.setText("");
            ((OneViewHolder) viewHolder).userType.setText("");
            try {
                // queryInfo is called on every bind of this row type. The same response string is
                // parsed twice, as UserInfoBean and as FsnsAndFocusBean. Any exception ends the
                // block.
                String s = queryInfo(useId);
                UserInfoBean bean = gson.fromJson(s, UserInfoBean.class);
                // As with the order image, only the first &-separated name of the license value
                // forms the logo address.
                String logoUrl = "http://webapi.industry.example/Uploads/ZhangShang/" + bean.getData().getBusinesslicense().split("&")[0];
                ImageLoader.getInstance().displayImage(logoUrl, ((OneViewHolder) viewHolder).ServicerLogo);
                // Only an exactly empty organization name falls back to OtherA.
                String title = "".equals(bean.getData().getOrganizationName()) ? bean.getData().getOtherA() : bean.getData().getOrganizationName();
                ((OneViewHolder) viewHolder).ServicerTitle.setText(title);
                ((OneViewHolder) viewHolder).ServicerArea.setText(bean.getData().getProName() + "·" + bean.getData().getCityName());

                FsnsAndFocusBean bean1 = gson.fromJson(s, FsnsAndFocusBean.class);

                // UserType "1" gives 服务商家; any other value, including null, gives 服务机构.
                String type1 = "1".equals(bean1.getData().getUserType()) ? "服务商家" : "服务机构";
                ((OneViewHolder) viewHolder).userType.setText(type1);
                // Info is shown only when longer than two characters: "ab" leaves the view empty
                // and "abc" shows it. A null info throws and is caught, which leaves the details
                // empty while the fields set above stay.
                String details = bean.getData().getInfo().length() > 2 ? bean.getData().getInfo() : "";
                ((OneViewHolder) viewHolder).ServicerDetails.setText(details);
            }catch (Exception e){
                Log.e("RecyclerViewAdapter", "servicer info failed", e);
            }
            // Final copies for the click lambda, which cannot capture locals that are reassigned.
            final String finalOrderId = orderId;
            final String finalUseId = useId;
            ((OneViewHolder) viewHolder).GridViewOnClick.setOnClickListener(v -> {
                // The listener is read at click time, so one set after binding still gets the
                // clicks.
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(v,mAllList,i, finalOrderId, finalUseId);
                }
            });
        }else{
            // getDetails runs on every bind. The text views are cleared, then filled inside a try,
            // so a failed lookup leaves them empty.
            final String orderId1 = data.getOrderId();
            final String userId1 = data.getUserid();
            // The request runs before the views are cleared and outside the try, on the thread
            // doing the bind.
            String s = getDetails(orderId1);

            image = "http://webapi.industry.example/Upload/Order/"+data.getImg().split("&")[0];
            ImageLoader.getInstance().displayImage(image, ((TwoViewHolder) viewHolder).image);
            ((TwoViewHolder)viewHolder).tips.setText("找项目");
            ((TwoViewHolder)viewHolder).title.setText("");
            ((TwoViewHolder)viewHolder).companyName.setText("");
            ((TwoViewHolder)viewHolder).count.setText("");
            ((TwoViewHolder)viewHolder).info.setText("");


            try {
                final orderDetailBean bean = gson.fromJson(s, orderDetailBean.class);
                ((TwoViewHolder)viewHolder).title.setText(bean.getData().getTitle());
                // A province equal to the 暂未选择地址 text is shown alone; otherwise province and city
                // are joined, so "A" and "B" give "A - B".
                final String companyName = !"暂未选择地址".equals(bean.getData().getShen())?
                        bean.getData().getShen()+" - "+bean.getData().getShi():"暂未选择地址";
                ((TwoViewHolder)viewHolder).companyName.setText(companyName);
                ((TwoViewHolder)viewHolder).count.setText("浏览量: "+bean.getData().getHitsCount());
                // Same rule as the servicer info: a detail of two characters or fewer shows
                // nothing.
                String details = bean.getData().getProjectDetail().length() > 2 ? bean.getData().getProjectDetail() : "";
                ((TwoViewHolder)viewHolder).info.setText(details);
            } catch (Exception e) {
                Log.e("RecyclerViewAdapter", "order detail failed", e);
            }

            ((TwoViewHolder) viewHolder).GridViewOnClick.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // Uses the ids read before the try, so a click still carries them when the
                    // detail lookup failed.
                    onItemClickListener.OnItemClick(v,mAllList,i, orderId1, userId1);
                }
            });
        }


    }
    @Override
    public int getItemCount() {
        return mAllList.size();
    }

    // 自定义的item的点击响应事件
    public interface OnItemClickListener {
        /**
         * Gets the whole list and the position along with the ids, so a handler can read the row
         * itself.
         */
        void OnItemClick(View view, List<MessageBean.Data> list, int position,String orderId, String useId);
    }
    private RecyclerViewAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(RecyclerViewAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
    
    
    /**
     * Asks BaseGetData for the servicer detail of one user id and returns the raw JSON text, which
     * onBindViewHolder parses twice.
     */
    private String queryInfo(String id){
        return baseGetData.ServicerJsongetData(id, "SERVICER_DETAIL_KEY_PLACEHOLDER", "http://webapi.industry.example/api/Orders/SeverDetail");
    }

    /**
     * Same request shape for one order's detail; the caller parses the result as orderDetailBean.
     */
    private String getDetails(String orderId) {
        return baseGetData.ServicerJsongetData(orderId, "ORDER_DETAIL_KEY_PLACEHOLDER", "http://webapi.industry.example/api/Orders/orderDetail");
    }
    
}
