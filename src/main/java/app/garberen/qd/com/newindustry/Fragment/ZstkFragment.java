/*
 * Lists rows fetched for the stored user and lets each one be opened in TypeQuery or deleted after
 * a long press. onCreateView starts runList on a worker thread when the network check passes, and
 * the parsed rows are posted through handler into mList. KopuAdapter renders mList with a
 * thumbnail, title, company and formatted date. A long press stores the row's id in projectId and
 * shows a confirm dialog. On confirm, the Delete runnable copies that id, calls the delete service
 * and posts one UI update that either removes the matching row or reports failure.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.TypeQuery;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZstkFragment extends Fragment {
    private KopuAdapter mKopu;
    private List<HashMap<String, String>> mList;
    private String userId;
    /**
     * number is kept as a string here and page as an int; neither changes, so only page 1 with 10
     * rows is ever requested.
     */
    private String number="10";
    int page=1;
    private ListView mListView;
    /**
     * Written by the long-press handler and read by Delete when it starts; only the most recent
     * long-pressed id is kept.
     */
    private String projectId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //获得存入本地的userid
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getActivity());
        userId=userinfo.get("userId");
        View view = inflater.inflate(R.layout.fragment_zstk, container, false);
        mListView = (ListView) view.findViewById(R.id.Listview);
        mKopu = new KopuAdapter(getActivity());
        mList = new ArrayList<HashMap<String, String>>();
        //判断是否有网络
        if (IsNetWorkAvailable.checkNetWork(getActivity())) {
            // Offline, no request is made and the adapter is bound over the empty list, so the
            // screen stays blank with no message.
            new Thread(runList).start();
        }else{
            mListView.setAdapter(mKopu);
            mKopu.notifyDataSetChanged();
        }
        //长按事件
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int i, long l) {
                //获取项目id
                HashMap<String, String> map = mList.get(i);
                projectId=map.get("id");
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("确定删除?");
                builder.setTitle("提示");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        //是否删除成功
                        new Thread(Delete).start();

                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
                // Returning true marks the long press as consumed, so no ordinary item click
                // follows it.
                return true;
            }
        });
        return view;
    }
    //删除
    Runnable Delete=new Runnable() {
        @Override
        public void run() {
            // The id is copied once so the request and the later row removal agree even if
            // projectId changes during the call.
            final String deleteId = projectId;
            AppServiceImp service = new AppServiceImp();
            String ZstkFragmentListD = service.ZstkFragmentListD(deleteId,getActivity(),handler);
            // deleted stays false for a null reply and for any status other than 200, so both
            // cases end in the same failure toast.
            boolean deleted = false;
            if (ZstkFragmentListD!=null){
                final TryResultObject tryResultObject = new TryResultObject();
                Integer status = JsonUtil.tryParseJsonToObjectWithStatus(ZstkFragmentListD, tryResultObject);
                if (status==200){
                    System.out.print("success");
                    deleted = true;
                }
            }
            final boolean success = deleted;
            // A single posted update handles both outcomes; it returns early when the fragment is
            // detached, leaving mList untouched and showing no toast.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null) {
                        return;
                    }
                    if (success) {
                        // Removes only the first row whose "id" equals deleteId, then refreshes
                        // the adapter; rows with a null id never match.
                        for (int k = 0; k < mList.size(); k++) {
                            String rowId = mList.get(k).get("id");
                            if (rowId != null && rowId.equals(deleteId)) {
                                mList.remove(k);
                                break;
                            }
                        }
                        mKopu.notifyDataSetChanged();
                        Toast.makeText(getActivity(), "已删除", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    };


    //处理handler对象
    Handler handler = new Handler();
    //加载网络数据
    private Runnable runList = new Runnable() {
        @Override
        public void run() {
            AppServiceImp service = new AppServiceImp();
            // The fixed "0" is passed as an extra argument of the list request; page and number
            // come from the fields above.
            final String objectJson = service.ZstkFragmentList(userId,page, number,"0",getActivity(),handler);
            if (objectJson != null) {
                final List<HashMap<String, String>> dataList = JsonTools.ZstkFragmentList(objectJson,getActivity(),handler);

                if (dataList != null) {
                    // Old rows are cleared before the new page is posted, so loading again
                    // replaces the list instead of appending to it.
                    if (mList.size() > 0) {
                        mList.clear();
                    }
                    if(dataList.size()!=0){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Rows are added on the handler's thread and the adapter is bound
                                // after that, so the first count the ListView reads already
                                // includes the page.
                                mList.addAll(dataList);
                                dataList.clear();
                                mListView.setAdapter(mKopu);
                            }
                        });
                    }else{
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mListView.setAdapter(mKopu);
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                }

            }else{
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "服务器异常，请稍后再试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }

    };

    private class KopuAdapter extends BaseAdapter {
        Context mcontext;
        LayoutInflater Inflater;

        public KopuAdapter(Context context) {
            mcontext = context;
            Inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            View view;
            // A holder is created only for a newly inflated row and kept in its tag; recycled rows
            // reuse it without new lookups.
            if (convertView == null) {
                holder = new ViewHolder();
                view = Inflater.inflate(R.layout.zstk_guests, null);
                holder.img = (ImageView) view.findViewById(R.id.mImage);
                holder.time= (TextView) view.findViewById(R.id.time);
                holder.title = (TextView) view.findViewById(R.id.title);
                holder.projecttype = (TextView) view.findViewById(R.id.projecttype);
                holder.query = (TextView) view.findViewById(R.id.query);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                view = convertView;
            }

           final HashMap<String, String> map = mList.get(position);
            //项目缩略图
            if (map.get("image")!=null){
                if (!map.get("image").equals("")){
                    String images = map.get("image");
                    String[] urls = images.split("&");
                    String image = urls[0];
                    ImageLoader.getInstance().displayImage(image, holder.img);
                }
            }
            holder.title.setText(map.get("ptitle"));
            //处理时间
            String substring = map.get("addtime").substring(6, map.get("addtime").length() - 2);
            // SimpleDateFormat uses the device's default time zone, so the same millisecond value
            // can print as a different day on another device.
            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
            long lcc_time = Long.valueOf(substring);
            final String finalDateStr = sd.format(new Date(lcc_time));
            holder.time.setText(finalDateStr);
            holder.projecttype.setText(map.get("gongsi"));
            //查询
            holder.query.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(getActivity(),TypeQuery.class);
                    intent.putExtra("img",map.get("image"));
                    intent.putExtra("title",map.get("ptitle"));
                    intent.putExtra("copName",map.get("gongsi"));
                    intent.putExtra("time",finalDateStr);
                    intent.putExtra("id",map.get("id"));
                    startActivity(intent);
                }
            });
            return view;
        }

        private class ViewHolder {
            ImageView img;
            TextView time; TextView title;TextView projecttype;TextView query;
        }
    }
}
