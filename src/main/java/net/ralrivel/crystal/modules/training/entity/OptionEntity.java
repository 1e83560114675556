/*
 * Holds one choice option ready for display: its label, HTML content and sequence, plus two
 * mutable flags for whether the option is selected and whether it is marked as the correct answer.
 * Unlike the parsed question beans, every field has a setter, so the display state can be built up
 * and changed as the user answers.
 */
package net.ralrivel.crystal.modules.training.entity;

/**
 * 选择题的一个选项（页面展示用）
 */
public class OptionEntity {
    /**
     * 选项标签，如 A
     */
    private String option;
    /**
     * 选项内容（html）
     */
    private String content;
    /**
     * 选项序号
     */
    private int sequence;
    /**
     * 是否选中
     */
    private boolean select;
    /**
     * 是否标记为正确答案（答错后显示）
     */
    private boolean error;

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }
}
