/*
 * Runs the student profile screen: avatar, name, school and score, plus entries that each open
 * another screen. Every resume or refresh asks the presenter for the current user, and
 * onCurrentUserGotSuccess fills the header. Tapping the avatar checks camera and storage
 * permissions, then offers camera or album. The chosen file returns through onActivityResult, is
 * compressed with Luban, and then moves through a chain of presenter calls and view callbacks:
 * fetchToken, uploadImage with that token, modifyPortrait with the upload result, and finally a
 * fresh getCurrentUser. Every failure shows a toast, and the failures after compression also
 * dismiss the loading dialog.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import me.nereo.camera.Camera;
import me.nereo.multi_image_selector.MultiImageSelector;

import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.AeduSupperTextView;
import net.ralrivel.aeduui.widget.actionsheetDialog.AeduActionSheetDialog;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseFragment;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.klass.view.ClassActivity;
import net.ralrivel.crystal.modules.mine.entity.MineStudentEntity;
import net.ralrivel.crystal.modules.mine.presenter.IMinePresenter;
import net.ralrivel.crystal.modules.mine.presenter.MinePresenter;
import net.ralrivel.crystal.modules.mine.vo.FetchTokenVo;
import net.ralrivel.crystal.modules.mine.vo.MineImageUploadVO;
import net.ralrivel.crystal.utils.ImageUtil;
import net.ralrivel.crystal.utils.ToastUtil;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as its own IMineView: createView returns this, and createPresenter passes this fragment to
 * the presenter, so presenter results arrive as the callbacks below.
 */
public class MineFragment extends BaseFragment<IMineView, IMinePresenter> implements IMineView {

    /**
     * The avatar's current drawable is reused as the image passed to ImageUtil.load on each
     * reload, so a picture already shown stays up while the new one loads.
     */
    @BindView(R.id.iv_mine_avtar)
    CircleImageView mAvtarIv;
    @BindView(R.id.tv_mine_user_name)
    TextView mUserNameTv;
    @BindView(R.id.tv_mine_user_school)
    TextView mUserSchoolTv;
    /**
     * Filled through the mine_symbol_multiply format string with the entity's score.
     */
    @BindView(R.id.tv_mine_user_flowers)
    TextView mUserFlowersTv;
    @BindView(R.id.ll_mine_user_flowers)
    LinearLayout mUserFlowersLl;
    @BindView(R.id.tv_mine_person_info)
    AeduSupperTextView mPersonInfoTv;
    @BindView(R.id.tv_mine_setting)
    AeduSupperTextView mSettingTv;//设置

    @Override
    public IMinePresenter createPresenter() {
        return new MinePresenter(getAttachedActivity(), this);
    }

    /**
     * Gender value that selects the male default avatar; any other value, including unknown ones,
     * falls back to the female image.
     */
    private static final int MALE = 1;

    /**
     * Tell onActivityResult whether the image came from the camera screen or the album picker, so
     * the two values must stay distinct.
     */
    private static final int REQUEST_CODE_CAMERA = 28674;
    private static final int REQUEST_CODE_ALBUM = 28673;

    /**
     * Set in onViewCreated and unbound in onDestroyView; the bound view fields are only usable
     * between those two calls.
     */
    private Unbinder mButterKnifenbinder;
    @BindView(R.id.tv_mine_class)
    AeduSupperTextView mTvMineClass;
    @BindView(R.id.tv_mine_calendar)
    AeduSupperTextView mTvMineCalendar;
    @BindView(R.id.tv_mine_feed_back)
    AeduSupperTextView mTvMineFeedBack;
    @BindView(R.id.tv_mine_protect_eye_setting)
    AeduSupperTextView mTvMineProtectEyeSetting;

    @Override
    public View createView(LayoutInflater inflater, Bundle savedInstanceState) {
        // A null parent with attachToRoot false returns the layout root unattached, and the
        // fragment framework attaches it.
        return inflater.inflate(R.layout.fragment_mine, null, false);
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here, once the view exists; it fills the @BindView fields and wires the
        // @OnClick handler.
        mButterKnifenbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the user each time the fragment resumes, so the header reflects changes made
        // while another screen was in front.
        getPresenter().getCurrentUser();
    }

