/*
 * Turns JSON response strings into HashMaps, or lists of HashMaps, of string fields, with one
 * static method per response shape. Most methods take the same path.
 * JsonUtil.tryParseJsonToObjectWithStatus fills a TryResultObject and returns a status, and only
 * when that status is 200 does the method read result.json, usually its "data" member, copying
 * required fields with getString. A JSONException is caught, printed and reported by posting a
 * Toast through the given Handler, and any other status posts a different Toast. The methods keep
 * no shared state: each call builds fresh maps, and the Context and Handler serve only those
 * messages.
 */
package app.garberen.qd.com.newindustry.util;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields and only static methods, so concurrent calls share nothing here beyond the
 * arguments they pass. Every result is a plain String-to-String map, so callers must know each
 * method's key names, which are not always the JSON names.
 */
public class JsonTools {
    /**
     * Reads data.userId from a status-200 response and returns it under the key "id" in a
     * one-entry map. There are three outcomes: a filled map on success; an empty but non-null map
     * when data or userId is missing, because map1 is created before the reads; and null when the
     * status is not 200. Both failure paths also post a Toast, and the non-200 one uses the
     * wrong-username-or-password login message whatever status actually came back.
     */
    public static HashMap<String, String> accountLoginJsonPare1(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        // The status comes from JsonUtil, and result.json is touched only inside the 200 branch,
        // so nothing here depends on what the result object holds for other statuses.
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        HashMap<String, String> map1 = null;
        if(code==200){
            try{
                // Creating the map before the reads is what turns a JSONException into an empty
                // map rather than null; a caller that only tests for null will take that case as a
                // success with no id.
                map1 = new HashMap<>();
                JSONObject data = result.json.getJSONObject("data");
                String userId = data.getString("userId");
                map1.put("id", userId);
                // Early return on success, so the final return below is reached only after a
                // caught exception or a non-200 status.
                return map1;
            }catch(JSONException e){
                e.printStackTrace();
                // Toast.makeText needs a thread with a Looper; posting to han lets the parsing run
                // on a worker thread while the message shows on the thread that owns han's Looper.
                // context is final so the anonymous Runnable can capture it.
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"登录失败,用户名或密码错误",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return map1;
    }
    /**
     * Expects data.user to be an array and builds one map per element, holding that element's id
     * and the top-level code. For example, data.user of [{"id":"7"},{"id":"9"}] gives two maps,
     * with id 7 and id 9, each also carrying the same code value. The list exists as soon as
     * parsing starts, so a JSONException returns an empty or partial list; null comes back only
     * for a non-200 status.
     */
    public static List<HashMap<String, String>> accountLoginJsonPare2(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                // The list is allocated before any field is read, which is why a failure never
                // yields null from this branch.
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONObject("data").getJSONArray("user");
                // An element missing id throws before its map is added, so the list returned holds
                // only the elements before it. For example, a failure on element 2 returns
                // elements 0 and 1.
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("id");
                    // The top-level code is read again on every pass and every map gets the same
                    // value; a missing code throws on the first element and leaves an empty list.
                    String code1 = result.json.getString("code");
                    map.put("code",code1);
                    map.put("id",id);
                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }else{
            // A non-200 status here shows the plain "failed" text instead of the login wording the
            // sibling login parsers use.
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"failed",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }
    /**
     * Gives the same two keys as one element of accountLoginJsonPare2, code and id, but reads
     * data.user as a single object instead of an array. An empty map, not null, comes back when
     * user, id or code is missing, and null comes back with the login-failure Toast when the
     * status is not 200. There is no early return: success and failure both leave through the
     * final return.
     */
    public static HashMap<String, String> accountLoginJsonPare3(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        HashMap<String,String > map2=null;
        if(code==200){
            try{
                map2=new HashMap<>();
                JSONObject object=result.json.getJSONObject("data");
                // getJSONObject throws if user is an array, so a response shaped for
                // accountLoginJsonPare2 lands in the catch and yields an empty map.
                JSONObject obj=object.getJSONObject("user");
                String id=obj.getString("id");
                // Both id and code are read before either is stored, so the map is either complete
                // or empty, never half filled.
                String code2 = result.json.getString("code");
                map2.put("code",code2);
                map2.put("id",id);


            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"登录失败,用户名或密码错误",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return map2;
    }



    /**
     * Turns each element of the data array into a map with id, img, detail and advertisementName,
     * all of them required. Unlike most parsers here, it allocates the list before the status
     * check, so it never returns null. A non-200 status gives an empty list plus a Toast, and a
     * bad element gives the elements before it.
     */
    public static List<HashMap<String, String>> getBannerList(String jsonString, final Context context, Handler han){
        // Because this is allocated up front, callers can iterate without a null check, but an
        // empty list does not by itself tell them whether the request failed.
        List<HashMap<String, String>> data=new ArrayList<HashMap<String, String>>();

        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);

        if(code==200){
            try{
                // Here data must be an array, while getBannerDetail reads the same member as an
                // object; handing one method's response to the other throws and is reported as a
                // parse failure.
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("id");
                    String img = real.getString("img");
                    String detail = real.getString("detail");
                    String advertisementName = real.getString("advertisementName");
                    map.put("advertisementName",advertisementName);
                    map.put("detail",detail);
                    map.put("id",id);
                    map.put("img",img);
                    // An element is added only after all four reads succeed, so each map in the
                    // list always has all four keys.
                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }
    /**
     * Reads the same four fields as a banner list element, but from the single data object, and
     * returns them in one map. All four are read before any is stored, so a missing field leaves
     * an empty map. A non-200 status returns null and posts the banner-detail retry message
     * instead of the generic fetch failure.
     */
    public static HashMap<String, String> getBannerDetail(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);

        HashMap<String, String> map1 = null;
        if(code==200){
            try{
                // Allocated inside the 200 branch, so the null and empty-map results tell a status
                // failure apart from a parse failure.
                map1=new HashMap<String, String>();
                JSONObject real= result.json.getJSONObject("data");

                String id = real.getString("id");
                String img = real.getString("img");
                String detail = real.getString("detail");
                String advertisementName = real.getString("advertisementName");
                map1.put("advertisementName",advertisementName);
                map1.put("detail",detail);
                map1.put("id",id);
                map1.put("img",img);



            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"未获取banner详情，请稍后重试",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return map1;
    }
    /**
     * Builds one map per data element with fourteen required fields. Keys equal the JSON names
     * except jieduanid, which is stored as Jieduanid with a capital J. getPjtkList and ShowAllpjt
     * produce that same key, so code reading any of the three lists can use one name. Time keeps
     * its capital T in both the JSON and the map.
     */
    public static List<HashMap<String, String>> getHotPjtkList(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String pid = real.getString("pid");
                    String ptitle = real.getString("ptitle");
                    String gongsi = real.getString("gongsi");
                    // The local name t holds the JSON Time field, which goes back under "Time".
                    String t = real.getString("Time");
                    // Read as lowercase jieduanid here and written below as Jieduanid.
                    String jd = real.getString("jieduanid");
                    String pimage = real.getString("pimage");
                    String renc = real.getString("renc");
                    String typeid = real.getString("typeid");
                    String pcontent = real.getString("pcontent");
                    String plinkphone = real.getString("plinkphone");
                    String wendang = real.getString("wendang");
                    String pmiaoshu = real.getString("pmiaoshu");
                    String paddtime = real.getString("paddtime");
                    String like = real.getString("like");
                    map.put("like",like);
                    map.put("paddtime",paddtime);
                    map.put("pmiaoshu",pmiaoshu);
                    map.put("wendang",wendang);
                    map.put("plinkphone",plinkphone);
                    map.put("pcontent",pcontent);
                    map.put("pid",pid);
                    map.put("ptitle",ptitle);
                    map.put("gongsi",gongsi);
                    map.put("Time",t);
                    // Readers must ask for "Jieduanid"; the lowercase key is never present in
                    // these maps.
                    map.put("Jieduanid",jd);
                    map.put("pimage",pimage);
                    map.put("renc",renc);
                    map.put("typeid",typeid);
                    // Every required read for the element has already succeeded by this point, so
                    // no partly filled map ever enters the list.
                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }
    /**
     * Gives the same shape as getHotPjtkList minus Time and wendang: twelve required fields per
     * element, again with jieduanid stored as Jieduanid. An element that lacks Time or wendang
     * still parses here though it would fail getHotPjtkList. An element missing like, paddtime or
     * any other listed field throws, and only the earlier elements come back.
     */
    public static List<HashMap<String, String>> getPjtkList(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String pid = real.getString("pid");
                    String ptitle = real.getString("ptitle");
                    String gongsi = real.getString("gongsi");
                    String plinkphone = real.getString("plinkphone");
                    String jieduanid = real.getString("jieduanid");
                    String pimage = real.getString("pimage");
                    String paddtime = real.getString("paddtime");
                    String like = real.getString("like");
                    String pmiaoshu = real.getString("pmiaoshu");
                    String renc = real.getString("renc");
                    String pcontent = real.getString("pcontent");
                    String typeid = real.getString("typeid");
                    map.put("typeid",typeid);
                    // Same rename as the other project lists, so a screen built on Jieduanid works
                    // with this list too.
                    map.put("Jieduanid",jieduanid);
                    map.put("renc",renc);
                    map.put("pcontent",pcontent);
                    map.put("pmiaoshu",pmiaoshu);
                    map.put("like",like);
                    map.put("paddtime",paddtime);
                    map.put("plinkphone",plinkphone);
                    map.put("pid",pid);
                    map.put("ptitle",ptitle);
                    map.put("gongsi",gongsi);
                    map.put("pimage",pimage);
                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }
    /**
     * Builds one map per data element with id, houseName, creatTime, imgUrl, describe and like,
     * all required and stored under their JSON names, including the spelling creatTime. The list
     * is null for a non-200 status, and holds the elements before the first failing one after a
     * JSONException.
     */
    public static List<HashMap<String, String>> gethothouseList(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("id");
                    String houseName = real.getString("houseName");
                    String creatTime = real.getString("creatTime");
                    String imgUrl = real.getString("imgUrl");
                    // describe is a required field here; LocationM, which reads house elements
                    // too, does not ask for it.
                    String describe = real.getString("describe");
                    String like = real.getString("like");
                    map.put("like",like);
                    map.put("id",id);
                    map.put("houseName",houseName);
                    map.put("creatTime",creatTime);
                    map.put("imgUrl",imgUrl);
                    map.put("describe",describe);
                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }
    /**
     * Builds one map per data element with seven required fields: id, title, fabutime, imgurl,
     * content, like and laiyuan. Each is stored under its JSON name. A non-200 status returns null
     * with the fetch-failure Toast.
     */
    public static List<HashMap<String, String>> getZskListList(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("id");
                    String title = real.getString("title");
                    String fabutime = real.getString("fabutime");
                    String imgurl = real.getString("imgurl");
                    String content = real.getString("content");
                    String like = real.getString("like");
                    // laiyuan is read last, so an element without it fails only after all its
                    // other reads, with the same result: that element and any after it are left
                    // out.
                    String laiyuan = real.getString("laiyuan");
                    map.put("laiyuan",laiyuan);
                    map.put("like",like);
                    map.put("id",id);
                    map.put("title",title);
                    map.put("fabutime",fabutime);
                    map.put("imgurl",imgurl);
                    map.put("content",content);
                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }
    /**
     * data holds a ChuangTeam array plus two contact fields, plinkpeople and plinkphone. The
     * method returns one map per team member with name, zhiwei and jieshao, and copies both
     * contact fields into every map. With an empty ChuangTeam the list is empty and the contact
     * fields are not returned at all, since they exist only inside member maps.
     */
    public static  List<HashMap<String, String>> getHotDetailData(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> map3=null;
        if(code==200){
            try{
                map3=new ArrayList<HashMap<String, String>>();
                // ChuangTeam is read first; if it is missing, the exception comes before any map
                // is built and an empty list is returned.
                JSONArray obj=result.json.getJSONObject("data").getJSONArray("ChuangTeam");
                JSONObject phone =result.json.getJSONObject("data");
                // This value is stored under "plinkpeople". The local names plinkphone and people
                // are crossed relative to what they hold, so go by the keys, which match the JSON
                // names.
                String plinkphone=phone.getString("plinkpeople");
                for (int i = 0; i <obj.length() ; i++) {
                    HashMap<String, String> map1 = new HashMap<>();
                    JSONObject real = obj.getJSONObject(i);
                    String name = real.getString("name");
                    String zhiwei = real.getString("zhiwei");
                    String jieshao = real.getString("jieshao");
                    // Read again from data on every pass though it never changes; a missing
                    // plinkphone fails on the first member and leaves an empty list.
                    String people = phone.getString("plinkphone");
                    map1.put("plinkphone",people);
                    map1.put("plinkpeople",plinkphone);
                    map1.put("zhiwei",zhiwei);
                    map1.put("jieshao",jieshao);
                    map1.put("name",name);
                    map3.add(map1);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return map3;
    }
    /**
     * Flattens data.Dis and each district's TownLise array into one list. For each district it
     * first appends a map per town (DistrictID, TownName, ID), then the district's own map
     * (CityID, DistrictName, ID). For example, district A with towns a1 and a2 followed by
     * district B with town b1 gives [a1, a2, A, b1, B]. Both kinds carry ID, so readers tell them
     * apart by whether DistrictID or DistrictName is present.
     */
    public static  List<HashMap<String, String>> getquyuList(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> map3=null;
        if(code==200){
            try{
                map3=new ArrayList<HashMap<String, String>>();
                // Dis sits inside data as an array of district objects, each with its own nested
                // town array.
                JSONArray obj4=result.json.getJSONObject("data").getJSONArray("Dis");

                for (int i = 0; i <obj4.length() ; i++) {
                    // map2 is created here but filled only after the town loop, which is what
                    // places each district after its towns in the list.
                    HashMap<String, String> map2 = new HashMap<>();
                    JSONObject real4 = obj4.getJSONObject(i);
                    // TownLise is the exact key read; a district without it throws before any of
                    // its towns are added.
                    JSONArray obj5=real4.getJSONArray("TownLise");
                    for (int j2 = 0; j2 <obj5.length() ; j2++) {
                        HashMap<String, String> map5 = new HashMap<>();
                        JSONObject real5 = obj5.getJSONObject(j2);
                        String districtid = real5.getString("DistrictID");
                        String id = real5.getString("ID");
                        String townName = real5.getString("TownName");
                        map5.put("DistrictID",districtid);
                        map5.put("TownName",townName);
                        map5.put("ID",id);
                        // Town maps go straight into the shared list, so if the district's own
                        // fields then fail, its towns stay in the result without a district map
                        // after them.
                        map3.add(map5);

                    }
                    String districtName = real4.getString("DistrictName");
                    String id1 = real4.getString("ID");
                    String cityid = real4.getString("CityID");
                    map2.put("CityID",cityid);
                    map2.put("DistrictName",districtName);
                    map2.put("ID",id1);
                    map3.add(map2);//最外面

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return map3;
    }
    /**
     * Reads data.Province and returns one map per province with ID and ProvinceName. Elements
     * before a failing one are kept; a non-200 status gives null with the fetch-failure Toast.
     */
    public static  List<HashMap<String, String>> getAllquyuListP(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> map3=null;
        if(code==200){
            try{
                map3=new ArrayList<HashMap<String, String>>();
                // Province must be an array inside data; a missing key or a non-array value throws
                // here before any map exists, leaving an empty list.
                JSONArray obj4=result.json.getJSONObject("data").getJSONArray("Province");

                for (int i = 0; i <obj4.length() ; i++) {
                    HashMap<String, String> map2 = new HashMap<>();

                    JSONObject real4 = obj4.getJSONObject(i);
                    String id = real4.getString("ID");
                    String pname = real4.getString("ProvinceName");
                    map2.put("ID",id);
                    map2.put("ProvinceName",pname);

                    map3.add(map2);
                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return map3;
    }

    /**
     * Reads data.District and returns one map per element with CityID, DistrictName and ID. Its
     * body matches getAllquyuListD exactly, so both give the same result for the same input.
     */
    public static  List<HashMap<String, String>> getAllquyuListQ(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> map3=null;
        if(code==200){
            try{
                map3=new ArrayList<HashMap<String, String>>();
                JSONArray obj4=result.json.getJSONObject("data").getJSONArray("District");

                for (int i = 0; i <obj4.length() ; i++) {
                    HashMap<String, String> map2 = new HashMap<>();

                    JSONObject real4 = obj4.getJSONObject(i);
                    String cityID = real4.getString("CityID");
                    String districtName = real4.getString("DistrictName");
                    String id = real4.getString("ID");
                    map2.put("CityID",cityID);
                    map2.put("DistrictName",districtName);
                    map2.put("ID",id);

                    map3.add(map2);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return map3;
    }
    /**
     * Reads data.City and returns one map per element with ProvinceID, CityName and ID, all under
     * their JSON names. The result is an empty list when City is missing and null for a non-200
     * status.
     */
    public static  List<HashMap<String, String>> getAllquyuListC(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> map3=null;
        if(code==200){
            try{
                map3=new ArrayList<HashMap<String, String>>();
                JSONArray obj4=result.json.getJSONObject("data").getJSONArray("City");

                for (int i = 0; i <obj4.length() ; i++) {
                    HashMap<String, String> map2 = new HashMap<>();

                    JSONObject real4 = obj4.getJSONObject(i);
                    String pid = real4.getString("ProvinceID");
                    String cityName = real4.getString("CityName");
                    String id = real4.getString("ID");
                    map2.put("ProvinceID",pid);
                    map2.put("CityName",cityName);
                    map2.put("ID",id);

                    map3.add(map2);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return map3;
    }
    /**
     * Reads data.District with the same fields and keys as getAllquyuListQ, giving identical
     * output for identical input.
     */
    public static  List<HashMap<String, String>> getAllquyuListD(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> map3=null;
        if(code==200){
            try{
                map3=new ArrayList<HashMap<String, String>>();
                JSONArray obj4=result.json.getJSONObject("data").getJSONArray("District");

                for (int i = 0; i <obj4.length() ; i++) {
                    HashMap<String, String> map2 = new HashMap<>();

                    JSONObject real4 = obj4.getJSONObject(i);
                    String cityID = real4.getString("CityID");
                    String districtName = real4.getString("DistrictName");
                    String id = real4.getString("ID");
                    map2.put("CityID",cityID);
                    map2.put("DistrictName",districtName);
                    map2.put("ID",id);

                    map3.add(map2);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return map3;
    }
    /**
     * Builds one map per data element with id, puid, gongsi, ptitle, plinkpeople and addtime, all
     * required and kept under their JSON names. The result is null on a non-200 status and partial
     * on the first bad element.
     */
    public static  List<HashMap<String, String>> getTuikeList(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> map3=null;
        if(code==200){
            try{
                map3=new ArrayList<HashMap<String, String>>();
                JSONArray obj4=result.json.getJSONArray("data");

                for (int i = 0; i <obj4.length() ; i++) {
                    HashMap<String, String> map2 = new HashMap<>();

                    JSONObject real4 = obj4.getJSONObject(i);
                    String id = real4.getString("id");
                    String puid = real4.getString("puid");
                    String gongsi  = real4.getString("gongsi");
                    String ptitle = real4.getString("ptitle");
                    String plinkpeople = real4.getString("plinkpeople");
                    String addtime = real4.getString("addtime");
                    map2.put("id",id);
                    map2.put("puid",puid);
                    map2.put("gongsi",gongsi);
                    map2.put("ptitle",ptitle);
                    map2.put("plinkpeople",plinkpeople);
                    map2.put("addtime",addtime);

                    map3.add(map2);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return map3;
    }
    /**
     * Builds one map per data element with twelve required fields, stored under their JSON names,
     * including the capitalised DayMoney and MotherMoney and the spelling linkperople. The list is
     * null on a non-200 status, and otherwise holds every element before the first one missing a
     * field.
     */
    public static List<HashMap<String, String>> ShowAllHouse(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("id");
                    String houseName = real.getString("houseName");
                    String imgUrl = real.getString("imgUrl");
                    String address = real.getString("address");
                    String area = real.getString("area");
                    String DayMoney = real.getString("DayMoney");
                    String MotherMoney = real.getString("MotherMoney");
                    // linkperople is both the JSON name and the map key; LocationM uses the same
                    // spelling, so the two house lists agree on it.
                    String linkperople = real.getString("linkperople");
                    String price = real.getString("price");
                    String type = real.getString("type");
                    String linkMobile = real.getString("linkMobile");
                    String housetype = real.getString("housetype");


                    map.put("housetype",housetype);
                    map.put("linkMobile",linkMobile);
                    map.put("price",price);
                    map.put("type",type);
                    map.put("id",id);
                    map.put("houseName",houseName);
                    map.put("imgUrl",imgUrl);
                    map.put("address",address);
                    map.put("area",area);
                    map.put("DayMoney",DayMoney);
                    map.put("MotherMoney",MotherMoney);
                    map.put("linkperople",linkperople);
                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }

    /**
     * Reads seven fields from the data.Message object and a time field from data itself, and
     * returns them in one map. LookCount is stored as lowercase lookCount, the key LocationM also
     * writes. The map is empty if any read fails, and null with the detail-retry Toast when the
     * status is not 200.
     */
    public static HashMap<String, String> getHouseDetail(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        HashMap<String, String> map1 = null;
        if(code==200){
            try{
                map1=new HashMap<>();
                JSONObject obj=result.json.getJSONObject("data");
                // Message must be an object nested in data; the house fields are read from it, not
                // from data.
                JSONObject data2 = obj.getJSONObject("Message");
                // Fetches data a second time, the same object as obj, for the time value that sits
                // beside Message.
                String time = result.json.getJSONObject("data").getString("time");
                String imgUrl = data2.getString("imgUrl");
                String describe = data2.getString("describe");
                String housetype = data2.getString("housetype");
                String creatTime = data2.getString("creatTime");
                String linkMobile = data2.getString("linkMobile");
                String lookCount = data2.getString("LookCount");
                String id = data2.getString("id");
                // Key lookCount is lowercase while the JSON name is LookCount; readers must use
                // the lowercase form.
                map1.put("lookCount",lookCount);
                map1.put("time",time);
                map1.put("linkMobile",linkMobile);
                map1.put("creatTime",creatTime);
                map1.put("describe",describe);
                map1.put("imgUrl",imgUrl);
                map1.put("housetype",housetype);
                map1.put("id",id);



            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"未获取详情，请稍后重试",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return map1;
    }
    /**
     * Builds one map per data element with id and name. An element missing either ends the loop
     * with the earlier elements kept; a non-200 status returns null.
     */
    public static List<HashMap<String, String>> TypeScreen(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> map1 = null;
        if(code==200){
            try{
                map1=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("id");
                    String name = real.getString("name");

                    map.put("id",id);
                    map.put("name",name);
                    map1.add(map);


                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return map1;
    }
  /**
   * Reads capitalised Id and Name but stores them as lowercase id and name, so its output has the
   * same shape as TypeScreen and quyuTypeScreen. An element that carries only lowercase keys
   * throws here.
   */
  public static List<HashMap<String, String>> TYPEScreen(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> map1 = null;
        if(code==200){
            try{
                map1=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("Id");
                    String name = real.getString("Name");

                    map.put("id",id);
                    map.put("name",name);
                    map1.add(map);


                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return map1;
    }

    /**
     * Same body as TypeScreen: lowercase id and name read and stored per data element, giving the
     * same list for the same input.
     */
    public static List<HashMap<String, String>> quyuTypeScreen(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> map1 = null;
        if(code==200){
            try{
                map1=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("id");
                    String name = real.getString("name");

                    map.put("id",id);
                    map.put("name",name);
                    map1.add(map);


                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return map1;
    }
  /**
   * Builds one map per data element with twelve required fields, with jieduanid again stored as
   * Jieduanid. It includes Time and wendang but does not read like or paddtime, which getPjtkList
   * requires, so the same element can pass here and fail there.
   */
  public static List<HashMap<String, String>> ShowAllpjt(String jsonString, final Context context, Handler han){
      TryResultObject result=new TryResultObject();
      int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
      List<HashMap<String, String>> data=null;
      if(code==200){
          try{
              data=new ArrayList<HashMap<String, String>>();
              JSONArray arrays= result.json.getJSONArray("data");
              for (int i = 0; i <arrays.length() ; i++) {
                  HashMap<String, String> map = new HashMap<>();
                  JSONObject real = arrays.getJSONObject(i);
                  String pid = real.getString("pid");
                  String ptitle = real.getString("ptitle");
                  String pimage = real.getString("pimage");
                  String renc = real.getString("renc");
                  String jieduanid = real.getString("jieduanid");
                  String time = real.getString("Time");
                  String gongsi = real.getString("gongsi");
                  String pcontent = real.getString("pcontent");
                  String plinkphone = real.getString("plinkphone");
                  String wendang = real.getString("wendang");
                  String pmiaoshu = real.getString("pmiaoshu");

                  String typeid = real.getString("typeid");
                  map.put("typeid",typeid);
                  map.put("pmiaoshu",pmiaoshu);
                  map.put("wendang",wendang);
                  map.put("plinkphone",plinkphone);
                  map.put("pid",pid);
                  map.put("pcontent",pcontent);
                  // The capital-J key matches getHotPjtkList and getPjtkList.
                  map.put("Jieduanid",jieduanid);
                  map.put("ptitle",ptitle);
                  map.put("pimage",pimage);
                  map.put("renc",renc);
                  map.put("Time",time);
                  map.put("gongsi",gongsi);
                  data.add(map);

              }
          }catch(JSONException e){
              e.printStackTrace();
              han.post(new Runnable() {
                  @Override
                  public void run() {
                      Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                  }
              });
          }
      }else{
          han.post(new Runnable() {
              @Override
              public void run() {
                  Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
              }
          });
      }
      return data;
  }
    /**
     * Builds one map per data element with id, title, laiyuan, fawenzihao and fenlei, all required
     * and stored under their JSON names. The result is null on a non-200 status and holds the
     * earlier elements on a parse failure.
     */
    public static List<HashMap<String, String>> showGovernmentList(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("id");
                    String title = real.getString("title");
                    String laiyuan = real.getString("laiyuan");
                    String fawenzihao = real.getString("fawenzihao");
                    String fenlei = real.getString("fenlei");

                    map.put("id",id);
                    map.put("fenlei",fenlei);
                    map.put("fawenzihao",fawenzihao);
                    map.put("laiyuan",laiyuan);
                    map.put("title",title);
                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }
    /**
     * Reads imgurl, content, title and fenlei from the single data object; id is not read or
     * returned, so callers must already hold it. The map is empty on a parse failure and null with
     * the detail-retry Toast on a non-200 status.
     */
    public static HashMap<String, String> getGovernmentDetail(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        HashMap<String, String> map1 = null;
        if(code==200){
            try{
                map1=new HashMap<>();
                JSONObject real= result.json.getJSONObject("data");
                String imgurl = real.getString("imgurl");
                String content = real.getString("content");
                String title = real.getString("title");
                String fenlei = real.getString("fenlei");

                map1.put("content",content);
                map1.put("fenlei",fenlei);
                map1.put("title",title);
                map1.put("imgurl",imgurl);

            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"未获取详情，请稍后重试",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return map1;
    }
    /**
     * id, title, imgurl, fenlei and info per element, all required; info (the published text) is
     * kept as content, the name Information reads, the others under their JSON names.
     */
    public static  List<HashMap<String, String>> showzhaoshangquanList(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                // As elsewhere, the list exists before the loop, so a failing element returns the
                // earlier ones and only a non-200 status returns null.
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                   String id = real.getString("id");
                    String title = real.getString("title");

                    String imgurl = real.getString("imgurl");
                    String fenlei = real.getString("fenlei");
                    String info = real.getString("info");

                    map.put("id",id);
                    // The map has no "info" key; info is reachable only as "content".
                    map.put("content",info);
                    map.put("fenlei",fenlei);

                    map.put("imgurl",imgurl);
                    map.put("title",title);
                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }
    /**
     * Reads imgurl, content and title from the data object into one map, the same fields as
     * getGovernmentDetail minus fenlei. The map is empty on a parse failure and null on a non-200
     * status.
     */
    public static HashMap<String, String> getzsqDetail(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        HashMap<String, String> map1 = null;
        if(code==200){
            try{
                map1=new HashMap<>();
                JSONObject real= result.json.getJSONObject("data");
                String imgurl = real.getString("imgurl");
                String content = real.getString("content");
                String title = real.getString("title");


                map1.put("content",content);
                map1.put("title",title);
                map1.put("imgurl",imgurl);

            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"未获取详情，请稍后重试",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return map1;
    }

    /**
     * Builds one map per data element with nine required fields, including Time with a capital T
     * and the region ids shenid, shiid and quid, all under their JSON names. The result is null on
     * a non-200 status.
     */
    public static  List<HashMap<String, String>> ProjectManagementList(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("id");
                    String title = real.getString("title");
                    String content = real.getString("content");

                    String imgurl = real.getString("imgurl");
                    String time = real.getString("Time");
                    String shenid = real.getString("shenid");
                    String shiid = real.getString("shiid");
                    String quid = real.getString("quid");
                    String managerid = real.getString("managerid");

                    map.put("content",content);
                    map.put("id",id);
                    map.put("Time",time);
                    map.put("imgurl",imgurl);
                    map.put("shenid",shenid);
                    map.put("shiid",shiid);
                    map.put("quid",quid);
                    map.put("title",title);
                    map.put("managerid",managerid);
                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }
    /**
     * JSON proid and disid are stored as shenid and shiid, the keys ProjectManagementList also
     * produces; every other key keeps its JSON name. Fourteen fields are required per element; quid,
     * the district, is kept when given.
     */
    public static  List<HashMap<String, String>> CarriermanagementList(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                // The list exists before the loop, so a failing element returns the earlier ones
                // and only a non-200 status returns null.
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("id");
                    String wenzhangid = real.getString("wenzhangid");
                    String title = real.getString("title");
                    String imgurl = real.getString("imgurl");
                    String guanjianci = real.getString("guanjianci");
                    String proid = real.getString("proid");
                    String disid = real.getString("disid");
                    String managerid = real.getString("managerid");
                    String content = real.getString("content");
                    String shiName = real.getString("shiName");
                    String area = real.getString("area");
                    String address = real.getString("address");
                    String linkpeople = real.getString("linkpeople");
                    String linkphone = real.getString("linkphone");


                    map.put("area",area);
                    map.put("address",address);
                    map.put("linkpeople",linkpeople);
                    map.put("linkphone",linkphone);
                    map.put("shiName",shiName);
                    map.put("content",content);
                    map.put("id",id);
                    map.put("wenzhangid",wenzhangid);
                    map.put("guanjianci",guanjianci);
                    map.put("imgurl",imgurl);
                    // Renamed on the way in, so code reading ProjectManagementList maps can read
                    // these with the same keys.
                    map.put("shenid",proid);
                    map.put("shiid",disid);
                    // A HashMap accepts the null value that optString returns here for an absent
                    // quid, so containsKey("quid") is true for every element; readers must test
                    // the value, not the key.
                    map.put("quid",real.optString("quid",null));
                    map.put("title",title);
                    map.put("managerid",managerid);
                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }

    /**
     * Builds one map per data element with eight required fields, keys as in the JSON. Unlike
     * CarriermanagementList, quid is read with getString here, so an element without it throws and
     * ends the list at that point.
     */
    public static  List<HashMap<String, String>> showzhaoshangkuList(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);

                    String id = real.getString("id");
                    String title = real.getString("title");
                    String imgurl = real.getString("imgurl");
                    String time = real.getString("Time");
                    String laiyuan = real.getString("laiyuan");
                    String shenid = real.getString("shenid");
                    String shiid = real.getString("shiid");
                    String quid = real.getString("quid");
                    map.put("laiyuan",laiyuan);
                    map.put("shenid",shenid);
                    map.put("shiid",shiid);
                    map.put("quid",quid);
                    map.put("id",id);
                    map.put("Time",time);
                    map.put("imgurl",imgurl);
                    map.put("title",title);
                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }


    /**
     * Reads only content and title from the data object. The map is empty when either is missing
     * and null with the detail-retry Toast for a non-200 status.
     */
    public static HashMap<String, String> getzskDetail(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        HashMap<String, String> map1 = null;
        if(code==200){
            try{
                map1=new HashMap<>();
                JSONObject real= result.json.getJSONObject("data");
                String content = real.getString("content");
                String title = real.getString("title");


                map1.put("content",content);
                map1.put("title",title);


            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"未获取详情，请稍后重试",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return map1;
    }
    /**
     * Builds one map per data element with eleven required fields, keeping proid and disid under
     * their JSON names, whereas CarriermanagementList stores the same names as shenid and shiid.
     * Code that reads both lists therefore needs different keys for the region ids.
     */
    public static List<HashMap<String, String>> zhaoshangzaiti(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("id");
                    String content = real.getString("content");
                    String title = real.getString("title");

                    String imgurl = real.getString("imgurl");
                    String guanjianci = real.getString("guanjianci");
                    String address = real.getString("address");
                    String linkpeople = real.getString("linkpeople");
                    String linkphone = real.getString("linkphone");
                    String proid = real.getString("proid");
                    String disid = real.getString("disid");

                    map.put("address",address);
                    map.put("proid",proid);
                    map.put("disid",disid);
                    map.put("linkpeople",linkpeople);
                    map.put("linkphone",linkphone);

                    map.put("content",content);
                    map.put("id",id);
                    map.put("guanjianci",guanjianci);
                    map.put("imgurl",imgurl);

                    map.put("title",title);
                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
     }



    /**
     * Reads guanjianci, content, title, linkphone and linkpeople from the data object into one
     * map. The map is empty on a parse failure and null on a non-200 status.
     */
    public static HashMap<String, String> getzsztDetail(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        HashMap<String, String> map1 = null;
        if(code==200){
            try{
                map1=new HashMap<>();
                JSONObject real= result.json.getJSONObject("data");
                String guanjianci = real.getString("guanjianci");
                String content = real.getString("content");
                String title = real.getString("title");
                String linkphone = real.getString("linkphone");
                String linkpeople = real.getString("linkpeople");

                map1.put("linkphone",linkphone);
                map1.put("linkpeople",linkpeople);
                map1.put("content",content);
                map1.put("title",title);
                map1.put("guanjianci",guanjianci);


            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"未获取详情，请稍后重试",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return map1;
    }
    /**
     * Uses tryParseJsonToObjectWithStatus2 rather than the usual parser and treats 1 as success,
     * posting the code-sent Toast; any other value posts the code-not-sent Toast. No field of the
     * response is read.
     */
    public static Integer sendVerify(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code2=JsonUtil.tryParseJsonToObjectWithStatus2(jsonString, result);

        if(code2==1){
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"验证码发送成功",Toast.LENGTH_SHORT).show();
                }
            });
        }else {
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"验证码发送失败",Toast.LENGTH_SHORT).show();
                }
            });
        }

        // The return value comes from a second call to the same parser on the same string and
        // result object, not from code2, and is boxed to Integer.
        return  JsonUtil.tryParseJsonToObjectWithStatus2(jsonString, result);
    }
    /**
     * Builds one map per data element with id, beizhu, time and User, each read with getString and
     * stored under its JSON name. The result is null on a non-200 status.
     */
    public static  List<HashMap<String, String>> getdocking(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("id");
                    String beizhu = real.getString("beizhu");
                    String time = real.getString("time");


                    String User = real.getString("User");

                    map.put("id",id);
                    map.put("time",time);
                    map.put("beizhu",beizhu);
                  map.put("User", User);
                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }
    /**
     * Builds one map per data element with id, ptitle, time and linkpeople, all under their JSON
     * names, and returns the elements before the first failing one on a JSONException.
     */
    public static List<HashMap<String, String>> getdowning(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("id");
                    String ptitle = real.getString("ptitle");
                    String time = real.getString("time");
                    String linkpeople = real.getString("linkpeople");
                    map.put("id",id);
                    map.put("time",time);
                    map.put("ptitle",ptitle);
                    map.put("linkpeople",linkpeople);

                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }


    /**
     * Reads the top-level code and more than twenty fields of the data object into one map. Most
     * keys match the JSON names, but viptype, viprole, downcount, shangJing and shangjingqu become
     * Viptype, Viprole, Downcount, shangjin and shangjinqu. A full map is returned from inside the
     * try, null comes back on a non-200 status, and a failure after code leaves a map holding only
     * code.
     */
    public static HashMap<String, String> userinfo(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        HashMap<String, String> map3 = null;
        if(code==200){
            try{
                map3 = new HashMap<String,String>();
                JSONObject real = result.json.getJSONObject("data");
                String id = real.getString("id");
                String code4 = result.json.getString("code");
                // code is stored before the remaining reads, so a later missing field leaves a
                // one-entry map with only code instead of an empty one; callers cannot use "map is
                // non-empty" as a success test.
                map3.put("code",code4);

                String phone = real.getString("phone");
                String linkpeople = real.getString("linkpeople");
                String nickName = real.getString("nickName");
                String headImage = real.getString("headImage");

                String company = real.getString("company");
                String address = real.getString("address");
                String gender = real.getString("gender");
                String user_type = real.getString("user_type");
                // The local names and the keys below are capitalised, Viptype and Viprole, while
                // the JSON names are lowercase.
                String Viptype = real.getString("viptype");
                String Viprole = real.getString("viprole");
                        String DownCount = real.getString("downcount");
                        String account = real.getString("account");
                String otherO = real.getString("otherO");
                String otherT = real.getString("otherT");
                // JSON shangJing is stored under shangjin, and shangjingqu under shangjinqu, so
                // look these up by the stored keys.
                String shangjin = real.getString("shangJing");
                String shangjinqu = real.getString("shangjingqu");

                String rememberPwd = real.getString("rememberPwd");
                String UserType = real.getString("UserType");
                String tixianZmoney = real.getString("tixianZmoney");
                String shenfenz = real.getString("shenfenz");



                String creatTime = real.getString("creatTime");

                map3.put("creatTime",creatTime);
                map3.put("shenfenz",shenfenz);
                map3.put("tixianZmoney",tixianZmoney);


                map3.put("otherT",otherT);
                map3.put("UserType",UserType);
                map3.put("rememberPwd",rememberPwd);
                map3.put("shangjin",shangjin);
                map3.put("shangjinqu",shangjinqu);

                map3.put("otherO",otherO);
                map3.put("account",account);
                map3.put("id", id);
                map3.put("phone",phone);
                map3.put("linkpeople",linkpeople);
                map3.put("nickName",nickName);
                map3.put("headImage",headImage);
                map3.put("company",company);
                map3.put("address",address);
                map3.put("gender",gender);
                map3.put("user_type",user_type);
                map3.put("Viptype",Viptype);
                map3.put("Viprole",Viprole);
                map3.put("Downcount",DownCount);


                // Early return with the full map; the return at the end of the method is reached
                // only on failure.
                return map3;
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"未获取详情，请稍后重试",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return map3;
    }
/**
 * Reads id, state, people, phone, remark and detail from the data object into one map under their
 * JSON names. The map is empty on a parse failure and null with the detail-retry Toast on a
 * non-200 status.
 */
public static HashMap<String, String> ExamineDetail1(String jsonString, final Context context, Handler han){
    TryResultObject result=new TryResultObject();
    int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
    HashMap<String, String> map1 = null;
    if(code==200){
        try{
            map1=new HashMap<>();
            JSONObject real= result.json.getJSONObject("data");
            String id = real.getString("id");
            String state = real.getString("state");
            String people = real.getString("people");
            String phone = real.getString("phone");
            String remark = real.getString("remark");

            String detail = real.getString("detail");
            map1.put("remark",remark);

            map1.put("detail",detail);

            map1.put("state",state);
            map1.put("id",id);
            map1.put("people",people);
            map1.put("phone",phone);


        }catch(JSONException e){
            e.printStackTrace();
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
    }else{
        han.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context,"未获取详情，请稍后重试",Toast.LENGTH_SHORT).show();
            }
        });
    }
    return map1;
}
    /**
     * Builds one map per data element with id, name, detai and img, all required. The local title
     * holds the JSON name field, which goes back under "name"; detai keeps that spelling as its
     * key.
     */
    public static  List<HashMap<String,  String>> investmentprojects(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);

                    String id = real.getString("id");
                    String title = real.getString("name");
                    String detai = real.getString("detai");
                    String img = real.getString("img");

                    map.put("id",id);
                    map.put("name",title);
                    map.put("detai",detai);
                    map.put("img",img);
                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
        }



    /**
     * Returns one single-key map per data element, holding zcyzId; the list has as many entries as
     * elements before the first one without that field.
     */
    public static  List<HashMap<String, String>> getEnrolling(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("zcyzId");
                    map.put("zcyzId",id);

                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }
   /**
    * Same as getEnrolling, but for the xmsbid field, kept under its JSON name.
    */
   public static  List<HashMap<String, String>> getdeclaration(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("xmsbid");
                    map.put("xmsbid",id);

                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
        han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }

    /**
     * Same single-field pattern for openClassId; a non-200 status returns null.
     */
    public static  List<HashMap<String,  String>> getopenclassList(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("openClassId");
                    map.put("openClassId",id);

                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }
    /**
     * Reads the top-level code first, then seven fields of the data object, and returns them in
     * one map. Because code is stored before those reads, a missing field leaves a map holding
     * only code. Success returns from inside the try, and null comes back on a non-200 status.
     */
    public static HashMap<String, String> getmodifyuser(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        HashMap<String, String> data2 = null;
        if(code==200){
            try{
                data2 = new HashMap<>();
                JSONObject real = result.json.getJSONObject("data");
                String code4 = result.json.getString("code");
                data2.put("code",code4);



                String nickName = real.getString("nickName");
                String phone = real.getString("phone");
                String gender = real.getString("gender");
                String company= real.getString("company");
                String address = real.getString("address");
                String id = real.getString("id");
                String linkpeople = real.getString("linkpeople");


                data2.put("linkpeople",linkpeople);
                data2.put("nickName",nickName);
                data2.put("phone",phone);
                data2.put("gender",gender);
                data2.put("company",company);
                data2.put("address",address);
                data2.put("id",id);

                // Early return; only failures reach the final return.
                return data2;
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"未获取详情，请稍后重试",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data2;
    }
    /**
     * pfabutime, provinceCity and hangyeid keep their names. Jieduanid is
     * read with a capital J here, while the project lists read jieduanid.
     */
    public static List<HashMap<String, String>> getRelease(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                // All thirteen fields are required: an element missing any of them, Jieduanid
                // included, throws and the list stops at the elements before it.
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("pid");
                    String title = real.getString("ptitle");
                    String time = real.getString("pfabutime");
                    String area = real.getString("provinceCity");
                    String image = real.getString("pimage");
                    String gongsi = real.getString("gongsi");
                    String content = real.getString("pcontent");
                    String tradeid = real.getString("hangyeid");
                    String invphone = real.getString("plinkphone");
                    String invpeople = real.getString("plinkpeople");
                    String sheng = real.getString("sid");
                    String shi = real.getString("cid");
                    String jieduan = real.getString("Jieduanid");



                    // sid and cid are stored under their JSON names here, not as the shengId and
                    // sheId keys that the management lists write.
                    map.put("sid", sheng);
                    map.put("cid",shi);
                    map.put("Jieduanid",jieduan);

                    map.put("plinkpeople",invpeople);
                    map.put("plinkphone",invphone);
                    map.put("pcontent", content);
                    map.put("pid",id);

                    map.put("pfabutime",time);
                    map.put("provinceCity",area);
                    map.put("pimage",image);
                    map.put("ptitle",title);
                    map.put("hangyeid",tradeid);
                    map.put("gongsi",gongsi);
                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }

    /**
     * Reads code, data, count and viptype straight from the top level of the response, not from
     * inside data, and returns them in one map. data is read with getString, so it must be usable
     * as a string there. A full map is returned from inside the try, an empty map on a parse
     * failure, and null with the "failed" Toast on a non-200 status.
     */
    public static  HashMap<String, String > vipsuccess(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        HashMap<String, String > map4 = null;
        if(code==200){
            try{
                map4= new HashMap<String, String>();

                String code1 = result.json.getString("code");
                String data1 = result.json.getString("data");
                // count and viptype must sit beside code at the top level; they are not looked up
                // inside data.
                String count = result.json.getString("count");
                String viptype = result.json.getString("viptype");
                map4.put("code",code1);
                map4.put("data",data1);
                map4.put("count",count);
                map4.put("viptype",viptype);

                return map4;

            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"failed",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return map4;
    }

    /**
     * Builds one map per data element with sixteen required fields, all stored under their JSON
     * names and mostly capitalised: Id, Time, Detail, Img, State, UserId, UserName, HeadImage,
     * ReplyCount and Integral. followerList and Dynamics read nearly the same shape. A non-200
     * status posts "failed" and returns null.
     */
    public static  List<HashMap<String, String>> kopuList(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("Id");
                    String time = real.getString("Time");
                    String detail = real.getString("Detail");

                    String img = real.getString("Img");
                    String state = real.getString("State");
                    String address = real.getString("address");
                    String provincename = real.getString("provinceName");
                    String cityname = real.getString("cityName");
                    String districtname = real.getString("districtName");
                    String userid = real.getString("UserId");
                    String username = real.getString("UserName");
                    String headimg = real.getString("HeadImage");
                    String replycount = real.getString("ReplyCount");
                    String like = real.getString("like");
                    String integral = real.getString("Integral");


                    map.put("Id",id);
                    map.put("Time",time);
                    map.put("Detail",detail);
                    map.put("Img",img);
                    map.put("State",state);
                    map.put("address",address);

                    map.put("provinceName",provincename);
                    map.put("cityName",cityname);
                    map.put("districtName",districtname);
                    map.put("UserId",userid);
                    map.put("UserName",username);
                    map.put("HeadImage",headimg);

                    map.put("ReplyCount",replycount);
                    map.put("like",like);
                    map.put("Integral",integral);
                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"failed",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }
    /**
     * Builds one map per data element with seventeen required fields, camel-cased in both the JSON
     * and the map: className, actionTime, applyTime, peopleCount, companyName, jointlyName,
     * addTime, sumCount, plus the plain ones. A non-200 status returns null.
     */
    public static List<HashMap<String, String>> openclassList(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("id");
                    String classname = real.getString("className");
                    String img = real.getString("img");
                    String actiontime = real.getString("actionTime");
                    String applytime = real.getString("applyTime");
                    String peoplecount = real.getString("peopleCount");
                    String address = real.getString("address");
                    String people = real.getString("people");
                    String detail = real.getString("detail");
                    String phone = real.getString("phone");
                    String companyname = real.getString("companyName");
                    String jointlyname = real.getString("jointlyName");
                    String addtime = real.getString("addTime");
                    String money = real.getString("money");
                    String state = real.getString("state");
                    String type = real.getString("type");
                    String sumcount = real.getString("sumCount");


                    map.put("id",id);
                    map.put("className",classname);
                    map.put("img",img);
                    map.put("actionTime",actiontime);
                    map.put("applyTime",applytime);
                    map.put("address",address);

                    map.put("peopleCount",peoplecount);
                    map.put("people",people);
                    map.put("detail",detail);
                    map.put("phone",phone);
                    map.put("companyName",companyname);
                    map.put("jointlyName",jointlyname);

                    map.put("addTime",addtime);
                    map.put("money",money);
                    map.put("state",state);
                    map.put("type",type);
                    map.put("sumCount",sumcount);
                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"failed",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }

    /**
     * Builds one map per data element with id, addtime, imgurl, title, laiyuan, like and content,
     * all under their JSON names. An element is added only after all seven reads succeed.
     */
    public static  List<HashMap<String, String>> recommendList(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("id");
                    String addtime = real.getString("addtime");
                    String imgurl = real.getString("imgurl");
                    String title = real.getString("title");
                    String laiyuan = real.getString("laiyuan");
                    String like = real.getString("like");
                    String content = real.getString("content");
                    map.put("content",content);
                    map.put("like",like);
                    map.put("id",id);
                    map.put("addtime",addtime);
                    map.put("title",title);
                    map.put("laiyuan",laiyuan);
                    map.put("imgurl",imgurl);
                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"failed",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }
    /**
     * Returns one single-key map per data element holding pid; a non-200 status gives null and the
     * "failed" Toast.
     */
    public static List<HashMap<String, String>> followList(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id1 = real.getString("pid");

                    map.put("pid",id1);

                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"failed",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }

   /**
    * Has the same fields and keys as kopuList except that the time comes from DateTime and is
    * stored under "DateTime", so a reader written for kopuList's "Time" finds nothing here.
    */
   public static List<HashMap<String, String>> followerList(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("Id");
                    String time = real.getString("DateTime");
                    String detail = real.getString("Detail");

                    String img = real.getString("Img");
                    String state = real.getString("State");
                    String address = real.getString("address");
                    String provincename = real.getString("provinceName");
                    String cityname = real.getString("cityName");
                    String districtname = real.getString("districtName");
                    String userid = real.getString("UserId");
                    String username = real.getString("UserName");
                    String headimg = real.getString("HeadImage");
                    String replycount = real.getString("ReplyCount");
                    String like = real.getString("like");
                    String integral = real.getString("Integral");


                    map.put("Id",id);
                    map.put("DateTime",time);
                    map.put("Detail",detail);
                    map.put("Img",img);
                    map.put("State",state);
                    map.put("address",address);

                    map.put("provinceName",provincename);
                    map.put("cityName",cityname);
                    map.put("districtName",districtname);
                    map.put("UserId",userid);
                    map.put("UserName",username);
                    map.put("HeadImage",headimg);

                    map.put("ReplyCount",replycount);
                    map.put("like",like);
                    map.put("Integral",integral);
                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"failed",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }
    /**
     * Has the same fields and keys as kopuList plus otherO, which is required, so an element
     * without otherO fails here though it would pass kopuList.
     */
    public static  List<HashMap<String, String>> Dynamics(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("Id");
                    String time = real.getString("Time");
                    String detail = real.getString("Detail");

                    String img = real.getString("Img");
                    String state = real.getString("State");
                    String address = real.getString("address");
                    String provincename = real.getString("provinceName");
                    String cityname = real.getString("cityName");
                    String districtname = real.getString("districtName");
                    String userid = real.getString("UserId");
                    String username = real.getString("UserName");
                    String headimg = real.getString("HeadImage");
                    String replycount = real.getString("ReplyCount");
                    String like = real.getString("like");
                    String integral = real.getString("Integral");
                    String other1 = real.getString("otherO");
                    map.put("otherO",other1);
                    map.put("Id",id);
                    map.put("Time",time);
                    map.put("Detail",detail);
                    map.put("Img",img);
                    map.put("State",state);
                    map.put("address",address);

                    map.put("provinceName",provincename);
                    map.put("cityName",cityname);
                    map.put("districtName",districtname);
                    map.put("UserId",userid);
                    map.put("UserName",username);
                    map.put("HeadImage",headimg);

                    map.put("ReplyCount",replycount);
                    map.put("like",like);
                    map.put("Integral",integral);
                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"failed",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }
     /**
      * Renames most fields on the way in: title becomes ptitle, detail becomes gongsi, people
      * becomes plinkpeople, phone becomes plinkphone and addTime becomes addtime. id, image, state
      * and remark keep their names. The output therefore uses project-list key names for data that
      * arrives under other names.
      */
     public static List<HashMap<String, String>> ZstkFragmentList(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("id");
                    String ptitle = real.getString("title");
                    String image = real.getString("image");
                    String pcontent = real.getString("detail");
                    String plinkpeople = real.getString("people");
                    String plinkphone = real.getString("phone");
                    String paddtime = real.getString("addTime");
                    String state = real.getString("state");
                   String remark = real.getString("remark");
                    map.put("remark",remark);
                    map.put("state",state);
                    map.put("id",id);
                    map.put("ptitle",ptitle);


                    map.put("image",image);
                    // The JSON detail text is stored under "gongsi", not under "detail" or
                    // "pcontent".
                    map.put("gongsi",pcontent);
                    map.put("plinkpeople",plinkpeople);
                    map.put("plinkphone",plinkphone);
                    map.put("addtime",paddtime);
                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"failed",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }
    /**
     * Builds one map per data element with seven required fields; the JSON money field is stored
     * as "shangjin", and the others keep their names.
     */
    public static List<HashMap<String, String>> WithdrawcashList(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("id");
                    String userid = real.getString("userid");
                    String zhanghuname = real.getString("zhanghuname");
                    // A reader looking for "money" in these maps finds nothing; the amount is
                    // under "shangjin".
                    String shangjin = real.getString("money");
                    String addtime = real.getString("addtime");
                    String type = real.getString("type");
                    String state = real.getString("state");
                    map.put("state",state);
                    map.put("zhanghuname",zhanghuname);
                    map.put("id",id);
                    map.put("userid",userid);

                    map.put("shangjin",shangjin);
                    map.put("type",type);
                    map.put("addtime",addtime);
                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"failed",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }
    /**
     * Builds one map per data element with nine required fields, all under their JSON names, among
     * them shangjing, qufentype, xiangmuname and xiangmutype. A non-200 status returns null.
     */
    public static  List<HashMap<String, String>> ExamineList(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("id");
                    String userid = real.getString("userid");
                    String shangjing = real.getString("shangjing");
                    String addtime = real.getString("addtime");
                    String qufentype = real.getString("qufentype");
                    String other = real.getString("other");
                    String xiangmuname = real.getString("xiangmuname");
                    String xiangmutype = real.getString("xiangmutype");
                    String state = real.getString("state");
                    map.put("state",state);
                    map.put("id",id);
                    map.put("userid",userid);
                    map.put("shangjing",shangjing);

                    map.put("qufentype",qufentype);
                    map.put("addtime",addtime);
                    map.put("other",other);
                    map.put("xiangmuname",xiangmuname);
                    map.put("xiangmutype",xiangmutype);

                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"failed",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }

     /**
      * Builds one map per data element with id, name, userid, type, kaihuhang and addtime, all
      * required and unrenamed. Elements before a failing one are returned.
      */
     public static List<HashMap<String, String>> addAccountList(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("id");
                    String name = real.getString("name");
                    String userid = real.getString("userid");
                    String type = real.getString("type");
                    String kaihuhang = real.getString("kaihuhang");
                    String addtime = real.getString("addtime");
                    map.put("name",name);
                    map.put("id",id);
                    map.put("userid",userid);
                    map.put("type",type);

                    map.put("kaihuhang",kaihuhang);
                    map.put("addtime",addtime);
                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"failed",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }
    /**
     * Builds one map per data element with ten required fields under their JSON names, including
     * both state and status as separate keys and other1 as spelled in the JSON.
     */
    public static List<HashMap<String, String>> ZztkFragmentList(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("id");
                    String money = real.getString("money");
                    String address = real.getString("address");
                    String area = real.getString("area");
                    String other = real.getString("other1");
                    String state = real.getString("state");
                    String people = real.getString("people");
                    String phone = real.getString("phone");
                    String detail = real.getString("detail");
                    String status = real.getString("status");
                    map.put("status",status);
                    map.put("detail",detail);
                    map.put("state",state);
                    map.put("id",id);
                    map.put("money",money);

                    map.put("address",address);
                    map.put("area",area);
                    map.put("other1",other);
                    map.put("people",people);
                    map.put("phone",phone);
                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"failed",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }
    /**
     * Flattens a nested response: each data element carries a GetHouse array, and every house in
     * it becomes one map with id, address, DayMoney, creatTime, imgUrl and houseName. An outer
     * element with an empty GetHouse adds nothing. Example: two outer elements holding 2 and 1
     * houses give a list of 3 maps, with no record of which outer element each came from.
     */
    public static List<HashMap<String, String>> Browserecords(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    JSONObject real = arrays.getJSONObject(i);
                    // A missing GetHouse throws here, ending the parse with the houses already
                    // added from earlier outer elements.
                    JSONArray obj = real.getJSONArray("GetHouse");
                    for (int i2= 0; i2 <obj.length() ; i2++) {
                        HashMap<String, String> map = new HashMap<>();
                        JSONObject real5 = obj.getJSONObject(i2);
                        String id = real5.getString("id");
                        String address = real5.getString("address");
                        String DayMoney = real5.getString("DayMoney");
                        String creatTime = real5.getString("creatTime");
                        String img = real5.getString("imgUrl");
                        String houseName = real5.getString("houseName");

                        map.put("id",id);
                        map.put("DayMoney",DayMoney);
                        map.put("creatTime",creatTime);
                        map.put("imgUrl",img);
                        map.put("address",address);
                        map.put("houseName",houseName);
                        data.add(map);


                    }





                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"failed",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }
    /**
     * Builds one map per data element with id, houseName, address, linkperople, creatTime and
     * LookCount. LookCount is stored as lowercase lookCount, the key getHouseDetail also writes;
     * the other keys keep their JSON names.
     */
    public static  List<HashMap<String, String>> LocationM(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("id");
                    String name = real.getString("houseName");
                    String address = real.getString("address");
                    String linkpeople = real.getString("linkperople");
                    String creattime = real.getString("creatTime");
                    String lookcount = real.getString("LookCount");

                    map.put("id",id);
                    map.put("houseName",name);
                    map.put("address",address);
                    map.put("linkperople",linkpeople);
                    map.put("creatTime",creattime);
                    map.put("lookCount",lookcount);
                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"failed",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }
     /**
      * Builds one map per data element with id, title, img and detail, all required and unrenamed;
      * a non-200 status returns null.
      */
     public static List<HashMap<String, String>> getzcyzID(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("id");
                    String title = real.getString("title");
                    String img = real.getString("img");
                    String detail = real.getString("detail");


                    map.put("title",title);
                    map.put("img",img);
                    map.put("detail",detail);
                    map.put("id",id);

                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"failed",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }

    /**
     * Builds one map per data element with name, img, detai, shengId, sheId and id. Keys keep
     * their JSON names, so the description is under "detai", whereas InvestmentServiceD stores the
     * same field as "detail". The local names sid and cid hold shengId and sheId.
     */
    public static  List<HashMap<String, String>> InvestmentService(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String name = real.getString("name");
                    String img = real.getString("img");
                    String detail = real.getString("detai");
                    String sid = real.getString("shengId");
                    String cid = real.getString("sheId");
                    String id = real.getString("id");


                    map.put("name",name);
                    map.put("img",img);
                    map.put("detai",detail);
                    map.put("shengId",sid);
                    map.put("sheId",cid);
                    map.put("id",id);

                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }
    /**
     * Reads the same six fields as InvestmentService, but stores detai under "detail"; the two
     * methods give different keys for the same input.
     */
    public static  List<HashMap<String, String>> InvestmentServiceD(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("id");
                    String name = real.getString("name");
                    String img = real.getString("img");
                    String detail = real.getString("detai");
                    String shengId = real.getString("shengId");
                    String sheId = real.getString("sheId");


                    map.put("name",name);
                    map.put("img",img);
                    // Renamed here only; InvestmentService keeps "detai".
                    map.put("detail",detail);
                    map.put("shengId",shengId);
                    map.put("sheId",sheId);
                    map.put("id",id);

                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }

      /**
       * Builds one map per data element with eleven required fields. other1 is read and kept as
       * other1, and the JSON typeid is stored as typeId with a capital I; every other key keeps
       * its name. The output shares keys with TaxList and OtherMList, which rename their fields
       * into this shape.
       */
      public static  List<HashMap<String, String>> RegionalServices(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("id");
                    String title = real.getString("other1");
                    String img = real.getString("img");
                    String detail = real.getString("detail");
                    String sid = real.getString("shengId");
                    String cid = real.getString("sheId");
                    String qid = real.getString("quId");
                    String address = real.getString("address");
                    String people = real.getString("people");
                    String phone = real.getString("phone");
                    String typeid = real.getString("typeid");
                    map.put("other1",title);
                    map.put("img",img);
                    map.put("detail",detail);
                    map.put("shengId",sid);
                    map.put("sheId",cid);
                    map.put("id",id);
                    map.put("quId",qid);

                    map.put("address",address);
                    map.put("people",people);
                    map.put("phone",phone);
                    map.put("typeId",typeid);

                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }

   /**
    * Maps project-style JSON onto the RegionalServices key set: ptitle becomes other1, image
    * becomes img, pcontent becomes detail, sid becomes shengId, cid becomes sheId, qid becomes
    * quId, plinkpeople becomes people and plinkphone becomes phone. typeId, chanz, shuis, addTime,
    * state and gongsi keep their names. All fifteen fields are required.
    */
   public static  List<HashMap<String, String>> TaxList(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("id");
                    String title = real.getString("ptitle");
                    String img = real.getString("image");
                    String detail = real.getString("pcontent");
                    String sid = real.getString("sid");
                    String cid = real.getString("cid");
                    String qid = real.getString("qid");
                    String people = real.getString("plinkpeople");
                    String phone = real.getString("plinkphone");
                    String typeid = real.getString("typeId");
                    String cz =  real.getString("chanz");
                    String ss =  real.getString("shuis");
                    String addtime =  real.getString("addTime");
                    String state =  real.getString("state");
                    // The local name jsxy holds gongsi, which goes back under "gongsi".
                    String jsxy =  real.getString("gongsi");


                    map.put("gongsi",jsxy);
                    map.put("state",state);
                    map.put("addTime",addtime);
                    map.put("chanz",cz);
                    map.put("shuis",ss);
                    map.put("other1",title);
                    map.put("img",img);
                    map.put("detail",detail);
                    map.put("shengId",sid);
                    map.put("sheId",cid);
                    map.put("id",id);
                    map.put("quId",qid);

                    map.put("people",people);
                    map.put("phone",phone);
                    map.put("typeId",typeid);

                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }
    /**
     * Builds one map per data element with eight required fields under their JSON names, including
     * the capitalised AddTime and State; the body text stays under "content" here, not "detail".
     */
    public static  List<HashMap<String, String>> DemandManagement(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("id");
                    String addtime = real.getString("AddTime");
                    String type = real.getString("type");
                    String name = real.getString("name");
                    String people = real.getString("people");
                    String phone = real.getString("phone");
                    String detail = real.getString("content");
                    String state = real.getString("State");


                    map.put("AddTime",addtime);
                    map.put("type",type);
                    map.put("name",name);


                    map.put("content",detail);
                    map.put("id",id);
                    map.put("people",people);
                    map.put("phone",phone);
                    map.put("State",state);




                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }

    /**
     * Uses TaxList's renames without chanz and shuis, and adds a required otherO. The result has
     * other1, img, detail, shengId, sheId, quId, people and phone alongside typeId, otherO,
     * gongsi, state, addTime and id.
     */
    public static  List<HashMap<String, String>> OtherMList(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("id");
                    String title = real.getString("ptitle");
                    String img = real.getString("image");
                    String detail = real.getString("pcontent");

                    String sid = real.getString("sid");
                    String cid = real.getString("cid");
                    String qid = real.getString("qid");
                    String people = real.getString("plinkpeople");
                    String phone = real.getString("plinkphone");
                    String typeid = real.getString("typeId");
                    String otherO = real.getString("otherO");
                    String gongsi =  real.getString("gongsi");
                    String state =  real.getString("state");
                    String addtime =  real.getString("addTime");

                    map.put("addTime",addtime);
                    map.put("state",state);
                    map.put("gongsi",gongsi);
                    map.put("otherO",otherO);
                    map.put("other1",title);
                    map.put("img",img);
                    map.put("detail",detail);
                    map.put("shengId",sid);
                    map.put("sheId",cid);
                    map.put("id",id);
                    map.put("quId",qid);

                    map.put("people",people);
                    map.put("phone",phone);
                    map.put("typeId",typeid);

                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }
    /**
     * Reads nine fields and renames ptitle, image, pcontent, plinkpeople and plinkphone to other1,
     * img, detail, people and phone, with no region ids. RegionalManagement has the same body and
     * gives the same list for the same input.
     */
    public static  List<HashMap<String, String>> TechnicalManagement(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("id");
                    String title = real.getString("ptitle");
                    String img = real.getString("image");
                    String detail = real.getString("pcontent");
                    String people = real.getString("plinkpeople");
                    String phone = real.getString("plinkphone");
                    String gongsi =  real.getString("gongsi");
                    String state =  real.getString("state");
                    String addtime =  real.getString("addTime");

                    map.put("addTime",addtime);
                    map.put("state",state);
                    map.put("people",people);
                    map.put("detail",detail);
                    map.put("phone",phone);
                    map.put("gongsi",gongsi);
                    map.put("other1",title);
                    map.put("img",img);
                    map.put("id",id);


                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }

     /**
      * Identical in fields, renames and failure handling to TechnicalManagement.
      */
     public static  List<HashMap<String, String>> RegionalManagement(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("id");
                    String title = real.getString("ptitle");
                    String img = real.getString("image");
                    String detail = real.getString("pcontent");
                    String people = real.getString("plinkpeople");
                    String phone = real.getString("plinkphone");
                    String gongsi =  real.getString("gongsi");
                    String state =  real.getString("state");
                    String addtime =  real.getString("addTime");

                    map.put("addTime",addtime);
                    map.put("state",state);
                    map.put("people",people);
                    map.put("detail",detail);
                    map.put("phone",phone);
                    map.put("gongsi",gongsi);
                    map.put("other1",title);
                    map.put("img",img);
                    map.put("id",id);


                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }
    /**
     * Reads id, title, imgurl, content and zixuntype, and stores title as other1, imgurl as img
     * and content as detail, the same keys the management lists above use; zixuntype and id keep
     * their names.
     */
    public static  List<HashMap<String, String>> NewsManagementList(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();
                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject real = arrays.getJSONObject(i);
                    String id = real.getString("id");
                    String title = real.getString("title");
                    String img = real.getString("imgurl");
                    String detail = real.getString("content");
                    String zixuntype = real.getString("zixuntype");


                    map.put("other1",title);
                    map.put("img",img);
                    map.put("detail",detail);
                    map.put("id",id);
                    map.put("zixuntype",zixuntype);

                    data.add(map);

                }
            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return data;
    }

    /**
     * Reads the top-level code and the data object's title, detail and img into one map. code is
     * stored before the data reads, so a missing field leaves a map with only code. The map is
     * returned from the 200 branch either way, and null only on a non-200 status.
     */
    public static HashMap<String, String> getzczyList(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        HashMap<String, String> map3 = null;
        if(code==200){
            try{
                map3=new HashMap<>();
                JSONObject real = result.json.getJSONObject("data");

                String code4 = result.json.getString("code");
                map3.put("code",code4);
                String title = real.getString("title");
                String detail = real.getString("detail");
                String img = real.getString("img");
                map3.put("title",title);
                map3.put("detail",detail);
                map3.put("img",img);


            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
            // Returned after the try/catch, whether it is full or holds only code.
            return map3;

        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"未获取详情，请稍后重试",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return map3;
    }


     /**
      * Same flow as getzczyList, but the title comes from the JSON other1 and is stored under
      * "other1".
      */
     public static HashMap<String, String> getxmsb(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        HashMap<String, String> map3 = null;
        if(code==200){
            try{
                map3=new HashMap<>();
                JSONObject real = result.json.getJSONObject("data");

                String code4 = result.json.getString("code");
                map3.put("code",code4);
                String title = real.getString("other1");
                String detail = real.getString("detail");
                String img = real.getString("img");
                map3.put("other1",title);
                map3.put("detail",detail);
                map3.put("img",img);


            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
            return map3;

        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"未获取详情，请稍后重试",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return map3;
    }
   /**
    * Same fields, keys and flow as getzczyList: code first, then title, detail and img, with only
    * code left when a data field is missing.
    */
   public static  HashMap<String, String> getgkk(String jsonString, final Context context, Handler han){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        HashMap<String, String> map3 = null;
        if(code==200){
            try{
                map3=new HashMap<>();
                JSONObject real = result.json.getJSONObject("data");

                String code4 = result.json.getString("code");
                map3.put("code",code4);
                String title = real.getString("title");
                String detail = real.getString("detail");
                String img = real.getString("img");
                map3.put("title",title);
                map3.put("detail",detail);
                map3.put("img",img);


            }catch(JSONException e){
                e.printStackTrace();
                han.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"解析数据失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
            return map3;

        }else{
            han.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"未获取详情，请稍后重试",Toast.LENGTH_SHORT).show();
                }
            });
        }
        return map3;
    }



    /**
     * Takes no Context or Handler and posts no messages: a non-200 status or a parse failure is
     * seen only as a null or short list. Each data element gives one map with name from the first
     * entry of its relationInfo array, and title and addTime from its orderInfo object.
     */
    public static List<HashMap<String, String>> getJsonParsedData(String jsonString){
        TryResultObject result=new TryResultObject();
        int code=JsonUtil.tryParseJsonToObjectWithStatus(jsonString, result);
        List<HashMap<String, String>> data=null;
        if(code==200){
            try{
                data=new ArrayList<HashMap<String, String>>();

                JSONArray arrays= result.json.getJSONArray("data");
                for (int i = 0; i <arrays.length() ; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONArray real = arrays.getJSONObject(i).getJSONArray("relationInfo");
                    // Only index 0 is read; further relationInfo entries are ignored, and an empty
                    // relationInfo throws here, so the list ends with the elements before it.
                    JSONObject real1 = real.getJSONObject(0);
                    String name = real1.getString("name");
                    map.put("name",name);
                    JSONObject real2 = arrays.getJSONObject(i).getJSONObject("orderInfo");
                    String name1 = real2.getString("title");
                    String time = real2.getString("addTime");

                    map.put("title",name1);
                    map.put("addTime",time);

                    data.add(map);

                }
            }catch(JSONException e){
                // Printed only; the caller still gets the elements parsed before the failure.
                e.printStackTrace();
            }
        }
        return data;
    }



}
