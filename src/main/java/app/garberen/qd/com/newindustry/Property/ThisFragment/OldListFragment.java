/*
 * Shows a paged, pull-to-refresh list of service orders fetched from a web API and filtered by an
 * order type and a province/city/district choice. onCreateView binds the views, shows a blocking
 * loading dialog and requests page 1. getData runs the request on OkHttp's background thread, and
 * parseJSONWithGSON appends the entries that carry at least one order to mlist, passing all view
 * work to runOnUi. A type change (onActivityResult) or an area choice (the options picker) first
 * sets orderType or PID/SID/CID, then clears mlist, resets LoadPage to 1 and refetches, because
 * getData reads those fields when it builds the request. Tapping a row opens a details screen only
 * for a logged-in user.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.SeekService_Details;
import app.garberen.qd.com.newindustry.VerificationLogin;
import app.garberen.qd.com.newindustry.bean.SeekServiceBean;
import app.garberen.qd.com.newindustry.moudle.BaseDetails;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.BaseSearch;
import app.garberen.qd.com.newindustry.moudle.City;
import app.garberen.qd.com.newindustry.moudle.GetArea;
import app.garberen.qd.com.newindustry.moudle.IsEmpty;
import app.garberen.qd.com.newindustry.moudle.NewBaseShowPickTypeService2;
import app.garberen.qd.com.newindustry.moudle.Province;
import app.garberen.qd.com.newindustry.moudle.ShareListener;
import app.garberen.qd.com.newindustry.moudle.TestMyList;
import app.garberen.qd.com.newindustry.moudle.area;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoadingDialog;
import app.garberen.qd.com.newindustry.util.LoginUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.raphets.roundimageview.RoundImageView;

/**
 * A simple {@link Fragment} subclass.
 */
public class OldListFragment extends Fragment {

    /**
     * page is the last page applied to the list, and LoadPage is the page being requested.
     * Load-more asks for page + 1, and page is set to LoadPage whenever mlist holds any rows after
     * a successful response. For example, with page 2, load-more requests 3, and page becomes 3 if
     * mlist is non-empty afterwards.
     */
    private int page = 1;
    private int LoadPage = 1;
    private mBaseAdapter madapter;
    /**
     * This is the backing list that madapter reads directly. The response callback appends to it,
     * and a refresh or a filter change clears it.
     */
    private List<SeekServiceBean.Data> mlist;
    private Gson gson = new Gson();
    private TryResultObject raw = new TryResultObject();
    private List<String> typeList = new ArrayList<>();
    /**
     * This is the order type filter sent with every request. onActivityResult replaces it.
     */
    private String orderType = "116";
    /**
     * These hold the province, city and district IDs chosen in the area picker. They are empty
     * strings until an area is picked and are passed to every request as they are.
     */
    private String PID = "";
    private String SID = "";
    private String CID = "";
    /**
     * The dialog is shown in onCreateView and dismissed on the UI thread after each successful
     * response.
     */
    private LoadingDialog loadingDialog;

    @BindView(R.id.TvType)
    TextView TvType;
    @BindView(R.id.ImgType)
    ImageView ImgType;
    @BindView(R.id.Type)
    LinearLayout Type;
    @BindView(R.id.TvArea)
    TextView TvArea;
    @BindView(R.id.ImgArea)
    ImageView ImgArea;
    @BindView(R.id.Area)
    LinearLayout Area;
    @BindView(R.id.emp)
    ImageView emp;
    @BindView(R.id.Listview)
    TestMyList Listview;
    @BindView(R.id.ed_search)
    TextView edSearch;
    /**
     * This holds the bindings made in onCreateView. onDestroyView releases them, which nulls every
     * bound view field.
     */
    Unbinder unbinder;
    @BindView(R.id.share)
    ImageView share;
    private BaseGetData baseGetData = new BaseGetData();
    private LoginUtil loginUtil = new LoginUtil();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * These hold three-level area data from GetArea, indexed the way the picker reports a choice:
     * proList[p], cityList[p][c] and areaList[p][c][d].
     */
    private List<Province> proList = new ArrayList<>();
    private List<List<City>> cityList = new ArrayList<>();
    private List<List<List<area>>> areaList = new ArrayList<>();

    public OldListFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_old_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        loadingDialog = new LoadingDialog(getActivity(), R.style.TransparentDialog);
        // Neither back nor a touch outside closes the dialog, so only the response handler in
        // getData dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        // The list and adapter exist before the first request, so the callback always has a list
        // to append to.
        mlist = new ArrayList<>();
        madapter = new mBaseAdapter();
        getData(page);
        refreshAndLoadMore();

