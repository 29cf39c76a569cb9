package com.galvodor.ui;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are open, oldest first: each screen base pushes itself when created and
 * removes itself when destroyed.
 */
public class ActivityStack {

    /**
     * Holds strong references, so an activity that is not removed stays in memory.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static void push(Activity activity) {
        activities.add(activity);
    }

    /**
     * Removes only the first occurrence, so an activity pushed twice stays in once.
     */
    public static void remove(Activity activity) {
        activities.remove(activity);
    }
}
