/*
 * Describes an attachment belonging to a homework: its relative and absolute paths, name, version,
 * delete and selection state, image and WebOffice flags, and a playback path for presentations.
 * Like the image attachment type, it round-trips through an Android Parcel. writeToParcel and the
 * protected Parcel constructor agree on one fixed field order, and CREATOR builds instances and
 * arrays from a parcel.
 */
package net.ralrivel.crystal.modules.taskactivity.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description:
 * 其他附件VO
 */
public class OtherAttachmentVO implements Parcelable {
    /**
     * 相对路径
     */
    private String filePath;
    /**
     * 绝对路径
     */
    private String absFilePath;
    /**
     * 删除标识
     */
    private int deleteFlag;
    /**
     * 所属作业id
     */
    private String homeworkId;
    /**
     * 名称
     */
    private String name;
    /**
     * 文件版本号
     */
    private int version;
    /**
     * 是否是选中标识
     */
    private boolean isChecked;
    /**
     * 是否是图片
     **/
    private boolean isImage;
    /**
     * 是否使用WebOffice
     **/
    private boolean isWebOffice;
    /**
     * ppt文件的播放路径
     **/
    private String pptPlayPath;


    public String getAbsFilePath() {
        return absFilePath;
    }

    public void setAbsFilePath(String absFilePath) {
        this.absFilePath = absFilePath;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Only stores the flag and notifies nothing, so anything showing the selection must be
     * refreshed by its caller.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public boolean isImage() {
        return isImage;
    }

    public void setImage(boolean image) {
        isImage = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public boolean isWebOffice() {
        return isWebOffice;
    }

    public void setWebOffice(boolean webOffice) {
        isWebOffice = webOffice;
    }

    public String getPptPlayPath() {
        return pptPlayPath;
    }

    public void setPptPlayPath(String pptPlayPath) {
        this.pptPlayPath = pptPlayPath;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings, ints and bytes, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this order: absFilePath, checked byte, deleteFlag int, filePath,
        // homeworkId, image byte, name, version int, WebOffice byte, pptPlayPath. Each boolean
        // becomes 1 or 0.
        dest.writeString(this.absFilePath);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.deleteFlag);
        dest.writeString(this.filePath);
        dest.writeString(this.homeworkId);
        dest.writeByte(this.isImage ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeInt(this.version);
        dest.writeByte(this.isWebOffice ? (byte) 1 : (byte) 0);
        dest.writeString(this.pptPlayPath);
    }

    public OtherAttachmentVO() {
    }

    protected OtherAttachmentVO(Parcel in) {
        // Mirrors writeToParcel read for read. Strings, ints and bytes are read by type, so
        // reading them in a different order would misassign or misread every later value.
        this.absFilePath = in.readString();
        this.isChecked = in.readByte() != 0;
        // deleteFlag and version travel as full ints, so any value, including a negative one,
        // survives the round trip unchanged.
        this.deleteFlag = in.readInt();
        this.filePath = in.readString();
        this.homeworkId = in.readString();
        this.isImage = in.readByte() != 0;
        this.name = in.readString();
        this.version = in.readInt();
        this.isWebOffice = in.readByte() != 0;
        this.pptPlayPath = in.readString();
    }

    /**
     * The Parcelable machinery uses this public static field to recreate objects, and newArray
     * returns an array of nulls of the given size.
     */
    public static final Creator<OtherAttachmentVO> CREATOR = new Creator<OtherAttachmentVO>() {
        @Override
        public OtherAttachmentVO createFromParcel(Parcel source) {
            return new OtherAttachmentVO(source);
        }

        @Override
        public OtherAttachmentVO[] newArray(int size) {
            return new OtherAttachmentVO[size];
        }
    };
}
