/*
 * Holds the integer resource identifiers for the uicomp widgets, grouped into nested holder
 * classes by resource kind: animations, attributes, booleans, colors, dimensions, drawables, view
 * ids, integers, layouts, strings, styles and styleables. Every member is a static final int or
 * int array, so nothing here changes at run time and no call order applies; callers only read the
 * fields. Within one holder all values share the same upper hex digits, for example 0x7f04 in
 * Anims and 0x7f01 in Attrs, and differ in their low bits. Styleables builds arrays of attribute
 * ids from Attrs and android.R.attr, and pairs each array with index constants giving every
 * attribute's position in it.
 */
package com.mirero.uicomp;

/**
 * Resource identifiers of the uicomp library.
 */
public final class UicompResources {
	/**
	 * Every value in this holder starts with 0x7f04. The low bits run from 0x0000 to 0x0031 in the
	 * same order as the declarations, but some numbers are left out, so the next value can't be
	 * worked out by counting the lines above it.
	 */
	public static final class Anims {
		/**
		 * A private constructor means the holder is never instantiated from outside; callers read
		 * the fields statically, for example UicompResources.Anims.fade_in. The other holders
		 * follow the same pattern.
		 */
		private Anims() {
		}

		/**
		 * datepicker_bottom_in through image_progress take 0x7f040000 to 0x7f040010 one step
		 * apart, so these seventeen entries have consecutive values in declaration order.
		 */
		public static final int datepicker_bottom_in = 0x7f040000;
		public static final int datepicker_bottom_out = 0x7f040001;
		public static final int decelerate_quint = 0x7f040002;
		public static final int disappear = 0x7f040003;
		public static final int fade_in = 0x7f040004;
		public static final int fade_out = 0x7f040005;
		public static final int fragment_slide_left_enter = 0x7f040006;
		public static final int fragment_slide_left_exit = 0x7f040007;
		public static final int fragment_slide_right_enter = 0x7f040008;
		public static final int fragment_slide_right_exit = 0x7f040009;
		public static final int grow_from_bottom = 0x7f04000a;
		public static final int grow_from_bottomleft_to_topright = 0x7f04000b;
		public static final int grow_from_bottomright_to_topleft = 0x7f04000c;
		public static final int grow_from_top = 0x7f04000d;
		public static final int grow_from_topleft_to_bottomright = 0x7f04000e;
		public static final int grow_from_topright_to_bottomleft = 0x7f04000f;
		public static final int image_progress = 0x7f040010;
		/**
		 * 0x7f040011 and 0x7f040012 don't appear in this holder, so pump_bottom sits three above
		 * image_progress rather than one. Keep each value exactly as written instead of deriving
		 * it from its neighbour.
		 */
		public static final int pump_bottom = 0x7f040013;
		public static final int pump_top = 0x7f040014;
		public static final int push_down_out = 0x7f040015;
		public static final int push_left_in = 0x7f040016;
		public static final int push_left_out = 0x7f040017;
		/**
		 * 0x7f040018 is skipped between push_left_out (0x17) and push_right_out (0x19). This is
		 * the only gap inside the push_ group.
		 */
		public static final int push_right_out = 0x7f040019;
		public static final int push_up_in = 0x7f04001a;
		public static final int push_up_out = 0x7f04001b;
		public static final int rail = 0x7f04001c;
		/**
		 * The four refreshable_widget_slide_ entries take 0x1d to 0x20 in a row. The next declared
		 * value, shrink_from_bottom, jumps to 0x24, so 0x21 to 0x23 are not used in this holder.
		 */
		public static final int refreshable_widget_slide_in_from_bottom = 0x7f04001d;
		public static final int refreshable_widget_slide_in_from_top = 0x7f04001e;
		public static final int refreshable_widget_slide_out_to_bottom = 0x7f04001f;
		public static final int refreshable_widget_slide_out_to_top = 0x7f040020;
		public static final int shrink_from_bottom = 0x7f040024;
		public static final int shrink_from_bottomleft_to_topright = 0x7f040025;
		public static final int shrink_from_bottomright_to_topleft = 0x7f040026;
		public static final int shrink_from_top = 0x7f040027;
		public static final int shrink_from_topleft_to_bottomright = 0x7f040028;
		public static final int shrink_from_topright_to_bottomleft = 0x7f040029;
		/**
		 * The slide_ entries come in in/out pairs for down, left, right and up, filling 0x2a to
		 * 0x31 with no gaps. slide_up_out (0x31) is the highest animation value here.
		 */
		public static final int slide_down_in = 0x7f04002a;
		public static final int slide_down_out = 0x7f04002b;
		public static final int slide_left_in = 0x7f04002c;
		public static final int slide_left_out = 0x7f04002d;
		public static final int slide_right_in = 0x7f04002e;
		public static final int slide_right_out = 0x7f04002f;
		public static final int slide_up_in = 0x7f040030;
		public static final int slide_up_out = 0x7f040031;
	}

	/**
	 * Holds the library's own attribute ids, all in the 0x7f01 range, which the Styleables arrays
	 * reference. The declarations are mostly alphabetical while the values follow another order.
	 * For example textSize, declared near the end, has the lowest value 0x7f010000, and textColor
	 * has 0x7f010001. The Styleables arrays list these ids by value, not by where they are
	 * declared here.
	 */
	public static final class Attrs {
		private Attrs() {
		}

