package net.ralrivel.crystal.main.entity;

/**
 * 未读消息数
 */
public class UnReadEntity {
    /**
     * 未读通知的总数
     */
    private int noReadCount;

    public int getNoReadCount() {
        return noReadCount;
    }
}