    @Override
    protected void refresh() {
        getPresenter().getCurrentUser();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields and removes the click listeners the binding
        // installed.
        mButterKnifenbinder.unbind();
    }


    /**
     * Offers a cancellable sheet with two choices: the camera (no crop, no album or close button)
     * under REQUEST_CODE_CAMERA, or a single-image album picker without a camera tile under
     * REQUEST_CODE_ALBUM. Both are started from this fragment, so their results reach its
     * onActivityResult.
     */
    private void changePhoto() {
        new AeduActionSheetDialog(getAttachedActivity()).builder().setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem(getString(R.string.mine_personal_take_photo), AeduActionSheetDialog.SheetItemColor.Orange, item -> {
                    Camera.create()
                            .cropMode(false)
                            .showAlbumButton(false)
                            .showCloseButton(false)
                            .start(this, REQUEST_CODE_CAMERA);
                }).addSheetItem(getString(R.string.mine_personal_select_from_album), AeduActionSheetDialog.SheetItemColor.Orange, item -> {
                    MultiImageSelector.create().single()
                            .showCamera(false)
                            .start(this, REQUEST_CODE_ALBUM);
                }).show();

    }

    private static final int STORAGE_CAMERA_PERMISSION_REQUEST_CODE = 101;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the request made from the avatar tap is handled. On grant, the photo choice opens
        // at once; otherwise a short toast appears.
        switch (requestCode) {
            case STORAGE_CAMERA_PERMISSION_REQUEST_CODE:
                // Only the first entry is read, which belongs to CAMERA, the first permission
                // requested; an empty array counts as denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    changePhoto();
                } else {
                    Toast.makeText(getAttachedActivity(), "权限申请被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_mine_avtar, R.id.ll_mine_user_flowers, R.id.tv_mine_person_info,
            R.id.tv_mine_setting, R.id.tv_mine_class, R.id.tv_mine_calendar, R.id.tv_mine_feed_back, R.id.tv_mine_protect_eye_setting})
    public void onViewClicked(View view) {
        // The avatar starts the photo flow, and every other listed id starts one activity.
        switch (view.getId()) {
            case R.id.iv_mine_avtar:
                // Both CAMERA and READ_EXTERNAL_STORAGE must already be granted to open the choice
                // directly; otherwise both are requested together, and onRequestPermissionsResult
                // continues the flow.
                if (ActivityCompat.checkSelfPermission(getAttachedActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getAttachedActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    changePhoto();
                } else {
                    requestPermissions(new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_CAMERA_PERMISSION_REQUEST_CODE);
                }
                break;
            case R.id.ll_mine_user_flowers:
                startActivity(new Intent(getAttachedActivity(), MineFlowerRecordsActivity.class));
                break;
            case R.id.tv_mine_person_info://个人信息
                startActivity(new Intent(getAttachedActivity(), MinePersonalInfoActivity.class));
                break;
            case R.id.tv_mine_setting://设置
                startActivity(new Intent(getAttachedActivity(), MineSettingActivity.class));
                break;
            case R.id.tv_mine_class://班级
                startActivity(new Intent(getAttachedActivity(), ClassActivity.class));
                break;
            case R.id.tv_mine_feed_back://意见反馈
                startActivity(new Intent(getAttachedActivity(), MineFeedBackActivity.class));
                break;
            case R.id.tv_mine_calendar://日历
                startActivity(new Intent(getAttachedActivity(), MineCalendarActivity.class));
                break;
            case R.id.tv_mine_protect_eye_setting:
                startActivity(new Intent(getAttachedActivity(), MineProtectEyeSettingsActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onCurrentUserGotSuccess(MineStudentEntity mineStudentEntity) {
        // A null entity leaves the header as it is.
        if (mineStudentEntity == null) return;
        // Default avatar choice: gender 1 picks the male image, while 0, 2 or any other value
        // keeps the female one.
        int defaultImage = R.mipmap.ic_mine_default_avtar_female;

        if (MALE == mineStudentEntity.getGender()) {
            defaultImage = R.mipmap.ic_mine_default_avtar_male;
        }
        // The default image is used only while the avatar has no drawable. On later refreshes, the
        // picture already shown is passed as both drawable arguments instead, at an 80 by 80 size.
        Drawable placeholder = mAvtarIv.getDrawable() == null ? getResources().getDrawable(defaultImage) : mAvtarIv.getDrawable();
        ImageUtil.load(mAvtarIv, mineStudentEntity.getAbsImagePath(),
                80, 80, placeholder, placeholder);
        mUserNameTv.setText(mineStudentEntity.getRealName());
        mUserSchoolTv.setText(mineStudentEntity.getSchoolName());
        mUserFlowersTv.setText(getString(R.string.mine_symbol_multiply, mineStudentEntity.getScore()));
    }

    @Override
    public void onCurrentUserGotFailed(Throwable e) {
        ToastUtil.show(R.string.mine_get_current_user_failed);
    }

    @Override
    public void onFetchTokenSuccess(File source, FetchTokenVo fetchTokenVo) {
        // Second upload step: the compressed file and the token go to uploadImage, whose result
        // arrives in onUploadImageSuccess or onUploadImageFailed.
        getPresenter().uploadImage(source, fetchTokenVo.getToken());

    }

    @Override
    public void onFetchTokenFailure(String message) {
        ToastUtil.show(message, false);
        AeduFaceLoadingDialog.dismiss();
    }

    @Override
    public void onUploadImageSuccess(MineImageUploadVO mineImageUploadVO) {
        // Third step: the upload result goes to modifyPortrait, whose outcome arrives in
        // onModifyPortraitSuccess or onModifyPortraitFailed.
        getPresenter().modifyPortrait(mineImageUploadVO);
    }

    @Override
    public void onUploadImageFailed(Throwable e) {
        ToastUtil.show(R.string.mine_personal_upload_failed);
        AeduFaceLoadingDialog.dismiss();
    }

    @Override
    public void onModifyPortraitSuccess(MineImageUploadVO mineImageUpload) {
        // Gender is read from the CrystalContext current user here, because this callback receives
        // only the upload result.
        int defaultImage = R.mipmap.ic_mine_default_avtar_female;
        if (MALE == CrystalContext.getInstance().getCurrentUser().getGender()) {
            defaultImage = R.mipmap.ic_mine_default_avtar_male;
        }
        Drawable placeholder = mAvtarIv.getDrawable() == null ? getResources().getDrawable(defaultImage) : mAvtarIv.getDrawable();
        // Shows the uploaded file's URL right away. After the dialog is dismissed, getCurrentUser
        // refetches the profile, so the header is filled again from the returned entity.
        ImageUtil.load(mAvtarIv, mineImageUpload.getFileUrl(),
                80, 80, placeholder, placeholder);
        AeduFaceLoadingDialog.dismiss();
        getPresenter().getCurrentUser();
    }

    @Override
    public void onModifyPortraitFailed() {
        ToastUtil.show(R.string.mine_personal_modify_portrait_failed);
        AeduFaceLoadingDialog.dismiss();
    }

    @Override
    public IMineView createView() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any other request code are ignored.
        if (REQUEST_CODE_CAMERA == requestCode || REQUEST_CODE_ALBUM == requestCode) {
            File source;
            // The camera branch takes the first path when at least one exists. The album branch
            // needs exactly one path, so zero or several return without a message.
            if (REQUEST_CODE_CAMERA == requestCode) {
                ArrayList<String> images = Camera.getResult(data);
                if (images == null || images.size() <= 0) {
                    LogUtils.e("no file selected");
                    return;
                }
                source = new File(images.get(0));

            } else {
                ArrayList<String> path = MultiImageSelector.getResult(data);
                if (path == null || 1 != path.size()) return;
                source = new File(path.get(0));
            }

            // Only an existing file is compressed. Luban runs in the background, and onSuccess
            // passes the compressed file to fetchToken, the first presenter step of the upload
            // chain.
            if (source.exists()) {
                Luban.with(getAttachedActivity()).load(source).
                        setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {

                                getPresenter().fetchToken(file);
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // Compression failure shows the same message as a missing source
                                // file.
                                ToastUtil.show(R.string.mine_personal_select_photo_failed);
                            }
                        }).launch();

            } else {
                ToastUtil.show(R.string.mine_personal_select_photo_failed);
            }
        }
    }

}