		public static final int absListViewStyle = 0x7f010098;
		public static final int accessibilityFocusable = 0x7f0100e2;
		public static final int actionDistance = 0x7f010053;
		public static final int addStatesFromChildren = 0x7f0100ea;
		/**
		 * alpha, like padding, scrollX, rotation and many entries below, reuses the simple name of
		 * a platform attribute but is a separate library id in the 0x7f01 range. The Styleables
		 * View array is built only from these library ids, not from android.R.attr.
		 */
		public static final int alpha = 0x7f0100d2;
		public static final int alwaysDrawnWithCache = 0x7f0100e9;
		public static final int animateLayoutChanges = 0x7f0100e3;
		public static final int animationCache = 0x7f0100e7;
		public static final int aspectRatio = 0x7f010065;
		public static final int backgroundColor = 0x7f01002a;
		public static final int backgroundMask = 0x7f010078;
		public static final int behindOffset = 0x7f01000c;
		public static final int behindScrollScale = 0x7f01000f;
		public static final int behindSecondaryWidth = 0x7f01000e;
		public static final int behindWidth = 0x7f01000d;
		public static final int brushWidth = 0x7f010062;
		public static final int buttonShadowDrawable = 0x7f01005a;
		public static final int cacheColorHint = 0x7f0100f3;
		/**
		 * centered appears in two arrays at different positions: index 1 in LinePageIndicator and
		 * index 2 in CirclePageIndicator, because CirclePageIndicator puts two platform attributes
		 * before it. One attribute id can therefore have a different index in each array.
		 */
		public static final int centered = 0x7f010103;
		public static final int childSize = 0x7f010027;
		public static final int choiceMode = 0x7f0100f6;
		public static final int circleColor = 0x7f010056;
		public static final int clickable = 0x7f0100c4;
		public static final int clipChildren = 0x7f0100e4;
		public static final int clipPadding = 0x7f010110;
		public static final int clipToPadding = 0x7f0100e5;
		public static final int collapseDrawable = 0x7f010040;
		public static final int collapseText = 0x7f01003d;
		public static final int collapseTextColor = 0x7f01003e;
		public static final int color = 0x7f010038;
		public static final int contentDescription = 0x7f0100cf;
		public static final int contentText = 0x7f01005f;
		public static final int descendantFocusability = 0x7f0100eb;
		public static final int dividerHeight = 0x7f0100f8;
		public static final int dividerWidth = 0x7f010090;
		public static final int drawSelectorOnTop = 0x7f0100ee;
		public static final int drawable = 0x7f010031;
		public static final int drawableBottom = 0x7f01002f;
		public static final int drawableForeground = 0x7f010060;
		public static final int drawableHeight = 0x7f010005;
		public static final int drawableLeft = 0x7f01002c;
		public static final int drawableMode = 0x7f010030;
		public static final int drawableOff = 0x7f01006b;
		public static final int drawableOn = 0x7f01006a;
		public static final int drawablePadding = 0x7f010006;
		public static final int drawableRelativeCenterPosition = 0x7f010033;
		public static final int drawableRelativeTopPosition = 0x7f010032;
		public static final int drawableRight = 0x7f01002d;
		public static final int drawableTop = 0x7f01002e;
		/**
		 * drawableWidth (0x04), drawableHeight (0x05) and drawablePadding (0x06) are shared. They
		 * sit at indexes 3 to 5 in ExpandCollapseTextView and at indexes 0 to 2 in
		 * IconCompoundWidget, so the index constant has to come from the array being read.
		 */
		public static final int drawableWidth = 0x7f010004;
		public static final int drawingCacheQuality = 0x7f0100c8;
		public static final int duplicateParentState = 0x7f0100ca;
		public static final int edgeColor = 0x7f01005e;
		public static final int edgeWidth = 0x7f01005d;
		public static final int entries = 0x7f01008f;
		public static final int expandDrawable = 0x7f01003f;
		public static final int expandText = 0x7f01003b;
		public static final int expandTextBold = 0x7f010043;
		public static final int expandTextColor = 0x7f01003c;
		/**
		 * expand_gravity is 0x7f010003, yet ExpandCollapseTextView_expand_gravity is 2. The id
		 * 0x7f010002 in between belongs to max, which isn't in that array, so array positions are
		 * not offsets from the first id.
		 */
		public static final int expand_gravity = 0x7f010003;
		public static final int fadeDegree = 0x7f010015;
		public static final int fadeDelay = 0x7f01011c;
		public static final int fadeEnabled = 0x7f010014;
		public static final int fadeLength = 0x7f01011d;
		public static final int fadeScrollbars = 0x7f0100b2;
		public static final int fades = 0x7f01011b;
		public static final int fadingEdge = 0x7f0100bc;
		public static final int fadingEdgeLength = 0x7f0100be;
		public static final int fastScrollAlwaysVisible = 0x7f0100f7;
		public static final int fastScrollEnabled = 0x7f0100f4;
		public static final int fillColor = 0x7f010107;
		public static final int filterTouchesWhenObscured = 0x7f0100c7;
		public static final int fitsSystemWindows = 0x7f0100ae;
		/**
		 * fixedAlong is the first and only common entry of SquareImage and RectangleImage. It has
		 * index 0 in both; RectangleImage adds widthScale (0x2b) at index 1.
		 */
		public static final int fixedAlong = 0x7f010008;
		public static final int focusable = 0x7f0100ab;
		public static final int focusableInTouchMode = 0x7f0100ac;
		public static final int footerColor = 0x7f010111;
		public static final int footerDividersEnabled = 0x7f0100fa;
		public static final int footerIndicatorHeight = 0x7f010114;
		public static final int footerIndicatorStyle = 0x7f010113;
		public static final int footerIndicatorUnderlinePadding = 0x7f010115;
		public static final int footerLineHeight = 0x7f010112;
		public static final int footerPadding = 0x7f010116;
		public static final int fromDegrees = 0x7f010025;
		public static final int gapWidth = 0x7f01010f;
		public static final int hapticFeedbackEnabled = 0x7f0100ce;
		public static final int headerDividersEnabled = 0x7f0100f9;
		public static final int hitDrawable = 0x7f010028;
		public static final int hlvFooterDividersEnabled = 0x7f010092;
		public static final int hlvHeaderDividersEnabled = 0x7f010091;
		public static final int hlvOverScrollFooter = 0x7f010094;
		public static final int hlvOverScrollHeader = 0x7f010093;
		public static final int hlvTranscriptMode = 0x7f010097;
		public static final int id = 0x7f0100a0;
		public static final int imageScale = 0x7f010036;
		public static final int importantForAccessibility = 0x7f0100e1;
		public static final int innerSize = 0x7f01005b;
		public static final int isScrollContainer = 0x7f0100b1;
		public static final int isSquare = 0x7f010035;
		public static final int keepScreenOn = 0x7f0100c9;
		public static final int layerType = 0x7f0100dd;
		public static final int layoutAnimation = 0x7f0100e6;
		public static final int layoutDirection = 0x7f0100de;
		public static final int leftBackground = 0x7f010076;
		public static final int leftHolderWidth = 0x7f010029;
		public static final int linePosition = 0x7f010117;
		public static final int lineWidth = 0x7f01010e;
		public static final int listSelector = 0x7f0100ed;
		public static final int listViewStyle = 0x7f010099;
		public static final int longClickable = 0x7f0100c5;
		/**
		 * max has the second-lowest value of all the library attributes here. In ProgressButton it
		 * still sits at index 3, because the three platform attributes at the start of that array
		 * take indexes 0 to 2.
		 */
		public static final int max = 0x7f010002;
		public static final int maxLine = 0x7f010041;
		public static final int maxRotation = 0x7f010051;
		public static final int measureWithChild = 0x7f010095;
		public static final int minHeight = 0x7f0100cb;
		public static final int minWidth = 0x7f0100cc;
		public static final int mode = 0x7f010009;
		public static final int mySwitchStyleAttr = 0x7f010081;
		public static final int nextFocusDown = 0x7f0100c2;
		public static final int nextFocusForward = 0x7f0100c3;
		public static final int nextFocusLeft = 0x7f0100bf;
		public static final int nextFocusRight = 0x7f0100c0;
		public static final int nextFocusUp = 0x7f0100c1;
		public static final int number = 0x7f010039;
		public static final int onClick = 0x7f0100d0;
		public static final int overScrollFooter = 0x7f0100fc;
		public static final int overScrollHeader = 0x7f0100fb;
		public static final int overScrollMode = 0x7f0100d1;
		public static final int padding = 0x7f0100a4;
		public static final int paddingBottom = 0x7f0100a8;
		public static final int paddingEnd = 0x7f0100aa;
		public static final int paddingLeft = 0x7f0100a5;
		public static final int paddingRight = 0x7f0100a7;
		public static final int paddingStart = 0x7f0100a9;
		public static final int paddingTop = 0x7f0100a6;
		public static final int pageColor = 0x7f010108;
		public static final int paintColor = 0x7f010061;
		public static final int persistentDrawingCache = 0x7f0100e8;
		public static final int pinned = 0x7f01005c;
		public static final int pinnedDrawable = 0x7f010058;
		public static final int plaColumnNumber = 0x7f01009a;
		public static final int plaColumnPaddingLeft = 0x7f01009c;
		public static final int plaColumnPaddingRight = 0x7f01009d;
		public static final int plaHorizontalSpacing = 0x7f01009f;
		public static final int plaLandscapeColumnNumber = 0x7f01009b;
		public static final int plaVerticalSpacing = 0x7f01009e;
		public static final int progress = 0x7f010055;
		public static final int progressButtonStyle = 0x7f010054;
		public static final int progressColor = 0x7f010057;
		public static final int ptrAdapterViewBackground = 0x7f010018;
		public static final int ptrAnimationStyle = 0x7f010024;
		public static final int ptrDrawable = 0x7f01001e;
		public static final int ptrDrawableBottom = 0x7f010020;
		public static final int ptrDrawableTop = 0x7f01001f;
		public static final int ptrHeaderBackground = 0x7f010019;
		public static final int ptrHeaderSubTextColor = 0x7f01001b;
		public static final int ptrHeaderTextAppearance = 0x7f010022;
		public static final int ptrHeaderTextColor = 0x7f01001a;
		public static final int ptrMode = 0x7f01001c;
		public static final int ptrOverScroll = 0x7f010021;
		public static final int ptrShowIndicator = 0x7f01001d;
		public static final int ptrSubHeaderTextAppearance = 0x7f010023;
		public static final int pushStyle = 0x7f01006c;
		public static final int radius = 0x7f010109;
		public static final int requiresFadingEdge = 0x7f0100bd;
		public static final int rightBackground = 0x7f010077;
		public static final int rotation = 0x7f0100d7;
		public static final int rotationX = 0x7f0100d8;
		public static final int rotationY = 0x7f0100d9;
		public static final int saveEnabled = 0x7f0100c6;
		public static final int scaleDownGravity = 0x7f010052;
		public static final int scaleX = 0x7f0100da;
		public static final int scaleY = 0x7f0100db;
		public static final int scrollX = 0x7f0100a2;
		public static final int scrollY = 0x7f0100a3;
		public static final int scrollable_by_click = 0x7f01010d;
		public static final int scrollbarAlwaysDrawHorizontalTrack = 0x7f0100ba;
		public static final int scrollbarAlwaysDrawVerticalTrack = 0x7f0100bb;
		public static final int scrollbarDefaultDelayBeforeFade = 0x7f0100b4;
		public static final int scrollbarFadeDuration = 0x7f0100b3;
		public static final int scrollbarSize = 0x7f0100b5;
		public static final int scrollbarStyle = 0x7f0100b0;
		public static final int scrollbarThumbHorizontal = 0x7f0100b6;
		public static final int scrollbarThumbVertical = 0x7f0100b7;
		public static final int scrollbarTrackHorizontal = 0x7f0100b8;
		public static final int scrollbarTrackVertical = 0x7f0100b9;
		public static final int scrollbars = 0x7f0100af;
		public static final int scrollingCache = 0x7f0100f0;
		public static final int selectedBold = 0x7f010118;
		/**
		 * selectedColor (0x104) is used by three indicator arrays, at index 2 in
		 * LinePageIndicator, 1 in UnderlinePageIndicator and 3 in TitlePageIndicator. The offset
		 * comes from how many entries precede it in each array.
		 */
		public static final int selectedColor = 0x7f010104;
		public static final int selectorDrawable = 0x7f010017;
		public static final int selectorEnabled = 0x7f010016;
		public static final int sephiroth_absHListViewStyle = 0x7f01008d;
		public static final int sephiroth_listPreferredItemWidth = 0x7f01008e;
		public static final int sephiroth_listViewStyle = 0x7f01008c;
		public static final int shadowDrawable = 0x7f010012;
		public static final int shadowWidth = 0x7f010013;
		public static final int showDrawable = 0x7f010042;
		public static final int size = 0x7f010037;
		public static final int smoothScrollbar = 0x7f0100f5;
		public static final int snap = 0x7f01010a;
		public static final int soundEffectsEnabled = 0x7f0100cd;
		public static final int space = 0x7f01010c;
		/**
		 * span (0x07) is read by ExpandCollapseTextView at index 6 and by CustomProgressBar at
		 * index 0, where it is the lowest of that array's four ids.
		 */
		public static final int span = 0x7f010007;
		public static final int splitMotionEvents = 0x7f0100ec;
		public static final int stackFromBottom = 0x7f0100ef;
		public static final int stackFromRight = 0x7f010096;
		public static final int strokeColor = 0x7f01010b;
		/**
		 * strokeWidth has index 3 in both LinePageIndicator and CirclePageIndicator, but only
		 * because each array happens to place three entries before it, not because the index is
		 * tied to the attribute.
		 */
		public static final int strokeWidth = 0x7f010105;
		public static final int swipeActionLeft = 0x7f01004c;
		public static final int swipeActionRight = 0x7f01004d;
		public static final int swipeAnimationTime = 0x7f010045;
		public static final int swipeBackView = 0x7f01004a;
		public static final int swipeCloseAllItemsWhenMoveList = 0x7f010048;
		public static final int swipeFrontView = 0x7f010049;
		public static final int swipeMode = 0x7f01004b;
		public static final int swipeOffsetLeft = 0x7f010046;
		public static final int swipeOffsetRight = 0x7f010047;
		public static final int swipeOpenOnLongPress = 0x7f010044;
		public static final int switchMinHeight = 0x7f010073;
		public static final int switchMinWidth = 0x7f010072;
		public static final int switchOrientation = 0x7f010075;
		public static final int switchPadding = 0x7f010074;
		public static final int switchTextAppearanceAttrib = 0x7f010071;
		public static final int switchTextColor = 0x7f010079;
		public static final int switchTextSize = 0x7f01007a;
		public static final int tag = 0x7f0100a1;
		public static final int text = 0x7f01003a;
		public static final int textAlignment = 0x7f0100e0;
		public static final int textAllCaps = 0x7f010080;
		public static final int textColor = 0x7f010001;
		public static final int textColorHighlight = 0x7f01007d;
		public static final int textColorHint = 0x7f01007e;
		public static final int textColorLink = 0x7f01007f;
		public static final int textDirection = 0x7f0100df;
		public static final int textFilterEnabled = 0x7f0100f1;
		public static final int textOff = 0x7f010069;
		public static final int textOn = 0x7f010068;
		public static final int textOnThumb = 0x7f01006d;
		public static final int textPaintSize = 0x7f010063;
		public static final int textRelativePosition = 0x7f010034;
		/**
		 * textSize has the lowest library attribute value. ExpandCollapseTextView reads it at
		 * index 0. TitlePageIndicator instead lists android.R.attr.textSize at its index 0, so the
		 * library textSize is not part of that indicator's array.
		 */
		public static final int textSize = 0x7f010000;
		public static final int textStyle = 0x7f01007b;
		public static final int threshold = 0x7f010064;
		public static final int thumb = 0x7f010066;
		public static final int thumbExtraMovement = 0x7f01006e;
		public static final int thumbTextPadding = 0x7f01006f;
		public static final int tile_repeat_drawable = 0x7f01008a;
		public static final int tile_repeat_gravity = 0x7f010089;
		public static final int tile_repeat_orientation = 0x7f010088;
		public static final int tile_repeat_spaces = 0x7f01008b;
		public static final int titlePadding = 0x7f010119;
		public static final int toDegrees = 0x7f010026;
		public static final int topPadding = 0x7f01011a;
		public static final int touchModeAbove = 0x7f010010;
		public static final int touchModeBehind = 0x7f010011;
		public static final int track = 0x7f010067;
		public static final int trackTextPadding = 0x7f010070;
		public static final int transcriptMode = 0x7f0100f2;
		public static final int transformPivotX = 0x7f0100d5;
		public static final int transformPivotY = 0x7f0100d6;
		public static final int translationX = 0x7f0100d3;
		public static final int translationY = 0x7f0100d4;
		public static final int typeface = 0x7f01007c;
		public static final int unpinnedDrawable = 0x7f010059;
		public static final int unselectedAlpha = 0x7f01004e;
		public static final int unselectedColor = 0x7f010106;
		public static final int unselectedSaturation = 0x7f01004f;
		public static final int unselectedScale = 0x7f010050;
		public static final int verticalScrollbarPosition = 0x7f0100dc;
		public static final int viewAbove = 0x7f01000a;
		public static final int viewBehind = 0x7f01000b;
		public static final int visibility = 0x7f0100ad;
		public static final int vpiCirclePageIndicatorStyle = 0x7f0100fd;
		public static final int vpiIconPageIndicatorStyle = 0x7f0100fe;
		public static final int vpiLinePageIndicatorStyle = 0x7f0100ff;
		/**
		 * vpiTabPageIndicatorStyle (0x101) is declared before vpiTitlePageIndicatorStyle (0x100).
		 * The ViewPagerIndicator array places Title before Tab because it follows the values,
		 * which is why Title has index 3 and Tab has index 4.
		 */
		public static final int vpiTabPageIndicatorStyle = 0x7f010101;
		public static final int vpiTitlePageIndicatorStyle = 0x7f010100;
		public static final int vpiUnderlinePageIndicatorStyle = 0x7f010102;
		public static final int widthScale = 0x7f01002b;
		/**
		 * The six state_ attributes are declared outside the alphabetical run and not in value
		 * order. By value they run selectable 0x82, current_month 0x83, today 0x84, range_first
		 * 0x85, range_middle 0x86, range_last 0x87, and that is their order in the calendar_cell
		 * array.
		 */
		public static final int state_current_month = 0x7f010083;
		public static final int state_range_first = 0x7f010085;
		public static final int state_range_last = 0x7f010087;
		public static final int state_range_middle = 0x7f010086;
		public static final int state_selectable = 0x7f010082;
		public static final int state_today = 0x7f010084;
	}

