/*
 * Shows a fixed-layout message dialog with a close button that dismisses it, and can close itself
 * after a set number of milliseconds. The layout is inflated once in the constructor, and its
 * views are bound through AlertDialog_ViewBinding. The title and content-view overrides do
 * nothing, so only setMessage and setDuration change what is shown.
 */
package net.ralrivel.crystal.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.ralrivel.crystal.R;

/**
 * 自定义Alert弹窗
 *
 */

public class AlertDialog extends Dialog {

    @BindView(R.id.ll_dialog_alert_top_icon_container)
    LinearLayout mAlertTopIconContainerLl;
    @BindView(R.id.iv_dialog_alert_close_btn)
    ImageView mAlertCloseBtnIv;
    @BindView(R.id.tv_dialog_alert_msg)
    TextView mAlertMsgTv;

    /**
     * Auto-dismiss delay in ms; 0 or less means the dialog stays open until the close button or
     * another dismiss call.
     */
    private int mDuration = 0;

    public AlertDialog(@NonNull Context context) {
        super(context, R.style.dialog_common_style);

        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_alert, null);
        // Calls the superclass directly because this class's setContentView overrides are empty;
        // binding must come after, since it looks views up in the window's decor view.
        super.setContentView(view);
        ButterKnife.bind(this);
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

    public void setMessage(CharSequence msg) {
        mAlertMsgTv.setText(msg);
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

    @OnClick(R.id.iv_dialog_alert_close_btn)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * 设置弹窗显示时间
     * @param duration  弹窗显示时间，ms
     */
    public void setDuration(int duration) {
        mDuration = duration;
    }

    @Override
    public void show() {
        // The delay is read when show runs, so setDuration has to be called first; e.g. 2000
        // dismisses the dialog two seconds after it is shown.
        super.show();

        if(mDuration > 0){
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            },mDuration);
        }
    }
}
