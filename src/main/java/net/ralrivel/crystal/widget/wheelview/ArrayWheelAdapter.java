/*
 * Adapts an array of any element type to the wheel's text adapter by index; getItemText returns
 * CharSequence items unchanged, calls toString on other items, and returns null for indexes
 * outside the array.
 */
package net.ralrivel.crystal.widget.wheelview;

import android.content.Context;

public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    private T[] items;

    public ArrayWheelAdapter(Context context, T items[]) {
        super(context);
        this.items = items;
    }

    /**
     * With this constructor, setItems must be called before the count or item text is queried.
     */
    public ArrayWheelAdapter(Context context) {
        super(context);
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < items.length) {
            T item = items[index];
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item.toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    public void setItems(T[] items) {
        this.items = items;
    }
}
