package net.ralrivel.crystal.widget.wheelview;

/**
 * The simplest adapter.
 * 简单的数据适配器
 * 提供 获取一个指定位置的条目的文本内容、获取条目的最大的长度和条目的数量
 */
public interface WheelAdapter {
    /**
     * 获取一个指定位置的条目的文本内容
     *
     * @param index 指定的索引(从 0 开始)
     * @return 指定位置的文本内容.
     */
    String getItem(int index);
    /**
     * 获取条目的数量
     *
     * @return 条目的数量
     */
    int getItemsCount();

    /**
     * 获取条目的最大的长度
     * 长度是文本内容
     *
     * @return 条目的最大的长度.
     */
    int getMaximumLength();
}