	/**
	 * The five boolean values fill 0x7f0b0000 to 0x7f0b0004 in declaration order with no gaps.
	 */
	public static final class Bools {
		private Bools() {
		}

		public static final int default_circle_indicator_centered = 0x7f0b0000;
		public static final int default_circle_indicator_snap = 0x7f0b0001;
		public static final int default_line_indicator_centered = 0x7f0b0002;
		public static final int default_title_indicator_selected_bold = 0x7f0b0003;
		public static final int default_underline_indicator_fades = 0x7f0b0004;
	};

	/**
	 * Colors values share the 0x7f07 prefix, but the declaration order doesn't follow value order.
	 * Values from 0x29 to 0x79 don't appear in this holder.
	 */
	public static final class Colors {
		private Colors() {
		}

		/**
		 * calendar_text_selector is declared first but has 0x7a. Only vpi__dark_theme (0x7b) and
		 * vpi__light_theme (0x7c) at the end of the holder are higher.
		 */
		public static final int calendar_text_selector = 0x7f07007a;
		public static final int black = 0x7f070000;
		public static final int white = 0x7f070001;
		public static final int showcase_view_bgcolor = 0x7f070002;
		public static final int showcase_view_default_bgcolor = 0x7f070003;
		public static final int showcase_view_title = 0x7f070004;
		public static final int alert_dialog_menu_white = 0x7f070005;
		public static final int alert_dialog_menu_black = 0x7f070006;
		public static final int progressive_dialog_bgcolor = 0x7f070007;
		public static final int customprogressbar_color = 0x7f070008;
		public static final int progress_default_circle_color = 0x7f070009;
		public static final int progress_default_progress_color = 0x7f07000a;
		public static final int calendar_bg = 0x7f07000c;
		public static final int calendar_divider = 0x7f07000d;
		/**
		 * calendar_active_month_bg is 0x0b, below calendar_bg (0x0c) and calendar_divider (0x0d),
		 * which are declared before it.
		 */
		public static final int calendar_active_month_bg = 0x7f07000b;
		public static final int calendar_inactive_month_bg = 0x7f07000e;
		public static final int calendar_selected_day_bg = 0x7f07000f;
		public static final int calendar_selected_range_bg = 0x7f070010;
		public static final int calendar_today_bg = 0x7f070011;
		public static final int calendar_text_inactive = 0x7f070012;
		public static final int calendar_text_active = 0x7f070013;
		public static final int calendar_text_selected = 0x7f070014;
		public static final int calendar_text_unselectable = 0x7f070015;
		public static final int calendar_title_bg = 0x7f070016;
		public static final int calendar_title_month = 0x7f070017;
		/**
		 * The light and dark backgrounds are declared light first, but dark has the lower value
		 * (0x18 against 0x19). The four bright_foreground pairs after them do run dark then light
		 * in ascending order.
		 */
		public static final int vpi__background_holo_light = 0x7f070019;
		public static final int vpi__background_holo_dark = 0x7f070018;
		public static final int vpi__bright_foreground_holo_dark = 0x7f07001a;
		public static final int vpi__bright_foreground_holo_light = 0x7f07001b;
		public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f07001c;
		public static final int vpi__bright_foreground_disabled_holo_light = 0x7f07001d;
		public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f07001e;
		public static final int vpi__bright_foreground_inverse_holo_light = 0x7f07001f;
		public static final int default_circle_indicator_fill_color = 0x7f070020;
		public static final int default_circle_indicator_page_color = 0x7f070021;
		public static final int default_circle_indicator_stroke_color = 0x7f070022;
		public static final int default_line_indicator_selected_color = 0x7f070023;
		public static final int default_line_indicator_unselected_color = 0x7f070024;
		public static final int default_title_indicator_footer_color = 0x7f070025;
		public static final int default_title_indicator_selected_color = 0x7f070026;
		public static final int default_title_indicator_text_color = 0x7f070027;
		public static final int default_underline_indicator_selected_color = 0x7f070028;
		public static final int vpi__dark_theme = 0x7f07007b;
		public static final int vpi__light_theme = 0x7f07007c;
	}

	/**
	 * Dimens uses the 0x7f08 prefix. Its twenty-nine entries cover every value from 0x00 to 0x1c
	 * exactly once, but in a shuffled declaration order, so the highest value is the only reliable
	 * way to find the next free number.
	 */
	public static final class Dimens {
		public static final int refreshable_widget_indicator_right_padding = 0x7f080000;
		public static final int refreshable_widget_indicator_corner_radius = 0x7f080001;
		public static final int refreshable_widget_indicator_internal_padding = 0x7f080002;
		public static final int refreshable_widget_header_footer_internal_padding = 0x7f080005;
		public static final int iconcompoundbutton_widget_default_drawable_padding = 0x7f080007;
		public static final int iconcompoundText_widget_default_drawable_padding = 0x7f080008;
		public static final int customprogressbar_widget_default_size = 0x7f080009;
		public static final int calendar_day_headers_paddingbottom = 0x7f08000a;
		public static final int calendar_month_topmargin = 0x7f08000b;
		public static final int calendar_month_title_bottommargin = 0x7f08000c;
		public static final int calendar_text_medium = 0x7f08000d;
		public static final int calendar_text_small = 0x7f08000e;
		public static final int calendar_text_title_month = 0x7f08000f;
		/**
		 * These two padding values, 0x03 and 0x04, fall by value between
		 * refreshable_widget_indicator_internal_padding (0x02) and
		 * refreshable_widget_header_footer_internal_padding (0x05), which are declared earlier.
		 */
		public static final int refreshable_widget_header_footer_left_right_padding = 0x7f080003;
		public static final int refreshable_widget_header_footer_top_bottom_padding = 0x7f080004;
		public static final int default_circle_indicator_radius = 0x7f080010;
		public static final int default_circle_indicator_stroke_width = 0x7f080011;
		public static final int default_line_indicator_line_width = 0x7f080012;
		public static final int default_line_indicator_gap_width = 0x7f080013;
		public static final int default_line_indicator_stroke_width = 0x7f080014;
		public static final int default_title_indicator_clip_padding = 0x7f080015;
		public static final int default_title_indicator_footer_line_height = 0x7f080016;
		public static final int default_title_indicator_footer_indicator_height = 0x7f080017;
		public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f080018;
		public static final int default_title_indicator_footer_padding = 0x7f080019;
		public static final int default_title_indicator_text_size = 0x7f08001a;
		public static final int default_title_indicator_title_padding = 0x7f08001b;
		public static final int default_title_indicator_top_padding = 0x7f08001c;
		/**
		 * progressive_dialog_radius is declared last but holds 0x06, filling the value between
		 * header_footer_internal_padding (0x05) and
		 * iconcompoundbutton_widget_default_drawable_padding (0x07).
		 */
		public static final int progressive_dialog_radius = 0x7f080006;
	}

	/**
	 * Drawables values use the 0x7f02 prefix and are sparse. The first is 0x03 and the next jumps
	 * to 0x10, so most numbers in the range are not used by this holder.
	 */
	public static final class Drawables {
		private Drawables() {
		}

