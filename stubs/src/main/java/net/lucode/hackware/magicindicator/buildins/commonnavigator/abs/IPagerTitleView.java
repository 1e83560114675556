// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), written from this app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * One title of a {@link net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator}.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * The title is being left: leavePercent goes from 0 (still current) to 1 (left).
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * The title is being entered: enterPercent goes from 0 (not current) to 1 (current).
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
