/*
 * Shows a fixed-layout confirmation dialog with a message and two text buttons. The layout is
 * inflated and bound in the constructor through ConfirmDialog_ViewBinding, which sends both button
 * clicks to onViewClicked. That method reports each click to one DialogInterface listener, with 1
 * for the left button and 0 for the right. setLeftButton and setRightButton set a button's label
 * or hide it, and can give that button its own click handler instead. The title and content-view
 * overrides do nothing.
 */
package net.ralrivel.crystal.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.ralrivel.crystal.R;

/**
 * 自定义确认弹窗
 *
 */

public class ConfirmDialog extends Dialog {

    @BindView(R.id.tv_dialog_confirm_msg)
    TextView mConfirmMsgTv;
    @BindView(R.id.tv_dialog_confirm_left_button)
    TextView mConfirmLeftButtonTv;
    @BindView(R.id.tv_dialog_confirm_right_button)
    TextView mConfirmRightButtonTv;

    /**
     * 监听确认窗口按钮点击监听
     */
    private DialogInterface.OnClickListener mOnClickListener;

    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.dialog_common_style);

        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_confirm, null);
        // The superclass is called because this class's setContentView overrides are empty, and
        // the views must exist before ButterKnife.bind looks them up.
        super.setContentView(view);
        ButterKnife.bind(this);
    }

    public void setOnClickListener(DialogInterface.OnClickListener onClickListener){
        mOnClickListener = onClickListener;
    }

    // 不支持设置标题
    @Override
    @Deprecated
    public void setTitle(@Nullable CharSequence title) {
    }

    @Override
    @Deprecated
    public void setTitle(@StringRes int titleId) {
    }

    /**
     * Multi-line messages get extra spacing from R.dimen.dp28; a single line gets none. The lines
     * are counted once the message has been laid out.
     */
    @SuppressWarnings("ResourceType")
    public void setMessage(CharSequence msg) {
        mConfirmMsgTv.setText(msg);
        // Each call posts a new check, so the spacing follows the current text once its layout is
        // done.
        mConfirmMsgTv.post(() -> {
            if(mConfirmMsgTv.getLineCount() > 1){
                mConfirmMsgTv.setLineSpacing(getContext().getResources().getDimension(R.dimen.dp28),1f);
            }else{
                mConfirmMsgTv.setLineSpacing(0, 1f);
            }
        });
    }

    // 内容布局固定，不支持替换
    @Override
    @Deprecated
    public void setContentView(@LayoutRes int layoutResID) {
    }

    @Override
    @Deprecated
    public void setContentView(@NonNull View view) {
    }

    @Override
    @Deprecated
    public void setContentView(@NonNull View view, @Nullable ViewGroup.LayoutParams params) {
    }

    @OnClick({R.id.tv_dialog_confirm_left_button, R.id.tv_dialog_confirm_right_button})
    public void onViewClicked(View view) {
        // Neither branch dismisses the dialog, so the listener has to call dismiss if the dialog
        // should close; 1 and 0 are not DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE, which
        // are negative.
        switch (view.getId()){
            case R.id.tv_dialog_confirm_left_button:
                if(mOnClickListener != null){
                    mOnClickListener.onClick(this, 1);
                }
                break;
            case R.id.tv_dialog_confirm_right_button:
                if(mOnClickListener != null){
                    mOnClickListener.onClick(this, 0);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 设置左按钮名称和点击事件
     *
     * @param buttonName 左按钮名称，传入空表示隐藏
     * @param listener   点击事件
     */
    public void setLeftButton(String buttonName, View.OnClickListener listener) {
        if (buttonName != null) {
            mConfirmLeftButtonTv.setText(buttonName);
            mConfirmLeftButtonTv.setVisibility(View.VISIBLE);
            // A non-null listener replaces the one installed by the binding, so this button then
            // skips onViewClicked and the dialog's DialogInterface listener; a null listener keeps
            // the existing handler.
            if (listener != null) {
                mConfirmLeftButtonTv.setOnClickListener(listener);
            }
        } else {
            // Null hides the button; an empty string still shows it.
            mConfirmLeftButtonTv.setVisibility(View.GONE);
        }
    }

    /**
     * 设置右按钮名称和点击事件
     *
     * @param buttonName 右按钮名称，传入空表示隐藏
     * @param listener   点击事件
     */
    public void setRightButton(String buttonName, View.OnClickListener listener) {
        if (buttonName != null) {
            mConfirmRightButtonTv.setText(buttonName);
            mConfirmRightButtonTv.setVisibility(View.VISIBLE);
            // Same replacement rule as for the left button: a listener given here takes over from
            // onViewClicked for the right button.
            if (listener != null) {
                mConfirmRightButtonTv.setOnClickListener(listener);
            }
        } else {
            mConfirmRightButtonTv.setVisibility(View.GONE);
        }
    }

}
