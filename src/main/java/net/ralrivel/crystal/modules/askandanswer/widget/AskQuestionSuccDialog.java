/*
 * Shows a centered message dialog with an optional bottom text section, and closes it by itself
 * after 2 seconds. showLearnDialog fills the texts, shows the dialog and wires the close icon. It
 * then posts a delayed message to a new DialogHandler, which dismisses the dialog held in the
 * static field. The user may close it early with the icon; the later message then finds it not
 * showing and does nothing.
 */
package net.ralrivel.crystal.modules.askandanswer.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.ralrivel.crystal.R;

public class AskQuestionSuccDialog {
    private static Dialog mDialog;

    /**
     * Description 弹出提示信息框，2秒后自动关闭
     */
    public static void showLearnDialog(Context context,String alert,String bottomText) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_learn_dialog, null);
        TextView dialogMessageTextView = (TextView) view.findViewById(R.id.tv_dialog_alert_msg);
        dialogMessageTextView.setText(alert);
        LinearLayout ll_flower_layout= (LinearLayout) view.findViewById(R.id.ll_flower_layout);
        // Null or empty bottomText hides the section with GONE, so it takes no space; any other
        // text is shown in tv_dialog_bottom.
        if(bottomText != null && !TextUtils.isEmpty(bottomText)){
            ll_flower_layout.setVisibility(View.VISIBLE);
            TextView tv_dialog_bottom= (TextView) view.findViewById(R.id.tv_dialog_bottom);
            tv_dialog_bottom.setText(bottomText);
        }else{
            ll_flower_layout.setVisibility(View.GONE);
        }
        mDialog = new Dialog(context, R.style.dialog_common_style_1);
        mDialog.setContentView(view);
        // The width, height and gravity changes reach the window only through the setAttributes
        // call below.
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes(); //获取LayoutParams
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(params);
        mDialog.show();
        view.findViewById(R.id.iv_dialog_alert_close_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(mDialog.isShowing()){
                            mDialog.dismiss();
                        }
                    }
                }
        );
        // A new handler is made on each call; message 1 is delivered after 2000 ms, and
        // handleMessage ignores the what value.
        DialogHandler handler = new DialogHandler();
        handler.sendEmptyMessageDelayed(1, 2000L);
    }

    private static class DialogHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // If the close icon already dismissed the dialog, isShowing is false and nothing
                // happens.
                if(mDialog.isShowing()){
                    mDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // The owning window is already gone; nothing is left to close.
            }
        }
    }
}
