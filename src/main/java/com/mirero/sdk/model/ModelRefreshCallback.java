/*
 * Turns a CachedModel's network response into an onRefreshResult code: 1 when the response code is
 * nonzero, 2 when the code is 0 and saveData succeeds, 3 when saving fails. Parsing happens only
 * for code 0.
 */
package com.mirero.sdk.model;

import com.mirero.sdk.net.http.HttpResponse;

class ModelRefreshCallback implements HttpResponse.ResponseListener {

    final CachedModel model;
    ModelRefreshCallback(CachedModel model) {
        this.model = model;
    }
    
    @Override
    public void onResponse(HttpResponse response) {
        try {
            if (response.code == 0) {
                NetworkObject object = model.parseResponse(response);
                if (model.saveData(object)) {
                    model.onRefreshResult(2);
                } else {
                    model.onRefreshResult(3);
                }
            } else {
                model.onRefreshResult(1);
            }
        } finally {
            // Releases the lock taken in fetchFromNetwork, allowing the next fetch, even if
            // parsing or saving throws.
            model.lock.unlock();
        }
    }
    
}
