// Stand-in for the RollViewPager library (com.jude.rollviewpager), written from this app's calls.
package com.jude.rollviewpager;

/**
 * The page hint (e.g. dots) shown by a {@link RollPagerView}; implementations are Views.
 */
public interface HintView {

    /**
     * Called when the pages are (re)set.
     *
     * @param length  number of pages
     * @param current index of the current page
     */
    void initView(int length, int current);

    /**
     * Called when the current page changes.
     */
    void setCurrent(int current);
}
