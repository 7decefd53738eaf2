/*
 * Binds area release entries to list rows. Each row shows a title, the province and city, a date
 * derived from the add time, a description, a top badge, and either two side-by-side images or a
 * multi-image view. Image names come from an '&'-joined field and are turned into full upload
 * URLs. Tapping the description, or an image in the multi-image view, opens the detail screen with
 * the same set of extras copied from the bound entry. The list passed in is kept by reference, so
 * changes to it appear only after the caller notifies the adapter.
 */
package app.garberen.qd.com.newindustry.Property.ThisAdapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.AreaDetail;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.RoundImageview.MultiImageView;
import app.garberen.qd.com.newindustry.bean.MessageBean;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class RecyAdapter extends RecyclerView.Adapter<RecyAdapter.ViewHolder>{

    /**
     * Backing list, held by reference; the adapter reads it but never copies or changes it.
     */
    private List<MessageBean.Data> mlist;
    private Activity activity;

    public RecyAdapter(List<MessageBean.Data> mObjList,Activity activity) {
        mlist=mObjList;
        this.activity = activity;
    }

    @Override
    public RecyAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.areareleaselist_layout,viewGroup,false);
        RecyAdapter.ViewHolder holder=new RecyAdapter.ViewHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyAdapter.ViewHolder viewHolder, int position) {
        final MessageBean.Data data=mlist.get(position);
        String title = data.getTitle();
        String info = data.getInfo();
        String address = data.getProvinceName() + " · " + data.getCityName();
        String otherImageUrl = data.getAdvantageImg();

        // Drops the first six and last two characters of the add time and parses what remains as
        // epoch milliseconds. For a 21-character value, the 13 characters at indices 6 to 18 are
        // kept. A value under nine characters, or one whose middle part is not a number, throws.
        String data_m = data.getAddTime().substring(6,data.getAddTime().length()-2);
        // Formats in the device's default time zone, so the shown day can differ from the server's
        // day near midnight.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long millis = new Long(data_m).longValue();
        String tsStr = sdf.format(new Date(millis));

        viewHolder.title.setText(title);
        viewHolder.address.setText(address);
        viewHolder.time.setText(tsStr);
        // An info of "0" is treated as empty, and the advantage text is shown instead.
        if ("0".equals(info)){
            viewHolder.content.setText(data.getAdvantage());
        }else {
            viewHolder.content.setText(info);
        }



        // Both branches set visibility because holders are reused; a row without the flag must not
        // keep the badge of an entry bound earlier.
        if ("1".equals(data.getStandbyA())) {
            viewHolder.Top.setVisibility(View.VISIBLE);
        }else {
            viewHolder.Top.setVisibility(View.GONE);
        }

        // A null image field throws here. An empty one splits to a single empty name, which gives
        // one URL ending at the folder.
        List<String> picList = new ArrayList(Arrays.asList(otherImageUrl.split("&")));

        List<String> images = new ArrayList<>();
        for (int i1 = 0; i1 <picList.size() ; i1++) {
            images.add("http://webapi.sample-host.example/Uploads/Area/" + picList.get(i1));
        }

        // Exactly two images use the fixed pair of image views, e.g. "a.jpg&b.jpg" gives two URLs.
        // One, three or more images go to the multi-image view. Each branch hides the other
        // container so a reused row shows only one.
        if (images.size() == 2){
            viewHolder.image.setVisibility(View.GONE);
            viewHolder.Visibility.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(images.get(0),viewHolder.TestImageview1);
            ImageLoader.getInstance().displayImage(images.get(1),viewHolder.TestImageview2);
        }else {
            viewHolder.Visibility.setVisibility(View.GONE);
            viewHolder.image.setVisibility(View.VISIBLE);
            viewHolder.image.setList(images);
        }


        // This listener and the image listener below build identical intents. ID is passed as a
        // string, Time carries the raw add time rather than the formatted date, and the Img extras
        // carry the unsplit '&'-joined names.
        viewHolder.content.setOnClickListener(v -> {
            Intent intent = new Intent(activity, AreaDetail.class);
            intent.putExtra("Title",data.getTitle());
            intent.putExtra("ID",data.getId()+"");
            intent.putExtra("Time",data.getAddTime());
            intent.putExtra("ProvinceName",data.getProvinceName());
            intent.putExtra("CityName",data.getCityName());
            intent.putExtra("DistrictName",data.getDistrictName());
            intent.putExtra("Address",data.getAddress());
            intent.putExtra("Img1",data.getAdvantageImg());
            intent.putExtra("Img2",data.getLetImg());
            intent.putExtra("Img3",data.getPolicyImg());
            intent.putExtra("Img4",data.getInfoImg());
            intent.putExtra("Info1",data.getAdvantage());
            intent.putExtra("Info2",data.getLet());
            intent.putExtra("Info3",data.getPolicy());
            intent.putExtra("Info4",data.getInfo());
            intent.putExtra("Phone",data.getPhone());
            activity.startActivity(intent);
        });


        // Only taps inside the multi-image view open the detail screen. The two fixed image views
        // get no listener, and the tapped image position is ignored.
        viewHolder.image.setOnItemClickListener((view, position1) -> {
            Intent intent = new Intent(activity, AreaDetail.class);
            intent.putExtra("Title",data.getTitle());
            intent.putExtra("ID",data.getId()+"");
            intent.putExtra("Time",data.getAddTime());
            intent.putExtra("ProvinceName",data.getProvinceName());
            intent.putExtra("CityName",data.getCityName());
            intent.putExtra("DistrictName",data.getDistrictName());
            intent.putExtra("Address",data.getAddress());
            intent.putExtra("Img1",data.getAdvantageImg());
            intent.putExtra("Img2",data.getLetImg());
            intent.putExtra("Img3",data.getPolicyImg());
            intent.putExtra("Img4",data.getInfoImg());
            intent.putExtra("Info1",data.getAdvantage());
            intent.putExtra("Info2",data.getLet());
            intent.putExtra("Info3",data.getPolicy());
            intent.putExtra("Info4",data.getInfo());
            intent.putExtra("Phone",data.getPhone());
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    /**
     * Looks up the child views once per inflated row so binding avoids repeated searches.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView title;
        private ImageView share;
        private TextView content;
        private MultiImageView image;
        private TextView address;
        private TextView time;
        private ImageView Top;
        private ImageView TestImageview1;
        private ImageView TestImageview2;
        private LinearLayout Visibility;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title  = itemView.findViewById(R.id.title);
            share = itemView.findViewById(R.id.share);
            content = itemView.findViewById(R.id.content);
            image = itemView.findViewById(R.id.image);
            address = itemView.findViewById(R.id.address);
            time = itemView.findViewById(R.id.time);
            Top = itemView.findViewById(R.id.hottop);
            TestImageview1 = itemView.findViewById(R.id.TestImage1);
            TestImageview2 = itemView.findViewById(R.id.TestImage2);
            Visibility = itemView.findViewById(R.id.Visibility);
        }
    }


}
