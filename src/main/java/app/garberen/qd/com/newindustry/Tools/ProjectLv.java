/*
 * Plain serializable record for one list row: three strings and an int picture value. Each is set
 * and read through its accessor with no checks, so unset text stays null and an unset picture
 * stays 0.
 */
package app.garberen.qd.com.newindustry.Tools;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the project declaration list: title, two info lines and a picture.
 */
public class ProjectLv implements Serializable {
    String title;
    String info1;
    String info2;
    int img;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo1() {
        return info1;
    }

    public void setInfo1(String info1) {
        this.info1 = info1;
    }

    public String getInfo2() {
        return info2;
    }

    public void setInfo2(String info2) {
        this.info2 = info2;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }
}
