/*
 * Checks by package name whether an app is installed, and builds ACTION_VIEW navigation Intents
 * for two map apps. Each Intent is tied to its app with setPackage, so only that app can handle
 * its scheme URI.
 */
package com.quararia.fingertip.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.quararia.fingertip.MyApplication;

/** Finds the installed map apps and builds the Intents that start their navigation. */
public class MapIntentUtils {
    private static final String GAODE_PACKAGE = "com.autonavi.minimap";
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";

    public static boolean isInstallByread(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that becomes false. Flags 0 ask for no extra detail.
            MyApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** GaoDe navigation to a GCJ-02 point. */
    public static Intent openGaoDeNavi(double lat, double lng) {
        // The coordinates are added with Double's string form, so lat 39.9 becomes lat=39.9 in the
        // URI.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("androidamap://navi?sourceApplication=fingertip&lat=" + lat + "&lon=" + lng + "&dev=0&style=2"));
        intent.setPackage(GAODE_PACKAGE);
        return intent;
    }

    /** Baidu navigation to a BD-09 point. */
    public static Intent openBaiduNavi(double lat, double lng) {
        // location takes the latitude first and the longitude second, separated by a comma, and
        // coord_type says which coordinate system they use.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("baidumap://map/navi?location=" + lat + "," + lng + "&coord_type=bd09ll&src=fingertip"));
        intent.setPackage(BAIDU_PACKAGE);
        return intent;
    }
}
