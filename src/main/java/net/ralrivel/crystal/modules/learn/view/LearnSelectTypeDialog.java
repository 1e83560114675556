/*
 * Wraps an AlertDialog with two clickable choices, one for listening to a lesson and one for doing
 * practice. The constructor creates the dialog, shows it right away and then fills its window from
 * a layout. The two setter methods attach caller-supplied click handlers to the choice rows, and
 * the remaining methods pass through to the dialog's own show, cancelable and dismiss behaviour.
 */
package net.ralrivel.crystal.modules.learn.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import net.ralrivel.crystal.R;

public class LearnSelectTypeDialog {

    private Context mContext;
    private AlertDialog mAlertDialog;
    private LinearLayout mLayoutButton;
    private LinearLayout mLearnListenLessionLl;
    private LinearLayout mLearnMakePracticrLl;


    /**
     * Showing happens inside the constructor, so the dialog is already on screen when the caller
     * receives the object. The window content and views exist only after this runs.
     */
    public LearnSelectTypeDialog(Context context) {
        mContext = context;
        mAlertDialog = new AlertDialog.Builder(context,R.style.alertDialog).create();
        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        // The window content is replaced with the custom layout after show(), and the background
        // is made transparent so the layout draws its own shape.
        window.setContentView(R.layout.learn_select_type_dialog);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        mLayoutButton = window.findViewById(R.id.layout_button);
        mLearnListenLessionLl = window.findViewById(R.id.ll_learn_listen_lession);
        mLearnMakePracticrLl = window.findViewById(R.id.ll_learn_make_practice);
    }

    /**
     * Pass-through click hooks: the dialog does not dismiss itself when a choice is tapped, so
     * closing it is up to the supplied listener.
     */
    public void setListenLessionListener(View.OnClickListener listenLessionListener){
        mLearnListenLessionLl.setOnClickListener(listenLessionListener);
    }

    public void setMakePracticeListener(View.OnClickListener makePracticeListener){
        mLearnMakePracticrLl.setOnClickListener(makePracticeListener);
    }
    public void show(){
        mAlertDialog.show();
    }
    public void setCancelable(boolean cancelable){
        mAlertDialog.setCancelable(cancelable);
    }
    public void dismiss(){
        mAlertDialog.dismiss();
    }
}
