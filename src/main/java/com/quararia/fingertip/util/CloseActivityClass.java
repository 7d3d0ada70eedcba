package com.quararia.fingertip.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Keeps the activities that register themselves, so they can be found or all closed at once. */
public class CloseActivityClass {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    /** A registered activity of that class that is still alive, or null. */
    public static Activity getActivity(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass() == cls && !activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    public static void exitClient() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) activity.finish();
        }
        activities.clear();
    }
}
