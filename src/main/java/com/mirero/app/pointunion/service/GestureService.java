package com.mirero.app.pointunion.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.mirero.app.pointunion.PointUnionApplication;
import com.mirero.app.pointunion.activity.gestrue.UnlockGesturePasswordActivity;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.utils.PreferenceUtils;

public class GestureService extends Service{

     /**
      * Counts roughly one step per second from ElapsedTimer while the service lives.
      */
     int elapsedSeconds = 0;

     volatile boolean destroyed = false;
    
    private LocalBinder binder = new LocalBinder();
    
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
    
    
    @Override
    public void onCreate() {

        super.onCreate();
        new Thread(new ElapsedTimer(this)).start();
        
    }


    class LocalBinder extends Binder {
    }
    


    @Override
    public void onDestroy() {
        destroyed = true;
        // The unlock screen is demanded only if the service ran for more than 300 counted seconds,
        // about five minutes, and only when it has what it needs: the lock on, a member and a
        // saved pattern.
        if(elapsedSeconds > 300 && PreferenceUtils.isLocked() && AppDataManager.getInstance().isLoggedIn()
                && PointUnionApplication.getInstance().getCache().hasSavedPattern()){
            Intent intent = new Intent(this.getBaseContext(),UnlockGesturePasswordActivity.class);
            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplication().startActivity(intent);
        }
        
        super.onDestroy();
    }


}
