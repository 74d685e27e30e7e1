/*
 * Storage path constants computed once, when the class is first loaded. They are built by joining
 * strings from the external storage and data directory roots with the package name from
 * AppContext. The icon directory uses the app's external files directory when available and
 * otherwise falls back to an icon folder under appDataDir.
 */
package app.storage;

import android.os.Environment;

import com.web.devbroodyy.max.browser.BaseApplication;

import core.AppContext;

import java.io.File;
import java.util.concurrent.TimeUnit;


public abstract class StoragePaths {
    public static final String androidDataDir;
    /**
     * Ten minutes, that is 600000 ms.
     */
    public static final long cacheTimeoutMillis = TimeUnit.MINUTES.toMillis(10);
    public static final String externalStorageRoot = Environment.getExternalStorageDirectory().getPath();
    public static final String iconDir;
    public static final String appDataDir;
    public static final String userDataDir;

    static {
        String path = Environment.getDataDirectory().getPath();
        androidDataDir = externalStorageRoot + "/Android/data/";
        // Sits under the data root; with a root of /data this is /data/user/0/.
        userDataDir = path + "/user/0/";
        BaseApplication application = BaseApplication.instance;
        appDataDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android" + File.separator + "data" + File.separator + AppContext.get().getPackageName();
        File iconDirFile = AppContext.get().getExternalFilesDir("icon");
        // getExternalFilesDir can return null when external storage is unavailable, so the icon
        // path then falls back to appDataDir.
        iconDir = iconDirFile != null ? iconDirFile.getAbsolutePath() : appDataDir + File.separator + "icon";
    }
}
