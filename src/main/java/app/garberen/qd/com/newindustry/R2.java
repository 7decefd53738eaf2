/*
 * Holds named int constants sorted into the nested classes styleable, style, layout, attr, anim
 * and array, read by qualified name such as R2.layout.activity_splash. Every field is static final
 * int with a literal initializer, so each one is a compile-time constant: javac copies the number
 * into every class that reads it, and a changed value reaches those classes only when they are
 * recompiled too. There are no methods, no instance state and no order in which anything must run.
 * The value ranges of the shown classes do not overlap: anim 1–66, array 67, attr 650–1271, layout
 * 4774–5231, style 5524–5791, and styleable 6271–7577 plus 8260–8271.
 */
package app.garberen.qd.com.newindustry;

/**
 * <p>Class containing bundle of generated references. All members in this class are
 * <pre>public static</pre>, <pre>final</pre> and <pre>int</pre>.</p>
 *
 * <p>You should not modify anything in this class. You should not expect any
 * relationship between the contents of this class and the code. The only
 * changes you make here is to add documentation.</p>
 */
public final class R2 {

	/**
	 * Each name here is a group name, an underscore and a suffix, for example ActionBar plus
	 * _title. Groups mostly take runs of consecutive values, but some runs are declared out of
	 * value order and the class has gaps: nothing uses 6592–7214 or 7555–7575. The values are
	 * distinct within the class, so any set of them can serve together as case labels in one
	 * switch. When adding an entry, find a free number by searching the values, not by looking at
	 * the neighbouring lines, because declaration position and value order differ in several
	 * places.
	 */
	public static final class styleable {

