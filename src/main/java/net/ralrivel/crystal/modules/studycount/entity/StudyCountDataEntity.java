/*
 * Holds a parent node of the same coded hierarchy as StudyCountCircleLineEntity, with its own
 * rate, counts and names plus a list of child line entries under the JSON key "data". Gson fills
 * it from the server response, and Parcelable lets it travel between Android components.
 * writeToParcel and the Parcel constructor must process the nine fields in one shared order, with
 * the child list second. Each child is written and rebuilt through its own Parcelable code, so a
 * change to StudyCountCircleLineEntity's wire format also changes what this class reads.
 */
package net.ralrivel.crystal.modules.studycount.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudyCountDataEntity implements Parcelable {
    @SerializedName("code")
    private String code;
    @SerializedName("data")
    private List<StudyCountCircleLineEntity> data;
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
     * Kept because the Parcel constructor would otherwise leave the class without a public no-arg
     * constructor.
     */
    public StudyCountDataEntity() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<StudyCountCircleLineEntity> getData() {
        return data;
    }

    public void setData(List<StudyCountCircleLineEntity> data) {
        this.data = data;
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


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        // writeList stores each element together with its class name via writeValue. A null list
        // is written as a -1 length, so the reader gets null back rather than an empty list.
        dest.writeList(this.data);
        dest.writeInt(this.level);
        dest.writeString(this.name);
        dest.writeString(this.parentCode);
        dest.writeInt(this.rate);
        dest.writeInt(this.rateType);
        dest.writeInt(this.rightCount);
        dest.writeInt(this.total);
    }

    protected StudyCountDataEntity(Parcel in) {
        this.code = in.readString();
        // The class loader must be able to find StudyCountCircleLineEntity, because the element
        // class names written above are resolved through it; the raw ArrayList is assigned
        // unchecked.
        this.data = in.readArrayList(StudyCountCircleLineEntity.class.getClassLoader());
        this.level = in.readInt();
        this.name = in.readString();
        this.parentCode = in.readString();
        this.rate = in.readInt();
        this.rateType = in.readInt();
        this.rightCount = in.readInt();
        this.total = in.readInt();
    }

    public static final Creator<StudyCountDataEntity> CREATOR = new Creator<StudyCountDataEntity>() {
        @Override
        public StudyCountDataEntity createFromParcel(Parcel source) {
            return new StudyCountDataEntity(source);
        }

        @Override
        public StudyCountDataEntity[] newArray(int size) {
            return new StudyCountDataEntity[size];
        }
    };
}
