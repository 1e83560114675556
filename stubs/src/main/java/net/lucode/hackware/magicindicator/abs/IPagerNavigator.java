// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), written from this app's calls.
package net.lucode.hackware.magicindicator.abs;

/**
 * The view that a {@link net.lucode.hackware.magicindicator.MagicIndicator} shows; it follows the
 * pager's scroll events.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    /**
     * The library's navigator interface also declares notifyDataSetChanged; this stub has none.
     */
    void onDetachFromMagicIndicator();
}
