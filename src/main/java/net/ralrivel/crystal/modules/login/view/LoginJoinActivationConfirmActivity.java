/*
 * Shows a student's activation details for confirmation and submits them through a presenter.
 * onCreate decodes the holder from the "DATA_HOLDER" string extra, picks an avatar by gender,
 * fills the name, grade and executive class fields, and adds one row per teaching class. Tapping
 * the bottom button may first copy the last logged password into the holder, then asks the
 * presenter to save the holder as a map. The presenter answers through onSaveActivationInfoSuccess
 * or onSaveActivationInfoFailed, and on success the cached login info is marked initialized before
 * LoginFlow moves on.
 */
package net.ralrivel.crystal.modules.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import net.ralrivel.aeduui.widget.roundcorner.AeduRoundedCornerTextView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.login.entity.LoginActivationDataHolder;
import net.ralrivel.crystal.modules.login.entity.LoginClassEntity;
import net.ralrivel.crystal.modules.login.entity.LoginSpecialtyEntity;
import net.ralrivel.crystal.modules.login.presenter.ILoginJoinActivationConfirmPresenter;
import net.ralrivel.crystal.modules.login.presenter.LoginJoinClassConfirmPresenter;
import net.ralrivel.crystal.modules.login.vo.LoginVO;
import net.ralrivel.crystal.utils.ToastUtil;

