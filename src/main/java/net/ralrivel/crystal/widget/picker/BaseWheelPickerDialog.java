/*
 * Shows a bottom-anchored picker dialog that wraps a picker view supplied by a subclass between
 * cancel and confirm buttons. The constructor asks the subclass for the picker, inflates the
 * shared container layout, adds the picker to it, sets up the window and then passes the picker to
 * initPicker for data and defaults. Both hooks run from this superclass constructor, so a
 * subclass's own field initializers have not run yet when they are called. Cancel dismisses
 * through onCalcel by default, while confirm calls the abstract onConfirm, which decides whether
 * to dismiss.
 */
package net.ralrivel.crystal.widget.picker;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.ralrivel.crystal.R;

/**
 * 滚轮按钮弹框持有此宿主类，类似于对话框，他是回调调用者
 */
public abstract class BaseWheelPickerDialog<T extends View> extends Dialog implements View.OnClickListener {
    //内容选择器
    private T picker;

    /**
     * Protected so subclasses can reach the buttons and the picker container after construction.
     */
    protected TextView mTvAeduUiWidgetBasePickerCancel;
    protected TextView mTvAeduUiWidgetBasePickerConfirm;
    protected RelativeLayout mTvAeduUiWidgetBasePickerContainer;

    protected BaseWheelPickerDialog(@NonNull Context context) {
        super(context,R.style.wheel_picker_dialog_style);
        //创建picker
        picker = createContentPicker(context);

        //创建容器
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_base_wheel_picker_container, null);
        // The content matches the width and wraps its height; with the window height also set to
        // WRAP_CONTENT, the dialog is only as tall as the buttons plus the picker.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mTvAeduUiWidgetBasePickerCancel = (TextView) view.findViewById(R.id.tv_aedu_ui_widget_base_picker_cancel);
        mTvAeduUiWidgetBasePickerCancel.setOnClickListener(this);
        mTvAeduUiWidgetBasePickerConfirm = (TextView) view.findViewById(R.id.tv_aedu_ui_widget_base_picker_confirm);
        mTvAeduUiWidgetBasePickerConfirm.setOnClickListener(this);
        mTvAeduUiWidgetBasePickerContainer = (RelativeLayout) view.findViewById(R.id.tv_aedu_ui_widget_base_picker_container);

        //填充内容
        mTvAeduUiWidgetBasePickerContainer.addView(picker, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //初始化窗口属性
        initWindow();

        ///初始化选择器
        initPicker(picker);

    }

    /**
     * 初始化窗体
     */
    private void initWindow() {
        Window window = getWindow();
        // Without a window, the gravity, animation and height are skipped, and so are the
        // cancelable settings below, because of the early return.
        if (null == window) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);//底部显示
        window.setWindowAnimations(R.style.wheel_picker_anim_style);//设置动画

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        //设置返回可取消
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * 创建滚轮选择器
     */
    protected abstract T createContentPicker(Context context);

    /**
     * 初始化选择器，便于子类初始化数据等,设置默认值
     */
    protected abstract void initPicker(T picker);

    @Override
    public void onClick(View v) {
        // Views are matched by id, so only the two buttons registered in the constructor trigger a
        // callback.
        if (v.getId() == R.id.tv_aedu_ui_widget_base_picker_cancel) {//点击取消按钮
            //执行子类处理回调
            onCalcel();
        } else if (v.getId() == R.id.tv_aedu_ui_widget_base_picker_confirm) {//点击确定按钮
            //执行子类确定回调
            onConfirm();
        }
    }

    /**
     * 点击取消
     */
    protected void onCalcel() {
        // A subclass that overrides onCalcel must call dismiss or super itself for a cancel tap to
        // close the dialog.
        dismiss();
    }

    /**
     * 点击确定按钮
     */
    protected abstract void onConfirm();


}
