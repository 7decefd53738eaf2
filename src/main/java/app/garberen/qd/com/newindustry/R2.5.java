package app.garberen.qd.com.newindustry;

/**
 * Every field here is a static final int set from a literal, so Java treats it as a compile-time
 * constant. Any class that reads one gets the number copied into its own class file. Changing a
 * value here without recompiling those classes leaves them holding the old number.
 */
public final class R2 {
	/**
	 * Because the fields are constant variables, they can be used as switch case labels and
	 * annotation element values, which ordinary int fields cannot. Keep them static, final and set
	 * from a literal, or such uses stop compiling.
	 */
	public static final class attr {

		/**
		 * The values form one gapless run, one apart in declaration order, from 0x028a (650) here
		 * to 0x0464 (1124) on the last field. That is 475 fields for 475 numbers, so no two fields
		 * share a value. Adding a field in the middle means shifting every later value by one to
		 * keep the run unbroken.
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
		/**
		 * layout_srlBackgroundColor sorts under layout_ and not with the srl fields further down,
		 * because ordering goes by the full name.
		 */
		public static final int layout_srlBackgroundColor = 0x02a3;
		public static final int layout_srlSpinnerStyle = 0x02a4;
		public static final int layout_wrapBehaviorInParent = 0x02a5;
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
		/**
		 * The same character-code order puts matProg_barColor before
		 * materialAlertDialogBodyTextStyle, because 'P' (0x50) sorts before 'e' (0x65). A new
		 * field must go where that rule places it, and its value follows from its position.
		 */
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
		 * Names are sorted by character code, not by dictionary order. Uppercase letters sort
		 * before '_', and '_' sorts before lowercase letters. That is why motionTarget comes
		 * before motion_postLayoutCollision, even though 'T' and '_' would be ordered the other
		 * way by a case-insensitive sort.
		 */
		public static final int motion_postLayoutCollision = 0x0310;
		public static final int motion_triggerOnCollision = 0x0311;
		/**
		 * moveWhenScrollAtTop follows the motion_ names because "mov" sorts after "mot" ('v' after
		 * 't'). The run continues with 0x0312.
		 */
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
		/**
		 * path_percent follows pathMotionArc for the same reason: 'M' sorts before '_'.
		 */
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
		/**
		 * placeholder_emptyVisibility comes after placeholderTextColor because 'T' sorts before
		 * '_'. It still takes the next number in the run, 0x0346.
		 */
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
		/**
		 * ptr_content follows every ptrX name because '_' (0x5f) sorts after any uppercase letter.
		 * Its value, 0x0366, is one more than ptrSubHeaderTextAppearance.
		 */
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
		/**
		 * rightTop_corner_radius sorts after rightBottom_corner_radius ('T' after 'B'), though
		 * both share the _corner_radius suffix. The same holds for leftBottom_corner_radius and
		 * leftTop_corner_radius above.
		 */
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
		public static final int setAnimDuration = 0x03af;
		public static final int setDirection = 0x03b0;
		public static final int setFlags = 0x03b1;
		public static final int setGravity = 0x03b2;
		public static final int setInterval = 0x03b3;
		public static final int setSingleLine = 0x03b4;
		public static final int setTextColor = 0x03b5;
		public static final int setTextSize = 0x03b6;
		public static final int setTypeface = 0x03b7;
		/**
		 * setsTag follows setTypeface because 's' (0x73) sorts after 'T' (0x54). The set-prefixed
		 * names are ordered by their full text like every other field.
		 */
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
		/**
		 * The run does not skip at the hex carry. srlFloorDuration is 0x03ff (1023) and the next
		 * field is 0x0400 (1024), still exactly one apart.
		 */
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
		/**
		 * This is the highest value in the class, 0x0464. A field added after it in sort order
		 * would take 0x0465.
		 */
		public static final int textAppearanceHeadline5 = 0x0464;
	}
}
