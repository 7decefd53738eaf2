/*
 * Holds nine display strings for one page, set by the caller and read back unchanged. No
 * constructor fills them, so any string that is never set stays null.
 */
package app.garberen.qd.com.newindustry.Tools;

/**
 * One VIP tier page of BuyvipActivity: info1 title, info2 price, info3 to info9 the tier's numbers
 * and labels.
 */
public class ViewpageVIP {
    /**
     * All nine are Strings, so figures such as the price are stored as ready-made text; no
     * formatting or parsing happens here.
     */
    private String info1, info2, info3, info4, info5, info6, info7, info8, info9;

    public String getInfo1() { return info1; }
    public void setInfo1(String info1) { this.info1 = info1; }
    public String getInfo2() { return info2; }
    public void setInfo2(String info2) { this.info2 = info2; }
    public String getInfo3() { return info3; }
    public void setInfo3(String info3) { this.info3 = info3; }
    public String getInfo4() { return info4; }
    public void setInfo4(String info4) { this.info4 = info4; }
    public String getInfo5() { return info5; }
    public void setInfo5(String info5) { this.info5 = info5; }
    public String getInfo6() { return info6; }
    public void setInfo6(String info6) { this.info6 = info6; }
    public String getInfo7() { return info7; }
    public void setInfo7(String info7) { this.info7 = info7; }
    public String getInfo8() { return info8; }
    public void setInfo8(String info8) { this.info8 = info8; }
    public String getInfo9() { return info9; }
    public void setInfo9(String info9) { this.info9 = info9; }
}
