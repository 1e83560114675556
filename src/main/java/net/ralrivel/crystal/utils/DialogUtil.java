/*
 * Shows the app's dialogs and remembers the latest ConfirmDialog and AlertDialog in static fields.
 * A confirm request first dismisses the held confirm dialog, then builds a new one whose two
 * buttons forward clicks to the caller's listeners when they are not null. An alert request also
 * dismisses the held confirm dialog, then sets the alert's message and duration and clears its
 * field on dismiss. The hide methods dismiss whatever is held and clear the field. The fields keep
 * the dialogs, and through them their contexts, referenced until hidden or dismissed.
 */
package net.ralrivel.crystal.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.widget.AlertDialog;
import net.ralrivel.crystal.widget.ConfirmDialog;

/**
 * 统一提示框！
 */
public class DialogUtil {

    /**
     * Latest confirm dialog shown; cleared only by hideConfirmDialog, which every confirm or alert
     * show calls first.
     */
    private static ConfirmDialog mConfirmDialog = null;

    /**
     * Latest alert shown; set to null by hideAlertDialog or by the alert's own dismiss listener.
     */
    private static AlertDialog mAlertDialog = null;

    /**
     * 显示双按钮对话框
     *
     * @param context          Activity
     * @param message          提示信息
     * @param onLeftClickListener 左边按钮点击事件
     * @param onRightClickListener    右边按钮点击事件
     */
    public synchronized static ConfirmDialog showConfirmDialog(final Context context, String message, final View.OnClickListener onLeftClickListener, final View.OnClickListener onRightClickListener) {
        // Fills the left and right titles from the cancel and confirm string resources.
        return DialogUtil.showConfirmDialog(context, message, context.getString(R.string.cancel), context.getString(R.string.confirm), onLeftClickListener, onRightClickListener);
    }

    /**
     * 显示双按钮对话框
     *
     * @param context          Activity
     * @param message          提示信息
     * @param leftTitle        左按钮名称
     * @param rightTitle       右按钮名称
     * @param onLeftClickListener 左边按钮点击事件
     * @param onRightClickListener    右边按钮点击事件
     */
    public synchronized static ConfirmDialog showConfirmDialog(final Context context, String message, String leftTitle, String rightTitle, final View.OnClickListener onLeftClickListener, final View.OnClickListener onRightClickListener) {
        // Dismissing the previous confirm dialog first keeps only the newest one on screen and in
        // the field.
        hideConfirmDialog();
        mConfirmDialog = new ConfirmDialog(context);
        mConfirmDialog.setMessage(message);
        // 对话框左边按钮
        mConfirmDialog.setLeftButton(leftTitle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLeftClickListener != null) {
                    onLeftClickListener.onClick(v);
                }
            }
        });
        // 对话框右边按钮
        mConfirmDialog.setRightButton(rightTitle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightClickListener != null) {
                    onRightClickListener.onClick(v);
                }
            }
        });

        mConfirmDialog.show();
        return mConfirmDialog;
    }

    /**
     * 隐藏双按钮对话框
     */
    public static void hideConfirmDialog() {
        if (mConfirmDialog != null) {
            mConfirmDialog.dismiss();
            mConfirmDialog = null;
        }
    }

    /**
     * 显示提示信息对话框
     *
     * @param context
     * @param message
     */
    public static void showAlertDialog(Context context, String message, final DialogInterface.OnDismissListener listener) {
        // Passes duration 0 through to AlertDialog.setDuration, which decides what 0 means.
        showAlertDialog(context, message, 0, listener);
    }

    /**
     * 显示提示信息对话框
     *
     * @param context
     * @param message
     * @param duration
     */
    public static void showAlertDialog(Context context, String message, int duration, final DialogInterface.OnDismissListener listener) {
        // Only the confirm dialog is hidden here, and mAlertDialog is simply overwritten by the
        // new alert.
        hideConfirmDialog();
        mAlertDialog = new AlertDialog(context);
        mAlertDialog.setMessage(message);

        mAlertDialog.setDuration(duration);
        mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDismiss(dialog);
                }
                // Clearing the field on dismiss means a later hideAlertDialog does not dismiss a
                // dialog that is already closed.
                mAlertDialog = null;
            }
        });
        mAlertDialog.show();
    }

    /**
     * 隐藏提示信息对话框
     */
    public static void hideAlertDialog() {
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }
    }

}
