/*
 * Lists one provider's cases. onCreateView works out the provider's user id from the host
 * activity's intent with providerId, then asks UserCaseList for that user's cases. On the UI
 * thread the reply replaces mObjList and CaseAdapter is told to redraw. CaseAdapter reads mObjList
 * directly, so the list is changed only on the UI thread, just before notifyDataSetChanged.
 * providerId is static and package-visible so that ServiceInfo_page2 resolves the same provider
 * the same way.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Record_Service_Major;
import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.bean.ReceptionBean;
import app.garberen.qd.com.newindustry.bean.SeekServiceBean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 服务商详情的"案例"页: lists the cases of the provider shown by the hosting activity. A tap opens
 * the case in Record_Service_Major.
 */
public class ServiceInfo_page0 extends Fragment {
    private ListView listview;
    /**
     * Shared by the adapter and the click listener. It is final and changed only in place, so both
     * always see the same list.
     */
    private final List<MessageBean.Data> mObjList = new ArrayList<>();
    private final CaseAdapter mAdapter = new CaseAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_info_page0, container, false);
        listview = view.findViewById(R.id.listview);
        listview.setAdapter(mAdapter);
        // position indexes mObjList, which is the adapter's own data, so the row and the case
        // passed on always match.
        listview.setOnItemClickListener((parent, v, position, id) -> {
            Intent intent = new Intent(getActivity(), Record_Service_Major.class);
            intent.putExtra("ListDetail", mObjList.get(position));
            intent.putExtra("Flag", "1");
            startActivity(intent);
        });
        // Runs while the fragment is attached, so getActivity() is not null here.
        getData(providerId(getActivity()));
        return view;
    }

    /**
     * The provider's user id, from whichever extra the hosting screen was started with:
     * "Seek" (SeekService_Details), "pushS" (Push_Servicer_Details), "userID" with Flag "NewSer"
     * or "pushD" (intoPushServicer).
     */
    static String providerId(Activity activity) {
        // The checks run in a fixed order and the first match wins. An intent that carries both
        // "Seek" and Flag "NewSer" yields the Seek entry's user id.
        Intent intent = activity.getIntent();
        if (intent.getSerializableExtra("Seek") != null) {
            // Takes the first organization entry. Product_Fragment_1 passes only entries that have
            // at least one.
            return ((SeekServiceBean.Data) intent.getSerializableExtra("Seek")).getOrganizationInfo().get(0).getUserid();
        } else if (intent.getSerializableExtra("pushS") != null) {
            return ((MessageBean.Data) intent.getSerializableExtra("pushS")).getUserid();
        } else if ("NewSer".equals(intent.getStringExtra("Flag"))) {
            // This branch tests only the Flag. If "userID" is absent, getStringExtra gives null
            // and that null is returned.
            return intent.getStringExtra("userID");
        } else if (intent.getSerializableExtra("pushD") != null) {
            return ((ReceptionBean.Data) intent.getSerializableExtra("pushD")).getOrderInfo().get(0).getUserid();
        }
        // When no extra matches, an empty id is returned and getData still sends the request with
        // it.
        return "";
    }

    private void getData(String userId) {
        // On failure nothing is shown and the list keeps its current contents, empty on first
        // load.
        new BaseGetData().JsongetData(userId, 1, 10, 1, "0", "YOUR_CASE_KEY", "http://webapi.industry.example/api/Orders/UserCaseList").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                // Replies whose message is not 成功 are ignored and leave the list as it was.
                if ("成功".equals(JsonUtil.tryParseJsonToObjectWithMessage(data, new TryResultObject()))) {
                    MessageBean bean = new Gson().fromJson(data, MessageBean.class);
                    // A reply that arrives after the fragment detaches is dropped, since there is
                    // no activity to post to.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            // The list is replaced, not appended, so a repeated load does not
                            // duplicate cases.
                            mObjList.clear();
                            mObjList.addAll(bean.getData());
                            mAdapter.notifyDataSetChanged();
                        });
                    }
                }
            }
        });
    }

    /**
     * Renders mObjList rows with aboutcase_layout, the same row layout the services page uses.
     */
    private class CaseAdapter extends BaseAdapter {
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
            // Ids are just positions; nothing keys rows by a stable id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is, so every field below is set again on each call.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.aboutcase_layout, null);
            }
            // Views are found again on every call; there is no view holder.
            MessageBean.Data data = mObjList.get(position);
            ImageView bitmap = convertView.findViewById(R.id.bitmap);
            // Img may name several files joined by "&"; the first one is shown.
            if (data.getImg() != null && data.getImg().length() > 0) {
                ImageLoader.getInstance().displayImage("http://webapi.industry.example/Upload/Order/" + data.getImg().split("&")[0], bitmap);
            } else {
                // Setting the placeholder also clears a picture a recycled row kept from an
                // earlier case.
                bitmap.setImageResource(R.mipmap.record_serivce_display);
            }
            ((TextView) convertView.findViewById(R.id.ListTitle)).setText(data.getName());
            ((TextView) convertView.findViewById(R.id.ListMoney)).setText("¥" + data.getMoney());
            ((TextView) convertView.findViewById(R.id.ListTip)).setText(typeName(data.getType()));
            return convertView;
        }

        /**
         * Maps the case type code to its label; any code outside the five listed shows an empty
         * tip.
         */
        private String typeName(int type) {
            switch (type) {
                case 46:
                    return "投融资";
                case 47:
                    return "政府对接";
                case 48:
                    return "技术嫁接";
                case 49:
                    return "找项目";
                case 37:
                    return "企业服务";
                default:
                    return "";
            }
        }
    }
}
