/*
 * One shared list for the whole process; activities enter and leave it only through addActivity
 * and removeActivity.
 */
package com.elrira.library.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The live activities in the order they were created; the last one is on top.
 */
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the live list itself, so the caller's changes change the stack.
     */
    public List<Activity> getActivities() {
        return activities;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAll() {
        // Iterates a copy so the list can change while activities are finishing without disturbing
        // the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    public void finishAllExceptTop() {
        // Walks down from the second-to-last index so removals don't shift entries still to be
        // visited; with 4 activities it finishes indices 2, 1 and 0 and keeps the top one.
        for (int i = activities.size() - 2; i >= 0; i--) {
            activities.remove(i).finish();
        }
    }
}
