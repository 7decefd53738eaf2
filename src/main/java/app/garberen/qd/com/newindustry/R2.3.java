package app.garberen.qd.com.newindustry;

// This part holds the nested styleable and style resource ID constants.
public final class R2 {
  /**
   * Each field is a static final int set from a literal, so it is a compile-time constant. That
   * lets it serve as a switch case label or an annotation argument. Java also copies the value
   * into every class that reads it, so a changed number only takes effect after those classes are
   * recompiled.
   */
  public static final class styleable {
    /**
     * These twelve values run without gaps from 0x2044 to 0x204f: 0x204f - 0x2044 + 1 = 12, one
     * per name. They are numbered in the same order as the names are listed.
     */
    public static final int scv_CropImageView_scv_guide_color = 0x2044;
    public static final int scv_CropImageView_scv_guide_show_mode = 0x2045;
    public static final int scv_CropImageView_scv_guide_stroke_weight = 0x2046;
    public static final int scv_CropImageView_scv_handle_color = 0x2047;
    public static final int scv_CropImageView_scv_handle_shadow_enabled = 0x2048;
    public static final int scv_CropImageView_scv_handle_show_mode = 0x2049;
    public static final int scv_CropImageView_scv_handle_size = 0x204a;
    public static final int scv_CropImageView_scv_img_src = 0x204b;
    public static final int scv_CropImageView_scv_initial_frame_scale = 0x204c;
    public static final int scv_CropImageView_scv_min_frame_size = 0x204d;
    public static final int scv_CropImageView_scv_overlay_color = 0x204e;
    public static final int scv_CropImageView_scv_touch_padding = 0x204f;
  }

