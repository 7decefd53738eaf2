/*
 * Application class that keeps five static activity lists and sets up Universal Image Loader at
 * start. An activity is registered with the matching addActivityList method, which skips one
 * already in that list. The matching finishAll method later finishes every listed activity not
 * already finishing and empties the list, so a whole group of screens closes at once. onCreate
 * also stores the application context for static access through getAppContext.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import app.garberen.qd.com.newindustry.R;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.util.LinkedList;

public class MyApplication extends Application {
    /**
     * Each list holds strong references, so a registered activity stays reachable until its
     * finishAll method clears the list.
     */
    public static LinkedList<Activity> linkedList = new LinkedList<>();
    public static LinkedList<Activity> linkedList2 = new LinkedList<>();
    public static LinkedList<Activity> linkedList3 = new LinkedList<>();
    public static LinkedList<Activity> linkedList_park = new LinkedList<>();
    public static LinkedList<Activity> linkedList_product = new LinkedList<>();
    private static Context context;

    public static void addActivityList(Activity activity) {
        // Adding the same activity twice leaves one entry. An empty list takes the activity
        // directly.
        if (linkedList.size() > 0) {
            if (!linkedList.contains(activity)) {
                linkedList.add(activity);
            }
        } else {
            linkedList.add(activity);
        }
    }
    public static void addActivityList2(Activity activity) {
        if (linkedList2.size() > 0) {
            if (!linkedList2.contains(activity)) {
                linkedList2.add(activity);
            }
        } else {
            linkedList2.add(activity);
        }
    }
    public static void addActivityList3(Activity activity) {
        if (linkedList3.size() > 0) {
            if (!linkedList3.contains(activity)) {
                linkedList3.add(activity);
            }
        } else {
            linkedList3.add(activity);
        }
    }
    public static void addActivityList_park(Activity activity) {
        if (linkedList_park.size() > 0) {
            if (!linkedList_park.contains(activity)) {
                linkedList_park.add(activity);
            }
        } else {
            linkedList_park.add(activity);
        }
    }
    /**
     * Entries are not removed while iterating; the list is cleared once after the loop. An
     * activity already finishing is skipped rather than finished again.
     */
    public static void finishAllActivity_park() {
        if (linkedList_park.size() > 0) {
            for (Activity activity : linkedList_park) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
            linkedList_park.clear();
        }
    }

    public static void addActivityList_product(Activity activity) {
        if (linkedList_product.size() > 0) {
            if (!linkedList_product.contains(activity)) {
                linkedList_product.add(activity);
            }
        } else {
            linkedList_product.add(activity);
        }
    }
    public static void finishAllActivity_product() {
        if (linkedList_product.size() > 0) {
            for (Activity activity : linkedList_product) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
            linkedList_product.clear();
        }
    }

    public static void finishAllActivity() {
        if (linkedList.size() > 0) {
            for (Activity activity : linkedList) {
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
            }
            linkedList.clear();
        }
    }
    public static void finishAllActivity3() {
        if (linkedList3.size() > 0) {
            for (Activity activity : linkedList3) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
            linkedList3.clear();
        }
    }
    public static void finishAllActivity2() {
        if (linkedList2.size() > 0) {
            for (Activity activity : linkedList2) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
            linkedList2.clear();
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        initImageLoad();
        context = getApplicationContext();
    }
    /**
     * Returns the context stored in onCreate, or null if called before that runs.
     */
    public static Context getAppContext(){
        return context;
    }
    //初始化图片缓存框架
    private void initImageLoad() {
        StorageUtils.getOwnCacheDirectory(getApplicationContext(),"imageloader/Cache");
        // Defaults for every display call: cache in memory and on disk, decode with an integer
        // subsample factor, and use RGB_565 at 2 bytes per pixel, half of ARGB_8888. The default
        // head image shows while loading and on failure.
        DisplayImageOptions build = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisc(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnLoading(R.drawable.defaulthead_image)
                .showImageOnFail(R.drawable.defaulthead_image)
                .build();
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .memoryCacheExtraOptions(480, 800)
                .threadPoolSize(5)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new WeakMemoryCache())
                .memoryCache(new LruMemoryCache(5 * 1024 * 1024))
                .memoryCacheSize(5 * 1024 * 1024)
                .discCacheSize(50 * 1024 * 1024)
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .discCacheFileCount(100)
                .defaultDisplayImageOptions(build)
                .imageDownloader(new BaseImageDownloader(getApplicationContext(), 5 * 1000, 30 * 1000))
                .build();
        // init must run before any display call on ImageLoader.getInstance(). Application.onCreate
        // runs before any activity, so that holds for every screen.
        ImageLoader.getInstance().init(configuration);
    }



}
