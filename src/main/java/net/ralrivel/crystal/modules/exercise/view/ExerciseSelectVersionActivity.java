/*
 * Shows a grid of versions, or of classes when the Intent flag flagIsClass is true, and lets the
 * user tap one. It returns the matching course version code and name with result code 98. The
 * Intent supplies the names and codes as two parallel lists. Tapping an item or finding the
 * default version sets the same two fields, courseVersionCode and version. Confirming with nothing
 * selected shows a toast worded for class or version mode.
 */
package net.ralrivel.crystal.modules.exercise.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.SimpleBaseActivity;
import net.ralrivel.crystal.modules.exercise.adapter.ExerciseSelectVersionAdapter;

/**
 * 主页面——练习tab——选择版本界面
 */
public class ExerciseSelectVersionActivity extends SimpleBaseActivity implements
        View.OnClickListener {

    protected Button btnExerciseSelectversion;
    private GridView gridView;
    /**
     * versions and courseVersionCodes are parallel: the same index gives an item's name and its
     * code.
     */
    private List<String> versions, courseVersionCodes;
    private ExerciseSelectVersionAdapter adapter;
    private String courseVersionCode;
    private String version;
    private TextView tvSelectClass, tvTitle;
    private boolean isClass;
    private String defaultVersion;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_exercise_selectversion);
        // initViews runs before the isClass branch because that branch writes to tvTitle and
        // tvSelectClass.
        initViews();
        Intent intent = getIntent();
        versions = intent.getStringArrayListExtra("versions");
        courseVersionCodes = intent.getStringArrayListExtra("courseVersionCode");
        //该标志表示是班级，不是版本
        isClass = intent.getBooleanExtra("flagIsClass", false);
        defaultVersion = intent.getStringExtra("defaultVersion");
        if (isClass) {
            tvTitle.setText(getString(R.string.select_klass_please));
            tvSelectClass.setText(getString(R.string.select_klass_join_please));
        }
        adapter = new ExerciseSelectVersionAdapter(this);
        adapter.setVersions(versions);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setCurrentPosition(position);
                // The tapped position indexes both lists, so courseVersionCodes needs at least as
                // many entries as versions.
                courseVersionCode = courseVersionCodes.get(position);
                version = versions.get(position);
            }
        });
        // Runs after the adapter is attached, so the preselected position can be highlighted.
        setDefaultVersion(defaultVersion);
    }

    public String getCourseVersionCode() {
        // An empty string counts as no selection, just like null.
        return (courseVersionCode == null || courseVersionCode.equals("")) ? null : courseVersionCode;
    }

    public String getVersion() {
        return (version == null || version.equals("")) ? null : version;
    }


    /**
     * Linear search for the first name exactly equal to defaultVersion. A match highlights that
     * position and stores its code and name. No match, including a null default, leaves the
     * current selection unchanged. For example, versions ["A","B"] with default "B" selects
     * position 1 and courseVersionCodes.get(1).
     */
    public void setDefaultVersion(String defaultVersion) {
        LogUtils.d("defaultVersion", defaultVersion);
        for (int i = 0; i < versions.size(); i++) {
            LogUtils.d("versions", versions.get(i));
            if (versions.get(i).equals(defaultVersion)) {
                adapter.setCurrentPosition(i);
                courseVersionCode = courseVersionCodes.get(i);
                this.version = defaultVersion;
                break;
            }
        }
    }

    /**
     * 隐藏ActionBar
     * 
     * @param leftBtn
     *            左边按钮
     * @param actionBarRl
     *            ActionBar容器
     * @param titleTv
     *            ActionBar标题
     * @param rightBtn
     *            右边按钮容器
     */
    @Override
    protected void initViewsInActionBar(ActionBtn leftBtn,
            RelativeLayout actionBarRl, TextView titleTv, LinearLayout rightBtn) {
        super.initViewsInActionBar(leftBtn, actionBarRl, titleTv, rightBtn);
        actionBarRl.setVisibility(View.GONE);
    }

    private void initViews() {
        gridView = (GridView) findViewById(R.id.gl_exercise_selectversion);
        btnExerciseSelectversion = (Button) findViewById(R.id.btn_bottom);
        tvSelectClass =(TextView)findViewById(R.id.tv_select_class_or_version);
        tvTitle = (TextView)findViewById(R.id.tv_select_class_or_version_title);
        btnExerciseSelectversion.setText(getString(R.string.make_sure));
        btnExerciseSelectversion.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExerciseSelectVersionActivity.this.finish();
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is routed to this listener.
        if (v.getId() == R.id.btn_bottom) {
            String courseVersionCode = getCourseVersionCode();
            if (courseVersionCode == null) {
                if (isClass) {
                    Toast.makeText(this, getString(R.string.toast_select_klass), Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(this, getString(R.string.toast_select_version), Toast.LENGTH_SHORT).show();
                }
            } else {
                String version = getVersion();
                Intent intent = new Intent();
                intent.putExtra("courseVersionCode", courseVersionCode);
                intent.putExtra("version", version);
                // Result code 98 carries the extras courseVersionCode and version.
                setResult(98, intent);
                finish();
            }
        }
    }
}
