/*
 * Lets a user edit an existing project record and send it back as a multipart form. Intent extras
 * prefill the five text fields and give the record and user ids. A background thread loads area
 * data and groups it into province, city and district lists for a three-level picker, which opens
 * only once areaLoaded is set. Picking images builds the image parts and sets fileName, and
 * choosing an area sets the shown label and the three area ids. On submit, validate reads and
 * checks the fields, then Upload merges the image parts with the text parts and posts them.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppService;
import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.bean.JsonBean;
import app.garberen.qd.com.newindustry.moudle.City;
import app.garberen.qd.com.newindustry.moudle.GlideImageLoader;
import app.garberen.qd.com.newindustry.moudle.Province;
import app.garberen.qd.com.newindustry.moudle.area;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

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

public class NewPDLchange extends Activity implements View.OnClickListener{
    private EditText proname, username, phone, dizhi, demand;

    private Gson gson;
    /**
     * Set to 1 by getdata once the three picker lists are built; the area tap opens the picker
     * only then.
     */
    int areaLoaded;
    List<area> areas;
    List<City> cities;
    List<Province> provinces;
    JsonBean jsonBeans;
    /**
     * Raw area JSON text, which parsedData turns into jsonBeans and the three flat lists.
     */
    String result;
    /**
     * Area ids as strings, null until an area is chosen.
     */
    private String proid, cityid, disid;
    private TextView weizhi;
    /**
     * Filled by validate from the trimmed inputs and read by Upload, so Upload relies on validate
     * having run just before it.
     */
    private String city, protitle, linkperople, linkMobile, address, detail;
    private ImageView addpic;
    private File file;
    private GridView lv_grid;

    private ImagePicker imagePicker;
    private static final int MAX_SELECT_COUNT = 9;
    private String PID;
    private String userid;
    /**
     * Reset to empty on each image pick and then set to the last image's file name, so it stays
     * empty when a pick returns no images.
     */
    private String fileName = "";
    /**
     * Created in upload(Intent) when images come back. Upload() copies its parts into a new form
     * with the text fields, so images must be picked first, which validate() ensures through fileName.
     */
    MultipartBody.Builder requestBody;
    /**
     * Picker data built by getdata: proList[p] is a province, cityList[p] holds its cities, and
     * areaList[p][c] holds the districts of city c of that province, all in the order of the
     * loaded lists.
     */
    List<Province> proList = new ArrayList<Province>();
    List<List<City>> cityList = new ArrayList<List<City>>();
    List<List<List<area>>> areaList = new ArrayList<List<List<area>>>();
    /**
     * Last picked images, also sent back to the picker as the IMAGES extra when addpic is tapped.
     */
    ArrayList<ImageItem> images=null;
    private List<String> path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pdlchange);
        ImageView linearLayoutBack = (ImageView) findViewById(R.id.back);
        linearLayoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The picker's shared instance gets a Glide loader here, and GridViewAdapter draws its
        // thumbnails through that same loader.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        // Pans the window rather than resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        gson = new Gson();
        init();
    }

    private void init() {
        // The record id and the user id go into the form as id and userId; the other extras only
        // prefill the fields.
        PID = getIntent().getStringExtra("PId");
        userid = getIntent().getStringExtra("userid");
        String pro=getIntent().getStringExtra("projectName");
        String phone1=getIntent().getStringExtra("phone");
        String p=getIntent().getStringExtra("people");
        String d=getIntent().getStringExtra("address");
        String de=getIntent().getStringExtra("detail");

        proname = (EditText) this.findViewById(R.id.proname);
        username = (EditText) this.findViewById(R.id.username);
        phone = (EditText) this.findViewById(R.id.phonenumber);
        dizhi = (EditText) this.findViewById(R.id.address);
        demand = (EditText) this.findViewById(R.id.xmdemand);
        weizhi = (TextView) this.findViewById(R.id.area);
        //设置原先的数值
        proname.setText(pro);
        dizhi.setText(d);
        username.setText(p);
        phone.setText(phone1);
        demand.setText(de);
        //事件监听
        findViewById(R.id.button).setOnClickListener(this);
        findViewById(R.id.quyu).setOnClickListener(this);
        //图片选择
        addpic = (ImageView) this.findViewById(R.id.addpic);
        addpic.setOnClickListener(this);
        lv_grid = (GridView) this.findViewById(R.id.lv_grid);
        //网络请求
        new Thread(getdata).start();

    }


    /**
     * Fills jsonBeans and the flat district, city and province lists that getdata then groups.
     */
    private void parsedData() {
        //Gson解析
        jsonBeans = gson.fromJson(result, JsonBean.class);
        areas = jsonBeans.getData().getDistrict();
        cities = jsonBeans.getData().getCity();
        provinces = jsonBeans.getData().getProvince();
    }

    /**
     * Created along with the activity, so it is bound to the main thread's looper; getAllarea
     * receives it.
     */
    Handler handler = new Handler();
    /**
     * Runs on the thread that init starts; its results reach the UI only through areaLoaded and
     * the three picker lists, which it fills in place.
     */
    private Runnable getdata = new Runnable() {
        @Override
        public void run() {
            // 获取所有地址
            AppService appservice = new AppServiceImp();
            // A null result leaves the lists empty and areaLoaded at 0, so the area picker never
            // opens.
            result = appservice.getAllarea(getApplicationContext(), handler);
            if (result != null) {
                // 解析地址信息
                parsedData();
                // For each province it scans every city for a matching province id, and for each
                // match it scans every district for a matching city id, so the cost grows with
                // provinces times cities plus matched cities times districts.
                for (int i = 0; i < provinces.size(); i++) {
                    // 遍历省份
                    int provinceId = provinces.get(i).getID();
                    proList.add(provinces.get(i));

                    //子集
                    List cityListTemp = new ArrayList<City>();
                    List<List<area>> areaListTemp = new ArrayList<List<area>>();
                    for (int j = 0; j < cities.size(); j++) {
                        //遍历市
                        int proId = cities.get(j).getProvinceID();
                        int cityid = cities.get(j).getID();
                        if (proId == provinceId) {
                            cityListTemp.add(cities.get(j));

                            List areaListTemp2 = new ArrayList<area>();
                            for (int k = 0; k < areas.size(); k++) {
                                //遍历区
                                if (cityid == areas.get(k).getCityID()) {

                                    areaListTemp2.add(areas.get(k));
                                }
                            }
                            // A city with no districts gets one placeholder with id 0 and an empty
                            // name, so the third picker column is never empty; for example, a city
                            // with no districts gets areaList[p][c] holding just that placeholder,
                            // which the select handler rejects.
                            if (areaListTemp2.size() == 0) {

                                area temp = new area();
                                temp.setDistrictName("");
                                temp.setID(0);
                                areaListTemp2.add(temp);
                            }
                            areaListTemp.add(areaListTemp2);
                        }
                    }
                    // A province with no cities still adds an empty city list and an empty
                    // district list, which keeps all three lists aligned by province index.
                    cityList.add(cityListTemp);
                    areaList.add(areaListTemp);

                }
                areaLoaded = 1;
            }
        }
    };

    /**
     * The checks run in the order shown and stop at the first empty value with its own toast, so
     * one tap reports one problem; values are trimmed, so a field of only spaces counts as empty.
     */
    private boolean validate() {
        protitle = proname.getText().toString().trim();
        linkperople = username.getText().toString().trim();
        linkMobile = phone.getText().toString().trim();
        address = dizhi.getText().toString().trim();
        detail = demand.getText().toString().trim();
        city = weizhi.getText().toString().trim();

        if (protitle.equals("")) {
            Toast.makeText(getApplicationContext(), "项目名不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if (linkperople.equals("")) {
            Toast.makeText(getApplicationContext(), "联系人不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if (linkMobile.equals("")) {
            Toast.makeText(getApplicationContext(), "联系电话不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if (address.equals("")) {
            Toast.makeText(getApplicationContext(), "地址不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if (detail.equals("")) {
            Toast.makeText(getApplicationContext(), "描述不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if (city.equals("")) {
            Toast.makeText(getApplicationContext(), "区域不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if (fileName.equals("")) {
            Toast.makeText(getApplicationContext(), "图片不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * 上传到webapi项目信息修改
     */
    private void Upload() {
        // Copies the image parts into a new form and adds the text parts. typeid is always "1".
        // proid, cityid and disid come from the picker or from a result with code 9.
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // build() makes a new body each time and leaves the kept builder usable, so a repeated
        // submit sends the same images again.
        for (MultipartBody.Part part : requestBody.build().parts()) {
            form.addPart(part);
        }
        // The text parts come after all the image parts, in the order listed.
        form.addFormDataPart("userId", userid)
                .addFormDataPart("id", PID)
                .addFormDataPart("other1", protitle)
                .addFormDataPart("people", linkperople)
                .addFormDataPart("phone", linkMobile)
                .addFormDataPart("typeid", "1")
                .addFormDataPart("shengId", proid)
                .addFormDataPart("sheId", cityid)
                .addFormDataPart("quId", disid)
                .addFormDataPart("address", address)
                .addFormDataPart("detail", detail);

        Request request = new Request.Builder().url("http://webapi.example/api/ZSFW/XmsbChange").post(form.build()).build();
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Call call = mOkHttpClient.newCall(request);
        // The call runs asynchronously, so both callbacks run on an OkHttp thread and switch to
        // the UI thread for toasts and navigation.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(NewPDLchange.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                // The status is read and the response closed on the network thread, so only the
                // boolean crosses to the UI thread and the body is never read.
                final boolean ok = response.isSuccessful();
                response.close();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!ok) {
                            Toast.makeText(NewPDLchange.this, "上传失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(NewPDLchange.this, "上传成功", Toast.LENGTH_SHORT).show();
                        // On success MainActivity is started; this screen is not finished here.
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(intent);
                    }
                });
            }

        });
    }

    /**
     * 通过路径获取文件名
     */
    public String getFileName(String pathandname) {

        // Returns the part after the last slash, so "/sdcard/a/b.jpg" gives "b.jpg"; a path with
        // no slash gives null.
        int start = pathandname.lastIndexOf("/");

        if (start != -1) {
            return pathandname.substring(start + 1);
        } else {
            return null;
        }

    }


    private void upload(Intent data) {
        // A fresh builder and an empty name on each pick mean that a new selection replaces the
        // earlier images rather than adding to them.
        fileName = "";
        requestBody = new MultipartBody.Builder();
        requestBody.setType(MultipartBody.FORM);
        // Reads images, which onActivityResult has just set, not the intent itself; each image
        // becomes a part named img typed image/jpg, and fileName ends as the last image's name.
        if (data != null) {
            for (int i = 0; i < images.size(); i++) {
                file = new File(images.get(i).path);
                fileName = getFileName(images.get(i).path);
                requestBody.addFormDataPart("img", fileName,
                        RequestBody.create(
                                MediaType.parse("image/jpg"), file));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 9 carries a display label under result and the province, city and district ids
        // under ProID, Cid and Did; data must be non-null here.
        if (resultCode == 9) {
            Bundle bundle = data.getExtras();
            String result = bundle.getString("result");
            proid = data.getExtras().getString("ProID");
            cityid = data.getExtras().getString("Cid");
            disid = data.getExtras().getString("Did");
            weizhi.setText(result);

        }
        // 图片选择器返回的结果码
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Only request 100, the one addpic launches, is accepted; any other case shows the
            // no-data toast.
            if (data != null && requestCode == 100) {
                // The grid is redrawn from the new list first, and then the form parts are rebuilt
                // from it.
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                GridViewAdapter adapter = new GridViewAdapter(images);
                lv_grid.setAdapter(adapter);
                upload(data);
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows the picked images in lv_grid; items must be non-null, since getCount reads its size.
     */
    private class GridViewAdapter extends BaseAdapter {
        private List<ImageItem> items;

        public GridViewAdapter(List<ImageItem> items) {
            this.items = items;
        }

        public void setData(List<ImageItem> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public ImageItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ImageView imageView;
            // Each cell is as tall as a third of the grid's current width and spans the column; a
            // 900-pixel grid gives 300, and the loader is asked for a 300 by 300 image.
            int len = lv_grid.getWidth() / 3;
            //若ImageView重复创建的话, 其中的图片会乱序(图片内容重复)
            if (convertView == null) {
                imageView = new ImageView(NewPDLchange.this );
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, len));
                imageView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                imageView = (ImageView) convertView;
            }

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imagePicker.getImageLoader().displayImage(NewPDLchange.this, getItem(i).path, imageView, len, len);

            return imageView;
        }
    }

    private void showPickerView() {
        // 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "";
                // Rejects a province with no cities, and also a placeholder district with id 0; it
                // shows a toast and leaves the label and ids unchanged.
                if (areaList.get(options1).isEmpty()
                        || areaList.get(options1).get(options2).get(options3).getID() == 0) {
                    Toast.makeText(getApplicationContext(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
                } else {
                    // The names are joined with no separator, so province, city and district read
                    // as one run of text.
                    if (proList.size() > 0)
                        tx = proList.get(options1).getPickerViewText();
                    if (cityList.size() > 0
                            && cityList.get(options1).size() > 0) {
                        tx += cityList.get(options1).get(options2).getCityName();

                    }
                    if (areaList.size() > 0
                            && areaList.get(options1).size() > 0
                            && areaList.get(options1).get(options2).size() > 0) {
                        tx += areaList.get(options1).get(options2).get(options3).getDistrictName();

                    }
                    weizhi.setText(tx);

                    // The ids are taken by the same indexes as the names, so they match the label
                    // shown.
                    proid = String.valueOf(proList.get(options1).getID());
                    cityid = String.valueOf(cityList.get(options1).get(options2).getID());
                    disid = String.valueOf(areaList.get(options1).get(options2).get(options3).getID());

                }

            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .build();

        // Cities and districts are tied to the province index by position, which is why getdata
        // keeps all three lists aligned.
        pvOptions.setPicker(proList, cityList, areaList);//三级选择器
        pvOptions.show();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button:
                // Upload runs only when every field passes and a network is reported; otherwise
                // the server-error toast shows.
                if (validate()) {
                    if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
                        Upload();
                    }else
                    Toast.makeText(getApplicationContext(), "服务器异常...", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.quyu:
                // 收起键盘
                View vv = view;
                // Hides the keyboard through the tapped view's window token; a null input manager
                // is skipped.
                InputMethodManager methodmanage = (InputMethodManager) vv.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (methodmanage != null) {
                    methodmanage.hideSoftInputFromWindow(
                            vv.getWindowToken(), 0);

                }

                // Before the area data has loaded, or if loading failed, the tap only hides the
                // keyboard.
                if (areaLoaded == 1) {
                    showPickerView();
                }
                break;
            case R.id.addpic:
                // Request code 100 here is the one onActivityResult checks before it accepts
                // images.
                Intent i = new Intent(this, ImageGridActivity.class);
                i.putExtra("IMAGES", images);
                startActivityForResult(i, 100);
                break;
            default:
                break;
        }
    }
}
