/*
 * Holds a reply whose data is a plain string beside an int code; when absent, code reads 0 and
 * data stays null.
 */
package app.garberen.qd.com.newindustry.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Status reply: code and the data text.
 */
public class getDataBean implements Serializable {
    String data;
    int code;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
