/*
 * Shows a grid of names for one of three lists, chosen by the "flag" Intent extra: a class's
 * teachers, all its students, or the members of one student team. onCreate picks the request and
 * title for that flag and sends the request through getPresenter(). Results come back through the
 * three show methods. Each passes its list, the grid and a matching type string to the second
 * presenter instance held in the presenter field, whose showDetailName fills the grid.
 */
package net.ralrivel.crystal.modules.klass.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.klass.klassvo.KlassStudentAllVO;
import net.ralrivel.crystal.modules.klass.klassvo.KlassStudentTeamVO;
import net.ralrivel.crystal.modules.klass.klassvo.KlassTeacherDetailNameVO;
import net.ralrivel.crystal.modules.klass.presenter.ClassStuAndTeaDetailNameActivityPresenter;
import net.ralrivel.crystal.modules.klass.presenter.IClassStuAndTeaDetailNameActivityPresenter;

public class ClassTeaAndStuDetaiNameActivity extends BaseActivity<IClassStuAndTeaDetailNameActivityView, IClassStuAndTeaDetailNameActivityPresenter> implements IClassStuAndTeaDetailNameActivityView {
    /**
     * Created in initView, separately from the instance createPresenter returns; only the show
     * methods use it, while requests go through getPresenter().
     */
    private ClassStuAndTeaDetailNameActivityPresenter presenter;
    protected GridView glClassTeaandstuDetailname;

    private String mTitle;

    private TextView mTitleTextView;

    @Override
    protected void initViewsInActionBar(ActionBtn leftBtn, RelativeLayout actionBarRl,
                                        TextView titleTv, LinearLayout rightBtn) {
        super.initViewsInActionBar(leftBtn, actionBarRl, titleTv, rightBtn);
        // Keeps the action bar title view so that onCreate can set the title once it knows the
        // flag.
        this.mTitleTextView = titleTv;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_teaandstuname);
        initView();

        Intent intent = getIntent();
        String klassId = intent.getStringExtra("klassId");
        String flag = intent.getStringExtra("flag");
        String klassGroupId = intent.getStringExtra("klassGroupId");
        String teamName = intent.getStringExtra("teamName");

        // The three checks are independent; a flag matching none of them sends no request and
        // leaves mTitle null.
        if("teacher".equals(flag)){
            Map map = new HashMap<String, Object>(1);
            map.put("klassId", klassId);
            getPresenter().getTeacherDetailName(map);
            mTitle = getString(R.string.my_teacher);
        }

        if ("studentAll".equals(flag)){
            Map map = new HashMap<String, Object>(1);
            map.put("klassId",klassId);
            getPresenter().getStudentNameAll(map);
            mTitle = getString(R.string.my_klass_mate);
        }

        if ("studentTeam".equals(flag)){
            Map map = new HashMap<String, Object>(1);
            // Team mode is keyed by klassGroupId rather than klassId, and its title is the
            // teamName extra passed by the caller.
            map.put("klassGroupId",klassGroupId);
            getPresenter().getStudentNameTeamDetail(map);
            mTitle = teamName;
        }

        // Relies on initViewsInActionBar having stored the title view before this point; otherwise
        // this call throws a NullPointerException.
        mTitleTextView.setText(mTitle);

    }

    @Override
    protected void initView() {
        super.initView();
        presenter = new ClassStuAndTeaDetailNameActivityPresenter(this,this);
        glClassTeaandstuDetailname = (GridView) findViewById(R.id.gl_class_teaandstu_detailname);
    }

    @Override
    protected IClassStuAndTeaDetailNameActivityPresenter createPresenter() {
        return new ClassStuAndTeaDetailNameActivityPresenter(this, this);
    }

    @Override
    public void showTeacherList(List<KlassTeacherDetailNameVO.TeacherDetail> teacherDetailList) {
        // The last argument tells showDetailName which kind of list it receives; these are the
        // same strings used as flag values in onCreate.
        presenter.showDetailName(ClassTeaAndStuDetaiNameActivity.this,glClassTeaandstuDetailname,teacherDetailList,"teacher");
    }

    @Override
    public void showStudentAll(List<KlassStudentAllVO.StudentAllListBean> studentAllListBeanList) {
        presenter.showDetailName(ClassTeaAndStuDetaiNameActivity.this,glClassTeaandstuDetailname,studentAllListBeanList,"studentAll");
    }

    @Override
    public void showStudentTeamDetail(List<KlassStudentTeamVO.StudentTeamBean> studentTeamBeanList) {
        presenter.showDetailName(ClassTeaAndStuDetaiNameActivity.this,glClassTeaandstuDetailname,studentTeamBeanList,"studentTeam");
    }

    @Override
    protected IClassStuAndTeaDetailNameActivityView createView() {
        return this;
    }
}