		public static final int background_fenced = 0x7f020003;
		public static final int browser_backward_normal = 0x7f020010;
		public static final int browser_backward_pressed = 0x7f020011;
		public static final int browser_bottom_bg = 0x7f020012;
		public static final int browser_forward_normal = 0x7f020013;
		public static final int browser_forward_pressed = 0x7f020014;
		public static final int browser_refresh_normal = 0x7f020015;
		public static final int browser_refresh_pressed = 0x7f020016;
		public static final int btn_cling_normal = 0x7f02001c;
		public static final int btn_cling_pressed = 0x7f02001d;
		public static final int btn_style_alert_dialog_background = 0x7f02002a;
		public static final int btn_style_alert_dialog_button = 0x7f02002b;
		public static final int btn_style_alert_dialog_button_normal = 0x7f02002c;
		public static final int btn_style_alert_dialog_button_pressed = 0x7f02002d;
		public static final int btn_style_alert_dialog_cancel = 0x7f02002e;
		public static final int btn_style_alert_dialog_cancel_normal = 0x7f02002f;
		public static final int btn_style_alert_dialog_special = 0x7f020030;
		public static final int btn_style_alert_dialog_special_normal = 0x7f020031;
		public static final int btn_style_alert_dialog_special_pressed = 0x7f020032;
		public static final int button_normal = 0x7f020034;
		public static final int button_normal_1 = 0x7f020035;
		public static final int button_normal_2 = 0x7f020036;
		public static final int calendar_arrow_left_n = 0x7f020037;
		public static final int calendar_arrow_left_p = 0x7f020038;
		public static final int calendar_arrow_left_selector = 0x7f020039;
		public static final int calendar_arrow_right_n = 0x7f02003a;
		public static final int calendar_arrow_right_p = 0x7f02003b;
		public static final int calendar_arrow_right_selector = 0x7f02003c;
		public static final int calendar_bg_selector = 0x7f02003d;
		/**
		 * cling (0x57), cling_button_bg (0x58) and collapse_icon (0x59) are consecutive. The gap
		 * from calendar_bg_selector (0x3d) up to cling holds no entries here.
		 */
		public static final int cling = 0x7f020057;
		public static final int cling_button_bg = 0x7f020058;
		public static final int collapse_icon = 0x7f020059;
		public static final int custom_progressive_dialog_bg = 0x7f02005f;
		public static final int datepicker_wheel_bg = 0x7f020060;
		public static final int datepicker_wheel_val = 0x7f020061;
		public static final int default_photo_big = 0x7f020064;
		public static final int dialog2_background = 0x7f020071;
		public static final int dialogtop_background = 0x7f020075;
		public static final int expand_icon = 0x7f020076;
		public static final int hlv_overscroll_edge = 0x7f020088;
		public static final int hlv_overscroll_glow = 0x7f020089;
		/**
		 * The five share icons take 0xb9 to 0xbd in a row, in the same order as the sns_share_by_
		 * strings that follow the same set of targets, though the two holders use unrelated value
		 * ranges.
		 */
		public static final int icon_share_qq = 0x7f0200b9;
		public static final int icon_share_qzone = 0x7f0200ba;
		public static final int icon_share_sina_weibo = 0x7f0200bb;
		public static final int icon_share_sms = 0x7f0200bc;
		public static final int icon_share_wechat = 0x7f0200bd;
		public static final int overscroll_edge = 0x7f0200e4;
		public static final int overscroll_glow = 0x7f0200e5;
		public static final int pin_progress_pinned = 0x7f0200e7;
		public static final int pin_progress_shadow = 0x7f0200e8;
		public static final int pin_progress_unpinned = 0x7f0200e9;
		public static final int progress_bg = 0x7f0200ea;
		public static final int refreshable_widget_arrow_down = 0x7f0200ee;
		public static final int refreshable_widget_arrow_up = 0x7f0200ef;
		public static final int refreshable_widget_default_flip_bottom = 0x7f0200f0;
		public static final int refreshable_widget_default_flip_top = 0x7f0200f1;
		public static final int refreshable_widget_default_rotate = 0x7f0200f2;
		public static final int refreshable_widget_indicator_bg_bottom = 0x7f0200f3;
		public static final int refreshable_widget_indicator_bg_top = 0x7f0200f4;
		public static final int sliding_menu_default_shadow_left = 0x7f020103;
		public static final int sliding_menu_default_shadow_right = 0x7f020104;
		public static final int switch_track_green = 0x7f020107;
		/**
		 * The seven vpi__tab_ drawables fill 0x10c to 0x112 consecutively.
		 * vpi__tab_unselected_pressed_holo is the highest drawable value here.
		 */
		public static final int vpi__tab_indicator = 0x7f02010c;
		public static final int vpi__tab_selected_focused_holo = 0x7f02010d;
		public static final int vpi__tab_selected_holo = 0x7f02010e;
		public static final int vpi__tab_selected_pressed_holo = 0x7f02010f;
		public static final int vpi__tab_unselected_focused_holo = 0x7f020110;
		public static final int vpi__tab_unselected_holo = 0x7f020111;
		public static final int vpi__tab_unselected_pressed_holo = 0x7f020112;
	}

	/**
	 * Ids values use the 0x7f06 prefix. Blank lines split them into clusters, and neither the
	 * clusters nor the entries inside them are in value order. A value missing from one cluster
	 * often turns up in a later cluster.
	 */
	public static final class Ids {
		private Ids() {
		}

		/**
		 * By value this cluster runs scroller 0x1c5, tracks 0x1c6, arrow_up 0x1c7, arrow_down
		 * 0x1c8, refresh_header 0x1c9, refresh_image 0x1ca, refresh_progress 0x1cb, refresh_text
		 * 0x1cc and refresh_sub_text 0x1cd, which is close to the reverse of the declaration
		 * order.
		 */
		public static final int refresh_progress = 0x7f0601cb;
		public static final int refresh_image = 0x7f0601ca;
		public static final int refresh_text = 0x7f0601cc;
		public static final int refresh_sub_text = 0x7f0601cd;
		public static final int arrow_down = 0x7f0601c8;
		public static final int arrow_up = 0x7f0601c7;
		public static final int refresh_header = 0x7f0601c9;
		public static final int tracks = 0x7f0601c6;
		public static final int scroller = 0x7f0601c5;

		/**
		 * The four login field ids are consecutive, 0x18f to 0x192, alternating between a view and
		 * its edit field for username and then password.
		 */
		public static final int username_view = 0x7f06018f;
		public static final int username_edit = 0x7f060190;
		public static final int password_view = 0x7f060191;
		public static final int password_edit = 0x7f060192;

		/**
		 * This cluster starts at 0x7f060000, the lowest id value, and mostly climbs one at a time.
		 * The exceptions are noted below.
		 */
		public static final int left = 0x7f060000;
		public static final int right = 0x7f060001;
		public static final int width = 0x7f060002;
		public static final int height = 0x7f060003;
		public static final int margin = 0x7f060004;
		public static final int fullscreen = 0x7f060005;
		public static final int disabled = 0x7f060006;
		public static final int pullDownFromTop = 0x7f060007;
		public static final int pullUpFromBottom = 0x7f060008;
		public static final int both = 0x7f060009;
		public static final int rotate = 0x7f06000a;
		public static final int flip = 0x7f06000b;
		public static final int center = 0x7f06000c;
		public static final int text_center = 0x7f06000d;
		public static final int none = 0x7f06000e;
		public static final int reveal = 0x7f06000f;
		public static final int dismiss = 0x7f060010;
		public static final int auto = 0x7f060011;
		public static final int horizontal = 0x7f060012;
		public static final int vertical = 0x7f060013;
		/**
		 * bold (0x15) and italic (0x16) are declared before normal even though normal has the
		 * lower value 0x14.
		 */
		public static final int bold = 0x7f060015;
		public static final int italic = 0x7f060016;
		public static final int normal = 0x7f060014;
		/**
		 * bottom is 0x1b but is declared before sans (0x17), serif (0x18), monospace (0x19) and
		 * top (0x1a).
		 */
		public static final int bottom = 0x7f06001b;
		public static final int sans = 0x7f060017;
		public static final int serif = 0x7f060018;
		public static final int monospace = 0x7f060019;
		public static final int top = 0x7f06001a;
		/**
		 * The values 0x1c to 0x20 between bottom and visible are declared in later clusters:
		 * alwaysScroll 0x1c, sliding_menu_selected_view 0x1d, refreshable_widget_gridview 0x1e,
		 * refreshable_widget_webview 0x1f and refreshable_widget_scrollview 0x20.
		 */
		public static final int visible = 0x7f060021;
		public static final int invisible = 0x7f060022;
		public static final int gone = 0x7f060023;
		public static final int insideOverlay = 0x7f060024;
		public static final int insideInset = 0x7f060025;
		public static final int outsideOverlay = 0x7f060026;
		public static final int outsideInset = 0x7f060027;
		public static final int low = 0x7f060028;
		public static final int high = 0x7f060029;
		/**
		 * never (0x2c) is declared before ifContentScrolls (0x2b), which reverses their value
		 * order.
		 */
		public static final int always = 0x7f06002a;
		public static final int never = 0x7f06002c;
		public static final int ifContentScrolls = 0x7f06002b;
		public static final int defaultPosition = 0x7f06002d;
		public static final int software = 0x7f06002e;
		public static final int hardware = 0x7f06002f;
		public static final int ltr = 0x7f060030;
		public static final int rtl = 0x7f060031;
		public static final int inherit = 0x7f060032;
		public static final int locale = 0x7f060033;
		public static final int firstStrong = 0x7f060034;
		public static final int anyRtl = 0x7f060035;
		public static final int gravity = 0x7f060036;
		public static final int textStart = 0x7f060037;
		public static final int textEnd = 0x7f060038;
		public static final int viewStart = 0x7f060039;
		public static final int viewEnd = 0x7f06003a;
		public static final int yes = 0x7f06003b;
		public static final int no = 0x7f06003c;
		/**
		 * scrolling is 0x3e. Its neighbours animation (0x3d) and all (0x3f) are declared in the
		 * last cluster, and afterDescendants (0x41) is declared before beforeDescendants (0x40).
		 */
		public static final int scrolling = 0x7f06003e;
		public static final int afterDescendants = 0x7f060041;
		public static final int beforeDescendants = 0x7f060040;
		public static final int blocksDescendants = 0x7f060042;
		/**
		 * The alert dialog ids are split across two clusters. alertTitle (0xe7) and contentPanel
		 * through rightSpacer (0xe9 to 0xee) are here, while parentPanel (0xe4), topPanel (0xe5),
		 * title_template (0xe6) and titleDivider (0xe8) are in the final cluster.
		 */
		public static final int alertTitle = 0x7f0600e7;
		public static final int contentPanel = 0x7f0600e9;
		public static final int scrollView = 0x7f0600ea;
		public static final int customPanel = 0x7f0600eb;
		public static final int buttonPanel = 0x7f0600ec;
		public static final int leftSpacer = 0x7f0600ed;
		public static final int rightSpacer = 0x7f0600ee;
		/**
		 * index_hint (0xef) is declared after browser_bottom_layout even though it sits just below
		 * webview_container (0xf0) by value.
		 */
		public static final int webview_container = 0x7f0600f0;
		public static final int browser_web = 0x7f0600f1;
		public static final int browser_progress = 0x7f0600f2;
		public static final int browser_bottom_layout = 0x7f0600f3;
		public static final int index_hint = 0x7f0600ef;
		public static final int browser_backward = 0x7f0600f4;
		public static final int browser_forward = 0x7f0600f5;
		public static final int browser_refresh = 0x7f0600f6;
		public static final int title = 0x7f0600f7;
		public static final int calendar_grid = 0x7f0600f8;
		public static final int tv_month = 0x7f060111;

