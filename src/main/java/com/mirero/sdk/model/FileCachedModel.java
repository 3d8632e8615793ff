/*
 * Stores a CachedModel's NetworkObject as a serialized private file named after the model's simple
 * class name. loadFromStorage reads it back, and saveData writes or deletes it.
 */
package com.mirero.sdk.model;

import android.content.Context;

import com.mirero.sdk.util.SerializeUtil;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 本地文件缓存模型
 */
public abstract class FileCachedModel extends CachedModel {

    public FileCachedModel(Context _context) {
        super(_context);
    }

    @Override
    protected boolean saveData(NetworkObject data) {
        boolean isSeccuss = false;
        if (data == null) {
            // Null deletes the file and returns deleteFile's result; the in-memory data keeps its
            // old value.
            isSeccuss = context.deleteFile(getModelName());
        } else {
            FileOutputStream fos = null;
            try {
                
                // Stamped before writing, so the stored copy carries the save time that
                // CachedModel's expiry counts from.
                data.mLastUpdatedTime = System.currentTimeMillis();
                fos = context.openFileOutput(getModelName(), Context.MODE_PRIVATE);
                SerializeUtil.writeObject(data, fos);
                // Assigned only once the write call returns. On FileNotFoundException the result
                // is false and the old data stays.
                this.data = data;
                isSeccuss = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {

                    }
                }
            }
        }
        return isSeccuss;
    }

    @Override
    protected NetworkObject loadFromStorage() {
        NetworkObject result = null;
        FileInputStream fis = null;
        try {
            fis = context.openFileInput(getModelName());
            // A missing file yields null, which CachedModel's constructor treats as no data, so it
            // starts a fetch.
            result = (NetworkObject) SerializeUtil.readObject(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
        return result;
    }

}
