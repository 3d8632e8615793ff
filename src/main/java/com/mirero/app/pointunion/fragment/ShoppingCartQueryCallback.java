/*
 * Stores the fetched cart rows on the fragment and hands the display work to its updateHandler.
 */
package com.mirero.app.pointunion.fragment;

import com.mirero.app.pointunion.PointUnionApplication;
import com.mirero.app.pointunion.net.shopping.CartFetchRequest;
import com.mirero.sdk.net.http.HttpResponse;

class ShoppingCartQueryCallback
    implements HttpResponse.ResponseListener
{

    final ShoppingCartFragment fragment;

    ShoppingCartQueryCallback(ShoppingCartFragment fragment1)
    {
        super();
        fragment = fragment1;
    }

    @Override
    public void onResponse(HttpResponse httpresponse)
    {
        if (httpresponse.resultCode == 0)
        {
            CartFetchRequest.CartFetchResponse response = (CartFetchRequest.CartFetchResponse)httpresponse;
            // A successful response with null items posts no message, so the screen is not
            // updated.
            if (response.items != null)
            {
                fragment.remoteItems = response.items;
                // The adapter holds the list it was built with, so the new list needs a new one.
                PointUnionApplication.getInstance().setCartReloadPending(true);
                fragment.updateHandler.sendEmptyMessage(1);
            }
        } else
        {
            if (httpresponse.message != null)
                fragment.cachedText = httpresponse.message;
            fragment.updateHandler.sendEmptyMessage(2);
        }
    }
}