public class LoginJoinActivationConfirmActivity extends BaseActivity<ILoginJoinActivationConfirmView, ILoginJoinActivationConfirmPresenter> implements
        ILoginJoinActivationConfirmView, ILoginFlowView {

    /**
     * Compared with the gender read from the holder: 1 keeps the male avatar, any other number,
     * for example 2, selects the female one.
     */
    private static final int MALE = 1;
    @BindView(R.id.civ_login_join_class_confirm_default_avtar)
    CircleImageView mJoinClassConfirmDefaultAvtarCiv;
    @BindView(R.id.tv_login_join_class_confirm_real_name)
    TextView mJoinClassConfirmRealNameTv;
    @BindView(R.id.tv_login_join_class_confirm_grade_name)
    TextView mJoinClassConfirmGradeNameTv;
    @BindView(R.id.tv_login_join_class_confirm_excutive_class)
    TextView mJoinClassConfirmExcutiveClassTv;
    @BindView(R.id.ll_login_join_class_confirm_teaching_class_title)
    LinearLayout mJoinClassConfirmTeachingClassTitleLl;
    @BindView(R.id.ll_login_join_class_confirm_teaching_class_container)
    LinearLayout mJoinClassConfirmTeachingClassContainerLl;
    @BindView(R.id.ll_login_join_class_confirm_trans_grade_teaching_class_title)
    LinearLayout mJoinClassConfirmTransGradeTeachingClassTitleLl;
    @BindView(R.id.ll_login_join_class_confirm_trans_grade_teaching_class_container)
    LinearLayout mJoinClassConfirmTransGradeTeachingClassContainerLl;
    @BindView(R.id.tv_common_bottom_button_confirm)
    AeduRoundedCornerTextView mBottomButtonConfirmTv;
    @BindView(R.id.tv_login_join_class_confirm_user_agreement)
    TextView mJoinClassConfirmUserAgreementTv;

    /**
     * Decoded once in onCreate, handed to the presenter through getDataholder, and given a
     * password in onViewClicked when the init-password case applies.
     */
    private LoginActivationDataHolder mDataHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_join_class_confirm);
        ButterKnife.bind(this);
        setTitle(R.string.activity_login_confirm_title);
        Intent intent = getIntent();
        // The lines that follow dereference the holder and its grade and executive class without
        // null checks, so the extra must decode to a holder with all of these set.
        mDataHolder = LoginActivationDataHolder.fromGson(intent.getStringExtra("DATA_HOLDER"));
        mBottomButtonConfirmTv.setText(R.string.common_next_step);
        int genderRes = R.mipmap.ic_mine_default_avtar_male;
        if (MALE != Integer.valueOf(mDataHolder.getGender())) {
            genderRes = R.mipmap.ic_mine_default_avtar_female;
        }
        Glide.with(this).load(genderRes).into(mJoinClassConfirmDefaultAvtarCiv);
        mJoinClassConfirmRealNameTv.setText(mDataHolder.getRealName());
        mJoinClassConfirmGradeNameTv.setText(mDataHolder.getGrade().getName());
        mJoinClassConfirmExcutiveClassTv.setText(mDataHolder.getExcutiveClass().getName());
        List<LoginSpecialtyEntity> teachingClasses = mDataHolder.getTeachingClasses();
        // The teaching-class title and container are made visible only here, after at least one
        // row has been added.
        if (teachingClasses != null && teachingClasses.size() > 0) {
            for (LoginSpecialtyEntity teachingClass : teachingClasses) {
                // The row is inflated with no parent, so layout params from its root are not
                // applied; addView supplies them instead, full width and wrapped height.
                View specialtyView = LayoutInflater.from(this).inflate(R.layout.item_login_confirm_teaching_class_section, null);
                mJoinClassConfirmTeachingClassContainerLl.addView(specialtyView, new LinearLayout
                        .LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams
                        .WRAP_CONTENT));
                TextView specialtyNameTv = (TextView) specialtyView.findViewById(R.id.tv_login_join_class_specialty_name);
                TextView specialtyTeachingClassTv = (TextView) specialtyView.findViewById(R.id.ctv_login_checked_cause_item);
                specialtyNameTv.setText(teachingClass.getSpecialtyName());
                List<LoginClassEntity> klassVOList = teachingClass.getKlassVOList();
                // Only the first class of each specialty is shown: with two classes, only the
                // first name appears, and with none the text stays as the layout defines it.
                if (klassVOList != null && klassVOList.size() > 0) {
                    specialtyTeachingClassTv.setText(klassVOList.get(0).getName());
                }
            }
            mJoinClassConfirmTeachingClassTitleLl.setVisibility(View.VISIBLE);
            mJoinClassConfirmTeachingClassContainerLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected ILoginJoinActivationConfirmPresenter createPresenter() {
        // This activity is passed for both arguments because it implements both
        // ILoginJoinActivationConfirmView and ILoginFlowView.
        return new LoginJoinClassConfirmPresenter(this, this);
    }

    @Override
    protected ILoginJoinActivationConfirmView createView() {
        return this;
    }

    @OnClick({R.id.tv_common_bottom_button_confirm, R.id.tv_login_join_class_confirm_user_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_common_bottom_button_confirm:
                // The last logged password is copied only in the init-password flow, when the
                // holder has no password yet. The stored account must also hold at least two
                // entries, which the length > 1 check guarantees before index 1 is read.
                if (LoginFlow.isInitPassword() && null != mDataHolder &&
                        TextUtils.isEmpty(mDataHolder.getPassword()) &&
                        CrystalContext.getInstance().getLastLoggedAccount() != null &&
                        CrystalContext.getInstance().getLastLoggedAccount().length > 1) {
                    // 如果初始化密码页面跳转到当前页，就把上一次登录的密码作为当前的密码保存
                    mDataHolder.setPassword(CrystalContext.getInstance().getLastLoggedAccount()[1]);
                }
                // The save runs after the possible password copy so that the map sent to the
                // presenter includes it.
                getPresenter().saveActivationInfo(mDataHolder.toMap());
                break;
            case R.id.tv_login_join_class_confirm_user_agreement:
                startActivity(new Intent(this, LoginUserAgreementActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public LoginActivationDataHolder getDataholder() {
        return mDataHolder;
    }

    @Override
    public void onSaveActivationInfoSuccess() {
        // Setting isInit to 1 on the cached student and storing the info back makes later steps
        // see the account as initialized before LoginFlow.next runs.
        LoginVO loginInfo = CrystalContext.getInstance().getLoginInfo();
        loginInfo.getStudent().setIsInit(1);
        CrystalContext.getInstance().setLoginInfo(loginInfo);
        ToastUtil.show(R.string.login_save_activation_info_success);
        LoginFlow.next(this);
    }

    @Override
    public void onSaveActivationInfoFailed(Throwable e) {
        // Failure only shows a toast; the screen stays open and the button can be tapped again to
        // retry.
        ToastUtil.show(R.string.login_save_activation_info_failed);
    }
}
