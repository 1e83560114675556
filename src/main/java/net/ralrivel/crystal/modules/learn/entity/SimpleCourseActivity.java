/*
 * Data object for one course activity that can be passed between Android components as a
 * Parcelable. writeToParcel writes the thirteen fields in a fixed order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order. A Parcel stores no
 * field names, so the two sequences must stay aligned; a mismatch shifts every later value or
 * misreads types. The no-argument constructor leaves every field at its default for the setters to
 * fill.
 */
package net.ralrivel.crystal.modules.learn.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleCourseActivity implements Parcelable{

    private String id;
    private String name;
    /**
     * Unlike myScore, score is a String, so it goes through writeString and readString rather than
     * the int calls.
     */
    private String score;
    private int myScore;
    private String resourceId;
    private String simpleCourseId;
    private String filePath;
    private int commentCount;
    private String imagePath;
    private int videoLength;
    private int lastPosition;
    private String formatVideoLength;
    private int videoFinish;

    /**
     * Strings start as null and ints as 0. writeString accepts null, so an object left this way
     * still parcels and reads back as nulls and zeros.
     */
    public SimpleCourseActivity(){}

    /**
     * Reads each field in exactly the order writeToParcel writes it. A new field must be added at
     * the same position in both methods.
     */
    protected SimpleCourseActivity(Parcel in) {
        id = in.readString();
        name = in.readString();
        score = in.readString();
        myScore = in.readInt();
        resourceId = in.readString();
        simpleCourseId = in.readString();
        filePath = in.readString();
        commentCount = in.readInt();
        imagePath = in.readString();
        videoLength = in.readInt();
        lastPosition = in.readInt();
        formatVideoLength = in.readString();
        videoFinish = in.readInt();
    }

    /**
     * Android finds this public static final field by the name CREATOR when rebuilding objects
     * from a Parcel. Renaming it or making it non-static breaks unparceling.
     */
    public static final Creator<SimpleCourseActivity> CREATOR = new Creator<SimpleCourseActivity>() {
        @Override
        public SimpleCourseActivity createFromParcel(Parcel in) {
            return new SimpleCourseActivity(in);
        }

        @Override
        public SimpleCourseActivity[] newArray(int size) {
            // Returns an array of nulls of the requested size, used when a parcel holds an array
            // of these objects.
            return new SimpleCourseActivity[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getMyScore() {
        return myScore;
    }

    public void setMyScore(int myScore) {
        this.myScore = myScore;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getSimpleCourseId() {
        return simpleCourseId;
    }

    public void setSimpleCourseId(String simpleCourseId) {
        this.simpleCourseId = simpleCourseId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(int videoLength) {
        this.videoLength = videoLength;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    public String getFormatVideoLength() {
        return formatVideoLength;
    }

    public void setFormatVideoLength(String formatVideoLength) {
        this.formatVideoLength = formatVideoLength;
    }

    public int getVideoFinish() {
        return videoFinish;
    }

    public void setVideoFinish(int videoFinish) {
        this.videoFinish = videoFinish;
    }

    @Override
    public int describeContents() {
        // Zero means the written contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence of three strings, one int, three strings, one int, one string, two ints,
        // one string and one int is the wire format. It must match the Parcel constructor, and
        // flags are not used.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(score);
        dest.writeInt(myScore);
        dest.writeString(resourceId);
        dest.writeString(simpleCourseId);
        dest.writeString(filePath);
        dest.writeInt(commentCount);
        dest.writeString(imagePath);
        dest.writeInt(videoLength);
        dest.writeInt(lastPosition);
        dest.writeString(formatVideoLength);
        dest.writeInt(videoFinish);
    }
}
