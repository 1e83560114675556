/*
 * A dialog offering male and female rows with check boxes and a cancel button, preselected from
 * the sex value given to the constructor. Tapping a row checks its box, clears the other and
 * reports the choice to an optional listener, while the dialog stays open. Cancel, back or a touch
 * outside closes it.
 */
package net.ralrivel.crystal.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import net.ralrivel.crystal.R;

/**
 * 性别选择
 */

public class SexChooserDialog extends Dialog implements View.OnClickListener {

    public interface OnCheckedChangeListener {
        /**
         * Receives the dialog itself, so the handler can dismiss it after reading sex.
         */
        void onCheckedChanged(DialogInterface dialog, int sex);
    }

    private OnCheckedChangeListener mOnCheckedChangeListener;

    /**
     * Only 1 preselects male; any other value, including 0, preselects female.
     */
    private final int defaultSex;

    private CheckBox mMaleCheckBox;
    private CheckBox mFemaleCheckBox;

    public SexChooserDialog(@NonNull Context context, int sex) {
        super(context, R.style.dialog_style_notitle_background_dimed);
        defaultSex = sex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View content = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sex_chooser, null);
        content.findViewById(R.id.ll_mine_sex_chooser_dialog_male).setOnClickListener(this);
        content.findViewById(R.id.ll_mine_sex_chooser_dialog_female).setOnClickListener(this);
        content.findViewById(R.id.tv_mine_sex_chooser_dialog_cancel).setOnClickListener(this);
        mMaleCheckBox = content.findViewById(R.id.cb_mine_sex_chooser_dialog_male_checkbox);
        mFemaleCheckBox = content.findViewById(R.id.cb_mine_sex_chooser_dialog_female_checkbox);
        setContentView(content);
        getWindow().setWindowAnimations(R.style.anim_style_slide_in_from_bottom_slide_out_from_bottom);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        if (1 == defaultSex) {
           mMaleCheckBox.setChecked(true);
           mFemaleCheckBox.setChecked(false);
        } else {
            mMaleCheckBox.setChecked(false);
            mFemaleCheckBox.setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The male row reports 0 to the listener and the female row reports 1.
            case R.id.ll_mine_sex_chooser_dialog_male: //男
                mMaleCheckBox.setChecked(true);
                mFemaleCheckBox.setChecked(false);
                // The listener is optional; with none set, a tap only updates the check boxes.
                if (null != mOnCheckedChangeListener) {
                    mOnCheckedChangeListener.onCheckedChanged(this, 0);
                }
                break;
            case R.id.ll_mine_sex_chooser_dialog_female: //女
                mMaleCheckBox.setChecked(false);
                mFemaleCheckBox.setChecked(true);
                if (null != mOnCheckedChangeListener) {
                    mOnCheckedChangeListener.onCheckedChanged(this, 1);
                }
                break;
            case R.id.tv_mine_sex_chooser_dialog_cancel: //取消
                // Cancel closes the dialog without notifying the listener.
                dismiss();
                break;
        }
    }

    public void setOnCheckedChangedListener(OnCheckedChangeListener listener) {
        this.mOnCheckedChangeListener = listener;
    }
}
