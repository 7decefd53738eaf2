/*
 * Holds three independent flat lists of districts, cities and provinces under one Data object.
 * Nothing here links a city to its province or a district to its city, and any of the three lists
 * may be null when it was never set.
 */
package app.garberen.qd.com.newindustry.bean;

import app.garberen.qd.com.newindustry.moudle.City;
import app.garberen.qd.com.newindustry.moudle.Province;
import app.garberen.qd.com.newindustry.moudle.area;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of the area list (GetAreaList): data holds the provinces, cities and districts, which the
 * screens group by ProvinceID and CityID.
 */
public class JsonBean implements Serializable {
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data implements Serializable {
        /**
         * The fields are capitalised while the setters take lower-case parameters. The field City
         * shares its name with the City type, which Java allows because fields and types are
         * resolved in separate namespaces.
         */
        List<area> District;
        List<City> City;
        List<Province> Province;

        public List<area> getDistrict() {
            return District;
        }

        public void setDistrict(List<area> district) {
            this.District = district;
        }

        public List<City> getCity() {
            return City;
        }

        public void setCity(List<City> city) {
            this.City = city;
        }

        public List<Province> getProvince() {
            return Province;
        }

        public void setProvince(List<Province> province) {
            this.Province = province;
        }
    }
}
