/*
 * Response for the uploaded-questions list: the total count for the chosen subject and year, plus
 * the questions that follow those already loaded. ErrorQuestion is the row model. Its type can be
 * changed in place through setType, which the list screen does when the detail screen reports a
 * new cause.
 */
package net.ralrivel.crystal.modules.wrongtopics.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 我上传的错题列表。请求带上已加载的条数（totalCount），返回其后的错题和错题总数。
 */
public class WrongTopicsFindErrorQuestionListVO extends BaseResponseObj {

    /**
     * 该专业、学年下我上传的错题总数
     */
    private int totalCount;

    /**
     * 本次返回的错题
     */
    private List<ErrorQuestion> list;

    public int getTotalCount() {
        return totalCount;
    }

    public List<ErrorQuestion> getList() {
        return list;
    }

    /**
     * 一道上传的错题
     */
    public static class ErrorQuestion {

        /**
         * 错题ID
         */
        private String id;

        /**
         * 错因类型值，对应 WrongTopicsErrorTypeEntity 的 value；未选择错因时小于0
         */
        private int type;

        /**
         * 上传时间
         */
        private String createTime;

        /**
         * 错题图片的绝对路径
         */
        private List<String> absImagePaths;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        /**
         * The only setter, so a row's cause can change without reloading the list.
         */
        public void setType(int type) {
            this.type = type;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<String> getAbsImagePaths() {
            return absImagePaths;
        }
    }
}
