/*
 * Carries the activity-task detail response: the task with its attachments, the assigning teacher,
 * the homework body, and the student's own answer and its text. The whole tree can be written to a
 * Parcel and rebuilt from it. The outer object writes its five parts with writeParcelable in a
 * fixed order, and its protected Parcel constructor reads them back in that order; each nested
 * class does the same with its own fields. A field added to any class must go at the same position
 * in both writeToParcel and the Parcel constructor, or every later read shifts.
 */
package net.ralrivel.crystal.modules.taskactivity.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * Description: 活动任务详情VO（任务、老师、作业内容、我的作答）
 * Parcelable，以便放进 Fragment 的 arguments。
 */
public class ActivityInfoVO extends BaseResponseObj implements Parcelable {
    /**
     * 任务
     */
    private TaskBean task;
    /**
     * 布置老师
     */
    private TeacherInfo teacher;
    /**
     * 作业内容
     */
    private Homework homework;
    /**
     * 我的作答
     */
    private UserTask userTask;
    /**
     * 我的作答内容
     */
    private UserTaskContent userTaskContent;

    public TaskBean getTask() {
        return task;
    }

    public TeacherInfo getTeacher() {
        return teacher;
    }

    public Homework getHomework() {
        return homework;
    }

    public UserTask getUserTask() {
        return userTask;
    }

