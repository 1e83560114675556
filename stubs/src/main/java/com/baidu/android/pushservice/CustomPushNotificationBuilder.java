// Stand-in for the Baidu push SDK (com.baidu.android.pushservice), written from this app's calls.
package com.baidu.android.pushservice;

/**
 * Notification builder with a custom layout: the layout id and the ids of its icon, title and text
 * views, plus the drawable shown in the icon view.
 */
public class CustomPushNotificationBuilder extends PushNotificationBuilder {

    private final int mLayoutId;
    private final int mLayoutIconId;
    private final int mLayoutTitleId;
    private final int mLayoutTextId;
    private int mLayoutIconDrawable;

    public CustomPushNotificationBuilder(int layoutId, int layoutIconId, int layoutTitleId, int layoutTextId) {
        mLayoutId = layoutId;
        mLayoutIconId = layoutIconId;
        mLayoutTitleId = layoutTitleId;
        mLayoutTextId = layoutTextId;
    }

    /**
     * Only stored here, while the SDK's builder shows this drawable in the layout's icon view.
     */
    public void setLayoutDrawable(int drawableId) {
        mLayoutIconDrawable = drawableId;
    }
}
