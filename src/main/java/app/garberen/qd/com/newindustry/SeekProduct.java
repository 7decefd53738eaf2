package app.garberen.qd.com.newindustry;

import app.garberen.qd.com.newindustry.Property.OldSeekP;

/**
 * 找产品 from the legacy home page: the product list and personal centre of OldSeekP.
 */
public class SeekProduct extends OldSeekP {
}
