package app.garberen.qd.com.newindustry;

/**
 * Resource-ID constants for styleable attributes.
 */
public final class R2 {
  /**
   * Every field here is a static final int set from a literal, so it is a compile-time constant.
   * javac copies the value into each class that reads it instead of loading it from here, so a
   * changed value only reaches code that is recompiled. Being constant, these fields are also
   * accepted as annotation arguments and switch case labels, where a non-constant expression is
   * rejected. All values in this class are distinct, so any set of them can share one switch.
   */
  public static final class styleable {
    /**
     * Within one prefix the values are consecutive. CoordinatorLayout_ and
     * CoordinatorLayout_Layout_ together cover 7215 to 7223, and the next prefix starts at 7224.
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
    public static final int DrawerArrowToggle_arrowHeadLength = 7235;
    public static final int DrawerArrowToggle_arrowShaftLength = 7236;
    public static final int DrawerArrowToggle_barLength = 7237;
    public static final int DrawerArrowToggle_color = 7238;
    public static final int DrawerArrowToggle_drawableSize = 7239;
    public static final int DrawerArrowToggle_gapBetweenBars = 7240;
    public static final int DrawerArrowToggle_spinBars = 7241;
    public static final int DrawerArrowToggle_thickness = 7242;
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
    public static final int ExtendedFloatingActionButton_collapsedSize = 7256;
    /**
     * The same attribute suffix has a different value under each prefix.
     * ExtendedFloatingActionButton_elevation is 7257 while FloatingActionButton_elevation is 7268.
     * A constant therefore names an attribute within one prefix, and the full name must match the
     * prefix being read.
     */
    public static final int ExtendedFloatingActionButton_elevation = 7257;
    public static final int ExtendedFloatingActionButton_extendMotionSpec = 7258;
    public static final int ExtendedFloatingActionButton_hideMotionSpec = 7259;
    public static final int ExtendedFloatingActionButton_showMotionSpec = 7260;
    public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 7261;
    /**
     * Same rule: Behavior_Layout_behavior_autoHide is 7262 under ExtendedFloatingActionButton and
     * 7281 under FloatingActionButton.
     */
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 7262;
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 7263;
    /**
     * Under FloatingActionButton, android_enabled takes the first value, 7264, ahead of the
     * unprefixed attributes.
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
    /**
     * autoHide under this prefix is 7281, one past useCompatPadding 7280. It is not 7262, its
     * value under ExtendedFloatingActionButton.
     */
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 7281;
    public static final int FlowLayout_itemSpacing = 7282;
    public static final int FlowLayout_lineSpacing = 7283;
    public static final int FontFamily_fontProviderAuthority = 7284;
    public static final int FontFamily_fontProviderCerts = 7285;
    public static final int FontFamily_fontProviderFetchStrategy = 7286;
    public static final int FontFamily_fontProviderFetchTimeout = 7287;
    public static final int FontFamily_fontProviderPackage = 7288;
    public static final int FontFamily_fontProviderQuery = 7289;
    public static final int FontFamily_fontProviderSystemFontFamily = 7290;
    public static final int FontFamilyFont_android_font = 7291;
    /**
     * Declaration order is not value order here. The values run font 7291, fontWeight 7292,
     * fontStyle 7293, ttcIndex 7294, fontVariationSettings 7295. Never compute one constant from
     * another by adding its position in this list; always refer to it by name.
     */
    public static final int FontFamilyFont_android_fontStyle = 7293;
    public static final int FontFamilyFont_android_fontVariationSettings = 7295;
    public static final int FontFamilyFont_android_fontWeight = 7292;
    public static final int FontFamilyFont_android_ttcIndex = 7294;
    public static final int FontFamilyFont_font = 7296;
    public static final int FontFamilyFont_fontStyle = 7297;
    public static final int FontFamilyFont_fontVariationSettings = 7298;
    public static final int FontFamilyFont_fontWeight = 7299;
    public static final int FontFamilyFont_ttcIndex = 7300;
    public static final int ForegroundLinearLayout_android_foreground = 7301;
    public static final int ForegroundLinearLayout_android_foregroundGravity = 7302;
    public static final int ForegroundLinearLayout_foregroundInsidePadding = 7303;
    /**
     * name 7304 comes before id 7305 and tag 7306. Declaration order matches value order here,
     * though it is not alphabetical.
     */
    public static final int Fragment_android_name = 7304;
    public static final int Fragment_android_id = 7305;
    public static final int Fragment_android_tag = 7306;
    /**
     * FragmentContainerView repeats name and tag with its own values, 7307 and 7308. These do not
     * equal Fragment's 7304 and 7306.
     */
    public static final int FragmentContainerView_android_name = 7307;
    public static final int FragmentContainerView_android_tag = 7308;
    public static final int FreeCropImageView_cropBorderColor = 7309;
    public static final int FreeCropImageView_cropBorderWidth = 7310;
    public static final int FreeCropImageView_cropFocusHeight = 7311;
    public static final int FreeCropImageView_cropFocusWidth = 7312;
    public static final int FreeCropImageView_cropMaskColor = 7313;
    public static final int FreeCropImageView_cropStyle = 7314;
    /**
     * GradientColor takes 7315 to 7326 in declared order, which is not alphabetical. For example,
     * startColor 7315 comes before endColor 7316, and centerColor is 7322.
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
    public static final int GridLayout_alignmentMode = 7329;
    public static final int GridLayout_columnCount = 7330;
    public static final int GridLayout_columnOrderPreserved = 7331;
    public static final int GridLayout_orientation = 7332;
    public static final int GridLayout_rowCount = 7333;
    public static final int GridLayout_rowOrderPreserved = 7334;
    public static final int GridLayout_useDefaultMargins = 7335;
    /**
     * Layout width is 7336, the lowest value in this run, though it is declared after height 7337
     * and the margins 7338 to 7342. The GridLayout_Layout run spans 7336 to 7349, fourteen values.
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
    public static final int Insets_paddingBottomSystemWindowInsets = 7364;
    public static final int Insets_paddingLeftSystemWindowInsets = 7365;
    public static final int Insets_paddingRightSystemWindowInsets = 7366;
    public static final int KeyAttribute_android_alpha = 7367;
    /**
     * The android_ attributes are out of name order. By value they are alpha 7367, transformPivotX
     * and transformPivotY 7368 and 7369, translationX and translationY 7370 and 7371, scaleX and
     * scaleY 7372 and 7373, rotation, rotationX and rotationY 7374 to 7376, translationZ 7377 and
     * elevation 7378. The remaining KeyAttribute entries continue from 7379 to 7385.
     */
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
    public static final int KeyAttribute_curveFit = 7379;
    public static final int KeyAttribute_framePosition = 7380;
    public static final int KeyAttribute_motionProgress = 7381;
    public static final int KeyAttribute_motionTarget = 7382;
    public static final int KeyAttribute_transformPivotTarget = 7383;
    public static final int KeyAttribute_transitionEasing = 7384;
    public static final int KeyAttribute_transitionPathRotate = 7385;
    public static final int KeyCycle_android_alpha = 7386;
    /**
     * As with KeyAttribute, the android_ values follow neither declaration order nor alphabetical
     * order. They run alpha 7386, translationX 7387, translationY 7388, scaleX 7389, scaleY 7390,
     * rotation 7391, rotationX 7392, rotationY 7393, translationZ 7394 and elevation 7395.
     * waveVariesBy closes the KeyCycle run at 7406, giving 21 values from 7386.
     */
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
     * curveFit appears under four prefixes with four values: KeyAttribute 7379, KeyCycle 7396,
     * KeyPosition 7407 and KeyTimeCycle 7429.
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
     * The android_ entries take 7453 to 7461 in declared order, which is not alphabetical:
     * orientation, width, height, then the margins left, top, right, bottom, start and end. The
     * whole Layout run spans 7453 to 7527, 75 values.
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
    public static final int LinearProgressIndicator_indeterminateAnimationType = 7541;
    public static final int LinearProgressIndicator_indicatorDirectionLinear = 7542;
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 7543;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 7544;
    public static final int MaterialAlertDialog_backgroundInsetBottom = 7545;
    public static final int MaterialAlertDialog_backgroundInsetEnd = 7546;
    public static final int MaterialAlertDialog_backgroundInsetStart = 7547;
    public static final int MaterialAlertDialog_backgroundInsetTop = 7548;
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 7549;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 7550;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 7551;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 7552;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 7553;
    public static final int MaterialAutoCompleteTextView_android_inputType = 7554;
    /**
     * This run starts at 7576 rather than one past MaterialAutoCompleteTextView's 7554. So even
     * across prefixes the values are not one continuous count; only the values within a prefix are
     * consecutive.
     */
    public static final int MaterialButtonToggleGroup_checkedButton = 7576;
    public static final int MaterialButtonToggleGroup_selectionRequired = 7577;
  }
}
