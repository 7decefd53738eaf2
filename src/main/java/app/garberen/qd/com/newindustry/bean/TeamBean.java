package app.garberen.qd.com.newindustry.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Status reply (code and Message) of an upload or release request.
 */
public class TeamBean implements Serializable {
    int code;
    String Message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
