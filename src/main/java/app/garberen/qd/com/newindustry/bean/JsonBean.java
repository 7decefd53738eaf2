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
        List<area> district;
        List<City> city;
        List<Province> province;

        public List<area> getDistrict() {
            return district;
        }

        public void setDistrict(List<area> district) {
            this.district = district;
        }

        public List<City> getCity() {
            return city;
        }

        public void setCity(List<City> city) {
            this.city = city;
        }

        public List<Province> getProvince() {
            return province;
        }

        public void setProvince(List<Province> province) {
            this.province = province;
        }
    }
}
