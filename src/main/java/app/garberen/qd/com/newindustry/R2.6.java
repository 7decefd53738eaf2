package app.garberen.qd.com.newindustry;

/**
 * Every field here is a static final int with a literal value, so each one is a compile-time
 * constant. Java copies such values into the classes that use them. Changing a number here has no
 * effect on callers until they are recompiled as well. Because they are constant expressions,
 * these fields can also be used as annotation arguments and as case labels in a switch.
 */
public final class R2 {

    /**
     * Groups animation names. The nested class gives them their own namespace, so the same field
     * name could appear under attr without a clash. References read as R2.anim.name.
     */
    public static final class anim {
        /**
         * Entries start at 1 and step by one through 66, following the ASCII order of the names.
         * That is why pop_from_bottom_anim_in comes before popup_hide_center, and
         * popup_show_center before popuphide. No two values here are equal. A switch whose labels
         * are two equal constants would fail to compile, so reusing a number breaks any switch
         * that lists both names.
         */
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        public static final int anim_bottom_in = 13;
        public static final int anim_bottom_out = 14;
        public static final int anim_left_in = 15;
        public static final int anim_left_out = 16;
        public static final int anim_marquee_in = 17;
        public static final int anim_marquee_out = 18;
        public static final int anim_right_in = 19;
        public static final int anim_right_out = 20;
        public static final int anim_top_in = 21;
        public static final int anim_top_out = 22;
        public static final int bga_sbl_activity_backward_enter = 23;
        public static final int bga_sbl_activity_backward_exit = 24;
        public static final int bga_sbl_activity_forward_enter = 25;
        public static final int bga_sbl_activity_forward_exit = 26;
        public static final int bga_sbl_activity_swipeback_enter = 27;
        public static final int bga_sbl_activity_swipeback_exit = 28;
        /**
         * The long btn_ names are kept whole. Shortening or renaming one moves it in the sort
         * order and changes the value of every entry between its old and new position.
         */
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 29;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 30;
        public static final int btn_checkbox_to_checked_icon_null_animation = 31;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 32;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 33;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 34;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 35;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 36;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 37;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 38;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 39;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 40;
        public static final int design_bottom_sheet_slide_in = 41;
        public static final int design_bottom_sheet_slide_out = 42;
        public static final int design_snackbar_in = 43;
        public static final int design_snackbar_out = 44;
        public static final int dialog_in_anim = 45;
        public static final int dialog_out_anim = 46;
        public static final int fade_in = 47;
        public static final int fade_out = 48;
        public static final int fragment_fast_out_extra_slow_in = 49;
        public static final int hide_to_bottom = 50;
        public static final int mtrl_bottom_sheet_slide_in = 51;
        public static final int mtrl_bottom_sheet_slide_out = 52;
        public static final int mtrl_card_lowers_interpolator = 53;
        public static final int pickerview_dialog_scale_in = 54;
        public static final int pickerview_dialog_scale_out = 55;
        public static final int pickerview_slide_in_bottom = 56;
        public static final int pickerview_slide_out_bottom = 57;
        public static final int pop_from_bottom_anim_in = 58;
        public static final int pop_from_bottom_anim_out = 59;
        public static final int popup_hide_center = 60;
        public static final int popup_show_center = 61;
        public static final int popuphide = 62;
        public static final int popupshow = 63;
        public static final int show_from_bottom = 64;
        public static final int top_in = 65;
        public static final int top_out = 66;
    }

    /**
     * Holds a single entry whose name is used exactly as written. Adding an entry that sorts
     * before it would, under the one-step rule, shift its value and every value after it.
     */
    public static final class array {
        /**
         * Takes 67, the value right after the last anim entry (66). The numbering carries on
         * across nested classes rather than restarting in each one. A value in one group therefore
         * does not repeat a value in another shown group.
         */
        public static final int plantes = 67;
    }

