package app.garberen.qd.com.newindustry.moudle;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the bundled district list (res/raw/city), read by ActivityArea with fastjson.
 */
public class China implements Serializable {
    private List<area> areas;

    public List<area> getAreas() {
        return areas;
    }

    public void setAreas(List<area> areas) {
        this.areas = areas;
    }
}
