package app.garberen.qd.com.newindustry.bean;

import java.io.Serializable;
import java.util.List;

public class dataBean implements Serializable {
    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