		/**
		 * This entry is declared first, but its value 6306 lies between ActionBar_titleTextStyle
		 * (6305) and ActionMenuItemView_android_minWidth (6307). A reader scanning downward for
		 * the smallest value should start at the next line instead (6271).
		 */
		public static final int ActionBarLayout_android_layout_gravity = 6306;
		/**
		 * The six AVLoadingIndicatorView entries take 6271–6276, the lowest values in this class,
		 * with suffixes in alphabetical order. The suffix indicatorColor also appears under
		 * BaseProgressIndicator with the value 6547, so a suffix alone never identifies a value.
		 */
		public static final int AVLoadingIndicatorView_indicatorColor = 6271;
		public static final int AVLoadingIndicatorView_indicatorName = 6272;
		public static final int AVLoadingIndicatorView_maxHeight = 6273;
		public static final int AVLoadingIndicatorView_maxWidth = 6274;
		public static final int AVLoadingIndicatorView_minHeight = 6275;
		public static final int AVLoadingIndicatorView_minWidth = 6276;
		/**
		 * The 29 ActionBar entries run from 6277 to 6305 with no gap, in alphabetical order of
		 * suffix from background to titleTextStyle. Their neighbour
		 * ActionBarLayout_android_layout_gravity (6306) is declared on its own at the top of the
		 * class.
		 */
		public static final int ActionBar_background = 6277;
		public static final int ActionBar_backgroundSplit = 6278;
		public static final int ActionBar_backgroundStacked = 6279;
		public static final int ActionBar_contentInsetEnd = 6280;
		public static final int ActionBar_contentInsetEndWithActions = 6281;
		public static final int ActionBar_contentInsetLeft = 6282;
		public static final int ActionBar_contentInsetRight = 6283;
		public static final int ActionBar_contentInsetStart = 6284;
		public static final int ActionBar_contentInsetStartWithNavigation = 6285;
		public static final int ActionBar_customNavigationLayout = 6286;
		public static final int ActionBar_displayOptions = 6287;
		public static final int ActionBar_divider = 6288;
		public static final int ActionBar_elevation = 6289;
		public static final int ActionBar_height = 6290;
		public static final int ActionBar_hideOnContentScroll = 6291;
		public static final int ActionBar_homeAsUpIndicator = 6292;
		public static final int ActionBar_homeLayout = 6293;
		public static final int ActionBar_icon = 6294;
		public static final int ActionBar_indeterminateProgressStyle = 6295;
		public static final int ActionBar_itemPadding = 6296;
		public static final int ActionBar_logo = 6297;
		public static final int ActionBar_navigationMode = 6298;
		public static final int ActionBar_popupTheme = 6299;
		public static final int ActionBar_progressBarPadding = 6300;
		public static final int ActionBar_progressBarStyle = 6301;
		public static final int ActionBar_subtitle = 6302;
		public static final int ActionBar_subtitleTextStyle = 6303;
		public static final int ActionBar_title = 6304;
		public static final int ActionBar_titleTextStyle = 6305;
		/**
		 * ActionMenuItemView has the single value 6307, and the six ActionMode entries that follow
		 * take 6308–6313. ActionMode_background and ActionBar_background share a suffix but are 31
		 * apart (6308 − 6277).
		 */
		public static final int ActionMenuItemView_android_minWidth = 6307;
		public static final int ActionMode_background = 6308;
		public static final int ActionMode_backgroundSplit = 6309;
		public static final int ActionMode_closeItemLayout = 6310;
		public static final int ActionMode_height = 6311;
		public static final int ActionMode_subtitleTextStyle = 6312;
		public static final int ActionMode_titleTextStyle = 6313;
		/**
		 * ActivityChooserView takes 6314–6315, and AlertDialog takes 6316–6323. The one
		 * android_-prefixed AlertDialog entry comes first, and the remaining suffixes follow
		 * alphabetically.
		 */
		public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 6314;
		public static final int ActivityChooserView_initialActivityCount = 6315;
		public static final int AlertDialog_android_layout = 6316;
		public static final int AlertDialog_buttonIconDimen = 6317;
		public static final int AlertDialog_buttonPanelSideLayout = 6318;
		public static final int AlertDialog_listItemLayout = 6319;
		public static final int AlertDialog_listLayout = 6320;
		public static final int AlertDialog_multiChoiceItemLayout = 6321;
		public static final int AlertDialog_showTitle = 6322;
		public static final int AlertDialog_singleChoiceItemLayout = 6323;
		/**
		 * Three related groups sit back to back: AnimatedStateListDrawableCompat 6324–6329,
		 * AnimatedStateListDrawableItem 6330–6331 and AnimatedStateListDrawableTransition
		 * 6332–6335. Their android_ suffixes are not alphabetical (dither, visible,
		 * variablePadding, …), so a new entry cannot be placed by sorting.
		 */
		public static final int AnimatedStateListDrawableCompat_android_dither = 6324;
		public static final int AnimatedStateListDrawableCompat_android_visible = 6325;
		public static final int AnimatedStateListDrawableCompat_android_variablePadding = 6326;
		public static final int AnimatedStateListDrawableCompat_android_constantSize = 6327;
		public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 6328;
		public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 6329;
		public static final int AnimatedStateListDrawableItem_android_id = 6330;
		public static final int AnimatedStateListDrawableItem_android_drawable = 6331;
		public static final int AnimatedStateListDrawableTransition_android_drawable = 6332;
		public static final int AnimatedStateListDrawableTransition_android_toId = 6333;
		public static final int AnimatedStateListDrawableTransition_android_fromId = 6334;
		public static final int AnimatedStateListDrawableTransition_android_reversible = 6335;
		/**
		 * AppBarLayout takes 6336–6343, AppBarLayoutStates 6344–6347 and AppBarLayout_Layout
		 * 6348–6349. A name beginning with "AppBarLayout_" can therefore belong to either
		 * AppBarLayout or AppBarLayout_Layout. The first underscore does not mark where the group
		 * name ends, so match the longest known group name.
		 */
		public static final int AppBarLayout_android_background = 6336;
		public static final int AppBarLayout_android_touchscreenBlocksFocus = 6337;
		public static final int AppBarLayout_android_keyboardNavigationCluster = 6338;
		public static final int AppBarLayout_elevation = 6339;
		public static final int AppBarLayout_expanded = 6340;
		public static final int AppBarLayout_liftOnScroll = 6341;
		public static final int AppBarLayout_liftOnScrollTargetViewId = 6342;
		public static final int AppBarLayout_statusBarForeground = 6343;
		/**
		 * These four entries carry the group name AppBarLayoutStates, with no underscore before
		 * "States". Their values 6344–6347 separate the AppBarLayout block from the
		 * AppBarLayout_Layout block.
		 */
		public static final int AppBarLayoutStates_state_collapsed = 6344;
		public static final int AppBarLayoutStates_state_collapsible = 6345;
		public static final int AppBarLayoutStates_state_liftable = 6346;
		public static final int AppBarLayoutStates_state_lifted = 6347;
		/**
		 * The two AppBarLayout_Layout entries are 6348 and 6349. The trailing "_Layout" marks a
		 * separate group, as it also does for BottomSheetBehavior_Layout,
		 * CoordinatorLayout_Layout, GridLayout_Layout and LinearLayoutCompat_Layout below.
		 */
		public static final int AppBarLayout_Layout_layout_scrollFlags = 6348;
		public static final int AppBarLayout_Layout_layout_scrollInterpolator = 6349;
		/**
		 * AppCompatImageView takes 6350–6353, with android_src first and the other suffixes
		 * alphabetical. The tint and tintMode suffixes here differ in value from the attr class
		 * fields of the same names (1181 and 1182).
		 */
		public static final int AppCompatImageView_android_src = 6350;
		public static final int AppCompatImageView_srcCompat = 6351;
		public static final int AppCompatImageView_tint = 6352;
		public static final int AppCompatImageView_tintMode = 6353;
		/**
		 * AppCompatSeekBar takes 6354–6357. The suffix android_thumb comes before the tickMark
		 * entries even though "android" sorts before "tick" either way, so it is consistent with
		 * android_ entries leading each group.
		 */
		public static final int AppCompatSeekBar_android_thumb = 6354;
		public static final int AppCompatSeekBar_tickMark = 6355;
		public static final int AppCompatSeekBar_tickMarkTint = 6356;
		public static final int AppCompatSeekBar_tickMarkTintMode = 6357;
		/**
		 * AppCompatTextHelper takes 6358–6364 and holds only android_ entries, so the alphabetical
		 * rule that applies to other groups' plain suffixes says nothing about their order:
		 * drawableTop precedes drawableBottom, Left, Right, Start and End.
		 */
		public static final int AppCompatTextHelper_android_textAppearance = 6358;
		public static final int AppCompatTextHelper_android_drawableTop = 6359;
		public static final int AppCompatTextHelper_android_drawableBottom = 6360;
		public static final int AppCompatTextHelper_android_drawableLeft = 6361;
		public static final int AppCompatTextHelper_android_drawableRight = 6362;
		public static final int AppCompatTextHelper_android_drawableStart = 6363;
		public static final int AppCompatTextHelper_android_drawableEnd = 6364;
		/**
		 * AppCompatTextView spans 6365–6385. Its android_textAppearance (6365) differs from
		 * AppCompatTextHelper_android_textAppearance (6358): the two fields are unrelated
		 * constants even though their suffixes match.
		 */
		public static final int AppCompatTextView_android_textAppearance = 6365;
		public static final int AppCompatTextView_autoSizeMaxTextSize = 6366;
		public static final int AppCompatTextView_autoSizeMinTextSize = 6367;
		public static final int AppCompatTextView_autoSizePresetSizes = 6368;
		public static final int AppCompatTextView_autoSizeStepGranularity = 6369;
		public static final int AppCompatTextView_autoSizeTextType = 6370;
		public static final int AppCompatTextView_drawableBottomCompat = 6371;
		public static final int AppCompatTextView_drawableEndCompat = 6372;
		public static final int AppCompatTextView_drawableLeftCompat = 6373;
		public static final int AppCompatTextView_drawableRightCompat = 6374;
		public static final int AppCompatTextView_drawableStartCompat = 6375;
		public static final int AppCompatTextView_drawableTint = 6376;
		public static final int AppCompatTextView_drawableTintMode = 6377;
		public static final int AppCompatTextView_drawableTopCompat = 6378;
		public static final int AppCompatTextView_firstBaselineToTopHeight = 6379;
		public static final int AppCompatTextView_fontFamily = 6380;
		public static final int AppCompatTextView_fontVariationSettings = 6381;
		public static final int AppCompatTextView_lastBaselineToBottomHeight = 6382;
		public static final int AppCompatTextView_lineHeight = 6383;
		public static final int AppCompatTextView_textAllCaps = 6384;
		public static final int AppCompatTextView_textLocale = 6385;
		/**
		 * AppCompatTheme is the largest group shown, with 127 consecutive values from 6386 to 6512
		 * (6512 − 6386 + 1). The two android_ entries lead, and the rest run alphabetically from
		 * actionBarDivider to windowNoTitle.
		 */
		public static final int AppCompatTheme_android_windowIsFloating = 6386;
		public static final int AppCompatTheme_android_windowAnimationStyle = 6387;
		public static final int AppCompatTheme_actionBarDivider = 6388;
		public static final int AppCompatTheme_actionBarItemBackground = 6389;
		public static final int AppCompatTheme_actionBarPopupTheme = 6390;
		public static final int AppCompatTheme_actionBarSize = 6391;
		public static final int AppCompatTheme_actionBarSplitStyle = 6392;
		public static final int AppCompatTheme_actionBarStyle = 6393;
		public static final int AppCompatTheme_actionBarTabBarStyle = 6394;
		public static final int AppCompatTheme_actionBarTabStyle = 6395;
		public static final int AppCompatTheme_actionBarTabTextStyle = 6396;
		public static final int AppCompatTheme_actionBarTheme = 6397;
		public static final int AppCompatTheme_actionBarWidgetTheme = 6398;
		public static final int AppCompatTheme_actionButtonStyle = 6399;
		public static final int AppCompatTheme_actionDropDownStyle = 6400;
		public static final int AppCompatTheme_actionMenuTextAppearance = 6401;
		public static final int AppCompatTheme_actionMenuTextColor = 6402;
		public static final int AppCompatTheme_actionModeBackground = 6403;
		public static final int AppCompatTheme_actionModeCloseButtonStyle = 6404;
		public static final int AppCompatTheme_actionModeCloseContentDescription = 6405;
		public static final int AppCompatTheme_actionModeCloseDrawable = 6406;
		public static final int AppCompatTheme_actionModeCopyDrawable = 6407;
		public static final int AppCompatTheme_actionModeCutDrawable = 6408;
		public static final int AppCompatTheme_actionModeFindDrawable = 6409;
		public static final int AppCompatTheme_actionModePasteDrawable = 6410;
		public static final int AppCompatTheme_actionModePopupWindowStyle = 6411;
		public static final int AppCompatTheme_actionModeSelectAllDrawable = 6412;
		public static final int AppCompatTheme_actionModeShareDrawable = 6413;
		public static final int AppCompatTheme_actionModeSplitBackground = 6414;
		public static final int AppCompatTheme_actionModeStyle = 6415;
		public static final int AppCompatTheme_actionModeTheme = 6416;
		public static final int AppCompatTheme_actionModeWebSearchDrawable = 6417;
		public static final int AppCompatTheme_actionOverflowButtonStyle = 6418;
		public static final int AppCompatTheme_actionOverflowMenuStyle = 6419;
		public static final int AppCompatTheme_activityChooserViewStyle = 6420;
		public static final int AppCompatTheme_alertDialogButtonGroupStyle = 6421;
		public static final int AppCompatTheme_alertDialogCenterButtons = 6422;
		public static final int AppCompatTheme_alertDialogStyle = 6423;
		public static final int AppCompatTheme_alertDialogTheme = 6424;
		public static final int AppCompatTheme_autoCompleteTextViewStyle = 6425;
		public static final int AppCompatTheme_borderlessButtonStyle = 6426;
		public static final int AppCompatTheme_buttonBarButtonStyle = 6427;
		public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 6428;
		public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 6429;
		public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 6430;
		public static final int AppCompatTheme_buttonBarStyle = 6431;
		public static final int AppCompatTheme_buttonStyle = 6432;
		public static final int AppCompatTheme_buttonStyleSmall = 6433;
		public static final int AppCompatTheme_checkboxStyle = 6434;
		public static final int AppCompatTheme_checkedTextViewStyle = 6435;
		public static final int AppCompatTheme_colorAccent = 6436;
		public static final int AppCompatTheme_colorBackgroundFloating = 6437;
		public static final int AppCompatTheme_colorButtonNormal = 6438;
		public static final int AppCompatTheme_colorControlActivated = 6439;
		public static final int AppCompatTheme_colorControlHighlight = 6440;
		public static final int AppCompatTheme_colorControlNormal = 6441;
		public static final int AppCompatTheme_colorError = 6442;
		public static final int AppCompatTheme_colorPrimary = 6443;
		public static final int AppCompatTheme_colorPrimaryDark = 6444;
		public static final int AppCompatTheme_colorSwitchThumbNormal = 6445;
		public static final int AppCompatTheme_controlBackground = 6446;
		public static final int AppCompatTheme_dialogCornerRadius = 6447;
		public static final int AppCompatTheme_dialogPreferredPadding = 6448;
		public static final int AppCompatTheme_dialogTheme = 6449;
		public static final int AppCompatTheme_dividerHorizontal = 6450;
		public static final int AppCompatTheme_dividerVertical = 6451;
		public static final int AppCompatTheme_dropDownListViewStyle = 6452;
		public static final int AppCompatTheme_dropdownListPreferredItemHeight = 6453;
		public static final int AppCompatTheme_editTextBackground = 6454;
		public static final int AppCompatTheme_editTextColor = 6455;
		public static final int AppCompatTheme_editTextStyle = 6456;
		/**
		 * AppCompatTheme_homeAsUpIndicator is 6457, while ActionBar_homeAsUpIndicator is 6292.
		 * Callers must pick the constant of the group they mean, because the numbers are not
		 * interchangeable.
		 */
		public static final int AppCompatTheme_homeAsUpIndicator = 6457;
		public static final int AppCompatTheme_imageButtonStyle = 6458;
		public static final int AppCompatTheme_listChoiceBackgroundIndicator = 6459;
		public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 6460;
		public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 6461;
		public static final int AppCompatTheme_listDividerAlertDialog = 6462;
		public static final int AppCompatTheme_listMenuViewStyle = 6463;
		public static final int AppCompatTheme_listPopupWindowStyle = 6464;
		public static final int AppCompatTheme_listPreferredItemHeight = 6465;
		public static final int AppCompatTheme_listPreferredItemHeightLarge = 6466;
		public static final int AppCompatTheme_listPreferredItemHeightSmall = 6467;
		public static final int AppCompatTheme_listPreferredItemPaddingEnd = 6468;
		public static final int AppCompatTheme_listPreferredItemPaddingLeft = 6469;
		public static final int AppCompatTheme_listPreferredItemPaddingRight = 6470;
		public static final int AppCompatTheme_listPreferredItemPaddingStart = 6471;
		public static final int AppCompatTheme_panelBackground = 6472;
		public static final int AppCompatTheme_panelMenuListTheme = 6473;
		public static final int AppCompatTheme_panelMenuListWidth = 6474;
		public static final int AppCompatTheme_popupMenuStyle = 6475;
		public static final int AppCompatTheme_popupWindowStyle = 6476;
		public static final int AppCompatTheme_radioButtonStyle = 6477;
		public static final int AppCompatTheme_ratingBarStyle = 6478;
		public static final int AppCompatTheme_ratingBarStyleIndicator = 6479;
		public static final int AppCompatTheme_ratingBarStyleSmall = 6480;
		public static final int AppCompatTheme_searchViewStyle = 6481;
		public static final int AppCompatTheme_seekBarStyle = 6482;
		public static final int AppCompatTheme_selectableItemBackground = 6483;
		public static final int AppCompatTheme_selectableItemBackgroundBorderless = 6484;
		public static final int AppCompatTheme_spinnerDropDownItemStyle = 6485;
		public static final int AppCompatTheme_spinnerStyle = 6486;
		public static final int AppCompatTheme_switchStyle = 6487;
		public static final int AppCompatTheme_textAppearanceLargePopupMenu = 6488;
		public static final int AppCompatTheme_textAppearanceListItem = 6489;
		public static final int AppCompatTheme_textAppearanceListItemSecondary = 6490;
		public static final int AppCompatTheme_textAppearanceListItemSmall = 6491;
		public static final int AppCompatTheme_textAppearancePopupMenuHeader = 6492;
		public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 6493;
		public static final int AppCompatTheme_textAppearanceSearchResultTitle = 6494;
		public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 6495;
		public static final int AppCompatTheme_textColorAlertDialogListItem = 6496;
		public static final int AppCompatTheme_textColorSearchUrl = 6497;
		public static final int AppCompatTheme_toolbarNavigationButtonStyle = 6498;
		public static final int AppCompatTheme_toolbarStyle = 6499;
		public static final int AppCompatTheme_tooltipForegroundColor = 6500;
		public static final int AppCompatTheme_tooltipFrameBackground = 6501;
		public static final int AppCompatTheme_viewInflaterClass = 6502;
		public static final int AppCompatTheme_windowActionBar = 6503;
		public static final int AppCompatTheme_windowActionBarOverlay = 6504;
		public static final int AppCompatTheme_windowActionModeOverlay = 6505;
		public static final int AppCompatTheme_windowFixedHeightMajor = 6506;
		public static final int AppCompatTheme_windowFixedHeightMinor = 6507;
		public static final int AppCompatTheme_windowFixedWidthMajor = 6508;
		public static final int AppCompatTheme_windowFixedWidthMinor = 6509;
		public static final int AppCompatTheme_windowMinWidthMajor = 6510;
		public static final int AppCompatTheme_windowMinWidthMinor = 6511;
		public static final int AppCompatTheme_windowNoTitle = 6512;
		/**
		 * AssNineGridView takes 6513–6515. Each suffix begins with angv_, so the suffix after the
		 * group name itself contains an underscore.
		 */
		public static final int AssNineGridView_angv_gridSpace = 6513;
		public static final int AssNineGridView_angv_maxSize = 6514;
		public static final int AssNineGridView_angv_singleImgRatio = 6515;
		/**
		 * Badge takes 6516–6522 and BadgeButton takes 6523–6526. A name beginning "BadgeButton_"
		 * is never a Badge entry, but splitting at the first underscore would still give the right
		 * group here only because "BadgeButton" contains no underscore.
		 */
		public static final int Badge_backgroundColor = 6516;
		public static final int Badge_badgeGravity = 6517;
		public static final int Badge_badgeTextColor = 6518;
		public static final int Badge_horizontalOffset = 6519;
		public static final int Badge_maxCharacterCount = 6520;
		public static final int Badge_number = 6521;
		public static final int Badge_verticalOffset = 6522;
		public static final int BadgeButton_btnBadgeColor = 6523;
		public static final int BadgeButton_btnBadgeHeight = 6524;
		public static final int BadgeButton_btnBadgeText = 6525;
		public static final int BadgeButton_btnBadgeVisible = 6526;
		/**
		 * BallPulseFooter takes 6527–6529. All three suffixes start with srl, and the attr class
		 * has separate srlAnimatingColor (0x03dc), srlClassicsSpinnerStyle (0x03dd) and
		 * srlNormalColor (0x040c) values.
		 */
		public static final int BallPulseFooter_srlAnimatingColor = 6527;
		public static final int BallPulseFooter_srlClassicsSpinnerStyle = 6528;
		public static final int BallPulseFooter_srlNormalColor = 6529;
		/**
		 * Banner spans 15 values, 6530–6544. Several suffixes carry underscores of their own, such
		 * as banner_default_image and indicator_drawable_selected, so only the first underscore
		 * after "Banner" separates group from suffix.
		 */
		public static final int Banner_banner_default_image = 6530;
		public static final int Banner_banner_layout = 6531;
		public static final int Banner_delay_time = 6532;
		public static final int Banner_image_scale_type = 6533;
		public static final int Banner_indicator_drawable_selected = 6534;
		public static final int Banner_indicator_drawable_unselected = 6535;
		public static final int Banner_indicator_height = 6536;
		public static final int Banner_indicator_margin = 6537;
		public static final int Banner_indicator_width = 6538;
		public static final int Banner_is_auto_play = 6539;
		public static final int Banner_scroll_time = 6540;
		public static final int Banner_title_background = 6541;
		public static final int Banner_title_height = 6542;
		public static final int Banner_title_textcolor = 6543;
		public static final int Banner_title_textsize = 6544;
		/**
		 * BaseProgressIndicator takes 6545–6553, with android_indeterminate first. Its
		 * indicatorColor (6547) and the earlier AVLoadingIndicatorView_indicatorColor (6271) are
		 * distinct constants.
		 */
		public static final int BaseProgressIndicator_android_indeterminate = 6545;
		public static final int BaseProgressIndicator_hideAnimationBehavior = 6546;
		public static final int BaseProgressIndicator_indicatorColor = 6547;
		public static final int BaseProgressIndicator_minHideDelay = 6548;
		public static final int BaseProgressIndicator_showAnimationBehavior = 6549;
		public static final int BaseProgressIndicator_showDelay = 6550;
		public static final int BaseProgressIndicator_trackColor = 6551;
		public static final int BaseProgressIndicator_trackCornerRadius = 6552;
		public static final int BaseProgressIndicator_trackThickness = 6553;
		/**
		 * BezierRadarHeader takes 6554–6556, and its suffixes again begin with srl.
		 */
		public static final int BezierRadarHeader_srlAccentColor = 6554;
		public static final int BezierRadarHeader_srlEnableHorizontalDrag = 6555;
		public static final int BezierRadarHeader_srlPrimaryColor = 6556;
		/**
		 * BottomAppBar spans 6557–6567 and BottomNavigationView spans 6568–6579. Both have an
		 * elevation suffix, with the values 6558 and 6569.
		 */
		public static final int BottomAppBar_backgroundTint = 6557;
		public static final int BottomAppBar_elevation = 6558;
		public static final int BottomAppBar_fabAlignmentMode = 6559;
		public static final int BottomAppBar_fabAnimationMode = 6560;
		public static final int BottomAppBar_fabCradleMargin = 6561;
		public static final int BottomAppBar_fabCradleRoundedCornerRadius = 6562;
		public static final int BottomAppBar_fabCradleVerticalOffset = 6563;
		public static final int BottomAppBar_hideOnScroll = 6564;
		public static final int BottomAppBar_paddingBottomSystemWindowInsets = 6565;
		public static final int BottomAppBar_paddingLeftSystemWindowInsets = 6566;
		public static final int BottomAppBar_paddingRightSystemWindowInsets = 6567;
		public static final int BottomNavigationView_backgroundTint = 6568;
		public static final int BottomNavigationView_elevation = 6569;
		public static final int BottomNavigationView_itemBackground = 6570;
		public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 6571;
		public static final int BottomNavigationView_itemIconSize = 6572;
		public static final int BottomNavigationView_itemIconTint = 6573;
		public static final int BottomNavigationView_itemRippleColor = 6574;
		public static final int BottomNavigationView_itemTextAppearanceActive = 6575;
		public static final int BottomNavigationView_itemTextAppearanceInactive = 6576;
		public static final int BottomNavigationView_itemTextColor = 6577;
		public static final int BottomNavigationView_labelVisibilityMode = 6578;
		public static final int BottomNavigationView_menu = 6579;
		/**
		 * BottomSheetBehavior_Layout spans 6580–6591, the end of the first value run. The next
		 * declared line jumps to 7215, leaving 623 unused numbers (7214 − 6592 + 1).
		 */
		public static final int BottomSheetBehavior_Layout_android_elevation = 6580;
		public static final int BottomSheetBehavior_Layout_backgroundTint = 6581;
		public static final int BottomSheetBehavior_Layout_behavior_draggable = 6582;
		public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 6583;
		public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 6584;
		public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 6585;
		public static final int BottomSheetBehavior_Layout_behavior_hideable = 6586;
		public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 6587;
		public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 6588;
		public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 6589;
		public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 6590;
		public static final int BottomSheetBehavior_Layout_shapeAppearance = 6591;
    /**
     * CoordinatorLayout takes 7215–7216 and CoordinatorLayout_Layout takes 7217–7223. As with
     * AppBarLayout, a "CoordinatorLayout_" prefix alone does not tell which of the two groups an
     * entry is in. Indentation changes from this line on, which has no effect on the constants.
     */
    public static final int CoordinatorLayout_keylines = 7215;
    public static final int CoordinatorLayout_statusBarBackground = 7216;
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 7217;
    public static final int CoordinatorLayout_Layout_layout_anchor = 7218;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 7219;
    public static final int CoordinatorLayout_Layout_layout_behavior = 7220;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 7221;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 7222;
    public static final int CoordinatorLayout_Layout_layout_keyline = 7223;
    /**
     * CustomAttribute takes 11 values, 7224–7234, with suffixes alphabetical from attributeName to
     * methodName. The attr class also has methodName, at 0x02f5 (757).
     */
    public static final int CustomAttribute_attributeName = 7224;
    public static final int CustomAttribute_customBoolean = 7225;
    public static final int CustomAttribute_customColorDrawableValue = 7226;
    public static final int CustomAttribute_customColorValue = 7227;
    public static final int CustomAttribute_customDimension = 7228;
    public static final int CustomAttribute_customFloatValue = 7229;
    public static final int CustomAttribute_customIntegerValue = 7230;
    public static final int CustomAttribute_customPixelDimension = 7231;
    public static final int CustomAttribute_customReference = 7232;
    public static final int CustomAttribute_customStringValue = 7233;
    public static final int CustomAttribute_methodName = 7234;
    /**
     * DrawerArrowToggle takes 7235–7242. Its spinBars and thickness suffixes match the attr fields
     * spinBars (0x03d0) and thickness (1164), which have different numbers.
     */
    public static final int DrawerArrowToggle_arrowHeadLength = 7235;
    public static final int DrawerArrowToggle_arrowShaftLength = 7236;
    public static final int DrawerArrowToggle_barLength = 7237;
    public static final int DrawerArrowToggle_color = 7238;
    public static final int DrawerArrowToggle_drawableSize = 7239;
    public static final int DrawerArrowToggle_gapBetweenBars = 7240;
    public static final int DrawerArrowToggle_spinBars = 7241;
    public static final int DrawerArrowToggle_thickness = 7242;
    /**
     * ExpandTextView spans 13 values, 7243–7255, in alphabetical suffix order from
     * animationDuration to titleTextSize.
     */
    public static final int ExpandTextView_animationDuration = 7243;
    public static final int ExpandTextView_contentText = 7244;
    public static final int ExpandTextView_contentTextSize = 7245;
    public static final int ExpandTextView_expandHint = 7246;
    public static final int ExpandTextView_foldHint = 7247;
    public static final int ExpandTextView_hintTextSize = 7248;
    public static final int ExpandTextView_indicateImage = 7249;
    public static final int ExpandTextView_minVisibleLines = 7250;
    public static final int ExpandTextView_textContentColor = 7251;
    public static final int ExpandTextView_textHintColor = 7252;
    public static final int ExpandTextView_textTitleColor = 7253;
    public static final int ExpandTextView_titleText = 7254;
    public static final int ExpandTextView_titleTextSize = 7255;
    /**
     * ExtendedFloatingActionButton takes 7256–7261. The group
     * ExtendedFloatingActionButton_Behavior_Layout then takes 7262–7263, a group name with two
     * underscores inside it.
     */
    public static final int ExtendedFloatingActionButton_collapsedSize = 7256;
    public static final int ExtendedFloatingActionButton_elevation = 7257;
    public static final int ExtendedFloatingActionButton_extendMotionSpec = 7258;
    public static final int ExtendedFloatingActionButton_hideMotionSpec = 7259;
    public static final int ExtendedFloatingActionButton_showMotionSpec = 7260;
    public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 7261;
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 7262;
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 7263;
    /**
     * FloatingActionButton spans 7264–7280, with android_enabled first.
     * FloatingActionButton_Behavior_Layout has the single value 7281, and its autoHide suffix also
     * occurs under the Extended button group at 7262.
     */
    public static final int FloatingActionButton_android_enabled = 7264;
    public static final int FloatingActionButton_backgroundTint = 7265;
    public static final int FloatingActionButton_backgroundTintMode = 7266;
    public static final int FloatingActionButton_borderWidth = 7267;
    public static final int FloatingActionButton_elevation = 7268;
    public static final int FloatingActionButton_ensureMinTouchTargetSize = 7269;
    public static final int FloatingActionButton_fabCustomSize = 7270;
    public static final int FloatingActionButton_fabSize = 7271;
    public static final int FloatingActionButton_hideMotionSpec = 7272;
    public static final int FloatingActionButton_hoveredFocusedTranslationZ = 7273;
    public static final int FloatingActionButton_maxImageSize = 7274;
    public static final int FloatingActionButton_pressedTranslationZ = 7275;
    public static final int FloatingActionButton_rippleColor = 7276;
    public static final int FloatingActionButton_shapeAppearance = 7277;
    public static final int FloatingActionButton_shapeAppearanceOverlay = 7278;
    public static final int FloatingActionButton_showMotionSpec = 7279;
    public static final int FloatingActionButton_useCompatPadding = 7280;
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 7281;
    /**
     * FlowLayout takes 7282–7283, and FontFamily follows with 7284–7290.
     */
    public static final int FlowLayout_itemSpacing = 7282;
    public static final int FlowLayout_lineSpacing = 7283;
    public static final int FontFamily_fontProviderAuthority = 7284;
    public static final int FontFamily_fontProviderCerts = 7285;
    public static final int FontFamily_fontProviderFetchStrategy = 7286;
    public static final int FontFamily_fontProviderFetchTimeout = 7287;
    public static final int FontFamily_fontProviderPackage = 7288;
    public static final int FontFamily_fontProviderQuery = 7289;
    public static final int FontFamily_fontProviderSystemFontFamily = 7290;
    /**
     * The five android_ entries of FontFamilyFont are declared alphabetically but their values are
     * not: font 7291, fontWeight 7292, fontStyle 7293, ttcIndex 7294, fontVariationSettings 7295.
     * Each number from 7291 to 7295 is used exactly once.
     */
    public static final int FontFamilyFont_android_font = 7291;
    public static final int FontFamilyFont_android_fontStyle = 7293;
    public static final int FontFamilyFont_android_fontVariationSettings = 7295;
    public static final int FontFamilyFont_android_fontWeight = 7292;
    public static final int FontFamilyFont_android_ttcIndex = 7294;
    /**
     * The five plain FontFamilyFont entries take 7296–7300 in alphabetical order, so the same
     * suffix with and without android_ differs by 5 (for example font 7291 against 7296).
     */
    public static final int FontFamilyFont_font = 7296;
    public static final int FontFamilyFont_fontStyle = 7297;
    public static final int FontFamilyFont_fontVariationSettings = 7298;
    public static final int FontFamilyFont_fontWeight = 7299;
    public static final int FontFamilyFont_ttcIndex = 7300;
    /**
     * ForegroundLinearLayout takes 7301–7303, Fragment 7304–7306 and FragmentContainerView
     * 7307–7308. Fragment's suffixes run name, id, tag rather than alphabetically.
     */
    public static final int ForegroundLinearLayout_android_foreground = 7301;
    public static final int ForegroundLinearLayout_android_foregroundGravity = 7302;
    public static final int ForegroundLinearLayout_foregroundInsidePadding = 7303;
    public static final int Fragment_android_name = 7304;
    public static final int Fragment_android_id = 7305;
    public static final int Fragment_android_tag = 7306;
    public static final int FragmentContainerView_android_name = 7307;
    public static final int FragmentContainerView_android_tag = 7308;
    /**
     * FreeCropImageView takes 7309–7314, in alphabetical order of suffix.
     */
    public static final int FreeCropImageView_cropBorderColor = 7309;
    public static final int FreeCropImageView_cropBorderWidth = 7310;
    public static final int FreeCropImageView_cropFocusHeight = 7311;
    public static final int FreeCropImageView_cropFocusWidth = 7312;
    public static final int FreeCropImageView_cropMaskColor = 7313;
    public static final int FreeCropImageView_cropStyle = 7314;
    /**
     * GradientColor spans 12 values, 7315–7326, and GradientColorItem takes 7327–7328. The
     * android_ suffixes follow neither alphabetical nor any other order that the code shows.
     */
    public static final int GradientColor_android_startColor = 7315;
    public static final int GradientColor_android_endColor = 7316;
    public static final int GradientColor_android_type = 7317;
    public static final int GradientColor_android_centerX = 7318;
    public static final int GradientColor_android_centerY = 7319;
    public static final int GradientColor_android_gradientRadius = 7320;
    public static final int GradientColor_android_tileMode = 7321;
    public static final int GradientColor_android_centerColor = 7322;
    public static final int GradientColor_android_startX = 7323;
    public static final int GradientColor_android_startY = 7324;
    public static final int GradientColor_android_endX = 7325;
    public static final int GradientColor_android_endY = 7326;
    public static final int GradientColorItem_android_color = 7327;
    public static final int GradientColorItem_android_offset = 7328;
    /**
     * GridLayout takes 7329–7335, in alphabetical order of suffix.
     */
    public static final int GridLayout_alignmentMode = 7329;
    public static final int GridLayout_columnCount = 7330;
    public static final int GridLayout_columnOrderPreserved = 7331;
    public static final int GridLayout_orientation = 7332;
    public static final int GridLayout_rowCount = 7333;
    public static final int GridLayout_rowOrderPreserved = 7334;
    public static final int GridLayout_useDefaultMargins = 7335;
    /**
     * GridLayout_Layout_android_layout_height is 7337 while the width entry, declared six lines
     * later, is 7336. The seven android_ entries cover 7336–7342, and the layout_ entries cover
     * 7343–7349.
     */
    public static final int GridLayout_Layout_android_layout_height = 7337;
    public static final int GridLayout_Layout_android_layout_margin = 7338;
    public static final int GridLayout_Layout_android_layout_marginLeft = 7339;
    public static final int GridLayout_Layout_android_layout_marginTop = 7340;
    public static final int GridLayout_Layout_android_layout_marginRight = 7341;
    public static final int GridLayout_Layout_android_layout_marginBottom = 7342;
    public static final int GridLayout_Layout_android_layout_width = 7336;
    public static final int GridLayout_Layout_layout_column = 7343;
    public static final int GridLayout_Layout_layout_columnSpan = 7344;
    public static final int GridLayout_Layout_layout_columnWeight = 7345;
    public static final int GridLayout_Layout_layout_gravity = 7346;
    public static final int GridLayout_Layout_layout_row = 7347;
    public static final int GridLayout_Layout_layout_rowSpan = 7348;
    public static final int GridLayout_Layout_layout_rowWeight = 7349;
    /**
     * ImageFilterView spans 14 values, 7350–7363, in alphabetical order of suffix. The attr class
     * has matching names such as round (0x0389) and warmth (1245) with unrelated numbers.
     */
    public static final int ImageFilterView_altSrc = 7350;
    public static final int ImageFilterView_blendSrc = 7351;
    public static final int ImageFilterView_brightness = 7352;
    public static final int ImageFilterView_contrast = 7353;
    public static final int ImageFilterView_crossfade = 7354;
    public static final int ImageFilterView_imagePanX = 7355;
    public static final int ImageFilterView_imagePanY = 7356;
    public static final int ImageFilterView_imageRotate = 7357;
    public static final int ImageFilterView_imageZoom = 7358;
    public static final int ImageFilterView_overlay = 7359;
    public static final int ImageFilterView_round = 7360;
    public static final int ImageFilterView_roundPercent = 7361;
    public static final int ImageFilterView_saturation = 7362;
    public static final int ImageFilterView_warmth = 7363;
    /**
     * Insets takes 7364–7366. These suffixes also appear under BottomAppBar (6565–6567) with other
     * values.
     */
    public static final int Insets_paddingBottomSystemWindowInsets = 7364;
    public static final int Insets_paddingLeftSystemWindowInsets = 7365;
    public static final int Insets_paddingRightSystemWindowInsets = 7366;
    /**
     * KeyAttribute's android_ entries are declared alphabetically but numbered otherwise: alpha
     * 7367, transformPivotX/Y 7368–7369, translationX/Y 7370–7371, scaleX/Y 7372–7373,
     * rotation/X/Y 7374–7376, translationZ 7377, elevation 7378. Each of the 12 numbers is used
     * once.
     */
    public static final int KeyAttribute_android_alpha = 7367;
    public static final int KeyAttribute_android_elevation = 7378;
    public static final int KeyAttribute_android_rotation = 7374;
    public static final int KeyAttribute_android_rotationX = 7375;
    public static final int KeyAttribute_android_rotationY = 7376;
    public static final int KeyAttribute_android_scaleX = 7372;
    public static final int KeyAttribute_android_scaleY = 7373;
    public static final int KeyAttribute_android_transformPivotX = 7368;
    public static final int KeyAttribute_android_transformPivotY = 7369;
    public static final int KeyAttribute_android_translationX = 7370;
    public static final int KeyAttribute_android_translationY = 7371;
    public static final int KeyAttribute_android_translationZ = 7377;
    /**
     * The plain KeyAttribute entries take 7379–7385 in alphabetical order, following directly
     * after the android_ block.
     */
    public static final int KeyAttribute_curveFit = 7379;
    public static final int KeyAttribute_framePosition = 7380;
    public static final int KeyAttribute_motionProgress = 7381;
    public static final int KeyAttribute_motionTarget = 7382;
    public static final int KeyAttribute_transformPivotTarget = 7383;
    public static final int KeyAttribute_transitionEasing = 7384;
    public static final int KeyAttribute_transitionPathRotate = 7385;
    /**
     * KeyCycle numbers its android_ entries in the KeyAttribute pattern minus the pivot pair:
     * alpha 7386, translationX/Y 7387–7388, scale 7389–7390, rotation 7391–7393, translationZ
     * 7394, elevation 7395. For example, translationX is the 2nd value here but the 4th in
     * KeyAttribute.
     */
    public static final int KeyCycle_android_alpha = 7386;
    public static final int KeyCycle_android_elevation = 7395;
    public static final int KeyCycle_android_rotation = 7391;
    public static final int KeyCycle_android_rotationX = 7392;
    public static final int KeyCycle_android_rotationY = 7393;
    public static final int KeyCycle_android_scaleX = 7389;
    public static final int KeyCycle_android_scaleY = 7390;
    public static final int KeyCycle_android_translationX = 7387;
    public static final int KeyCycle_android_translationY = 7388;
    public static final int KeyCycle_android_translationZ = 7394;
    /**
     * The plain KeyCycle entries take 7396–7406, in alphabetical order from curveFit to
     * waveVariesBy.
     */
    public static final int KeyCycle_curveFit = 7396;
    public static final int KeyCycle_framePosition = 7397;
    public static final int KeyCycle_motionProgress = 7398;
    public static final int KeyCycle_motionTarget = 7399;
    public static final int KeyCycle_transitionEasing = 7400;
    public static final int KeyCycle_transitionPathRotate = 7401;
    public static final int KeyCycle_waveOffset = 7402;
    public static final int KeyCycle_wavePeriod = 7403;
    public static final int KeyCycle_wavePhase = 7404;
    public static final int KeyCycle_waveShape = 7405;
    public static final int KeyCycle_waveVariesBy = 7406;
    /**
     * KeyPosition spans 12 values, 7407–7418, with no android_ entries.
     */
    public static final int KeyPosition_curveFit = 7407;
    public static final int KeyPosition_drawPath = 7408;
    public static final int KeyPosition_framePosition = 7409;
    public static final int KeyPosition_keyPositionType = 7410;
    public static final int KeyPosition_motionTarget = 7411;
    public static final int KeyPosition_pathMotionArc = 7412;
    public static final int KeyPosition_percentHeight = 7413;
    public static final int KeyPosition_percentWidth = 7414;
    public static final int KeyPosition_percentX = 7415;
    public static final int KeyPosition_percentY = 7416;
    public static final int KeyPosition_sizePercent = 7417;
    public static final int KeyPosition_transitionEasing = 7418;
    /**
     * In KeyTimeCycle the declaration order of the android_ entries matches their values
     * 7419–7428, unlike in KeyAttribute and KeyCycle. The plain entries continue at 7429–7439.
     */
    public static final int KeyTimeCycle_android_alpha = 7419;
    public static final int KeyTimeCycle_android_translationX = 7420;
    public static final int KeyTimeCycle_android_translationY = 7421;
    public static final int KeyTimeCycle_android_scaleX = 7422;
    public static final int KeyTimeCycle_android_scaleY = 7423;
    public static final int KeyTimeCycle_android_rotation = 7424;
    public static final int KeyTimeCycle_android_rotationX = 7425;
    public static final int KeyTimeCycle_android_rotationY = 7426;
    public static final int KeyTimeCycle_android_translationZ = 7427;
    public static final int KeyTimeCycle_android_elevation = 7428;
    public static final int KeyTimeCycle_curveFit = 7429;
    public static final int KeyTimeCycle_framePosition = 7430;
    public static final int KeyTimeCycle_motionProgress = 7431;
    public static final int KeyTimeCycle_motionTarget = 7432;
    public static final int KeyTimeCycle_transitionEasing = 7433;
    public static final int KeyTimeCycle_transitionPathRotate = 7434;
    public static final int KeyTimeCycle_waveDecay = 7435;
    public static final int KeyTimeCycle_waveOffset = 7436;
    public static final int KeyTimeCycle_wavePeriod = 7437;
    public static final int KeyTimeCycle_wavePhase = 7438;
    public static final int KeyTimeCycle_waveShape = 7439;
    /**
     * KeyTrigger spans 13 values, 7440–7452, alphabetical by suffix. The names with motion_
     * contain an extra underscore inside the suffix.
     */
    public static final int KeyTrigger_framePosition = 7440;
    public static final int KeyTrigger_motionTarget = 7441;
    public static final int KeyTrigger_motion_postLayoutCollision = 7442;
    public static final int KeyTrigger_motion_triggerOnCollision = 7443;
    public static final int KeyTrigger_onCross = 7444;
    public static final int KeyTrigger_onNegativeCross = 7445;
    public static final int KeyTrigger_onPositiveCross = 7446;
    public static final int KeyTrigger_triggerId = 7447;
    public static final int KeyTrigger_triggerReceiver = 7448;
    public static final int KeyTrigger_triggerSlack = 7449;
    public static final int KeyTrigger_viewTransitionOnCross = 7450;
    public static final int KeyTrigger_viewTransitionOnNegativeCross = 7451;
    public static final int KeyTrigger_viewTransitionOnPositiveCross = 7452;
    /**
     * The group here is exactly "Layout", so these names start with "Layout_". The group spans 75
     * values, 7453–7527: nine android_ entries, then the rest in alphabetical order.
     */
    public static final int Layout_android_orientation = 7453;
    public static final int Layout_android_layout_width = 7454;
    public static final int Layout_android_layout_height = 7455;
    public static final int Layout_android_layout_marginLeft = 7456;
    public static final int Layout_android_layout_marginTop = 7457;
    public static final int Layout_android_layout_marginRight = 7458;
    public static final int Layout_android_layout_marginBottom = 7459;
    public static final int Layout_android_layout_marginStart = 7460;
    public static final int Layout_android_layout_marginEnd = 7461;
    public static final int Layout_barrierAllowsGoneWidgets = 7462;
    public static final int Layout_barrierDirection = 7463;
    public static final int Layout_barrierMargin = 7464;
    public static final int Layout_chainUseRtl = 7465;
    public static final int Layout_constraint_referenced_ids = 7466;
    public static final int Layout_constraint_referenced_tags = 7467;
    public static final int Layout_layout_constrainedHeight = 7468;
    public static final int Layout_layout_constrainedWidth = 7469;
    public static final int Layout_layout_constraintBaseline_creator = 7470;
    public static final int Layout_layout_constraintBaseline_toBaselineOf = 7471;
    public static final int Layout_layout_constraintBaseline_toBottomOf = 7472;
    public static final int Layout_layout_constraintBaseline_toTopOf = 7473;
    public static final int Layout_layout_constraintBottom_creator = 7474;
    public static final int Layout_layout_constraintBottom_toBottomOf = 7475;
    public static final int Layout_layout_constraintBottom_toTopOf = 7476;
    public static final int Layout_layout_constraintCircle = 7477;
    public static final int Layout_layout_constraintCircleAngle = 7478;
    public static final int Layout_layout_constraintCircleRadius = 7479;
    public static final int Layout_layout_constraintDimensionRatio = 7480;
    public static final int Layout_layout_constraintEnd_toEndOf = 7481;
    public static final int Layout_layout_constraintEnd_toStartOf = 7482;
    public static final int Layout_layout_constraintGuide_begin = 7483;
    public static final int Layout_layout_constraintGuide_end = 7484;
    public static final int Layout_layout_constraintGuide_percent = 7485;
    public static final int Layout_layout_constraintHeight = 7486;
    public static final int Layout_layout_constraintHeight_default = 7487;
    public static final int Layout_layout_constraintHeight_max = 7488;
    public static final int Layout_layout_constraintHeight_min = 7489;
    public static final int Layout_layout_constraintHeight_percent = 7490;
    public static final int Layout_layout_constraintHorizontal_bias = 7491;
    public static final int Layout_layout_constraintHorizontal_chainStyle = 7492;
    public static final int Layout_layout_constraintHorizontal_weight = 7493;
    public static final int Layout_layout_constraintLeft_creator = 7494;
    public static final int Layout_layout_constraintLeft_toLeftOf = 7495;
    public static final int Layout_layout_constraintLeft_toRightOf = 7496;
    public static final int Layout_layout_constraintRight_creator = 7497;
    public static final int Layout_layout_constraintRight_toLeftOf = 7498;
    public static final int Layout_layout_constraintRight_toRightOf = 7499;
    public static final int Layout_layout_constraintStart_toEndOf = 7500;
    public static final int Layout_layout_constraintStart_toStartOf = 7501;
    public static final int Layout_layout_constraintTop_creator = 7502;
    public static final int Layout_layout_constraintTop_toBottomOf = 7503;
    public static final int Layout_layout_constraintTop_toTopOf = 7504;
    public static final int Layout_layout_constraintVertical_bias = 7505;
    public static final int Layout_layout_constraintVertical_chainStyle = 7506;
    public static final int Layout_layout_constraintVertical_weight = 7507;
    public static final int Layout_layout_constraintWidth = 7508;
    public static final int Layout_layout_constraintWidth_default = 7509;
    public static final int Layout_layout_constraintWidth_max = 7510;
    public static final int Layout_layout_constraintWidth_min = 7511;
    public static final int Layout_layout_constraintWidth_percent = 7512;
    public static final int Layout_layout_editor_absoluteX = 7513;
    public static final int Layout_layout_editor_absoluteY = 7514;
    public static final int Layout_layout_goneMarginBaseline = 7515;
    public static final int Layout_layout_goneMarginBottom = 7516;
    public static final int Layout_layout_goneMarginEnd = 7517;
    public static final int Layout_layout_goneMarginLeft = 7518;
    public static final int Layout_layout_goneMarginRight = 7519;
    public static final int Layout_layout_goneMarginStart = 7520;
    public static final int Layout_layout_goneMarginTop = 7521;
    public static final int Layout_layout_marginBaseline = 7522;
    public static final int Layout_layout_wrapBehaviorInParent = 7523;
    public static final int Layout_maxHeight = 7524;
    public static final int Layout_maxWidth = 7525;
    public static final int Layout_minHeight = 7526;
    public static final int Layout_minWidth = 7527;
    /**
     * LinearLayoutCompat takes 7528–7536 and LinearLayoutCompat_Layout takes 7537–7540. The
     * android_ entries of each lead their block in a non-alphabetical order.
     */
    public static final int LinearLayoutCompat_android_gravity = 7528;
    public static final int LinearLayoutCompat_android_orientation = 7529;
    public static final int LinearLayoutCompat_android_baselineAligned = 7530;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 7531;
    public static final int LinearLayoutCompat_android_weightSum = 7532;
    public static final int LinearLayoutCompat_divider = 7533;
    public static final int LinearLayoutCompat_dividerPadding = 7534;
    public static final int LinearLayoutCompat_measureWithLargestChild = 7535;
    public static final int LinearLayoutCompat_showDividers = 7536;
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 7537;
    public static final int LinearLayoutCompat_Layout_android_layout_width = 7538;
    public static final int LinearLayoutCompat_Layout_android_layout_height = 7539;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 7540;
    /**
     * LinearProgressIndicator takes 7541–7542 and ListPopupWindow takes 7543–7544.
     */
    public static final int LinearProgressIndicator_indeterminateAnimationType = 7541;
    public static final int LinearProgressIndicator_indicatorDirectionLinear = 7542;
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 7543;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 7544;
    /**
     * MaterialAlertDialog takes 7545–7548 and MaterialAlertDialogTheme takes 7549–7553. As with
     * AppBarLayoutStates, the second group name has no underscore before "Theme".
     */
    public static final int MaterialAlertDialog_backgroundInsetBottom = 7545;
    public static final int MaterialAlertDialog_backgroundInsetEnd = 7546;
    public static final int MaterialAlertDialog_backgroundInsetStart = 7547;
    public static final int MaterialAlertDialog_backgroundInsetTop = 7548;
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 7549;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 7550;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 7551;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 7552;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 7553;
    /**
     * MaterialAutoCompleteTextView has the single value 7554. The next declared value is 7576, so
     * 21 numbers (7555–7575) are unused in this class.
     */
    public static final int MaterialAutoCompleteTextView_android_inputType = 7554;
    /**
     * MaterialButtonToggleGroup takes 7576–7577, the highest decimal values in this class.
     */
    public static final int MaterialButtonToggleGroup_checkedButton = 7576;
    public static final int MaterialButtonToggleGroup_selectionRequired = 7577;
    /**
     * Values switch to hexadecimal here: 0x2044 through 0x204f equal 8260 through 8271 (0x2000 =
     * 8192, plus 0x44 = 68). The group name is lowercase scv_CropImageView, and each suffix
     * repeats scv_. The attr field with the same tail, scv_guide_color, is 0x039b (923), so the
     * two are not interchangeable.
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
	 * All style values are written in hex, from 0x1594 (5524) to 0x169f (5791). The numbers are
	 * distinct but do not always rise with declaration order, so the same caution applies as in
	 * styleable. A style field can share a name with a styleable group, as AVLoadingIndicatorView
	 * does on the next line, without being related to it in the code.
	 */
	public static final class style {
    /**
     * AVLoadingIndicatorView and its _Large and _Small variants take 0x1594–0x1596. In the style
     * class an underscore separates name parts, and there is no group and suffix split as in
     * styleable.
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
    /**
     * AppTheme is 0x159f and AppTheme_NoActionBar is 0x15a0, consecutive numbers.
     */
    public static final int AppTheme = 0x159f;
    public static final int AppTheme_NoActionBar = 0x15a0;
    public static final int Base_AlertDialog_AppCompat = 0x15a1;
    public static final int Base_AlertDialog_AppCompat_Light = 0x15a2;
    public static final int Base_Animation_AppCompat_Dialog = 0x15a3;
    public static final int Base_Animation_AppCompat_DropDownUp = 0x15a4;
    public static final int Base_Animation_AppCompat_Tooltip = 0x15a5;
    public static final int Base_CardView = 0x15a6;
    /**
     * Base_DialogWindowTitleBackground_AppCompat (0x15a8) is declared before
     * Base_DialogWindowTitle_AppCompat (0x15a7), so line order and value order swap for this pair.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 0x15a8;
    public static final int Base_DialogWindowTitle_AppCompat = 0x15a7;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 0x15a9;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 0x15aa;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 0x15ab;
    /**
     * The Base_TextAppearance entries run sequentially from 0x15ac to 0x15df.
     */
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
     * Base_ThemeOverlay entries are declared before Base_Theme entries but carry higher values,
     * 0x1601–0x160c. The Base_Theme block that follows starts at 0x15e0.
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
    /**
     * Base_Theme entries take 0x15e0–0x1600, 33 values (0x20 + 1). Inside the block, the
     * DialogWhenLarge variants (0x15e6, 0x15ed, 0x15f6, 0x1600) are declared before the Dialog_
     * variants that have lower numbers.
     */
    public static final int Base_Theme_AppCompat = 0x15e0;
    public static final int Base_Theme_AppCompat_CompactMenu = 0x15e1;
    public static final int Base_Theme_AppCompat_Dialog = 0x15e2;
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x15e6;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 0x15e3;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x15e4;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x15e5;
    public static final int Base_Theme_AppCompat_Light = 0x15e7;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x15e8;
    public static final int Base_Theme_AppCompat_Light_Dialog = 0x15e9;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x15ed;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x15ea;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x15eb;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x15ec;
    public static final int Base_Theme_MaterialComponents = 0x15ee;
    public static final int Base_Theme_MaterialComponents_Bridge = 0x15ef;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 0x15f0;
    public static final int Base_Theme_MaterialComponents_Dialog = 0x15f1;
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
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x1600;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x15fc;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 0x15fd;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x15fe;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x15ff;
    /**
     * For the V14 entries, the ThemeOverlay ones (0x1616–0x1618) are declared first but numbered
     * above the Theme ones (0x160d–0x1615), the same swap as in the unversioned Base block.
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
     * Base_V21_ThemeOverlay_AppCompat_Dialog is 0x1621, one above the last V21 Theme entry
     * (0x1620), even though it is declared first.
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
     * The V22, V23, V26 and V28 entries take 0x1622–0x162a in declaration order.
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
     * Base_V7_ThemeOverlay_AppCompat_Dialog is 0x162f, above the four V7 Theme entries
     * (0x162b–0x162e). The V7 Widget entries then continue at 0x1630–0x1632.
     */
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x162f;
    public static final int Base_V7_Theme_AppCompat = 0x162b;
    public static final int Base_V7_Theme_AppCompat_Dialog = 0x162c;
    public static final int Base_V7_Theme_AppCompat_Light = 0x162d;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x162e;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x1630;
    public static final int Base_V7_Widget_AppCompat_EditText = 0x1631;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 0x1632;
    /**
     * The Base_Widget_AppCompat entries start at 0x1633. Within them, ButtonBar (0x1644) and
     * ButtonBar_AlertDialog (0x1645) are declared before the Button_ variants numbered
     * 0x163f–0x1643.
     */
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
    public static final int Base_Widget_AppCompat_ButtonBar = 0x1644;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x1645;
    public static final int Base_Widget_AppCompat_Button_Borderless = 0x163f;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x1640;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x1641;
    public static final int Base_Widget_AppCompat_Button_Colored = 0x1642;
    public static final int Base_Widget_AppCompat_Button_Small = 0x1643;
    /**
     * From here to the end of the class the values rise by one per line, 0x1646 through 0x169f.
     */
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
    /**
     * The Base_Widget_Design and Base_Widget_MaterialComponents entries take 0x166d–0x167a.
     */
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
     * The entries from BottomSheetEdit (0x167b) to ImagePickerThemeFullScreen (0x1684) have no
     * Base_ or Platform_ prefix. Custom_Progress and CustomDialog differ only by an underscore, so
     * type them exactly.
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
    /**
     * The MaterialAlertDialog style entries take 0x1685–0x168e. They are style constants and
     * separate from the styleable group of the same leading name (7545–7548).
     */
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
     * The Platform_ entries take 0x168f–0x169c, and the versioned ones (V21, V25) come after the
     * unversioned ones.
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
    /**
     * The RtlOverlay entries take 0x169d–0x169f, the highest style values.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x169d;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x169e;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x169f;
	}
	
	/**
	 * Layout values are plain decimals from 4774 to 5231 with none missing. The class is declared
	 * in two runs, 4885–5231 first and 4774–4884 second, so the lowest value is not on the first
	 * line.
	 */
	public static final class layout {
		/**
		 * The first run starts at 4885 and rises by one per line to 5231 at
		 * mtrl_picker_header_dialog. Several names contain double underscores, such as
		 * activity_share_card__list, and must be spelled exactly as declared.
		 */
		public static final int activity_share_card__list=4885;
		public static final int activity_show_picture=4886;
		public static final int activity_showings=4887;
		public static final int activity_space__service=4888;
		public static final int activity_splash=4889;
		public static final int activity_spread=4890;
		public static final int activity_spread__save_bitmap_to_photo=4891;
		public static final int activity_spread_ready=4892;
		public static final int activity_sqdetail=4893;
		public static final int activity_tab_fragment=4894;
		public static final int activity_talents=4895;
		public static final int activity_tax_listchange=4896;
		public static final int activity_tax_policy=4897;
		public static final int activity_tax_policy_list=4898;
		public static final int activity_team_list_fragment=4899;
		public static final int activity_technical_management=4900;
		public static final int activity_technology_transfer=4901;
		public static final int activity_temporary=4902;
		public static final int activity_test2=4903;
		public static final int activity_test3=4904;
		public static final int activity_ti_xian=4905;
		public static final int activity_tkqrcode=4906;
		public static final int activity_train=4907;
		public static final int activity_transactionrecord=4908;
		public static final int activity_tui_ke_banner=4909;
		public static final int activity_tuike_menu=4910;
		public static final int activity_type_query=4911;
		public static final int activity_up_level=4912;
		public static final int activity_up_lv__offline=4913;
		public static final int activity_upgrade=4914;
		public static final int activity_user_code=4915;
		public static final int activity_user_dynamics=4916;
		public static final int activity_user_dynamics2=4917;
		public static final int activity_verification_login=4918;
		public static final int activity_vip_xieyi=4919;
		public static final int activity_vrweb=4920;
		public static final int activity_wait_for_apply=4921;
		public static final int activity_withdraw_cash=4922;
		public static final int activity_withdrawal_explain=4923;
		public static final int activity_wxentry=4924;
		public static final int activity_xieyi=4925;
		public static final int activity_xminformation=4926;
		public static final int activity_zhgl=4927;
		public static final int activity_zs=4928;
		public static final int activity_zskinformation=4929;
		public static final int activity_zsq__area__detail=4930;
		public static final int activity_zstk_release=4931;
		public static final int activity_zsxmlist=4932;
		public static final int activity_zsxmrelease=4933;
		public static final int activity_zszt_details=4934;
		public static final int activity_zsztlist=4935;
		public static final int activity_zz=4936;
		public static final int activity_zztk_release=4937;
		public static final int activity_zztype_query=4938;
		/**
		 * Names may contain digits, as in adapter_3_layout (4939) and the activity_test2 and
		 * activity_test3 entries above, so a name is not always only letters and underscores.
		 */
		public static final int adapter_3_layout=4939;
		public static final int adapter_camera_item=4940;
		public static final int adapter_folder_list_item=4941;
		public static final int adapter_image_list_item=4942;
		public static final int adapter_park_fragment=4943;
		public static final int add_account=4944;
		public static final int addaccount_list=4945;
		public static final int agreement=4946;
		public static final int applicationrecord=4947;
		public static final int areareleaselist_layout=4948;
		public static final int ass_img_preview_activity=4949;
		public static final int ass_img_preview_item=4950;
		public static final int aviewholder=4951;
		public static final int banner=4952;
		public static final int browserecords_list=4953;
		public static final int business_recepit_layout=4954;
		public static final int bviewholder=4955;
		public static final int change_identity_dialog=4956;
		public static final int change_servicer_layout=4957;
		public static final int check_layout=4958;
		public static final int check_layout_pass=4959;
		public static final int choose_work_layout=4960;
		public static final int city=4961;
		public static final int comment_dialog_layout=4962;
		public static final int comment_item_layout=4963;
		public static final int comment_reply_item_layout=4964;
		public static final int complete_evaluate_layout=4965;
		public static final int con_layout=4966;
		public static final int cube_ptr_classic_default_header=4967;
		public static final int cube_ptr_simple_loading=4968;
		public static final int custom_dialog=4969;
		public static final int dateandtimepicker_layout=4970;
		public static final int datepicker_layout=4971;
		public static final int design_bottom_navigation_item=4972;
		public static final int design_bottom_sheet_dialog=4973;
		public static final int design_layout_snackbar=4974;
		public static final int design_layout_snackbar_include=4975;
		public static final int design_layout_tab_icon=4976;
		public static final int design_layout_tab_text=4977;
		public static final int design_menu_item_action_area=4978;
		public static final int design_navigation_item=4979;
		public static final int design_navigation_item_header=4980;
		public static final int design_navigation_item_separator=4981;
		public static final int design_navigation_item_subheader=4982;
		public static final int design_navigation_menu=4983;
		public static final int design_navigation_menu_item=4984;
		public static final int design_text_input_end_icon=4985;
		public static final int design_text_input_start_icon=4986;
		public static final int dialog_custom_layout=4987;
		public static final int dialog_jointeam=4988;
		public static final int dialog_loading=4989;
		public static final int dialog_map=4990;
		public static final int dialog_my_test=4991;
		public static final int dialog_project_2=4992;
		public static final int dialog_project_3=4993;
		public static final int dialog_project_show=4994;
		public static final int directly_team_layout=4995;
		public static final int djsq_layout=4996;
		public static final int docking_demand_layout=4997;
		public static final int docking_layout=4998;
		public static final int dynamic_view=4999;
		public static final int examine_detail=5000;
		public static final int expand_text_view=5001;
		public static final int find_project_layout=5002;
		public static final int firstment=5003;
		public static final int focus_list=5004;
		public static final int fragment_agent=5005;
		public static final int fragment_answer=5006;
		public static final int fragment_area=5007;
		public static final int fragment_area_fragment1=5008;
		public static final int fragment_area_fragment2=5009;
		public static final int fragment_area_fragment3=5010;
		public static final int fragment_blank=5011;
		public static final int fragment_business__workbench=5012;
		public static final int fragment_c_list_area=5013;
		public static final int fragment_c_list_pro_andneed=5014;
		public static final int fragment_carrier=5015;
		public static final int fragment_carrier_b=5016;
		public static final int fragment_cooperation_page1=5017;
		public static final int fragment_cooperation_page2=5018;
		public static final int fragment_directly_under=5019;
		public static final int fragment_dynamics=5020;
		public static final int fragment_edit_area=5021;
		public static final int fragment_edit_sig_up=5022;
		public static final int fragment_examine2=5023;
		public static final int fragment_fans=5024;
		public static final int fragment_focus=5025;
		public static final int fragment_fourth=5026;
		public static final int fragment_front_page=5027;
		public static final int fragment_hatch__record=5028;
		public static final int fragment_hatch__release=5029;
		public static final int fragment_hatch_carrier=5030;
		public static final int fragment_hatch_policy=5031;
		public static final int fragment_image_detail=5032;
		public static final int fragment_industrialtalents=5033;
		public static final int fragment_industry__record=5034;
		public static final int fragment_industry__release=5035;
		public static final int fragment_industryconsultation=5036;
		/**
		 * fragment_into_push_servicer_ ends with an underscore that is part of the identifier.
		 * Dropping it would name a different, undeclared field.
		 */
		public static final int fragment_into_push_servicer_=5037;
		public static final int fragment_investment_circle=5038;
		public static final int fragment_investmenttraining=5039;
		public static final int fragment_jgou__fragment_apply=5040;
		public static final int fragment_jgou__fragment_demand=5041;
		public static final int fragment_jgou__record_a=5042;
		public static final int fragment_jgou__record_p=5043;
		public static final int fragment_latest=5044;
		public static final int fragment_main_home_page_1=5045;
		public static final int fragment_main_home_page_2=5046;
		public static final int fragment_mechanism__workbench=5047;
		public static final int fragment_merchants__record=5048;
		public static final int fragment_merchants__release=5049;
		public static final int fragment_merchants_center__fragment2=5050;
		public static final int fragment_merchants_center__fragment3=5051;
		public static final int fragment_merchants_detail_f1=5052;
		public static final int fragment_merchants_detail_f2=5053;
		public static final int fragment_mine=5054;
		public static final int fragment_new_gov_hot=5055;
		public static final int fragment_new_main=5056;
		public static final int fragment_new_main2=5057;
		public static final int fragment_new_main3=5058;
		public static final int fragment_new_main_m=5059;
		public static final int fragment_new_main_m__jgou=5060;
		public static final int fragment_new_main_m__qzti=5061;
		public static final int fragment_new_project_fragment1=5062;
		public static final int fragment_new_project_fragment2=5063;
		public static final int fragment_new_project_fragment3=5064;
		public static final int fragment_next_page=5065;
		public static final int fragment_old_list=5066;
		public static final int fragment_old_person=5067;
		public static final int fragment_order_browse=5068;
		public static final int fragment_orders_pro1=5069;
		public static final int fragment_orders_pro1_page1=5070;
		public static final int fragment_orders_pro1_page2=5071;
		public static final int fragment_orders_pro2=5072;
		public static final int fragment_page1=5073;
		public static final int fragment_page2=5074;
		public static final int fragment_page3=5075;
		public static final int fragment_page4=5076;
		public static final int fragment_park=5077;
		public static final int fragment_parkcarrier=5078;
		public static final int fragment_personal__workbench=5079;
		public static final int fragment_pro_j_1page=5080;
		public static final int fragment_pro_j_2page=5081;
		public static final int fragment_pro_j_3page=5082;
		public static final int fragment_pro_j_4page=5083;
		public static final int fragment_pro_jdetail_1page=5084;
		public static final int fragment_pro_jdetail_2page=5085;
		public static final int fragment_pro_jdetail_3page=5086;
		public static final int fragment_pro_jdetail_4page=5087;
		public static final int fragment_pro_ject__detail=5088;
		public static final int fragment_pro_ject_apply=5089;
		public static final int fragment_pro_new_1page=5090;
		public static final int fragment_pro_new_2page=5091;
		public static final int fragment_product_0page=5092;
		public static final int fragment_product_1page=5093;
		public static final int fragment_product_2page=5094;
		public static final int fragment_product__fragment_1=5095;
		public static final int fragment_product__fragment_2=5096;
		public static final int fragment_product__fragment_3=5097;
		public static final int fragment_product__fragment_4=5098;
		public static final int fragment_production_manufacturing=5099;
		public static final int fragment_proj_new1_det=5100;
		public static final int fragment_proj_new2_det=5101;
		public static final int fragment_push=5102;
		public static final int fragment_push__service_info_data=5103;
		public static final int fragment_qy_space=5104;
		public static final int fragment_recommend_team=5105;
		public static final int fragment_region__carrier__fragment1=5106;
		public static final int fragment_region__carrier__fragment2=5107;
		public static final int fragment_region__carrier__fragment3=5108;
		public static final int fragment_region__carrier__record=5109;
		public static final int fragment_region__carrier__release=5110;
		public static final int fragment_sale=5111;
		public static final int fragment_scard=5112;
		public static final int fragment_scard2=5113;
		public static final int fragment_scard3=5114;
		public static final int fragment_scard_per=5115;
		public static final int fragment_scard_sop=5116;
		public static final int fragment_scienceand_technology_finance=5117;
		public static final int fragment_second=5118;
		public static final int fragment_service_info_data=5119;
		public static final int fragment_service_info_page0=5120;
		public static final int fragment_service_info_page1=5121;
		public static final int fragment_service_info_page2=5122;
		public static final int fragment_service_info_page3=5123;
		public static final int fragment_someone=5124;
		public static final int fragment_talentproject=5125;
		public static final int fragment_technology_enterprises=5126;
		public static final int fragment_third=5127;
		public static final int fragment_vip1_fragment=5128;
		public static final int fragment_vip2_fragment=5129;
		public static final int fragment_vip_fragment1=5130;
		public static final int fragment_vip_fragment2=5131;
		public static final int fragment_weinxin_tixian=5132;
		public static final int fragment_weixin=5133;
		public static final int fragment_withdrawcash=5134;
		public static final int fragment_work_fragment_complete=5135;
		public static final int fragment_work_fragment_follow=5136;
		public static final int fragment_work_fragment_wait=5137;
		public static final int fragment_wrok_bench=5138;
		public static final int fragment_yinhangka=5139;
		public static final int fragment_yinhangka_tixian=5140;
		public static final int fragment_yqh_record=5141;
		public static final int fragment_zhifubao=5142;
		public static final int fragment_zhifubao_tixian2=5143;
		public static final int fragment_zsq_record=5144;
		public static final int fragment_zstk=5145;
		public static final int fragment_zztk=5146;
		public static final int government_layout_new=5147;
		public static final int grid_item=5148;
		public static final int group_item_view=5149;
		public static final int group_list=5150;
		public static final int hatch_onelayout=5151;
		public static final int historylayout=5152;
		public static final int homepage_format_mg=5153;
		public static final int homepage_format_nd=5154;
		public static final int homepage_format_op=5155;
		public static final int homepage_format_rp=5156;
		public static final int homepage_format_tp=5157;
		public static final int im_dialog_layout=5158;
		public static final int image_preview=5159;
		public static final int include_pickerview_topbar=5160;
		public static final int include_top_bar=5161;
		public static final int industry_adapter=5162;
		public static final int input_dialog=5163;
		public static final int intention_docking_layout=5164;
		public static final int ip_dialog_loading=5165;
		public static final int item_edittext=5166;
		public static final int item_gridview=5167;
		public static final int item_horizontal=5168;
		public static final int item_img=5169;
		public static final int item_list_drag=5170;
		public static final int item_space_drag=5171;
		public static final int item_tab=5172;
		public static final int item_title=5173;
		public static final int jz_dialog_brightness=5174;
		public static final int jz_dialog_progress=5175;
		public static final int jz_dialog_volume=5176;
		public static final int jz_layout_clarity=5177;
		public static final int jz_layout_clarity_item=5178;
		public static final int jz_layout_std=5179;
		public static final int kopu_group_list=5180;
		public static final int kopu_list=5181;
		public static final int kopu_pop=5182;
		public static final int kopu_test_layout=5183;
		public static final int kopurelease_popwindow=5184;
		public static final int lately_item=5185;
		public static final int latest_layout=5186;
		public static final int layout_basepickerview=5187;
		public static final int layout_messageadapter=5188;
		public static final int layout_slideshow=5189;
		public static final int list_item=5190;
		public static final int list_of_concerns=5191;
		public static final int locationm_list=5192;
		public static final int marqueeview_item_view=5193;
		public static final int material_chip_input_combo=5194;
		public static final int material_clock_display=5195;
		public static final int material_clock_display_divider=5196;
		public static final int material_clock_period_toggle=5197;
		public static final int material_clock_period_toggle_land=5198;
		public static final int material_clockface_textview=5199;
		public static final int material_clockface_view=5200;
		public static final int material_radial_view_group=5201;
		public static final int material_textinput_timepicker=5202;
		public static final int material_time_chip=5203;
		public static final int material_time_input=5204;
		public static final int material_timepicker=5205;
		public static final int material_timepicker_dialog=5206;
		public static final int material_timepicker_textinput_display=5207;
		public static final int mer_cent_layout=5208;
		public static final int merchants_twolayout=5209;
		public static final int mtrl_alert_dialog=5210;
		public static final int mtrl_alert_dialog_actions=5211;
		public static final int mtrl_alert_dialog_title=5212;
		public static final int mtrl_alert_select_dialog_item=5213;
		public static final int mtrl_alert_select_dialog_multichoice=5214;
		public static final int mtrl_alert_select_dialog_singlechoice=5215;
		public static final int mtrl_calendar_day=5216;
		public static final int mtrl_calendar_day_of_week=5217;
		public static final int mtrl_calendar_days_of_week=5218;
		public static final int mtrl_calendar_horizontal=5219;
		public static final int mtrl_calendar_month=5220;
		public static final int mtrl_calendar_month_labeled=5221;
		public static final int mtrl_calendar_month_navigation=5222;
		public static final int mtrl_calendar_months=5223;
		public static final int mtrl_calendar_vertical=5224;
		public static final int mtrl_calendar_year=5225;
		public static final int mtrl_layout_snackbar=5226;
		public static final int mtrl_layout_snackbar_include=5227;
		public static final int mtrl_picker_actions=5228;
		public static final int mtrl_picker_dialog=5229;
		public static final int mtrl_picker_fullscreen=5230;
		public static final int mtrl_picker_header_dialog=5231;
		/**
		 * The second run starts at 4774 and rises to 4884. The first run begins at 4885, so the
		 * two runs together cover 4774–5231 without a gap or a repeat.
		 */
		public static final int activity_p_demand_list=4774;
		public static final int activity_park__details=4775;
		public static final int activity_park__release=4776;
		public static final int activity_part_time_job=4777;
		public static final int activity_payed_project=4778;
		public static final int activity_perfectinformation=4779;
		public static final int activity_person_info=4780;
		public static final int activity_personal=4781;
		public static final int activity_pjt_detail=4782;
		public static final int activity_policyapplication=4783;
		public static final int activity_preject_release=4784;
		public static final int activity_preview=4785;
		public static final int activity_preview_order=4786;
		public static final int activity_pro_apply=4787;
		public static final int activity_pro_ject_detail=4788;
		public static final int activity_pro_ject_detail_new=4789;
		public static final int activity_pro_ject_detail_orders=4790;
		public static final int activity_project_demand_record=4791;
		public static final int activity_project_docking=4792;
		public static final int activity_project_management=4793;
		public static final int activity_project_record=4794;
		public static final int activity_projectdeclaration=4795;
		public static final int activity_projectrelease=4796;
		public static final int activity_prosubject=4797;
		public static final int activity_province=4798;
		public static final int activity_purchase=4799;
		public static final int activity_push__record=4800;
		public static final int activity_push__servicer__details=4801;
		public static final int activity_push_details=4802;
		public static final int activity_push_record=4803;
		public static final int activity_push_show__list=4804;
		public static final int activity_push_vip_list=4805;
		public static final int activity_quiz=4806;
		public static final int activity_quyu_record=4807;
		public static final int activity_receipt_details=4808;
		public static final int activity_receipt_end_details=4809;
		public static final int activity_receipt_list=4810;
		public static final int activity_receipt_list__audit=4811;
		public static final int activity_receipt_list__service=4812;
		public static final int activity_receipt_list__wait=4813;
		public static final int activity_receipt_list_end=4814;
		public static final int activity_receiving_orders=4815;
		public static final int activity_recommended_bonus=4816;
		public static final int activity_record__service__major=4817;
		public static final int activity_records_of_consumption=4818;
		public static final int activity_recruits=4819;
		public static final int activity_recruits_apply=4820;
		public static final int activity_recruits_details=4821;
		public static final int activity_region__carrier=4822;
		public static final int activity_region_center_re1=4823;
		public static final int activity_region_center_re1_next=4824;
		public static final int activity_region_center_re2=4825;
		public static final int activity_region_center_re3=4826;
		public static final int activity_region_center_re4=4827;
		public static final int activity_region_detail=4828;
		public static final int activity_region_re1=4829;
		public static final int activity_region_re1_next=4830;
		public static final int activity_region_re2=4831;
		public static final int activity_region_re3=4832;
		public static final int activity_regional_investment=4833;
		public static final int activity_regional_management=4834;
		public static final int activity_regional_recommendation=4835;
		public static final int activity_regional_services=4836;
		public static final int activity_regional_services_apply=4837;
		public static final int activity_regionalpolicy=4838;
		public static final int activity_register=4839;
		public static final int activity_rel_p_up_next=4840;
		/**
		 * activity_release_ (4841) ends in an underscore and differs from activity_release__manage
		 * (4842) and the other activity_release_ names that follow. Each is its own constant.
		 */
		public static final int activity_release_=4841;
		public static final int activity_release__manage=4842;
		public static final int activity_release__manage_info=4843;
		public static final int activity_release_agreement=4844;
		public static final int activity_release_cooperation=4845;
		public static final int activity_release_demand=4846;
		public static final int activity_release_manage=4847;
		public static final int activity_release_p=4848;
		public static final int activity_release_p_new=4849;
		public static final int activity_release_p_upload=4850;
		public static final int activity_release_service__organization=4851;
		public static final int activity_release_service_government=4852;
		public static final int activity_requirement__perfect_information=4853;
		public static final int activity_resourcemanagement=4854;
		public static final int activity_resourcemodification=4855;
		public static final int activity_resourcerelease=4856;
		public static final int activity_rule_description=4857;
		public static final int activity_scanning_and_qrcode=4858;
		public static final int activity_scard_detail=4859;
		public static final int activity_scard_pics_list=4860;
		public static final int activity_search=4861;
		public static final int activity_searching=4862;
		public static final int activity_sec_change_organization=4863;
		public static final int activity_sec_organization=4864;
		public static final int activity_seek_government=4865;
		public static final int activity_seek_investment=4866;
		public static final int activity_seek_product=4867;
		public static final int activity_seek_project=4868;
		public static final int activity_seek_service=4869;
		public static final int activity_seek_service__details=4870;
		public static final int activity_seek_technology=4871;
		public static final int activity_selector=4872;
		public static final int activity_ser_details=4873;
		public static final int activity_ser_pro_ject_detail=4874;
		public static final int activity_service1__perfect_information=4875;
		public static final int activity_service2__perfect_information=4876;
		public static final int activity_service__card=4877;
		public static final int activity_service__case=4878;
		public static final int activity_service_apply=4879;
		public static final int activity_service_apply2=4880;
		public static final int activity_service_apply3=4881;
		public static final int activity_service_progress=4882;
		public static final int activity_service_provide__info=4883;
		public static final int activity_serviece_provide__list=4884;
	}
	/**
	 * Attr values are written in hex up to 0x0464 and in decimal from 1125, with no gap: 0x0464 is
	 * 1124 (0x400 = 1024, plus 0x64 = 100). Together they cover 650–1271 with one value per name,
	 * alphabetical by name.
	 */
	public static final class attr {

