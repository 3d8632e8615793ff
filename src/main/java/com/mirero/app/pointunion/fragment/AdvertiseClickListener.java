/*
 * Opens an ad's link in the in-app browser when an ad view is clicked, reading the target from the
 * view's tag.
 */
package com.mirero.app.pointunion.fragment;

import android.text.TextUtils;
import android.view.View;

import com.mirero.app.pointunion.activity.AppBrowserActivity;
import com.mirero.sdk.util.ActivityUtils;

class AdvertiseClickListener implements View.OnClickListener {

    final AbstractAdvertise fragment;

    AdvertiseClickListener(AbstractAdvertise abstractadvertise) {
        fragment = abstractadvertise;
    }

    @Override
    public void onClick(View view) {
        // Touch is disabled on every click before the tag is checked, even when nothing opens.
        fragment.disableTouching();
        // The tag must be an AdItem or null; a null tag or an empty url opens nothing.
        AbstractAdvertise.AdItem adItem = (AbstractAdvertise.AdItem)view.getTag();
        if(adItem!=null && !TextUtils.isEmpty(adItem.url))
            ActivityUtils.startActivity(fragment.getActivity(), AppBrowserActivity.createBrowserIntent(fragment.getActivity(), adItem.url, adItem.title, null), 0);
    }
}
