/*
 * Defines SharedPreferences file names for separate modules, each formed by appending a module
 * name to one common prefix.
 */
package net.ralrivel.crystal.utils;

/**
 * SharedPreference模块
 */

public class SharedPreferenceModule {

    private static final String spPrefix = "net.ralrivel.crystal.";

    /**
     * 学习模块sp文件
     */
    public static final String learnSpName = spPrefix + "learn";

    /**
     * 作业模块sp文件
     */
    public static final String homeworkSpName = spPrefix + "homework";


}
