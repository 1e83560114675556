/*
 * Paged response of the newest wrong questions, whose list keeps each question as raw JSON text.
 * QuestionJsonListAdapter turns every array element into a string when reading and writes the
 * strings back as raw JSON. The text can then either be parsed into Question or passed on
 * unchanged. Question exposes its fields and maps answer modes to topic type names.
 */
package net.ralrivel.crystal.modules.wrongtopics.vo;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 最新错题列表（分页）。list 中每一项保留为该错题的原始JSON文本：列表界面把它解析成 Question 显示，
 * 错题详情页则把原文交给H5页面（wrongQuestionData）。
 */
public class WrongTopicsFindNewestWrongTopicListVO extends BaseResponseObj {

    /**
     * 分页信息
     */
    private Page page;

    /**
     * 错题，每项为一道题的JSON文本
     */
    @JsonAdapter(QuestionJsonListAdapter.class)
    private List<String> list;

    public Page getPage() {
        return page;
    }

    public List<String> getList() {
        return list;
    }

    /**
     * 分页信息
     */
    public static class Page {

        /**
         * 错题总数
         */
        private int totalCount;

        public int getTotalCount() {
            return totalCount;
        }
    }

    /**
     * 一道错题
     */
    public static class Question {

        /**
         * 试题ID
         */
        private String id;

        /**
         * 题干（HTML）
         */
        private String stem;

        /**
         * 作答方式，决定题型
         */
        private String answerMode;

        /**
         * 时间
         */
        private String createTime;

        /**
         * 错因类型值
         */
        private String wrongType;

        /**
         * 错因名称
         */
        private String wrongTypeName;

        public String getId() {
            return id;
        }

        public String getStem() {
            return stem;
        }

        public String getAnswerMode() {
            return answerMode;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setWrongType(String wrongType) {
            this.wrongType = wrongType;
        }

        public String getWrongTypeName() {
            return wrongTypeName;
        }

        public void setWrongTypeName(String wrongTypeName) {
            this.wrongTypeName = wrongTypeName;
        }

        /**
         * 根据作答方式得到题型名称
         *
         * @param answerMode 作答方式
         * @return 题型名称，未知的作答方式返回空串
         */
        public String getTopicTypeByAnswerMode(String answerMode) {
            // Works on the argument, not on this question's own answerMode field, so callers pass
            // in whichever mode they want mapped.
            if (answerMode == null) {
                return "";
            }
            // The numeric and word forms share a result: "1" and "single" give the single-choice
            // name, and "2" and "multiple" give the multiple-choice name. Only these two modes
            // have word forms. Matching is case-sensitive, so "Single" or "6" falls through to the
            // empty string.
            switch (answerMode) {
                case "1":
                case "single":
                    return "单选题";
                case "2":
                case "multiple":
                    return "多选题";
                case "3":
                    return "判断题";
                case "4":
                    return "填空题";
                case "5":
                    return "解答题";
                default:
                    return "";
            }
        }
    }

    /**
     * 读取错题数组时把每一项保存为JSON文本（字符串项保持原样），写出时再按JSON写回。
     */
    public static class QuestionJsonListAdapter extends TypeAdapter<List<String>> {

        @Override
        public void write(JsonWriter out, List<String> value) throws IOException {
            // A null list is written as JSON null, mirroring how read handles null.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginArray();
            for (String item : value) {
                // jsonValue writes each string unquoted as raw JSON, so every item must already be
                // valid JSON text.
                out.jsonValue(item);
            }
            out.endArray();
        }

        @Override
        public List<String> read(JsonReader in) throws IOException {
            // A JSON null becomes a null list, not an empty one.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            List<String> result = new ArrayList<>();
            in.beginArray();
            while (in.hasNext()) {
                // Each element is parsed whole, whatever its shape, which moves the reader past it
                // so the loop goes on to the next one.
                JsonElement element = new JsonParser().parse(in);
                // Primitives give their plain value, so "abc" becomes abc and 5 becomes 5. Objects
                // and arrays give their JSON text, for example {"id":"x"}.
                result.add(element.isJsonPrimitive() ? element.getAsString() : element.toString());
            }
            in.endArray();
            return result;
        }
    }
}
