/*
 * Edits and resubmits a project's revenue-change form. It pre-fills the text fields from the
 * launching Intent and lets the user pick a province, city and district, pick a project type,
 * choose one of three options in each of two dot groups, and attach images. A worker thread
 * fetches the full region list through AppServiceImp and groups it into three index-aligned lists
 * for a three-level picker, and an int flag tells the UI thread when the picker may open. Picking
 * images stores their paths for a preview grid and builds a multipart builder with one "img" part
 * per file. On submit, validate copies the trimmed field text into fields and checks that nothing
 * is empty, then Upload merges the image parts with the form values and posts them asynchronously
 * with OkHttp, reporting the outcome back on the UI thread.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.bean.JsonBean;
import app.garberen.qd.com.newindustry.moudle.City;
import app.garberen.qd.com.newindustry.moudle.GroupAdapter;
import app.garberen.qd.com.newindustry.moudle.Province;
import app.garberen.qd.com.newindustry.moudle.area;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.scrat.app.selectorlibrary.ImageSelector;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * All form state lives in instance fields, so the click handlers, activity results, the worker
 * thread and the upload callback read and write the same values.
 */
public class TaxListchange extends Activity implements View.OnClickListener {
    private EditText proname, username, phone, demand;
    private TextView area, xmtype;
    private ImageView imgchanz1, imgchanz2, imgchanz3, imgshuis1, imgshuis2, imgshuis3;
    private static final int REQUEST_CODE_SELECT_IMG = 1;
    private static final int MAX_SELECT_COUNT = 9;
    /**
     * Paths of the most recently picked images; replaced on each selection and handed to the
     * preview grid adapter.
     */
    List<String> path;
    private String ptitle, plinkpeople, plinkphone, pcontent;
    /**
     * Name of the last image added to requestBody. validate treats null or empty as "no image". It
     * only becomes non-empty inside uploadImage, which is also where requestBody is created, so
     * Upload can rely on requestBody once validation passes.
     */
    private String fileName = "";
    private GridView lv_grid;
    /**
     * hangyeid stays null until a type is chosen in the popup; newhangid is only ever "1" and is
     * sent as is.
     */
    private String hangyeid, newhangid = "1";
    private String Did;
    private String chanz, shuis;
    /**
     * typeId is only ever "1"; PID and userid come from the Intent extras "PId" and "userid".
     */
    private String typeId = "1", PID, userid;
    /**
     * sid and cid, together with Did, are set either by the region picker or by an activity result
     * with result code 9.
     */
    private String sid, cid;
    private File file;
    /**
     * Holds only the image parts. Upload copies them into a fresh builder on every submit, so the
     * image parts can be reused if the user submits again.
     */
    private MultipartBody.Builder requestBody;
    private PopupWindow popupWindow;
    private ListView lv_group;
    private Gson gson;
    String result;
    JsonBean jsonBeans;
    List<area> areas;
    List<City> cities;
    List<Province> provinces;
    /**
     * proList, cityList and areaList are index-aligned: cityList.get(k) holds the cities of
     * proList.get(k), and areaList.get(k).get(i) holds the districts of cityList.get(k).get(i).
     * The three-level picker depends on this alignment.
     */
    List<Province> proList = new ArrayList<>();//省名列表
    List<List<City>> cityList = new ArrayList<>();//市名列表
    List<List<List<area>>> areaList = new ArrayList<>();//地区名列表
    /**
     * Created with the activity on the main thread and passed to getAllarea from the worker
     * thread.
     */
    Handler handler = new Handler();
    /**
     * 0 until the worker thread has filled the three region lists, then 1; taps on the area row
     * are ignored while it is 0.
     */
    int areaLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //键盘弹出时平移窗口
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_tax_listchange);
        // Must run after setContentView, because inti looks up every view by id.
        inti();
    }

    private void parsedData() {
        // Called only after the null check in getdata. It splits the single response into three
        // flat lists: districts, cities and provinces.
        jsonBeans = gson.fromJson(result, JsonBean.class);
        areas = jsonBeans.getData().getDistrict();
        cities = jsonBeans.getData().getCity();
        provinces = jsonBeans.getData().getProvince();
    }

    /**
     * Turns the flat province, city and district lists into the nested lists the picker needs,
     * matching cities to provinces by ProvinceID and districts to cities by CityID. The appends
     * happen in province order and then city order, which keeps the three lists aligned.
     */
    private Runnable getdata = new Runnable() {
        @Override
        public void run() {
            // Blocking call made on the worker thread. If it returns null, nothing is built,
            // areaLoaded stays 0, and the area picker never opens.
            result = new AppServiceImp().getAllarea(getApplicationContext(), handler);
            if (result != null) {
                parsedData();
                // For example, province ID 5 with cities 51 and 52, where only city 51 has
                // districts, produces proList[k]=5, cityList[k]=[51,52] and
                // areaList[k]=[[districts of 51],[placeholder]].
                for (int k = 0; k < provinces.size(); k++) {
                    int provinceid = provinces.get(k).getID();
                    proList.add(provinces.get(k));
                    List<City> cityListTem = new ArrayList<>();//用来储存获取到的市名
                    List<List<area>> areaItem = new ArrayList<>();
                    for (int i = 0; i < cities.size(); i++) {
                        int proid = cities.get(i).getProvinceID();
                        int cityid = cities.get(i).getID();
                        if (proid == provinceid) {
                            cityListTem.add(cities.get(i));
                            List<area> areaListTem = new ArrayList<>();//用来储存获取到的地区名
                            for (int j = 0; j < areas.size(); j++) {
                                if (cityid == areas.get(j).getCityID()) {
                                    areaListTem.add(areas.get(j));
                                }
                            }
                            // A city with no districts gets one placeholder entry with ID 0 and an
                            // empty name, so the third picker column is never empty. The picker
                            // callback rejects any selection whose ID is 0.
                            if (areaListTem.size() == 0) {
                                area area = new area();
                                area.setDistrictName("");
                                area.setID(0);
                                areaListTem.add(area);
                            }
                            areaItem.add(areaListTem);
                        }
                    }
                    // A province without cities still adds an empty city list and an empty area
                    // list, so that later provinces keep their indexes.
                    cityList.add(cityListTem);
                    areaList.add(areaItem);
                }
                // Set only after every list has been appended, so the picker never sees half-built
                // lists through this flag.
                areaLoaded = 1;
            }
        }
    };

    private void inti() {
        gson = new Gson();
        //开启子线程加载省市区数据
        new Thread(getdata).start();
        ImageView imgback = (ImageView) findViewById(R.id.back);
        imgback.setOnClickListener(this);
        // The Intent supplies the record being edited; the text values only pre-fill the
        // EditTexts, and validate reads them back from the views on submit.
        PID = getIntent().getStringExtra("PId");
        userid = getIntent().getStringExtra("userid");
        String pname = getIntent().getStringExtra("projectName");
        String phonenumber = getIntent().getStringExtra("phone");
        String username = getIntent().getStringExtra("people");
        String content = getIntent().getStringExtra("detail");
        // chanz and shuis start from the Intent extras and are overwritten with "0", "1" or "2"
        // when a dot option is tapped.
        chanz = getIntent().getStringExtra("chanz");
        shuis = getIntent().getStringExtra("shuis");
        proname = (EditText) findViewById(R.id.proname);
        // Needs this. because the local String username above shadows the EditText field.
        this.username = (EditText) findViewById(R.id.username);
        phone = (EditText) findViewById(R.id.phonenumber);
        demand = (EditText) findViewById(R.id.xmdemand);
        area = (TextView) findViewById(R.id.area);
        xmtype = (TextView) findViewById(R.id.xmtype);
        imgchanz1 = (ImageView) findViewById(R.id.imgchanz1);
        imgchanz2 = (ImageView) findViewById(R.id.imgchanz2);
        imgchanz3 = (ImageView) findViewById(R.id.imgchanz3);
        imgshuis1 = (ImageView) findViewById(R.id.imgss1);
        imgshuis2 = (ImageView) findViewById(R.id.imgss2);
        imgshuis3 = (ImageView) findViewById(R.id.imgss3);
        TextView chanz1=(TextView) findViewById(R.id.chanz1);
        TextView chanz2=(TextView) findViewById(R.id.chanz2);
        TextView chanz3=(TextView) findViewById(R.id.chanz3);
        TextView shuis1=(TextView) findViewById(R.id.shuis1);
        TextView shuis2=(TextView) findViewById(R.id.shuis2);
        TextView shuis3=(TextView) findViewById(R.id.shuis3);
        chanz1.setOnClickListener(this);
        chanz2.setOnClickListener(this);
        chanz3.setOnClickListener(this);
        shuis1.setOnClickListener(this);
        shuis2.setOnClickListener(this);
        shuis3.setOnClickListener(this);
        proname.setText(pname);
        this.username.setText(username);
        phone.setText(phonenumber);
        demand.setText(content);
        Button submit = (Button) findViewById(R.id.button);
        submit.setOnClickListener(this);
        // This local LinearLayout (the clickable region row) shadows the TextView field area; the
        // field stays the TextView that shows the chosen region.
        LinearLayout area = (LinearLayout) findViewById(R.id.quyu);
        area.setOnClickListener(this);
        LinearLayout ty = (LinearLayout) findViewById(R.id.type);
        ty.setOnClickListener(this);
        ImageView img = (ImageView) findViewById(R.id.addpic);
        img.setOnClickListener(this);
        lv_grid = (GridView) findViewById(R.id.lv_grid);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button:
                // validate runs first and fills ptitle, plinkpeople, plinkphone and pcontent;
                // Upload runs only when validation passes and the network check succeeds.
                if (validate()) {
                    if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
                        Upload();
                    } else {
                        Toast.makeText(getApplicationContext(), "请检查网络...", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.addpic:
                // The selector returns its result to onActivityResult under
                // REQUEST_CODE_SELECT_IMG, with at most MAX_SELECT_COUNT images.
                ImageSelector.show(this, REQUEST_CODE_SELECT_IMG, MAX_SELECT_COUNT);
                break;
            case R.id.quyu://省份
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // Hides the keyboard first, so it does not cover the bottom picker.
                    imm.hideSoftInputFromWindow(v.getWindowToken(),
                            0);
                }
                // Until the worker thread finishes, tapping the row does nothing and shows no
                // message.
                if (areaLoaded == 1) {
                    showPickerView();
                }
                break;
            case R.id.type:
                showWindow(v);
                break;
            case R.id.xieyi:
                Intent xieyi = new Intent(getApplicationContext(), Xieyi.class);
                startActivity(xieyi);
                break;
            // Each set of three entries works as a radio group: the tapped one gets dot_t, the
            // other two get dot_f, and its index (0, 1 or 2) is stored as a string. The shuis
            // group below follows the same pattern.
            case R.id.chanz1:
                imgchanz1.setImageResource(R.drawable.dot_t);
                imgchanz2.setImageResource(R.drawable.dot_f);
                imgchanz3.setImageResource(R.drawable.dot_f);
                chanz = "0";
                break;
            case R.id.chanz2:
                imgchanz1.setImageResource(R.drawable.dot_f);
                imgchanz2.setImageResource(R.drawable.dot_t);
                imgchanz3.setImageResource(R.drawable.dot_f);
                chanz = "1";
                break;
            case R.id.chanz3:
                imgchanz1.setImageResource(R.drawable.dot_f);
                imgchanz2.setImageResource(R.drawable.dot_f);
                imgchanz3.setImageResource(R.drawable.dot_t);
                chanz = "2";
                break;
            case R.id.shuis1:
                imgshuis1.setImageResource(R.drawable.dot_t);
                imgshuis2.setImageResource(R.drawable.dot_f);
                imgshuis3.setImageResource(R.drawable.dot_f);
                shuis = "0";
                break;
            case R.id.shuis2:
                imgshuis1.setImageResource(R.drawable.dot_f);
                imgshuis2.setImageResource(R.drawable.dot_t);
                imgshuis3.setImageResource(R.drawable.dot_f);
                shuis = "1";
                break;
            case R.id.shuis3:
                imgshuis1.setImageResource(R.drawable.dot_f);
                imgshuis2.setImageResource(R.drawable.dot_f);
                imgshuis3.setImageResource(R.drawable.dot_t);
                shuis = "2";
                break;
            default:
                break;
        }
    }

    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                // Rejects a province that has no cities, and the ID-0 placeholder district added
                // in getdata. Either way it shows a toast and keeps the previous region and IDs.
                if(areaList.get(options1).isEmpty()||areaList.get(options1).get(options2).get(options3).getID()==0){
                    Toast.makeText(getApplicationContext(),"暂无该区域,请重新选择",Toast.LENGTH_SHORT).show();
                }else{
                    //返回的分别是三个级别的选中位置
                    String tx = proList.size() > 0 ?
                            proList.get(options1).getPickerViewText() : "";

                    // The size checks yield an empty string instead of an index error. After the
                    // guard above, the city and district lists at these indexes are non-empty.
                    String tx2 = cityList.size() > 0
                            && cityList.get(options1).size() > 0 ?
                            cityList.get(options1).get(options2).getCityName() : "";

                    String tx3 = areaList.size() > 0
                            && areaList.get(options1).size() > 0
                            && areaList.get(options1).get(options2).size() > 0 ?
                            areaList.get(options1).get(options2).get(options3).getDistrictName()
                            : "";

                    // The displayed text is the three names joined with no separator, which
                    // validate later checks only for emptiness.
                    area.setText(tx + tx2 + tx3);
                    // Stores the numeric IDs as strings for the multipart form: sid for the
                    // province, cid for the city and Did for the district (sent as "qid").
                    sid = String.valueOf(proList.get(options1).getID());
                    cid = String.valueOf(cityList.get(options1).get(options2).getID());
                    Did = String.valueOf(areaList.get(options1).get(options2).get(options3).getID());
                }
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(16)
                .build();

        // A new picker is built on every tap, always fed the same three aligned lists.
        pvOptions.setPicker(proList, cityList, areaList);//三级选择器
        pvOptions.show();
    }

    /**
     * Feeds the preview grid, with one cell per picked image path.
     */
    private class MyAdapter extends BaseAdapter {
        private List<String> path;
        private Context context;

        public MyAdapter(List<String> pathlist, Context context) {
            this.path = pathlist;
            this.context = context;
        }

        @Override
        public int getCount() {
            return path.size();
        }

        @Override
        public Object getItem(int position) {
            return path.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Reuses recycled cells through the tag, so inflation and the id lookup happen only
            // for new cells.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.grid_item, null);
                viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Decodes the image file at full size every time a cell is bound.
            viewHolder.img.setImageBitmap(BitmapFactory.decodeFile(path.get(position)));
            return convertView;
        }

        class ViewHolder {
            ImageView img;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent (for example, when the selector is cancelled) leaves the previous images
        // and requestBody in place.
        if (requestCode == REQUEST_CODE_SELECT_IMG) {
            if (data == null) {
                return;
            }
            // Both calls read the same path list from the Intent; uploadImage also rebuilds the
            // image parts and the grid.
            showImage(data);
            uploadImage(data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            // Result code 9 carries a region chosen on another screen, with its display name and
            // the three IDs under the extras "result", "Cid", "ProID" and "Did".
            if (resultCode == 9) {
                String area_Name = data.getExtras().getString("result");
                cid = data.getExtras().getString("Cid");
                sid = data.getExtras().getString("ProID");
                Did = data.getExtras().getString("Did");
                area.setText(area_Name);
            }
        }
    }

    /**
     * 提交修改后的表单
     */
    private void Upload() {
        // Copies the image parts built in uploadImage into a new FORM builder, so requestBody
        // itself is never changed and a repeated submit sends the same images again.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (MultipartBody.Part part : requestBody.build().parts()) {
            body.addPart(part);
        }
        // The title is sent twice, as "ptitle" and as "gongsi". The district ID goes out as "qid",
        // and the user and record IDs come from the Intent.
        body.addFormDataPart("puid", userid)
                .addFormDataPart("id", PID)
                .addFormDataPart("ptitle", ptitle)
                .addFormDataPart("gongsi", ptitle)
                .addFormDataPart("sid", sid)
                .addFormDataPart("cid", cid)
                .addFormDataPart("qid", Did)
                .addFormDataPart("hangyeid", hangyeid)
                .addFormDataPart("newhangid", newhangid)
                .addFormDataPart("plinkpeople", plinkpeople)
                .addFormDataPart("plinkphone", plinkphone)
                .addFormDataPart("pcontent", pcontent)
                .addFormDataPart("typeId", typeId)
                .addFormDataPart("chanz", chanz)
                .addFormDataPart("shuis", shuis);
        Request request = new Request.Builder()
                .url("https://api.industry.example/api/User/ZSTRevenueChange")
                .post(body.build())
                .build();
        OkHttpClient okHttpClient = new OkHttpClient();
        // OkHttp runs these callbacks on its own thread, so every toast and the navigation are
        // posted back with runOnUiThread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(TaxListchange.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Only the status is needed; the response is closed here, before switching
                // threads, so its body is never read.
                final boolean ok = response.isSuccessful();
                response.close();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!ok) {
                            Toast.makeText(TaxListchange.this, "上传失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(TaxListchange.this, "上传成功", Toast.LENGTH_SHORT).show();
                        // On success it opens MainActivity; an HTTP error status and an
                        // IOException both show the same failure toast.
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    private void showImage(Intent data) {
        path = ImageSelector.getImagePaths(data);
    }

    private void uploadImage(Intent data) {
        //创建RequestBody对象
        fileName = "";
        // A new builder on each selection drops the image parts from any earlier pick, so only the
        // latest selection is uploaded.
        requestBody = new MultipartBody.Builder();
        requestBody.setType(MultipartBody.FORM);
        if (data != null) {
            path = ImageSelector.getImagePaths(data);
            // Adds one "img" part per path, and fileName ends up holding the last file's name. An
            // empty path list leaves fileName "", which validate rejects.
            for (int i = 0; i < path.size(); i++) {
                file = new File(path.get(i));
                fileName = getFileName(path.get(i));
                requestBody.addFormDataPart("img", fileName,
                        RequestBody.create(MediaType.parse("image/jpg"), file));
            }
        }
        // The grid shows the same list whose files were just added as parts.
        MyAdapter mAdapter = new MyAdapter(path, TaxListchange.this);
        lv_grid.setAdapter(mAdapter);
    }

    //获取图片名称
    public String getFileName(String pathandname) {
        // For "/sdcard/DCIM/a.jpg", the last '/' is at index 12 and the method returns "a.jpg". A
        // path without '/' returns null, which validate treats as no image.
        int start = pathandname.lastIndexOf("/");
        if (start != -1) {
            return pathandname.substring(start + 1);
        }
        return null;
    }

    /**
     * 创建并显示popuWindow
     */
    private void showWindow(View parent) {
        // The popup and its list are created on the first tap and reused afterwards; only the item
        // listener is set again on each call.
        if (popupWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this
                    .getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.group_list, null);
            TextView title = (TextView) view.findViewById(R.id.groupAll);
            title.setText("请选择类型");
            //设置数据源
            List<String> groupList = new ArrayList<>();
            groupList.add("现代服务");
            groupList.add("科技类");
            groupList.add("人才类");
            groupList.add("互联网平台");
            lv_group = (ListView) view.findViewById(R.id.lvGroup);
            //加载数据
            GroupAdapter groupAdapter = new GroupAdapter(this, groupList);
            lv_group.setAdapter(groupAdapter);
            // Takes half the screen width from getWidth, with the height wrapping the list.
            popupWindow = new PopupWindow(view, getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popupWindow.setFocusable(true);// 加上这个popupWindow中的ListView才可以接收点击事件
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set together with outside touch, so tapping outside the popup
        // dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Anchored to the right edge of the window, with no offset.
        popupWindow.showAtLocation(parent, Gravity.RIGHT, 0, 0);
        //ListView的点击事件
        lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions 0 to 3 map to hangyeid "1" to "4", in the same order as groupList
                // above, and the chosen label is copied into xmtype.
                if (position == 0) {
                    hangyeid = "1";
                    xmtype.setText("现代服务");
                } else if (position == 1) {
                    hangyeid = "2";
                    xmtype.setText("科技类");
                } else if (position == 2) {
                    hangyeid = "3";
                    xmtype.setText("人才类");
                } else if (position == 3) {
                    hangyeid = "4";
                    xmtype.setText("互联网平台");
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }

            }
        });
    }

    /**
     * Reads the four EditTexts by id, trims them, and stores the text in the fields that Upload
     * sends. It then checks that the image, region, type, title, contact person, phone and
     * description are all present, in that order, showing a toast for the first empty one and
     * returning false.
     */
    private boolean validate() {
        EditText proname = (EditText) findViewById(R.id.proname);
        EditText username = (EditText) findViewById(R.id.username);
        EditText phonenumber = (EditText) findViewById(R.id.phonenumber);
        EditText xmdemand = (EditText) findViewById(R.id.xmdemand);
        ptitle = proname.getText().toString().trim();
        plinkpeople = username.getText().toString().trim();
        plinkphone = phonenumber.getText().toString().trim();
        pcontent = xmdemand.getText().toString().trim();
        String areas = area.getText().toString().trim();
        String xmtypes = xmtype.getText().toString().trim();

        // The image check comes first and depends on fileName, which is set only when images are
        // picked in this screen.
        if (fileName == null || fileName.equals("")) {
            Toast.makeText(getApplicationContext(), "图片不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (areas.equals("")) {
            Toast.makeText(getApplicationContext(), "区域不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (xmtypes.equals("")) {
            Toast.makeText(getApplicationContext(), "项目类型不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (ptitle.equals("")) {
            Toast.makeText(getApplicationContext(), "项目名不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (plinkpeople.equals("")) {
            Toast.makeText(getApplicationContext(), "联系人不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (plinkphone.equals("")) {
            Toast.makeText(getApplicationContext(), "联系电话不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (pcontent.equals("")) {
            Toast.makeText(getApplicationContext(), "介绍不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * 获取弹出窗口宽度
     * 获取的宽度是屏幕的一半
     */
    public int getWidth() {
        // For a display 1080 pixels wide, outSize.x is 1080 and the method returns 540; integer
        // division drops the half pixel on odd widths.
        Point outSize = new Point();
        // 通过Display对象获取屏幕信息
        getWindowManager().getDefaultDisplay().getSize(outSize);
        // 返回屏幕的一半宽度
        return outSize.x / 2;
    }
}
