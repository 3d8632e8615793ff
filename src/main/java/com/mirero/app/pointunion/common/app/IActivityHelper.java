/*
 * Declares the showLoading and hideLoading methods a host activity provides, plus enums for where
 * an empty view is inserted and how it is aligned, which BaseListModelFragment reads.
 */
package com.mirero.app.pointunion.common.app;

public interface IActivityHelper {

    public void showLoading();

    public void hideLoading();

    public enum EmptyViewPlaceHolderType {
        PlaceHolderTypeInsertToDecor,
        PlaceHolderTypeInsertToView,
        PlaceHolderTypeNoNeedInsert,
    }

    public enum EmptyViewAlignment {
        AlignmentTop,
        AlignmentBottom,
        AlignmentCenter,
    }

}
