/*
 * Holds one image or video attachment's paths, name, target id and flags, and flattens them into
 * an Android Parcel so the object can be passed between components, for example as an Intent
 * extra. writeToParcel and the Parcel constructor must keep the same field order, and CREATOR
 * rebuilds instances from that stream.
 */
package net.ralrivel.crystal.modules.taskactivity.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description:
 *      图片附件
 */
public class ImageAttachmentVO  implements Parcelable{
    /**
     * 相对路径
     */
    private String filePath;
    /**
     * 是否是图片
     **/
    private boolean image;

    public boolean isImage() {
        return image;
    }

    public void setImage(boolean image) {
        this.image = image;
    }

    /**
     * 目标Id
     */
    private String targetId;
    /**
     * 文件绝对路径
     */
    private String absFilePath;
    /**
     * 文件名称
     */
    private String name;
    /**
     * 图片缩略图存放路径
     */
    private String absThumbnailPath;
    /**
     * 是否是视频标识
     */
    private boolean isAndroidVideo;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getAbsFilePath() {
        return absFilePath;
    }

    public void setAbsFilePath(String absFilePath) {
        this.absFilePath = absFilePath;
    }

    public String getAbsThumbnailPath() {
        return absThumbnailPath;
    }

    public void setAbsThumbnailPath(String absThumbnailPath) {
        this.absThumbnailPath = absThumbnailPath;
    }

    public boolean isAndroidVideo() {
        return isAndroidVideo;
    }

    public void setAndroidVideo(boolean androidVideo) {
        isAndroidVideo = androidVideo;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written, so no special content flags are
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean goes out as one byte, 1 for true and 0 for false. The order here is image
        // flag, targetId, absFilePath, absThumbnailPath, video flag, filePath, name, and the
        // Parcel constructor reads them back in that order.
        dest.writeByte(this.image ? (byte) 1 : (byte) 0);
        dest.writeString(this.targetId);
        dest.writeString(this.absFilePath);
        dest.writeString(this.absThumbnailPath);
        dest.writeByte(this.isAndroidVideo ? (byte) 1 : (byte) 0);
        dest.writeString(this.filePath);
        dest.writeString(this.name);
    }

    public ImageAttachmentVO() {
    }

    protected ImageAttachmentVO(Parcel in) {
        // Reads fields in exactly the order writeToParcel wrote them, and any byte other than 0
        // counts as true. A swapped or added field would shift every later read onto the wrong
        // value.
        this.image = in.readByte() != 0;
        this.targetId = in.readString();
        this.absFilePath = in.readString();
        this.absThumbnailPath = in.readString();
        this.isAndroidVideo = in.readByte() != 0;
        this.filePath = in.readString();
        this.name = in.readString();
    }

    /**
     * Android looks up this public static field to rebuild instances from a parcel, and newArray
     * supplies a typed array of the requested size with every slot null.
     */
    public static final Creator<ImageAttachmentVO> CREATOR = new Creator<ImageAttachmentVO>() {
        @Override
        public ImageAttachmentVO createFromParcel(Parcel source) {
            return new ImageAttachmentVO(source);
        }

        @Override
        public ImageAttachmentVO[] newArray(int size) {
            return new ImageAttachmentVO[size];
        }
    };
}
