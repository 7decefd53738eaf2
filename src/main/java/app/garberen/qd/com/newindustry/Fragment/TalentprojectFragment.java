/*
 * Loads page 1 of regional services of type op "1", 10 entries, on a worker thread and shows them
 * through RegionalServiceAdapter over workwaitList. Tapping a row opens CaseDetails with that
 * row's fields, the type and a code of "1". The adapter is set only after the request returns, or
 * at once when there is no network.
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

public class TalentprojectFragment extends Fragment {
    private View view;
    private RegionalServiceAdapter madapter;
    private ListView listView;
    /**
     * Shared with the adapter, so rows added here appear through it.
     */
    List<HashMap<String, String>> workwaitList;
    private String op = "1";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_talentproject, container, false);
        init();
        return view;
    }

    private void init() {
        workwaitList = new ArrayList<>();
        listView = view.findViewById(R.id.ListView);
        madapter = new RegionalServiceAdapter(getActivity(), workwaitList);
        // With no network the list is shown empty right away and no request is made.
        if (IsNetWorkAvailable.checkNetWork(getActivity())) {
            new Thread(RunList).start();
        } else {
            listView.setAdapter(madapter);
            madapter.notifyDataSetChanged();

        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Map keys become differently named extras, e.g. other1 goes out as name and
                // shengId as proid.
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
                intent.putExtra("code", "1");
                startActivity(intent);
            }
        });

    }

    /**
     * Created with the fragment, so posted runnables run on its thread, where the list and adapter
     * are touched.
     */
    Handler handler = new Handler();
    private Runnable RunList = new Runnable() {
        @Override
        public void run() {
            final AppServiceImp mservice = new AppServiceImp();
            // Page "1" and size "10" are fixed; the reply text, or null, comes back directly on
            // this worker thread.
            String data = mservice.RegionalServices(op, "1", "10", getActivity(), handler);
            // A null reply posts nothing, so the list never gets an adapter.
            if (data != null) {
                final List<HashMap<String, String>> dataList = JsonTools.RegionalServices(data, getActivity(), handler);
                // Old rows are cleared only when a parsed list arrived, even an empty one, so an
                // empty result shows an empty list.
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
