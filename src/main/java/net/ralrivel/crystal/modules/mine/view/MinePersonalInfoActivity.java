/*
 * Shows the signed-in student's profile rows and lets the user edit portrait, sex, birthday and
 * area, or open separate screens for the account, password and class. Each edit shows a loading
 * dialog and calls the presenter, which answers through the view callbacks below; these update the
 * row, dismiss the dialog and mostly refetch the user with getCurrentUser. A portrait change runs
 * in order: permission request 101, action sheet, camera or album activity, onActivityResult,
 * Luban compression, fetchToken, uploadImage with that token, then modifyPortrait. When
 * ModelUtil.isCloudModel() is true, the editable rows return early on tap and onResume hides their
 * arrows.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import me.nereo.camera.Camera;
import me.nereo.multi_image_selector.MultiImageSelector;

import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.AeduSupperTextView;
import net.ralrivel.aeduui.widget.actionsheetDialog.AeduActionSheetDialog;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.common.area.view.AreaProvinceSelectorActivity;
import net.ralrivel.crystal.modules.mine.entity.MineStudentEntity;
import net.ralrivel.crystal.modules.mine.presenter.IMinePersonalInfoPresenter;
import net.ralrivel.crystal.modules.mine.presenter.MinePersonalInfoPresenter;
import net.ralrivel.crystal.modules.mine.vo.FetchTokenVo;
import net.ralrivel.crystal.modules.mine.vo.MineFindStudentByIdVO;
import net.ralrivel.crystal.modules.mine.vo.MineImageUploadVO;
import net.ralrivel.crystal.utils.ImageUtil;
import net.ralrivel.crystal.utils.ModelUtil;
import net.ralrivel.crystal.utils.ToastUtil;
import net.ralrivel.crystal.widget.SexChooserDialog;
import net.ralrivel.crystal.widget.picker.datepicker.WheelDatePickerDialog;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 我的--个人信息
 */
public class MinePersonalInfoActivity extends BaseActivity<IMinePersonalInfoView, IMinePersonalInfoPresenter> implements IMinePersonalInfoView {

    /**
     * Gender code compared with the user's gender; any other value is treated as female for both
     * the label and the default avatar.
     */
    private static final int MALE = 1;

    @BindView(R.id.iv_mine_userPhoto)
    ImageView mUserPhotoIv;
    @BindView(R.id.iv_mine_personal_portrait)
    ImageView mPersonalPortraitIv;//头像
    @BindView(R.id.tv_mine_person_info_portrait)
    LinearLayout mPersonInfoPortraitTv;//修改头像
    @BindView(R.id.tv_mine_person_info_modify_pass)
    AeduSupperTextView mPersonInfoModifyPassTv;//修改密码
    @BindView(R.id.tv_mine_person_info_family_name)
    AeduSupperTextView mPersonInfoFamilyNameTv;//真实姓名
    @BindView(R.id.tv_mine_person_info_sex)
    AeduSupperTextView mPersonInfoSexTv;//性别
    @BindView(R.id.tv_mine_person_info_birthday)
    AeduSupperTextView mPersonInfoBirthdayTv;//生日
    @BindView(R.id.tv_mine_person_info_101_account)
    AeduSupperTextView mPersonInfo101AccountTv;//101账号
    @BindView(R.id.tv_mine_person_info_district)
    AeduSupperTextView mPersonInfoDistrictTv;//行政区
    @BindView(R.id.tv_mine_person_info_school)
    AeduSupperTextView mPersonInfoSchoolTv;//学校
    @BindView(R.id.tv_mine_person_info_grade)
    AeduSupperTextView mPersonInfoGradeTv;//年级
    @BindView(R.id.tv_mine_person_info_class)
    AeduSupperTextView mPersonInfoClassTv;//班级

    /**
     * Kept so a second tap dismisses the old dialog before a new one is built, and so the sex
     * callbacks can close it.
     */
    private SexChooserDialog mSexChooserDialog;//性别对话框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_personal_info);
        // Binding must follow setContentView so the bound views exist before any presenter
        // callback writes to them.
        ButterKnife.bind(this);
        setTitle(R.string.mine_personal_title);

