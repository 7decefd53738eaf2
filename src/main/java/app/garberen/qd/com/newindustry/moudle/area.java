package app.garberen.qd.com.newindustry.moudle;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * One district of the area list (GetAreaList data.District), grouped under the city whose ID equals CityID. ID 0 marks the blank placeholder that pickers reject.
 */
public class area implements Serializable, IPickerViewData {
    private int ID;
    private int CityID;
    private String DistrictName;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getCityID() {
        return CityID;
    }

    public void setCityID(int CityID) {
        this.CityID = CityID;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String DistrictName) {
        this.DistrictName = DistrictName;
    }

    /**
     * The picker column shows the name.
     */
    @Override
    public String getPickerViewText() {
        return DistrictName;
    }
}
