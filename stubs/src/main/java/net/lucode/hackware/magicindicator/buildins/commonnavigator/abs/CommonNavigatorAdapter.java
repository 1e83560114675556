// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), written from this app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Supplies the titles and the indicator of a
 * {@link net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator}.
 */
public abstract class CommonNavigatorAdapter {

    /**
     * The library's adapter also offers notifyDataSetChanged; this stub has none, so a new count
     * shows only when setAdapter is called again while attached.
     */
    public abstract int getCount();

    /**
     * @return the title for the index; it must be a View
     */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /**
     * @return the indicator, a View, or null for none
     */
    public abstract IPagerIndicator getIndicator(Context context);
}
