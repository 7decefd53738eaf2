package app.garberen.qd.com.newindustry.Fragment;

/**
 * 合作发布: the cooperation orders (OneType "1") the user published.
 */
public class Cooperation_page1 extends NewProjectFragment1 {
    public Cooperation_page1() {
        typeId = "1";
    }
}
