/*
 * Screen that shows the user's specialties in a grid, with a button for adding wrong topics and a
 * button for today's review. On creation it binds its views and then asks the presenter for the
 * specialty list and the pending review. The presenter's callbacks fill the grid or show the empty
 * view, and set the review button's selected look. The upload button checks the camera and storage
 * permissions and opens the camera or album. Any returned image paths are passed on as file URIs
 * to WrongTopicsAddTopicActivity. The review button opens WrongTopicsBlindSpotsDoActivity only
 * when an unfinished topic has been stored.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.camera.Camera;

import net.ralrivel.aeduui.widget.AeduBaseAdapter;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.aeduui.widget.constraint.AeduConstraintGridView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.home.entity.TodayWrongTopic;
import net.ralrivel.crystal.modules.wrongtopics.entity.WrongTopicsSpecialtyEntity;
import net.ralrivel.crystal.modules.wrongtopics.presenter.IWrongTopicsMainPresenter;
import net.ralrivel.crystal.modules.wrongtopics.presenter.WrongTopicsMainPresenter;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsFindSpecialtyListVO;
import net.ralrivel.crystal.utils.ToastUtil;

public class WrongTopicsMainActivity extends BaseActivity<IWrongTopicsMainView,
        IWrongTopicsMainPresenter> implements IWrongTopicsMainView {
    private WrongTopicsMainActivity mContext;

    @BindView(R.id.rl_wrongtopics_upload)
    RelativeLayout mUploadRl;
    @BindView(R.id.rl_wrongtopics_wait_to_review)
    RelativeLayout mWaitToReviewRl;
    @BindView(R.id.iv_wrongtopics_main_back)
    ImageView mMainBackRv;
    @BindView(R.id.cgv_wrongtopics_course_list)
    AeduConstraintGridView mCourseListRv;
    @BindView(R.id.tv_common_empty_notice)
    TextView mEmptyNoticeTv;
    @BindView(R.id.fl_wrongtopicslist_empty_view)
    FrameLayout mEmptyViewFl;
    private SpecialtyListAdapter mSpecialtyListAdapter;
    /**
     * Written only by onWaitToReviewSuccess, when the presenter reports an unfinished topic. The
     * review click reads it, and null there means nothing is pending.
     */
    private TodayWrongTopic tempTodayWrongTopic;


    @Override
    protected void initViewsInActionBar(ActionBtn leftBtn, RelativeLayout actionBarRl, TextView titleTv, LinearLayout rightBtn) {
        super.initViewsInActionBar(leftBtn, actionBarRl, titleTv, rightBtn);

        // The base action bar is hidden because this layout has its own back image.
        actionBarRl.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setTitle(R.string.wrongtopics_main_title);
        setStatusBarColor(getResources().getColor(R.color.wrongtopics_main_status_bar_color));
        setContentView(R.layout.activity_wrong_topics_main);
        // Views are bound right after setContentView and before the presenter calls below, since
        // the callbacks write to the bound fields.
        ButterKnife.bind(this);

        mEmptyNoticeTv.setText(R.string.wrongtopics_main_no_specity);

        // The upload button starts highlighted. The review button stays unselected until
        // onWaitToReviewSuccess reports an unfinished topic.
        setViewSelected(mUploadRl, true);
        setViewSelected(mWaitToReviewRl, false);

        getPresenter().findSpecialtyList();
        getPresenter().findWaitToReviewData();
    }

    @Override
    protected void refresh() {
        // Refresh reloads only the specialty list, not the review state.
        getPresenter().findSpecialtyList();
    }

    /**
     * Selected state is applied recursively, so every descendant's selector drawables follow the
     * parent.
     */
    private void setViewSelected(View view, boolean flag) {
        view.setSelected(flag);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setViewSelected(((ViewGroup) view).getChildAt(i), flag);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        // The grid's current vertical scroll offset is stored under this key before the base class
        // saves its own state.
        outState.putInt("KEY_WRONGTOPICS_LIST_SCROLLY_POSITION", mCourseListRv.getScrollY());

        super.onSaveInstanceState(outState);
    }

    @Override
    protected IWrongTopicsMainView createView() {
        return this;
    }

    @Override
    protected IWrongTopicsMainPresenter createPresenter() {
        // The activity is passed both as the context and as the view the presenter reports back
        // to.
        return new WrongTopicsMainPresenter(this, this);
    }

    private void choosePhoto() {
        // Opens the camera screen with cropping, an album button and a close button. The request
        // code 28676 is the one onActivityResult checks for.
        Camera.create()
                .cropMode(true)
                .showAlbumButton(true)
                .showCloseButton(true)
                .tips(getString(R.string.camera_shooting_tips))
                .start(this, 28676);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // 101 is the request code passed to requestPermissions in onViewClicked. The length
            // check requires two results, so a cancelled request with empty arrays goes to the
            // denial toast.
            case 101: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    choosePhoto();
                } else {
                    Toast.makeText(this, "权限申请被拒绝", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @OnClick({R.id.iv_wrongtopics_main_back, R.id.rl_wrongtopics_upload, R.id.rl_wrongtopics_wait_to_review})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_wrongtopics_main_back:
                finish();
                break;
            case R.id.rl_wrongtopics_upload:
                // The camera opens at once only when both permissions are already granted.
                // Otherwise both are requested, and onRequestPermissionsResult continues the flow.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    choosePhoto();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
                }
                break;
            case R.id.rl_wrongtopics_wait_to_review:
                // Three outcomes: no stored topic shows a toast, an unfinished topic opens the
                // review screen with its topicCode, and a finished one shows a different toast.
                if (tempTodayWrongTopic == null) {
                    ToastUtil.show("今日没有复习内容哦！快去刷题吧", false);
                } else if (!tempTodayWrongTopic.isFinished()) {
                    Intent intent = new Intent();
                    intent.setClass(this, WrongTopicsBlindSpotsDoActivity.class);
                    intent.putExtra("topicCode", tempTodayWrongTopic.getTopicCode());
                    startActivity(intent);
                } else if (tempTodayWrongTopic.isFinished()) {
                    ToastUtil.show("已完成！明天再来看看吧", false);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for the camera's request code is handled. Cancels and other
        // requests fall through without action.
        if (resultCode == RESULT_OK && 28676 == requestCode) {
            if (data != null) {
                ArrayList<String> resultList = Camera.getResult(data);
                if (resultList != null && resultList.size() > 0) {
                    Intent intent = new Intent(this, WrongTopicsAddTopicActivity.class);
                    ArrayList<Uri> imageUriList = new ArrayList<>();
                    for (String path : resultList) {
                        imageUriList.add(Uri.fromFile(new File(path)));
                    }
                    intent.putParcelableArrayListExtra("images", imageUriList);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onFindSpecialtyListSuccess(WrongTopicsFindSpecialtyListVO list) {
        // A null result, a null inner list and an empty list all show the empty view and hide the
        // grid.
        if (list == null || list.getList() == null || list.getList().size() == 0) {
            mEmptyViewFl.setVisibility(View.VISIBLE);
            mCourseListRv.setVisibility(View.GONE);
            return;
        }

        mEmptyViewFl.setVisibility(View.GONE);
        mCourseListRv.setVisibility(View.VISIBLE);

        // The adapter is created once and reused. update runs on every success, including the
        // first, so the latest list is always shown.
        if (mSpecialtyListAdapter == null) {
            mSpecialtyListAdapter = new SpecialtyListAdapter(this, list.getList());
            mCourseListRv.setAdapter(mSpecialtyListAdapter);
        }
        mSpecialtyListAdapter.update(list.getList());

        WrongTopicsMainActivity activity = this;
        // The listener is set again on each success. The clicked position indexes the adapter's
        // current data, and that item's code is sent to WrongTopicsListActivity.
        mCourseListRv.setOnItemClickListener((parent, view, position) -> {
                Intent intent = new Intent(activity, WrongTopicsListActivity.class);
                intent.putExtra("KEY_WRONGTOPICS_SPECIALTY_CODE", mSpecialtyListAdapter.getData(position).getCode());
                activity.startActivity(intent);
        });
    }

    @Override
    public void onFindSpecialtyListFailed() {
        ToastUtil.show(R.string.wrongtopics_get_data_failed);
    }

    @Override
    public void onWaitToReviewSuccess(TodayWrongTopic topic) {
        // Only an unfinished topic is stored and highlights the button. A null or finished topic
        // leaves the button unselected.
        if (topic == null) {
            setViewSelected(mWaitToReviewRl, false);
        } else if (!topic.isFinished()) {
            this.tempTodayWrongTopic = topic;
            setViewSelected(mWaitToReviewRl, true);
        } else if (topic.isFinished()) {
            setViewSelected(mWaitToReviewRl, false);
        }

    }

    @Override
    public void onWaitToReviewFailure() {
        ToastUtil.show(R.string.wrongtopics_get_data_failed);
    }

    @SuppressWarnings("unchecked")
    private class SpecialtyListAdapter extends AeduConstraintGridView.Adapter<WrongTopicsSpecialtyEntity> {

        SpecialtyListAdapter(@NonNull Context context, @NonNull List<WrongTopicsSpecialtyEntity> data) {
            super(context, data);
        }

        @Override
        protected AeduBaseAdapter.ViewHolder<WrongTopicsSpecialtyEntity> onCreateHolder(int viewType, ViewGroup parent) {
            return new SpecialtyListViewHolder(inflate(R.layout.item_wrongtopics_course));
        }
    }

    /**
     * Its fields are filled by the generated binding when ButterKnife.bind runs in the
     * constructor.
     */
    class SpecialtyListViewHolder extends AeduBaseAdapter.ViewHolder<WrongTopicsSpecialtyEntity> {

        @BindView(R.id.iv_wrongtopics_main_course_item_symbol)
        ImageView mCourseItemBgIv;

        @BindView(R.id.tv_subject_name)
        TextView mSubjectNameTv;

        SpecialtyListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(int position, WrongTopicsSpecialtyEntity item) {
            // Looks up a drawable named "ic_subject_" followed by the item code. For code "abc"
            // that is ic_subject_abc. getIdentifier returns 0 when no such drawable exists, which
            // selects the default icon below.
            int resourceId = getResources().getIdentifier(
                    "ic_subject_" + item.getCode(), "drawable",
                    getApplicationContext().getPackageName());

            if (resourceId > 0) {
                mCourseItemBgIv.setImageResource(resourceId);
            } else {
                mCourseItemBgIv.setImageResource(R.drawable.ic_subject_default);
            }


            // A null or empty label leaves the text view as it was.
            if (!TextUtils.isEmpty(item.getLabel())) {
                mSubjectNameTv.setText(item.getLabel());
            }
        }
    }


}
