/*
 * Holds a list of per-topic records that Gson reads from the JSON key "list". Each HappyPoinBeen
 * ties a topicCode to three numbered test slots (code, name, count, score rate), an overall test
 * count and score rate, and two Boolean permission flags. One more Boolean, victory, has no
 * @SerializedName, and its own comment marks it as added locally. The record is also held by
 * ExerciseChaptersVO.TopicBeen through its happyPoinBeen field.
 */
package net.ralrivel.crystal.modules.exercise.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

public class ExerciseHappypointVO extends BaseResponseObj {

    @SerializedName("list")
    private List<HappyPoinBeen> list;

    public List<HappyPoinBeen> getList() {
        return list;
    }

    public void setList(List<HappyPoinBeen> list) {
        this.list = list;
    }

    /**
     * Implementing Serializable lets ExerciseChaptersVO.TopicBeen, which holds one, be serialized;
     * every field here is a primitive, a wrapper or a String, so no other type needs to be
     * Serializable.
     */
    public static class HappyPoinBeen implements Serializable {

        /**
         * A Boolean wrapper, so it has three states: null until setVictory is called, then true or
         * false; unboxing it to boolean while it is null throws a NullPointerException.
         */
        private Boolean victory;//本地加的 默认是null

        @SerializedName("topicCode")
        private String topicCode;
        /**
         * Boolean wrappers like victory, so a missing key leaves null rather than false, and the
         * getters return that null as is.
         */
        @SerializedName("strenthenTestAllowed")
        private Boolean strenthenTestAllowed;
        @SerializedName("raiseTestAllowed")
        private Boolean raiseTestAllowed;
        /**
         * This int and the others below read 0 when their key is missing, and that cannot be told
         * apart from a real 0.
         */
        @SerializedName("testCount")
        private int testCount;
        /**
         * The three test slots repeat the same four keys with a numbered prefix. The name keys use
         * a lower-case "name" (test1name) while the others use camel case, and each annotation
         * string must match the JSON key exactly.
         */
        @SerializedName("test1Code")
        private int test1Code;
        @SerializedName("test1name")
        private String test1name;
        @SerializedName("test1Count")
        private int test1Count;
        @SerializedName("test1ScoreRate")
        private int test1ScoreRate;
        @SerializedName("test2Code")
        private int test2Code;
        @SerializedName("test2name")
        private String test2name;
        @SerializedName("test2Count")
        private int test2Count;
        @SerializedName("test2ScoreRate")
        private int test2ScoreRate;
        @SerializedName("test3Code")
        private int test3Code;
        @SerializedName("test3name")
        private String test3name;
        @SerializedName("test3Count")
        private int test3Count;
        @SerializedName("test3ScoreRate")
        private int test3ScoreRate;
        /**
         * Separate from the three per-slot rates; nothing here derives it from them, since it is
         * read straight from the JSON.
         */
        @SerializedName("testScoreRate")
        private int testScoreRate;

        /**
         * Returns the raw wrapper, so the result may be null.
         */
        public Boolean getVictory() {
            return victory;
        }

        public void setVictory(Boolean victory) {
            this.victory = victory;
        }

        public Boolean getRaiseTestAllowed() {
            return raiseTestAllowed;
        }

        public void setRaiseTestAllowed(Boolean raiseTestAllowed) {
            this.raiseTestAllowed = raiseTestAllowed;
        }

        public Boolean getStrenthenTestAllowed() {
            return strenthenTestAllowed;
        }

        public void setStrenthenTestAllowed(Boolean strenthenTestAllowed) {
            this.strenthenTestAllowed = strenthenTestAllowed;
        }

        public int getTest1Code() {
            return test1Code;
        }

        public void setTest1Code(int test1Code) {
            this.test1Code = test1Code;
        }

        public int getTest1Count() {
            return test1Count;
        }

        public void setTest1Count(int test1Count) {
            this.test1Count = test1Count;
        }

        public int getTest1ScoreRate() {
            return test1ScoreRate;
        }

        public void setTest1ScoreRate(int test1ScoreRate) {
            this.test1ScoreRate = test1ScoreRate;
        }

        public String getTest1name() {
            return test1name;
        }

        public void setTest1name(String test1name) {
            this.test1name = test1name;
        }

        public int getTest2Code() {
            return test2Code;
        }

        public void setTest2Code(int test2Code) {
            this.test2Code = test2Code;
        }

        public int getTest2Count() {
            return test2Count;
        }

        public void setTest2Count(int test2Count) {
            this.test2Count = test2Count;
        }

        public int getTest2ScoreRate() {
            return test2ScoreRate;
        }

        public void setTest2ScoreRate(int test2ScoreRate) {
            this.test2ScoreRate = test2ScoreRate;
        }

        public String getTest2name() {
            return test2name;
        }

        public void setTest2name(String test2name) {
            this.test2name = test2name;
        }

        public int getTest3Code() {
            return test3Code;
        }

        public void setTest3Code(int test3Code) {
            this.test3Code = test3Code;
        }

        public int getTest3Count() {
            return test3Count;
        }

        public void setTest3Count(int test3Count) {
            this.test3Count = test3Count;
        }

        public int getTest3ScoreRate() {
            return test3ScoreRate;
        }

        public void setTest3ScoreRate(int test3ScoreRate) {
            this.test3ScoreRate = test3ScoreRate;
        }

        public String getTest3name() {
            return test3name;
        }

        public void setTest3name(String test3name) {
            this.test3name = test3name;
        }

        public int getTestCount() {
            return testCount;
        }

        public void setTestCount(int testCount) {
            this.testCount = testCount;
        }

        public int getTestScoreRate() {
            return testScoreRate;
        }

        public void setTestScoreRate(int testScoreRate) {
            this.testScoreRate = testScoreRate;
        }

        public String getTopicCode() {
            return topicCode;
        }

        public void setTopicCode(String topicCode) {
            this.topicCode = topicCode;
        }
    }
}
