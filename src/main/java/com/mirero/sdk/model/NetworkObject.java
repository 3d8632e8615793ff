/*
 * Serializable base for cached model data. It carries the last-update time, which CachedModel's
 * expiry check reads and FileCachedModel.saveData sets, and a write flag fixed at construction:
 * false from the JSON constructor, otherwise chosen by subclasses.
 */
package com.mirero.sdk.model;

import java.io.Serializable;

import org.json.JSONObject;

public class NetworkObject implements Serializable, Cloneable {

    private static final long serialVersionUID = 5183149918665821216L;

    protected long mLastUpdatedTime;
    
    protected final boolean isWriteable;
    
    public NetworkObject(JSONObject object) {
        isWriteable = false;
    }
    
    protected NetworkObject(boolean _isWriteable) {
        isWriteable = _isWriteable;
    }
    
    @Override
    public NetworkObject clone() {
        return null;
    }
    
    public void setLastUpdateTime(long lastUpdateTime) {
        mLastUpdatedTime = lastUpdateTime;
    }
    
    public long getLastUpdateTime() {
        return mLastUpdatedTime;
    }
}
