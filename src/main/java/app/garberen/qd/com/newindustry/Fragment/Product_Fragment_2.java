/*
 * Fills the commission screen from two requests started in onCreateView. A plain thread calls
 * AppServiceImp.userinfo synchronously and posts the shangjin and tixianZmoney values into price
 * and total. An enqueued GeneralizeUserList request posts the promoter names into rows. Both
 * results reach the views through handler, so view and adapter changes run on the handler's looper
 * rather than on the worker or OkHttp threads. The three rows start other screens without waiting
 * for either request.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.ActivityCashWithdrawal;
import app.garberen.qd.com.newindustry.Activity_spread;
import app.garberen.qd.com.newindustry.CashDetailed;
import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.TestMyList;
import app.garberen.qd.com.newindustry.util.JsonTools;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 赚佣中心 tab of NewSeekProduct: the user's commission (price) and withdrawn total, the sales
 * promoters list, and rows to spread, withdraw and see cash details.
 */
public class Product_Fragment_2 extends Fragment {

    @BindView(R.id.List1)
    LinearLayout List1;
    @BindView(R.id.List2)
    LinearLayout List2;
    @BindView(R.id.List3)
    LinearLayout List3;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.Listview)
    TestMyList Listview;
    Unbinder unbinder;
    /**
     * Built when the fragment is constructed, so it posts to the looper of the thread that created
     * the fragment.
     */
    private Handler handler = new Handler();
    /**
     * Read once in onCreateView from the saved user info under key "userId" and used by both
     * requests.
     */
    private String userid;
    /**
     * The promoter names the list adapter holds; they are refreshed in place so the adapter stays
     * bound.
     */
    private List<String> rows = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product__fragment_2, container, false);
        unbinder = ButterKnife.bind(this, view);
        userid = SaveGetUserInfo.getUserinfo(getActivity()).get("userId");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows);
        Listview.setAdapter(adapter);
        // userinfo blocks until the server answers, so it runs on its own thread and hands its
        // result back through handler.
        new Thread(() -> {
            String userinfo = new AppServiceImp().userinfo(userid, getActivity(), handler);
            // A null map leaves price and total showing their layout text.
            HashMap<String, String> map = JsonTools.userinfo(userinfo, getActivity(), handler);
            if (map != null) {
                handler.post(() -> {
                    // price and total are null after onDestroyView unbinds, so a late reply is
                    // dropped instead of touching them.
                    if (price == null || total == null) {
                        return;
                    }
                    price.setText(map.get("shangjin"));
                    total.setText(map.get("tixianZmoney"));
                });
            }
        }).start();
        // Only the first page is requested here; nothing in this fragment loads more promoters.
        new BaseGetData().getIpromote(userid, "3", 1, "10", "API_SECRET_PLACEHOLDER", "http://webapi.example/api/Generalize/GeneralizeUserList").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is consumed once on the callback thread; a failure, or a message other
                // than 成功, leaves rows as they were.
                String json = response.body().string();
                if ("成功".equals(JsonUtil.tryParseJsonToObjectWithMessage(json, new TryResultObject()))) {
                    List<MessageBean.Data> data = new Gson().fromJson(json, MessageBean.class).getData();
                    handler.post(() -> {
                        // Clearing first means a repeated reply replaces the list rather than
                        // doubling it.
                        rows.clear();
                        for (MessageBean.Data d : data) {
                            rows.add("推广员：" + d.getPeople());
                        }
                        adapter.notifyDataSetChanged();
                    });
                }
            }
        });
        return view;
    }

    @OnClick({R.id.List1, R.id.List2, R.id.List3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.List1:
                Intent intent = new Intent(getActivity(), Activity_spread.class);
                // Activity_spread is told which spread list to show through the "FLAG" extra.
                intent.putExtra("FLAG", "3");
                startActivity(intent);
                break;
            case R.id.List2:
                startActivity(new Intent(getActivity(), ActivityCashWithdrawal.class));
                break;
            case R.id.List3:
                startActivity(new Intent(getActivity(), CashDetailed.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
