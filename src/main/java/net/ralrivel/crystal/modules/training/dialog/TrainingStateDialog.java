/*
 * Shows a modal dialog with one message and two buttons, whose texts and callbacks depend on the
 * learning state given at construction. onCreate inflates the layout, binds the views, stops
 * outside touches from closing the dialog and then calls initView to set the texts and click
 * handlers. The back key is swallowed as well, so the dialog is left only through the listener,
 * which receives the dialog in every callback. No code here calls dismiss.
 */
package net.ralrivel.crystal.modules.training.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.ralrivel.crystal.R;

public class TrainingStateDialog extends Dialog {

    @BindView(R.id.tv_training_state_content)
    TextView mContentTv;
    @BindView(R.id.btn_training_state_bottom_clean)
    Button mCleanBtn;
    @BindView(R.id.btn_training_state_bottom_confirm)
    Button mConfirmBtn;

    private Context mContext;
    /**
     * Set once in the constructor and read both in initView and on every click.
     */
    private StateEnum mType;

    private OnBottomBtnClickListener mListener;

    public TrainingStateDialog(@NonNull Context context, StateEnum type, OnBottomBtnClickListener listener) {
        super(context, R.style.dialog_common_style);
        this.mContext = context;
        this.mType = type;
        this.mListener = listener;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_training_state, null);
        setContentView(view);

        ButterKnife.bind(this, view);

        // Together with onKeyDown, this leaves the two buttons as the only way out.
        this.setCanceledOnTouchOutside(false);

        initView();
    }

    private void initView() {
        // The type must not be null, since a switch on a null enum throws.
        switch (mType) {
            case Back:
                mContentTv.setText("还没有完成学习，确定要\n退出？");
                mCleanBtn.setText("退出");
                mConfirmBtn.setText("继续学习");
                break;
            case Complete:
                mContentTv.setText("学习已听完，做下测评\n吧!");
                mCleanBtn.setText("算了");
                mConfirmBtn.setText("开始测评");
                break;
            case Test:
                mContentTv.setText("还没有完成学习，确定要\n测评？");
                mCleanBtn.setText("继续学习");
                mConfirmBtn.setText("开始测评");
                break;
        }

        // Left button: Back and Complete call onFinish, and Test calls onClean. Its text is "exit"
        // for Back, "forget it" for Complete and "continue learning" for Test.
        mCleanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener both buttons do nothing, and since back and outside touches
                // are blocked, the dialog stays open.
                if(mListener == null){
                    return;
                }

                switch (mType) {
                    case Back:
                        mListener.onFinish(TrainingStateDialog.this);
                        break;
                    case Complete:
                        mListener.onFinish(TrainingStateDialog.this);
                        break;
                    case Test:
                        mListener.onClean(TrainingStateDialog.this);
                        break;
                }
            }
        });
        // Right button: Back calls onClean, and Complete and Test call onTest. Across both
        // buttons, onClean is always behind the "continue learning" text and onTest behind "start
        // test".
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener == null){
                    return;
                }

                switch (mType) {
                    case Back:
                        mListener.onClean(TrainingStateDialog.this);
                        break;
                    case Complete:
                        mListener.onTest(TrainingStateDialog.this);
                        break;
                    case Test:
                        mListener.onTest(TrainingStateDialog.this);
                        break;
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Returning true consumes the back key, so it neither cancels the dialog nor reaches
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 点击返回按钮
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * initView and the click handlers switch on the constants themselves; value and label are not
     * read in this class.
     */
    public enum StateEnum {
        Back(1, "退出"),
        Complete(2, "完成"),
        Test(3, "测评");

        private int value;
        private String label;

        StateEnum(int value, String label) {
            this.value = value;
            this.label = label;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }

    /**
     * Each callback gets this dialog, so the handler can close it.
     */
    public interface OnBottomBtnClickListener {
        void onFinish(Dialog dialog);
        void onClean(Dialog dialog);
        void onTest(Dialog dialog);
    }
}
