/*
 * Builds an AlertDialog and shows it at once with a custom layout holding three practice-type
 * entries: ABC, better and promate. Setters attach a click handler to each entry, and show,
 * dismiss and setCancelable pass straight to the dialog.
 */
package net.ralrivel.crystal.modules.exercise.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import net.ralrivel.crystal.R;

/**
 * 选择练习类型对话框
 */
public class ExerciseSelectTypeDialog{

    private Context mContext;
    private AlertDialog mAlertDialog;
    /**
     * ABC难题
     */
    private LinearLayout mExerciseAbcPracticeLl;


    private LinearLayout mExerciseBetterPracticeLl;
    /**
     * 原创专项
     */
    private LinearLayout mExercisePromatePracticeLl;
    public ExerciseSelectTypeDialog(Context context) {
        super();
        mContext = context;
        mAlertDialog = new AlertDialog.Builder(context,R.style.alertDialog).create();
        // The dialog is shown before its window content is set, so the entry views are looked up
        // only after setContentView below.
        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        window.setContentView(R.layout.exercise_select_type_dialog);
        window.setGravity(Gravity.CENTER);
        // A transparent window background leaves only the layout's own background visible around
        // the entries.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        //按钮
        mExerciseAbcPracticeLl = (LinearLayout) window.findViewById(R.id.ll_exercise_abcPractice);
        mExerciseBetterPracticeLl =  (LinearLayout) window.findViewById(R.id.ll_exercise_betterPractice);
        mExercisePromatePracticeLl = (LinearLayout) window.findViewById(R.id.ll_exercise_promate);

    }


    //abc难题
    public void setGotoAbcPracticeListener(View.OnClickListener abcPracticeListener){
        // Each setter needs the lookup in the constructor to have found its entry in the layout.
        mExerciseAbcPracticeLl.setOnClickListener(abcPracticeListener);
    }
    public void setGotoBetterPracticeListener(View.OnClickListener betterPracticeListener){
        mExerciseBetterPracticeLl.setOnClickListener(betterPracticeListener);
    }
    //原创专项
    public void setGotoPromatePracticeListener(View.OnClickListener promatePracticeListener){
        mExercisePromatePracticeLl.setOnClickListener(promatePracticeListener);
    }



    public void show() {
        mAlertDialog.show();
    }

    public void setCancelable(boolean isCancel){
        mAlertDialog.setCancelable(isCancel);
    }

    public void dismiss() {
        mAlertDialog.dismiss();
    }
    
  
   
}
