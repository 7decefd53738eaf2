/*
 * Holds the certification reply: a Message text and a Data whose auditStatus stays the text
 * received, so callers compare it as a string, not as a number.
 */
package app.garberen.qd.com.newindustry.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the identity certification state (data.auditStatus and the submitted fields).
 */
public class UserAuthenticationBean implements Serializable {
    /**
     * Null until setData runs; auditStatus can only be reached through it.
     */
    Data data;
    String Message;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public class Data implements Serializable {
        String auditStatus;

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }
    }
}
