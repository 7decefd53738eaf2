/*
 * Loads one page of regional service entries on a background thread and shows them in a ListView.
 * Tapping a row opens CaseDetails with that entry's fields. init creates the shared list and
 * adapter, then starts RunList when a network is available and otherwise shows the empty list.
 * RunList fetches with op, parses the result into maps, and posts the list update back through
 * handler.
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

public class ProductionManufacturing extends Fragment {
    private View view;
    private RegionalServiceAdapter madapter;
    /**
     * The adapter's data: madapter is built on this same list. Each row is a map that the click
     * handler reads by key.
     */
    List<HashMap<String, String>> workwaitList;
    private ListView listView;
    /**
     * Sent as the service's first argument and also as the "typeid" extra, so the list and the
     * detail screen get the same value.
     */
    String op = "4";
    /**
     * Created during field initialisation with no Looper argument, so it posts to the looper of
     * the thread that constructs the fragment.
     */
    Handler handler = new Handler();

    private Runnable RunList = new Runnable() {
        @Override
        public void run() {
            AppServiceImp appService = new AppServiceImp();
            // A blocking call, which is why RunList runs on its own Thread; getActivity() is also
            // read from that thread.
            String result = appService.RegionalServices(
                    op, "1",
                    "10", getActivity(),
                    handler);
            // A null result posts nothing, so no adapter is set on this path.
            if (result != null) {
                final List<HashMap<String, String>> dataList = JsonTools
                        .RegionalServices(result, getActivity(), handler);
                // Old rows are cleared only when the parse produced a list and there are rows to
                // clear.
                if (dataList != null && workwaitList.size() > 0)
                    workwaitList.clear();
                // An empty or failed parse still attaches the adapter, so the ListView shows an
                // empty list.
                if (dataList == null || dataList.size() == 0)
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listView.setAdapter(madapter);

                        }
                    });
                else
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Rows are added inside the posted task, on the handler's thread, just
                            // before the adapter is attached.
                            workwaitList.addAll(dataList);
                            listView.setAdapter(madapter);
                        }
                    });
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_production_manufacturing, container, false);
        init();
        return view;
    }

    private void init() {
        workwaitList = new ArrayList<HashMap<String, String>>();
        listView = (ListView) view.findViewById(R.id.ListView);
        madapter = new RegionalServiceAdapter(getActivity(),
                workwaitList);
        // Without a network no request starts, and the adapter is attached to the still-empty
        // list.
        if (IsNetWorkAvailable.checkNetWork(getActivity())) {
            new Thread(RunList).start();
        } else {
            listView.setAdapter(madapter);
            madapter.notifyDataSetChanged();
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // position indexes workwaitList directly, because madapter was built on that same
                // list.
                HashMap<String, String> reHashMap = workwaitList
                        .get(position);
                Intent intent = new Intent(getActivity(),
                        CaseDetails.class);
                intent.putExtra("img", reHashMap.get("img"));
                // The detail screen gets "other1" as "name", and "shengId", "sheId" and "quId" as
                // "proid", "cityid" and "disid".
                intent.putExtra("name", reHashMap.get("other1"));
                intent.putExtra("detail", reHashMap.get("detail"));
                intent.putExtra("id", reHashMap.get("id"));
                intent.putExtra("typeid", op);
                intent.putExtra("proid",
                        reHashMap.get("shengId"));
                intent.putExtra("cityid",
                        reHashMap.get("sheId"));
                intent.putExtra("disid", reHashMap.get("quId"));
                // "code" is always "4" here, set separately from op.
                intent.putExtra("code", "4");
                startActivity(intent);
            }
        });
    }

}
