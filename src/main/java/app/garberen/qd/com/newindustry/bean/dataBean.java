/*
 * One Data type serves the login, register and code replies alike, so which of its six text values
 * are filled depends on the request and the others stay null. Every value, id and code included,
 * is a string, so numeric use needs parsing by the caller.
 */
package app.garberen.qd.com.newindustry.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the login, register and code requests: data holds the account (id, phone, account,
 * head image) or the sent code.
 */
public class dataBean implements Serializable {
    /**
     * Null until setData runs; the account values and the sent code are all reached through it.
     */
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data implements Serializable {
        String id;
        /**
         * The sent code as text, so comparing it with typed input needs no conversion.
         */
        String code;
        /**
         * phoneRegister_Verification's three-value overload in BaseGetData posts a form field
         * under this same name.
         */
        String cid;
        String phone;
        String account;
        String headImage;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }
    }
}
