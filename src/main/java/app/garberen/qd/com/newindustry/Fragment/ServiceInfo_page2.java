/*
 * Lists the services carried inside the host's "Seek" extra, with no request of its own.
 * onCreateView copies that entry's orderListInfo into mList and resolves the provider id with
 * ServiceInfo_page0.providerId. It also picks the Flag to pass on. A tap sends the item's id, that
 * user id and the flag to NewSer_product. ServiceAdapter draws mList with the same
 * aboutcase_layout as the cases page.
 */
package app.garberen.qd.com.newindustry.Fragment;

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

import app.garberen.qd.com.newindustry.NewSer_product;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.SeekServiceBean;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务商详情的"服务"(或"产品")页: lists the provider's published services carried by the "Seek"
 * entry, and opens one in NewSer_product. The entry's Flag "2" (products) opens it as a product.
 */
public class ServiceInfo_page2 extends Fragment {
    /**
     * Outlives the view, so it is cleared and refilled each time a view is created.
     */
    private final List<SeekServiceBean.orderListInfo> mList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_info_page2, container, false);
        ListView listview = view.findViewById(R.id.listview);
        SeekServiceBean.Data data = (SeekServiceBean.Data) getActivity().getIntent().getSerializableExtra("Seek");
        // Without this clear, creating the view again would list every service twice.
        mList.clear();
        // A missing "Seek" extra or a missing list leaves mList empty and the page blank.
        if (data != null && data.getOrderListInfo() != null) {
            mList.addAll(data.getOrderListInfo());
        }
        // Resolved once here and captured by the click listener, so every tap opens services of
        // the same provider.
        String userId = ServiceInfo_page0.providerId(getActivity());
        // Any Flag other than "2", including none at all, becomes "1". For example, Flag "NewSer"
        // opens the item as a service.
        String flag = "2".equals(getActivity().getIntent().getStringExtra("Flag")) ? "2" : "1";
        listview.setAdapter(new ServiceAdapter());
        listview.setOnItemClickListener((parent, v, position, id) -> {
            Intent intent = new Intent(getActivity(), NewSer_product.class);
            intent.putExtra("id", mList.get(position).getId());
            intent.putExtra("userid", userId);
            intent.putExtra("Flag", flag);
            startActivity(intent);
        });
        return view;
    }

    private class ServiceAdapter extends BaseAdapter {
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
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.aboutcase_layout, null);
            }
            SeekServiceBean.orderListInfo info = mList.get(position);
            ImageView bitmap = convertView.findViewById(R.id.bitmap);
            // Other1 may join several file names with "&"; only the first is loaded. Rows with
            // none fall back to the placeholder, which also clears a recycled row's old picture.
            if (info.getOther1() != null && info.getOther1().length() > 0) {
                ImageLoader.getInstance().displayImage("http://webapi.service.example/Upload/Order/" + info.getOther1().split("&")[0], bitmap);
            } else {
                bitmap.setImageResource(R.mipmap.record_serivce_display);
            }
            ((TextView) convertView.findViewById(R.id.ListTitle)).setText(info.getTitle());
            // A budget of "0.00" is negotiable, as in SeekService.
            ((TextView) convertView.findViewById(R.id.ListMoney)).setText("0.00".equals(info.getBudget()) ? "面议" : "¥" + info.getBudget());
            ((TextView) convertView.findViewById(R.id.ListTip)).setText("浏览 " + (info.getHitsCount() == null ? "0" : info.getHitsCount()));
            return convertView;
        }
    }
}
