package app.garberen.qd.com.newindustry.bean;

import com.contrarywind.interfaces.IPickerViewData;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of the binding list of a region (AREANAME and PK_GUID) for the region picker.
 */
public class TypeBean implements Serializable {
    List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public class Data implements Serializable, IPickerViewData {
        String AREANAME;
        String PK_GUID;

        public String getAREANAME() {
            return AREANAME;
        }

        public void setAREANAME(String AREANAME) {
            this.AREANAME = AREANAME;
        }

        public String getPK_GUID() {
            return PK_GUID;
        }

        public void setPK_GUID(String PK_GUID) {
            this.PK_GUID = PK_GUID;
        }

        /**
         * The picker shows the area name.
         */
        @Override
        public String getPickerViewText() {
            return AREANAME;
        }
    }
}
