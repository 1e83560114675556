/*
 * Shows a modal dialog where the user types the text of a captcha image, and checks that text
 * locally against an expected MD5 value. getInstance builds and shows the dialog, keeping the
 * image, hash, context and views in static fields shared by every instance, so only one dialog is
 * live at a time. show registers the listener that receives refresh requests and the accepted
 * input. refreshRandImage swaps in a new image and hash, and dismiss closes the dialog and clears
 * all the shared state.
 */
package net.ralrivel.aeduui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import net.ralrivel.aeduui.R;
import net.ralrivel.aeduui.utils.MD5Util;

/**
 * 带有验证码的dialog，包括一个验证码输入框，一个ImageView,一个提示信息TextView，确认和取消按钮
 */
public class AeduVerificationCodeDialog {
    /**
     * Static so that the static show and refreshRandImage reach the dialog built by the latest
     * constructor call; dismiss sets them back to null.
     */
    private static AlertDialog mAlertDialog;
    private static EditText mVerificationCodeEt;
    private static ImageView mVerificationCodeIv;
    private static TextView mMsgTv;
    private static TextView mCancelTv;
    private static TextView mConfirm;
    private static OnVerifyCodeDialogListener onVerifyCodeListener;
    private static String mEncryptCode;// Base64编码的图形验证码图片
    private static String mMd5Code;// 验证码的MD5值
    private static Context mContext;