    /**
     * Groups attribute names. Entries that share a prefix, such as the thumb, tick, track, wave
     * and wheelview families, end up next to each other only because of the alphabetical ordering.
     * Their values are adjacent for the same reason.
     */
    public static final class attr {
        /**
         * Names run in ASCII order, where capitals and digits sort before '_' and lower-case
         * letters. So titleTextStyle comes before title_background, and toDeg before toolbarId.
         * Values rise by exactly one per name. Here 147 entries start at 1125, so the last is 1125
         * + 146 = 1271. A name inserted in its sorted place pushes every later value up by one.
         */
        public static final int textAppearanceHeadline6 = 1125;
        public static final int textAppearanceLargePopupMenu = 1126;
        public static final int textAppearanceLineHeightEnabled = 1127;
        public static final int textAppearanceListItem = 1128;
        public static final int textAppearanceListItemSecondary = 1129;
        public static final int textAppearanceListItemSmall = 1130;
        public static final int textAppearanceOverline = 1131;
        public static final int textAppearancePopupMenuHeader = 1132;
        public static final int textAppearanceSearchResultSubtitle = 1133;
        public static final int textAppearanceSearchResultTitle = 1134;
        public static final int textAppearanceSmallPopupMenu = 1135;
        public static final int textAppearanceSubtitle1 = 1136;
        public static final int textAppearanceSubtitle2 = 1137;
        public static final int textBackground = 1138;
        public static final int textBackgroundPanX = 1139;
        public static final int textBackgroundPanY = 1140;
        public static final int textBackgroundRotate = 1141;
        public static final int textBackgroundZoom = 1142;
        public static final int textColorAlertDialogListItem = 1143;
        public static final int textColorSearchUrl = 1144;
        public static final int textContentColor = 1145;
        public static final int textEndPadding = 1146;
        public static final int textFillColor = 1147;
        public static final int textHintColor = 1148;
        public static final int textInputLayoutFocusedRectEnabled = 1149;
        public static final int textInputStyle = 1150;
        public static final int textLocale = 1151;
        public static final int textOutlineColor = 1152;
        public static final int textOutlineThickness = 1153;
        public static final int textPanX = 1154;
        public static final int textPanY = 1155;
        public static final int textStartPadding = 1156;
        public static final int textTitleColor = 1157;
        public static final int textureBlurFactor = 1158;
        public static final int textureEffect = 1159;
        public static final int textureHeight = 1160;
        public static final int textureWidth = 1161;
        /**
         * The plain lower-case names theme, thickness, tint, title, track, type and values are
         * ordinary int fields, not Java keywords. They can be referenced as R2.attr.theme and so
         * on without any escaping.
         */
        public static final int theme = 1162;
        public static final int themeLineHeight = 1163;
        public static final int thickness = 1164;
        public static final int thumbColor = 1165;
        public static final int thumbElevation = 1166;
        public static final int thumbRadius = 1167;
        public static final int thumbStrokeColor = 1168;
        public static final int thumbStrokeWidth = 1169;
        public static final int thumbTextPadding = 1170;
        public static final int thumbTint = 1171;
        public static final int thumbTintMode = 1172;
        public static final int tickColor = 1173;
        public static final int tickColorActive = 1174;
        public static final int tickColorInactive = 1175;
        public static final int tickMark = 1176;
        public static final int tickMarkTint = 1177;
        public static final int tickMarkTintMode = 1178;
        public static final int tickVisible = 1179;
        public static final int tileBackgroundColor = 1180;
        public static final int tint = 1181;
        public static final int tintMode = 1182;
        public static final int title = 1183;
        public static final int titleEnabled = 1184;
        public static final int titleMargin = 1185;
        public static final int titleMarginBottom = 1186;
        public static final int titleMarginEnd = 1187;
        public static final int titleMarginStart = 1188;
        public static final int titleMarginTop = 1189;
        public static final int titleMargins = 1190;
        public static final int titleText = 1191;
        public static final int titleTextAppearance = 1192;
        public static final int titleTextColor = 1193;
        public static final int titleTextSize = 1194;
        public static final int titleTextStyle = 1195;
        public static final int title_background = 1196;
        public static final int title_height = 1197;
        public static final int title_textcolor = 1198;
        public static final int title_textsize = 1199;
        public static final int toDeg = 1200;
        public static final int toolbarId = 1201;
        public static final int toolbarNavigationButtonStyle = 1202;
        public static final int toolbarStyle = 1203;
        public static final int tooltipForegroundColor = 1204;
        public static final int tooltipFrameBackground = 1205;
        public static final int tooltipStyle = 1206;
        public static final int tooltipText = 1207;
        public static final int touchAnchorId = 1208;
        public static final int touchAnchorSide = 1209;
        public static final int touchRegionId = 1210;
        public static final int track = 1211;
        public static final int trackColor = 1212;
        public static final int trackColorActive = 1213;
        public static final int trackColorInactive = 1214;
        public static final int trackCornerRadius = 1215;
        public static final int trackHeight = 1216;
        public static final int trackThickness = 1217;
        public static final int trackTint = 1218;
        public static final int trackTintMode = 1219;
        public static final int transformPivotTarget = 1220;
        public static final int transitionDisable = 1221;
        public static final int transitionEasing = 1222;
        public static final int transitionFlags = 1223;
        public static final int transitionPathRotate = 1224;
        public static final int transitionShapeAppearance = 1225;
        public static final int triggerId = 1226;
        public static final int triggerReceiver = 1227;
        public static final int triggerSlack = 1228;
        public static final int ttcIndex = 1229;
        public static final int type = 1230;
        public static final int upDuration = 1231;
        public static final int useCompatPadding = 1232;
        public static final int useDefaultMargins = 1233;
        public static final int useMaterialThemeColors = 1234;
        public static final int values = 1235;
        public static final int velocityFilterWeight = 1236;
        public static final int verticalOffset = 1237;
        public static final int viewInflaterClass = 1238;
        public static final int viewTransitionMode = 1239;
        public static final int viewTransitionOnCross = 1240;
        public static final int viewTransitionOnNegativeCross = 1241;
        public static final int viewTransitionOnPositiveCross = 1242;
        public static final int visibilityMode = 1243;
        public static final int voiceIcon = 1244;
        public static final int warmth = 1245;
        public static final int waveDecay = 1246;
        public static final int waveOffset = 1247;
        public static final int wavePeriod = 1248;
        public static final int wavePhase = 1249;
        public static final int waveShape = 1250;
        public static final int waveVariesBy = 1251;
        /**
         * The wheelview_ names sort after waveVariesBy because '_' follows the upper-case letters
         * in ASCII. They sort before windowActionBar because 'h' comes before 'i'.
         */
        public static final int wheelview_dividerColor = 1252;
        public static final int wheelview_gravity = 1253;
        public static final int wheelview_lineSpacingMultiplier = 1254;
        public static final int wheelview_textColorCenter = 1255;
        public static final int wheelview_textColorOut = 1256;
        public static final int wheelview_textSize = 1257;
        public static final int windowActionBar = 1258;
        public static final int windowActionBarOverlay = 1259;
        public static final int windowActionModeOverlay = 1260;
        public static final int windowFixedHeightMajor = 1261;
        public static final int windowFixedHeightMinor = 1262;
        public static final int windowFixedWidthMajor = 1263;
        public static final int windowFixedWidthMinor = 1264;
        public static final int windowMinWidthMajor = 1265;
        public static final int windowMinWidthMinor = 1266;
        public static final int windowNoTitle = 1267;
        public static final int yearSelectedStyle = 1268;
        public static final int yearStyle = 1269;
        public static final int yearTodayStyle = 1270;
        public static final int zoomEnabled = 1271;
    }
}
