/*
 * Static helpers for screens: toasts through the AppDataManager context, regex checks for mobile
 * numbers and postal codes, a click debounce kept in one static timestamp, and a check for any
 * connected network.
 */
package com.mirero.app.pointunion.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.mirero.app.pointunion.model.AppDataManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {
    private static long lastClickTime;
    
    public static void showToast(int resId) {
        Toast.makeText(AppDataManager.getInstance().getContext(), resId, Toast.LENGTH_SHORT).show();
    }
    
    
    public static void showToast(String content) {
        Toast.makeText(AppDataManager.getInstance().getContext(), content, Toast.LENGTH_SHORT).show();
    }
    
    public static boolean isMobileNumber(String phoneNum) {
        
          // Accepts exactly 11 digits whose first digit is 1; ten digits, letters or spaces fail.
          Pattern p = Pattern.compile("^1[0-9]\\d{9}$");   
          Matcher m = p.matcher(phoneNum);   
          return m.matches();   
        
    }
    
    public static boolean isPostalCode(String postalCode) {
        // Six digits with the first not 0: "100000" matches, "012345" does not.
        Pattern p = Pattern.compile("^[1-9]\\d{5}$");  
        Matcher m = p.matcher(postalCode);   
        return m.matches();  
    }
    
    public static boolean isRapidClick() {
        long currentTime = System.currentTimeMillis();
        // lastClickTime moves only on accepted clicks. Clicks at 0, 300 and 600 ms give false,
        // true, false, because 600 is measured against 0, not 300.
        if (currentTime - lastClickTime < 500L) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }
    
    public static boolean isNetworkConnected(Activity activity) {
        ConnectivityManager connMgr = (ConnectivityManager) activity.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr != null) {
            NetworkInfo[] nwInfos = connMgr.getAllNetworkInfo();
            if (nwInfos != null && nwInfos.length > 0) {
                for (int i = 0; i < nwInfos.length; i++) {
                    // True as soon as any network reports CONNECTED, whatever its type.
                    if (nwInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
                return false;
            }
            return false; // 表示连接没有，即关闭了
        }
        return false;
    }
    
}
