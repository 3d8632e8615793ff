/*
 * Holds, for each custom widget, an int array of attribute identifiers plus int constants that
 * give each attribute's position inside that array. A reader takes one array, obtains the
 * attribute values in that same order, and then picks single values out by these positions, so an
 * array and its index constants must always change together. Within each array the identifiers are
 * in ascending order, which places entries whose names carry the android_ prefix in the lowest
 * slots. Each member is a static constant, so no instance state or call order is involved.
 */
package com.mirero.app.pointunion;

/**
 * Styleable attribute arrays and the indices of their entries.
 */
public final class ResourceIds {

    /**
     * Every group follows one pattern: an int[] named after a widget, then one int constant per
     * entry, named Group_attribute, whose value is that entry's slot. Constants are listed
     * alphabetically by attribute name, not by slot, so slot order must be read from the values.
     * The int constants are compile-time constants, so Java copies their values into each class
     * that uses them, and changing one means recompiling those classes. The arrays are instead
     * read at run time, and final fixes only the reference, so every reader shares the same array
     * entries.
     */
    public static final class Styleable {
        /**
         * Eight entries. The six smaller identifiers are the android_ ones and fill slots 0 to 5,
         * then stackFromRight and hlvTranscriptMode take 6 and 7. For example
         * AbsHListView_android_listSelector is 0, the first value 16843003, and
         * AbsHListView_hlvTranscriptMode is 7, the last value 2130772119.
         */
        public static final int[] AbsHListView = { 16843003, 16843004, 16843006, 16843009, 16843051, 16843313, 2130772118, 2130772119 };
        public static final int AbsHListView_android_cacheColorHint = 3;
        public static final int AbsHListView_android_choiceMode = 4;
        public static final int AbsHListView_android_drawSelectorOnTop = 1;
        public static final int AbsHListView_android_listSelector = 0;
        public static final int AbsHListView_android_scrollingCache = 2;
        public static final int AbsHListView_android_smoothScrollbar = 5;
        public static final int AbsHListView_hlvTranscriptMode = 7;
        public static final int AbsHListView_stackFromRight = 6;
        /**
         * Eleven consecutive identifiers, 2130772205 to 2130772215, with indices 0 to 10 and no
         * android_ entries. cacheColorHint is slot 6 here but AbsHListView_android_cacheColorHint
         * is slot 3, so an index from one group must only be used with that group's own array.
         */
        public static final int[] AbsListView = { 2130772205, 2130772206, 2130772207, 2130772208, 2130772209, 2130772210, 2130772211, 2130772212, 2130772213, 2130772214, 2130772215 };
        public static final int AbsListView_cacheColorHint = 6;
        public static final int AbsListView_choiceMode = 9;
        public static final int AbsListView_drawSelectorOnTop = 1;
        public static final int AbsListView_fastScrollAlwaysVisible = 10;
        public static final int AbsListView_fastScrollEnabled = 7;
        public static final int AbsListView_listSelector = 0;
        public static final int AbsListView_scrollingCache = 3;
        public static final int AbsListView_smoothScrollbar = 8;
        public static final int AbsListView_stackFromBottom = 2;
        public static final int AbsListView_textFilterEnabled = 4;
        public static final int AbsListView_transcriptMode = 5;
        /**
         * fromDegrees and toDegrees take slots 0 and 1 ahead of childSize and hitDrawable,
         * following the ascending identifiers 2130772005 to 2130772008.
         */
        public static final int[] ArcMenu = { 2130772005, 2130772006, 2130772007, 2130772008 };
        public static final int ArcMenu_childSize = 2;
        public static final int ArcMenu_fromDegrees = 0;
        public static final int ArcMenu_hitDrawable = 3;
        public static final int ArcMenu_toDegrees = 1;
        /**
         * A single-entry group has only index 0; used as a position in this int[], any other value
         * throws ArrayIndexOutOfBoundsException.
         */
        public static final int[] AutoFitImageWidget = { 2130772022 };
        public static final int AutoFitImageWidget_imageScale = 0;
        /**
         * The two android_ entries sort first, so android_orientation is 0 and android_background
         * is 1. This array skips 2130772228 and 2130772230, which LinePageIndicator includes, so
         * centered and strokeWidth sit at 2 and 3 here but at 1 and 3 there.
         */
        public static final int[] CirclePageIndicator = { 16842948, 16842964, 2130772227, 2130772229, 2130772231, 2130772232, 2130772233, 2130772234, 2130772235, 2130772236, 2130772237 };
        public static final int CirclePageIndicator_android_background = 1;
        public static final int CirclePageIndicator_android_orientation = 0;
        public static final int CirclePageIndicator_centered = 2;
        public static final int CirclePageIndicator_fillColor = 4;
        public static final int CirclePageIndicator_pageColor = 5;
        public static final int CirclePageIndicator_radius = 6;
        public static final int CirclePageIndicator_scrollable_by_click = 10;
        public static final int CirclePageIndicator_snap = 7;
        public static final int CirclePageIndicator_space = 9;
        public static final int CirclePageIndicator_strokeColor = 8;
        public static final int CirclePageIndicator_strokeWidth = 3;
        /**
         * span is slot 0 because its identifier 2130771975 is the smallest of the four;
         * ExpandCollapseTextView holds the same identifier, also named span, at slot 6.
         */
        public static final int[] CustomProgressBar = { 2130771975, 2130772023, 2130772024, 2130772025 };
        public static final int CustomProgressBar_color = 2;
        public static final int CustomProgressBar_number = 3;
        public static final int CustomProgressBar_size = 1;
        public static final int CustomProgressBar_span = 0;
        /**
         * Seventeen entries, indices 0 to 16. Identifiers 2130771972 to 2130771974 are
         * drawableWidth, drawableHeight and drawablePadding at slots 3, 4 and 5 here, while
         * IconCompoundWidget holds the same three identifiers at slots 0, 1 and 2.
         */
        public static final int[] ExpandCollapseTextView = { 2130771968, 2130771969, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130772026, 2130772027, 2130772028, 2130772029, 2130772030, 2130772031, 2130772032, 2130772033, 2130772034, 2130772035 };
        public static final int ExpandCollapseTextView_collapseDrawable = 13;
        public static final int ExpandCollapseTextView_collapseText = 10;
        public static final int ExpandCollapseTextView_collapseTextColor = 11;
        public static final int ExpandCollapseTextView_drawableHeight = 4;
        public static final int ExpandCollapseTextView_drawablePadding = 5;
        public static final int ExpandCollapseTextView_drawableWidth = 3;
        public static final int ExpandCollapseTextView_expandDrawable = 12;
        public static final int ExpandCollapseTextView_expandText = 8;
        public static final int ExpandCollapseTextView_expandTextBold = 16;
        public static final int ExpandCollapseTextView_expandTextColor = 9;
        public static final int ExpandCollapseTextView_expand_gravity = 2;
        public static final int ExpandCollapseTextView_maxLine = 14;
        public static final int ExpandCollapseTextView_showDrawable = 15;
        public static final int ExpandCollapseTextView_span = 6;
        public static final int ExpandCollapseTextView_text = 7;
        public static final int ExpandCollapseTextView_textColor = 1;
        public static final int ExpandCollapseTextView_textSize = 0;
        /**
         * Six consecutive identifiers, so each index equals the identifier minus 2130772046. For
         * example actionDistance, at 2130772051, gives 5.
         */
        public static final int[] FancyCoverFlow = { 2130772046, 2130772047, 2130772048, 2130772049, 2130772050, 2130772051 };
        public static final int FancyCoverFlow_actionDistance = 5;
        public static final int FancyCoverFlow_maxRotation = 3;
        public static final int FancyCoverFlow_scaleDownGravity = 4;
        public static final int FancyCoverFlow_unselectedAlpha = 0;
        public static final int FancyCoverFlow_unselectedSaturation = 1;
        public static final int FancyCoverFlow_unselectedScale = 2;
        public static final int[] FixedAspectRatioFrameLayout = { 2130772069 };
        public static final int FixedAspectRatioFrameLayout_aspectRatio = 0;
        /**
         * android_entries (16842930) is slot 0 and android_divider (16843049) is slot 1 because of
         * the ascending order, although divider comes first by name. dividerWidth through
         * measureWithChild follow at 2 to 7.
         */
        public static final int[] HorizontalListView = { 16842930, 16843049, 2130772112, 2130772113, 2130772114, 2130772115, 2130772116, 2130772117 };
        public static final int HorizontalListView_android_divider = 1;
        public static final int HorizontalListView_android_entries = 0;
        public static final int HorizontalListView_dividerWidth = 2;
        public static final int HorizontalListView_hlvFooterDividersEnabled = 4;
        public static final int HorizontalListView_hlvHeaderDividersEnabled = 3;
        public static final int HorizontalListView_hlvOverScrollFooter = 6;
        public static final int HorizontalListView_hlvOverScrollHeader = 5;
        public static final int HorizontalListView_measureWithChild = 7;
        /**
         * After the three shared size and padding entries, drawableLeft, drawableRight,
         * drawableTop and drawableBottom take slots 3 to 6, and drawableMode closes the array at
         * 7.
         */
        public static final int[] IconCompoundWidget = { 2130771972, 2130771973, 2130771974, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016 };
        public static final int IconCompoundWidget_drawableBottom = 6;
        public static final int IconCompoundWidget_drawableHeight = 1;
        public static final int IconCompoundWidget_drawableLeft = 3;
        public static final int IconCompoundWidget_drawableMode = 7;
        public static final int IconCompoundWidget_drawablePadding = 2;
        public static final int IconCompoundWidget_drawableRight = 4;
        public static final int IconCompoundWidget_drawableTop = 5;
        public static final int IconCompoundWidget_drawableWidth = 0;
        /**
         * drawable is slot 0, and the two drawableRelative positions follow at 1 and 2, before
         * textRelativePosition at 3 and isSquare at 4.
         */
        public static final int[] IconMenuWidget = { 2130772017, 2130772018, 2130772019, 2130772020, 2130772021 };
        public static final int IconMenuWidget_drawable = 0;
        public static final int IconMenuWidget_drawableRelativeCenterPosition = 2;
        public static final int IconMenuWidget_drawableRelativeTopPosition = 1;
        public static final int IconMenuWidget_isSquare = 4;
        public static final int IconMenuWidget_textRelativePosition = 3;
        /**
         * android_background uses identifier 16842964 at slot 0 here, at slot 1 in
         * CirclePageIndicator, at slot 2 in TitlePageIndicator and at slot 0 in
         * UnderlinePageIndicator.
         */
        public static final int[] LinePageIndicator = { 16842964, 2130772227, 2130772228, 2130772229, 2130772230, 2130772238, 2130772239 };
        public static final int LinePageIndicator_android_background = 0;
        public static final int LinePageIndicator_centered = 1;
        public static final int LinePageIndicator_gapWidth = 6;
        public static final int LinePageIndicator_lineWidth = 5;
        public static final int LinePageIndicator_selectedColor = 2;
        public static final int LinePageIndicator_strokeWidth = 3;
        public static final int LinePageIndicator_unselectedColor = 4;
        /**
         * A separate group from HorizontalListView: dividerHeight is 0 here while
         * HorizontalListView_dividerWidth is 2, and headerDividersEnabled and
         * footerDividersEnabled sit at 1 and 2 rather than at the hlv-prefixed 3 and 4.
         */
        public static final int[] ListView = { 2130772216, 2130772217, 2130772218, 2130772219, 2130772220 };
        public static final int ListView_dividerHeight = 0;
        public static final int ListView_footerDividersEnabled = 2;
        public static final int ListView_headerDividersEnabled = 1;
        public static final int ListView_overScrollFooter = 4;
        public static final int ListView_overScrollHeader = 3;
        public static final int[] LockPatternView = { 2130772254, 2130772255, 2130772256, 2130772257, 2130772258, 2130772259, 2130772260, 2130772261, 2130772262 };
        public static final int LockPatternView_arrowGreenUp = 7;
        public static final int LockPatternView_arrowRedUp = 8;
        public static final int LockPatternView_aspect = 0;
        public static final int LockPatternView_btnNormal = 2;
        public static final int LockPatternView_btnTouched = 3;
        public static final int LockPatternView_circleGreen = 5;
        public static final int LockPatternView_circleNormal = 4;
        public static final int LockPatternView_circleRed = 6;
        public static final int LockPatternView_line = 1;
        /**
         * plaColumnNumber and plaLandscapeColumnNumber take 0 and 1, the padding pair 2 and 3, and
         * the spacing pair 4 and 5, with vertical before horizontal.
         */
        public static final int[] PinterestLikeAdapterView = { 2130772122, 2130772123, 2130772124, 2130772125, 2130772126, 2130772127 };
        public static final int PinterestLikeAdapterView_plaColumnNumber = 0;
        public static final int PinterestLikeAdapterView_plaColumnPaddingLeft = 2;
        public static final int PinterestLikeAdapterView_plaColumnPaddingRight = 3;
        public static final int PinterestLikeAdapterView_plaHorizontalSpacing = 5;
        public static final int PinterestLikeAdapterView_plaLandscapeColumnNumber = 1;
        public static final int PinterestLikeAdapterView_plaVerticalSpacing = 4;
        /**
         * Twelve entries. The three android_ entries take 0 to 2. max, whose identifier 2130771970
         * is smaller than the remaining ones, is 3, and progress through pinned fill 4 to 11.
         */
        public static final int[] ProgressButton = { 16842970, 16842981, 16843534, 2130771970, 2130772053, 2130772054, 2130772055, 2130772056, 2130772057, 2130772058, 2130772059, 2130772060 };
        public static final int ProgressButton_android_clickable = 1;
        public static final int ProgressButton_android_focusable = 0;
        public static final int ProgressButton_android_selectableItemBackground = 2;
        public static final int ProgressButton_buttonShadowDrawable = 9;
        public static final int ProgressButton_circleColor = 5;
        public static final int ProgressButton_innerSize = 10;
        public static final int ProgressButton_max = 3;
        public static final int ProgressButton_pinned = 11;
        public static final int ProgressButton_pinnedDrawable = 7;
        public static final int ProgressButton_progress = 4;
        public static final int ProgressButton_progressColor = 6;
        public static final int ProgressButton_unpinnedDrawable = 8;
        /**
         * Thirteen consecutive identifiers from 2130771992, so an index equals the identifier
         * minus that base. For example ptrAnimationStyle, at 2130772004, is 12.
         */
        public static final int[] PullToRefresh = { 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004 };
        public static final int PullToRefresh_ptrAdapterViewBackground = 0;
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        public static final int PullToRefresh_ptrDrawable = 6;
        public static final int PullToRefresh_ptrDrawableBottom = 8;
        public static final int PullToRefresh_ptrDrawableTop = 7;
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        public static final int PullToRefresh_ptrMode = 4;
        public static final int PullToRefresh_ptrOverScroll = 9;
        public static final int PullToRefresh_ptrShowIndicator = 5;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
        public static final int[] RayMenu = { 2130772009 };
        public static final int RayMenu_leftHolderWidth = 0;
        /**
         * fixedAlong uses identifier 2130771976 at slot 0, the same identifier and slot as
         * SquareImage_fixedAlong, so the two constants are equal in value although each indexes
         * its own array.
         */
        public static final int[] RectangleImage = { 2130771976, 2130772011 };
        public static final int RectangleImage_fixedAlong = 0;
        public static final int RectangleImage_widthScale = 1;
        /**
         * edgeWidth has the smaller identifier, so it is slot 0 and edgeColor is slot 1, the
         * reverse of their name order.
         */
        public static final int[] RoundImageView = { 2130772061, 2130772062 };
        public static final int RoundImageView_edgeColor = 1;
        public static final int RoundImageView_edgeWidth = 0;
        /**
         * Identifiers 2130772063 to 2130772068 are in order, from contentText at 0 to threshold at
         * 5.
         */
        public static final int[] ScratchView = { 2130772063, 2130772064, 2130772065, 2130772066, 2130772067, 2130772068 };
        public static final int ScratchView_brushWidth = 3;
        public static final int ScratchView_contentText = 0;
        public static final int ScratchView_drawableForeground = 1;
        public static final int ScratchView_paintColor = 2;
        public static final int ScratchView_textPaintSize = 4;
        public static final int ScratchView_threshold = 5;
        public static final int[] ShowcaseView = { 2130772010 };
        public static final int ShowcaseView_backgroundColor = 0;
        /**
         * Fifteen consecutive identifiers from 2130771977, so each index is the identifier minus
         * that base. For example shadowWidth, at 2130771987, is 10, and mode, the first, is 0.
         */
        public static final int[] SlidingMenu = { 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991 };
        public static final int SlidingMenu_behindOffset = 3;
        public static final int SlidingMenu_behindScrollScale = 6;
        public static final int SlidingMenu_behindSecondaryWidth = 5;
        public static final int SlidingMenu_behindWidth = 4;
        public static final int SlidingMenu_fadeDegree = 12;
        public static final int SlidingMenu_fadeEnabled = 11;
        public static final int SlidingMenu_mode = 0;
        public static final int SlidingMenu_selectorDrawable = 14;
        public static final int SlidingMenu_selectorEnabled = 13;
        public static final int SlidingMenu_shadowDrawable = 9;
        public static final int SlidingMenu_shadowWidth = 10;
        public static final int SlidingMenu_touchModeAbove = 7;
        public static final int SlidingMenu_touchModeBehind = 8;
        public static final int SlidingMenu_viewAbove = 1;
        public static final int SlidingMenu_viewBehind = 2;
        public static final int[] SquareImage = { 2130771976 };
        public static final int SquareImage_fixedAlong = 0;
        /**
         * Ten consecutive identifiers, 2130772036 to 2130772045, from swipeOpenOnLongPress at 0 to
         * swipeActionRight at 9.
         */
        public static final int[] SwipeListView = { 2130772036, 2130772037, 2130772038, 2130772039, 2130772040, 2130772041, 2130772042, 2130772043, 2130772044, 2130772045 };
        public static final int SwipeListView_swipeActionLeft = 8;
        public static final int SwipeListView_swipeActionRight = 9;
        public static final int SwipeListView_swipeAnimationTime = 1;
        public static final int SwipeListView_swipeBackView = 6;
        public static final int SwipeListView_swipeCloseAllItemsWhenMoveList = 4;
        public static final int SwipeListView_swipeFrontView = 5;
        public static final int SwipeListView_swipeMode = 7;
        public static final int SwipeListView_swipeOffsetLeft = 2;
        public static final int SwipeListView_swipeOffsetRight = 3;
        public static final int SwipeListView_swipeOpenOnLongPress = 0;
        /**
         * Nineteen entries, indices 0 to 18. switchTextAppearanceAttrib at slot 11 is only a
         * position in this array. The mySwitchTextAppearanceAttrib group further down has its own
         * array of eight entries with indices that restart at 0.
         */
        public static final int[] SwitchButton = { 2130772070, 2130772071, 2130772072, 2130772073, 2130772074, 2130772075, 2130772076, 2130772077, 2130772078, 2130772079, 2130772080, 2130772081, 2130772082, 2130772083, 2130772084, 2130772085, 2130772086, 2130772087, 2130772088 };
        public static final int SwitchButton_backgroundMask = 18;
        public static final int SwitchButton_drawableOff = 5;
        public static final int SwitchButton_drawableOn = 4;
        public static final int SwitchButton_leftBackground = 16;
        public static final int SwitchButton_pushStyle = 6;
        public static final int SwitchButton_rightBackground = 17;
        public static final int SwitchButton_switchMinHeight = 13;
        public static final int SwitchButton_switchMinWidth = 12;
        public static final int SwitchButton_switchOrientation = 15;
        public static final int SwitchButton_switchPadding = 14;
        public static final int SwitchButton_switchTextAppearanceAttrib = 11;
        public static final int SwitchButton_textOff = 3;
        public static final int SwitchButton_textOn = 2;
        public static final int SwitchButton_textOnThumb = 7;
        public static final int SwitchButton_thumb = 0;
        public static final int SwitchButton_thumbExtraMovement = 8;
        public static final int SwitchButton_thumbTextPadding = 9;
        public static final int SwitchButton_track = 1;
        public static final int SwitchButton_trackTextPadding = 10;
        /**
         * tile_repeat_orientation, gravity, drawable and spaces take slots 0 to 3 in identifier
         * order.
         */
        public static final int[] TileRepeatImageView = { 2130772104, 2130772105, 2130772106, 2130772107 };
        public static final int TileRepeatImageView_tile_repeat_drawable = 2;
        public static final int TileRepeatImageView_tile_repeat_gravity = 1;
        public static final int TileRepeatImageView_tile_repeat_orientation = 0;
        public static final int TileRepeatImageView_tile_repeat_spaces = 3;
        /**
         * The three android_ entries come first: textSize 0, textColor 1, background 2.
         * selectedColor shares identifier 2130772228 with LinePageIndicator and
         * UnderlinePageIndicator, but it is slot 3 here, 2 there and 1 in UnderlinePageIndicator.
         */
        public static final int[] TitlePageIndicator = { 16842901, 16842904, 16842964, 2130772228, 2130772240, 2130772241, 2130772242, 2130772243, 2130772244, 2130772245, 2130772246, 2130772247, 2130772248, 2130772249, 2130772250 };
        public static final int TitlePageIndicator_android_background = 2;
        public static final int TitlePageIndicator_android_textColor = 1;
        public static final int TitlePageIndicator_android_textSize = 0;
        public static final int TitlePageIndicator_clipPadding = 4;
        public static final int TitlePageIndicator_footerColor = 5;
        public static final int TitlePageIndicator_footerIndicatorHeight = 8;
        public static final int TitlePageIndicator_footerIndicatorStyle = 7;
        public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 9;
        public static final int TitlePageIndicator_footerLineHeight = 6;
        public static final int TitlePageIndicator_footerPadding = 10;
        public static final int TitlePageIndicator_linePosition = 11;
        public static final int TitlePageIndicator_selectedBold = 12;
        public static final int TitlePageIndicator_selectedColor = 3;
        public static final int TitlePageIndicator_titlePadding = 13;
        public static final int TitlePageIndicator_topPadding = 14;
        /**
         * background and selectedColor take 0 and 1, then fades, fadeDelay and fadeLength take 2
         * to 4.
         */
        public static final int[] UnderlinePageIndicator = { 16842964, 2130772228, 2130772251, 2130772252, 2130772253 };
        public static final int UnderlinePageIndicator_android_background = 0;
        public static final int UnderlinePageIndicator_fadeDelay = 3;
        public static final int UnderlinePageIndicator_fadeLength = 4;
        public static final int UnderlinePageIndicator_fades = 2;
        public static final int UnderlinePageIndicator_selectedColor = 1;
        /**
         * The largest group: 67 consecutive identifiers, 2130772128 to 2130772194, with exactly
         * one constant for each slot 0 to 66. Any index equals the identifier minus 2130772128, so
         * View_accessibilityFocusable, the last entry, is 66.
         */
        public static final int[] View = { 2130772128, 2130772129, 2130772130, 2130772131, 2130772132, 2130772133, 2130772134, 2130772135, 2130772136, 2130772137, 2130772138, 2130772139, 2130772140, 2130772141, 2130772142, 2130772143, 2130772144, 2130772145, 2130772146, 2130772147, 2130772148, 2130772149, 2130772150, 2130772151, 2130772152, 2130772153, 2130772154, 2130772155, 2130772156, 2130772157, 2130772158, 2130772159, 2130772160, 2130772161, 2130772162, 2130772163, 2130772164, 2130772165, 2130772166, 2130772167, 2130772168, 2130772169, 2130772170, 2130772171, 2130772172, 2130772173, 2130772174, 2130772175, 2130772176, 2130772177, 2130772178, 2130772179, 2130772180, 2130772181, 2130772182, 2130772183, 2130772184, 2130772185, 2130772186, 2130772187, 2130772188, 2130772189, 2130772190, 2130772191, 2130772192, 2130772193, 2130772194 };
        public static final int View_accessibilityFocusable = 66;
        public static final int View_alpha = 50;
        public static final int View_clickable = 36;
        public static final int View_contentDescription = 47;
        public static final int View_drawingCacheQuality = 40;
        public static final int View_duplicateParentState = 42;
        public static final int View_fadeScrollbars = 18;
        public static final int View_fadingEdge = 28;
        public static final int View_fadingEdgeLength = 30;
        public static final int View_filterTouchesWhenObscured = 39;
        public static final int View_fitsSystemWindows = 14;
        public static final int View_focusable = 11;
        public static final int View_focusableInTouchMode = 12;
        public static final int View_hapticFeedbackEnabled = 46;
        /**
         * id is the first slot and tag the second. padding at 4 is followed by the four side
         * paddings at 5 to 8, then paddingStart and paddingEnd at 9 and 10.
         */
        public static final int View_id = 0;
        public static final int View_importantForAccessibility = 65;
        public static final int View_isScrollContainer = 17;
        public static final int View_keepScreenOn = 41;
        public static final int View_layerType = 61;
        public static final int View_layoutDirection = 62;
        public static final int View_longClickable = 37;
        public static final int View_minHeight = 43;
        public static final int View_minWidth = 44;
        public static final int View_nextFocusDown = 34;
        public static final int View_nextFocusForward = 35;
        public static final int View_nextFocusLeft = 31;
        public static final int View_nextFocusRight = 32;
        public static final int View_nextFocusUp = 33;
        public static final int View_onClick = 48;
        public static final int View_overScrollMode = 49;
        public static final int View_padding = 4;
        public static final int View_paddingBottom = 8;
        public static final int View_paddingEnd = 10;
        public static final int View_paddingLeft = 5;
        public static final int View_paddingRight = 7;
        public static final int View_paddingStart = 9;
        public static final int View_paddingTop = 6;
        public static final int View_requiresFadingEdge = 29;
        public static final int View_rotation = 55;
        public static final int View_rotationX = 56;
        public static final int View_rotationY = 57;
        public static final int View_saveEnabled = 38;
        public static final int View_scaleX = 58;
        public static final int View_scaleY = 59;
        public static final int View_scrollX = 2;
        public static final int View_scrollY = 3;
        public static final int View_scrollbarAlwaysDrawHorizontalTrack = 26;
        public static final int View_scrollbarAlwaysDrawVerticalTrack = 27;
        public static final int View_scrollbarDefaultDelayBeforeFade = 20;
        public static final int View_scrollbarFadeDuration = 19;
        public static final int View_scrollbarSize = 21;
        public static final int View_scrollbarStyle = 16;
        public static final int View_scrollbarThumbHorizontal = 22;
        public static final int View_scrollbarThumbVertical = 23;
        public static final int View_scrollbarTrackHorizontal = 24;
        public static final int View_scrollbarTrackVertical = 25;
        public static final int View_scrollbars = 15;
        public static final int View_soundEffectsEnabled = 45;
        public static final int View_tag = 1;
        public static final int View_textAlignment = 64;
        public static final int View_textDirection = 63;
        public static final int View_transformPivotX = 53;
        public static final int View_transformPivotY = 54;
        public static final int View_translationX = 51;
        public static final int View_translationY = 52;
        public static final int View_verticalScrollbarPosition = 60;
        public static final int View_visibility = 13;
        /**
         * The identifiers, 2130772195 to 2130772204, continue straight on from View's, yet the
         * indices restart at 0, because each group is indexed only within its own array.
         */
        public static final int[] ViewGroup = { 2130772195, 2130772196, 2130772197, 2130772198, 2130772199, 2130772200, 2130772201, 2130772202, 2130772203, 2130772204 };
        public static final int ViewGroup_addStatesFromChildren = 7;
        public static final int ViewGroup_alwaysDrawnWithCache = 6;
        public static final int ViewGroup_animateLayoutChanges = 0;
        public static final int ViewGroup_animationCache = 4;
        public static final int ViewGroup_clipChildren = 1;
        public static final int ViewGroup_clipToPadding = 2;
        public static final int ViewGroup_descendantFocusability = 8;
        public static final int ViewGroup_layoutAnimation = 3;
        public static final int ViewGroup_persistentDrawingCache = 5;
        public static final int ViewGroup_splitMotionEvents = 9;
        /**
         * Six consecutive identifiers from 2130772221. Title is slot 3 and Tab slot 4, so name
         * order and slot order differ here as well.
         */
        public static final int[] ViewPagerIndicator = { 2130772221, 2130772222, 2130772223, 2130772224, 2130772225, 2130772226 };
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
        /**
         * The group name is lower case and each constant is the group name plus the attribute
         * name, so state_selectable is 0 and state_range_last is 5.
         */
        public static final int[] calendar_cell = { 2130772098, 2130772099, 2130772100, 2130772101, 2130772102, 2130772103 };
        public static final int calendar_cell_state_current_month = 1;
        public static final int calendar_cell_state_range_first = 3;
        public static final int calendar_cell_state_range_last = 5;
        public static final int calendar_cell_state_range_middle = 4;
        public static final int calendar_cell_state_selectable = 0;
        public static final int calendar_cell_state_today = 2;
        /**
         * Eight consecutive identifiers, 2130772089 to 2130772096, run from switchTextColor at 0
         * to textAllCaps at 7.
         */
        public static final int[] mySwitchTextAppearanceAttrib = { 2130772089, 2130772090, 2130772091, 2130772092, 2130772093, 2130772094, 2130772095, 2130772096 };
        public static final int mySwitchTextAppearanceAttrib_switchTextColor = 0;
        public static final int mySwitchTextAppearanceAttrib_switchTextSize = 1;
        public static final int mySwitchTextAppearanceAttrib_textAllCaps = 7;
        public static final int mySwitchTextAppearanceAttrib_textColorHighlight = 4;
        public static final int mySwitchTextAppearanceAttrib_textColorHint = 5;
        public static final int mySwitchTextAppearanceAttrib_textColorLink = 6;
        public static final int mySwitchTextAppearanceAttrib_textStyle = 2;
        public static final int mySwitchTextAppearanceAttrib_typeface = 3;
    };
};
