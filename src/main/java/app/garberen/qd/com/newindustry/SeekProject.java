package app.garberen.qd.com.newindustry;

import app.garberen.qd.com.newindustry.Property.NewMainP_List;

/**
 * 找项目 from the legacy home page: the project list of NewMainP_List, unfiltered.
 */
public class SeekProject extends NewMainP_List {
}
