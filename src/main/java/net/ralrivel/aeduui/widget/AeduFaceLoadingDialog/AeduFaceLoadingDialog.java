/*
 * Shows and dismisses one loading dialog whose window content is the face-loading layout, keeping
 * the current dialog in a static field so dismiss can reach it from any caller.
 */
package net.ralrivel.aeduui.widget.AeduFaceLoadingDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import net.ralrivel.aeduui.R;

public class AeduFaceLoadingDialog {
    private static AlertDialog mAlertDialog;

    public static void show(Context context) {
        View dialogView = View.inflate(context, R.layout.aedu_ui_widget_dialog_face_loading, null);
        // Each call builds a new dialog and overwrites the stored one, so only the latest dialog
        // can be dismissed.
        mAlertDialog = new AlertDialog.Builder(context, R.style.AeduFaceLoadingDialogStyle).create();
        mAlertDialog.setCanceledOnTouchOutside(false);
        // A finishing activity cannot host a window, so showing is skipped, though the built
        // dialog is still stored.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        // The content is set on the window after show, replacing the default layout the dialog
        // installs when shown; the transparent background leaves only the layout's own drawing
        // visible.
        window.setContentView(dialogView);
        window.setGravity(Gravity.CENTER);//设置window显示位于中心
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }


    public static void dismiss() {
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
            // Clearing the reference makes a second dismiss do nothing.
            mAlertDialog = null;
        }
    }

}
