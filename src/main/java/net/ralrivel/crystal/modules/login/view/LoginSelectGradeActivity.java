/*
 * Grade-selection step of the login flow. onCreate shows the school name from the current login
 * info, restores the flow's data holder from the "DATA_HOLDER" extra, shows a loading dialog and
 * asks the presenter for the grades. The presenter answers through onGetGradeListSuccess or
 * onGetGradeListFailed, and both dismiss the dialog. On success the grid adapter is built and the
 * first grade preselected. A confirm tap copies the single selected grade into the holder before
 * LoginFlow moves on, and refresh reloads the list without showing the dialog.
 */
package net.ralrivel.crystal.modules.login.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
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
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.common.ServerException;
import net.ralrivel.crystal.modules.login.entity.LoginActivationDataHolder;
import net.ralrivel.crystal.modules.login.entity.LoginGradeEntity;
import net.ralrivel.crystal.modules.login.presenter.ILoginSelectGradePresenter;
import net.ralrivel.crystal.modules.login.presenter.LoginSelectGradePresenter;
import net.ralrivel.crystal.modules.login.vo.LoginGetGradeListVO;
import net.ralrivel.crystal.utils.ToastUtil;

/**
 * Name：LoginSelectGradeActivity <br>
 * Description：选择年级列表页 <br>
 *
 */
public class LoginSelectGradeActivity extends BaseActivity<ILoginSelectGradeView, ILoginSelectGradePresenter> implements ILoginSelectGradeView,ILoginFlowView{

    @BindView(R.id.tv_login_choose_grade_school)
    TextView mChooseGradeSchoolTv;
    
    @BindView(R.id.tv_login_choose_grade_list)
    AeduConstraintGridView      mChooseGradeListTv;

    
    @BindView(R.id.tv_common_bottom_button_confirm)
    AeduRoundedCornerTextView mBottomButtonConfirmTv;

    @BindView(R.id.ic_mine_set_phone_commit_symbol)
    ImageView                 mSetPhoneCommitSymbolIc;

    private GradeListAdapter mGradeListadapter;
    private LoginActivationDataHolder mDataHolder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_choose_grade);
        ButterKnife.bind(this);
        setTitle(R.string.login_select_grade);
        
        // This assumes CrystalContext already holds login info with a student; a null anywhere in
        // this chain throws NullPointerException.
        mChooseGradeSchoolTv.setText(CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolName());
        mBottomButtonConfirmTv.setText(R.string.common_next_step);
        mDataHolder = LoginActivationDataHolder.fromGson(getIntent().getStringExtra("DATA_HOLDER"));
        // The dialog is shown before the request so that either presenter callback can dismiss it.
        AeduFaceLoadingDialog.show(this);
        getPresenter().getGradeList();
    }

    @Override
    protected void refresh() {
        getPresenter().getGradeList();
    }

    @Override
    protected ILoginSelectGradePresenter createPresenter() {
        return new LoginSelectGradePresenter(this, this);
    }
    
    @Override
    protected ILoginSelectGradeView createView() {
        return this;
    }
    
    @Override
    public LoginActivationDataHolder getDataholder() {
        return mDataHolder;
    }
    
    @OnClick(R.id.tv_common_bottom_button_confirm)
    public void onViewClicked() {
        // Exactly one selected index is required; a null list, no selection or several selections
        // all stop here with a toast. For example, selection [2] stores data item 2, while [0, 3]
        // is rejected.
        List<Integer> integerList = mChooseGradeListTv.getSelectedIndex();
        if(integerList == null || 1 != integerList.size()){
            ToastUtil.show(R.string.login_please_select_grade);
            return;
        }
        // The grid's selected index is used directly as a position into the adapter's data list.
        mDataHolder.setGrade(mGradeListadapter.getData(integerList.get(0)));
        LoginFlow.next(this);
    }

    @Override
    public void onGetGradeListSuccess(LoginGetGradeListVO vo) {
        AeduFaceLoadingDialog.dismiss();
        // Each successful load builds a new adapter that replaces the previous one, for example
        // after refresh.
        mGradeListadapter = new GradeListAdapter(this,vo.getList());
        mChooseGradeListTv.setAdapter(mGradeListadapter);
        // Preselecting index 0 means an immediate confirm stores the first grade; a null or empty
        // list skips the preselection.
        if(vo.getList() != null && vo.getList().size() > 0){
            mGradeListadapter.setSelected(0);
        }
    }

    @Override
    public void onGetGradeListFailed(Throwable t) {
        AeduFaceLoadingDialog.dismiss();
        // Server errors show their own message, while any other failure shows a generic
        // failed-to-load string.
        if (t instanceof ServerException) {
            ToastUtil.show(t.getMessage());
        } else {
            ToastUtil.show(R.string.login_get_data_failed);
        }
    }

    /**
     * Grid adapter that only creates GradeListViewHolder rows from the grade item layout; filling
     * each row with data happens in the holder's update.
     */
    private class GradeListAdapter extends AeduConstraintGridView.Adapter<LoginGradeEntity>{
        public GradeListAdapter(@NonNull Context context) {
            super(context);
        }
        
        GradeListAdapter(@NonNull Context context, @NonNull List<LoginGradeEntity> data){
            super(context, data);
        }

        @Override
        protected AeduBaseAdapter.ViewHolder<LoginGradeEntity> onCreateHolder(int viewType, ViewGroup parent) {
            return new GradeListViewHolder(inflate(R.layout.item_login_selected_grade));
        }
        
    }
    
    /**
     * Being static, the holder keeps no reference to the activity; its text view is filled by
     * ButterKnife.bind on the row view.
     */
    static class GradeListViewHolder extends AeduBaseAdapter.ViewHolder<LoginGradeEntity>{

        @BindView(R.id.ctv_login_checked_cause_item)
        CheckedTextView mCheckedCauseItemCtv;
        
        GradeListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(int position, LoginGradeEntity item) {
            // Null items are hidden with INVISIBLE rather than GONE, so the empty cell still takes
            // its space in the grid.
            if (item != null) {
                mCheckedCauseItemCtv.setText(item.getName());
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.INVISIBLE);
            }
        }
        
    }
}