		/**
		 * The date picker ids run wheel_button_cancel 0x108, wheel_button_ok 0x109,
		 * wheelView_view1 0x10a, wheelView_view2 0x10b, year 0x10c, month 0x10d, day 0x10e and
		 * btn_pre 0x10f. btn_next (0x110) and tv_month (0x111) continue that run but are declared
		 * elsewhere.
		 */
		public static final int btn_pre = 0x7f06010f;
		public static final int day = 0x7f06010e;
		public static final int month = 0x7f06010d;
		public static final int year = 0x7f06010c;
		public static final int wheel_button_ok = 0x7f060109;
		public static final int wheel_button_cancel = 0x7f060108;
		public static final int wheelView_view1 = 0x7f06010a;
		public static final int wheelView_view2 = 0x7f06010b;

		/**
		 * llParent (0x112) is the highest value in the 0x10x to 0x11x run. content (0x102) sits
		 * well below it.
		 */
		public static final int llParent = 0x7f060112;
		public static final int btn_next = 0x7f060110;
		public static final int content = 0x7f060102;

		public static final int refreshable_widget_scrollview = 0x7f060020;
		public static final int refreshable_widget_gridview = 0x7f06001e;
		public static final int refreshable_widget_webview = 0x7f06001f;
		public static final int viewpager = 0x7f060092;
		public static final int sliding_menu_selected_view = 0x7f06001d;
		/**
		 * sliding_menu also exists in Layouts as 0x7f030059. The two fields share a simple name
		 * but have distinct values, so the holder class named at the use site decides which one is
		 * meant.
		 */
		public static final int sliding_menu = 0x7f0601d0;

		/**
		 * The values in this final cluster fill gaps left above: all 0x3f, alwaysScroll 0x1c and
		 * animation 0x3d, then singleChoice through underline as consecutive 0x43 to 0x47.
		 */
		public static final int all = 0x7f06003f;
		public static final int alwaysScroll = 0x7f06001c;
		public static final int animation = 0x7f06003d;
		public static final int singleChoice = 0x7f060043;
		public static final int multipleChoice = 0x7f060044;
		public static final int multipleChoiceModal = 0x7f060045;
		public static final int triangle = 0x7f060046;
		public static final int underline = 0x7f060047;
		public static final int parentPanel = 0x7f0600e4;
		public static final int topPanel = 0x7f0600e5;
		public static final int title_template = 0x7f0600e6;
		public static final int titleDivider = 0x7f0600e8;
	}

	/**
	 * The five integer values fill 0x7f0c0000 to 0x7f0c0004 in declaration order.
	 */
	public static final class Integers {
		private Integers() {
		}

		public static final int default_circle_indicator_orientation = 0x7f0c0000;
		public static final int default_title_indicator_footer_indicator_style = 0x7f0c0001;
		public static final int default_title_indicator_line_position = 0x7f0c0002;
		public static final int default_underline_indicator_fade_delay = 0x7f0c0003;
		public static final int default_underline_indicator_fade_length = 0x7f0c0004;
	}

	/**
	 * Layouts values use the 0x7f03 prefix and are sparse, from alert_dialog at 0x19 to
	 * wap_browser_layout at 0x62. The declaration order does not follow value order.
	 */
	public static final class Layouts {
		private Layouts() {
		}

		public static final int refreshable_header = 0x7f030057;
		public static final int http_authentication = 0x7f030041;
		public static final int wap_browser_layout = 0x7f030062;
		public static final int big_photo = 0x7f030020;
		public static final int browser_main = 0x7f030021;
		public static final int calendar_month = 0x7f030022;
		public static final int calendar_week = 0x7f030023;
		public static final int progress_view = 0x7f030054;
		public static final int datepicker_view = 0x7f03002e;
		public static final int datepicker_one_wheel_dialog = 0x7f03002c;
		public static final int datepicker_two_wheel_dialog = 0x7f03002d;
		public static final int sliding_menu = 0x7f030059;
		/**
		 * The alert dialog menu layouts fill 0x1a to 0x1e. By value they run
		 * alert_dialog_menu_layout, list_layout, list_layout_cancel, list_layout_special and
		 * list_layout_title, which differs from the declaration order.
		 */
		public static final int alert_dialog_menu_list_layout_title = 0x7f03001e;
		public static final int alert_dialog_menu_list_layout = 0x7f03001b;
		public static final int alert_dialog_menu_list_layout_cancel = 0x7f03001c;
		public static final int alert_dialog_menu_list_layout_special = 0x7f03001d;
		public static final int alert_dialog_menu_layout = 0x7f03001a;
		/**
		 * The squared share menu layouts fill 0x5a to 0x5e alphabetically by suffix: cancel,
		 * content, item, layout, title. Their declaration order differs.
		 */
		public static final int squared_share_menu_content_layout = 0x7f03005b;
		public static final int squared_share_menu_cancel_layout = 0x7f03005a;
		public static final int squared_share_menu_item_layout = 0x7f03005c;
		public static final int squared_share_menu_title_layout = 0x7f03005e;
		public static final int squared_share_menu_layout = 0x7f03005d;
		public static final int quick_action_popup_vertical = 0x7f030056;
		public static final int quick_action_popup_horizontal = 0x7f030055;
		public static final int alert_dialog = 0x7f030019;
		public static final int dialog_calendar_picker = 0x7f03002f;
	}

	/**
	 * All thirty strings fill 0x7f0a0000 to 0x7f0a001d with no gaps, in declaration order.
	 * Together with Bools and Integers, this is one of the holders whose line order and value
	 * order agree throughout.
	 */
	public static final class Strings {
		private Strings() {
		}

		public static final int pull_to_refresh_pull_label = 0x7f0a0000;
		public static final int pull_to_refresh_release_label = 0x7f0a0001;
		public static final int pull_to_refresh_refreshing_label = 0x7f0a0002;
		public static final int pull_up_refresh_more = 0x7f0a0003;
		public static final int pull_to_refresh_from_bottom_pull_label = 0x7f0a0004;
		public static final int pull_to_refresh_from_bottom_release_label = 0x7f0a0005;
		public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f0a0006;
		public static final int image_description = 0x7f0a0007;
		public static final int sign_in_to = 0x7f0a0008;
		public static final int username = 0x7f0a0009;
		public static final int password = 0x7f0a000a;
		public static final int action = 0x7f0a000b;
		public static final int cancel = 0x7f0a000c;
		public static final int loading = 0x7f0a000d;
		public static final int default_expand_text = 0x7f0a000e;
		public static final int default_collapse_text = 0x7f0a000f;
		public static final int photo_index_hint = 0x7f0a0010;
		public static final int videoView_error_text_invalid_progressive_playback = 0x7f0a0011;
		public static final int videoView_error_text_unknown = 0x7f0a0012;
		public static final int sns_share_by_sms = 0x7f0a0013;
		public static final int sns_share_by_sina_weibo = 0x7f0a0014;
		public static final int sns_share_by_qq = 0x7f0a0015;
		public static final int sns_share_by_qqzone = 0x7f0a0016;
		public static final int sns_share_by_wechat = 0x7f0a0017;
		public static final int sns_share_by_wechat_timeline = 0x7f0a0018;
		public static final int day_name_format = 0x7f0a0019;
		public static final int invalid_date = 0x7f0a001a;
		public static final int month_name_format = 0x7f0a001b;
		public static final int datepicker_string_sure = 0x7f0a001c;
		public static final int datepicker_string_cancel = 0x7f0a001d;
	}

	/**
	 * Styles values use the 0x7f09 prefix and cover 0x00 to 0x22. Two pairs are declared in
	 * swapped value order.
	 */
	public static final class Styles {
		private Styles() {

		}

		public static final int Animations = 0x7f090000;
		public static final int Animations_PopDownMenu = 0x7f090001;
		public static final int Animations_PopDownMenu_Center = 0x7f090002;
		public static final int Animations_PopDownMenu_Left = 0x7f090003;
		public static final int Animations_PopDownMenu_Right = 0x7f090004;
		public static final int Animations_PopDownMenu_Reflect = 0x7f090005;
		public static final int Animations_PopUpMenu = 0x7f090006;
		public static final int Animations_PopUpMenu_Center = 0x7f090007;
		public static final int Animations_PopUpMenu_Left = 0x7f090008;
		public static final int Animations_PopUpMenu_Right = 0x7f090009;
		public static final int Animations_PopUpMenu_Reflect = 0x7f09000a;
		public static final int ShowcaseButton = 0x7f09000b;
		public static final int ShowcaseTitleText = 0x7f09000c;
		public static final int ShowcaseText = 0x7f09000d;
		public static final int ButtonStyleAlertDialog = 0x7f09000e;
		public static final int ButtonStyleAlertDialogAnimation = 0x7f09000f;
		public static final int SquaredShareMenuStyle = 0x7f090010;
		/**
		 * ProgressiveDialog (0x12) is declared before Theme_CustomDialogActivity (0x11).
		 */
		public static final int ProgressiveDialog = 0x7f090012;
		public static final int Theme_CustomDialogActivity = 0x7f090011;
		public static final int ProgressButton = 0x7f090013;
		public static final int ProgressButton_Pin = 0x7f090014;
		public static final int PopupAnimation = 0x7f090015;
		public static final int SwitchButtonText = 0x7f090016;
		public static final int SwitchButtonStyle = 0x7f090017;
		public static final int SwitchButtonTextAppearance = 0x7f090018;
		public static final int CalendarTitle = 0x7f090019;
		public static final int CalendarCell = 0x7f09001a;
		public static final int CalendarCell_DayHeader = 0x7f09001b;
		public static final int CalendarCell_CalendarDate = 0x7f09001c;
		public static final int dialog_menu = 0x7f09001d;
		public static final int Theme_PageIndicatorDefaults = 0x7f09001e;
		public static final int Widget = 0x7f09001f;
		public static final int Widget_TabPageIndicator = 0x7f090020;
		/**
		 * Widget_IconPageIndicator (0x22) is declared before TextAppearance_TabPageIndicator
		 * (0x21).
		 */
		public static final int Widget_IconPageIndicator = 0x7f090022;
		public static final int TextAppearance_TabPageIndicator = 0x7f090021;
	}

