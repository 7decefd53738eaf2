/*
 * Holds the home page space list: rows, each with a name, an address, a property type name and a
 * list of picture URLs. All values are text or lists of text; nothing here parses or checks them.
 */
package app.garberen.qd.com.newindustry.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the example space list shown on the home page: rows with name, address, type and
 * pictures.
 */
public class dataBeanList implements Serializable {
    /**
     * Rows in reply order; null until setRows runs, so a caller must check it before reading its
     * size.
     */
    List<Rows> rows;

    public List<Rows> getRows() {
        return rows;
    }

    public void setRows(List<Rows> rows) {
        this.rows = rows;
    }

    /**
     * One space; a non-static inner class, created through an enclosing dataBeanList.
     */
    public class Rows implements Serializable {
        String name;
        String detailAddress;
        String propertyTypeName;
        /**
         * Can be null or empty, so code that shows the first picture has to check both before
         * get(0).
         */
        List<String> imageUrlList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getPropertyTypeName() {
            return propertyTypeName;
        }

        public void setPropertyTypeName(String propertyTypeName) {
            this.propertyTypeName = propertyTypeName;
        }

        public List<String> getImageUrlList() {
            return imageUrlList;
        }

        public void setImageUrlList(List<String> imageUrlList) {
            this.imageUrlList = imageUrlList;
        }
    }
}
