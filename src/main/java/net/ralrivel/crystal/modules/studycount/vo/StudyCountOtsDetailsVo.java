/*
 * Study-statistics response that Gson fills from JSON and that can be passed through a Parcel, for
 * example in an Intent. It carries a blindspot count, two entity lists (graph points and topics)
 * and a class average held as a String. Parcelling writes the fields in one fixed order, and the
 * Parcel constructor reads them back in that same order. CREATOR rebuilds instances from a Parcel.
 */
package net.ralrivel.crystal.modules.studycount.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.studycount.entity.StudyCountDataEntity;
import net.ralrivel.crystal.modules.studycount.entity.TopicListDataEntity;

/**
 * 功能简述：学情的返回实体类
 */
public class StudyCountOtsDetailsVo extends BaseResponseObj implements Parcelable{
   
	/**
	 * Kept as a String, so it is stored and parcelled as the server sends it, with no numeric
	 * parsing.
	 */
	@SerializedName("klassAvg")
	private String klassAvg;

	public String getKlassAvg() {
		return klassAvg;
	}

	public void setKlassAvg(String klassAvg) {
		this.klassAvg = klassAvg;
	}

	public int getBlindspotCount() {
		return blindspotCount;
	}

	public void setBlindspotCount(int blindspotCount) {
		this.blindspotCount = blindspotCount;
	}

	public List<StudyCountDataEntity> getGraphList() {
		return graphList;
	}

	public void setGraphList(List<StudyCountDataEntity> graphList) {
		this.graphList = graphList;
	}

	public List<TopicListDataEntity> getTopicList() {
		return topicList;
	}

	public void setTopicList(List<TopicListDataEntity> topicList) {
		this.topicList = topicList;
	}

	/**
	 * Defaults to 0 when the key is absent from the JSON.
	 */
	@SerializedName("blindspotCount")
	private int blindspotCount;
	@SerializedName("graphList")
	private List<StudyCountDataEntity> graphList;
	@SerializedName("topicList")
	private List<TopicListDataEntity> topicList;

	@Override
	public int describeContents() {
		// Returns 0 because no field holds a file descriptor.
		return 0;
	}

	/**
	 * The write order (blindspotCount, graphList, topicList, klassAvg) must match the read order in the
	 * Parcel constructor, or the fields are read back as the wrong values.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.blindspotCount);
		// writeTypedList also writes a null list, and createTypedArrayList reads it back as null,
		// so a missing list stays null rather than becoming empty.
		dest.writeTypedList(this.graphList);
		dest.writeTypedList(this.topicList);
		dest.writeString(this.klassAvg);
	}

	/**
	 * Gson and callers use this no-argument constructor; the Parcel one is reserved for CREATOR.
	 */
	public StudyCountOtsDetailsVo() {
	}

	protected StudyCountOtsDetailsVo(Parcel in) {
		this.blindspotCount = in.readInt();
		// Needs StudyCountDataEntity.CREATOR to rebuild each graph entry.
		this.graphList = in.createTypedArrayList(StudyCountDataEntity.CREATOR);
		this.topicList = in.createTypedArrayList(TopicListDataEntity.CREATOR);
		this.klassAvg = in.readString();
	}

	public static final Parcelable.Creator<StudyCountOtsDetailsVo> CREATOR = new Parcelable.Creator<StudyCountOtsDetailsVo>() {
		@Override
		public StudyCountOtsDetailsVo createFromParcel(Parcel source) {
			return new StudyCountOtsDetailsVo(source);
		}

		@Override
		public StudyCountOtsDetailsVo[] newArray(int size) {
			return new StudyCountOtsDetailsVo[size];
		}
	};
}
