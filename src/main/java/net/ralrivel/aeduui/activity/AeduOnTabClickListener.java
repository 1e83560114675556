package net.ralrivel.aeduui.activity;

import android.view.View;

/**
 * Tab点击拦截接口
 */
public interface AeduOnTabClickListener {
    /**
     * 当Tab的点击回调
     * @param tab Tab点击事件的View
     * @return 返回true代表拦截点击事件，反之不拦截。
     */
    boolean onClick(View tab);
}
