/*
 * A list adapter that shows one row per MessageBean.Data item. Each row's institution details are
 * fetched from the network while the row is being bound. getView inflates or reuses a row and
 * stamps the item onto its ViewHolder4. It then requests the user record for the item's order user
 * id. The response is parsed on the UI thread and written into the row only if the holder still
 * carries the same item. The state code picks the button label and colour.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.RoundImageview.RoundImageView;
import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 *意向对接
 */
public class Adapter_sale_push extends BaseAdapter {

    /**
     * Prefix for institution images: the first '&'-separated part of the user's business-license
     * field is appended to it.
     */
    private static String BASE_PATH_LOGO = "http://webapi.service.example/Uploads/ZhangShang/";//店铺logo地址
    /**
     * The caller's list is kept by reference, not copied, so getCount, getItem and getView read
     * its current contents.
     */
    private List<MessageBean.Data> mObjList;
    private Context context;
    private Gson gson = new Gson();
    /**
     * Builds the per-row detail request used in getView.
     */
    private BaseGetData baseGetData = new BaseGetData();

    /**
     * The context must be an Activity, because the response callback casts it to Activity to reach
     * runOnUiThread.
     */
    public Adapter_sale_push(Activity context, List<MessageBean.Data> mObjList) {
        this.context = context;
        this.mObjList = mObjList;
    }

    @Override
    public int getCount() {
        return mObjList.size();
    }

    @Override
    public Object getItem(int i) {
        return mObjList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id, so ids are not stable if the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder4 holder = null;
        // A recycled row brings its ViewHolder4 in its tag, which skips the findViewById lookups.
        if (view != null) {
            holder = (ViewHolder4) view.getTag();
        } else {
            holder = new ViewHolder4();
            view = LayoutInflater.from(context).inflate(R.layout.intention_docking_layout, null);

            holder.Title = (TextView) view.findViewById(R.id.Title);
            holder.Time = (TextView) view.findViewById(R.id.Time);
            holder.button = (Button) view.findViewById(R.id.button);
            holder.avatar = view.findViewById(R.id.avatar);
            holder.isMargin = view.findViewById(R.id.isMargin);
            view.setTag(holder);
        }
        MessageBean.Data receptionBean = mObjList.get(i);
        if (null != receptionBean) {
            String userId = receptionBean.getOrderUserId();
            // The local is effectively final so the callback and lambda below can capture it.
            ViewHolder4 finalHolder = holder;
            // Stamping the current item on the holder lets a late response find out that this view
            // has since been rebound.
            finalHolder.bean = receptionBean;
            // A new request is sent on every bind, including each time a recycled row scrolls back
            // into view.
            baseGetData.ThreadServicerD(userId, "DES_KEY_PLACEHOLDER",
                    "http://webapi.service.example/api/Orders/SeverDetail").enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // A non-success status closes the response and leaves the row as it was.
                    if (!response.isSuccessful()) {
                        response.close();
                        return;
                    }
                    // The body is read on the OkHttp callback thread; parsing and view updates are
                    // moved to the UI thread.
                    String s = response.body().string();
                    ((Activity) context).runOnUiThread(() -> {
                        UserInfoBean userInfoBean = gson.fromJson(s, UserInfoBean.class);
                        // A reference comparison: if the view now holds another item, this
                        // response belongs to an old bind and is dropped, so it cannot overwrite
                        // the newer row.
                        if (finalHolder.bean != receptionBean || null == userInfoBean || null == userInfoBean.getData()) {
                            return;
                        }
                        if (null != userInfoBean.getData().getBusinesslicense() && userInfoBean.getData().getBusinesslicense().length() > 0) {
                            // For a field "a.jpg&b.jpg", split gives "a.jpg", so BASE_PATH_LOGO +
                            // "a.jpg" is loaded into the avatar.
                            ImageLoader.getInstance().displayImage(BASE_PATH_LOGO + userInfoBean.getData().getBusinesslicense().split("&")[0], finalHolder.avatar);
                        }
                        finalHolder.Title.setText(userInfoBean.getData().getOtherA());
                        finalHolder.Time.setText("认证机构");
                        // A state other than 1, 2 or 3 leaves the button's text and colour
                        // unchanged, possibly from the row's previous item.
                        switch (receptionBean.getState()) {
                            case 1:
                                finalHolder.button.setText("待审核");
                                finalHolder.button.setBackgroundColor(Color.parseColor("#F88E40"));
                                break;
                            case 2:

                                finalHolder.button.setText("已通过");

                                finalHolder.button.setBackgroundColor(Color.parseColor("#4192F2"));
                                break;
                            case 3:

                                finalHolder.button.setText("未通过");
                                finalHolder.button.setBackgroundColor(Color.parseColor("#E8364F"));
                                break;
                        }
                    });
                }
            });
        }
        return view;
    }

    private class ViewHolder4 {
        //认证机构名称
        private TextView Title;
        //认证机构时间
        private TextView Time;
        //状态
        private Button button;
        //头像
        RoundImageView avatar;
        LinearLayout isMargin;
        /**
         * The item this holder was last bound to, compared in the response handler.
         */
        MessageBean.Data bean;
    }
}
