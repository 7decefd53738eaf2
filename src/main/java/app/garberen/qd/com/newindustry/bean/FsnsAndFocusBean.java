/*
 * Wraps one user's fans count, follow count and user type in an inner Data object. All three stay
 * strings, so a caller that needs numbers has to parse them.
 */
package app.garberen.qd.com.newindustry.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the fans/follow counts of a user (data.fans, data.attent) and the user type.
 */
public class FsnsAndFocusBean implements Serializable {
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data is a non-static inner class. Each instance keeps a hidden reference to its enclosing
     * FsnsAndFocusBean, and serializing a Data also writes that enclosing object.
     */
    public class Data implements Serializable {
        String fans;
        String attent;
        String userType;

        public String getFans() {
            return fans;
        }

        public void setFans(String fans) {
            this.fans = fans;
        }

        public String getAttent() {
            return attent;
        }

        public void setAttent(String attent) {
            this.attent = attent;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }
}
