/*
 * Builds a province, city and district hierarchy from one JSON response and returns it as three
 * index-aligned lists. getArea fetches the response over OkHttp and waits on a latch. parsedData
 * then groups cities under provinces by province ID and districts under cities by city ID, adding
 * 全省 and 全市 lead entries, and addCountry puts a 全国 entry in front. SparsedData does the same
 * grouping on a string the caller already holds, without lead entries. Both public methods share
 * the static lists, are synchronized on the class and return copy().
 */
package app.garberen.qd.com.newindustry.moudle;

import android.util.Log;

import app.garberen.qd.com.newindustry.bean.JsonBean;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 获取地区
 */
public class GetArea {

    /**
     * Filled by getArea and SparsedData (one call at a time). Each call hands back copies, so a
     * later call never changes the lists an earlier caller holds.
     */
    private static List<Object> AreaList = new ArrayList<>();
    private static List<Province> proList = new ArrayList<Province>();
    private static List<List<City>> cityList = new ArrayList<List<City>>();
    private static List<List<List<area>>> areaList = new ArrayList<List<List<area>>>();
    private static Gson gson = new Gson();

    /**
     * Runs the request and blocks the calling thread for up to 5 seconds while the callback fills
     * AreaList. The result is AreaList = [proList, cityList, areaList]. Entry i of cityList and
     * entry i of areaList belong to proList.get(i), and entry j inside areaList.get(i) belongs to
     * cityList.get(i).get(j). On failure or timeout the returned list is empty. A response that
     * arrives after the timeout is ignored.
     */
    public static synchronized List<Object> getArea() {

        // Emptying all four lists first keeps a previous call's data, including its lead entries,
        // out of this result.
        AreaList.clear();
        proList.clear();
        cityList.clear();;
        areaList.clear();
        String Url = "http://webapi.industry-demo.example/api/House/GetAreaList";
        Call call2 = new BaseGetData().getA(Url);
        // Count 1: the first countDown releases await, whether it comes from a callback or from
        // the finally below, and it also marks the result as closed to late responses.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        call2.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Releasing on failure lets getArea return an empty result at once instead of
                // waiting the full 5 seconds.
                countDownLatch.countDown();
                Log.i("Check", "执行IOException" + e);

            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body().string();
                    // The check and the parse share the latch's monitor with getArea's finally. A
                    // response that takes the lock first finishes parsing before copy() runs. One
                    // that comes after the wait ends sees count 0 and skips.
                    synchronized (countDownLatch) {
                        if (countDownLatch.getCount() > 0) {
                            parsedData(body);
                            // Inserting 全国 at index 0 shifts every province from the response up
                            // by one, so the first real province is at index 1.
                            addCountry();
                        }
                    }
                    countDownLatch.countDown();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Also releases the waiter when reading or parsing throws; countDown on a
                    // latch already at zero does nothing.
                    countDownLatch.countDown();
                }
            }
        });
        try {
            countDownLatch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            synchronized (countDownLatch) {
                // Once this block runs, no callback can begin filling the lists this call is about
                // to copy, even if the wait timed out.
                countDownLatch.countDown();
            }
        }
        return copy();
    }

    /**
     * Copies each of the three top-level lists into a new ArrayList. The per-province inner lists
     * are built fresh by every parse, so this copy is enough to keep them from the next call's
     * clear(). An empty AreaList, as after failure or timeout, gives an empty result.
     */
    private static List<Object> copy() {
        List<Object> lists = new ArrayList<>();
        for (Object list : AreaList) {
            lists.add(new ArrayList<>((List<?>) list));
        }
        return lists;
    }

    /**
     * Index 0 gets the same shape as every other entry: one city and one district list holding one
     * district, all with ID 999 and empty names.
     */
    private static void addCountry() {
        List<Province> alpro = new ArrayList<>();
        List<City> alcity = new ArrayList<>();
        List<area> alarea = new ArrayList<>();
        List<List<area>> allarea = new ArrayList<>();
        Province pro = new Province();
        pro.setID(999);
        pro.setProvinceName("全国");
        City city = new City();
        city.setID(999);
        city.setCityName("");
        area district = new area();
        district.setID(999);
        district.setDistrictName("");
        alarea.add(district);
        alpro.add(pro);
        alcity.add(city);
        allarea.add(alarea);
        proList.add(0, alpro.get(0));
        cityList.add(0, alcity);
        areaList.add(0, allarea);
    }

    /**
     * Matching uses nested loops, so P provinces and C cities cost P×C comparisons, plus a pass
     * over all districts per matched city. Cities whose province ID matches no province are
     * dropped, and so are districts whose city ID matches no city.
     */
    private static void parsedData(String data) {
        JsonBean mJsonBean = gson.fromJson(data, JsonBean.class);
        List<area> areas = mJsonBean.getData().getDistrict();
        List<City> cities = mJsonBean.getData().getCity();
        List<Province> province = mJsonBean.getData().getProvince();
        for (int i = 0; i < province.size(); i++) {
            int provinceID = province.get(i).getID();
            proList.add(province.get(i));
            //地级市列表
            List<City> alcity = new ArrayList<>();
            //地级市列表中区县列表
            List<List<area>> allarea = new ArrayList<>();
            for (int j = 0; j < cities.size(); j++) {
                int cprovinceID = cities.get(j).getProvinceID();
                int cityID = cities.get(j).getID();
                if (provinceID == cprovinceID) {
                    //符合的城市加入到容器中
                    alcity.add(cities.get(j));
                    //同一城市的区县列表
                    List<area> alarea = new ArrayList<>();
                    for (int k = 0; k < areas.size(); k++) {
                        if (cityID == areas.get(k).getCityID()) {
                            alarea.add(areas.get(k));
                        }
                    }
                    // Example: city 5 with districts A and B gives [全市, A, B]. City 6 with none
                    // gives one placeholder with ID 0 and an empty name, so no district list is
                    // ever empty.
                    if (alarea.size() == 0) {
                        area district = new area();
                        district.setDistrictName("");
                        district.setID(0);
                        alarea.add(district);
                    } else {
                        addArea(alarea);
                    }
                    allarea.add(alarea);
                }
            }
            // Prepends 全省 to this province's cities and one single-entry district list to allarea,
            // so city j still pairs with district list j.
            addCity(alcity, allarea);

            //此时， 一个省份所对应的城市及区县list都ok了
            cityList.add(alcity);
            areaList.add(allarea);
        }
        //一次把容器加到list里
        AreaList.add(proList);
        AreaList.add(cityList);
        AreaList.add(areaList);
    }

    private static void addArea(List<area> alarea) {
        area district = new area();
        district.setID(999);
        district.setDistrictName("全市");
        alarea.add(0, district);
    }

    private static void addCity(List<City> alcity, List<List<area>> allarea) {
        City city = new City();
        city.setID(999);
        city.setCityName("全省");
        alcity.add(0, city);
        List<area> alarea = new ArrayList<>();
        area district = new area();
        district.setID(999);
        district.setDistrictName("");
        alarea.add(district);
        allarea.add(0, alarea);
    }

    /**
     * Same grouping as parsedData but without the 全国/全省/全市 entries. Like getArea it clears the
     * shared lists first, so neither an earlier call's set nor getArea's 全国 entries stay in them.
     */
    public static synchronized List<Object> SparsedData(String data) {
        // Parsing before the clear means that Gson, on malformed JSON, throws before the shared
        // lists are touched.
        JsonBean mJsonBean = gson.fromJson(data, JsonBean.class);
        AreaList.clear();
        proList.clear();
        cityList.clear();
        areaList.clear();
        List<area> areas = mJsonBean.getData().getDistrict();
        List<City> cities = mJsonBean.getData().getCity();
        List<Province> province = mJsonBean.getData().getProvince();
        for (int i = 0; i < province.size(); i++) {
            int provinceID = province.get(i).getID();
            proList.add(province.get(i));
            //地级市列表
            List<City> alcity = new ArrayList<>();
            //地级市列表中区县列表
            List<List<area>> allarea = new ArrayList<>();
            for (int j = 0; j < cities.size(); j++) {
                int cprovinceID = cities.get(j).getProvinceID();
                int cityID = cities.get(j).getID();
                if (provinceID == cprovinceID) {
                    //符合的城市加入到容器中
                    alcity.add(cities.get(j));
                    //同一城市的区县列表
                    List<area> alarea = new ArrayList<>();
                    for (int k = 0; k < areas.size(); k++) {
                        if (cityID == areas.get(k).getCityID()) {
                            alarea.add(areas.get(k));
                        }
                    }
                    // Only the empty-city placeholder is kept here, so city and district indexes
                    // follow the response's own order with no lead entries.
                    if (alarea.size() == 0) {
                        area district = new area();
                        district.setDistrictName("");
                        district.setID(0);
                        alarea.add(district);
                    }
                    allarea.add(alarea);
                }
            }
            cityList.add(alcity);
            areaList.add(allarea);
        }
        //一次把容器加到list里
        AreaList.add(proList);
        AreaList.add(cityList);
        AreaList.add(areaList);
        return copy();
    }
}
