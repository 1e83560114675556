/*
 * Shows a teacher's comment passed in as the "content" extra, with a back button that closes the
 * screen and the base class's action bar container hidden. initView() looks up contentTv and
 * initData() fills it, so initView() has to run first or setText hits a null field.
 */
package net.ralrivel.crystal.modules.task.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;

public class TaskTeacherCommentActivity extends BaseActivity {
    private TextView contentTv; //详细内容

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_teacher_comment);
    }

    @Override
    protected IAeduMvpPresenter createPresenter() {
        // No presenter or view object is supplied; the screen only displays intent data.
        return null;
    }

    @Override
    protected IAeduMvpView createView() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing extra gives null, which leaves the TextView empty.
        contentTv.setText(getIntent().getStringExtra("content"));
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        contentTv=(TextView) findViewById(R.id.comment_content_tv);
    }

    @Override
    protected void initViewsInActionBar(ActionBtn actionBtn, RelativeLayout relativeLayout, TextView textView, LinearLayout linearLayout) {
        super.initViewsInActionBar(actionBtn, relativeLayout, textView, linearLayout);
        relativeLayout.setVisibility(View.GONE);
    }
}
