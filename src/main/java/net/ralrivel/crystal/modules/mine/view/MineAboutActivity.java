/*
 * Shows the About screen with a title, a version line, and an app name and logo that
 * ModelUtil.isCloudModel() chooses. It also wires two taps that open other screens. One tap goes
 * through an anonymous listener set in onCreate and the other through the ButterKnife @OnClick
 * method, and each of them only starts a new activity.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.ralrivel.aeduui.widget.AeduSupperTextView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.SimpleBaseActivity;
import net.ralrivel.crystal.utils.ModelUtil;

/**
 * @Description 关于
 */
@SuppressLint("SetTextI18n")
public class MineAboutActivity extends SimpleBaseActivity {

    @BindView(R.id.iv_mine_logo)
    ImageView logoIv;

    @BindView(R.id.ll_mine_about_app_name)
    TextView mAboutAppNameLl;

    @BindView(R.id.tv_mine_about_version)
    TextView mAboutVersionTv;

    @BindView(R.id.tv_mine_about_introductions)
    AeduSupperTextView mAboutIntroductionsTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_about);
        // Binding has to follow setContentView, because ButterKnife looks the annotated views up
        // in the layout that was just set.
        ButterKnife.bind(this);

        setTitle(R.string.mine_about_title);

        mAboutVersionTv.setText(getString(R.string.mine_about_version, "3.2.1"));
        // Both branches set the name and the logo, so neither view keeps its layout default
        // whichever model is active.
        if (ModelUtil.isCloudModel()){
            mAboutAppNameLl.setText("101云学启");
            logoIv.setImageResource(R.mipmap.ic_launcher_e);
        } else {
            mAboutAppNameLl.setText("101学启");
            logoIv.setImageResource(R.mipmap.ic_launcher);
        }

        findViewById(R.id.tv_mine_about_persional).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MineAboutActivity.this, PersionalActivity.class));
            }
        });
    }

    /**
     * Only the introductions view is routed to this method, so the switch has a single case.
     */
    @OnClick({R.id.tv_mine_about_introductions})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mine_about_introductions:{
                startActivity(new Intent(this, MineIntroductionsActivity.class));
                break;
            }
        }
    }

}
