/*
 * Parcelable creator for PictureUtils.NetPicture: createFromParcel builds one through the Parcel
 * constructor, and newArray returns an all-null NetPicture array of the requested size.
 */
package com.mirero.app.pointunion.utils;

import android.os.Parcel;
import android.os.Parcelable;

class NetPictureCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel p) {
        return readNetPicture(p);
    }

    @Override
    public Object[] newArray(int size) {
        return newNetPictureArray(size);
    }

    public PictureUtils.NetPicture readNetPicture(Parcel p) {
        return new PictureUtils.NetPicture(p);
    }

    public PictureUtils.NetPicture[] newNetPictureArray(int size) {
        return new PictureUtils.NetPicture[size];
    }
}
