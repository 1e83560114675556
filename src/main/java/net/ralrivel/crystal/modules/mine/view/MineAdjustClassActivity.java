/*
 * Lets the user join a teaching class for a specialty, switch to another class, or quit the
 * current one. onCreate reads the specialty from the intent as JSON, shows the course name, sets a
 * join or adjust title depending on whether a current class exists, and asks the presenter for the
 * class list. When the list arrives, it fills the grid and preselects the current class if the
 * list contains it. The commit button picks quit, join or adjust from the grid selection and the
 * current class, and asks for confirmation in a dialog. It then calls the presenter and shows a
 * loading dialog that each result callback dismisses.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.ralrivel.aeduui.widget.AeduBaseAdapter;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.constraint.AeduConstraintGridView;
import net.ralrivel.aeduui.widget.roundcorner.AeduRoundedCornerTextView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.mine.entity.MineAdjustClassEntity;
import net.ralrivel.crystal.modules.mine.entity.MineSpecialtyClassEntity;
import net.ralrivel.crystal.modules.mine.presenter.IMineAdjustClassPresenter;
import net.ralrivel.crystal.modules.mine.presenter.MineAdjustClassPresenter;
import net.ralrivel.crystal.modules.mine.vo.MineFindTeachingClassListVO;
import net.ralrivel.crystal.utils.DialogUtil;
import net.ralrivel.crystal.utils.GsonUtil;
import net.ralrivel.crystal.utils.ToastUtil;
import net.ralrivel.crystal.widget.ConfirmDialog;

/**
 * @Description 班级调整（加入班级）
 */
public class MineAdjustClassActivity extends BaseActivity<IMineAdjustClassView, IMineAdjustClassPresenter> implements IMineAdjustClassView {

    @BindView(R.id.tv_mine_class_adjust_course_name)
    TextView mClassAdjustCourseNameTv;

    @BindView(R.id.cgv_mine_class_adjust_class_list)
    AeduConstraintGridView mClassAdjustClassListCgv;

    @BindView(R.id.tv_mine_class_adjust_commit)
    AeduRoundedCornerTextView mClassAdjustCommitTv;

    /**
     * Parsed from the intent in onCreate. When its teaching class is non-null, that class is the
     * one the user is in now, and it decides every join, adjust and quit branch below.
     */
    private MineSpecialtyClassEntity mSpecialtyClassEntity;
    private List<MineAdjustClassEntity> mClassEntities;

