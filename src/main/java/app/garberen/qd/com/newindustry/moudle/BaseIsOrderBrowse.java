/*
 * Builds OkHttp POST calls with form-encoded bodies for four browse-related requests. The target
 * URL is always the last argument. Each method creates its own OkHttpClient and returns a Call
 * that has not been run yet, so the caller must execute or enqueue it and read the response. Every
 * body includes a verification field, and no state is kept between calls.
 */
package app.garberen.qd.com.newindustry.moudle;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class BaseIsOrderBrowse {
    /**
     * Package-private. Posts userid, uuid, orderId and verification under those exact form keys.
     */
    Call ISorderBrowse(String userId, String uuid, String orderId, String verification,String ISorderBrowseUrl) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        //创建一个Request
        RequestBody formBody = new FormBody.Builder()
                .add("userid", userId)
                .add("uuid", uuid)
                .add("orderId", orderId)
                .add("verification", verification)
                .build();
        Request request = new Request.Builder()
                .url(ISorderBrowseUrl)
                .post(formBody)
                .build();
        // newCall only prepares the request; nothing is sent until the caller executes or enqueues
        // the returned Call.
        return mOkHttpClient.newCall(request);
    }

    /**
     * Package-private. The uuid argument is posted under the key hitsCount, and DS under
     * dataSource; the last parameter is the URL, despite sharing the method's name.
     */
    Call addBrowseCount(String uuid, String orderId, String DS, String verification,String addBrowseCount) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        //创建一个Request
        RequestBody formBody = new FormBody.Builder()
                .add("orderId", orderId)
                .add("hitsCount", uuid)
                .add("dataSource", DS)
                .add("verification", verification)
                .build();
        Request request = new Request.Builder()
                .url(addBrowseCount)
                .post(formBody)
                .build();
        return mOkHttpClient.newCall(request);
    }

    /**
     * Posts ten fields. The otherO argument goes out under the key otherT, and every other key
     * matches its parameter name.
     */
    public Call addBrowseOrder(String orderId, String uuid, String otherO, String phone, String people, String userid, String type, String severid, String dataSource, String verification,String addBrowseOrder) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        //创建一个Request
        RequestBody formBody = new FormBody.Builder()
                .add("orderId", orderId)
                .add("uuid", uuid)
                .add("otherT", otherO)
                .add("phone", phone)
                .add("people", people)
                .add("userid", userid)
                .add("type", type)
                .add("severid", severid)
                .add("dataSource", dataSource)
                .add("verification", verification)
                .build();
        Request request = new Request.Builder()
                .url(addBrowseOrder)
                .post(formBody)
                .build();
        return mOkHttpClient.newCall(request);
    }

    /**
     * Posts severId, uuid, userid and verification. The final argument is the URL.
     */
    public Call ISServiceBrowse(String severId, String uuid, String userid, String verification, String ISServiceBrowse) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        //创建一个Request
        RequestBody formBody = new FormBody.Builder()
                .add("severId", severId)
                .add("uuid", uuid)
                .add("userid", userid)
                .add("verification", verification)
                .build();
        Request request = new Request.Builder()
                .url(ISServiceBrowse)
                .post(formBody)
                .build();
        return mOkHttpClient.newCall(request);
    }
}