		/**
		 * The lowest attr value is 0x028a, which is 650 (0x200 = 512, plus 0x8a = 138).
		 * layout_constraintWidth here and Layout_layout_constraintWidth in styleable (7508) are
		 * separate constants.
		 */
		public static final int layout_constraintWidth = 0x028a;
		public static final int layout_constraintWidth_default = 0x028b;
		public static final int layout_constraintWidth_max = 0x028c;
		public static final int layout_constraintWidth_min = 0x028d;
		public static final int layout_constraintWidth_percent = 0x028e;
		public static final int layout_dodgeInsetEdges = 0x028f;
		public static final int layout_editor_absoluteX = 0x0290;
		public static final int layout_editor_absoluteY = 0x0291;
		public static final int layout_goneMarginBaseline = 0x0292;
		public static final int layout_goneMarginBottom = 0x0293;
		public static final int layout_goneMarginEnd = 0x0294;
		public static final int layout_goneMarginLeft = 0x0295;
		public static final int layout_goneMarginRight = 0x0296;
		public static final int layout_goneMarginStart = 0x0297;
		public static final int layout_goneMarginTop = 0x0298;
		public static final int layout_gravity = 0x0299;
		public static final int layout_insetEdge = 0x029a;
		public static final int layout_keyline = 0x029b;
		public static final int layout_marginBaseline = 0x029c;
		public static final int layout_optimizationLevel = 0x029d;
		public static final int layout_row = 0x029e;
		public static final int layout_rowSpan = 0x029f;
		public static final int layout_rowWeight = 0x02a0;
		public static final int layout_scrollFlags = 0x02a1;
		public static final int layout_scrollInterpolator = 0x02a2;
		public static final int layout_srlBackgroundColor = 0x02a3;
		public static final int layout_srlSpinnerStyle = 0x02a4;
		public static final int layout_wrapBehaviorInParent = 0x02a5;
		/**
		 * leftBottom_corner_radius and leftTop_corner_radius (0x02a6, 0x02a7) sort after
		 * layout_wrapBehaviorInParent. Likewise rightBottom_ and rightTop_ come later at 0x0384
		 * and 0x0385.
		 */
		public static final int leftBottom_corner_radius = 0x02a6;
		public static final int leftTop_corner_radius = 0x02a7;
		public static final int liftOnScroll = 0x02a8;
		public static final int liftOnScrollTargetViewId = 0x02a9;
		public static final int limitBoundsTo = 0x02aa;
		public static final int lineHeight = 0x02ab;
		public static final int lineSpacing = 0x02ac;
		public static final int linearProgressIndicatorStyle = 0x02ad;
		public static final int listChoiceBackgroundIndicator = 0x02ae;
		public static final int listChoiceIndicatorMultipleAnimated = 0x02af;
		public static final int listChoiceIndicatorSingleAnimated = 0x02b0;
		public static final int listDividerAlertDialog = 0x02b1;
		public static final int listItemLayout = 0x02b2;
		public static final int listLayout = 0x02b3;
		public static final int listMenuViewStyle = 0x02b4;
		public static final int listPopupWindowStyle = 0x02b5;
		public static final int listPreferredItemHeight = 0x02b6;
		public static final int listPreferredItemHeightLarge = 0x02b7;
		public static final int listPreferredItemHeightSmall = 0x02b8;
		public static final int listPreferredItemPaddingEnd = 0x02b9;
		public static final int listPreferredItemPaddingLeft = 0x02ba;
		public static final int listPreferredItemPaddingRight = 0x02bb;
		public static final int listPreferredItemPaddingStart = 0x02bc;
		public static final int logo = 0x02bd;
		public static final int logoDescription = 0x02be;
		public static final int marquee_animDuration = 0x02bf;
		public static final int marquee_count = 0x02c0;
		public static final int marquee_interval = 0x02c1;
		public static final int marquee_textColor = 0x02c2;
		public static final int marquee_textSize = 0x02c3;
		public static final int matProg_barColor = 0x02c4;
		public static final int matProg_barSpinCycleTime = 0x02c5;
		public static final int matProg_barWidth = 0x02c6;
		public static final int matProg_circleRadius = 0x02c7;
		public static final int matProg_fillRadius = 0x02c8;
		public static final int matProg_linearProgress = 0x02c9;
		public static final int matProg_progressIndeterminate = 0x02ca;
		public static final int matProg_rimColor = 0x02cb;
		public static final int matProg_rimWidth = 0x02cc;
		public static final int matProg_spinSpeed = 0x02cd;
		public static final int materialAlertDialogBodyTextStyle = 0x02ce;
		public static final int materialAlertDialogTheme = 0x02cf;
		public static final int materialAlertDialogTitleIconStyle = 0x02d0;
		public static final int materialAlertDialogTitlePanelStyle = 0x02d1;
		public static final int materialAlertDialogTitleTextStyle = 0x02d2;
		public static final int materialButtonOutlinedStyle = 0x02d3;
		public static final int materialButtonStyle = 0x02d4;
		public static final int materialButtonToggleGroupStyle = 0x02d5;
		public static final int materialCalendarDay = 0x02d6;
		public static final int materialCalendarFullscreenTheme = 0x02d7;
		public static final int materialCalendarHeaderCancelButton = 0x02d8;
		public static final int materialCalendarHeaderConfirmButton = 0x02d9;
		public static final int materialCalendarHeaderDivider = 0x02da;
		public static final int materialCalendarHeaderLayout = 0x02db;
		public static final int materialCalendarHeaderSelection = 0x02dc;
		public static final int materialCalendarHeaderTitle = 0x02dd;
		public static final int materialCalendarHeaderToggleButton = 0x02de;
		public static final int materialCalendarMonth = 0x02df;
		public static final int materialCalendarMonthNavigationButton = 0x02e0;
		public static final int materialCalendarStyle = 0x02e1;
		public static final int materialCalendarTheme = 0x02e2;
		public static final int materialCalendarYearNavigationButton = 0x02e3;
		public static final int materialCardViewStyle = 0x02e4;
		public static final int materialCircleRadius = 0x02e5;
		public static final int materialClockStyle = 0x02e6;
		public static final int materialThemeOverlay = 0x02e7;
		public static final int materialTimePickerStyle = 0x02e8;
		public static final int materialTimePickerTheme = 0x02e9;
		public static final int maxAcceleration = 0x02ea;
		public static final int maxActionInlineWidth = 0x02eb;
		public static final int maxButtonHeight = 0x02ec;
		public static final int maxCharacterCount = 0x02ed;
		public static final int maxHeight = 0x02ee;
		public static final int maxImageSize = 0x02ef;
		public static final int maxLines = 0x02f0;
		public static final int maxVelocity = 0x02f1;
		public static final int maxWidth = 0x02f2;
		public static final int measureWithLargestChild = 0x02f3;
		public static final int menu = 0x02f4;
		public static final int methodName = 0x02f5;
		public static final int minHeight = 0x02f6;
		public static final int minHideDelay = 0x02f7;
		public static final int minSeparation = 0x02f8;
		public static final int minTouchTargetSize = 0x02f9;
		public static final int minVisibleLines = 0x02fa;
		public static final int minWidth = 0x02fb;
		public static final int mock_diagonalsColor = 0x02fc;
		public static final int mock_label = 0x02fd;
		public static final int mock_labelBackgroundColor = 0x02fe;
		public static final int mock_labelColor = 0x02ff;
		public static final int mock_showDiagonals = 0x0300;
		public static final int mock_showLabel = 0x0301;
		public static final int motionDebug = 0x0302;
		public static final int motionEffect_alpha = 0x0303;
		public static final int motionEffect_end = 0x0304;
		public static final int motionEffect_move = 0x0305;
		public static final int motionEffect_start = 0x0306;
		public static final int motionEffect_strict = 0x0307;
		public static final int motionEffect_translationX = 0x0308;
		public static final int motionEffect_translationY = 0x0309;
		public static final int motionEffect_viewTransition = 0x030a;
		public static final int motionInterpolator = 0x030b;
		public static final int motionPathRotate = 0x030c;
		public static final int motionProgress = 0x030d;
		public static final int motionStagger = 0x030e;
		public static final int motionTarget = 0x030f;
		/**
		 * motion_postLayoutCollision and motion_triggerOnCollision (0x0310, 0x0311) come after
		 * motionTarget (0x030f). In this list an underscore sorts after uppercase letters but
		 * before lowercase ones.
		 */
		public static final int motion_postLayoutCollision = 0x0310;
		public static final int motion_triggerOnCollision = 0x0311;
		public static final int moveWhenScrollAtTop = 0x0312;
		public static final int multiChoiceItemLayout = 0x0313;
		public static final int navigationContentDescription = 0x0314;
		public static final int navigationIcon = 0x0315;
		public static final int navigationIconTint = 0x0316;
		public static final int navigationMode = 0x0317;
		public static final int navigationViewStyle = 0x0318;
		public static final int nestedScrollFlags = 0x0319;
		public static final int nestedScrollable = 0x031a;
		public static final int number = 0x031b;
		public static final int numericModifiers = 0x031c;
		public static final int onCross = 0x031d;
		public static final int onHide = 0x031e;
		public static final int onNegativeCross = 0x031f;
		public static final int onPositiveCross = 0x0320;
		public static final int onShow = 0x0321;
		public static final int onStateTransition = 0x0322;
		public static final int onTouchUp = 0x0323;
		public static final int orientation = 0x0324;
		public static final int overlapAnchor = 0x0325;
		public static final int overlay = 0x0326;
		public static final int paddingBottomNoButtons = 0x0327;
		public static final int paddingBottomSystemWindowInsets = 0x0328;
		public static final int paddingEnd = 0x0329;
		public static final int paddingLeftSystemWindowInsets = 0x032a;
		public static final int paddingRightSystemWindowInsets = 0x032b;
		public static final int paddingStart = 0x032c;
		public static final int paddingTopNoTitle = 0x032d;
		public static final int panEnabled = 0x032e;
		public static final int panelBackground = 0x032f;
		public static final int panelMenuListTheme = 0x0330;
		public static final int panelMenuListWidth = 0x0331;
		public static final int passwordToggleContentDescription = 0x0332;
		public static final int passwordToggleDrawable = 0x0333;
		public static final int passwordToggleEnabled = 0x0334;
		public static final int passwordToggleTint = 0x0335;
		public static final int passwordToggleTintMode = 0x0336;
		public static final int pathMotionArc = 0x0337;
		public static final int path_percent = 0x0338;
		public static final int pdfUrl = 0x0339;
		public static final int penColor = 0x033a;
		public static final int percentHeight = 0x033b;
		public static final int percentWidth = 0x033c;
		public static final int percentX = 0x033d;
		public static final int percentY = 0x033e;
		public static final int perpendicularPath_percent = 0x033f;
		public static final int pivotAnchor = 0x0340;
		public static final int pivotX = 0x0341;
		public static final int pivotY = 0x0342;
		public static final int placeholderText = 0x0343;
		public static final int placeholderTextAppearance = 0x0344;
		public static final int placeholderTextColor = 0x0345;
		public static final int placeholder_emptyVisibility = 0x0346;
		public static final int polarRelativeTo = 0x0347;
		public static final int popupMenuBackground = 0x0348;
		public static final int popupMenuStyle = 0x0349;
		public static final int popupTheme = 0x034a;
		public static final int popupWindowStyle = 0x034b;
		public static final int prefixText = 0x034c;
		public static final int prefixTextAppearance = 0x034d;
		public static final int prefixTextColor = 0x034e;
		public static final int preserveIconSpacing = 0x034f;
		public static final int pressedTranslationZ = 0x0350;
		public static final int progressBarPadding = 0x0351;
		public static final int progressBarStyle = 0x0352;
		/**
		 * The ptr entries take 0x0353–0x0365, and the ptr_ entries continue at 0x0366–0x036e. The
		 * two naming styles are separate constants with separate values.
		 */
		public static final int ptrAdapterViewBackground = 0x0353;
		public static final int ptrAnimationStyle = 0x0354;
		public static final int ptrDrawable = 0x0355;
		public static final int ptrDrawableBottom = 0x0356;
		public static final int ptrDrawableEnd = 0x0357;
		public static final int ptrDrawableStart = 0x0358;
		public static final int ptrDrawableTop = 0x0359;
		public static final int ptrHeaderBackground = 0x035a;
		public static final int ptrHeaderSubTextColor = 0x035b;
		public static final int ptrHeaderTextAppearance = 0x035c;
		public static final int ptrHeaderTextColor = 0x035d;
		public static final int ptrListViewExtrasEnabled = 0x035e;
		public static final int ptrMode = 0x035f;
		public static final int ptrOverScroll = 0x0360;
		public static final int ptrRefreshableViewBackground = 0x0361;
		public static final int ptrRotateDrawableWhilePulling = 0x0362;
		public static final int ptrScrollingWhileRefreshingEnabled = 0x0363;
		public static final int ptrShowIndicator = 0x0364;
		public static final int ptrSubHeaderTextAppearance = 0x0365;
		public static final int ptr_content = 0x0366;
		public static final int ptr_duration_to_close = 0x0367;
		public static final int ptr_duration_to_close_header = 0x0368;
		public static final int ptr_header = 0x0369;
		public static final int ptr_keep_header_when_refresh = 0x036a;
		public static final int ptr_pull_to_fresh = 0x036b;
		public static final int ptr_ratio_of_header_height_to_refresh = 0x036c;
		public static final int ptr_resistance = 0x036d;
		public static final int ptr_rotate_ani_time = 0x036e;
		public static final int quantizeMotionInterpolator = 0x036f;
		public static final int quantizeMotionPhase = 0x0370;
		public static final int quantizeMotionSteps = 0x0371;
		public static final int queryBackground = 0x0372;
		public static final int queryHint = 0x0373;
		public static final int quickScaleEnabled = 0x0374;
		public static final int radioButtonStyle = 0x0375;
		public static final int rangeFillColor = 0x0376;
		public static final int ratingBarStyle = 0x0377;
		public static final int ratingBarStyleIndicator = 0x0378;
		public static final int ratingBarStyleSmall = 0x0379;
		public static final int reactiveGuide_animateChange = 0x037a;
		public static final int reactiveGuide_applyToAllConstraintSets = 0x037b;
		public static final int reactiveGuide_applyToConstraintSet = 0x037c;
		public static final int reactiveGuide_valueId = 0x037d;
		public static final int recyclerViewStyle = 0x037e;
		public static final int region_heightLessThan = 0x037f;
		public static final int region_heightMoreThan = 0x0380;
		public static final int region_widthLessThan = 0x0381;
		public static final int region_widthMoreThan = 0x0382;
		public static final int reverseLayout = 0x0383;
		public static final int rightBottom_corner_radius = 0x0384;
		public static final int rightTop_corner_radius = 0x0385;
		public static final int rippleColor = 0x0386;
		public static final int rollType = 0x0387;
		public static final int rotationCenterId = 0x0388;
		public static final int round = 0x0389;
		public static final int roundPercent = 0x038a;
		public static final int rowCount = 0x038b;
		public static final int rowOrderPreserved = 0x038c;
		public static final int saturation = 0x038d;
		public static final int scale = 0x038e;
		public static final int scaleFromTextSize = 0x038f;
		public static final int scrimAnimationDuration = 0x0390;
		public static final int scrimBackground = 0x0391;
		public static final int scrimVisibleHeightTrigger = 0x0392;
		public static final int scroll_time = 0x0393;
		/**
		 * The scv_ attrs take 0x0394–0x03a6 (916–934). The styleable scv_CropImageView_ fields use
		 * 8260–8271 instead, so an attr value cannot stand in for a styleable value of the same
		 * tail.
		 */
		public static final int scv_animation_duration = 0x0394;
		public static final int scv_animation_enabled = 0x0395;
		public static final int scv_background_color = 0x0396;
		public static final int scv_crop_enabled = 0x0397;
		public static final int scv_crop_mode = 0x0398;
		public static final int scv_frame_color = 0x0399;
		public static final int scv_frame_stroke_weight = 0x039a;
		public static final int scv_guide_color = 0x039b;
		public static final int scv_guide_show_mode = 0x039c;
		public static final int scv_guide_stroke_weight = 0x039d;
		public static final int scv_handle_color = 0x039e;
		public static final int scv_handle_shadow_enabled = 0x039f;
		public static final int scv_handle_show_mode = 0x03a0;
		public static final int scv_handle_size = 0x03a1;
		public static final int scv_img_src = 0x03a2;
		public static final int scv_initial_frame_scale = 0x03a3;
		public static final int scv_min_frame_size = 0x03a4;
		public static final int scv_overlay_color = 0x03a5;
		public static final int scv_touch_padding = 0x03a6;
		public static final int searchHintIcon = 0x03a7;
		public static final int searchIcon = 0x03a8;
		public static final int searchViewStyle = 0x03a9;
		public static final int seekBarStyle = 0x03aa;
		public static final int selectableItemBackground = 0x03ab;
		public static final int selectableItemBackgroundBorderless = 0x03ac;
		public static final int selectionRequired = 0x03ad;
		public static final int selectorSize = 0x03ae;
		/**
		 * The set-prefixed names from setAnimDuration to setTypeface (0x03af–0x03b7) are plain int
		 * fields, not methods, even though they read like setters.
		 */
		public static final int setAnimDuration = 0x03af;
		public static final int setDirection = 0x03b0;
		public static final int setFlags = 0x03b1;
		public static final int setGravity = 0x03b2;
		public static final int setInterval = 0x03b3;
		public static final int setSingleLine = 0x03b4;
		public static final int setTextColor = 0x03b5;
		public static final int setTextSize = 0x03b6;
		public static final int setTypeface = 0x03b7;
		public static final int setsTag = 0x03b8;
		public static final int shapeAppearance = 0x03b9;
		public static final int shapeAppearanceLargeComponent = 0x03ba;
		public static final int shapeAppearanceMediumComponent = 0x03bb;
		public static final int shapeAppearanceOverlay = 0x03bc;
		public static final int shapeAppearanceSmallComponent = 0x03bd;
		public static final int showAnimationBehavior = 0x03be;
		public static final int showAsAction = 0x03bf;
		public static final int showDelay = 0x03c0;
		public static final int showDividers = 0x03c1;
		public static final int showMotionSpec = 0x03c2;
		public static final int showPaths = 0x03c3;
		public static final int showText = 0x03c4;
		public static final int showTitle = 0x03c5;
		public static final int shrinkMotionSpec = 0x03c6;
		public static final int singleChoiceItemLayout = 0x03c7;
		public static final int singleLine = 0x03c8;
		public static final int singleSelection = 0x03c9;
		public static final int sizePercent = 0x03ca;
		public static final int sliderStyle = 0x03cb;
		public static final int snackbarButtonStyle = 0x03cc;
		public static final int snackbarStyle = 0x03cd;
		public static final int snackbarTextViewStyle = 0x03ce;
		public static final int spanCount = 0x03cf;
		public static final int spinBars = 0x03d0;
		public static final int spinnerDropDownItemStyle = 0x03d1;
		public static final int spinnerStyle = 0x03d2;
		public static final int splitTrack = 0x03d3;
		public static final int springBoundary = 0x03d4;
		public static final int springDamping = 0x03d5;
		public static final int springMass = 0x03d6;
		public static final int springStiffness = 0x03d7;
		public static final int springStopThreshold = 0x03d8;
		public static final int src = 0x03d9;
		public static final int srcCompat = 0x03da;
		/**
		 * The srl entries run from 0x03db to 0x041b, the longest same-prefix run in the attr
		 * class. They cross from 0x03ff to 0x0400 at srlFloorRage without a break.
		 */
		public static final int srlAccentColor = 0x03db;
		public static final int srlAnimatingColor = 0x03dc;
		public static final int srlClassicsSpinnerStyle = 0x03dd;
		public static final int srlDisableContentWhenLoading = 0x03de;
		public static final int srlDisableContentWhenRefresh = 0x03df;
		public static final int srlDragRate = 0x03e0;
		public static final int srlDrawableArrow = 0x03e1;
		public static final int srlDrawableArrowSize = 0x03e2;
		public static final int srlDrawableMarginRight = 0x03e3;
		public static final int srlDrawableProgress = 0x03e4;
		public static final int srlDrawableProgressSize = 0x03e5;
		public static final int srlDrawableSize = 0x03e6;
		public static final int srlEnableAutoLoadMore = 0x03e7;
		public static final int srlEnableClipFooterWhenFixedBehind = 0x03e8;
		public static final int srlEnableClipHeaderWhenFixedBehind = 0x03e9;
		public static final int srlEnableFooterFollowWhenLoadFinished = 0x03ea;
		public static final int srlEnableFooterFollowWhenNoMoreData = 0x03eb;
		public static final int srlEnableFooterTranslationContent = 0x03ec;
		public static final int srlEnableHeaderTranslationContent = 0x03ed;
		public static final int srlEnableHorizontalDrag = 0x03ee;
		public static final int srlEnableLastTime = 0x03ef;
		public static final int srlEnableLoadMore = 0x03f0;
		public static final int srlEnableLoadMoreWhenContentNotFull = 0x03f1;
		public static final int srlEnableNestedScrolling = 0x03f2;
		public static final int srlEnableOverScrollBounce = 0x03f3;
		public static final int srlEnableOverScrollDrag = 0x03f4;
		public static final int srlEnablePreviewInEditMode = 0x03f5;
		public static final int srlEnablePullToCloseTwoLevel = 0x03f6;
		public static final int srlEnablePureScrollMode = 0x03f7;
		public static final int srlEnableRefresh = 0x03f8;
		public static final int srlEnableScrollContentWhenLoaded = 0x03f9;
		public static final int srlEnableScrollContentWhenRefreshed = 0x03fa;
		public static final int srlEnableTwoLevel = 0x03fb;
		public static final int srlFinishDuration = 0x03fc;
		public static final int srlFixedFooterViewId = 0x03fd;
		public static final int srlFixedHeaderViewId = 0x03fe;
		public static final int srlFloorDuration = 0x03ff;
		public static final int srlFloorRage = 0x0400;
		public static final int srlFooterHeight = 0x0401;
		public static final int srlFooterInsetStart = 0x0402;
		public static final int srlFooterMaxDragRate = 0x0403;
		public static final int srlFooterTranslationViewId = 0x0404;
		public static final int srlFooterTriggerRate = 0x0405;
		public static final int srlHeaderHeight = 0x0406;
		public static final int srlHeaderInsetStart = 0x0407;
		public static final int srlHeaderMaxDragRate = 0x0408;
		public static final int srlHeaderTranslationViewId = 0x0409;
		public static final int srlHeaderTriggerRate = 0x040a;
		public static final int srlMaxRage = 0x040b;
		public static final int srlNormalColor = 0x040c;
		public static final int srlPrimaryColor = 0x040d;
		public static final int srlReboundDuration = 0x040e;
		public static final int srlRefreshRage = 0x040f;
		public static final int srlTextFailed = 0x0410;
		public static final int srlTextFinish = 0x0411;
		public static final int srlTextLoading = 0x0412;
		public static final int srlTextNothing = 0x0413;
		public static final int srlTextPulling = 0x0414;
		public static final int srlTextRefreshing = 0x0415;
		public static final int srlTextRelease = 0x0416;
		public static final int srlTextSecondary = 0x0417;
		public static final int srlTextSizeTime = 0x0418;
		public static final int srlTextSizeTitle = 0x0419;
		public static final int srlTextTimeMarginTop = 0x041a;
		public static final int srlTextUpdate = 0x041b;
		public static final int stackFromEnd = 0x041c;
		public static final int staggered = 0x041d;
		public static final int startIconCheckable = 0x041e;
		public static final int startIconContentDescription = 0x041f;
		public static final int startIconDrawable = 0x0420;
		public static final int startIconTint = 0x0421;
		public static final int startIconTintMode = 0x0422;
		public static final int state_above_anchor = 0x0423;
		public static final int state_collapsed = 0x0424;
		public static final int state_collapsible = 0x0425;
		public static final int state_dragged = 0x0426;
		public static final int state_liftable = 0x0427;
		public static final int state_lifted = 0x0428;
		public static final int statusBarBackground = 0x0429;
		public static final int statusBarForeground = 0x042a;
		public static final int statusBarScrim = 0x042b;
		public static final int strokeColor = 0x042c;
		public static final int strokeWidth = 0x042d;
		public static final int subMenuArrow = 0x042e;
		public static final int submitBackground = 0x042f;
		public static final int subtitle = 0x0430;
		public static final int subtitleTextAppearance = 0x0431;
		public static final int subtitleTextColor = 0x0432;
		public static final int subtitleTextStyle = 0x0433;
		public static final int suffixText = 0x0434;
		public static final int suffixTextAppearance = 0x0435;
		public static final int suffixTextColor = 0x0436;
		public static final int suggestionRowLayout = 0x0437;
		public static final int switchMinWidth = 0x0438;
		public static final int switchPadding = 0x0439;
		public static final int switchStyle = 0x043a;
		public static final int switchTextAppearance = 0x043b;
		public static final int tabBackground = 0x043c;
		public static final int tabContentStart = 0x043d;
		public static final int tabGravity = 0x043e;
		public static final int tabIconTint = 0x043f;
		public static final int tabIconTintMode = 0x0440;
		public static final int tabIndicator = 0x0441;
		public static final int tabIndicatorAnimationDuration = 0x0442;
		public static final int tabIndicatorAnimationMode = 0x0443;
		public static final int tabIndicatorColor = 0x0444;
		public static final int tabIndicatorFullWidth = 0x0445;
		public static final int tabIndicatorGravity = 0x0446;
		public static final int tabIndicatorHeight = 0x0447;
		public static final int tabInlineLabel = 0x0448;
		public static final int tabMaxWidth = 0x0449;
		public static final int tabMinWidth = 0x044a;
		public static final int tabMode = 0x044b;
		public static final int tabPadding = 0x044c;
		public static final int tabPaddingBottom = 0x044d;
		public static final int tabPaddingEnd = 0x044e;
		public static final int tabPaddingStart = 0x044f;
		public static final int tabPaddingTop = 0x0450;
		public static final int tabRippleColor = 0x0451;
		public static final int tabSelectedTextColor = 0x0452;
		public static final int tabStyle = 0x0453;
		public static final int tabTextAppearance = 0x0454;
		public static final int tabTextColor = 0x0455;
		public static final int tabUnboundedRipple = 0x0456;
		public static final int targetId = 0x0457;
		public static final int telltales_tailColor = 0x0458;
		public static final int telltales_tailScale = 0x0459;
		public static final int telltales_velocityMode = 0x045a;
		public static final int textAllCaps = 0x045b;
		public static final int textAppearanceBody1 = 0x045c;
		public static final int textAppearanceBody2 = 0x045d;
		public static final int textAppearanceButton = 0x045e;
		public static final int textAppearanceCaption = 0x045f;
		public static final int textAppearanceHeadline1 = 0x0460;
		public static final int textAppearanceHeadline2 = 0x0461;
		public static final int textAppearanceHeadline3 = 0x0462;
		public static final int textAppearanceHeadline4 = 0x0463;
		public static final int textAppearanceHeadline5 = 0x0464;
        /**
         * Values switch to decimal here, and 1125 directly follows 0x0464 (1124) on the previous
         * line. The switch in notation does not change how the constants compare or are used.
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
        /**
         * zoomEnabled (1271) is the highest attr value. A new attr placed after it would take
         * 1272, which no shown class uses.
         */
        public static final int zoomEnabled = 1271;
	}

	/**
	 * The anim values run from 1 to 66, one per line in declaration order. The names are in
	 * alphabetical order, with each abc_ entry before the anim_ entries.
	 */
	public static final class anim {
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
        /**
         * The bga_sbl_ entries take 23–28. The btn_checkbox_ and btn_radio_ entries that follow
         * take 29–40 in alphabetical order.
         */
        public static final int bga_sbl_activity_backward_enter = 23;
        public static final int bga_sbl_activity_backward_exit = 24;
        public static final int bga_sbl_activity_forward_enter = 25;
        public static final int bga_sbl_activity_forward_exit = 26;
        public static final int bga_sbl_activity_swipeback_enter = 27;
        public static final int bga_sbl_activity_swipeback_exit = 28;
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
	 * The array class holds one constant. Its value 67 follows the last anim value (66), so it
	 * does not collide with any anim value in a shared switch.
	 */
	public static final class array {
        /**
         * The name plantes is used as declared. Its value 67 is the only one in this class.
         */
        public static final int plantes = 67;
	}
}
