/*
 * Daily check-in screen. It reads the "signCardDays" string extra from the launching intent and
 * shows it in the day-count text view. It hides a second text view and puts a visible "sign" title
 * in the action bar. Views are bound with ButterKnife, so bind must run after setContentView and
 * before any bound field is used.
 */
package net.ralrivel.crystal.modules.learn.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.SimpleBaseActivity;

/**
 * 每日打卡
 */
public class LearnSignCardActivity extends SimpleBaseActivity {
    @BindView(R.id.tv_commom_signCardDays)
    TextView mSignCardDaysTv;
    @BindView(R.id.textView2)
    TextView mTextView2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_daka);
        ButterKnife.bind(this);
        String signCardDays = getIntent().getStringExtra("signCardDays");
        mSignCardDaysTv.setText(""+signCardDays);
        // This layout is shared, and the second text line is hidden on this screen.
        mTextView2.setVisibility(View.GONE);

    }

    @Override
    protected void initViewsInActionBar(ActionBtn ablBack, RelativeLayout rlRight, TextView tvTitle, LinearLayout llTitleBar) {
        super.initViewsInActionBar(ablBack, rlRight, tvTitle, llTitleBar);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.sign);

    }
}
