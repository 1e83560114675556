/*
 * Wraps an AlertDialog whose window shows a custom layout with two text views and a button
 * container, all found once in the constructor and kept in fields. The constructor already shows
 * the dialog. Callers then fill the title and message through getText1 and getText2 and add
 * buttons, and where each button lands depends on which add method runs and in what order. show
 * and dismiss only toggle the same AlertDialog, so one instance can be reopened after dismissal
 * with its views and buttons intact.
 */
package net.ralrivel.aeduui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.ralrivel.aeduui.R;

/**
 * Alert Dialog 封装。
 * 使用场景：
 * 1.使用getText1显示标题，使用getText2显示提示信息，使用addButton按照布局需求添加
 */
public class AeduAlertDialog {

    private AlertDialog mAlertDialog;
    private TextView    mTvText1;
    private TextView    mTvText2;
    private LinearLayout mLayoutButton;
    private Context     mContext;

    public AeduAlertDialog(Context context) {
        mContext = context;
        mAlertDialog = new AlertDialog.Builder(context, R.style.alertDialog).create();
        // The dialog must be shown before its window content is replaced: AlertDialog installs its
        // own layout when first shown, so setting the custom layout afterwards makes it the one
        // displayed and lets the findViewById calls below find its views.
        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        window.setContentView(R.layout.aedu_ui_widget_alert_dialog);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        mTvText1 = (TextView) window.findViewById(R.id.tv_aedu_ui_widget_alter_dialog_title);
        mTvText2 = (TextView) window.findViewById(R.id.tv_aedu_ui_widget_alter_dialog_msg);
        // The button container id comes from net.ralrivel.lib.R rather than this module's R. The
        // custom layout must hold a LinearLayout with that id, or the button methods get a null
        // container.
        mLayoutButton = (LinearLayout) window.findViewById(net.ralrivel.lib.R.id.layout_button);
    }

    public void show() {
        mAlertDialog.show();
    }

    public TextView getText1() {
        return mTvText1;
    }

    public TextView getText2() {
        return mTvText2;
    }


    /**
     * Hides the title and lets the message take the freed space: height 0 with weight 2 makes its
     * height come from the LinearLayout weight share, and it is centered, set to 18 sp and
     * recolored. The message's parent must be a LinearLayout, since LinearLayout params are set on
     * it.
     */
    public void setmTvText1Invisible(){
        mTvText1.setVisibility(View.GONE);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        layoutParams.weight = 2;
        mTvText2.setLayoutParams(layoutParams);
        mTvText2.setGravity(Gravity.CENTER);
        mTvText2.setTextSize(18);
        mTvText2.setTextColor(ContextCompat.getColor(mContext, R.color.aedu_common_color));

    }

    public void setCancelable(boolean b) {
        mAlertDialog.setCancelable(b);
    }

    /**
     * 添加 Positive Button（字体颜色为白色 如果外部需要修改 可以使用 addButton()）
     *
     * @param title    按钮上的文本
     * @param listener 按钮点击监听
     */
    public void setPositiveButton(String title, View.OnClickListener listener) {

        Button button = new Button(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        button.setLayoutParams(lp);
        button.setText(title);
        // White 20 sp text; callers needing other styling build their own Button and pass it to
        // addButton.
        button.setTextColor(Color.WHITE);
        button.setTextSize(20);
        button.setOnClickListener(listener);
        mLayoutButton.addView(button);

    }

    /**
     * 添加 Negative Button，已有按钮时插入到第二个位置（字体颜色为白色 如果外部需要修改 可以使用 addButton()）
     *
     * @param title    按钮上的文本
     * @param listener 按钮点击监听
     */
    public void setNegativeButton(String title, View.OnClickListener listener) {
        Button button = new Button(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        button.setLayoutParams(lp);
        button.setText(title);
        button.setTextColor(Color.WHITE);
        button.setTextSize(20);
        button.setOnClickListener(listener);
        // With buttons already present, the new one goes to index 1 with a 20 px left margin; e.g.
        // a container holding [OK] becomes [OK, Cancel], and [OK, More] becomes [OK, Cancel,
        // More]. In an empty container it is appended with no margin.
        if (mLayoutButton.getChildCount() > 0) {
            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(20, 0, 0, 0);
            button.setLayoutParams(lp);
            mLayoutButton.addView(button, 1);
        } else {
            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            button.setLayoutParams(lp);
            mLayoutButton.addView(button);
        }
    }

    /**
     * 外部自己定义Button对象的属性 比如 背景色，字体色，字体大小
     *
     * @param button 要添加的按钮
     */
    public void addButton(Button button) {
        // Appended at the end as given; the caller's own layout params and styling are kept.
        mLayoutButton.addView(button);
    }

    public void dismiss() {
        mAlertDialog.dismiss();
    }

}
