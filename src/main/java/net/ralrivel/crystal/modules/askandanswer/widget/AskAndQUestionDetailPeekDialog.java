/*
 * Shows a centered, wrap-content confirmation dialog in AskAndAnswerQuestionDetailActivity before
 * a question is viewed. Cancel and the close icon only dismiss it. Confirm dismisses it and then
 * calls savePeekIssue on that activity. The dialog is kept in a static field, which the listeners
 * and DialogHandler read at the moment they run.
 */
package net.ralrivel.crystal.modules.askandanswer.widget;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.askandanswer.view.AskAndAnswerQuestionDetailActivity;

public class AskAndQUestionDetailPeekDialog {
    private static Dialog mDialog;

    /**
     * Description 弹出查看问题的确认框
     */
    public static void showDialog(final AskAndAnswerQuestionDetailActivity mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_ask_and_answer_peek_dialog, null);
        mDialog = new Dialog(mContext, R.style.dialog_common_style_1);
        mDialog.setContentView(view);
        // The edited layout params take effect only once they are passed back through
        // setAttributes.
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes(); //获取LayoutParams
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(params);
        mDialog.show();
        // Dismissal is guarded by isShowing, so repeated taps cannot dismiss twice.
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(mDialog.isShowing()){
                            mDialog.dismiss();
                        }
                    }
                }
        );
        view.findViewById(R.id.iv_dialog_alert_close_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(mDialog.isShowing()){
                            mDialog.dismiss();
                        }
                    }
                }
        );
        view.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(mDialog.isShowing()){
                            mDialog.dismiss();
                        }
                        // Called only from the confirm button, after the dialog has been
                        // dismissed; cancel and close never reach it.
                        mContext.savePeekIssue();
                    }
                }
        );
    }

    /**
     * Closes the current static dialog when any message arrives and the dialog is showing.
     */
    private static class DialogHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(mDialog.isShowing()){
                mDialog.dismiss();
            }
        }
    }
}
