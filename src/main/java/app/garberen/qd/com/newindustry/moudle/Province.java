package app.garberen.qd.com.newindustry.moudle;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * One province of the area list (GetAreaList data.Province). Cities point at it through ProvinceID.
 */
public class Province implements Serializable, IPickerViewData {
    private int ID;
    private String ProvinceName;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String ProvinceName) {
        this.ProvinceName = ProvinceName;
    }

    /**
     * The picker column shows the name.
     */
    @Override
    public String getPickerViewText() {
        return ProvinceName;
    }
}
