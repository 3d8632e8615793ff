/*
 * Sends the selected cart rows to the server when the exchange dialog is confirmed;
 * ShoppingCartExchangeResultCallback handles the reply.
 */
package com.mirero.app.pointunion.fragment;

import android.content.DialogInterface;

import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.net.shopping.CartSaveRequest;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.net.http.HttpSubmitTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

class ShoppingCartExchangeClickListener implements DialogInterface.OnClickListener {

    final ShoppingCartFragment fragment;

    ShoppingCartExchangeClickListener(ShoppingCartFragment shoppingcartfragment) {
        fragment = shoppingcartfragment;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        ArrayList items = new ArrayList();
        // The keys of selectedItems are indices into remoteItems. Each selected row adds a map
        // with its id and num strings, in the key set's iteration order.
        for (Integer integer : (Set<Integer>) fragment.selectedItems.keySet()) {
            String id = (String)((HashMap)fragment.remoteItems.get(integer)).get("id");
            String num = (String)((HashMap)fragment.remoteItems.get(integer)).get("num");
            HashMap item = new HashMap();
            item.put("id", id);
            item.put("num", num);
            items.add(item);
        }

        CartSaveRequest r = new CartSaveRequest(AppDataManager.getInstance().getMember().uid, items);
        // The task is built with the request and the callback before the request is sent; the task
        // object itself is not kept.
        new HttpSubmitTask(r, new ShoppingCartExchangeResultCallback(this));
        HttpManager.sendModelRequest(r);
    }

}
