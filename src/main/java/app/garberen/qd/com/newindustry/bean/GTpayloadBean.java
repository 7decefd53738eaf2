package app.garberen.qd.com.newindustry.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Payload of a push message: the notice id, its title (name) and detail.
 */
public class GTpayloadBean implements Serializable {
    String id;
    String name;
    String detail;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
