/*
 * Lists the members one level below the user's direct team. A worker thread fetches the user's
 * direct members. For each member with at least one record, it then fetches the members under that
 * record's sub-user id and collects every result into GetLevel2. Only after the loop does it post
 * to the handler to dismiss the progress dialog and attach the adapter, so the list view reads
 * GetLevel2 once it is complete. The adapter masks each phone number, maps the user type to a
 * label, formats the first record's add time as a date and loads the head image.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.Interface.AppService;
import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.RoundImageview.RoundImageView;
import app.garberen.qd.com.newindustry.bean.TeamListBean;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.CustomProgress;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RecommendTeamFragment extends Fragment {

    private ListView mListView;
    private KopuAdapter mKopu;
    /**
     * Created with the fragment; the worker posts its final UI steps here.
     */
    private Handler handler = new Handler();
    /**
     * start and end are sent unchanged with both the direct and the second-level requests.
     */
    private int start = 1;
    private int end = 10;
    private CustomProgress customProgress;


    /**
     * Filled on the worker thread and read by the adapter only after it is attached.
     */
    private List<TeamListBean.Data> GetLevel2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend_team, container, false);

        GetLevel2 = new ArrayList<>();

        //创建adapter
        mKopu = new KopuAdapter(getActivity());
        //获取listview
        mListView = view.findViewById(R.id.Listview);

        // Shown until the worker thread posts its result. If the first response is null, it is
        // dismissed without attaching the list.
        customProgress = CustomProgress.show(getActivity(), "正在加载数据...", false, null);
        // Started after the list view and dialog exist, since the worker's posted code uses both.
        getData();

        return view;
    }

    /**
     * 线程操作数据
     */
    private void getData() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                //获取用户id
                String id = SaveGetUserInfo.getUserinfo(getActivity()).get("userId");
                Gson gson = new Gson();
                AppService appService = new AppServiceImp();
                // Blocking call on the worker thread for the user's direct members.
                String response = appService.DirectlyUnderFragment(id, start, end, getActivity(), handler);
                if (response != null) {
                    TeamListBean teamListBean = gson.fromJson(response, TeamListBean.class);

                    // Only a 200 code with at least one direct member leads to second-level
                    // requests; otherwise the list is attached empty.
                    if ((teamListBean.getCode() == 200) && (teamListBean.getData().size() > 0)) {
                        for (int i = 0; i < teamListBean.getData().size(); i++) {
                            // A direct member without a record is skipped, since get(0) throws on
                            // an empty list. The sub-user id of that first record is queried next.
                            if (teamListBean.getData().get(i).getRecord().isEmpty()) {
                                continue;
                            }
                            // One request per direct member, for its first record only: three
                            // members, one of them without records, make one direct and two
                            // second-level requests.
                            String IDLevel3 = String.valueOf(teamListBean.getData().get(i).getRecord().get(0).getZiuserid());
                            String response_2 = appService.DirectlyUnderFragment(IDLevel3, start, end, getActivity(), handler);
                            if (response_2 != null) {
                                TeamListBean GetLevel_3 = gson.fromJson(response_2, TeamListBean.class);
                                // All entries of each second-level response are appended, in the
                                // order of the direct members.
                                GetLevel2.addAll(GetLevel_3.getData());

                                customProgress.dismiss();
                            }
                        }
                    }

                    // Posted after the loop, so the adapter sees every collected entry at once.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            customProgress.dismiss();
                            mListView.setAdapter(mKopu);
                        }
                    });
                } else {
                    // A null direct response only closes the dialog; the list stays without an
                    // adapter.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            customProgress.dismiss();
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * 适配器，传输数据
     */
    private class KopuAdapter extends BaseAdapter {
        Context mcontext;
        LayoutInflater Inflater;

        public KopuAdapter(Context context) {
            mcontext = context;
            Inflater = LayoutInflater.from(context);

        }

        @Override
        public int getCount() {
            return GetLevel2.size();
        }

        @Override
        public Object getItem(int i) {
            return GetLevel2.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // A row is inflated only when new; a recycled row brings its holder in the tag.
            if (view == null) {
                holder = new ViewHolder();
                view = Inflater.inflate(R.layout.directly_team_layout, null);
                //获取组件，保存到 ViewHolder 中
                holder.teamImg = view.findViewById(R.id.teamImg);
                holder.teamID = view.findViewById(R.id.teamID);
                holder.teamIdentity = view.findViewById(R.id.teamIdentity);
                holder.teamTime = view.findViewById(R.id.teamTime);
                //保存到View对象中
                view.setTag(holder);
            }
            //如果不是第一次刷新则不需要加载布局，直接从Tag中获取布局
            else {
                holder = (ViewHolder) view.getTag();
            }

            //设置数据
            String str = GetLevel2.get(position).getPhone();
            // Shows only the last four characters, so "12345678901" becomes "****8901".
            holder.teamID.setText("****" + str.substring(str.length() - 4, str.length()));

            // Concatenation turns the type into text, so the switch compares strings.
            String temp = GetLevel2.get(position).getUserType() + "";
            // Types 0 to 3 get a label. Any other type clears the text.
            switch (temp) {
                case "0":
                    holder.teamIdentity.setText("Nexo推客");
                    break;

                case "1":
                    holder.teamIdentity.setText("Nexo经纪人");
                    break;

                case "2":
                    holder.teamIdentity.setText("Nexo经理人");
                    break;

                case "3":
                    holder.teamIdentity.setText("Nexo城市合伙人");
                    break;
                default:
                    holder.teamIdentity.setText("");
                    break;
            }

            // Add time of the first record, or null when the member has none.
            String AutoLogin = GetLevel2.get(position).getRecord().isEmpty() ? null : GetLevel2.get(position).getRecord().get(0).getAddtime();

            if (AutoLogin != null) {
                // Cuts six characters from the front and two from the end: "/Date(1500000000000)/"
                // leaves "1500000000000", which is read as milliseconds since the epoch.
                String strT = AutoLogin.substring(6, AutoLogin.length() - 2);
                // Formatted in the device's default time zone as year-month-day.
                SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd");
                Long timeT = new Long(strT);
                String time = timeFormat.format(new Date(timeT));

                holder.teamTime.setText(time);
            } else {
                holder.teamTime.setText("未填写");
            }

            String Img = GetLevel2.get(position).getHeadImage();
            // A null or empty string selects the default avatar.
            if (Img == null || Img.equals("")) {
                holder.teamImg.setImageResource(R.mipmap.logoo);
            } else {
                // Drops the first two characters of the stored path before adding the host, so
                // "~/img/p.png" becomes the host plus "/img/p.png".
                String imageIcon = "http://webapi.sample-host.example" + Img.substring(2, Img.length());
                ImageLoader.getInstance().displayImage(imageIcon, holder.teamImg);
            }

            return view;
        }

        /**
         * Holds the row's views so recycled rows skip the lookups.
         */
        private class ViewHolder {
            RoundImageView teamImg;
            TextView teamID;
            TextView teamIdentity;
            TextView teamTime;
        }
    }
}
