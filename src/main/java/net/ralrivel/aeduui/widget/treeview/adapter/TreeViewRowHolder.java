/*
 * Caches the views of one tree row and redraws them from an element's flags. obtain reuses the
 * holder stored in a recycled view's tag, or inflates a new row. bind then sets every view
 * property again, because a reused row still carries the previous node's state. Each adapter
 * chooses per row whether the checkbox or the title color shows selection.
 */
package net.ralrivel.aeduui.widget.treeview.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import net.ralrivel.aeduui.R;
import net.ralrivel.aeduui.widget.treeview.entity.AeduTreeViewElement;

/**
 * 树形列表行的视图，布局为 aedu_ui_item_treeview：按层级缩进，有子节点时显示箭头（展开时向下），
 * 可选显示复选框。
 */
class TreeViewRowHolder {

    /**
     * Title colors: the normal one for unselected nodes and checkbox rows, the other for a
     * selected row without a checkbox.
     */
    private static final int COLOR_NORMAL = Color.parseColor("#333333");
    private static final int COLOR_SELECTED = Color.parseColor("#21C483");

    final View itemView;
    final View containerView;
    final ImageView arrowIv;
    final TextView titleTv;
    final CheckBox checkCb;
    /**
     * Screen density, used in bind to turn dp values into pixels.
     */
    private final float density;

    private TreeViewRowHolder(View itemView) {
        this.itemView = itemView;
        this.containerView = itemView.findViewById(R.id.ll_aedu_ui_item_treeview_container);
        this.arrowIv = (ImageView) itemView.findViewById(R.id.iv_aedu_ui_item_treeview_arrow);
        this.titleTv = (TextView) itemView.findViewById(R.id.tv_aedu_ui_item_treeview_title);
        this.checkCb = (CheckBox) itemView.findViewById(R.id.cb_aedu_ui_item_treeview_check);
        this.arrowIv.setImageResource(R.mipmap.ic_mine_right_arrow_gray);
        this.density = itemView.getResources().getDisplayMetrics().density;
        // The tag lets obtain recognise this row when the list hands it back as convertView.
        itemView.setTag(this);
    }

    /**
     * 取得可复用的行视图
     */
    static TreeViewRowHolder obtain(Context context, View convertView, ViewGroup parent) {
        // A convertView whose tag is not a holder is not reused; a new row is inflated instead.
        if (convertView != null && convertView.getTag() instanceof TreeViewRowHolder) {
            return (TreeViewRowHolder) convertView.getTag();
        }
        // The parent supplies layout params, but the row is not attached here; the list attaches
        // it.
        View view = LayoutInflater.from(context).inflate(R.layout.aedu_ui_item_treeview, parent, false);
        return new TreeViewRowHolder(view);
    }

    /**
     * 显示节点
     *
     * @param showCheckBox 是否显示复选框（多选）；不显示时选中的节点标题高亮（单选）
     */
    void bind(AeduTreeViewElement element, boolean showCheckBox) {
        // Example at density 2: level 1 gets no indent and 30px of left padding, while level 3
        // gets 64px of indent plus 30px, 94px in all; levels below 1 count as 1.
        int indent = (int) (16 * density * Math.max(0, element.getLevel() - 1));
        containerView.setPadding(indent + (int) (15 * density), containerView.getPaddingTop(),
                containerView.getPaddingRight(), containerView.getPaddingBottom());
        titleTv.setText(element.getTitle());
        if (element.isHasChild()) {
            arrowIv.setVisibility(View.VISIBLE);
            // Rotated 90 degrees when fold is true, otherwise left at 0.
            arrowIv.setRotation(element.isFold() ? 90 : 0);
        } else {
            // INVISIBLE keeps the arrow's space, so leaf and parent titles at the same level line
            // up.
            arrowIv.setVisibility(View.INVISIBLE);
        }
        if (showCheckBox) {
            checkCb.setVisibility(View.VISIBLE);
            checkCb.setChecked(element.isSelected());
            titleTv.setTextColor(COLOR_NORMAL);
        } else {
            // GONE takes the checkbox out of the layout entirely, so the title gets its space.
            checkCb.setVisibility(View.GONE);
            titleTv.setTextColor(element.isSelected() ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }
}
