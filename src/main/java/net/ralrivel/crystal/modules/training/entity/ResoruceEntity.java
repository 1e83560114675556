/*
 * Holds the data for one learning resource: video addresses and alternates, CDN addresses, column
 * and group details, flags for attached material, presentation paths, teacher details and timing.
 * It has no logic of its own. Each field has a plain getter and setter and holds the Java default
 * (null, false or 0) until set.
 */
package net.ralrivel.crystal.modules.training.entity;

import java.io.Serializable;

/**
 * Serializable lets an instance travel in an Intent or Bundle. No serialVersionUID is declared, so
 * one is computed from the class shape, and adding or removing a field changes it.
 */
public class ResoruceEntity implements Serializable{
    /**
     * Two absolute high-quality video addresses stored next to videoHqUrl; nothing here picks
     * between them.
     */
    private String absVideoHqUrl;
    private String absVideoHqUrl2;
    /**
     * Two CDN addresses. Choosing one is left to callers, since changeLine is only a stored flag.
     */
    private String cdnUrl1;
    private String cdnUrl2;
    private boolean changeLine;
    private String columnCode;
    private String columnName;
    private String displayName;
    /**
     * A raw int code; no constants for its values are defined here.
     */
    private int fileType;
    private String groupName;
    private boolean haveLianXi;
    private boolean haveXueAn;
    /**
     * The accessors keep the field's "is" prefix, giving isIsSyncExam and setIsSyncExam.
     */
    private boolean isSyncExam;
    private String materialId;
    private String pptBaseUrl;
    private String pptPlayPath;
    private int sequence;
    /**
     * Kept as a string; no date parsing happens here.
     */
    private String startTime;
    private String teacherName;
    /**
     * The only decimal field; the other numbers are ints.
     */
    private double teacherScore;
    private int term;
    /**
     * The time points stay one raw string, and turning it into individual points is up to callers.
     */
    private String timepoints;
    private String videoHqUrl;
    /**
     * No unit for this length is given in this class.
     */
    private int videoLength;

    /**
     * Accessors only read or write the field, with no checks, so null, empty and negative values
     * pass through unchanged.
     */
    public String getTimepoints() {
        return timepoints;
    }

    public void setTimepoints(String timepoints) {
        this.timepoints = timepoints;
    }

    public String getAbsVideoHqUrl() {
        return absVideoHqUrl;
    }

    public void setAbsVideoHqUrl(String absVideoHqUrl) {
        this.absVideoHqUrl = absVideoHqUrl;
    }

    public String getAbsVideoHqUrl2() {
        return absVideoHqUrl2;
    }

    public void setAbsVideoHqUrl2(String absVideoHqUrl2) {
        this.absVideoHqUrl2 = absVideoHqUrl2;
    }

    public String getCdnUrl1() {
        return cdnUrl1;
    }

    public void setCdnUrl1(String cdnUrl1) {
        this.cdnUrl1 = cdnUrl1;
    }

    public String getCdnUrl2() {
        return cdnUrl2;
    }

    public void setCdnUrl2(String cdnUrl2) {
        this.cdnUrl2 = cdnUrl2;
    }

    public boolean isChangeLine() {
        return changeLine;
    }

    public void setChangeLine(boolean changeLine) {
        this.changeLine = changeLine;
    }

    public String getColumnCode() {
        return columnCode;
    }

    public void setColumnCode(String columnCode) {
        this.columnCode = columnCode;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isHaveLianXi() {
        return haveLianXi;
    }

    public void setHaveLianXi(boolean haveLianXi) {
        this.haveLianXi = haveLianXi;
    }

    public boolean isHaveXueAn() {
        return haveXueAn;
    }

    public void setHaveXueAn(boolean haveXueAn) {
        this.haveXueAn = haveXueAn;
    }

    public boolean isIsSyncExam() {
        return isSyncExam;
    }

    public void setIsSyncExam(boolean isSyncExam) {
        this.isSyncExam = isSyncExam;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getPptBaseUrl() {
        return pptBaseUrl;
    }

    public void setPptBaseUrl(String pptBaseUrl) {
        this.pptBaseUrl = pptBaseUrl;
    }

    public String getPptPlayPath() {
        return pptPlayPath;
    }

    public void setPptPlayPath(String pptPlayPath) {
        this.pptPlayPath = pptPlayPath;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public double getTeacherScore() {
        return teacherScore;
    }

    public void setTeacherScore(double teacherScore) {
        this.teacherScore = teacherScore;
    }

    public int getTerm() {
        return term;
    }

    public void setTerm(int term) {
        this.term = term;
    }

    public String getVideoHqUrl() {
        return videoHqUrl;
    }

    public void setVideoHqUrl(String videoHqUrl) {
        this.videoHqUrl = videoHqUrl;
    }

    public int getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(int videoLength) {
        this.videoLength = videoLength;
    }
}