        return view;
    }

    /**
     * Requests page L with the fixed arguments shown and the current filters. The call runs
     * asynchronously and its callback runs off the main thread, so any view change goes through
     * runOnUi. On failure only the stack trace is printed.
     */
    private void getData(int L) {
        baseGetData.FindProjectList(L, "10", "1", "", "0", PID, SID, CID, orderType, "http://webapi.industry.example/api/User/FindProjectList", "API_KEY_PLACEHOLDER")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read once as a string. Parsing and appending to mlist happen
                        // here on the OkHttp thread, before any view is touched.
                        String str = response.body().string();
                        parseJSONWithGSON(str);
                        runOnUi(() -> share.setVisibility(View.VISIBLE));
                        runOnUi(()->loadingDialog.dismiss());
                    }
                });
    }

    /**
     * Posts the task to the main thread and drops it when the fragment has no activity or no view.
     * This keeps a callback that arrives after onDestroyView from touching the nulled bound views.
     */
    private void runOnUi(Runnable task) {
        FragmentActivity activity = getActivity();
        if (activity != null)
            activity.runOnUiThread(() -> {
                if (getView() != null) task.run();
            });
    }

    /**
     * A response counts as successful only when JsonUtil returns the message 成功. The whole body is
     * then deserialized into SeekServiceBean, and only entries with a non-empty order list are
     * appended to mlist.
     */
    private void parseJSONWithGSON(String jsonData) {
        String Json = JsonUtil.tryParseJsonToObjectWithMessage(jsonData, raw);
        if ("成功".equals(Json)) {
            SeekServiceBean serviceBean = gson.fromJson(jsonData, SeekServiceBean.class);
            for (int i = 0; i < serviceBean.getData().size(); i++) {
                if (serviceBean.getData().get(i).getOrderListInfo().size() > 0) {
                    mlist.add(serviceBean.getData().get(i));
                }
            }
            // When rows exist, the adapter is attached only for a first-page load and is then
            // notified, and page catches up with LoadPage. When mlist is still empty, load-more is
            // marked as having no more data.
            runOnUi(() -> {
                if (mlist.size() > 0) {
                    if (LoadPage == 1) {
                        if (Listview != null)
                            Listview.setAdapter(madapter);
                    }
                    madapter.notifyDataSetChanged();
                    page = LoadPage;
                } else {
                    madapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            });
        } else {
            // Any other message sets the emp image as the list's empty view and stops further
            // load-more.
            runOnUi(() -> {
                Listview.setEmptyView(emp);
                madapter.notifyDataSetChanged();
                refreshLayout.finishLoadMoreWithNoMoreData();
            });
        }
    }

    /**
     * Pull-to-refresh clears the rows and restarts from page 1, and load-more requests page + 1.
     * Both close their indicator after a fixed 1500 ms delay, not when the response arrives.
     */
    private void refreshAndLoadMore() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mlist.clear();
            page = 1;
            LoadPage = 1;
            getData(1);
            refreshLayout.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            LoadPage = page + 1;
            getData(LoadPage);
            refreshLayout.finishLoadMore(1500);
        });
    }

    /**
     * Adapter over mlist with two row kinds. Type 1 is used when the first organization has a
     * non-empty business license, and its images are loaded from the server. Type 0 uses the
     * default logo image for both image views.
     */
    private class mBaseAdapter extends BaseAdapter {
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (mlist.get(position).getOrganizationInfo().get(0).getBusinesslicense().length() > 0) {
                return 1;
            } else {
                return 0;
            }
        }

        @Override
        public int getCount() {
            return mlist.size();
        }

        @Override
        public Object getItem(int position) {
            return mlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses the holder stored in a recycled view's tag, or inflates seek_service_item and
         * caches its children. Only the first organization and the first order of each entry are
         * displayed.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.seek_service_item, null);
                holder.ServicerLogo = convertView.findViewById(R.id.ServicerLogo);
                holder.bitmap = convertView.findViewById(R.id.bitmap);
                holder.ServicerTitle = convertView.findViewById(R.id.ServicerTitle);
                holder.ServicerArea = convertView.findViewById(R.id.ServicerArea);
                holder.ServicerDetails = convertView.findViewById(R.id.ServicerDetails);
                holder.ListTitle = convertView.findViewById(R.id.ListTitle);
                holder.ListTip = convertView.findViewById(R.id.ListTip);
                holder.ListMoney = convertView.findViewById(R.id.ListMoney);
                holder.ListCount = convertView.findViewById(R.id.ListCount);
                holder.Onclick1 = convertView.findViewById(R.id.onclick1);
                holder.Onclick2 = convertView.findViewById(R.id.onclick2);
                holder.userType = convertView.findViewById(R.id.userType);
                convertView.setTag(holder);
            }
            SeekServiceBean.Data data = mlist.get(position);
            int type = getItemViewType(position);
            if (data.getOrganizationInfo() != null && data.getOrderListInfo() != null) {
                // The user-type label is set only when IsEmpty.emp returns true for the value. "2"
                // selects the organization label, and any other value selects the merchant label.
                if (IsEmpty.emp(data.getOrganizationInfo().get(0).getUserType())) {
                    if ("2".equals(data.getOrganizationInfo().get(0).getUserType())) {
                        holder.userType.setText("服务机构");
                    } else {
                        holder.userType.setText("服务商家");
                    }
                }
                // A null hit count is shown as a count of 0.
                if (data.getOrderListInfo().get(0).getHitsCount() == null) {
                    holder.ListCount.setText("浏览 0");
                } else {
                    holder.ListCount.setText("浏览 " + data.getOrderListInfo().get(0).getHitsCount());
                }
                // OtherA is used as the title unless it is empty or "0", in which case the
                // organization name is shown.
                if (!data.getOrganizationInfo().get(0).getOtherA().equals("") && !data.getOrganizationInfo().get(0).getOtherA().equals("0")) {
                    holder.ServicerTitle.setText(data.getOrganizationInfo().get(0).getOtherA());
                } else {
                    holder.ServicerTitle.setText(data.getOrganizationInfo().get(0).getOrganizationName());
                }
                holder.ServicerArea.setText(data.getOrganizationInfo().get(0).getProName() + "·" + data.getOrganizationInfo().get(0).getCityName());
                holder.ServicerDetails.setText(data.getOrganizationInfo().get(0).getInfo());
                if (data.getOrderListInfo().size() > 0) {
                    holder.ListTitle.setText(data.getOrderListInfo().get(0).getTitle());
                    // A budget of exactly "0.00" shows the negotiable label instead of a price.
                    // Any other budget string is prefixed with ¥.
                    if (data.getOrderListInfo().get(0).getBudget().equals("0.00")) {
                        holder.ListMoney.setText("面议");
                    } else {

                        holder.ListMoney.setText("¥" + data.getOrderListInfo().get(0).getBudget());
                    }
                    switch (type) {
                        case 0:
                            holder.ServicerLogo.setImageResource(R.mipmap.default_logo);
                            holder.bitmap.setImageResource(R.mipmap.default_logo);
                            break;
                        case 1:
                            // Only the part of Other1 before the first & is used as the file name.
                            // For example, "a.jpg&b.jpg" loads a.jpg.
                            String URL = "http://webapi.industry.example/Upload/Order/" + data.getOrderListInfo().get(0).getOther1().split("&")[0];
                            ImageLoader.getInstance().displayImage(URL, holder.bitmap);
                            // The logo view's tag remembers the license string it last loaded, so
                            // a recycled row with the same license skips reloading the logo.
                            if (!data.getOrganizationInfo().get(0).getBusinesslicense().equals(holder.ServicerLogo.getTag())) {
                                String Logo = "http://webapi.industry.example/Uploads/ZhangShang/" + data.getOrganizationInfo().get(0).getBusinesslicense().split("&")[0];
                                ImageLoader.getInstance().displayImage(Logo, holder.ServicerLogo);
                                holder.ServicerLogo.setTag(data.getOrganizationInfo().get(0).getBusinesslicense());
                            }
                            break;
                    }
                }
            }
            // Listeners are set on every bind so they capture the current position. The entry is
            // passed as the "Seek" extra, so SeekService_Details and BaseDetails receive the whole
            // row. A user who is not logged in gets a toast and is sent to VerificationLogin.
            holder.Onclick1.setOnClickListener(v -> {
                if (loginUtil.LoginUtil(getActivity())) {
                    Intent intent = new Intent(getActivity(), SeekService_Details.class);
                    intent.putExtra("Seek", mlist.get(position));
                    intent.putExtra("Flag", "2");
                    startActivity(intent);
                } else {
                    ToastUtil.show(getActivity(), "请登录");
                    startActivity(new Intent(getActivity(), VerificationLogin.class));
                }
            });
            holder.Onclick2.setOnClickListener(v -> {
                if (loginUtil.LoginUtil(getActivity())) {
                    Intent intent = new Intent(getActivity(), BaseDetails.class);
                    intent.putExtra("Seek", mlist.get(position));
                    intent.putExtra("Flag", "2");
                    startActivity(intent);
                } else {
                    ToastUtil.show(getActivity(), "请登录");
                    startActivity(new Intent(getActivity(), VerificationLogin.class));
                }
            });
            return convertView;
        }

        /**
         * Holds the child views of one row. It is cached in the row's tag so the lookups run once
         * per inflated row.
         */
        private class ViewHolder {

            private ImageView ServicerLogo;
            private TextView ServicerTitle, ServicerArea, ServicerDetails, userType;
            private LinearLayout Onclick1, Onclick2;
            private TextView ListTitle, ListTip, ListMoney;
            private TextView ListCount;
            private RoundImageView bitmap;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The type picker answers 200 with Type2 and Text; its "0" (全部) asks for every type, as
        // the default 116 does. The rows are cleared and page 1 is requested again.
        if (data != null && resultCode == 200) {
            orderType = "0".equals(data.getExtras().getString("Type2")) ? "116" : data.getExtras().getString("Type2");
            TvType.setText(data.getExtras().getString("Text"));
            mlist.clear();
            LoadPage = 1;
            getData(LoadPage);
        }
    }

    /**
     * Releasing the bindings nulls the bound fields, and runOnUi checks getView before any queued
     * task can reach them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Area opens the picker only when ButtonUtil.isFastClick allows it. Type opens the type picker
     * for result with request code 200, which onActivityResult handles. Search opens BaseSearch,
     * and share opens a share board.
     */
    @OnClick({R.id.Area, R.id.ed_search, R.id.Type, R.id.share})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.Area:
                //选择地区
                if (ButtonUtil.isFastClick()) {
                    getArea();
                }
                break;
            case R.id.Type:
                //选择类型
                intent = new Intent(getActivity(), NewBaseShowPickTypeService2.class);
                intent.putExtra("Flag", 1);
                startActivityForResult(intent, 200);
                break;
            case R.id.ed_search:
                intent = new Intent(getActivity(), BaseSearch.class);
                intent.putExtra("Flag", "SeekProduct");
                startActivity(intent);
                break;
            case R.id.share:
                // The shared title and image come from the first order of the first row in mlist.
                // WeChat goes through shareWx with a page path, and the other two platforms share
                // a web card built by shareOther.
                new ShareAction(getActivity()).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                        .setShareboardclickCallback((snsPlatform, share_media) -> {
                            String title = mlist.get(0).getOrderListInfo().get(0).getTitle();
                            String imgUrl = "http://webapi.industry.example/Upload/Order/" + mlist.get(0).getOrderListInfo().get(0).getOther1().split("&")[0];
                            if (share_media == SHARE_MEDIA.WEIXIN) {
                                new ShareListener().shareWx("pages/zhaocp/index", title, imgUrl, getActivity());
                            } else {
                                UMWeb umWeb = new ShareListener().shareOther(title, imgUrl, getActivity());
                                new ShareAction(getActivity()).withMedia(umWeb).setPlatform(share_media).setCallback(new ShareListener().umShareListener).share();
                            }
                        }).open();
                break;
        }
    }

    /**
     * GetArea.getArea returns the three levels at positions 0, 1 and 2 of one list. Each is cast
     * back to its typed list before the picker is built from them.
     */
    private void getArea() {
        List<Object> objects = GetArea.getArea();
        proList = (List<Province>) objects.get(0);
        cityList = (List<List<City>>) objects.get(1);
        areaList = (List<List<List<area>>>) objects.get(2);
        showPickerView();
    }

    /**
     * The picker's three selection indices index proList, cityList and areaList together. A
     * district whose ID is 0 is rejected with a toast asking the user to choose again.
     */
    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, v) -> {
            if (areaList.get(options1).get(options2).get(options3).getID() == 0) {
                Toast.makeText(getActivity(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
            } else {
                String tx = "";
                String Pro = "";
                if (proList.size() > 0) {
                    Pro = proList.get(options1).getPickerViewText();
                }
                if (areaList.size() > 0 && areaList.get(options1).size() > 0 && areaList.get(options1).get(options2).size() > 0) {
                    tx = areaList.get(options1).get(options2).get(options3).getDistrictName();
                }
                // The label shows the district name when one exists and otherwise falls back to
                // the province name.
                if (tx.length() > 0) {
                    Pro = tx;
                }
                TvArea.setText(Pro);
                // The IDs are stored as strings for getData. The rows are then cleared and page 1
                // is requested under the new area.
                PID = String.valueOf(proList.get(options1).getID());
                SID = String.valueOf(cityList.get(options1).get(options2).getID());
                CID = String.valueOf(areaList.get(options1).get(options2).get(options3).getID());
                mlist.clear();
                LoadPage = 1;
                getData(LoadPage);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(14)
                .build();
        pvOptions.setPicker(proList, cityList, areaList);
        pvOptions.show();
    }
}
