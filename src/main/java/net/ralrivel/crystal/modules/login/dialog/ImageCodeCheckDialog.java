/*
 * Shows a dialog with a picture decoded from a Base64 string and a text field. The caller supplies
 * the string and a listener in the constructor. onCreate inflates the layout, binds the views with
 * ButterKnife and then runs init to set the picture and wire the buttons, so the bound fields are
 * usable only after the dialog is first created. Cancel just dismisses, while OK hands the trimmed
 * input and the dialog itself to the listener, which decides whether to close it.
 */
package net.ralrivel.crystal.modules.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.ralrivel.crystal.R;

public class ImageCodeCheckDialog extends Dialog {
    private Context mContext;
    private String mBase64Image;
    @BindView(R.id.et_verifyCode_value)
    EditText mValueEt;
    @BindView(R.id.iv_verifyCode_code)
    ImageView mCodeIv;
    @BindView(R.id.btn_verifyCode_cancle)
    Button mCancelBtn;
    @BindView(R.id.btn_verifyCode_ok)
    Button mOkBtn;
    private onImageCodeCheckListener listener;

    public ImageCodeCheckDialog(@NonNull Context context, String base64Image,
                                onImageCodeCheckListener listener) {
        super(context, R.style.dialog_common_style);
        this.mContext = context;
        this.mBase64Image = base64Image;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_image_code_check, null);
        setContentView(view);
        // Binding must happen before init, because init reads every bound field.
        ButterKnife.bind(this, view);
        // Taps outside the dialog no longer close it, so it ends only through the buttons or other
        // dismiss calls.
        setCanceledOnTouchOutside(false);
        init();
    }

    private void init() {
        // A malformed or null string throws during decoding and is caught here, which leaves the
        // image view empty while the buttons are still wired below.
        try {
            //Base64图片字符串转图片
            byte[] bytes = Base64.decode(mBase64Image, Base64.DEFAULT);
            Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            mCodeIv.setImageBitmap(bmp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be non-null because it is called without a check, and OK never
                // dismisses on its own, so closing is left to onOk.
                String userInputCode = mValueEt.getText().toString().trim();
                listener.onOk(ImageCodeCheckDialog.this, userInputCode);
            }
        });
    }

    public interface onImageCodeCheckListener {
        void onOk(Dialog dialog, String userInputCode);
    }
}
