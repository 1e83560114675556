/*
 * Plain data holder for lesson statistics. Each field has only a getter and a setter, with no
 * range checks or links between values, so everything reads back exactly as set. The counts and
 * ratios use a mix of int, float and double, so code that formats them must handle each type as
 * declared.
 */
package net.ralrivel.crystal.modules.learn.entity;

public class AboutLesson {

    /**学习人数*/
    private int studyCount;

    /**平均正确率*/
    private float avgAccuracy;

    /**课程完课人数*/
    private int videoFinish;

    /**视频完成率*/
    private double videoWatchRatio;

    /**点赞数*/
    private double starCount;

    private String simpleCourseActivityId;

    public int getStudyCount() {
        return studyCount;
    }

    public void setStudyCount(int studyCount) {
        this.studyCount = studyCount;
    }

    public float getAvgAccuracy() {
        return avgAccuracy;
    }

    public void setAvgAccuracy(float avgAccuracy) {
        this.avgAccuracy = avgAccuracy;
    }

    public int getVideoFinish() {
        return videoFinish;
    }

    public void setVideoFinish(int videoFinish) {
        this.videoFinish = videoFinish;
    }

    public double getVideoWatchRatio() {
        return videoWatchRatio;
    }

    public void setVideoWatchRatio(double videoWatchRatio) {
        this.videoWatchRatio = videoWatchRatio;
    }

    /**
     * Kept as a double, so turning it straight into text shows a fractional part, for example 5.0
     * rather than 5.
     */
    public double getStarCount() {
        return starCount;
    }

    public void setStarCount(double starCount) {
        this.starCount = starCount;
    }

    public String getSimpleCourseActivityId() {
        return simpleCourseActivityId;
    }

    public void setSimpleCourseActivityId(String simpleCourseActivityId) {
        this.simpleCourseActivityId = simpleCourseActivityId;
    }
}
