/*
 * Base for models that keep one NetworkObject in memory, loaded through the subclass's storage
 * hook and fetched over the network when it is missing or older than getExpireMillis. Both the
 * constructor and getData start a fetch in that case. The lock stays held from dispatch until
 * ModelRefreshCallback releases it after parsing, saving and reporting through onRefreshResult, so
 * overlapping calls do not send a second request.
 */
package com.mirero.sdk.model;

import android.content.Context;

import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.net.http.HttpRequest;
import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.RequestExecutor;

import java.util.concurrent.locks.ReentrantLock;

public abstract class CachedModel {

    /**
     * A held lock marks a request in flight. fetchFromNetwork takes it, and it is released there
     * when buildRequest returns null, or otherwise by ModelRefreshCallback.
     */
    final ReentrantLock lock = new ReentrantLock();
    
    protected Context context;
    
    protected NetworkObject data;
    
    public CachedModel(Context _context) {
        context = _context;
        if (context == null) {
            throw new IllegalArgumentException();
        }
        data = loadFromStorage();
        if (!hasData() || isExpired()) {
            fetchFromNetwork();
        }
    }
    
    public boolean hasData() {
        return data != null;
    }
    
    public NetworkObject getData() {
        if (!hasData() || isExpired()) {
            fetchFromNetwork();
        }
        return data;
    }
    
    protected long getExpireMillis() {
        // 60*60*1000*24 = 86,400,000 ms, one day. Data stamped at time T counts as expired from T
        // + 86,400,001 ms.
        return 60*60*1000*24;
    }
    
    protected void executeRequest(HttpRequest request, HttpResponse.ResponseListener listener) {
        RequestExecutor executor = new RequestExecutor(request, listener);
    }
    
    protected String getModelName() {
        return getClass().getSimpleName();
    }
    
    private boolean isExpired() {
        // Dereferences data, so callers test hasData first, as the short-circuit || in the
        // constructor and getData does.
        return System.currentTimeMillis() - data.mLastUpdatedTime > getExpireMillis();
    }
    
    private synchronized void fetchFromNetwork() {
        if (!lock.isLocked()) {
            lock.lock();
            HttpRequest request = buildRequest();
            if (request == null) {
                lock.unlock();
            } else {
                executeRequest(request, new ModelRefreshCallback(this));
                HttpManager.sendModelRequest(request);
            }
        }
    }
    
    protected abstract NetworkObject loadFromStorage();
    
    protected abstract NetworkObject parseResponse(HttpResponse response);

    protected abstract boolean saveData(NetworkObject data);

    protected abstract HttpRequest buildRequest();

    protected abstract void onRefreshResult(int result);
}
