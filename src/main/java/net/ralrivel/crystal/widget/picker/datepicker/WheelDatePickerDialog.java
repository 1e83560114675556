/*
 * Places a WheelDatePicker in the dialog supplied by BaseWheelPickerDialog and forwards the year
 * range, colour and indicator setters straight to it. The base constructor obtains the picker
 * through createContentPicker, which also keeps it in mPicker. The cancel and confirm hooks
 * onCalcel and onConfirm hand off to the Listener, and confirm passes the date read from the
 * picker at that moment.
 */
package net.ralrivel.crystal.widget.picker.datepicker;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;

import java.util.Date;

import net.ralrivel.crystal.widget.picker.BaseWheelPickerDialog;

/**
 * 日期选择弹框：底部弹出年、月、日滚轮，点击确定回调选中的日期
 */
public class WheelDatePickerDialog extends BaseWheelPickerDialog<WheelDatePicker> {

    /**
     * 取消和确定的回调，弹框由回调负责关闭
     */
    public interface Listener {
        void onCanceled(DialogInterface dialog);

        void onConfirm(DialogInterface dialog, Date date);
    }

    /**
     * Assigned in createContentPicker, which the base constructor calls before this class's own
     * constructor body runs, so the field must have no initializer.
     */
    private WheelDatePicker mPicker;
    private Listener mListener;

    /**
     * @param context 上下文
     * @param date    初始选中的日期
     */
    public WheelDatePickerDialog(@NonNull Context context, Date date) {
        super(context);
        // With a null date the picker keeps the current date it chose in its own constructor.
        if (date != null) {
            mPicker.setSelectedDate(date);
        }
    }

    @Override
    protected WheelDatePicker createContentPicker(Context context) {
        mPicker = new WheelDatePicker(context);
        return mPicker;
    }

    @Override
    protected void initPicker(WheelDatePicker picker) {
        // The date and the colours are set through the dialog after construction.
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * 设置年份范围（包含两端）
     */
    public void setYearFrame(int start, int end) {
        mPicker.setYearFrame(start, end);
    }

    public void setSelectedItemTextColor(int color) {
        mPicker.setSelectedItemTextColor(color);
    }

    public void setItemTextColor(int color) {
        mPicker.setItemTextColor(color);
    }

    public void setIndicator(boolean hasIndicator) {
        mPicker.setIndicator(hasIndicator);
    }

    public void setIndicatorColor(int color) {
        mPicker.setIndicatorColor(color);
    }

    @Override
    protected void onCalcel() {
        // When a listener is set it alone handles cancelling, closing the dialog included;
        // otherwise the base handling runs.
        if (mListener != null) {
            mListener.onCanceled(this);
        } else {
            super.onCalcel();
        }
    }

    @Override
    protected void onConfirm() {
        // Without a listener the dialog just closes and the chosen date is discarded.
        if (mListener != null) {
            mListener.onConfirm(this, mPicker.getCurrentDate());
        } else {
            dismiss();
        }
    }
}
