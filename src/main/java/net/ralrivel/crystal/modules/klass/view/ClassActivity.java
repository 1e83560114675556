/*
 * Shows the class screen from the activity_class layout. It hides the action bar supplied by the
 * base activity, so that layout has to provide its own title area.
 */
package net.ralrivel.crystal.modules.klass.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.SimpleBaseActivity;

/**
 * 我的班级
 */
public class ClassActivity extends SimpleBaseActivity {

    @Override
     protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class);
    }

    @Override
    protected void initViewsInActionBar(ActionBtn leftBtn, RelativeLayout actionBarRl, TextView titleTv, LinearLayout rightBtn) {
        // Hiding the bar is the only action bar setup done here; the title text and buttons passed
        // in are left untouched.
        actionBarRl.setVisibility(View.GONE);
    }

}
