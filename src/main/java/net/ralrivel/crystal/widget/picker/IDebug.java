package net.ralrivel.crystal.widget.picker;

/**
 * 代表可以debug的
 */
public interface IDebug {

    /**
     * 设置是否支持debug
     *
     * @param debug 是否支持debug
     */
    void setDebug(boolean debug);
}
