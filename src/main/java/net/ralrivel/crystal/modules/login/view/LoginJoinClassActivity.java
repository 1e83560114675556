/*
 * Lets a student being activated pick one grade and one class at the shown school, then records
 * both in the activation data holder and moves the login flow on. Control runs from onCreate to
 * presenter.getGradeList, then onGetGradeListSuccess, which picks a default grade and calls
 * loadClassList. That calls presenter.getClassList, and the result arrives in
 * onGetClassListSuccess; tapping another grade repeats the class half. The two adapter fields also
 * track load state: a null adapter means that list is not ready, and confirm refuses to continue
 * until both are set and each grid has exactly one selection.
 */
package net.ralrivel.crystal.modules.login.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aeduui.widget.AeduBaseAdapter;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.constraint.AeduConstraintGridView;
import net.ralrivel.aeduui.widget.constraint.AeduOnItemClickListener;
import net.ralrivel.aeduui.widget.roundcorner.AeduRoundedCornerTextView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.common.ServerException;
import net.ralrivel.crystal.modules.login.entity.LoginActivationDataHolder;
import net.ralrivel.crystal.modules.login.entity.LoginClassEntity;
import net.ralrivel.crystal.modules.login.entity.LoginGradeEntity;
import net.ralrivel.crystal.modules.login.presenter.ILoginJoinClassPresenter;
import net.ralrivel.crystal.modules.login.presenter.LoginJoinClassPresenter;
import net.ralrivel.crystal.modules.login.vo.LoginGetClassListVO;
import net.ralrivel.crystal.modules.login.vo.LoginGetGradeListVO;
import net.ralrivel.crystal.utils.ToastUtil;

/**
 * Name：LoginJoinClassActivity <br>
 * Description：激活时选择年级并加入班级 <br>
 */
public class LoginJoinClassActivity extends BaseActivity<ILoginJoinClassView, ILoginJoinClassPresenter> implements ILoginJoinClassView, ILoginFlowView {

    @BindView(R.id.tv_login_join_class_school)
    TextView mJoinClassSchoolTv;
    @BindView(R.id.cgv_login_join_class_grade_list)
    AeduConstraintGridView mJoinClassGradeListCgv;
    @BindView(R.id.cgv_login_join_class_class_list)
    AeduConstraintGridView mJoinClassClassListCgv;
    @BindView(R.id.tv_login_join_class_no_class)
    TextView mJoinClassNoClassTv;
    @BindView(R.id.tv_common_bottom_button_confirm)
    AeduRoundedCornerTextView mBottomButtonConfirmTv;
    @BindView(R.id.ic_mine_set_phone_commit_symbol)
    ImageView mSetPhoneCommitSymbolIc;

