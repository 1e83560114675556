/*
 * Lets the user build and upload one wrong-topic entry: photos shown in a grid of at most three
 * cells, one required specialty and an optional error cause. Startup reads images passed under the
 * intent extra "images" and asks the presenter for specialties, and that success handler then
 * requests the cause list. The bottom button shows a loading dialog and runs a chain of presenter
 * callbacks: fetch an upload token, upload the images, then save with the specialty code, the
 * cause value or -1, and the upload output. Every failure in the chain shows a toast and dismisses
 * the dialog. Final success opens a dialog offering another entry or the wrong-topic list.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.camera.Camera;

import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.aeduui.widget.AeduBaseAdapter;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.constraint.AeduConstraintGridView;
import net.ralrivel.aeduui.widget.roundcorner.AeduRoundedCornerTextView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.imageviewer.view.ImageViewer;
import net.ralrivel.crystal.main.view.MainActivity;
import net.ralrivel.crystal.modules.mine.vo.FetchTokenVo;
import net.ralrivel.crystal.modules.wrongtopics.entity.WrongTopicsErrorTypeEntity;
import net.ralrivel.crystal.modules.wrongtopics.entity.WrongTopicsSpecialtyEntity;
import net.ralrivel.crystal.modules.wrongtopics.presenter.IWrongTopicsAddTopicPresenter;
import net.ralrivel.crystal.modules.wrongtopics.presenter.WrongTopicsAddTopicPresenter;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsFindSpecialtyListVO;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsGetErrorQuestionBaseDataVO;
import net.ralrivel.crystal.utils.ImageUtil;
import net.ralrivel.crystal.utils.ToastUtil;
import net.ralrivel.crystal.widget.ConfirmDialog;
import net.ralrivel.crystal.widget.InterceptTouchEventRelativeLayout;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * description：添加错题界面
 */

public class WrongTopicsAddTopicActivity extends BaseActivity<IWrongTopicsAddTopicView, IWrongTopicsAddTopicPresenter> implements IWrongTopicsAddTopicView {

    /**
     * 错因列表
     */
    @BindView(R.id.cgv_wrongtopics_add_topic_causes_container)
    AeduConstraintGridView mAddTopicCausesContainerCgv;

    /**
     * 底部按钮
     */
    @BindView(R.id.tv_common_bottom_button)
    AeduRoundedCornerTextView mBottomButtonTv;

    /**
     * 当前操作的图片信息对应的适配器
     */
    private ImageAdapter mImageAdapter;

    /**
     * 图片列表
     */
    @BindView(R.id.cgv_wrongtopics_add_topic_image_container)
    AeduConstraintGridView mAddTopicImageContainerCgv;

    /**
     * 当前点击界面的位置
     */
    private int mClickedPosition = -1;

    /**
     * 错因列表的适配器
     */
    private CausesAdapter mCausesAdapter;

    /**
     * 选择专业列表
     */
    @BindView(R.id.cgv_wrongtopics_add_topic_course_list)
    AeduConstraintGridView mAddTopicCourseListCgv;

    /**
     * 课程列表对应的适配器对象
     */
    private SpecialtyAdapter mSpecialtyAdapter;

    /**
     * 当前专业列表是否处于单行模式
     */
    private boolean isSingleLine = true;

    /**
     * 专业列表右上角的布局，点击展开或收起专业列表
     */
    @BindView(R.id.rl_wrongtopics_add_topic_course_list_spinner)
    InterceptTouchEventRelativeLayout mAddTopicCourseListSpinnerRl;

