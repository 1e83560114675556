/*
 * Shows a class's students split into teams, with a total student count, for the klassId passed in
 * the launching Intent. onCreate builds the views, puts klassId into a shared request map and asks
 * the presenter for the team list. The presenter answers through showStudentTeamList.
 * Pull-to-refresh sends the same map through getStudentTeamListRefresh, and setRefreshing then
 * ends the spinner. Tapping the all-students row opens ClassTeaAndStuDetaiNameActivity in its
 * "studentAll" mode for the same class.
 */
package net.ralrivel.crystal.modules.klass.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUIOnRefreshListener;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.klass.classadapter.ClassStudentNameTeamAdapter;
import net.ralrivel.crystal.modules.klass.klassvo.KlassStudentTeamListVO;
import net.ralrivel.crystal.modules.klass.presenter.ClassStudentNameTeamPresenter;
import net.ralrivel.crystal.modules.klass.presenter.IClassStudentNameTeamPresenter;

public class ClassStudentNameTeamActivity extends BaseActivity<IClassStudentNameTeamView, IClassStudentNameTeamPresenter> implements IClassStudentNameTeamView, View.OnClickListener {
    /**
     * Request parameters shared by the first load and every refresh; it only ever holds the single
     * klassId entry, hence the initial capacity of 1.
     */
    private  Map map= new HashMap<String,Object>(1);
    private ClassStudentNameTeamAdapter adapter;
    private AeduSwipeRecyclerView recyclerView;
    private ImageView ivClassNoTeam;
    private TextView studentNumAll;
    protected RelativeLayout rlClassTeamToAllDetail;
    private String klassId;
    protected AeduUISwipeToLoadLayout swtllClassTeamname;
    protected AeduRecyclerViewHeaderWrapper swipeTarget;
    protected ImageView ivClassStudentnameteamAllDetael;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_studentnameteam);
        initView();
        setTitle(getString(R.string.school_mate));

        Intent intent = getIntent();
        // This is read after initView, but the refresh listener set there reads map only when a
        // refresh fires, so refreshes still send this klassId. If the extra is absent, klassId is
        // null and null is what gets sent.
        klassId = intent.getStringExtra("klassId");
        map.put("klassId", klassId);

        getPresenter().getStudentTeamList(map);
    }

    @Override
    protected void initView() {
        ivClassNoTeam = (ImageView) findViewById(R.id.iv_class_no_team);
        swipeTarget=(AeduRecyclerViewHeaderWrapper)findViewById(R.id.swipe_target);
        swtllClassTeamname = (AeduUISwipeToLoadLayout) findViewById(R.id.swtll_class_teamname);
        // Pull-down refresh is on and load-more is off, so the whole team list comes from one
        // request.
        swtllClassTeamname.setRefreshEnabled(true);
        swtllClassTeamname.setLoadMoreEnabled(false);
        // The adapter starts on an empty list so the recycler has an adapter before any data
        // arrives; showStudentTeamList later swaps in a new one.
        List<KlassStudentTeamListVO.StudentTeam> studentTeams= new ArrayList<>();
        adapter = new ClassStudentNameTeamAdapter(ClassStudentNameTeamActivity.this, studentTeams);
        recyclerView = swipeTarget.getRecyclerView();
        recyclerView.setAdapter(adapter);
        swtllClassTeamname.setOnRefreshListener(new AeduUIOnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().getStudentTeamListRefresh(map);
            }
        });

        ivClassStudentnameteamAllDetael = (ImageView) findViewById(R.id.iv_class_studentnameteam_all_detael);
        studentNumAll = (TextView) findViewById(R.id.tv_class_student_team_num_all);
        rlClassTeamToAllDetail = (RelativeLayout) findViewById(R.id.rl_class_studentnameteam_all_detael);
        rlClassTeamToAllDetail.setOnClickListener(this);

    }

    @Override
    protected IClassStudentNameTeamPresenter createPresenter() {
        return new ClassStudentNameTeamPresenter(this,this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_class_studentnameteam_all_detael:
                // The flag and klassId extras select the branch in
                // ClassTeaAndStuDetaiNameActivity.onCreate that loads every student of this class.
                Intent intent = new Intent(this,ClassTeaAndStuDetaiNameActivity.class);
                intent.putExtra("flag","studentAll");
                intent.putExtra("klassId",klassId);
                startActivity(intent);

                break;
        }
    }

    @Override
    public void showStudentTeamList(List<KlassStudentTeamListVO.StudentTeam> studentTeamList,int studentNum) {
        // The count is prefixed to the localized unit string, e.g. 12 students gives "12" followed
        // by people_num; it is set even when the list is null.
        studentNumAll.setText(studentNum+getString(R.string.people_num));
        // Only a null list shows the no-team image; an empty list hides it and leaves the recycler
        // empty.
        if (studentTeamList==null) {
            ivClassNoTeam.setVisibility(View.VISIBLE);
        }else {
            ivClassNoTeam.setVisibility(View.GONE);
            // Each delivery builds a fresh adapter on the new list and re-attaches it, rather than
            // updating the one created in initView.
            adapter = new ClassStudentNameTeamAdapter(ClassStudentNameTeamActivity.this, studentTeamList);
            recyclerView = swipeTarget.getRecyclerView();
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setRefreshing() {
        // Called by the presenter after a refresh finishes, to stop the swipe layout's indicator.
        swtllClassTeamname.setRefreshing(false);
    }


    @Override
    protected IClassStudentNameTeamView createView() {
        return this;
    }
}
