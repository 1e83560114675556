/*
 * Shows the account's bound phone and user name and opens the phone-binding flow from the account
 * row. The presenter made in createPresenter fetches the current user and answers through
 * onCurrentUserGotSuccess or onCurrentUserGotFailed. That fetch runs in onCreate, in onResume, in
 * refresh and after any OK result from the phone screens, so the two rows follow the latest data.
 * A tap on the account row opens the change-phone screen when the cached user already has a valid
 * mobile, and the bind-phone screen otherwise.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.ralrivel.aeduui.widget.AeduSupperTextView;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.common.Res;
import net.ralrivel.crystal.modules.mine.entity.MineStudentEntity;
import net.ralrivel.crystal.modules.mine.presenter.IMineAccountOff101Presenter;
import net.ralrivel.crystal.modules.mine.presenter.MineAccountOff101Presenter;
import net.ralrivel.crystal.utils.ToastUtil;

/**
 * @Description 101账号
 */
public class MineAccountOff101Activity extends BaseActivity<IMineAccountOff101View, IMineAccountOff101Presenter> implements IMineAccountOff101View {

    @BindView(R.id.tv_mine_person_info_101_back)
    ImageView mPersonInfo101BackTv;

    /* 绑定手机号 */
    @BindView(R.id.tv_mine_person_info_101_account)
    AeduSupperTextView mPersonInfo101AccountTv;
    /* 用户名 */
    @BindView(R.id.tv_mine_person_info_101_intelligence_account)
    AeduSupperTextView mPersonInfo101IntelligenceAccountTv;

    @Override
    protected void initViewsInActionBar(ActionBtn mActionBtn, RelativeLayout mEditRl, TextView mTitleTv, LinearLayout mActionBarLl) {
        super.initViewsInActionBar(mActionBtn, mEditRl, mTitleTv, mActionBarLl);
        // Hides the action bar's edit area for this screen and leaves the rest of the bar as the
        // base class sets it up.
        mEditRl.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_account_of_101);
        ButterKnife.bind(this);

        // Starts the user lookup; the two rows keep their layout text until
        // onCurrentUserGotSuccess fills them.
        getPresenter().getCurrentUser();
    }

    @Override
    protected void refresh() {
        getPresenter().getCurrentUser();
    }

    @Override
    protected IMineAccountOff101Presenter createPresenter() {
        return new MineAccountOff101Presenter(this, this);
    }

    @Override
    protected IMineAccountOff101View createView() {
        return this;
    }

    @OnClick({R.id.tv_mine_person_info_101_back, R.id.tv_mine_person_info_101_account, R.id.tv_mine_person_info_101_intelligence_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_mine_person_info_101_back:{
                finish();
                break;
            }
            case R.id.tv_mine_person_info_101_account:{
                // The choice reads the user cached in CrystalContext, not the entity last
                // delivered to this screen. Both targets use request code 28679.
                if (!TextUtils.isEmpty(CrystalContext.getInstance().getCurrentUser().getValidMobile())) {
                    startActivityForResult(new Intent(this, MineCurrentBindPhoneActivity.class), 28679);
                } else {
                    startActivityForResult(new Intent(this, MineBindPhoneActivity.class), 28679);
                }
                break;
            }
            case R.id.tv_mine_person_info_101_intelligence_account:{
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().getCurrentUser();
    }

    @Override
    public void onCurrentUserGotSuccess(MineStudentEntity itemData) {
        // The global phone-binding flag decides the phone row. When the flag is off, the row shows
        // the not-set text even if the entity carries a mobile. When it is on, an empty or null
        // mobile falls back to the not_setted string.
        if (CrystalContext.getInstance().isPhoneBinding()) {
            mPersonInfo101AccountTv.setRightText(TextUtils.isEmpty(itemData.getValidMobile()) ? Res.getString(R.string.not_setted) : itemData.getValidMobile());
        } else {
            mPersonInfo101AccountTv.setRightText(getString(R.string.mine_acount_of_101_not_setted));
        }
        // TextUtils.isEmpty is true for both null and "", so either case shows the not-set text
        // instead of a blank.
        mPersonInfo101IntelligenceAccountTv.setRightText(TextUtils.isEmpty(itemData.getUserName()) ? getString(R.string.mine_acount_of_101_not_setted) : itemData.getUserName());
    }

    @Override
    public void onCurrentUserGotFailed(Throwable e) {
        ToastUtil.show(e.getMessage());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so an OK result from either phone screen reloads the
        // user, and a cancelled result leaves the rows unchanged.
        if(Activity.RESULT_OK == resultCode){
            getPresenter().getCurrentUser();
        }
    }

}
