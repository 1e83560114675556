package net.ralrivel.crystal.modules.askandanswer.vo;

/**
 * 问题来源标签，value 作为查询参数 issueOrigin 发送
 */
public class IssueOrigin {
    /**
     * 来源值
     */
    private int value;
    /**
     * 来源名称
     */
    private String label;

    public int getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