        //获取用户信息
        getPresenter().getCurrentUser();
    }

    /**
     * 刷新内容
     * */
    @Override
    protected void refresh() {
        // Same fetch as on creation; the result lands in onGetCurrentUserSuccess or
        // onGetCurrentUserFailed.
        getPresenter().getCurrentUser();
    }

    @Override
    protected IMinePersonalInfoPresenter createPresenter() {
        return new MinePersonalInfoPresenter(this, this);
    }

    @OnClick({R.id.tv_mine_person_info_portrait,
                R.id.tv_mine_person_info_family_name,
                R.id.tv_mine_person_info_sex,
                R.id.tv_mine_person_info_birthday,
                R.id.tv_mine_person_info_101_account,
                R.id.tv_mine_person_info_modify_pass,
                R.id.tv_mine_person_info_district,
                R.id.tv_mine_person_info_school,
                R.id.tv_mine_person_info_grade,
                R.id.tv_mine_person_info_class})
    public void onViewClicked(View view) {
        // In cloud model every case except portrait and password change returns at once, so those
        // rows are read-only there.
        switch (view.getId()) {
            case R.id.tv_mine_person_info_portrait://头像
                // Camera and storage are requested together under code 101; the action sheet opens
                // only from onRequestPermissionsResult, so nothing else happens here until the
                // user answers.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
                break;
            case R.id.tv_mine_person_info_101_account://101账号
                if (ModelUtil.isCloudModel()) {
                    return;
                }
                startActivity(new Intent(this, MineAccountOff101Activity.class));
                break;
            case R.id.tv_mine_person_info_birthday://生日
                if (ModelUtil.isCloudModel()) {
                    return;
                }
                Date birthday;
                // The stored birthday carries a time part after whitespace, so only the first
                // token is parsed; any failure, including a null birthday or an unparsable string,
                // falls back to today so the picker still opens.
                try {
                    // 2020-01-01 00:00:00 或者是null
                    String temp = CrystalContext.getInstance().getCurrentUser().getBirthday().split("\\s+")[0];
                    // 格式化
                    birthday = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(temp);
                } catch (Exception e) {
                    e.printStackTrace();
                    birthday = new Date();
                }
                // 显示日期选择器
                showDatePicker(birthday);
                break;
            case R.id.tv_mine_person_info_class:// 班级
                if (ModelUtil.isCloudModel()) {
                    return;
                }
                // In teaching model 1 the class row shows the class name without an arrow, so taps
                // are ignored to match.
                if (1 == CrystalContext.getInstance().getCurrentUser().getTeachingModel()){
                    return;
                }
                startActivity(new Intent(this, MineClassActivity.class));
                break;
            // The area picker's answer comes back to onActivityResult under request code 28677 as
            // "ids" and "names" strings.
            case R.id.tv_mine_person_info_district:// 行政区
                if (ModelUtil.isCloudModel()) {
                    return;
                }
                // 选择区域
                startActivityForResult(new Intent(this, AreaProvinceSelectorActivity.class),
                        28677);
                break;
            case R.id.tv_mine_person_info_modify_pass:// 修改密码
                startActivity(new Intent(this, MineModifyPassActivity.class));
                break;
            case R.id.tv_mine_person_info_sex:// 性别
                if (ModelUtil.isCloudModel()) {
                    return;
                }
                // Dismissing first keeps at most one sex dialog on screen across repeated taps.
                if (mSexChooserDialog != null) mSexChooserDialog.dismiss();
                mSexChooserDialog = new SexChooserDialog(this, CrystalContext.getInstance().getCurrentUser().getGender());
                mSexChooserDialog.setOnCheckedChangedListener((dialog, sex) -> {
                    dialog.dismiss();
                    AeduFaceLoadingDialog.show(this);
                    // The value from the dialog is raised by one before sending, so 0 becomes 1,
                    // the value MALE holds, and onModifySexSuccess reads it back in that form.
                    getPresenter().modifySex(sex + 1);
                });
                mSexChooserDialog.show();
                Window window = mSexChooserDialog.getWindow();
                // Full width, no decor padding and bottom gravity make the dialog sit as a sheet
                // along the bottom edge.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setGravity(Gravity.BOTTOM);
                break;
        }
    }

    //回调,权限是否通过
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101:
                //权限申请通过则使拍照
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    changePhoto();
                } else {
                    Toast.makeText(this, "权限申请被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 日期选择
     * */
    private void showDatePicker(Date date) {
        WheelDatePickerDialog dlg = new WheelDatePickerDialog(this, date);
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // With current year Y the wheel offers years Y-150 through Y, so no future year can be
        // picked.
        dlg.setYearFrame(currentYear - 150, currentYear);
        dlg.setSelectedItemTextColor(getResources().getColor(R.color.mine_personal_wheel_selected_item_text_color));
        dlg.setItemTextColor(getResources().getColor(R.color.mine_personal_wheel_item_text_color));
        dlg.setIndicator(true);
        dlg.setIndicatorColor(getResources().getColor(R.color.mine_personal_wheel_indicator_color));
        dlg.setListener(new WheelDatePickerDialog.Listener() {

            @Override
            public void onCanceled(DialogInterface dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(DialogInterface dialog, Date date) {
                dialog.dismiss();
                // The loading dialog stays up until modifyBirthdaySuccess or modifyBirthdayFailed
                // dismisses it.
                AeduFaceLoadingDialog.show(MinePersonalInfoActivity.this);
                // 格式化
                String dateStr = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
                if (!TextUtils.isEmpty(dateStr)) {
                    getPresenter().modifyBirthday(dateStr);
                }
            }
        });
        dlg.show();
    }

    /**
     * 修改头像
     * */
    private void changePhoto() {
        new AeduActionSheetDialog(this)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(getString(R.string.mine_personal_take_photo), AeduActionSheetDialog.SheetItemColor.Orange, item -> {
                    // Camera results come back under 28674 without cropping; the album branch
                    // below uses 28673 with a single pick.
                    Camera.create()
                            .cropMode(false)
                            .showAlbumButton(false)
                            .showCloseButton(false)
                            .start(MinePersonalInfoActivity.this, 28674);
                })
                .addSheetItem(getString(R.string.mine_personal_select_from_album),
                        AeduActionSheetDialog.SheetItemColor.Orange, item -> {
                            MultiImageSelector.create()
                                    .single()
                                    .showCamera(false)
                                    .start(MinePersonalInfoActivity.this, 28673);
                        })
                .show();
    }

    //回调的有效判断
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped here, so no loading dialog is shown for them.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 28674:
            case 28673:
                File selectFile = null;
                // 拍照
                if (28674 == requestCode) {
                    ArrayList<String> photoList = Camera.getResult(data);
                    if (null != photoList && photoList.size() > 0) {
                        selectFile = new File(photoList.get(0));
                    } else {
                        LogUtils.e("");
                    }
                    // 相册选择
                } else {
                    ArrayList<String> photoList = MultiImageSelector.getResult(data);
                    // The album pick counts only when exactly one path comes back.
                    if (1 == photoList.size()) {
                        selectFile = new File(photoList.get(0));
                    }
                }
                // The file must also exist on disk before compression starts.
                if (null != selectFile && selectFile.exists()) {
                    AeduFaceLoadingDialog.show(this);
                    Luban.with(this)
                            .load(selectFile)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // The compressed file, not the original, goes on to the token
                                    // request and later the upload; the loading dialog stays open
                                    // through both.
                                    getPresenter().fetchToken(file);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Compression failure ends the chain here, so the dialog must
                                    // be dismissed in this branch.
                                    e.printStackTrace();
                                    ToastUtil.show(R.string.mine_personal_select_photo_failed);
                                    AeduFaceLoadingDialog.dismiss();
                                }
                            }).launch();
                } else {
                    ToastUtil.show(R.string.mine_personal_select_photo_failed);
                }
                break;

            case 28677:
                // Both extras are split on "<->", so "a<->b<->c" yields three entries; ids and
                // names are passed in the same order to updateArea.
                String[] areaIds = data.getStringExtra("ids").split("<->");
                String[] areaNames = data.getStringExtra("names").split("<->");
                AeduFaceLoadingDialog.show(this);
                getPresenter().updateArea(areaIds, areaNames);
                break;
        }
    }

    /**
     * 重新进入界面，则重新获取信息
     * */
    @Override
    protected void onResume() {
        super.onResume();
        // Hiding the photo arrow and the right drawables matches the early returns in
        // onViewClicked, so cloud-model rows look as read-only as they behave.
        if (ModelUtil.isCloudModel()) {
            mUserPhotoIv.setVisibility(View.INVISIBLE);
            mPersonInfoSexTv.setRightDrawable(null);
            mPersonInfoBirthdayTv.setRightDrawable(null);
            mPersonInfo101AccountTv.setRightDrawable(null);
            mPersonInfoDistrictTv.setRightDrawable(null);
            mPersonInfoClassTv.setRightDrawable(null);
        }
        // Refetching on each resume shows changes made in the account, password or class screens
        // once the user returns.
        getPresenter().getCurrentUser();
    }

    /**
     * 当前用户信息
     */
    @Override
    public void onGetCurrentUserSuccess(MineFindStudentByIdVO result) {
        MineStudentEntity currentUser = result.getObject();
        int resId = MALE == currentUser.getGender() ? R.mipmap.ic_mine_default_avtar_male : R.mipmap.ic_mine_default_avtar_female;
        Drawable defaultDrawable = mPersonalPortraitIv.getDrawable();
        if (null == defaultDrawable) defaultDrawable = getResources().getDrawable(resId);
        // 头像
        ImageUtil.loadWithDefaultDrawable(mPersonalPortraitIv, currentUser.getAbsImagePath(), 40, 40);
        // 姓名
        mPersonInfoFamilyNameTv.setRightText(currentUser.getRealName());
        // 性别
        mPersonInfoSexTv.setRightText(currentUser.getGenderLabel());
        // 生日
        String birthDay = currentUser.getBirthday();
        // An empty birthday shows a placeholder string; otherwise only the text before the first
        // whitespace is shown.
        if (TextUtils.isEmpty(birthDay)) {
            birthDay = getString(R.string.mine_personal_not_setted);
        } else {
            birthDay = birthDay.split("\\s+")[0]; // The format year-month-day
        }
        mPersonInfoBirthdayTv.setRightText(birthDay);
        // 填充手机号，则显示手机号
        if (TextUtils.isEmpty(currentUser.getValidMobile())) {
            mPersonInfo101AccountTv.setRightText(currentUser.getUserName());
        } else {
            mPersonInfo101AccountTv.setRightText(currentUser.getValidMobile());
        }
        // 行政区
        mPersonInfoDistrictTv.setRightText(currentUser.getAreaName());
        // 学校
        mPersonInfoSchoolTv.setRightText(currentUser.getSchoolName());
        // 年级
        mPersonInfoGradeTv.setRightText(currentUser.getGradeName());

        // 班级
        if(currentUser.getTeachingModel() == 1){
            mPersonInfoClassTv.setRightText(currentUser.getKlassName());
            mPersonInfoClassTv.setRightDrawableVisibility(ImageView.GONE);
        } else {
            mPersonInfoClassTv.setRightText("");
            mPersonInfoClassTv.setRightDrawableVisibility(ImageView.VISIBLE);
        }
    }

    @Override
    public void onGetCurrentUserFailed(Throwable e) {
        ToastUtil.show(R.string.mine_personal_get_current_user_failed);
    }

    @Override
    public void onModifySexSuccess(int gender) {
        // The label is set from the returned code at once, before the refetch below replaces the
        // whole screen.
        mPersonInfoSexTv.setRightText(getString(MALE == gender ? R.string.mine_personal_male : R.string.mine_personal_female));
        if (mSexChooserDialog != null) mSexChooserDialog.dismiss();
        int resId = MALE == gender ? R.mipmap.ic_mine_default_avtar_male : R.mipmap.ic_mine_default_avtar_female;
        // The current image is reused as placeholder and error image so the portrait does not
        // flash; an empty view falls back to the gender's default avatar.
        Drawable defaultDrawable = mPersonalPortraitIv.getDrawable();
        if (null == defaultDrawable) defaultDrawable = getResources().getDrawable(resId);
        // 修改头像
        String url = CrystalContext.getInstance().getCurrentUser().getAbsImagePath();
        ImageUtil.load(mPersonalPortraitIv, url, 40, 40, defaultDrawable, defaultDrawable);
        AeduFaceLoadingDialog.dismiss();
        // The refetch keeps the other rows and the shared user in step with the server after the
        // change.
        getPresenter().getCurrentUser();
    }

    @Override
    public void onModifySexFailed() {
        ToastUtil.show(R.string.mine_personal_modify_sex_failed);
        if (mSexChooserDialog != null) mSexChooserDialog.dismiss();
        AeduFaceLoadingDialog.dismiss();
    }

    @Override
    public void modifyBirthdaySuccess(String dateStr) {
        // The row shows the sent yyyy-MM-dd string at once; the refetch then replaces it from the
        // server copy.
        mPersonInfoBirthdayTv.setRightText(dateStr);
        AeduFaceLoadingDialog.dismiss();
        getPresenter().getCurrentUser();
    }

    @Override
    public void modifyBirthdayFailed() {
        ToastUtil.show(R.string.mine_personal_modify_birthday_failed);
        AeduFaceLoadingDialog.dismiss();
    }

    @Override
    public void onFetchTokenSuccess(FetchTokenVo result, File selectFile) {
        // The token from this step authorizes the upload of the same compressed file passed to
        // fetchToken.
        getPresenter().uploadImage(selectFile, result.getToken());
    }

    @Override
    public void onFetchTokenFailure(String error) {
        // The presenter's error text is shown as given, and the chain stops here.
        ToastUtil.show(error, false);
        AeduFaceLoadingDialog.dismiss();
    }

    @Override
    public void onUploadImageSuccess(MineImageUploadVO result) {
        // The upload result goes on to modifyPortrait, whose success callback loads the image from
        // result.getFileUrl().
        getPresenter().modifyPortrait(result);
        AeduFaceLoadingDialog.dismiss();
    }

    @Override
    public void onUploadImageFailed(Throwable e) {
        // A failed upload stops the chain before modifyPortrait is called.
        ToastUtil.show(R.string.mine_personal_upload_failed);
        AeduFaceLoadingDialog.dismiss();
    }

    @Override
    public void onModifyPortraitSuccess(MineImageUploadVO result) {
        int resId = MALE == CrystalContext.getInstance().getCurrentUser().getGender() ? R.mipmap.ic_mine_default_avtar_male : R.mipmap.ic_mine_default_avtar_female;
        // The view's current drawable serves as placeholder and error image, with the gender
        // default used only when the view is empty.
        Drawable defaultDrawable = mPersonalPortraitIv.getDrawable();
        if (null == defaultDrawable) defaultDrawable = getResources().getDrawable(resId);
        // 图片加载
        ImageUtil.load(mPersonalPortraitIv, result.getFileUrl(), 40, 40, defaultDrawable, defaultDrawable);
        AeduFaceLoadingDialog.dismiss();
        // Refetching updates the shared current user so later sex changes reload the new portrait
        // path.
        getPresenter().getCurrentUser();
    }

    @Override
    public void onModifyPortraitFailed() {
        // This shows only a toast and closes the loading dialog; the refetch runs only on success.
        ToastUtil.show(R.string.mine_personal_modify_portrait_failed);
        AeduFaceLoadingDialog.dismiss();
    }

    @Override
    public void onUpdateAreaSuccess(String areaName, String provinceId, String cityId, String districtId) {
        // The chosen area name is shown at once. The province, city and district ids passed to this
        // callback are not used here, and the refetch refreshes the school row.
        mPersonInfoDistrictTv.setRightText(areaName);
        AeduFaceLoadingDialog.dismiss();
        getPresenter().getCurrentUser();
    }

    @Override
    public void onUpdateAreaFailed(Throwable e) {
        // The district row keeps its old text because it is written only on success.
        ToastUtil.show(R.string.mine_personal_modify_area_failed);
        AeduFaceLoadingDialog.dismiss();
    }

    @Override
    protected IMinePersonalInfoView createView() {
        // The activity is its own view, since it implements IMinePersonalInfoView and receives
        // every presenter callback.
        return this;
    }
}
