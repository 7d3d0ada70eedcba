/*
 * Static Android helpers with no shared state; each reads only what it needs from the Context or
 * object it is given. Sizes come from the resources' display metrics, so they follow the current
 * configuration. dip2px is the dp conversion that CustomDecoration uses.
 */
package com.quararia.fingertip.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavOptions;

import com.quararia.fingertip.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Tool {

    /** The app's version code, or 0 when the package cannot be read. */
    public static int getVersion(Context context) {
        try {
            // versionCode is the integer code from the manifest, not the version name.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The same animations as BaseFragment.getCommonNavOptions. */
    public static NavOptions getCommonNavOptions() {
        return new NavOptions.Builder()
                .setEnterAnim(R.anim.slide_in_bottom)
                .setExitAnim(R.anim.activity_out)
                .setPopEnterAnim(R.anim.activity_in)
                .setPopExitAnim(R.anim.slide_out_bottom)
                .build();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5, which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Every descendant of view, depth first, without view itself. */
    public static List<View> getAllChildViews(View view) {
        List<View> views = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                views.add(child);
                // Each child is added before its own descendants, so a parent always comes before
                // its children in the list.
                views.addAll(getAllChildViews(child));
            }
        }
        return views;
    }

    /** The object's own instance fields that are not null, as name to String.valueOf(value). */
    public static HashMap<String, String> objectToMap(Object object) throws IllegalAccessException {
        HashMap<String, String> map = new HashMap<>();
        for (Field field : object.getClass().getDeclaredFields()) {
            // Static and synthetic fields are skipped so only instance state is mapped.
            // getDeclaredFields covers this class alone, so fields inherited from superclasses are
            // not included.
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
            // setAccessible allows private fields to be read. IllegalAccessException is passed on
            // if access is still refused.
            field.setAccessible(true);
            Object value = field.get(object);
            if (value != null) map.put(field.getName(), String.valueOf(value));
        }
        return map;
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS provider or the network provider being on counts as enabled.
        return locationManager != null
                && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** Opens the system location settings. */
    public static void toOpenGPS(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
