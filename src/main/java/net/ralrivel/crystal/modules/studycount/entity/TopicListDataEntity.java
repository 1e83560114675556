/*
 * Top level of a three-level topic tree: this node holds TopicListDataDetailsEntity children, each
 * of which holds TopicListDataDetailsLineEntity leaves, all mapped by Gson from nested "data"
 * arrays. Parceling recurses down that tree. writeToParcel calls each child's writeToParcel, and
 * the Parcel constructor rebuilds the children through their CREATOR. The write and read orders
 * must therefore agree at every level for the whole stream to line up. On the wire the child list
 * comes second, right after code.
 */
package net.ralrivel.crystal.modules.studycount.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopicListDataEntity implements Parcelable {

    @SerializedName("code")
    private String code;
    @SerializedName("fullname")
    private String fullname;
    @SerializedName("level")
    private int level;
    @SerializedName("name")
    private String name;
    @SerializedName("parentCode")
    private String parentCode;
    @SerializedName("rate")
    private int rate;
    @SerializedName("rateType")
    private int rateType;
    @SerializedName("rightCount")
    private int rightCount;
    @SerializedName("total")
    private int total;
    /**
     * Null when the key is missing from JSON; an empty array gives an empty list.
     */
    @SerializedName("data")
    private List<TopicListDataDetailsEntity> data;

    /**
     * Needed for direct construction because the Parcel constructor replaces Java's implicit
     * default constructor.
     */
    public TopicListDataEntity() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getRateType() {
        return rateType;
    }

    public void setRateType(int rateType) {
        this.rateType = rateType;
    }

    public int getRightCount() {
        return rightCount;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<TopicListDataDetailsEntity> getData() {
        return data;
    }

    public void setData(List<TopicListDataDetailsEntity> data) {
        this.data = data;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        // Children are written inline, so any extra or missing field in a child's format shifts
        // every read that follows, including this object's fullname and counts.
        dest.writeTypedList(this.data);
        dest.writeString(this.fullname);
        dest.writeInt(this.level);
        dest.writeString(this.name);
        dest.writeString(this.parentCode);
        dest.writeInt(this.rate);
        dest.writeInt(this.rateType);
        dest.writeInt(this.rightCount);
        dest.writeInt(this.total);
    }

    protected TopicListDataEntity(Parcel in) {
        this.code = in.readString();
        // Reads the child list before fullname to mirror the write above; createTypedArrayList
        // returns null for a list that was written as null.
        this.data = in.createTypedArrayList(TopicListDataDetailsEntity.CREATOR);
        this.fullname = in.readString();
        this.level = in.readInt();
        this.name = in.readString();
        this.parentCode = in.readString();
        this.rate = in.readInt();
        this.rateType = in.readInt();
        this.rightCount = in.readInt();
        this.total = in.readInt();
    }

    /**
     * The entry point the platform uses to rebuild this whole tree from a Parcel; newArray only
     * allocates an empty array.
     */
    public static final Creator<TopicListDataEntity> CREATOR = new Creator<TopicListDataEntity>() {
        @Override
        public TopicListDataEntity createFromParcel(Parcel source) {
            return new TopicListDataEntity(source);
        }

        @Override
        public TopicListDataEntity[] newArray(int size) {
            return new TopicListDataEntity[size];
        }
    };
}