    /**
     * 专业列表右上角的下拉箭头，根据展开状态切换方向
     */
    @BindView(R.id.iv_wrongtopics_add_topic_course_list_spinner_arrow)
    ImageView mAddTopicCourseListSpinnerArrowIv;
    /**
     * Views are bound right after setContentView so the annotated fields exist before the setup
     * below uses them. The image grid listener reads mImageAdapter only when a cell is tapped,
     * which happens after the adapter is assigned further down.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrongtopics_add_topic);
        ButterKnife.bind(this);

        //设置标题
        setTitle(R.string.wrongtopics_add_title);

        //设置专业列表为单行
        mAddTopicCourseListCgv.setSingleLine(isSingleLine, false);

        //设置上传按钮的文案
        mBottomButtonTv.setText(R.string.activity_wrongtopics_add_topic_upload);

        //设置图片添加点击事件
        mAddTopicImageContainerCgv.setOnItemClickListener((adapter, view, position) -> {
            // Remembered so onActivityResult handles a camera result only when it follows a tap
            // here; -1 means no tap is pending.
            mClickedPosition = position;
            // Positions below the image count are photos, and the position equal to the count is
            // the add slot. With two images, taps on 0 and 1 open the preview and a tap on 2 opens
            // the camera. The camera's request code 28676 is the one onActivityResult checks for.
            if (position < mImageAdapter.getData().size()) {
                //点击已经添加的图片，打开大图预览界面
                List<String> images = new ArrayList<>();
                for (Uri uri : mImageAdapter.getData()) {
                    images.add(uri.toString());
                }
                // The viewer gets every image as a string and opens at the tapped index.
                ImageViewer.start(this, position, images);
            } else if (position == mImageAdapter.getData().size()) {
                //点击添加位置，打开拍照界面
                Camera.create().cropMode(true).showAlbumButton(true).showCloseButton(true)
                        .tips(getString(R.string.camera_shooting_tips))
                        .start(this, 28676);
            }
        });

        //设置错因列表的点击事件
        mAddTopicCausesContainerCgv.setOnItemClickListener((adapter, view, position) -> {
        });

        //设置图片列表的适配器对象
        ArrayList<Uri> parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("images");
        // A missing images extra gives an empty list, so the grid starts with only the add slot.
        List<Uri> list = ((parcelableArrayListExtra == null) ? new ArrayList<Uri>() : parcelableArrayListExtra);
        mImageAdapter = new ImageAdapter(this, list);
        mAddTopicImageContainerCgv.setAdapter(mImageAdapter);

        //发起获取专业列表的请求
        getPresenter().findSpecialtyList();
    }

    /**
     * Sends only the specialty request again; its success handler then requests the causes, and
     * both adapters are replaced.
     */
    @Override
    protected void refresh() {
        //发起获取专业列表的请求
        getPresenter().findSpecialtyList();
    }

    @Override
    protected IWrongTopicsAddTopicPresenter createPresenter() {
        // The activity is passed as both constructor arguments.
        return new WrongTopicsAddTopicPresenter(this, this);
    }

