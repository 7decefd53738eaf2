/*
 * Lists records linked to a parent record in the same way as Merchants_center_Fragment1, but
 * queries type "4" and renders rows with an IndustryAdapter built with 4. The parent PK_GUID and
 * the version string come from the host activity's "list" and "flag" extras. One request runs when
 * the view is created, and a non-empty result replaces mObjList on the UI thread. Unlike the type
 * "2" list, an empty result keeps any rows already shown and only marks the footer as having no
 * more data. Tapping a row opens MerchantsManageDetailOther with that row and flag 2.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.MerchantsManageDetailOther;
import app.garberen.qd.com.newindustry.Property.ThisAdapter.IndustryAdapter;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class Merchants_center_Fragment2 extends Fragment {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    private IndustryAdapter Radapter;
    private String PKID;
    private List<PK_Bean.Data> mObjList = new ArrayList<>();
    private BaseGetData baseGetData = new BaseGetData();
    private TryResultObject raw = new TryResultObject();
    private Gson gson = new Gson();
    private int page = 1;
    private int LoadPage = 1;
    private String ver;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_merchants_center__fragment2,
                container, false);
        unbinder = ButterKnife.bind(this, view);

        // flag 1 gives an empty ver and 2 gives "1"; any other value, including a missing extra,
        // leaves ver null.
        int intExtra = getActivity().getIntent().getIntExtra("flag", 0);
        if (intExtra == 1) {
            ver = "";
        } else if (intExtra == 2) {
            ver = "1";
        }
        // Without a "list" extra nothing is requested. The adapter is created after getData, but
        // it is only used in a runnable posted from the network thread, which runs after
        // onCreateView returns.
        PK_Bean.Data list = (PK_Bean.Data) getActivity().getIntent().getSerializableExtra("list");
        if (list != null) {
            PKID = list.getPK_GUID();
            getData();
        }
        initview();
        forItemDetails();
        return view;
    }

    private void getData() {
        // Same endpoint as the sibling fragments; the third argument "4" selects this list. On
        // failure nothing changes.
        Call call = baseGetData.QueryBindID("", PKID,"4",ver,
                "https://webapi.service-host.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_REGIONALCENTERB");
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                parsedData(result);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void parsedData(String result) {
        String str = JsonUtil.hasError(result, raw);
        if ("false".equals(str)) {
            PK_Bean bean = gson.fromJson(result, PK_Bean.class);
            // Held in a local so the UI runnable can add its elements to mObjList after the
            // callback thread has parsed them.
            List<PK_Bean.Data> data = bean.getData();
            if (data.size() > 0) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        // Replaces rather than appends; LoadPage is never reassigned here, so page
                        // stays 1.
                        mObjList.clear();
                        mObjList.addAll(data);
                        page = LoadPage;
                        Radapter.notifyDataSetChanged();
                    });
                }

            } else {
                // An empty result leaves mObjList as it was and only switches the footer to
                // no-more-data.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        Radapter.notifyDataSetChanged();
                    });
                }
            }
        }
    }

    private void forItemDetails() {
        Radapter.setOnItemClickListener((view, data, pos) -> {
            Intent intent = new Intent(getActivity(), MerchantsManageDetailOther.class);
            // pos indexes mObjList, which the adapter renders; the row is sent as a Serializable
            // extra together with flag 2.
            intent.putExtra("list", mObjList.get(pos));
            intent.putExtra("flag", 2);
            startActivity(intent);
        });
    }

    private void initview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Constructed with 4, the same number getData sends as its type argument.
        Radapter = new IndustryAdapter(mObjList, getActivity(), 4);
        recyclerView.setAdapter(Radapter);
        // No refresh listener is registered, so pull-down is disabled and the single request is
        // the only load.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, hence the null check on refreshLayout in parsedData.
        unbinder.unbind();
    }

}
