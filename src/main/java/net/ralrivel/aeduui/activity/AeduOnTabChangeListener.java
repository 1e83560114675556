package net.ralrivel.aeduui.activity;

/**
 * tab切换回调接口
 */
public interface AeduOnTabChangeListener {
    /**
     * tab切换时回调
     *
     * @param newTab         切换到的tab位置
     * @return 返回true代表已处理，false代表未处理
     */
    boolean onTabChange(int newTab);
}
