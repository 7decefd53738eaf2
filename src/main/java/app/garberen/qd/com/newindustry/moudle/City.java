package app.garberen.qd.com.newindustry.moudle;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * One city of the area list (GetAreaList data.City), grouped under the province whose ID equals ProvinceID.
 */
public class City implements Serializable, IPickerViewData {
    private int ID;
    private int ProvinceID;
    private String CityName;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getProvinceID() {
        return ProvinceID;
    }

    public void setProvinceID(int ProvinceID) {
        this.ProvinceID = ProvinceID;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    /**
     * The picker column shows the name.
     */
    @Override
    public String getPickerViewText() {
        return CityName;
    }
}