    private AeduVerificationCodeDialog(Context context, String encryptCode, String md5Code){
        // A dialog already on screen is dismissed first, which also drops its listener, so only
        // the newest dialog's state remains.
        if(mAlertDialog!=null&&mAlertDialog.isShowing()){
            dismiss();
        }
        mEncryptCode=encryptCode;
        mMd5Code=md5Code;
        mContext=context;
        mAlertDialog = new AlertDialog.Builder(mContext, R.style.alertDialog).create();
        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        // The content is set only after show(), once the AlertDialog has created its window.
        window.setContentView(R.layout.aedu_ui_widget_verification_code_dialog);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        mVerificationCodeEt = (EditText) window.findViewById(R.id.et_aedu_ui_widget_verification_code);
        // Clearing this flag lets the soft keyboard open for the code EditText inside an
        // AlertDialog.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mVerificationCodeIv = (ImageView) window.findViewById(R.id.iv_aedu_ui_widget_verification_code);
        mMsgTv = (TextView) window.findViewById(R.id.tv_aedu_ui_widget_verification_code_msg);
        mCancelTv = (TextView) window.findViewById(R.id.tv_aedu_ui_widget_verification_code_cancel);
        mConfirm = (TextView) window.findViewById(R.id.tv_aedu_ui_widget_verification_code_confirm);
        mAlertDialog.setCancelable(false);

        // encryptCode must be Base64 image bytes: Base64.decode throws IllegalArgumentException on
        // bad input, and undecodable bytes give a null bitmap.
        byte[] rawImageData = Base64.decode(mEncryptCode, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(rawImageData, 0, rawImageData.length);
        mVerificationCodeIv.setImageBitmap(bitmap);
        mVerificationCodeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onVerifyCodeListener!=null){
                    // 刷新期间禁止重复点击，refreshRandImage中恢复
                    mVerificationCodeIv.setEnabled(false);
                    onVerifyCodeListener.onRefreshImage();
                }
            }
        });

        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank input only shows a toast; nothing is hashed or reported.
                if(TextUtils.isEmpty(mVerificationCodeEt.getText().toString())){
                    Toast.makeText(mContext, "请输入验证码！", Toast.LENGTH_SHORT).show();
                }else{
                    //匹配MD5值是否一致
                    if(verifyCode(mVerificationCodeEt.getText().toString(),mMd5Code)){
                        // The callback runs before dismiss because dismiss nulls both the listener
                        // and the EditText this call reads.
                        if(onVerifyCodeListener!=null) {
                            onVerifyCodeListener.onVerifyCodeSuccess(mVerificationCodeEt.getText().toString());
                        }
                        dismiss();
                    }else{
                        // A wrong code keeps the dialog open, and the old hash stays in use until
                        // refreshRandImage supplies a new one.
                        Toast.makeText(mContext, "验证码输入错误，请重新输入！", Toast.LENGTH_SHORT).show();
                        if(onVerifyCodeListener!=null) {
                            onVerifyCodeListener.onRefreshImage();
                        }
                    }


                }

            }
        });




    }

    /**
     * 获取带有验证码校验的dialog，包括一个验证码输入框，一个ImageView,一个提示信息TextView，确认和取消按钮
     * @param context
     * @param encryptCode Base64编码的图形验证码图片
     * @param md5Code 验证码的MD5值
     * @return
     */
    public static AeduVerificationCodeDialog getInstance(Context context, String encryptCode, String md5Code){
        // The returned object only carries setCancelable and dismiss, which act on the shared
        // static dialog.
        return new AeduVerificationCodeDialog(context,encryptCode,md5Code);
    }

    /**
     * 验证图形验证码：将输入转为小写后加盐做MD5，与md5Code比较。
     *
     * @param srcCode 用户输入的验证码
     * @param md5Code md5加密的验证码字符串
     * @return 是否一致
     */
    private boolean verifyCode(String srcCode, String md5Code) {
        // Input is lowercased before hashing, so "AbC3" and "abc3" both match a hash made from
        // "abc3".
        String md5 = MD5Util.md5(srcCode.toLowerCase(),"YOUR_MD5_SALT");
        if(md5.equals(md5Code)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * 显示dialog，主要是为了提供点击之后回调接口，获取用户的输入和点击刷新/确认事件。
     * @param onVerifyCodeListener
     */
    public static void show(OnVerifyCodeDialogListener onVerifyCodeListener){
        // Must come after getInstance and before dismiss, since it uses mAlertDialog; it replaces
        // any earlier listener.
        AeduVerificationCodeDialog.onVerifyCodeListener=onVerifyCodeListener;
        mAlertDialog.show();
    }

    /**
     * 提供刷新验证码的方法。
     * @param encryptCode
     * @param md5Code
     */
    public static void refreshRandImage(String encryptCode, String md5Code){
        // Only when both arguments are empty does the refresh count as failed: the image is
        // re-enabled and a toast shown, unless dismiss already cleared mContext. If just one is
        // empty, the else branch still stores both.
        if(TextUtils.isEmpty(encryptCode)&&TextUtils.isEmpty(md5Code)){
            if(mContext==null){
                return;
            }
            if(mVerificationCodeIv!=null){
                mVerificationCodeIv.setEnabled(true);
            }
            Toast.makeText(mContext, "刷新图形验证码失败,请重新刷新！", Toast.LENGTH_SHORT).show();
        }else{
            // After dismiss the image view is null, so a late refresh result is dropped.
            if(mVerificationCodeIv!=null){
                mVerificationCodeIv.setEnabled(true);
                mEncryptCode=encryptCode;
                mMd5Code=md5Code;
                byte[] rawImageData = Base64.decode(mEncryptCode, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(rawImageData, 0, rawImageData.length);
                mVerificationCodeIv.setImageBitmap(bitmap);
            }
        }

    }


    public void setCancelable(boolean b) {
        mAlertDialog.setCancelable(b);
    }


    /**
     * Drops every static reference, including the context, so nothing holds the activity after
     * closing; showing again needs a new getInstance.
     */
    public void dismiss() {
        mAlertDialog.dismiss();
        mContext=null;
        mEncryptCode=null;
        mMd5Code=null;
        mAlertDialog=null;
        mVerificationCodeEt=null;
        mVerificationCodeIv=null;
        mMsgTv=null;
        mCancelTv=null;
        mConfirm=null;
        onVerifyCodeListener=null;
    }





    /**
     * 验证码对话框回调
     */
    public interface OnVerifyCodeDialogListener {
        /**
         * Receives the typed text as entered, not lowercased.
         */
        void onVerifyCodeSuccess(String inputCode);

        /**
         * Called on an image tap or a wrong code; the new image should come back through
         * refreshRandImage.
         */
        void onRefreshImage();
    }


}
