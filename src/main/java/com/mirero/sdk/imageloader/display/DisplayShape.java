package com.mirero.sdk.imageloader.display;

/**
 * Shape an {@link ImageDisplayer} gives the loaded bitmap.
 */
public enum DisplayShape {

    /** The bitmap as it is. */
    DEFAULT,

    /** Rounded corners, with the radius set by {@link ImageDisplayer#setCornerRadius(int)}. */
    ROUND
}
