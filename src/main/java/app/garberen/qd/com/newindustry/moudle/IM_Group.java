/*
 * Shortens a chat title. Over 20 characters it becomes the first 17 plus "...". For type GROUP,
 * anything over 10 becomes the first 10.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.content.Context;
import android.util.Log;

/**
 * 创建讨论组和群组获取截取后的名称
 */
public class IM_Group  {
    private String title;

    public IM_Group(Context mContext, String type, String Univid, String CompanId, String id, String title) {
        this.title = title;
        Log.i("Check","t.length()=="+title.length());
        if(title.length()>20){
            this.title = title.substring(0,17)+"...";
        }
        if ("GROUP".equals(type)) {
            // This tests the original title, so a 25-character group title ends as 10 characters
            // with no "...".
            if(title.length()>10){
                this.title = title.substring(0,10);
            }
        }
    }
}
