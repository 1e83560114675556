/*
 * Shows a centered learning-complete dialog with a message and, for a nonzero score, a "+score"
 * row, then closes it after two seconds. The single static mDialog is shared by showLearnDialog,
 * the close button and DialogHandler, so each new call replaces the dialog that any later close
 * acts on.
 */
package net.ralrivel.crystal.modules.learn.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.ralrivel.crystal.R;

/*
* @className：LearnDialogUtil
 * @description：学习完成后弹框工具类
 *
 */
public class LearnDialogUtil {
    //窗口提示框
    private static Dialog mDialog;
    public static void showLearnDialog(Context mContext,String content,int score){
        View dialog = LayoutInflater.from(mContext).inflate(R.layout.layout_learn_dialog, null);
        ((TextView) dialog.findViewById(R.id.tv_dialog_alert_msg)).setText(content);
        LinearLayout ll = (LinearLayout) dialog.findViewById(R.id.ll_flower_layout);

        // A score of 0 hides the flower row entirely; for example, a score of 5 shows the row with
        // the text "+5".
        if(score == 0){
            ll.setVisibility(View.GONE);
        }else {
            ll.setVisibility(View.VISIBLE);
            ((TextView) dialog.findViewById(R.id.tv_dialog_bottom)).setText("+" + score);
        }

        mDialog = new Dialog(mContext, R.style.dialog_common_style_1);
        mDialog.setContentView(dialog);
        // The window wraps the inflated layout in both directions and is centered on the screen.
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(params);
        mDialog.show();
        dialog.findViewById(R.id.iv_dialog_alert_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mDialog.isShowing())mDialog.dismiss();
            }
        });
        // 两秒后自动关闭
        new DialogHandler().sendEmptyMessageDelayed(1, 2000);
    }

    /**
     * Created on the calling thread, so it uses that thread's Looper; after dismissing, it clears
     * mDialog even if dismiss throws.
     */
    private static class DialogHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try{
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }catch(Exception e){

            }finally {
                mDialog = null;
            }
        }
    }
}
