package app.garberen.qd.com.newindustry.bean;

import com.contrarywind.interfaces.IPickerViewData;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of the organisation type list: code and the types (id and name) for the type picker.
 */
public class ReleaseTypeBean implements Serializable {
    List<Data> data;
    int code;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public class Data implements Serializable, IPickerViewData {
        String id;
        String name;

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

        /**
         * The picker shows the type name.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
