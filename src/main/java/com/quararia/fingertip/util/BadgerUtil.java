/*
 * Sends the launcher badge broadcast for the app's launch activity, naming its package and class
 * so the launcher knows which icon to mark. Nothing is sent when the app has no launch intent or
 * component.
 */
package com.quararia.fingertip.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/** Sets the launcher icon's badge count through the launchers' badge broadcast. */
public class BadgerUtil {

    public static void addBadger(Context context, int count) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch != null ? launch.getComponent() : null;
        if (component == null) return;
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        // A negative count, e.g. -3, is sent as 0.
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", component.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
    }
}
