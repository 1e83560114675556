/*
 * Turns Android's per-activity lifecycle events into app-level foreground and background hooks.
 * The constructor registers an inner listener on the given Application. That listener ignores
 * child activities, counts started top-level activities and forwards every event to this object's
 * overridable methods. When the count rises to one it calls onAppGoForeground before
 * onActivityStarted, and when it falls to zero it calls onAppGoBackground before
 * onActivityStopped. Every hook here is empty, so subclasses override only what they need.
 */
package net.ralrivel.crystal.modules.mine.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 描述：监听Application中Activity生命周期
 */
public class ProtectEyeSettingActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Lets the anonymous listener reach this object's overridable methods; it refers to the same
     * object as the outer this.
     */
    ProtectEyeSettingActivityLifecycleCallbacks mInstance = this;

    public ProtectEyeSettingActivityLifecycleCallbacks(Application app) {
        Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

            // Number of top-level activities between onStart and onStop, for example A starts (1,
            // foreground hook), B starts (2), A stops (1), B stops (0, background hook).
            int activityStartCount = 0;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Child activities are skipped for every event, so they neither change the count
                // nor reach the hooks.
                if (activity.isChild()) {
                    return;
                }
                mInstance.onActivityCreated(activity, savedInstanceState);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (activity.isChild()) {
                    return;
                }
                activityStartCount++;
                //app 启动或者从后台进入前台
                if (activityStartCount == 1) {
                    //从后台进入前台
                    mInstance.onAppGoForeground(app);
                }
                mInstance.onActivityStarted(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (activity.isChild()) {
                    return;
                }
                mInstance.onActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (activity.isChild()) {
                    return;
                }
                mInstance.onActivityPaused(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (activity.isChild()) {
                    return;
                }
                // Pairs with the increment in onActivityStarted; reaching zero means no top-level
                // activity remains started.
                activityStartCount--;
                //app 从前台进入后台
                if (activityStartCount == 0) {
                    //从前台进入后台
                    mInstance.onAppGoBackground(app);
                }
                mInstance.onActivityStopped(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                if (activity.isChild()) {
                    return;
                }

                mInstance.onActivitySaveInstanceState(activity, outState);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity.isChild()) {
                    return;
                }
                mInstance.onActivityDestroyed(activity);
            }
        };

        // Registration happens at construction, so creating an instance starts tracking; the count
        // begins at zero and reflects only activities started after this point.
        app.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    /**
     * app 切换到后台
     */
    public void onAppGoBackground(Application app){}

    /**
     * app 切换到前台
     */
    public void onAppGoForeground(Application app){}

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