	/**
	 * Each int array here lists attribute ids, and the int constants after the arrays give each
	 * attribute's position in its array. Those positions are what index the TypedArray returned by
	 * the platform's obtainStyledAttributes for that array. Platform ids come first in an array,
	 * then library ids in ascending value. Adding an attribute anywhere but the end shifts every
	 * later index constant of that array.
	 */
	public static final class Styleables {
		private Styleables() {
		}

		/**
		 * Positions run android background 0, centered 1, selectedColor 2, strokeWidth 3,
		 * unselectedColor 4, lineWidth 5 and gapWidth 6. These are the values of the
		 * LinePageIndicator_ constants further down.
		 */
		public static final int[] LinePageIndicator = { android.R.attr.background, Attrs.centered, Attrs.selectedColor, Attrs.strokeWidth, Attrs.unselectedColor, Attrs.lineWidth, Attrs.gapWidth };

		public static final int[] UnderlinePageIndicator = { android.R.attr.background, Attrs.selectedColor, Attrs.fades, Attrs.fadeDelay, Attrs.fadeLength };

		public static final int[] ScratchView = { Attrs.contentText, Attrs.drawableForeground, Attrs.paintColor, Attrs.brushWidth, Attrs.textPaintSize, Attrs.threshold };

		public static final int[] RectangleImage = { Attrs.fixedAlong, Attrs.widthScale };

		public static final int[] SquareImage = { Attrs.fixedAlong };

		/**
		 * The ten ViewGroup ids run 0xe3 to 0xec consecutively, so ViewGroup_splitMotionEvents,
		 * the last entry, is index 9.
		 */
		public static final int[] ViewGroup = { Attrs.animateLayoutChanges, Attrs.clipChildren, Attrs.clipToPadding, Attrs.layoutAnimation, Attrs.animationCache, Attrs.persistentDrawingCache, Attrs.alwaysDrawnWithCache, Attrs.addStatesFromChildren, Attrs.descendantFocusability, Attrs.splitMotionEvents };

		public static final int[] ArcMenu = { Attrs.fromDegrees, Attrs.toDegrees, Attrs.childSize, Attrs.hitDrawable };

		public static final int[] RoundImageView = { Attrs.edgeWidth, Attrs.edgeColor };

		public static final int[] FancyCoverFlow = { Attrs.unselectedAlpha, Attrs.unselectedSaturation, Attrs.unselectedScale, Attrs.maxRotation, Attrs.scaleDownGravity, Attrs.actionDistance };

		/**
		 * This array has seventeen entries at indexes 0 to 16. Its ids climb from textSize 0x00 to
		 * expandTextBold 0x43, skipping ids that belong to other arrays, such as max at 0x02.
		 */
		public static final int[] ExpandCollapseTextView = { Attrs.textSize, Attrs.textColor, Attrs.expand_gravity, Attrs.drawableWidth, Attrs.drawableHeight, Attrs.drawablePadding, Attrs.span, Attrs.text, Attrs.expandText, Attrs.expandTextColor, Attrs.collapseText, Attrs.collapseTextColor, Attrs.expandDrawable, Attrs.collapseDrawable, Attrs.maxLine, Attrs.showDrawable, Attrs.expandTextBold };

		public static final int[] IconMenuWidget = { Attrs.drawable, Attrs.drawableRelativeTopPosition, Attrs.drawableRelativeCenterPosition, Attrs.textRelativePosition, Attrs.isSquare };

		public static final int[] AutoFitImageWidget = { Attrs.imageScale };

		public static final int[] SwipeListView = { Attrs.swipeOpenOnLongPress, Attrs.swipeAnimationTime, Attrs.swipeOffsetLeft, Attrs.swipeOffsetRight, Attrs.swipeCloseAllItemsWhenMoveList, Attrs.swipeFrontView, Attrs.swipeBackView, Attrs.swipeMode, Attrs.swipeActionLeft, Attrs.swipeActionRight };

		/**
		 * The three platform attributes (focusable, clickable, selectableItemBackground) take
		 * indexes 0 to 2. The nine library attributes follow at 3 to 11, from max up to pinned.
		 */
		public static final int[] ProgressButton = { android.R.attr.focusable, android.R.attr.clickable, android.R.attr.selectableItemBackground, Attrs.max, Attrs.progress, Attrs.circleColor, Attrs.progressColor, Attrs.pinnedDrawable, Attrs.unpinnedDrawable, Attrs.buttonShadowDrawable, Attrs.innerSize, Attrs.pinned };

		public static final int[] SwitchButton = { Attrs.thumb, Attrs.track, Attrs.textOn, Attrs.textOff, Attrs.drawableOn, Attrs.drawableOff, Attrs.pushStyle, Attrs.textOnThumb, Attrs.thumbExtraMovement, Attrs.thumbTextPadding, Attrs.trackTextPadding, Attrs.switchTextAppearanceAttrib, Attrs.switchMinWidth, Attrs.switchMinHeight, Attrs.switchPadding, Attrs.switchOrientation, Attrs.leftBackground, Attrs.rightBackground, Attrs.backgroundMask };

		public static final int[] PinterestLikeAdapterView = { Attrs.plaColumnNumber, Attrs.plaLandscapeColumnNumber, Attrs.plaColumnPaddingLeft, Attrs.plaColumnPaddingRight, Attrs.plaVerticalSpacing, Attrs.plaHorizontalSpacing };

		public static final int[] mySwitchTextAppearanceAttrib = { Attrs.switchTextColor, Attrs.switchTextSize, Attrs.textStyle, Attrs.typeface, Attrs.textColorHighlight, Attrs.textColorHint, Attrs.textColorLink, Attrs.textAllCaps };

		public static final int[] calendar_cell = { Attrs.state_selectable, Attrs.state_current_month, Attrs.state_today, Attrs.state_range_first, Attrs.state_range_middle, Attrs.state_range_last };

		public static final int[] ListView = { Attrs.dividerHeight, Attrs.headerDividersEnabled, Attrs.footerDividersEnabled, Attrs.overScrollHeader, Attrs.overScrollFooter };

		/**
		 * TitlePageIndicator starts with three platform attributes (textSize, textColor,
		 * background). The twelve library attributes therefore begin at index 3 with selectedColor
		 * and end at 14 with topPadding.
		 */
		public static final int[] TitlePageIndicator = { android.R.attr.textSize, android.R.attr.textColor, android.R.attr.background, Attrs.selectedColor, Attrs.clipPadding, Attrs.footerColor, Attrs.footerLineHeight, Attrs.footerIndicatorStyle, Attrs.footerIndicatorHeight, Attrs.footerIndicatorUnderlinePadding, Attrs.footerPadding, Attrs.linePosition, Attrs.selectedBold, Attrs.titlePadding, Attrs.topPadding };

		public static final int[] SlidingMenu = { Attrs.mode, Attrs.viewAbove, Attrs.viewBehind, Attrs.behindOffset, Attrs.behindWidth, Attrs.behindSecondaryWidth, Attrs.behindScrollScale, Attrs.touchModeAbove, Attrs.touchModeBehind, Attrs.shadowDrawable, Attrs.shadowWidth, Attrs.fadeEnabled, Attrs.fadeDegree, Attrs.selectorEnabled, Attrs.selectorDrawable };

		public static final int[] TileRepeatImageView = { Attrs.tile_repeat_orientation, Attrs.tile_repeat_gravity, Attrs.tile_repeat_drawable, Attrs.tile_repeat_spaces };

		public static final int[] CustomProgressBar = { Attrs.span, Attrs.size, Attrs.color, Attrs.number };

		public static final int[] AbsListView = { Attrs.listSelector, Attrs.drawSelectorOnTop, Attrs.stackFromBottom, Attrs.scrollingCache, Attrs.textFilterEnabled, Attrs.transcriptMode, Attrs.cacheColorHint, Attrs.fastScrollEnabled, Attrs.smoothScrollbar, Attrs.choiceMode, Attrs.fastScrollAlwaysVisible };

		/**
		 * android entries and divider take indexes 0 and 1. dividerWidth through measureWithChild
		 * (0x90 to 0x95) take 2 to 7.
		 */
		public static final int[] HorizontalListView = { android.R.attr.entries, android.R.attr.divider, Attrs.dividerWidth, Attrs.hlvHeaderDividersEnabled, Attrs.hlvFooterDividersEnabled, Attrs.hlvOverScrollHeader, Attrs.hlvOverScrollFooter, Attrs.measureWithChild };

		public static final int[] RayMenu = { Attrs.leftHolderWidth };

		public static final int[] ShowcaseView = { Attrs.backgroundColor };

		public static final int[] IconCompoundWidget = { Attrs.drawableWidth, Attrs.drawableHeight, Attrs.drawablePadding, Attrs.drawableLeft, Attrs.drawableRight, Attrs.drawableTop, Attrs.drawableBottom, Attrs.drawableMode };

		/**
		 * The platform orientation and background take indexes 0 and 1. The nine library
		 * attributes, from centered (0x103) to scrollable_by_click (0x10d), take 2 to 10.
		 */
		public static final int[] CirclePageIndicator = { android.R.attr.orientation, android.R.attr.background, Attrs.centered, Attrs.strokeWidth, Attrs.fillColor, Attrs.pageColor, Attrs.radius, Attrs.snap, Attrs.strokeColor, Attrs.space, Attrs.scrollable_by_click };

		public static final int[] FixedAspectRatioFrameLayout = { Attrs.aspectRatio };

		public static final int[] PullToRefresh = { Attrs.ptrAdapterViewBackground, Attrs.ptrHeaderBackground, Attrs.ptrHeaderTextColor, Attrs.ptrHeaderSubTextColor, Attrs.ptrMode, Attrs.ptrShowIndicator, Attrs.ptrDrawable, Attrs.ptrDrawableTop, Attrs.ptrDrawableBottom, Attrs.ptrOverScroll, Attrs.ptrHeaderTextAppearance, Attrs.ptrSubHeaderTextAppearance, Attrs.ptrAnimationStyle };

