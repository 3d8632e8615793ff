/*
 * Holds app-wide state in one instance that init(Context) creates. The constructor builds the
 * member store, configures the shared ImageLoader with memory and disc caches, prepares the
 * display option sets that callers pass when loading images, and records a screen-width level.
 * getInstance() returns null until init has run. Member reads go through memberStore: getMember()
 * restores a saved member when the store is empty. logout() clears the store and the saved
 * preference entry, then sends a local broadcast.
 */
package com.mirero.app.pointunion.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.net.networkobject.Member;
import com.mirero.app.pointunion.net.networkobject.MemberStore;
import com.mirero.sdk.cache.disc.impl.SizeLimitedDiscCache;
import com.mirero.sdk.cache.disc.naming.DefaultFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.mirero.sdk.cache.memory.impl.LegacyMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.mirero.sdk.util.StorageUtils;
import com.mirero.sdk.imageloader.DisplayOptions;
import com.mirero.sdk.imageloader.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.mirero.sdk.imageloader.display.DisplayAnim;
import com.mirero.sdk.imageloader.display.DisplayShape;
import com.mirero.sdk.imageloader.display.ImageDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.mirero.sdk.imageloader.download.ImageDownloaderWrapper;

import java.io.File;

public class AppDataManager {
    
    /**
     * Set only by init(); it stays null before the first call and is replaced by each later call.
     */
    private static AppDataManager instance;
    
    private final Context context;
    private MemberStore memberStore;
    /**
     * 0 for the widest screens, 2 for the narrowest; the constructor sets it once from the display
     * width.
     */
    private int screenLevel = 0;
    /**
     * These option sets are built once in the constructor and shared by every caller; they differ
     * mainly in displayer and placeholder drawable.
     */
    public final DisplayOptions roundedOptions ;
    public final DisplayOptions smallOptions ;
    public final DisplayOptions middleOptions ;
    public final DisplayOptions largeOptions ;
    
    public final DisplayOptions plainLargeOptions; 

