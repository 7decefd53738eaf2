/*
 * Holds two user IDs and builds the phone-count request by passing both, a fixed key string and
 * the endpoint to BaseGetData.IsCall.
 */
package app.garberen.qd.com.newindustry.moudle;

import okhttp3.Call;

/**
 * 是否呼叫过
 */
public class IsCallCount {

    private String UserID;
    private String UserID2;
    public IsCallCount(String id,String ID){
        this.UserID = id;
        this.UserID2 = ID;
    }

    public Call ListenCallCount(){
        String yiqi="YOUR_API_KEY";

        String Url = "http://webapi.industry-demo.example/api/Orders/phoneCount";
        return new BaseGetData().IsCall(UserID,UserID2,yiqi,Url);
    }
}