		/**
		 * The View array has sixty-seven library ids at indexes 0 to 66, from id (0xa0) up to
		 * accessibilityFocusable (0xe2), each one above the previous.
		 */
		public static final int[] View = { Attrs.id, Attrs.tag, Attrs.scrollX, Attrs.scrollY, Attrs.padding, Attrs.paddingLeft, Attrs.paddingTop, Attrs.paddingRight, Attrs.paddingBottom, Attrs.paddingStart, Attrs.paddingEnd, Attrs.focusable, Attrs.focusableInTouchMode, Attrs.visibility, Attrs.fitsSystemWindows, Attrs.scrollbars, Attrs.scrollbarStyle, Attrs.isScrollContainer, Attrs.fadeScrollbars, Attrs.scrollbarFadeDuration, Attrs.scrollbarDefaultDelayBeforeFade, Attrs.scrollbarSize, Attrs.scrollbarThumbHorizontal, Attrs.scrollbarThumbVertical, Attrs.scrollbarTrackHorizontal, Attrs.scrollbarTrackVertical, Attrs.scrollbarAlwaysDrawHorizontalTrack, Attrs.scrollbarAlwaysDrawVerticalTrack, Attrs.fadingEdge, Attrs.requiresFadingEdge, Attrs.fadingEdgeLength, Attrs.nextFocusLeft, Attrs.nextFocusRight, Attrs.nextFocusUp, Attrs.nextFocusDown, Attrs.nextFocusForward, Attrs.clickable, Attrs.longClickable, Attrs.saveEnabled, Attrs.filterTouchesWhenObscured, Attrs.drawingCacheQuality, Attrs.keepScreenOn, Attrs.duplicateParentState, Attrs.minHeight, Attrs.minWidth, Attrs.soundEffectsEnabled, Attrs.hapticFeedbackEnabled, Attrs.contentDescription, Attrs.onClick, Attrs.overScrollMode, Attrs.alpha, Attrs.translationX, Attrs.translationY, Attrs.transformPivotX, Attrs.transformPivotY, Attrs.rotation, Attrs.rotationX, Attrs.rotationY, Attrs.scaleX, Attrs.scaleY, Attrs.verticalScrollbarPosition, Attrs.layerType, Attrs.layoutDirection, Attrs.textDirection, Attrs.textAlignment, Attrs.importantForAccessibility, Attrs.accessibilityFocusable };

		public static final int[] ViewPagerIndicator = { Attrs.vpiCirclePageIndicatorStyle, Attrs.vpiIconPageIndicatorStyle, Attrs.vpiLinePageIndicatorStyle, Attrs.vpiTitlePageIndicatorStyle, Attrs.vpiTabPageIndicatorStyle, Attrs.vpiUnderlinePageIndicatorStyle };

		/**
		 * Six platform attributes take indexes 0 to 5. stackFromRight (0x96) and hlvTranscriptMode
		 * (0x97) follow at 6 and 7.
		 */
		public static final int[] AbsHListView = { android.R.attr.listSelector, android.R.attr.drawSelectorOnTop, android.R.attr.scrollingCache, android.R.attr.cacheColorHint, android.R.attr.choiceMode, android.R.attr.smoothScrollbar, Attrs.stackFromRight, Attrs.hlvTranscriptMode };

		/**
		 * Each constant is a position in the CirclePageIndicator array above; for example,
		 * CirclePageIndicator_radius = 6 picks the seventh entry, Attrs.radius. The _android_
		 * infix marks entries that come from android.R.attr.
		 */
		public static final int CirclePageIndicator_android_orientation = 0;
		public static final int CirclePageIndicator_android_background = 1;
		public static final int CirclePageIndicator_centered = 2;
		public static final int CirclePageIndicator_strokeWidth = 3;
		public static final int CirclePageIndicator_fillColor = 4;
		public static final int CirclePageIndicator_pageColor = 5;
		public static final int CirclePageIndicator_radius = 6;
		public static final int CirclePageIndicator_snap = 7;
		public static final int CirclePageIndicator_strokeColor = 8;
		public static final int CirclePageIndicator_space = 9;
		public static final int CirclePageIndicator_scrollable_by_click = 10;

		/**
		 * span 0x07, size 0x37, color 0x38 and number 0x39 sit at positions 0 to 3. The size of
		 * the gap between the ids doesn't affect the indexes.
		 */
		public static final int CustomProgressBar_span = 0;
		public static final int CustomProgressBar_size = 1;
		public static final int CustomProgressBar_color = 2;
		public static final int CustomProgressBar_number = 3;

		public static final int IconCompoundWidget_drawableWidth = 0;
		public static final int IconCompoundWidget_drawableHeight = 1;
		public static final int IconCompoundWidget_drawablePadding = 2;
		public static final int IconCompoundWidget_drawableLeft = 3;
		public static final int IconCompoundWidget_drawableRight = 4;
		public static final int IconCompoundWidget_drawableTop = 5;
		public static final int IconCompoundWidget_drawableBottom = 6;
		public static final int IconCompoundWidget_drawableMode = 7;

		public static final int RayMenu_leftHolderWidth = 0;

		public static final int ShowcaseView_backgroundColor = 0;

		/**
		 * The eleven AbsListView ids are consecutive, 0xed to 0xf7, so each index equals the id's
		 * offset from listSelector. For example, choiceMode at 0xf6 is index 9.
		 */
		public static final int AbsListView_listSelector = 0;
		public static final int AbsListView_drawSelectorOnTop = 1;
		public static final int AbsListView_stackFromBottom = 2;
		public static final int AbsListView_scrollingCache = 3;
		public static final int AbsListView_textFilterEnabled = 4;
		public static final int AbsListView_transcriptMode = 5;
		public static final int AbsListView_cacheColorHint = 6;
		public static final int AbsListView_fastScrollEnabled = 7;
		public static final int AbsListView_smoothScrollbar = 8;
		public static final int AbsListView_choiceMode = 9;
		public static final int AbsListView_fastScrollAlwaysVisible = 10;

		/**
		 * ProgressButton_max is 3, not 0, because the three android entries occupy the first
		 * positions of the ProgressButton array.
		 */
		public static final int ProgressButton_android_focusable = 0;
		public static final int ProgressButton_android_clickable = 1;
		public static final int ProgressButton_android_selectableItemBackground = 2;
		public static final int ProgressButton_max = 3;
		public static final int ProgressButton_progress = 4;
		public static final int ProgressButton_circleColor = 5;
		public static final int ProgressButton_progressColor = 6;
		public static final int ProgressButton_pinnedDrawable = 7;
		public static final int ProgressButton_unpinnedDrawable = 8;
		public static final int ProgressButton_buttonShadowDrawable = 9;
		public static final int ProgressButton_innerSize = 10;
		public static final int ProgressButton_pinned = 11;

		/**
		 * The first six constants point at platform attributes and carry the _android_ infix. The
		 * library ids start at index 6.
		 */
		public static final int AbsHListView_android_listSelector = 0;
		public static final int AbsHListView_android_drawSelectorOnTop = 1;
		public static final int AbsHListView_android_scrollingCache = 2;
		public static final int AbsHListView_android_cacheColorHint = 3;
		public static final int AbsHListView_android_choiceMode = 4;
		public static final int AbsHListView_android_smoothScrollbar = 5;
		public static final int AbsHListView_stackFromRight = 6;
		public static final int AbsHListView_hlvTranscriptMode = 7;

		public static final int IconMenuWidget_drawable = 0;
		public static final int IconMenuWidget_drawableRelativeTopPosition = 1;
		public static final int IconMenuWidget_drawableRelativeCenterPosition = 2;
		public static final int IconMenuWidget_textRelativePosition = 3;
		public static final int IconMenuWidget_isSquare = 4;

		public static final int SquareImage_fixedAlong = 0;

		/**
		 * The fifteen SlidingMenu ids run 0x09 to 0x17 without gaps. Each index is the id minus
		 * 0x09; for example, shadowDrawable 0x12 gives 9.
		 */
		public static final int SlidingMenu_mode = 0;
		public static final int SlidingMenu_viewAbove = 1;
		public static final int SlidingMenu_viewBehind = 2;
		public static final int SlidingMenu_behindOffset = 3;
		public static final int SlidingMenu_behindWidth = 4;
		public static final int SlidingMenu_behindSecondaryWidth = 5;
		public static final int SlidingMenu_behindScrollScale = 6;
		public static final int SlidingMenu_touchModeAbove = 7;
		public static final int SlidingMenu_touchModeBehind = 8;
		public static final int SlidingMenu_shadowDrawable = 9;
		public static final int SlidingMenu_shadowWidth = 10;
		public static final int SlidingMenu_fadeEnabled = 11;
		public static final int SlidingMenu_fadeDegree = 12;
		public static final int SlidingMenu_selectorEnabled = 13;
		public static final int SlidingMenu_selectorDrawable = 14;

		/**
		 * dividerHeight (0xf8) through overScrollFooter (0xfc) are consecutive, giving indexes 0
		 * to 4.
		 */
		public static final int ListView_dividerHeight = 0;
		public static final int ListView_headerDividersEnabled = 1;
		public static final int ListView_footerDividersEnabled = 2;
		public static final int ListView_overScrollHeader = 3;
		public static final int ListView_overScrollFooter = 4;

		public static final int ExpandCollapseTextView_textSize = 0;
		public static final int ExpandCollapseTextView_textColor = 1;
		public static final int ExpandCollapseTextView_expand_gravity = 2;
		public static final int ExpandCollapseTextView_drawableWidth = 3;
		public static final int ExpandCollapseTextView_drawableHeight = 4;
		public static final int ExpandCollapseTextView_drawablePadding = 5;
		public static final int ExpandCollapseTextView_span = 6;
		public static final int ExpandCollapseTextView_text = 7;
		public static final int ExpandCollapseTextView_expandText = 8;
		public static final int ExpandCollapseTextView_expandTextColor = 9;
		public static final int ExpandCollapseTextView_collapseText = 10;
		public static final int ExpandCollapseTextView_collapseTextColor = 11;
		/**
		 * collapseDrawable is declared before expandDrawable, but the values follow the array:
		 * expandDrawable (0x3f) is at position 12 and collapseDrawable (0x40) at 13.
		 */
		public static final int ExpandCollapseTextView_collapseDrawable = 13;
		public static final int ExpandCollapseTextView_expandDrawable = 12;
		public static final int ExpandCollapseTextView_maxLine = 14;
		public static final int ExpandCollapseTextView_showDrawable = 15;
		public static final int ExpandCollapseTextView_expandTextBold = 16;

