/*
 * Reads and writes boolean flags in the private SharedPreferences file wanda_app_pointunion. The
 * file is opened once, when the class loads, through the AppDataManager context, so that context
 * must exist by then.
 */
package com.mirero.app.pointunion.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.mirero.app.pointunion.model.AppDataManager;

/**
 * SharedPreferences工具类
 *
 */
public class PreferenceUtils {

    private static SharedPreferences prefs =
        AppDataManager.getInstance().getContext().getSharedPreferences("wanda_app_pointunion",
            Context.MODE_PRIVATE);

    public static boolean getBoolean(String key,boolean defVal){

        return prefs.getBoolean(key, defVal);
    }

    public static boolean putBoolean(String key, boolean value){

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        // commit writes synchronously and returns whether the write succeeded.
        return editor.commit();
    }

    /**
     * 清除存储的配置文件
     */
    public static void clearPreferences() {

        // Removes every key, so isFirstUse reads true and isLocked reads false afterwards.
        prefs.edit().clear().commit();
    }

    /**
     * 设置是否第一次使用
     */
    public static void setFirstUse(boolean isFirst) {
        putBoolean("app_first_use", isFirst);
    }
    
    public static boolean isFirstUse(){
        return getBoolean("app_first_use", true);
    }
    
    /**
     * 设置是否已经上锁
     */
    public static void setLocked(boolean isLock) {
        putBoolean("is_lock", isLock);
    }
    
    /**
     * GestureService.onDestroy reads this to decide whether to show the unlock screen; it defaults
     * to false.
     */
    public static boolean isLocked(){
        return getBoolean("is_lock", false);
    }
    
}
