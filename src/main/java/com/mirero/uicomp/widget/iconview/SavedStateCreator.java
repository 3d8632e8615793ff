/*
 * Rebuilds saved state by passing the parcel to the SavedState parcel constructor, and makes
 * arrays of that type for the Parcelable machinery.
 */
package com.mirero.uicomp.widget.iconview;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds IconCompoundButton's saved state from a parcel.
 */
class SavedStateCreator implements Parcelable.Creator<IconCompoundButton.SavedState> {

    @Override
    public IconCompoundButton.SavedState createFromParcel(Parcel in) {
        return new IconCompoundButton.SavedState(in);
    }

    @Override
    public IconCompoundButton.SavedState[] newArray(int size) {
        return new IconCompoundButton.SavedState[size];
    }
}
