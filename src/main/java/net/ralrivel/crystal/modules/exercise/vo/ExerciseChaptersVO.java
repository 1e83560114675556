/*
 * Holds a chapter list response, where Gson maps the JSON key "list" to TopicBeen entries, each
 * with a leaf flag, a topic code and a topic name. Each entry can also hold a PersonalCoursesBean,
 * a HappyPoinBeen and a here flag through its setters, which links a chapter to the other VO types
 * in this package.
 */
package net.ralrivel.crystal.modules.exercise.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

public class ExerciseChaptersVO extends BaseResponseObj {

    @SerializedName("list")
    private List<TopicBeen> list;

    public List<TopicBeen> getList() {
        return list;
    }

    public void setList(List<TopicBeen> list) {
        this.list = list;
    }

    /**
     * Java serialization of an entry also writes coursesBean and happyPoinBeen, and both of those
     * types implement Serializable, so any change to them must keep that.
     */
    public static class TopicBeen implements Serializable {
        @SerializedName("isLeaf")
        private int isLeaf;
        @SerializedName("topicCode")
        private String topicCode;
        @SerializedName("topicName")
        private String topicName;

        private ExerciseVersionAndBookNameVO.CourseBean.PersonalCoursesBean coursesBean;
        private ExerciseHappypointVO.HappyPoinBeen happyPoinBeen;
        private boolean isHere;

        public boolean isHere() {
            return isHere;
        }

        public void setHere(boolean here) {
            isHere = here;
        }

        public ExerciseHappypointVO.HappyPoinBeen getHappyPoinBeen() {
            return happyPoinBeen;
        }

        public void setHappyPoinBeen(ExerciseHappypointVO.HappyPoinBeen happyPoinBeen) {
            this.happyPoinBeen = happyPoinBeen;
        }

        public ExerciseVersionAndBookNameVO.CourseBean.PersonalCoursesBean getCoursesBean() {
            return coursesBean;
        }

        public void setCoursesBean(ExerciseVersionAndBookNameVO.CourseBean.PersonalCoursesBean coursesBean) {
            this.coursesBean = coursesBean;
        }

        public int getIsLeaf() {
            return isLeaf;
        }

        public void setIsLeaf(int isLeaf) {
            this.isLeaf = isLeaf;
        }

        public String getTopicCode() {
            return topicCode;
        }

        public void setTopicCode(String topicCode) {
            this.topicCode = topicCode;
        }

        public String getTopicName() {
            return topicName;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }
    }
}