    /**
     * Activation state shared across login steps; filled here and exposed through getDataholder.
     */
    private LoginActivationDataHolder mDataHolder;
    private GradeListAdapter mGradeListAdapter;
    /**
     * Null while a class request is running or after it failed; this keeps confirm from accepting
     * a class from the previous grade.
     */
    private ClassListAdapter mClassListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_join_class);
        ButterKnife.bind(this);
        setTitle(R.string.login_join_class_title);

        // Assumes the login info and its student are already present; if either is null this line
        // throws before anything loads.
        mJoinClassSchoolTv.setText(CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolName());
        mBottomButtonConfirmTv.setText(R.string.common_next_step);
        // Later code dereferences mDataHolder without a check, so the "DATA_HOLDER" extra must
        // yield a non-null holder.
        mDataHolder = LoginActivationDataHolder.fromGson(getIntent().getStringExtra("DATA_HOLDER"));

        // 年级、班级均为单选，点击已选中的条目不取消选中
        mJoinClassGradeListCgv.setCancelable(false);
        mJoinClassClassListCgv.setCancelable(false);
        // 切换年级后重新加载该年级的班级
        mJoinClassGradeListCgv.setOnItemClickListener(new AeduOnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View itemView, int position) {
                loadClassList();
            }
        });

        AeduFaceLoadingDialog.show(this);
        getPresenter().getGradeList();
    }

    @Override
    protected void refresh() {
        // Unlike onCreate, shows no loading dialog before asking; on success both lists are
        // rebuilt from scratch.
        getPresenter().getGradeList();
    }

    @Override
    protected ILoginJoinClassPresenter createPresenter() {
        return new LoginJoinClassPresenter(this, this);
    }

    @Override
    protected ILoginJoinClassView createView() {
        return this;
    }

    @Override
    public LoginActivationDataHolder getDataholder() {
        return mDataHolder;
    }

    @OnClick(R.id.tv_common_bottom_button_confirm)
    public void onViewClicked() {
        List<Integer> gradeIndex = mJoinClassGradeListCgv.getSelectedIndex();
        // A null adapter means the grades never loaded, and a null index list or a size other than
        // 1 means no single grade is chosen. In every case the user is asked to pick a grade.
        if (mGradeListAdapter == null || gradeIndex == null || 1 != gradeIndex.size()) {
            ToastUtil.show(R.string.login_please_select_grade);
            return;
        }
        List<Integer> classIndex = mJoinClassClassListCgv.getSelectedIndex();
        // Also catches a class load that failed or is still running, because loadClassList and the
        // failure path leave this adapter null.
        if (mClassListAdapter == null || classIndex == null || 1 != classIndex.size()) {
            ToastUtil.show(R.string.login_please_select_class);
            return;
        }
        // Both indexes belong to these adapters, because each adapter was set on its grid together
        // with its field.
        mDataHolder.setGrade(mGradeListAdapter.getData(gradeIndex.get(0)));
        mDataHolder.setExcutiveClass(mClassListAdapter.getData(classIndex.get(0)));
        // Runs only after both choices are stored, so the next step gets a complete holder.
        LoginFlow.next(this);
    }

    @Override
    public void onGetGradeListSuccess(LoginGetGradeListVO vo) {
        AeduFaceLoadingDialog.dismiss();
        // A null list becomes an empty one, so the adapter, whose constructor takes a @NonNull
        // list, never receives null.
        List<LoginGradeEntity> grades = vo.getList() == null ? new ArrayList<LoginGradeEntity>() : vo.getList();
        mGradeListAdapter = new GradeListAdapter(this, grades);
        mJoinClassGradeListCgv.setAdapter(mGradeListAdapter);
        // With no grades, nothing is selected and no class request is made.
        if (grades.size() == 0) {
            return;
        }
        // 默认选中已选择的年级，没有时选中学生当前所在年级，都没有时选中第一个
        String gradeCode = mDataHolder.getGrade() != null ? mDataHolder.getGrade().getCode()
                : CrystalContext.getInstance().getLoginInfo().getStudent().getGradeCode();
        // Example: the holder has no grade, the student's code is "B", and grades are [A, B, C],
        // so selected becomes 1. If the code is empty or matches nothing, index 0 is used.
        int selected = 0;
        for (int i = 0; i < grades.size(); i++) {
            if (!TextUtils.isEmpty(gradeCode) && gradeCode.equals(grades.get(i).getCode())) {
                selected = i;
                break;
            }
        }
        // Must come before loadClassList, which reads the selection back from the grid.
        mGradeListAdapter.setSelected(selected);
        loadClassList();
    }

    @Override
    public void onGetGradeListFailed(Throwable t) {
        AeduFaceLoadingDialog.dismiss();
        showError(t);
    }

    /**
     * 加载选中年级下的班级
     */
    private void loadClassList() {
        List<Integer> gradeIndex = mJoinClassGradeListCgv.getSelectedIndex();
        // Without exactly one selected grade there is nothing to load, so the class grid is left
        // as it is.
        if (gradeIndex == null || gradeIndex.size() != 1) {
            return;
        }
        // 先清空上一个年级的班级
        mClassListAdapter = null;
        mJoinClassClassListCgv.setAdapter(null);
        AeduFaceLoadingDialog.show(this);
        getPresenter().getClassList(mGradeListAdapter.getData(gradeIndex.get(0)).getCode());
    }

    @Override
    public void onGetClassListSuccess(LoginGetClassListVO vo) {
        AeduFaceLoadingDialog.dismiss();
        List<LoginClassEntity> classes = vo.getList() == null ? new ArrayList<LoginClassEntity>() : vo.getList();
        mClassListAdapter = new ClassListAdapter(this, classes);
        mJoinClassClassListCgv.setAdapter(mClassListAdapter);
        // The no-class notice changes only here, so it keeps its previous state while a new
        // grade's classes load.
        mJoinClassNoClassTv.setVisibility(classes.size() == 0 ? View.VISIBLE : View.GONE);
        // 重新进入本页时保持已选择的班级
        if (mDataHolder.getExcutiveClass() != null) {
            for (int i = 0; i < classes.size(); i++) {
                if (mDataHolder.getExcutiveClass().getId() != null
                        && mDataHolder.getExcutiveClass().getId().equals(classes.get(i).getId())) {
                    mClassListAdapter.setSelected(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onGetClassListFailed(Throwable t) {
        // mClassListAdapter stays null, so confirm keeps asking for a class until a later load
        // succeeds.
        AeduFaceLoadingDialog.dismiss();
        showError(t);
    }

    private void showError(Throwable t) {
        // Server errors show the server's own message. Any other failure shows the generic text.
        if (t instanceof ServerException) {
            ToastUtil.show(t.getMessage());
        } else {
            ToastUtil.show(R.string.login_get_data_failed);
        }
    }

    /**
     * 年级列表，每个年级一个格子
     */
    private class GradeListAdapter extends AeduConstraintGridView.Adapter<LoginGradeEntity> {
        GradeListAdapter(@NonNull Context context, @NonNull List<LoginGradeEntity> data) {
            super(context, data);
        }

        @Override
        protected AeduBaseAdapter.ViewHolder<LoginGradeEntity> onCreateHolder(int viewType, ViewGroup parent) {
            // Both adapters inflate the same cell layout; only the holder type differs.
            return new GradeListViewHolder(inflate(R.layout.item_login_selected_grade));
        }
    }

    /**
     * Static, so a cell holds no reference to the activity.
     */
    static class GradeListViewHolder extends AeduBaseAdapter.ViewHolder<LoginGradeEntity> {

        @BindView(R.id.ctv_login_checked_cause_item)
        CheckedTextView mCheckedCauseItemCtv;

        GradeListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(int position, LoginGradeEntity item) {
            // A null item hides the cell with INVISIBLE rather than GONE, so the cell still takes
            // its place in the grid.
            if (item != null) {
                mCheckedCauseItemCtv.setText(item.getName());
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 班级列表，每个班级一个格子
     */
    private class ClassListAdapter extends AeduConstraintGridView.Adapter<LoginClassEntity> {
        ClassListAdapter(@NonNull Context context, @NonNull List<LoginClassEntity> data) {
            super(context, data);
        }

        @Override
        protected AeduBaseAdapter.ViewHolder<LoginClassEntity> onCreateHolder(int viewType, ViewGroup parent) {
            return new ClassListViewHolder(inflate(R.layout.item_login_selected_grade));
        }
    }

    static class ClassListViewHolder extends AeduBaseAdapter.ViewHolder<LoginClassEntity> {

        @BindView(R.id.ctv_login_checked_cause_item)
        CheckedTextView mCheckedCauseItemCtv;

        ClassListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(int position, LoginClassEntity item) {
            if (item != null) {
                mCheckedCauseItemCtv.setText(item.getName());
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
