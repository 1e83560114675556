/*
 * Shared keys for Intent extras and the request and result codes used when moving between the
 * discussion screens.
 */
package net.ralrivel.crystal.modules.taskdiscuss.config;

public class DiscussActivityConfig {

    public static final String REPLYTOSB = "replyToSb";
    /**
     * Result codes (0x2013, 0x2014) sit in a different range from the request codes below (0x1011,
     * 0x1012), so the two sets do not overlap.
     */
    public static final int RESPONSECODE_TO_TASKDISCUSSDCHILDREPLY = 0x2013;
    public static final int RESPONSECODE_TO_TASKDISCUSSACTIVITY = 0x2014;
    public static final int REQUESTCODE_TO_TASKDISCUSSDETAILACTIVITY = 0x1011;       // 跳到讨论详情页面 requestCode
    public static final int REQUESTCODE_TO_TASKDISCUSSRESPONSEACTIVITY = 0x1012;       // 跳到回复页面requestCode

    /**
     * The sender and reader of an extra must use the same constant, since a lookup under a
     * different key finds nothing.
     */
    public static final String USERTASKID = "userTaskId";  // 任务ID
    public static final String GROUPID = "groupId"; // 小组ID
    public static final String DISCUSSTOPICID = "discussTopicId"; // 主题ID
    public static final String REPLYMODELTYPE = "replymodeltype"; // 回复页面类型
    public static final String CAN_REPLAY = "canReplay";//是否可以回复（true可以回复，false不可以回复）
    public static final String REPLYID = "replyId"; // 回复ID
    public static final String POSITION = "position";// 特定某条二级回复位置
    public static final String HASFINAL = "hasFinal"; // 是否含有总结意见
}
