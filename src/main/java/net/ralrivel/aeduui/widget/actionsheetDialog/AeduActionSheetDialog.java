/*
 * Builds a bottom-anchored action sheet entirely in code. builder() creates the dialog, a white
 * column for items and a separate cancel row beneath it. addSheetItem() only records the text,
 * color and listener, and show() turns the recorded items into rows each time it runs. builder()
 * must be called before setCancelable, setCanceledOnTouchOutside or show, because those methods
 * use the dialog and container it creates. Tapping any item row dismisses the dialog first and
 * then calls that item's listener with the item's 1-based position.
 */
package net.ralrivel.aeduui.widget.actionsheetDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的操作选择框。
 * 使用方式：new AeduActionSheetDialog(context).builder().addSheetItem(...).show();
 * 点击任一条目后对话框关闭，再回调该条目的监听器。
 */
public class AeduActionSheetDialog {

    private final Context mContext;
    /**
     * Created in builder() and null until then, so the setters and show() throw
     * NullPointerException if builder() was skipped.
     */
    private Dialog mDialog;
    private LinearLayout mItemContainerLl;
    /**
     * Items are kept in insertion order, and each index plus one is the value passed to its
     * listener. The list is never cleared, so calling show() again rebuilds the same rows.
     */
    private final List<SheetItem> mSheetItems = new ArrayList<SheetItem>();

    public AeduActionSheetDialog(Context context) {
        mContext = context;
    }

    /**
     * 创建对话框
     */
    public AeduActionSheetDialog builder() {
        LinearLayout rootLl = new LinearLayout(mContext);
        rootLl.setOrientation(LinearLayout.VERTICAL);
        // The same 8dp value is the side and bottom padding of the sheet and the gap above the
        // cancel row. The top padding is 0, so the item column starts at the sheet's top edge.
        int margin = dp(8);
        rootLl.setPadding(margin, 0, margin, margin);

        mItemContainerLl = new LinearLayout(mContext);
        mItemContainerLl.setOrientation(LinearLayout.VERTICAL);
        mItemContainerLl.setBackgroundColor(Color.WHITE);
        rootLl.addView(mItemContainerLl, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The cancel row uses the platform's localized cancel text and only dismisses the dialog;
        // it has no listener of its own.
        TextView cancelTv = createItemView(mContext.getString(android.R.string.cancel), Color.parseColor("#037BFF"));
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
        cancelParams.topMargin = margin;
        rootLl.addView(cancelTv, cancelParams);

        mDialog = new Dialog(mContext);
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of the next line.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(rootLl);
        Window window = mDialog.getWindow();
        if (window != null) {
            // A transparent window background means only the white rows, and the gaps between
            // them, are visible instead of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // BOTTOM gravity with x and y at 0 and a MATCH_PARENT width pins the sheet to the
            // bottom edge across the full width. If getWindow() returns null, this block is
            // skipped and the dialog keeps its default placement.
            window.setGravity(Gravity.BOTTOM | Gravity.START);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            lp.y = 0;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        return this;
    }

    public AeduActionSheetDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public AeduActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * 添加条目
     *
     * @param strItem  条目文字
     * @param color    条目文字颜色
     * @param listener 点击监听，回调参数为条目序号（从1开始）
     */
    public AeduActionSheetDialog addSheetItem(String strItem, SheetItemColor color,
                                              OnSheetItemClickListener listener) {
        mSheetItems.add(new SheetItem(strItem, color, listener));
        return this;
    }

    public void show() {
        // Clears the rows from any earlier show() so that calling it again does not duplicate the
        // items.
        mItemContainerLl.removeAllViews();
        for (int i = 0; i < mSheetItems.size(); i++) {
            // The position reported to the listener is 1-based: the third added item (i = 2)
            // reports 3.
            final int which = i + 1;
            final SheetItem item = mSheetItems.get(i);
            // A 1-pixel divider, not 1dp, goes before every row except the first, so no line
            // appears above the top item.
            if (i > 0) {
                View divider = new View(mContext);
                divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
                mItemContainerLl.addView(divider, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            // A null color falls back to Orange, the only constant of SheetItemColor.
            int textColor = item.color == null ? SheetItemColor.Orange.getColor() : item.color.getColor();
            TextView itemTv = createItemView(item.name, textColor);
            itemTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listener runs, so the listener always
                    // sees it already dismissed.
                    mDialog.dismiss();
                    if (item.listener != null) {
                        item.listener.onClick(which);
                    }
                }
            });
            mItemContainerLl.addView(itemTv, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        }
        mDialog.show();
    }

    private TextView createItemView(String text, int textColor) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextColor(textColor);
        // Text size is in sp, so it scales with the user's font-size setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        return textView;
    }

    /**
     * Converts dp to pixels using the current display density and truncates the result. For
     * example, 50dp is 100px at density 2.0 and 75px at density 1.5.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    /**
     * 条目点击监听
     */
    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private static class SheetItem {
        final String name;
        final SheetItemColor color;
        final OnSheetItemClickListener listener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }

    /**
     * 条目文字颜色
     */
    public enum SheetItemColor {
        Orange("#FF8A00");

        private final String colorHex;

        SheetItemColor(String colorHex) {
            this.colorHex = colorHex;
        }

        public int getColor() {
            // The hex string is parsed on every call rather than cached.
            return Color.parseColor(colorHex);
        }
    }
}
