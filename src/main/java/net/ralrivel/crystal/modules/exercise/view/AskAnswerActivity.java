/*
 * Screen that shows a fixed layout and closes when its own back icon is tapped. It binds its views
 * with ButterKnife in onCreate and hides the shared action bar.
 */
package net.ralrivel.crystal.modules.exercise.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.SimpleBaseActivity;

/**
 * Function: 提问答疑Activity
 **/
public class AskAnswerActivity extends SimpleBaseActivity{
    @BindView(R.id.iv_ask_answer_back)
    ImageView answerBackIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_answer);
        // Binding has to follow setContentView, because ButterKnife looks up the annotated view
        // and click target in the layout that was just inflated.
        ButterKnife.bind(this);

    }

    @Override
    protected void initViewsInActionBar(ActionBtn leftBtn,
            RelativeLayout actionBarRl, TextView titleTv,
            LinearLayout rightBtn) {
        super.initViewsInActionBar(leftBtn, actionBarRl, titleTv,
                rightBtn);
        // The action bar is hidden on this screen; only the back icon closes it.
        actionBarRl.setVisibility(View.GONE);
    }

    /**
     * ButterKnife wires this to the back icon, and finishing returns to the previous screen.
     */
    @OnClick(R.id.iv_ask_answer_back)
    public void onViewClicked() {
        finish();
    }
    
}
