/*
 * A knowledge point holding a code, name, parent code and integer rate. It can be read from JSON
 * by Gson and passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order and with the same types. CREATOR is how the
 * platform rebuilds instances from a parcel.
 */
package net.ralrivel.crystal.modules.studycount.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Lowest level of the topic tree, held in TopicListDataDetailsEntity's data list: one knowledge
 * point with its rate.
 */
public class TopicListDataDetailsLineEntity implements Parcelable {
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;
    /**
     * Links this point to its parent in the topic tree by code, not by object reference.
     */
    @SerializedName("parentCode")
    private String parentCode;
    @SerializedName("rate")
    private int rate;

    /**
     * No-argument constructor so an empty instance can be created, for example by Gson, before
     * fields are filled.
     */
    public TopicListDataDetailsLineEntity() {
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getParentCode() {
        return parentCode;
    }

    public int getRate() {
        return rate;
    }


    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order code, name, parentCode, rate. The protected constructor reads in
        // exactly this order, so reordering or adding a field on only one side shifts every later
        // value. Null strings round-trip through writeString and readString.
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.parentCode);
        dest.writeInt(this.rate);
    }

    protected TopicListDataDetailsLineEntity(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        this.parentCode = in.readString();
        this.rate = in.readInt();
    }

    /**
     * Public static field that the Parcelable mechanism looks up to recreate single objects and
     * arrays of this type.
     */
    public static final Creator<TopicListDataDetailsLineEntity> CREATOR = new Creator<TopicListDataDetailsLineEntity>() {
        @Override
        public TopicListDataDetailsLineEntity createFromParcel(Parcel source) {
            return new TopicListDataDetailsLineEntity(source);
        }

        @Override
        public TopicListDataDetailsLineEntity[] newArray(int size) {
            return new TopicListDataDetailsLineEntity[size];
        }
    };
}
