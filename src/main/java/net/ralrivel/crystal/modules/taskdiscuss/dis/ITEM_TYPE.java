/*
 * Two kinds of list row; their ordinals are 0 and 1.
 */
package net.ralrivel.crystal.modules.taskdiscuss.dis;

public enum ITEM_TYPE {
    ITEM_TYPE_TOPIC,    // 主题类
    ITEM_TYPE_REPLY     // 回复类
}
