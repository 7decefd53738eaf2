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
	 * Every field here is a compile-time constant, so the Java compiler copies its value into any
	 * class that reads it. If a value changes, every user must be recompiled, or it keeps the old
	 * number. Because they are constants, these fields can also be used as switch case labels and
	 * annotation arguments, unlike non-final fields.
	 */
	public static final class styleable {

		/**
		 * This field is listed first, but its value sits inside the ActionBar block. It fills the
		 * one slot between ActionBar_titleTextStyle (6305) and ActionMenuItemView_android_minWidth
		 * (6307). Declaration order therefore does not follow value order. Code that needs the
		 * fields sorted by value must sort them and not rely on the order they appear in.
		 */
		public static final int ActionBarLayout_android_layout_gravity = 6306;
		/**
		 * The lowest value in this class. The AVLoadingIndicatorView fields take 6271 to 6276, one
		 * per attribute.
		 */
		public static final int AVLoadingIndicatorView_indicatorColor = 6271;
		public static final int AVLoadingIndicatorView_indicatorName = 6272;
		public static final int AVLoadingIndicatorView_maxHeight = 6273;
		public static final int AVLoadingIndicatorView_maxWidth = 6274;
		public static final int AVLoadingIndicatorView_minHeight = 6275;
		public static final int AVLoadingIndicatorView_minWidth = 6276;
		/**
		 * The ActionBar fields take 6277 to 6305. The number 6306 that follows goes to
		 * ActionBarLayout_android_layout_gravity, declared above.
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
		 * Numbering resumes at 6307 here. From this line on, each field's value is exactly one
		 * more than the field above it.
		 */
		public static final int ActionMenuItemView_android_minWidth = 6307;
		public static final int ActionMode_background = 6308;
		public static final int ActionMode_backgroundSplit = 6309;
		public static final int ActionMode_closeItemLayout = 6310;
		public static final int ActionMode_height = 6311;
		public static final int ActionMode_subtitleTextStyle = 6312;
		public static final int ActionMode_titleTextStyle = 6313;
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
		public static final int AppBarLayout_android_background = 6336;
		public static final int AppBarLayout_android_touchscreenBlocksFocus = 6337;
		public static final int AppBarLayout_android_keyboardNavigationCluster = 6338;
		/**
		 * Several groups declare an "elevation" field with different values: AppBarLayout 6339,
		 * BottomAppBar 6558 and BottomNavigationView 6569. BottomSheetBehavior_Layout has a
		 * separate android_elevation at 6580. A value from one group must not be used where
		 * another group's field is meant.
		 */
		public static final int AppBarLayout_elevation = 6339;
		public static final int AppBarLayout_expanded = 6340;
		public static final int AppBarLayout_liftOnScroll = 6341;
		public static final int AppBarLayout_liftOnScrollTargetViewId = 6342;
		public static final int AppBarLayout_statusBarForeground = 6343;
		/**
		 * AppBarLayoutStates is a group of its own with its own values, not part of the
		 * AppBarLayout group above it. It takes 6344 to 6347.
		 */
		public static final int AppBarLayoutStates_state_collapsed = 6344;
		public static final int AppBarLayoutStates_state_collapsible = 6345;
		public static final int AppBarLayoutStates_state_liftable = 6346;
		public static final int AppBarLayoutStates_state_lifted = 6347;
		/**
		 * The AppBarLayout_Layout prefix has its own values, 6348 and 6349. They do not overlap
		 * AppBarLayout (6336 to 6343) or AppBarLayoutStates.
		 */
		public static final int AppBarLayout_Layout_layout_scrollFlags = 6348;
		public static final int AppBarLayout_Layout_layout_scrollInterpolator = 6349;
		public static final int AppCompatImageView_android_src = 6350;
		public static final int AppCompatImageView_srcCompat = 6351;
		public static final int AppCompatImageView_tint = 6352;
		public static final int AppCompatImageView_tintMode = 6353;
		public static final int AppCompatSeekBar_android_thumb = 6354;
		public static final int AppCompatSeekBar_tickMark = 6355;
		public static final int AppCompatSeekBar_tickMarkTint = 6356;
		public static final int AppCompatSeekBar_tickMarkTintMode = 6357;
		public static final int AppCompatTextHelper_android_textAppearance = 6358;
		public static final int AppCompatTextHelper_android_drawableTop = 6359;
		public static final int AppCompatTextHelper_android_drawableBottom = 6360;
		public static final int AppCompatTextHelper_android_drawableLeft = 6361;
		public static final int AppCompatTextHelper_android_drawableRight = 6362;
		public static final int AppCompatTextHelper_android_drawableStart = 6363;
		public static final int AppCompatTextHelper_android_drawableEnd = 6364;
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
		public static final int AssNineGridView_angv_gridSpace = 6513;
		public static final int AssNineGridView_angv_maxSize = 6514;
		public static final int AssNineGridView_angv_singleImgRatio = 6515;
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
		public static final int BallPulseFooter_srlAnimatingColor = 6527;
		public static final int BallPulseFooter_srlClassicsSpinnerStyle = 6528;
		public static final int BallPulseFooter_srlNormalColor = 6529;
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
		public static final int BaseProgressIndicator_android_indeterminate = 6545;
		public static final int BaseProgressIndicator_hideAnimationBehavior = 6546;
		public static final int BaseProgressIndicator_indicatorColor = 6547;
		public static final int BaseProgressIndicator_minHideDelay = 6548;
		public static final int BaseProgressIndicator_showAnimationBehavior = 6549;
		public static final int BaseProgressIndicator_showDelay = 6550;
		public static final int BaseProgressIndicator_trackColor = 6551;
		public static final int BaseProgressIndicator_trackCornerRadius = 6552;
		public static final int BaseProgressIndicator_trackThickness = 6553;
		public static final int BezierRadarHeader_srlAccentColor = 6554;
		public static final int BezierRadarHeader_srlEnableHorizontalDrag = 6555;
		public static final int BezierRadarHeader_srlPrimaryColor = 6556;
		/**
		 * BottomAppBar_backgroundTint (6557), BottomNavigationView_backgroundTint (6568) and
		 * BottomSheetBehavior_Layout_backgroundTint (6581) are separate constants. Matching on the
		 * name after the underscore alone would confuse them.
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
		/**
		 * The highest value in this class, 6591. A field added after this line with the next
		 * number, 6592, keeps the range free of gaps.
		 */
		public static final int BottomSheetBehavior_Layout_shapeAppearance = 6591;
	}
}
