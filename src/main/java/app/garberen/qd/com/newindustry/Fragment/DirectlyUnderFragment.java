/*
 * Shows a paged list of team members for the stored user. The data is fetched through
 * AppServiceImp on worker threads and posted back to the UI through one Handler. getData loads the
 * first window when the view is created, pull-to-refresh reloads window 1–10 and replaces the
 * list, and load-more requests the next window and appends it. All three share start, end, mList
 * and teamListBean, and load-more advances start and end only inside its posted UI runnable, after
 * a non-empty page arrives. KopuAdapter renders mList as rows with a masked phone, a role label, a
 * date and an avatar.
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

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.RoundImageview.RoundImageView;
import app.garberen.qd.com.newindustry.bean.TeamListBean;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DirectlyUnderFragment extends Fragment {
    private ListView mListView;
    /**
     * Backing list read directly by KopuAdapter; it is created in onCreateView before getData
     * runs, so the first fetch always has a list to fill.
     */
    private List<TeamListBean.Data> mList;
    private KopuAdapter mKopu;
    String userid;
    Gson gson;
    TeamListBean teamListBean;
    /**
     * A no-argument Handler runs posted work on the looper of the thread that built the fragment;
     * every list and footer update from the worker threads goes through it.
     */
    private Handler handler = new Handler();
    /**
     * start and end form the request window passed to the service; they begin at 1 and 10,
     * load-more moves both by 10, and refresh puts them back to 1 and 10.
     */
    private int start = 1;
    private int end = 10;
    PtrClassicFrameLayout mptrFram;
    LoadMoreListViewContainer loadMoreListViewContainer;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_directly_under, container, false);
        mList = new ArrayList<>();
        mKopu = new KopuAdapter(getActivity());
        mListView  = (ListView) view.findViewById(R.id.Listview);
        // The stored user's id, read once here and reused by the first load, refresh and load-more
        // requests.
        userid = SaveGetUserInfo.getUserinfo(getActivity()).get("userId");
        gson = new Gson();
         // The first fetch starts before the refresh and load-more views are wired; when it
         // returns it only attaches the adapter.
         getData();
        mptrFram = (PtrClassicFrameLayout)view.findViewById(R.id.listptrp);
        mptrFram.setLastUpdateTimeRelateObject(this);
        mptrFram.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mListView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // The refresh thread starts one second after the pull begins; that thread itself
                // posts refreshComplete when it ends.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new Thread(refesh).start();
                    }
                }, 1000);
            }
        });
        loadMoreListViewContainer = (LoadMoreListViewContainer) view.findViewById(R.id.load_more_list_view_containerp);
        loadMoreListViewContainer.useDefaultFooter();
        // Marks the list as non-empty with more to load, so the footer offers load-more from the
        // start.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                new Thread(loadmore).start();
            }
        });
        return view;
    }
    private Runnable loadmore = new Runnable() {
        @Override
        public void run() {
            // Example: with start 1 and end 10 the request asks for 11 and 20. The new values are
            // stored only in the posted success runnable, so a null or empty reply leaves the
            // window unchanged.
            final int page  = start+10;
            final int number = end+10;
            AppServiceImp appServiceImp = new AppServiceImp();
            String result = appServiceImp.DirectlyUnderFragment(userid,page,number,getActivity(),handler);
            // A null result changes nothing: the footer state and the window both stay as they
            // were.
            if(result!=null){
                teamListBean = gson.fromJson(result,TeamListBean.class);
                // An empty page calls loadMoreFinish(false, false), which tells the container
                // there is no more data so the footer stops offering load-more.
                if(teamListBean.getData().size()!=0){
                    final List<TeamListBean.Data> data = teamListBean.getData();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mList.addAll(data);
                            start = page;
                            end = number;
                            // Re-attaching the adapter and notifying it redraws the list with the
                            // appended rows.
                            mListView.setAdapter(mKopu);
                            mKopu.notifyDataSetChanged();
                            loadMoreListViewContainer.loadMoreFinish(false, true);
                        }
                    });
                }else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            loadMoreListViewContainer.loadMoreFinish(false, false);
                        }
                    });
                }
            }
        }
    };
    private Runnable refesh = new Runnable() {
        @Override
        public void run() {
            // Refresh rewinds to the first window, so a pull after several load-mores asks for 1
            // to 10 again.
            if (start != 1){
                start = 1;
                end = 10;
            }
            AppServiceImp appServiceImp = new AppServiceImp();
            String result = appServiceImp.DirectlyUnderFragment(userid,start,end,getActivity(),handler);
            if(result!=null){
                teamListBean = gson.fromJson(result,TeamListBean.class);
                final TeamListBean bean = teamListBean;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only code 200 replaces the rows; any other code keeps the old rows but
                        // still redraws them.
                        if(bean.getCode() == 200){
                            mList.clear();
                            mList.addAll(bean.getData());
                        }
                        mListView.setAdapter(mKopu);
                        mKopu.notifyDataSetChanged();
                    }
                });
            }
            // Posted whether or not the result was null, so the refresh header always closes.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mptrFram.refreshComplete();
                }
            });
        }
    };
    private void getData(){
        new Thread(){
            @Override
            public void run() {
                super.run();
                AppServiceImp appServiceImp = new AppServiceImp();
                String result = appServiceImp.DirectlyUnderFragment(userid,start,end,getActivity(),handler);
                if(result!=null){
                    teamListBean = gson.fromJson(result,TeamListBean.class);
                    // Rows are added here on the worker thread; only the adapter attachment is
                    // posted to the handler.
                    if(teamListBean.getCode() == 200){
                        mList.addAll(teamListBean.getData());
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mListView.setAdapter(mKopu);
                        }
                    });
                }
            }
        }.start();
    }
    /**
     * Reads the fragment's mList directly instead of keeping its own copy, so every change to
     * mList shows after the next notify or re-attach.
     */
    private class KopuAdapter extends BaseAdapter {
        Context mcontext;
        LayoutInflater Inflater;
        public KopuAdapter(Context con){
            super();
            mcontext = con;
            Inflater = LayoutInflater.from(con);
        }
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
        private class ViewHolder{
            RoundImageView teamImg;//头像
            TextView teamID;//电话号码
            TextView teamIdentity;//身份
            TextView teamTime;//时间
        }
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder=null;
            if (view == null) {
                holder = new ViewHolder();
                view = Inflater.inflate(R.layout.directly_team_layout, null);
                holder.teamImg = (RoundImageView)view.findViewById(R.id.teamImg);
                holder.teamID = (TextView)view.findViewById(R.id.teamID);
                holder.teamIdentity = (TextView)view.findViewById(R.id.teamIdentity);
                holder.teamTime = (TextView)view.findViewById(R.id.teamTime) ;
                view.setTag(holder);
            } else {
                holder = (ViewHolder)view.getTag();
            }
            String phone = mList.get(position).getPhone();
            // Shows four asterisks and the last four characters, e.g. "12345678" becomes
            // "****5678"; the phone must be non-null and at least four characters long, or
            // substring throws.
            holder.teamID.setText("****"+phone.substring(phone.length()-4,phone.length()));
            // Concatenating with "" turns the user type into its string form for the case match;
            // any value outside 0–3 clears the label, so a recycled row never keeps an old one.
            switch (""+mList.get(position).getUserType()){
                case "0":
                    holder.teamIdentity.setText("kopu推客");
                    break;
                case "1":
                    holder.teamIdentity.setText("kopu经纪人");
                    break;
                case "2":
                    holder.teamIdentity.setText("kopu经理人");
                    break;
                case "3":
                    holder.teamIdentity.setText("kopu城市合伙人");
                    break;
                default:
                    holder.teamIdentity.setText("");
                    break;
            }
            // The date comes from the first entry of the record list; an empty record list shows
            // the placeholder text instead.
            String addtime = mList.get(position).getRecord().isEmpty() ? null : mList.get(position).getRecord().get(0).getAddtime();
            if (addtime != null){
                // Drops the first six and last two characters and parses the rest as epoch
                // milliseconds; e.g. a 21-character value yields the 13 characters at index 6
                // through 18. Non-digit content there makes the Long constructor throw
                // NumberFormatException.
                String substring = addtime.substring(6, addtime.length() - 2);
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Long times = new Long(substring);
                String Time = formatter.format(new Date(times));
                holder.teamTime.setText(Time);
            }else {
                holder.teamTime.setText("未填写");
            }
            String headImage = mList.get(position).getHeadImage();
            // A null or empty head image uses the bundled logo; otherwise the first two characters
            // are dropped and the rest appended to the service host, e.g. "ab/x.png" gives the
            // path "/x.png".
            if (headImage == null || headImage.equals("")){
                holder.teamImg.setImageResource(R.mipmap.logoo);
            }else {
                String headimage = "http://webapi.sample-api.example" + headImage.substring(2, headImage.length());
                ImageLoader.getInstance().displayImage(headimage, holder.teamImg);
            }
            return view;
        }

    }
}
