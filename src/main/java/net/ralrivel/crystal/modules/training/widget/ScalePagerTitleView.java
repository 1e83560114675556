/*
 * Extends a color-transition pager title so that it also scales between 0.75 and full size as the
 * pager moves, growing while entering and shrinking while leaving.
 */
package net.ralrivel.crystal.modules.training.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 切换时颜色渐变并且缩放的标题：选中的标题为原大小，未选中的缩小到mMinScale
 */
public class ScalePagerTitleView extends ColorTransitionPagerTitleView {

    private final float mMinScale = 0.75f;

    public ScalePagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Linear from mMinScale up to 1: at enterPercent 0.5 the scale is 0.75 + 0.25 * 0.5 =
        // 0.875.
        float scale = mMinScale + (1.0f - mMinScale) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter, going from 1 down to mMinScale: at leavePercent 0.4 the scale is 1 -
        // 0.25 * 0.4 = 0.9.
        float scale = 1.0f + (mMinScale - 1.0f) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
    }
}
