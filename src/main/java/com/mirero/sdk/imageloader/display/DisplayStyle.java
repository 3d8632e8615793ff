package com.mirero.sdk.imageloader.display;

/**
 * The name DisplayOptions.Builder.displayStyle uses for an {@link ImageDisplayer}.
 */
public class DisplayStyle extends ImageDisplayer {

    public DisplayStyle(DisplayShape shape, DisplayAnim anim) {
        super(shape, anim);
    }
}
