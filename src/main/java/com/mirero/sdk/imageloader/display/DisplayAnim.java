package com.mirero.sdk.imageloader.display;

/**
 * Animation an {@link ImageDisplayer} plays when the loaded bitmap is shown.
 */
public enum DisplayAnim {

    /** The bitmap appears at once. */
    NONE
}
