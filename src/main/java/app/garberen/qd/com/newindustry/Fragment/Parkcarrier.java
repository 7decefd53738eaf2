/*
 * Shows the list of regional service entries for type "3" and opens a detail screen when an entry
 * is tapped. onCreateView inflates the layout and calls init, which builds an empty list and its
 * adapter. With a network connection, a worker thread runs RunList: it fetches and parses the
 * first page, then posts back through handler so the rows are added and the adapter attached on
 * the main thread. Without a connection the adapter is attached to the empty list.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import app.garberen.qd.com.newindustry.CaseDetails;
import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.moudle.RegionalServiceAdapter;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Parkcarrier extends Fragment{
    /**
     * Service type code sent with the request and passed on as the detail screen's typeid.
     */
    String op = "3";
    private View view;
    private ListView listView;
    private RegionalServiceAdapter madapter;
    List<HashMap<String,String>> workwaitList;
    /**
     * Created with the fragment, so it posts to the looper of the thread that built it; RunList
     * uses it to return from the worker thread.
     */
    Handler handler= new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_parkcarrier,container,false);
        init();
        return view;
    }

    private void init() {
        workwaitList = new ArrayList<>();
        listView = view.findViewById(R.id.ListView);
        madapter = new RegionalServiceAdapter(getActivity(),workwaitList);

        boolean net = IsNetWorkAvailable.checkNetWork(getActivity());
        if(net == true){
            // The adapter is attached only when the fetch finishes, so the list stays blank while
            // it runs.
            new Thread(RunList).start();
        }else{
            listView.setAdapter(madapter);
            madapter.notifyDataSetChanged();
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes workwaitList directly, so it matches only while the adapter
                // shows that same list.
                HashMap<String, String> map = workwaitList.get(position);
                Intent intent= new Intent(getActivity(),CaseDetails.class);
                intent.putExtra("img",map.get("img"));
                intent.putExtra("name",map.get("other1"));
                intent.putExtra("detail",map.get("detail"));
                intent.putExtra("id",map.get("id"));
                intent.putExtra("typeid",op);
                intent.putExtra("proid",map.get("shengId"));
                intent.putExtra("cityid",map.get("sheId"));
                intent.putExtra("disid",map.get("quId"));
                intent.putExtra("code","3");
                startActivity(intent);
            }
        });
    }



    private Runnable RunList = new Runnable() {
        @Override
        public void run() {
            AppServiceImp appServiceImp = new AppServiceImp();
            // Asks for page "1" with "10" as the next argument; a null result ends the run with
            // nothing posted, so the list view is left without an adapter.
            String json = appServiceImp.RegionalServices(op,"1","10",getActivity(),handler);
            if(json!= null){
                List<HashMap<String,String>> dataList = JsonTools.RegionalServices(json,getActivity(),handler);
                if(dataList!= null){
                    // Cleared on this worker thread whenever parsing returns a list, even an empty
                    // one; the new rows are added later on the main thread.
                    if(workwaitList.size()>0){
                        workwaitList.clear();
                    }
                }
                if(dataList!= null &&dataList.size()!= 0){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            workwaitList.addAll(dataList);
                            listView.setAdapter(madapter);
                        }
                    });
                }else{
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listView.setAdapter(madapter);
                        }
                    });
                }
            }
        }
    };

}