    private ClassListAdapter mClassListAdapter;
    private int mFromPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_adjust_class);
        ButterKnife.bind(this);

        // 班级信息设置
        mSpecialtyClassEntity = GsonUtil.fromJson(getIntent().getStringExtra("KEY_MINE_CLASS_COURSE_DATA"), MineSpecialtyClassEntity.class);
        mFromPosition = getIntent().getIntExtra("KEY_MINE_CLASS_COURSE_POSITION", mFromPosition);
        // The course JSON extra must be present and must parse, because the entity is dereferenced
        // here without a null check.
        mClassAdjustCourseNameTv.setText(mSpecialtyClassEntity.getSpecialtyName());
        // 标题适配
        if (null != mSpecialtyClassEntity.getTeachingKlassVO()){
            setTitle(R.string.mine_class_adjust_title);
        } else {
            setTitle(R.string.mine_class_join_title);
        }

        // The class list is requested by specialty code, and the grid stays empty until
        // onFindTeachingClassListSuccess runs.
        getPresenter().findTeachingClassList(mSpecialtyClassEntity.getSpecialtyCode());
    }

    @Override
    protected void refresh() {
        getPresenter().findTeachingClassList(mSpecialtyClassEntity.getSpecialtyCode());
    }

    @Override
    protected IMineAdjustClassPresenter createPresenter() {
        return new MineAdjustClassPresenter(this, this);
    }

    @Override
    protected IMineAdjustClassView createView() {
        return this;
    }

    @Override
    public void onFindTeachingClassListSuccess(MineFindTeachingClassListVO itemData) {
        mClassEntities = itemData.getList();
        // refresh leads back here too, and each load replaces the grid's adapter with one over the
        // fresh list.
        mClassListAdapter = new ClassListAdapter(this, mClassEntities);
        // 班级列表
        mClassAdjustClassListCgv.setAdapter(mClassListAdapter);

        // 确认default班级
        int defaultIndex = -1;
        // With no current class, nothing is preselected and defaultIndex stays at -1.
        if (null != mSpecialtyClassEntity.getTeachingKlassVO()){
            boolean found = false;
            // defaultIndex goes up once per entry before the id test, so it stops at the match's
            // position. For example, with ids [a, b, c] and current class b, it becomes 0, then 1,
            // and the loop breaks. With no match it would end on the last position, which is why
            // it is reset to -1 below.
            for(MineAdjustClassEntity itemClassEntity :  mClassEntities){
                defaultIndex ++;
                if (itemClassEntity.getId().equals(mSpecialtyClassEntity.getTeachingKlassVO().getId())){
                    found = true;
                    break;
                }
            }
            // 当前班级不在列表中时不做默认选中
            if (!found){
                defaultIndex = -1;
            }
        }

        // default选中
        if (defaultIndex >= 0){
            // Without a match the grid starts with nothing selected, and the commit button treats
            // that state as a request to quit.
            mClassListAdapter.setSelected(defaultIndex);
        }
    }

    @Override
    public void onFindTeachingClassListFailed(Throwable e) {
        e.printStackTrace();
        ToastUtil.show(R.string.mine_class_adjust_failed_to_get_class_list);
        AeduFaceLoadingDialog.dismiss();
    }

    @Override
    public void onQuitClassSuccess() {
        AeduFaceLoadingDialog.dismiss();
        // Only the success alerts set RESULT_OK and finish when dismissed, so the calling screen
        // learns to reload. The failure alerts pass a null callback and keep the user on this
        // screen.
        DialogUtil.showAlertDialog(this,
                getString(R.string.mine_class_adjust_quit_class_success),
                2000,
                dialogInterface -> {
                    setResult(Activity.RESULT_OK);
                    MineAdjustClassActivity.this.finish();
                });
    }

    @Override
    public void onQuitClassFailed() {
        AeduFaceLoadingDialog.dismiss();
        DialogUtil.showAlertDialog(this,  getString(R.string.mine_class_adjust_quit_class_failed), 2000, null);
    }

    @Override
    public void onJoinClassSuccess() {
        AeduFaceLoadingDialog.dismiss();
        DialogUtil.showAlertDialog(this,
                getString(R.string.mine_class_adjust_apply_success_and_wait_for_review),
                2000,
                dialogInterface -> {
                    setResult(Activity.RESULT_OK);
                    MineAdjustClassActivity.this.finish();
                });
    }

    @Override
    public void onJoinClassFailed(Throwable e) {
        AeduFaceLoadingDialog.dismiss();
        DialogUtil.showAlertDialog(this,  getString(R.string.mine_class_adjust_apply_failed), 2000, null);
    }

    @OnClick({R.id.tv_mine_class_adjust_commit})
    public void onViewClicked() {
        // 退出班级
        if (null == mClassAdjustClassListCgv.getSelectedIndex() || mClassAdjustClassListCgv.getSelectedIndex().size() == 0){
            // With nothing selected the button means quit, which needs a current class; with no
            // current class, the tap does nothing.
            if (null == mSpecialtyClassEntity.getTeachingKlassVO()){
                return;
            }
            // 空班级点击，默认退出当前班级
            final ConfirmDialog dialog = new ConfirmDialog(this);
            // The quit request goes out only from the confirm button, which also shows the loading
            // dialog that onQuitClassSuccess or onQuitClassFailed dismisses.
            dialog.setMessage(getString(R.string.mine_class_adjust_are_you_sure_to_quit_class));
            dialog.setLeftButton(getString(R.string.mine_class_adjust_cancel), v -> dialog.dismiss());
            dialog.setRightButton(getString(R.string.mine_class_adjust_sure), v -> {
                dialog.dismiss();
                // 退出班级
                getPresenter().quitClass(mSpecialtyClassEntity.getTeachingKlassVO().getId());
                AeduFaceLoadingDialog.show(MineAdjustClassActivity.this);
            });
            dialog.show();
        } else {
            // 选择班级后，加入或者id调整

            // 当前选择班级位置
            int selectedPosition = mClassAdjustClassListCgv.getSelectedIndex().get(0);
            // Only the first selected index is read, so the grid is treated as single-choice here.
            MineAdjustClassEntity checkedClass = mClassListAdapter.getData(selectedPosition);
            // 如果当前班级与已加入班级相同，直接返回即可
            if (null != mSpecialtyClassEntity.getTeachingKlassVO() && checkedClass.getId().equals(mSpecialtyClassEntity.getTeachingKlassVO().getId())){
                // Picking the class the user is already in closes the screen without a request and
                // without setting a result.
                finish();
                return;
            }
            final ConfirmDialog dialog = new ConfirmDialog(this);
            // The message and the call made on confirm follow the same test. With no current class
            // the picked class is joined; otherwise the user is moved from the current class id to
            // the picked one.
            dialog.setMessage(null == mSpecialtyClassEntity.getTeachingKlassVO() ? getString(R.string.mine_class_are_you_sure_to_join_class) : getString(R.string.mine_class_are_you_sure_to_adjust_class));
            dialog.setLeftButton(getString(R.string.mine_class_adjust_cancel), v -> dialog.dismiss());
            dialog.setRightButton(getString(R.string.mine_class_adjust_sure), v -> {
                if (null == mSpecialtyClassEntity.getTeachingKlassVO()){
                    // 加入班级
                    getPresenter().joinClass(checkedClass.getId());
                } else {
                    // 班级id调整
                    getPresenter().adjustClass(mSpecialtyClassEntity.getTeachingKlassVO().getId(), checkedClass.getId());
                }
                dialog.dismiss();
                AeduFaceLoadingDialog.show(MineAdjustClassActivity.this);
            });
            dialog.show();
        }
    }

    /**
     * Grid adapter over the loaded class entities, whose only own work is creating a row holder
     * for each position.
     */
    private class ClassListAdapter extends AeduConstraintGridView.Adapter<MineAdjustClassEntity> {

        public ClassListAdapter(@NonNull Context context) {
            super(context);
        }

        ClassListAdapter(@NonNull Context context, @NonNull List<MineAdjustClassEntity> data) {
            super(context, data);
        }

        @Override
        protected AeduBaseAdapter.ViewHolder<MineAdjustClassEntity> onCreateHolder(int position, ViewGroup parent) {
            // Each position gets a freshly inflated row, and the holder's update then writes the
            // entity's name into it.
            return new ClassListViewHolder(inflate(R.layout.item_mine_class_adjust));
        }
    }

    /**
     * Static, so a holder keeps no reference to the activity. ButterKnife.bind(this, itemView)
     * fills its name field from the row view.
     */
    static class ClassListViewHolder extends AeduBaseAdapter.ViewHolder<MineAdjustClassEntity> {

        @BindView(R.id.tv_mine_item_class_adjust_class_name)
        TextView mItemClassAdjustClassNameTv;

        ClassListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(int position, MineAdjustClassEntity itemData) {
            mItemClassAdjustClassNameTv.setText(itemData.getName());
        }
    }
}
