package net.ralrivel.crystal.widget.wheelview;

/**
 * Receives clicks on a wheel item, with the clicked item's index.
 */
public interface OnWheelClickedListener {
	/**
	 * Callback method to be invoked when current item clicked
	 *
	 * @param wheel the wheel view whose state has changed
	 * @param itemIndex the index of clicked item
	 */
    void onItemClicked(WheelView wheel, int itemIndex);
}