    private AppDataManager(Context appContext) {
        this.context = appContext;
        memberStore = new MemberStore(appContext);
        
        // The 10 MB size-limited disc cache configured below stores its files in this directory.
        File cacheDir = StorageUtils.getCacheDirectory(context.getApplicationContext(),"Wanda/pointunion/cache");
        MemoryCache memCache;
        // An eighth of the available heap goes to the memory cache
        int maxMemorySize = (int) (Runtime.getRuntime().maxMemory() / 8);
        // Below API 9 the legacy cache is used instead of the LRU cache; both get the same limit.
        // For example, a 64 MB max heap gives an 8 MB cache.
        if (Build.VERSION.SDK_INT >= 9)
            memCache = new LruMemoryCache(maxMemorySize);
        else
            memCache = new LegacyMemoryCache(maxMemorySize);

        // Three loader threads; LIFO ordering loads the most recently requested image first. The
        // disc cache is capped at 10 * 1024 * 1024 = 10,485,760 bytes. Only one decoded size per
        // image is kept in memory.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(3)
                .memoryCache(memCache)
                .denyCacheImageMultipleSizesInMemory()
                .discCache(new SizeLimitedDiscCache(cacheDir, new DefaultFileNameGenerator(), 10 * 1024 * 1024))
                .imageDownloader(new ImageDownloaderWrapper(new BaseImageDownloader(context)))
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();

        // This runs inside the constructor, so the loader is configured before any caller can
        // reach the instance and its options.
        ImageLoader.getInstance().init(config);
        
        ImageDisplayer displayShape  = new ImageDisplayer(DisplayShape.DEFAULT, DisplayAnim.NONE);
        ImageDisplayer displayShapeRoundedCorner  = new ImageDisplayer(DisplayShape.ROUND, DisplayAnim.NONE);
        
        // The corner radius comes from a dimension resource, already converted to pixels for this
        // device.
        displayShapeRoundedCorner.setCornerRadius(context.getResources().getDimensionPixelSize(R.dimen.default_rounded_corner_radius));
        
        // RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4 and has no alpha. These sets
        // trade transparency for half the bitmap memory.
        roundedOptions = new DisplayOptions.Builder()
        .displayer(displayShapeRoundedCorner)
        .showImageOnLoading(R.drawable.default_photo_small_round_layer)
        .showImageOnFail(R.drawable.default_photo_small_round_layer)
        .cacheInMemory(true)
        .cacheOnDisc(true)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .build();

        // The small, middle and large sets share one square displayer and differ only in their
        // loading and failure placeholder.
        smallOptions = new DisplayOptions.Builder()
        .displayer(displayShape)
        .showImageOnLoading(R.drawable.default_photo_small_layer)
        .showImageOnFail(R.drawable.default_photo_small_layer)
        .cacheInMemory(true)
        .cacheOnDisc(true)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .build();
        
        middleOptions = new DisplayOptions.Builder()
        .displayer(displayShape)
        .showImageOnLoading(R.drawable.default_photo_middle_layer)
        .showImageOnFail(R.drawable.default_photo_middle_layer)
        .cacheInMemory(true)
        .cacheOnDisc(true)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .build();

        largeOptions = new DisplayOptions.Builder()
        .displayer(displayShape)
        .showImageOnLoading(R.drawable.default_photo_large_layer)
        .showImageOnFail(R.drawable.default_photo_large_layer)
        .cacheInMemory(true)
        .cacheOnDisc(true)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .build();
        
        // Same settings as largeOptions, but it gets its own displayer instance rather than the
        // shared displayShape.
        plainLargeOptions = new DisplayOptions.Builder()
        .displayer(new ImageDisplayer(DisplayShape.DEFAULT, DisplayAnim.NONE))
        .showImageOnLoading(R.drawable.default_photo_large_layer)
        .showImageOnFail(R.drawable.default_photo_large_layer)
        .cacheInMemory(true)
        .cacheOnDisc(true)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .build();

        // Classify the screen width into one of three levels
        DisplayMetrics dm = appContext.getApplicationContext().getResources().getDisplayMetrics();
        // A width of 720 px gives level 0, 480 gives 1, and exactly 400 gives 2, because both
        // tests are strict.
        if (dm.widthPixels > 560)
            screenLevel = 0;
        else if (dm.widthPixels > 400)
            screenLevel = 1;
        else
            screenLevel = 2;
    }
    
    public static void init(Context c) {
        // Each call builds a new member store and configures the image loader again.
        instance = new AppDataManager(c);
    }
    
    public static AppDataManager getInstance() {
        return instance;
    }
    
    public int getScreenLevel() {
        return screenLevel;
    }
    
    public Context getContext() {
        return context;
    }
    
    public boolean isLoggedIn() {
        // This reads the store directly and does not restore a saved member the way getMember()
        // does. It is true only when a member exists and its login token is non-empty.
        return (memberStore.getMember() != null) && (!TextUtils.isEmpty(memberStore.getMember().loginToken));
    }

    public void logout() {
        // A null member empties the in-memory store.
        AppDataManager.getInstance().setMember(null);
        // Also drop the copy Member.persistToLocal saved, or getMember() restores it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(Member.MEMBER).commit();
        // LocalBroadcastManager delivers this intent only to receivers registered inside this app.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.mirero.app.pointunion.LOGOUT"));
    }
    
    public Member getMember() {
        // The saved copy is loaded only when the store is empty. Whatever restoreFromLocal returns
        // is put in the store, so an empty result leaves the next call to try again.
        if (memberStore.getMember() == null) {
            Member member = Member.restoreFromLocal(context);
            memberStore.updateMember(member);
        }
        return memberStore.getMember();
    }
    
    public void setMember(Member member) {
        // Passing null clears the in-memory member but not the saved copy; logout() removes both.
        memberStore.updateMember(member);
    }

}
