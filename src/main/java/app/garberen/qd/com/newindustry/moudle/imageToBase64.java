/*
 * Two independent helpers: a static one that reads a file into memory and returns its Base64 text,
 * and an instance one that joins strings with commas.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.text.TextUtils;
import android.util.Base64;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

/**
 * 图片转Base64编码
 */
public class imageToBase64 {
    /**
     * 图片转成base64字符串
     *
     * @param path :文件的绝对路径
     * @return base64编码
     */
    public static String image2Base64(String path) {
        // A null or empty path returns null without opening anything. Any exception while opening
        // or reading also yields null.
        if(TextUtils.isEmpty(path)){
            return null;
        }
        FileInputStream inputStream = null;
        String code = null;
        try {
            inputStream = new FileInputStream(path);
            // The buffer is sized from available(), and the file is read with a single call.
            byte[] bytes = new byte[inputStream.available()];
            inputStream.read(bytes);
            // Base64.DEFAULT inserts line breaks into long output.
            code = Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return code;
    }

    public String joinWithCommas(List<String> resultList)
    {
        StringBuilder str = new StringBuilder();
        // No separator follows the last element: ["a","b","c"] gives "a,b,c", and an empty list
        // gives an empty string.
        for (int i = 0; i < resultList.size(); i++) {
            if(i==resultList.size()-1){
                str.append(resultList.get(i));
            }else {
                str.append(resultList.get(i));
                str.append(",");
            }
        }
        return str.toString();
    }

}