		/**
		 * Title is index 3 and Tab is 4 because the array follows id values (0x100 before 0x101),
		 * not the declaration order in Attrs.
		 */
		public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
		public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
		public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
		public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
		public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
		public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;

		public static final int FixedAspectRatioFrameLayout_aspectRatio = 0;

		/**
		 * These are written in hex but are the plain positions 0 to 7, the same kind of value as
		 * the decimal index constants elsewhere.
		 */
		public static final int HorizontalListView_android_entries = 0x00000000;
		public static final int HorizontalListView_android_divider = 0x00000001;
		public static final int HorizontalListView_dividerWidth = 0x00000002;
		public static final int HorizontalListView_hlvHeaderDividersEnabled = 0x00000003;
		public static final int HorizontalListView_hlvFooterDividersEnabled = 0x00000004;
		public static final int HorizontalListView_hlvOverScrollHeader = 0x00000005;
		public static final int HorizontalListView_hlvOverScrollFooter = 0x00000006;
		public static final int HorizontalListView_measureWithChild = 0x00000007;

		/**
		 * The nineteen SwitchButton ids run 0x66 to 0x78 consecutively. The index is the id minus
		 * 0x66; for example, switchTextAppearanceAttrib 0x71 gives 11.
		 */
		public static final int SwitchButton_thumb = 0;
		public static final int SwitchButton_track = 1;
		public static final int SwitchButton_textOn = 2;
		public static final int SwitchButton_textOff = 3;
		public static final int SwitchButton_drawableOn = 4;
		public static final int SwitchButton_drawableOff = 5;
		public static final int SwitchButton_pushStyle = 6;
		public static final int SwitchButton_textOnThumb = 7;
		public static final int SwitchButton_thumbExtraMovement = 8;
		public static final int SwitchButton_thumbTextPadding = 9;
		public static final int SwitchButton_trackTextPadding = 10;
		public static final int SwitchButton_switchTextAppearanceAttrib = 11;
		public static final int SwitchButton_switchMinWidth = 12;
		public static final int SwitchButton_switchMinHeight = 13;
		public static final int SwitchButton_switchPadding = 14;
		public static final int SwitchButton_switchOrientation = 15;
		public static final int SwitchButton_leftBackground = 16;
		public static final int SwitchButton_rightBackground = 17;
		public static final int SwitchButton_backgroundMask = 18;

		public static final int ScratchView_contentText = 0;
		public static final int ScratchView_drawableForeground = 1;
		public static final int ScratchView_paintColor = 2;
		public static final int ScratchView_brushWidth = 3;
		public static final int ScratchView_textPaintSize = 4;
		public static final int ScratchView_threshold = 5;

		/**
		 * The View_ constants are declared alphabetically, not by position, so they must be
		 * checked against the View array one by one. For example, View_alpha = 50 matches alpha as
		 * the fifty-first entry, and accessibilityFocusable, the last entry, is 66.
		 */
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
		 * id is the first entry of the View array and tag the second (View_tag = 1). The padding
		 * group follows at 4 to 10.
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
		 * Declared alphabetically, these still match the array order, which runs
		 * ptrAdapterViewBackground 0 through ptrAnimationStyle 12, following ids 0x18 to 0x24.
		 */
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

		/**
		 * fixedAlong is index 0 here as in SquareImage. widthScale at index 1 exists only in
		 * RectangleImage.
		 */
		public static final int RectangleImage_fixedAlong = 0;
		public static final int RectangleImage_widthScale = 1;

		/**
		 * The calendar_cell positions follow the state ids' values: selectable 0, current_month 1,
		 * today 2, range_first 3, range_middle 4, range_last 5. They are declared here in a
		 * different order.
		 */
		public static final int calendar_cell_state_current_month = 1;
		public static final int calendar_cell_state_selectable = 0;
		public static final int calendar_cell_state_today = 2;
		public static final int calendar_cell_state_range_middle = 4;
		public static final int calendar_cell_state_range_first = 3;
		public static final int calendar_cell_state_range_last = 5;

		/**
		 * The ten SwipeListView ids are consecutive, 0x44 to 0x4d, so each index is the id minus
		 * 0x44.
		 */
		public static final int SwipeListView_swipeOpenOnLongPress = 0;
		public static final int SwipeListView_swipeAnimationTime = 1;
		public static final int SwipeListView_swipeOffsetLeft = 2;
		public static final int SwipeListView_swipeOffsetRight = 3;
		public static final int SwipeListView_swipeCloseAllItemsWhenMoveList = 4;
		public static final int SwipeListView_swipeFrontView = 5;
		public static final int SwipeListView_swipeBackView = 6;
		public static final int SwipeListView_swipeMode = 7;
		public static final int SwipeListView_swipeActionLeft = 8;
		public static final int SwipeListView_swipeActionRight = 9;

		/**
		 * The six PinterestLikeAdapterView ids are consecutive from 0x9a, so plaHorizontalSpacing
		 * at 0x9f is index 5.
		 */
		public static final int PinterestLikeAdapterView_plaColumnNumber = 0;
		public static final int PinterestLikeAdapterView_plaLandscapeColumnNumber = 1;
		public static final int PinterestLikeAdapterView_plaColumnPaddingLeft = 2;
		public static final int PinterestLikeAdapterView_plaColumnPaddingRight = 3;
		public static final int PinterestLikeAdapterView_plaVerticalSpacing = 4;
		public static final int PinterestLikeAdapterView_plaHorizontalSpacing = 5;

		/**
		 * This array is separate from SwitchButton. SwitchButton only holds the
		 * switchTextAppearanceAttrib reference at its index 11, while these eight indexes apply to
		 * the mySwitchTextAppearanceAttrib array itself.
		 */
		public static final int mySwitchTextAppearanceAttrib_switchTextColor = 0;
		public static final int mySwitchTextAppearanceAttrib_switchTextSize = 1;
		public static final int mySwitchTextAppearanceAttrib_textStyle = 2;
		public static final int mySwitchTextAppearanceAttrib_typeface = 3;
		public static final int mySwitchTextAppearanceAttrib_textColorHighlight = 4;
		public static final int mySwitchTextAppearanceAttrib_textColorHint = 5;
		public static final int mySwitchTextAppearanceAttrib_textColorLink = 6;
		public static final int mySwitchTextAppearanceAttrib_textAllCaps = 7;

		/**
		 * fromDegrees through hitDrawable are consecutive ids 0x25 to 0x28, giving indexes 0 to 3.
		 */
		public static final int ArcMenu_fromDegrees = 0;
		public static final int ArcMenu_toDegrees = 1;
		public static final int ArcMenu_childSize = 2;
		public static final int ArcMenu_hitDrawable = 3;

		public static final int AutoFitImageWidget_imageScale = 0;

		/**
		 * The FancyCoverFlow ids are consecutive, 0x4e to 0x53; actionDistance at 0x53 is index 5.
		 */
		public static final int FancyCoverFlow_unselectedAlpha = 0;
		public static final int FancyCoverFlow_unselectedSaturation = 1;
		public static final int FancyCoverFlow_unselectedScale = 2;
		public static final int FancyCoverFlow_maxRotation = 3;
		public static final int FancyCoverFlow_scaleDownGravity = 4;
		public static final int FancyCoverFlow_actionDistance = 5;

		/**
		 * LinePageIndicator_centered is 1 here while CirclePageIndicator_centered is 2. Each array
		 * keeps its own numbering for the same attribute.
		 */
		public static final int LinePageIndicator_android_background = 0;
		public static final int LinePageIndicator_centered = 1;
		public static final int LinePageIndicator_selectedColor = 2;
		public static final int LinePageIndicator_strokeWidth = 3;
		public static final int LinePageIndicator_unselectedColor = 4;
		public static final int LinePageIndicator_lineWidth = 5;
		public static final int LinePageIndicator_gapWidth = 6;

		public static final int RoundImageView_edgeWidth = 0;
		public static final int RoundImageView_edgeColor = 1;

		public static final int TileRepeatImageView_tile_repeat_orientation = 0;
		public static final int TileRepeatImageView_tile_repeat_gravity = 1;
		public static final int TileRepeatImageView_tile_repeat_drawable = 2;
		public static final int TileRepeatImageView_tile_repeat_spaces = 3;

		/**
		 * Indexes 0 to 2 are the platform textSize, textColor and background. The library ids
		 * follow from selectedColor at 3 to topPadding at 14.
		 */
		public static final int TitlePageIndicator_android_textSize = 0;
		public static final int TitlePageIndicator_android_textColor = 1;
		public static final int TitlePageIndicator_android_background = 2;
		public static final int TitlePageIndicator_selectedColor = 3;
		public static final int TitlePageIndicator_clipPadding = 4;
		public static final int TitlePageIndicator_footerColor = 5;
		public static final int TitlePageIndicator_footerLineHeight = 6;
		public static final int TitlePageIndicator_footerIndicatorStyle = 7;
		public static final int TitlePageIndicator_footerIndicatorHeight = 8;
		public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 9;
		public static final int TitlePageIndicator_footerPadding = 10;
		public static final int TitlePageIndicator_linePosition = 11;
		public static final int TitlePageIndicator_selectedBold = 12;
		public static final int TitlePageIndicator_titlePadding = 13;
		public static final int TitlePageIndicator_topPadding = 14;

		/**
		 * UnderlinePageIndicator has one platform entry first, so selectedColor is index 1 here
		 * against 2 in LinePageIndicator and 3 in TitlePageIndicator.
		 */
		public static final int UnderlinePageIndicator_android_background = 0;
		public static final int UnderlinePageIndicator_selectedColor = 1;
		public static final int UnderlinePageIndicator_fades = 2;
		public static final int UnderlinePageIndicator_fadeDelay = 3;
		public static final int UnderlinePageIndicator_fadeLength = 4;

		/**
		 * Each index equals the id's offset from animateLayoutChanges (0xe3); for example,
		 * descendantFocusability 0xeb gives 8.
		 */
		public static final int ViewGroup_animateLayoutChanges = 0;
		public static final int ViewGroup_clipChildren = 1;
		public static final int ViewGroup_clipToPadding = 2;
		public static final int ViewGroup_layoutAnimation = 3;
		public static final int ViewGroup_animationCache = 4;
		public static final int ViewGroup_persistentDrawingCache = 5;
		public static final int ViewGroup_alwaysDrawnWithCache = 6;
		public static final int ViewGroup_addStatesFromChildren = 7;
		public static final int ViewGroup_descendantFocusability = 8;
		public static final int ViewGroup_splitMotionEvents = 9;
	}
}
