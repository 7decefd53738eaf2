/*
 * Fetches the first 10 regional services of type op "2" on a worker thread and lists them through
 * RegionalServiceAdapter over workwaitList. A tapped row opens CaseDetails with its fields, the
 * type and a code of "2". The adapter is attached once the request returns, or immediately when
 * the network check fails.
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

public class TechnologyEnterprises extends Fragment {
    private View view;
    private RegionalServiceAdapter madapter;
    private ListView listView;
    /**
     * The adapter reads this list directly, so rows added here show through it.
     */
    List<HashMap<String, String>> workwaitList;
    String op = "2";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_technology_enterprises, container, false);
        init();
        return view;
    }

    private void init() {
        workwaitList = new ArrayList<>();
        listView = view.findViewById(R.id.ListView);
        madapter = new RegionalServiceAdapter(getActivity(), workwaitList);
        // No network means no request: the empty list is shown at once.
        if (IsNetWorkAvailable.checkNetWork(getActivity())) {
            new Thread(RunList).start();
        } else {
            listView.setAdapter(madapter);
            madapter.notifyDataSetChanged();

        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row keys are passed on under other names, e.g. quId as disid and sheId as
                // cityid.
                HashMap<String, String> hashMap = workwaitList.get(position);
                Intent intent = new Intent(getActivity(), CaseDetails.class);
                intent.putExtra("img", hashMap.get("img"));
                intent.putExtra("name", hashMap.get("other1"));
                intent.putExtra("detail", hashMap.get("detail"));
                intent.putExtra("id", hashMap.get("id"));
                intent.putExtra("typeid", op);
                intent.putExtra("proid", hashMap.get("shengId"));
                intent.putExtra("cityid", hashMap.get("sheId"));
                intent.putExtra("disid", hashMap.get("quId"));
                intent.putExtra("code", "2");
                startActivity(intent);
            }
        });

    }

    /**
     * Built with the fragment, so posted work runs on its thread, which is where the list view is
     * changed.
     */
    Handler handler = new Handler();
    private Runnable RunList = new Runnable() {
        @Override
        public void run() {
            final AppServiceImp mservice = new AppServiceImp();
            // The page and size arguments are fixed; the reply text, or null, is returned directly
            // on this worker thread.
            String data = mservice.RegionalServices(op, "1", "10", getActivity(), handler);
            // With a null reply nothing is posted and the list keeps no adapter.
            if (data != null) {
                final List<HashMap<String, String>> dataList = JsonTools.RegionalServices(data, getActivity(), handler);
                // Previous rows are dropped only once a parsed list exists, so an empty parse
                // still ends with an empty list.
                if (dataList != null && workwaitList.size() > 0) {
                    workwaitList.clear();
                }
                if (dataList != null && dataList.size() != 0) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            workwaitList.addAll(dataList);
                            listView.setAdapter(madapter);
                        }
                    });
                } else {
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
