package app.garberen.qd.com.newindustry.Fragment;

/**
 * 产品管理: the products ("116") the user published.
 */
public class Product_1page extends NewProjectFragment1 {
    public Product_1page() {
        typeId = "116";
    }
}