    @OnClick({R.id.rl_wrongtopics_add_topic_course_list_spinner, R.id.tv_common_bottom_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // When the items fit in one row, for example four specialties in four columns, there
            // is nothing to expand, so the tap is ignored. Taps during the grid's animation are
            // ignored as well, so the flag and the grid stay in step.
            case R.id.rl_wrongtopics_add_topic_course_list_spinner:
                //处理课程列表右上角的下拉箭头点击事件，如果适配器对象为null，不接收点击事件，没有超出一行不符合收缩或者展开的场景不接收点击事件
                if (mSpecialtyAdapter == null || mSpecialtyAdapter.getCount() <= mAddTopicCourseListCgv.getColCount()) {
                    return;
                }

                //仅在没有执行动画的过程才允许二次点击
                if (mAddTopicCourseListCgv.isAnimating()) {
                    return;
                }
                // true means collapsed to one row; the arrow sits at 0 degrees when collapsed and
                // at -180 when expanded.
                isSingleLine = !isSingleLine;
                //切换箭头的旋转方向
                mAddTopicCourseListSpinnerArrowIv.setRotation(isSingleLine ? 0 : -180);
                //展开收起课程专业列表
                mAddTopicCourseListCgv.setSingleLine(isSingleLine, true);
                break;
            case R.id.tv_common_bottom_button:
                // The loading dialog shown here stays up until the save succeeds or the token,
                // upload or save step fails; each of those callbacks dismisses it.
                if (checkThrought()) {
                    AeduFaceLoadingDialog.show(this);
                    getPresenter().fetchToken(mImageAdapter.getData());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 校验错题的基本信息是否合法
     * @return 合法返回true
     */
    private boolean checkThrought() {
        //一个图片也没有添加的情况不允许
        if (mImageAdapter.getData().size() == 0) {
            ToastUtil.show(R.string.wrongtopics_add_please_upload_at_least_one_image);
            return false;
        }

        //没有选择科目不允许
        if (mAddTopicCourseListCgv.getSelectedIndex().size() == 0) {
            ToastUtil.show(R.string.wrongtopics_please_select_course);
            return false;
        }

        // Passing both checks means at least one image and one selected specialty exist, which
        // onUploadImagesSuccess relies on when it reads index 0 of the selection.
        return true;
    }

    /**
     * 获取专业列表成功后的处理
     * @param vo
     */
    @Override
    public void onFindSpecialtyListSuccess(WrongTopicsFindSpecialtyListVO vo) {
        //发起获取错因列表的请求
        getPresenter().getErrorQuestionBaseData();

        // The cause request is sent before the specialty grid is filled, so the two lists load one
        // after the other on every refresh. A failed specialty request leaves the causes
        // unrequested. Each success replaces the earlier adapter.
        mSpecialtyAdapter = new SpecialtyAdapter(this, vo.getList());
        mAddTopicCourseListCgv.setAdapter(mSpecialtyAdapter);
        //默认选中第一个专业
        mAddTopicCourseListCgv.setSelected(0);
        //避免误操作，不允许取消选中
        mAddTopicCourseListCgv.setCancelable(false);
        // Spinner visibility is decided after each layout pass, using the same
        // count-versus-columns test as the toggle handler. With six specialties and four columns
        // it shows; with three it is hidden.
        mAddTopicCourseListCgv.setOnLayoutCompleteListener(() -> {
            //布局完成后回调，专业数量超过一行时显示右上角的下拉箭头，否则隐藏
            if (mSpecialtyAdapter != null && mSpecialtyAdapter.getCount() > mAddTopicCourseListCgv.getColCount()) {
                mAddTopicCourseListSpinnerRl.setVisibility(View.VISIBLE);
            } else {
                mAddTopicCourseListSpinnerRl.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 获取专业列表失败后的处理
     * @param throwable
     */
    @Override
    public void onFindSpecialtyListFailed(Throwable throwable) {
        // The loading dialog plays no part here; it is shown only for the upload chain.
        ToastUtil.show(R.string.wrongtopics_add_find_specialty_failed);
    }

    /**
     * 获取上传Token成功界面回调
     * @param imageList 待上传的图片路径
     * @param vo 请求成功后接口返回的对象，内部包括上传需要的Token
     */
    @Override
    public void onFetchTokenSuccess(List<Uri> imageList, FetchTokenVo vo) {
        // Second step of the upload chain: the adapter's current images are uploaded with the
        // token from the response, and success leads to onUploadImagesSuccess.
        getPresenter().uploadImages(mImageAdapter.getData(), vo.getToken());
    }

    @Override
    public void onFetchTokenFailure(String errorMessage) {
        // The server's message is shown as is, then the loading dialog opened by the button
        // handler is closed.
        ToastUtil.show(errorMessage, false);
        AeduFaceLoadingDialog.dismiss();
    }

    /**
     * 上传图片请求成功后，根据返回的图片路径拼接保存错题请求的参数
     * @param output 上传图片成功后返回的图片路径
     */
    @Override
    public void onUploadImagesSuccess(String output) {
        //获取选中的专业列表的下标
        int specialtyIndex = mAddTopicCourseListCgv.getSelectedIndex().get(0);
        //获取选中的错因列表对应的下标
        int causesIndex = -1;
        // Causes are optional. With none selected, errorType stays -1 and mCausesAdapter is not
        // read, so no cause adapter is needed for the save.
        if (mAddTopicCausesContainerCgv.getSelectedIndex().size() > 0) {
            causesIndex = mAddTopicCausesContainerCgv.getSelectedIndex().get(0);
        }
        // The code comes from the adapter entry at the selected index; selecting the third
        // specialty reads getData(2).getCode().
        String majorCode = mSpecialtyAdapter.getData(specialtyIndex).getCode();
        int errorType = -1;
        if (causesIndex >= 0) {
            errorType = mCausesAdapter.getData(causesIndex).getValue();
        }
        getPresenter().saveErrorQuestion(majorCode, errorType, output);
    }

    @Override
    public void onUploadImagesFailed(Throwable throwable) {
        // A NetworkErrorException gets the no-connection message; any other throwable, or null,
        // gets the generic upload failure message.
        if (throwable != null && throwable instanceof NetworkErrorException) {
            ToastUtil.show(R.string.common_no_network_connect_failed);
        } else {
            ToastUtil.show(R.string.wrongtopics_add_image_upload_failed);
        }
        AeduFaceLoadingDialog.dismiss();
    }

    @Override
    public void onSaveErrorQuestionSuccess() {
        // The empty onBackPressed, together with the two cancel settings below, leaves the buttons
        // as the only way out of the dialog.
        ConfirmDialog dialog = new ConfirmDialog(this) {
            @Override
            public void onBackPressed() {

            }
        };
        dialog.setMessage(getString(R.string.wrongtopics_add_success));
        // Starts a fresh copy of this screen without the images extra, so it opens empty, and
        // finishes this one.
        dialog.setLeftButton(getString(R.string.wrongtopics_add_next), view -> {
            dialog.dismiss();
            startActivity(new Intent(this, WrongTopicsAddTopicActivity.class));
            finish();
        });
        dialog.setRightButton(getString(R.string.wrongtopics_add_view), view -> {
            dialog.dismiss();
            // Builds a launch of MainActivity that carries target entries for
            // WrongTopicsMainActivity and WrongTopicsListActivity. The list entry gets a tab
            // command with "1" and the selected specialty code.
            TargetActivityInfo activityInfo = new TargetActivityInfo(WrongTopicsMainActivity.class.getName());
            ArrayList<String> params = new ArrayList<>();
            //切换到错题列表
            params.add("CMD_SELECT_TAB");
            params.add("1");
            //切换到当前专业
            params.add(mSpecialtyAdapter.getData(mAddTopicCourseListCgv.getSelectedIndex().get(0)).getCode());
            Intent intent = TargetActivityInfo.asIntent(this, MainActivity.class, activityInfo, new TargetActivityInfo(WrongTopicsListActivity.class.getName(), params));
            // CLEAR_TASK together with NEW_TASK removes every activity in the current task, this
            // one included, before MainActivity starts.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // Dismissed only after the success dialog is shown, which ends the chain started by the
        // upload button.
        AeduFaceLoadingDialog.dismiss();
    }

    @Override
    public void onSaveErrorQuestionFailed() {
        ToastUtil.show(R.string.wrongtopics_add_upload_topic_failed);
        AeduFaceLoadingDialog.dismiss();
    }

    @Override
    public void onGetErrorQuestionBaseDataSuccess(WrongTopicsGetErrorQuestionBaseDataVO vo) {
        List<WrongTopicsErrorTypeEntity> list = vo.getErrorTypeList();
        // Unlike the specialty grid, nothing is preselected here, and any earlier cause adapter is
        // replaced.
        mCausesAdapter = new CausesAdapter(this, list);
        mAddTopicCausesContainerCgv.setAdapter(mCausesAdapter);
    }

    @Override
    public void onGetErrorQuestionBaseDataFailed(Throwable throwable) {
        ToastUtil.show(R.string.wrongtopics_add_get_data_failed);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 28676 that follows an image-grid tap is handled;
        // every result still resets mClickedPosition below.
        if (resultCode == RESULT_OK && 28676 == requestCode && data != null && mClickedPosition >= 0) {
            //返回请求码为拍照，执行返回对象事件
            ArrayList<String> result = Camera.getResult(data);
            // Only the first path in the camera result is used.
            if (result != null && result.size() > 0) {
                File file = new File(result.get(0));
                //开始压缩图片，压缩完成后放入列表的最后一个位置
                Luban.with(this).load(file).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file goes in at the add slot's index. While fewer than
                        // three images exist, getCount minus one equals the image count; two
                        // images give a count of 3 and index 2. On a compression error nothing is
                        // added.
                        mImageAdapter.put(mImageAdapter.getCount() - 1, Uri.fromFile(file));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
            } else {
                //没有拍照结果
                LogUtils.e("");
            }
        }
        // Reset after every result so a later, unrelated result cannot add an image.
        mClickedPosition = -1;
    }

    @Override
    protected IWrongTopicsAddTopicView createView() {
        // The activity itself is the view the presenter calls back.
        return this;
    }

    /**
     * 添加题目的界面图片显示
     */
    class ImageViewHolder extends AeduBaseAdapter.ViewHolder<Uri> {

        /**
         * 上传图标的按钮
         */
        @BindView(R.id.ll_wrongtopics_add_upload_image)
        View mUploadImageLl;

        /**
         * 图片信息展示
         */
        @BindView(R.id.iv_wrongtopics_add_image_target)
        ImageView mAddImageTargetIv;

        /**
         * 图片信息删除按钮
         */
        @BindView(R.id.iv_wrongtopics_add_image_delete)
        ImageView mAddImageDeleteIv;

        /**
         * 当前位置，删除图片时需要
         */
        private int position;

        /**
         * The holder's binding class finds the three cell views and sends delete taps to
         * onViewClicked.
         */
        ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(int position, Uri data) {
            // The position is stored so the delete handler removes the image this cell is showing.
            this.position = position;
            // A cell has three states: a photo with its delete icon; the add slot, when no image
            // is bound and the position equals the image count; and otherwise a cell with every
            // part hidden.
            if (data != null) {
                //显示图片
                ImageUtil.loadWithDefaultDrawable(mAddImageTargetIv, data.toString(), 80, 80);

                //设置显示图片，以及删除按钮可见
                mAddImageTargetIv.setVisibility(View.VISIBLE);
                mUploadImageLl.setVisibility(View.GONE);
                mAddImageDeleteIv.setVisibility(View.VISIBLE);
            } else if (position == mImageAdapter.getData().size()) {
                mAddImageTargetIv.setVisibility(View.GONE);
                mUploadImageLl.setVisibility(View.VISIBLE);
                mAddImageDeleteIv.setVisibility(View.GONE);
            } else {
                mAddImageTargetIv.setVisibility(View.GONE);
                mUploadImageLl.setVisibility(View.GONE);
                mAddImageDeleteIv.setVisibility(View.GONE);
            }
        }

        @OnClick({R.id.iv_wrongtopics_add_image_delete})
        public void onViewClicked(View view) {
            switch (view.getId()){
                case R.id.iv_wrongtopics_add_image_delete:
                    mImageAdapter.remove(position);
                    break;
            }
        }
    }

    /**
     * Image grid adapter over Uris. Each cell is inflated from item_wrongtopics_add_image and
     * filled by ImageViewHolder, and the count includes one add slot until three images exist.
     */
    private class ImageAdapter extends AeduConstraintGridView.Adapter<Uri> {
        public ImageAdapter(@NonNull Context context) {
            super(context);
        }

        public ImageAdapter(@NonNull Context context, @NonNull List<Uri> data) {
            super(context, data);
        }

        @Override
        protected AeduBaseAdapter.ViewHolder<Uri> onCreateHolder(int viewType, ViewGroup parent) {
            return new ImageViewHolder(inflate(R.layout.item_wrongtopics_add_image));
        }

        @Override
        public int getCount() {
            // Examples: 0 images give 1 cell (the add slot only), 2 give 3, 3 give 3, and more
            // than three are capped at 3, so the add slot disappears once three images exist.
            int imageSize = super.getCount();

            //界面最多显示三个位置，不足三张图片时多出一个拍照按钮
            return Math.min(3, (imageSize < 3 ? imageSize + 1 : imageSize));
        }
    }

    /**
     * 错题添加时错因列表的界面显示
     */
    class CausesViewHolder extends AeduBaseAdapter.ViewHolder<WrongTopicsErrorTypeEntity> {

        /**
         * 选中按钮
         */
        @BindView(R.id.ctv_wrongtopics_checked_cause_item)
        CheckedTextView mCheckedCauseItemCtv;

        CausesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets only the label text; the checked state is not touched here.
         */
        @Override
        public void update(int position, WrongTopicsErrorTypeEntity data) {
            //设置展示的文字
            mCheckedCauseItemCtv.setText(data.getLabel());
        }
    }

    /**
     * 错因列表数据实现
     */
    private class CausesAdapter extends AeduConstraintGridView.Adapter<WrongTopicsErrorTypeEntity> {
        public CausesAdapter(@NonNull Context context) {
            super(context);
        }

        public CausesAdapter(@NonNull Context context, @NonNull List<WrongTopicsErrorTypeEntity> data) {
            super(context, data);
        }

        @Override
        protected AeduBaseAdapter.ViewHolder<WrongTopicsErrorTypeEntity> onCreateHolder(int viewType, ViewGroup parent) {
            // Each cause cell is inflated from item_wrongtopics_add_cause and filled by
            // CausesViewHolder.
            return new CausesViewHolder(inflate(R.layout.item_wrongtopics_add_cause));
        }
    }


    /**
     * 错题添加时选择专业列表的界面显示
     */
    class SpecialtyViewHolder extends AeduBaseAdapter.ViewHolder<WrongTopicsSpecialtyEntity> {

        /**
         * 选中按钮
         */
        @BindView(R.id.ctv_wrongtopics_checked_specialty_item)
        CheckedTextView mCheckedCauseItemCtv;

        /**
         * The field keeps the name mCheckedCauseItemCtv but is bound to the specialty item's
         * checked text view.
         */
        SpecialtyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(int position, WrongTopicsSpecialtyEntity data) {
            //设置展示的文字
            mCheckedCauseItemCtv.setText(data.getLabel());
        }
    }

    /**
     * 错题添加时选择专业列表数据实现
     */
    private class SpecialtyAdapter extends AeduConstraintGridView.Adapter<WrongTopicsSpecialtyEntity> {
        public SpecialtyAdapter(@NonNull Context context) {
            super(context);
        }

        public SpecialtyAdapter(@NonNull Context context, @NonNull List<WrongTopicsSpecialtyEntity> data) {
            super(context, data);
        }

        @Override
        protected AeduBaseAdapter.ViewHolder<WrongTopicsSpecialtyEntity> onCreateHolder(int viewType, ViewGroup parent) {
            // Each specialty cell is inflated from item_wrongtopics_add_specialty and filled by
            // SpecialtyViewHolder.
            return new SpecialtyViewHolder(inflate(R.layout.item_wrongtopics_add_specialty));
        }
    }
}