  /**
   * Every value in this class is distinct. Keep it that way, because two case labels with the same
   * constant value in one switch do not compile.
   */
  public static final class style {
    /**
     * The style values cover 0x1594 through 0x169f with no gaps or repeats: 0x169f - 0x1594 + 1 =
     * 0x10c = 268 entries, one per field below. Lines are sorted by name, not by value, so a
     * field's number cannot be read off its position.
     */
    public static final int AVLoadingIndicatorView = 0x1594;
    public static final int AVLoadingIndicatorView_Large = 0x1595;
    public static final int AVLoadingIndicatorView_Small = 0x1596;
    public static final int AlertDialog_AppCompat = 0x1597;
    public static final int AlertDialog_AppCompat_Light = 0x1598;
    public static final int AndroidThemeColorAccentYellow = 0x1599;
    public static final int Animation_AppCompat_Dialog = 0x159a;
    public static final int Animation_AppCompat_DropDownUp = 0x159b;
    public static final int Animation_AppCompat_Tooltip = 0x159c;
    public static final int Animation_Design_BottomSheetDialog = 0x159d;
    public static final int Animation_MaterialComponents_BottomSheetDialog = 0x159e;
    public static final int AppTheme = 0x159f;
    public static final int AppTheme_NoActionBar = 0x15a0;
    public static final int Base_AlertDialog_AppCompat = 0x15a1;
    public static final int Base_AlertDialog_AppCompat_Light = 0x15a2;
    public static final int Base_Animation_AppCompat_Dialog = 0x15a3;
    public static final int Base_Animation_AppCompat_DropDownUp = 0x15a4;
    public static final int Base_Animation_AppCompat_Tooltip = 0x15a5;
    public static final int Base_CardView = 0x15a6;
    /**
     * 0x15a8 is listed ahead of 0x15a7 because names compare character by character.
     * "DialogWindowTitleB..." sorts before "DialogWindowTitle_..." since 'B' (0x42) is below '_'
     * (0x5F). The value order follows the opposite arrangement.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 0x15a8;
    public static final int Base_DialogWindowTitle_AppCompat = 0x15a7;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 0x15a9;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 0x15aa;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 0x15ab;
    public static final int Base_TextAppearance_AppCompat = 0x15ac;
    public static final int Base_TextAppearance_AppCompat_Body1 = 0x15ad;
    public static final int Base_TextAppearance_AppCompat_Body2 = 0x15ae;
    public static final int Base_TextAppearance_AppCompat_Button = 0x15af;
    public static final int Base_TextAppearance_AppCompat_Caption = 0x15b0;
    public static final int Base_TextAppearance_AppCompat_Display1 = 0x15b1;
    public static final int Base_TextAppearance_AppCompat_Display2 = 0x15b2;
    public static final int Base_TextAppearance_AppCompat_Display3 = 0x15b3;
    public static final int Base_TextAppearance_AppCompat_Display4 = 0x15b4;
    public static final int Base_TextAppearance_AppCompat_Headline = 0x15b5;
    public static final int Base_TextAppearance_AppCompat_Inverse = 0x15b6;
    public static final int Base_TextAppearance_AppCompat_Large = 0x15b7;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x15b8;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x15b9;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x15ba;
    public static final int Base_TextAppearance_AppCompat_Medium = 0x15bb;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x15bc;
    public static final int Base_TextAppearance_AppCompat_Menu = 0x15bd;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 0x15be;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x15bf;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x15c0;
    public static final int Base_TextAppearance_AppCompat_Small = 0x15c1;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x15c2;
    public static final int Base_TextAppearance_AppCompat_Subhead = 0x15c3;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x15c4;
    public static final int Base_TextAppearance_AppCompat_Title = 0x15c5;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x15c6;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 0x15c7;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x15c8;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x15c9;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x15ca;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x15cb;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x15cc;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x15cd;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x15ce;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x15cf;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x15d0;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x15d1;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x15d2;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x15d3;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x15d4;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x15d5;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x15d6;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x15d7;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x15d8;
    public static final int Base_TextAppearance_MaterialComponents_Badge = 0x15d9;
    public static final int Base_TextAppearance_MaterialComponents_Button = 0x15da;
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 0x15db;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 0x15dc;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x15dd;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x15de;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x15df;
    /**
     * "Base_ThemeOverlay_" sorts before "Base_Theme_" because 'O' (0x4F) is below '_' (0x5F). That
     * puts these overlay values, 0x1601 to 0x160c, above the lower 0x15e0 to 0x1600 block that
     * follows them in the listing.
     */
    public static final int Base_ThemeOverlay_AppCompat = 0x1601;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x1602;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 0x1603;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x1604;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 0x1605;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x1606;
    public static final int Base_ThemeOverlay_AppCompat_Light = 0x1607;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 0x1608;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x1609;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x160a;
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x160b;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x160c;
    public static final int Base_Theme_AppCompat = 0x15e0;
    public static final int Base_Theme_AppCompat_CompactMenu = 0x15e1;
    public static final int Base_Theme_AppCompat_Dialog = 0x15e2;
    /**
     * DialogWhenLarge (0x15e6) is listed before the Dialog_ variants (0x15e3 to 0x15e5) because
     * 'W' sorts below '_'. Its value comes after theirs.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x15e6;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 0x15e3;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x15e4;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x15e5;
    public static final int Base_Theme_AppCompat_Light = 0x15e7;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x15e8;
    public static final int Base_Theme_AppCompat_Light_Dialog = 0x15e9;
    /**
     * This has the same name-versus-value split as above. The Light DialogWhenLarge entry is
     * 0x15ed, while the Light Dialog_ variants are 0x15ea to 0x15ec.
     */
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x15ed;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x15ea;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x15eb;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x15ec;
    public static final int Base_Theme_MaterialComponents = 0x15ee;
    public static final int Base_Theme_MaterialComponents_Bridge = 0x15ef;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 0x15f0;
    public static final int Base_Theme_MaterialComponents_Dialog = 0x15f1;
    /**
     * This has the same split within the MaterialComponents themes. DialogWhenLarge is 0x15f6,
     * after the Dialog_ variants at 0x15f2 to 0x15f5.
     */
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 0x15f6;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 0x15f2;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 0x15f3;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 0x15f4;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 0x15f5;
    public static final int Base_Theme_MaterialComponents_Light = 0x15f7;
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 0x15f8;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 0x15f9;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x15fa;
    public static final int Base_Theme_MaterialComponents_Light_Dialog = 0x15fb;
    /**
     * The Light DialogWhenLarge entry ends this theme block at 0x1600. The overlay block listed
     * earlier then continues at 0x1601.
     */
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x1600;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x15fc;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 0x15fd;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x15fe;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x15ff;
    /**
     * The V14 overlay entries (0x1616 to 0x1618) are listed before the V14 themes (0x160d to
     * 0x1615), by the same 'O' before '_' ordering.
     */
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 0x1616;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x1617;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x1618;
    public static final int Base_V14_Theme_MaterialComponents = 0x160d;
    public static final int Base_V14_Theme_MaterialComponents_Bridge = 0x160e;
    public static final int Base_V14_Theme_MaterialComponents_Dialog = 0x160f;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 0x1610;
    public static final int Base_V14_Theme_MaterialComponents_Light = 0x1611;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x1612;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x1613;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 0x1614;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 0x1615;
    /**
     * The single V21 overlay entry (0x1621) is listed ahead of the V21 themes (0x1619 to 0x1620).
     * Its number is one above the last of them.
     */
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x1621;
    public static final int Base_V21_Theme_AppCompat = 0x1619;
    public static final int Base_V21_Theme_AppCompat_Dialog = 0x161a;
    public static final int Base_V21_Theme_AppCompat_Light = 0x161b;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x161c;
    public static final int Base_V21_Theme_MaterialComponents = 0x161d;
    public static final int Base_V21_Theme_MaterialComponents_Dialog = 0x161e;
    public static final int Base_V21_Theme_MaterialComponents_Light = 0x161f;
    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 0x1620;
    /**
     * The V22, V23, V26 and V28 entries keep both name order and value order in step, from 0x1622
     * through 0x162a.
     */
    public static final int Base_V22_Theme_AppCompat = 0x1622;
    public static final int Base_V22_Theme_AppCompat_Light = 0x1623;
    public static final int Base_V23_Theme_AppCompat = 0x1624;
    public static final int Base_V23_Theme_AppCompat_Light = 0x1625;
    public static final int Base_V26_Theme_AppCompat = 0x1626;
    public static final int Base_V26_Theme_AppCompat_Light = 0x1627;
    public static final int Base_V26_Widget_AppCompat_Toolbar = 0x1628;
    public static final int Base_V28_Theme_AppCompat = 0x1629;
    public static final int Base_V28_Theme_AppCompat_Light = 0x162a;
    /**
     * The V7 entries follow V28 because the comparison is by character, and '7' (0x37) is above
     * '2' (0x32). Within V7 the overlay 0x162f again precedes the themes 0x162b to 0x162e.
     */
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x162f;
    public static final int Base_V7_Theme_AppCompat = 0x162b;
    public static final int Base_V7_Theme_AppCompat_Dialog = 0x162c;
    public static final int Base_V7_Theme_AppCompat_Light = 0x162d;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x162e;
    /**
     * The V7 widget entries take 0x1630 to 0x1632, directly after the V7 overlay's 0x162f.
     */
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x1630;
    public static final int Base_V7_Widget_AppCompat_EditText = 0x1631;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 0x1632;
    public static final int Base_Widget_AppCompat_ActionBar = 0x1633;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x1634;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x1635;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x1636;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x1637;
    public static final int Base_Widget_AppCompat_ActionButton = 0x1638;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x1639;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x163a;
    public static final int Base_Widget_AppCompat_ActionMode = 0x163b;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 0x163c;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x163d;
    public static final int Base_Widget_AppCompat_Button = 0x163e;
    /**
     * ButtonBar (0x1644) and its AlertDialog variant (0x1645) are listed ahead of the Button_
     * variants (0x163f to 0x1643) because 'B' sorts below '_'.
     */
    public static final int Base_Widget_AppCompat_ButtonBar = 0x1644;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x1645;
    public static final int Base_Widget_AppCompat_Button_Borderless = 0x163f;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x1640;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x1641;
    public static final int Base_Widget_AppCompat_Button_Colored = 0x1642;
    public static final int Base_Widget_AppCompat_Button_Small = 0x1643;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x1646;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x1647;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x1648;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x1649;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x164a;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x164b;
    public static final int Base_Widget_AppCompat_EditText = 0x164c;
    public static final int Base_Widget_AppCompat_ImageButton = 0x164d;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 0x164e;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x164f;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x1650;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x1651;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x1652;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x1653;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x1654;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x1655;
    public static final int Base_Widget_AppCompat_ListMenuView = 0x1656;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 0x1657;
    public static final int Base_Widget_AppCompat_ListView = 0x1658;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 0x1659;
    public static final int Base_Widget_AppCompat_ListView_Menu = 0x165a;
    public static final int Base_Widget_AppCompat_PopupMenu = 0x165b;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x165c;
    public static final int Base_Widget_AppCompat_PopupWindow = 0x165d;
    public static final int Base_Widget_AppCompat_ProgressBar = 0x165e;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x165f;
    public static final int Base_Widget_AppCompat_RatingBar = 0x1660;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x1661;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 0x1662;
    public static final int Base_Widget_AppCompat_SearchView = 0x1663;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x1664;
    public static final int Base_Widget_AppCompat_SeekBar = 0x1665;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0x1666;
    public static final int Base_Widget_AppCompat_Spinner = 0x1667;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x1668;
    public static final int Base_Widget_AppCompat_TextView = 0x1669;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x166a;
    public static final int Base_Widget_AppCompat_Toolbar = 0x166b;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x166c;
    public static final int Base_Widget_Design_TabLayout = 0x166d;
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 0x166e;
    public static final int Base_Widget_MaterialComponents_CheckedTextView = 0x166f;
    public static final int Base_Widget_MaterialComponents_Chip = 0x1670;
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 0x1671;
    public static final int Base_Widget_MaterialComponents_PopupMenu = 0x1672;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 0x1673;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x1674;
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 0x1675;
    public static final int Base_Widget_MaterialComponents_Slider = 0x1676;
    public static final int Base_Widget_MaterialComponents_Snackbar = 0x1677;
    public static final int Base_Widget_MaterialComponents_TextInputEditText = 0x1678;
    public static final int Base_Widget_MaterialComponents_TextInputLayout = 0x1679;
    public static final int Base_Widget_MaterialComponents_TextView = 0x167a;
    /**
     * After the Base_ names, numbering continues at 0x167b, one above the 0x167a of the last
     * Base_Widget entry.
     */
    public static final int BottomSheetEdit = 0x167b;
    public static final int CardView = 0x167c;
    public static final int CardView_Dark = 0x167d;
    public static final int CardView_Light = 0x167e;
    public static final int CustomDialog = 0x167f;
    public static final int Custom_Progress = 0x1680;
    public static final int DialogTheme = 0x1681;
    public static final int EmptyTheme = 0x1682;
    public static final int ImagePickerTheme = 0x1683;
    public static final int ImagePickerThemeFullScreen = 0x1684;
    public static final int MaterialAlertDialog_MaterialComponents = 0x1685;
    public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 0x1686;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 0x1687;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 0x1688;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 0x1689;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 0x168a;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 0x168b;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 0x168c;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 0x168d;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 0x168e;
    /**
     * The Platform_ entries run 0x168f to 0x169c in both name and value order. The RtlOverlay_
     * entries then close the range at 0x169d to 0x169f.
     */
    public static final int Platform_AppCompat = 0x168f;
    public static final int Platform_AppCompat_Light = 0x1690;
    public static final int Platform_MaterialComponents = 0x1691;
    public static final int Platform_MaterialComponents_Dialog = 0x1692;
    public static final int Platform_MaterialComponents_Light = 0x1693;
    public static final int Platform_MaterialComponents_Light_Dialog = 0x1694;
    public static final int Platform_ThemeOverlay_AppCompat = 0x1695;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x1696;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 0x1697;
    public static final int Platform_V21_AppCompat = 0x1698;
    public static final int Platform_V21_AppCompat_Light = 0x1699;
    public static final int Platform_V25_AppCompat = 0x169a;
    public static final int Platform_V25_AppCompat_Light = 0x169b;
    public static final int Platform_Widget_AppCompat_Spinner = 0x169c;
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x169d;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x169e;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x169f;
  }
}
