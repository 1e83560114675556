/*
 * Holds one row of a tree flattened into a list, and lets that row travel between Android
 * components through a Parcel. Rows are linked only by id and parentId. AeduTreeViewElementParser
 * fills level, hasChild, hasParent and lastElementOfSection during its pre-order walk, so an
 * adapter can draw a row without looking at its neighbours. The Parcel constructor and
 * writeToParcel must read and write the same eleven values in the same order.
 */
package net.ralrivel.aeduui.widget.treeview.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 树形列表中的一个节点。整棵树按先序平铺为一个列表，节点之间通过 id / parentId 关联。
 */
public class AeduTreeViewElement implements Parcelable {

    /**
     * 节点id
     */
    private String id;
    /**
     * 父节点id，第一层为 null
     */
    private String parentId;
    /**
     * 节点标题
     */
    private String title;
    /**
     * 所属分组的标题
     */
    private String topTitle;
    /**
     * 层级，从1开始
     */
    private int level;
    /**
     * 进度百分比
     */
    private int progressRate;
    /**
     * 是否已展开（true 时子节点可见）
     */
    private boolean fold;
    /**
     * The parser sets this to true only when the source node has a non-empty child list, so a null
     * or empty list leaves it false.
     */
    private boolean hasChild;
    /**
     * The parser sets this to parentId != null, so every level-1 row is false.
     */
    private boolean hasParent;
    /**
     * 是否是所在分组的最后一个节点
     */
    private boolean lastElementOfSection;
    /**
     * 是否被选中
     */
    private boolean selected;

    public AeduTreeViewElement() {
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them. A Parcel carries no field
     * names, so moving one line here without moving its partner there shifts every later value.
     */
    protected AeduTreeViewElement(Parcel in) {
        id = in.readString();
        parentId = in.readString();
        title = in.readString();
        topTitle = in.readString();
        level = in.readInt();
        setProgressRate(in.readInt());
        // Each boolean travels as one byte, and any non-zero byte reads back as true.
        fold = in.readByte() != 0;
        hasChild = in.readByte() != 0;
        hasParent = in.readByte() != 0;
        lastElementOfSection = in.readByte() != 0;
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(parentId);
        dest.writeString(title);
        dest.writeString(topTitle);
        dest.writeInt(level);
        dest.writeInt(getProgressRate());
        dest.writeByte((byte) (fold ? 1 : 0));
        dest.writeByte((byte) (hasChild ? 1 : 0));
        dest.writeByte((byte) (hasParent ? 1 : 0));
        dest.writeByte((byte) (lastElementOfSection ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means the element holds no file descriptors that would need flagging.
        return 0;
    }

    /**
     * Parcelable requires this static field so the framework can rebuild single elements, and
     * arrays of them, when reading a Parcel.
     */
    public static final Creator<AeduTreeViewElement> CREATOR = new Creator<AeduTreeViewElement>() {
        @Override
        public AeduTreeViewElement createFromParcel(Parcel in) {
            return new AeduTreeViewElement(in);
        }

        @Override
        public AeduTreeViewElement[] newArray(int size) {
            return new AeduTreeViewElement[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTopTitle() {
        return topTitle;
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getProgressRate() {
        return progressRate;
    }

    public void setProgressRate(int progressRate) {
        this.progressRate = progressRate;
    }

    public boolean isFold() {
        return fold;
    }

    public void setFold(boolean fold) {
        this.fold = fold;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    public boolean isHasParent() {
        return hasParent;
    }

    public void setHasParent(boolean hasParent) {
        this.hasParent = hasParent;
    }

    public void setLastElementOfSection(boolean lastElementOfSection) {
        this.lastElementOfSection = lastElementOfSection;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