    public UserTaskContent getUserTaskContent() {
        return userTaskContent;
    }

    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each object's class name before its fields so that
        // readParcelable can find the matching CREATOR. A null field is written as a null marker
        // and read back as null.
        dest.writeParcelable(this.task, flags);
        dest.writeParcelable(this.teacher, flags);
        dest.writeParcelable(this.homework, flags);
        dest.writeParcelable(this.userTask, flags);
        dest.writeParcelable(this.userTaskContent, flags);
    }

    /**
     * Leaves every field null; used whenever the object is built other than from a Parcel.
     */
    public ActivityInfoVO() {
    }

    protected ActivityInfoVO(Parcel in) {
        // Reads in exactly the write order; the class loaders passed in let Parcel load the nested
        // classes named in the stream.
        this.task = in.readParcelable(TaskBean.class.getClassLoader());
        this.teacher = in.readParcelable(TeacherInfo.class.getClassLoader());
        this.homework = in.readParcelable(Homework.class.getClassLoader());
        this.userTask = in.readParcelable(UserTask.class.getClassLoader());
        this.userTaskContent = in.readParcelable(UserTaskContent.class.getClassLoader());
    }

    /**
     * Parcel finds this object through a public static field named exactly CREATOR, so the field
     * must not be renamed.
     */
    public static final Creator<ActivityInfoVO> CREATOR = new Creator<ActivityInfoVO>() {
        @Override
        public ActivityInfoVO createFromParcel(Parcel source) {
            return new ActivityInfoVO(source);
        }

        @Override
        public ActivityInfoVO[] newArray(int size) {
            // Only allocates the array; its entries stay null.
            return new ActivityInfoVO[size];
        }
    };

    /**
     * 任务信息
     */
    public static class TaskBean implements Parcelable {
        private String name;
        private String createTime;
        /**
         * 图片、视频附件
         */
        private List<ImageAttachmentVO> imageAttachmentList;
        /**
         * 其他附件
         */
        private List<OtherAttachmentVO> otherAttachmentList;

        public String getName() {
            return name;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<ImageAttachmentVO> getImageAttachmentList() {
            return imageAttachmentList;
        }

        public List<OtherAttachmentVO> getOtherAttachmentList() {
            return otherAttachmentList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.createTime);
            // writeTypedList writes -1 for a null list, and createTypedArrayList turns that back
            // into null, so both null and empty lists survive the round trip unchanged.
            dest.writeTypedList(this.imageAttachmentList);
            dest.writeTypedList(this.otherAttachmentList);
        }

        public TaskBean() {
        }

        protected TaskBean(Parcel in) {
            this.name = in.readString();
            this.createTime = in.readString();
            // Each list is rebuilt through the attachment classes' own CREATOR fields, so those
            // classes must keep them.
            this.imageAttachmentList = in.createTypedArrayList(ImageAttachmentVO.CREATOR);
            this.otherAttachmentList = in.createTypedArrayList(OtherAttachmentVO.CREATOR);
        }

        public static final Creator<TaskBean> CREATOR = new Creator<TaskBean>() {
            @Override
            public TaskBean createFromParcel(Parcel source) {
                return new TaskBean(source);
            }

            @Override
            public TaskBean[] newArray(int size) {
                return new TaskBean[size];
            }
        };
    }

    /**
     * 老师信息
     */
    public static class TeacherInfo implements Parcelable {
        private String absImagePath;
        private String realName;

        public String getAbsImagePath() {
            return absImagePath;
        }

        public String getRealName() {
            return realName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null, so fields that were never set come back as null.
            dest.writeString(this.absImagePath);
            dest.writeString(this.realName);
        }

        public TeacherInfo() {
        }

        protected TeacherInfo(Parcel in) {
            this.absImagePath = in.readString();
            this.realName = in.readString();
        }

        public static final Creator<TeacherInfo> CREATOR = new Creator<TeacherInfo>() {
            @Override
            public TeacherInfo createFromParcel(Parcel source) {
                return new TeacherInfo(source);
            }

            @Override
            public TeacherInfo[] newArray(int size) {
                return new TeacherInfo[size];
            }
        };
    }

    /**
     * 作业内容（html）
     */
    public static class Homework implements Parcelable {
        private String content;

        public String getContent() {
            return content;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The single html string is the whole parcel for this class.
            dest.writeString(this.content);
        }

        public Homework() {
        }

        protected Homework(Parcel in) {
            this.content = in.readString();
        }

        public static final Creator<Homework> CREATOR = new Creator<Homework>() {
            @Override
            public Homework createFromParcel(Parcel source) {
                return new Homework(source);
            }

            @Override
            public Homework[] newArray(int size) {
                return new Homework[size];
            }
        };
    }

    /**
     * 我的作答：提交时间、成绩、评语和附件
     */
    public static class UserTask implements Parcelable {
        private String submitTime;
        private String finalScoreLabel;
        private String comment;
        private List<ImageAttachmentVO> imageAttachmentList;
        private List<OtherAttachmentVO> otherAttachmentList;

        public String getSubmitTime() {
            return submitTime;
        }

        public String getFinalScoreLabel() {
            return finalScoreLabel;
        }

        public String getComment() {
            return comment;
        }

        public List<ImageAttachmentVO> getImageAttachmentList() {
            return imageAttachmentList;
        }

        public List<OtherAttachmentVO> getOtherAttachmentList() {
            return otherAttachmentList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Three strings, then two typed lists; the Parcel constructor below mirrors this
            // order.
            dest.writeString(this.submitTime);
            dest.writeString(this.finalScoreLabel);
            dest.writeString(this.comment);
            dest.writeTypedList(this.imageAttachmentList);
            dest.writeTypedList(this.otherAttachmentList);
        }

        public UserTask() {
        }

        protected UserTask(Parcel in) {
            this.submitTime = in.readString();
            this.finalScoreLabel = in.readString();
            this.comment = in.readString();
            // The typed-list rule from TaskBean applies here too: a null list is read back as
            // null.
            this.imageAttachmentList = in.createTypedArrayList(ImageAttachmentVO.CREATOR);
            this.otherAttachmentList = in.createTypedArrayList(OtherAttachmentVO.CREATOR);
        }

        public static final Creator<UserTask> CREATOR = new Creator<UserTask>() {
            @Override
            public UserTask createFromParcel(Parcel source) {
                return new UserTask(source);
            }

            @Override
            public UserTask[] newArray(int size) {
                return new UserTask[size];
            }
        };
    }

    /**
     * 我的作答内容，isMask 为 1 时不显示内容
     */
    public static class UserTaskContent implements Parcelable {
        private String content;
        private int isMask;

        public String getContent() {
            return content;
        }

        public int getIsMask() {
            return isMask;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.content);
            // isMask is a primitive, so an unset value is written and read back as 0.
            dest.writeInt(this.isMask);
        }

        public UserTaskContent() {
        }

        protected UserTaskContent(Parcel in) {
            this.content = in.readString();
            this.isMask = in.readInt();
        }

        public static final Creator<UserTaskContent> CREATOR = new Creator<UserTaskContent>() {
            @Override
            public UserTaskContent createFromParcel(Parcel source) {
                return new UserTaskContent(source);
            }

            @Override
            public UserTaskContent[] newArray(int size) {
                return new UserTaskContent[size];
            }
        };
    }
}
