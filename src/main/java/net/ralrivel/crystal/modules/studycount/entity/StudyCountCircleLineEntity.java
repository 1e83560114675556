/*
 * Carries one node of a coded hierarchy (code, level, parent code) with its name, rate, rate type,
 * right count and total. Gson fills it from JSON, and it can be passed between Android components
 * as a Parcelable. writeToParcel and the protected Parcel constructor form a pair that must stay
 * in step: both walk the same eight fields in the same order. CREATOR is what the platform calls
 * to rebuild an instance from that stream.
 */
package net.ralrivel.crystal.modules.studycount.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StudyCountCircleLineEntity implements Parcelable {
    @SerializedName("code")
    private String code;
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
     * Needed explicitly because declaring the Parcel constructor removes Java's implicit no-arg
     * constructor.
     */
    public StudyCountCircleLineEntity() {
    }


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    /**
     * The order here is the wire format: adding, removing or reordering a write without the same
     * change in the constructor below shifts every later read onto the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeInt(this.level);
        dest.writeString(this.name);
        dest.writeString(this.parentCode);
        dest.writeInt(this.rate);
        dest.writeInt(this.rateType);
        dest.writeInt(this.rightCount);
        dest.writeInt(this.total);
    }

    /**
     * Reads back in exactly the order written above; strings may come back null, ints come back as
     * written.
     */
    protected StudyCountCircleLineEntity(Parcel in) {
        this.code = in.readString();
        this.level = in.readInt();
        this.name = in.readString();
        this.parentCode = in.readString();
        this.rate = in.readInt();
        this.rateType = in.readInt();
        this.rightCount = in.readInt();
        this.total = in.readInt();
    }

    /**
     * Looked up by the platform when reading an instance from a Parcel, including each element of
     * the nested list in StudyCountDataEntity; newArray only allocates an empty array of the
     * requested size.
     */
    public static final Creator<StudyCountCircleLineEntity> CREATOR = new Creator<StudyCountCircleLineEntity>() {
        @Override
        public StudyCountCircleLineEntity createFromParcel(Parcel source) {
            return new StudyCountCircleLineEntity(source);
        }

        @Override
        public StudyCountCircleLineEntity[] newArray(int size) {
            return new StudyCountCircleLineEntity[size];
        }
    };
}
