/*
 * Reports whether cloud mode is on, and is hard-wired to return false.
 */
package net.ralrivel.crystal.utils;

public class ModelUtil {
    /**
     * 判断是否是云模式。
     */
    public static boolean isCloudModel() {
        return false;
    }
}
