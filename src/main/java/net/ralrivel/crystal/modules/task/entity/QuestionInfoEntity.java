/*
 * One answer-card question holding an integer result code, passable between Android components as
 * a Parcelable.
 */
package net.ralrivel.crystal.modules.task.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 答题卡中的一道题
 * correct: 0 未作答，其余值按顺序对应答题卡图标（4 为答对）
 */
public class QuestionInfoEntity implements Parcelable {

    /**
     * 作答结果
     */
    private int correct;

    public int getCorrect() {
        return correct;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only one int goes into the parcel, and the protected constructor reads it back. Any new
        // field must be written and read in the same position in both.
        dest.writeInt(this.correct);
    }

    public QuestionInfoEntity() {
    }

    protected QuestionInfoEntity(Parcel in) {
        this.correct = in.readInt();
    }

    /**
     * Used by the platform to rebuild instances and arrays when the parcel is read.
     */
    public static final Creator<QuestionInfoEntity> CREATOR = new Creator<QuestionInfoEntity>() {
        @Override
        public QuestionInfoEntity createFromParcel(Parcel source) {
            return new QuestionInfoEntity(source);
        }

        @Override
        public QuestionInfoEntity[] newArray(int size) {
            return new QuestionInfoEntity[size];
        }
    };
}
