/*
 * Process-wide singleton that keeps Activities in a list in the order they were added, with the
 * last element as the current one.
 */
package net.ralrivel.aedu.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理。AeduManagerActivity 在 onCreate 时入栈、onDestroy 时出栈，
 * 栈顶即当前（最近创建且未销毁的）Activity。
 */
public class AeduActivityManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object.
     */
    private static volatile AeduActivityManager sInstance;

    private final List<Activity> mActivityStack = new ArrayList<>();

    private AeduActivityManager() {
    }

    public static AeduActivityManager getInstance() {
        if (sInstance == null) {
            synchronized (AeduActivityManager.class) {
                if (sInstance == null) {
                    sInstance = new AeduActivityManager();
                }
            }
        }
        return sInstance;
    }

    public void addActivity(Activity activity) {
        // contains uses equals, so adding the same Activity twice keeps only one entry, and null
        // is ignored.
        if (activity != null && !mActivityStack.contains(activity)) {
            mActivityStack.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        // Removing an Activity that is not in the list does nothing.
        mActivityStack.remove(activity);
    }

    /**
     * @return 栈顶 Activity，栈空时返回 null
     */
    public Activity getCurrentActivity() {
        if (mActivityStack.isEmpty()) {
            return null;
        }
        return mActivityStack.get(mActivityStack.size() - 1);
    }

    /**
     * 结束栈中所有 Activity。
     */
    public void finishAllActivity() {
        // The loop runs over a copy, so changes to the stack during finishing cannot break the
        // iteration. The stack is then cleared at once, and later removeActivity calls from
        // onDestroy find nothing to remove.
        List<Activity> activities = new ArrayList<>(mActivityStack);
        for (Activity activity : activities) {
            // Pages already finishing are skipped, so finish is not requested twice.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivityStack.clear();
    }
}
