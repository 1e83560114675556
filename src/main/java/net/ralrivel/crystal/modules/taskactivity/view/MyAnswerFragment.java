/*
 * Shows the user's submitted answer for an activity: submit time, rich-text content, a grid of
 * images and videos, and a list of other attachments. newInstance stores the ActivityInfoVO in the
 * arguments, onCreate reads it back, and onCreateView binds the views and fills them from it, so
 * the fragment must be created through newInstance. Taps open the image viewer, the video preview
 * screen or the attachment row's own handling. onDestroyView releases the bindings made in
 * onCreateView.
 */
package net.ralrivel.crystal.modules.taskactivity.view;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aeduui.widget.constraint.AeduConstraintGridView;
import net.ralrivel.aeduui.widget.constraint.AeduOnItemClickListener;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.common.imageviewer.view.ImageViewer;
import net.ralrivel.crystal.modules.taskactivity.vo.ActivityInfoVO;
import net.ralrivel.crystal.modules.taskactivity.vo.ImageAttachmentVO;
import net.ralrivel.crystal.modules.taskactivity.vo.OtherAttachmentVO;
import net.ralrivel.crystal.utils.SpaceItemDecoration;
import net.ralrivel.crystal.widget.PicWebView;

/**
 * 我的答案子界面
 */
public class MyAnswerFragment extends Fragment {

    /**
     * Argument key that newInstance uses to store the Parcelable ActivityInfoVO and that onCreate
     * uses to read it.
     */
    private static final String KEY_TASK_ENTITY = "task";
    Unbinder unbinder;
    @BindView(R.id.tv_myanswer_createTime)
    TextView mCreateTimeTv;
    @BindView(R.id.wv_myanswer_content)
    PicWebView mContentWv;
    @BindView(R.id.cgv_myanswer_imgVideos)
    AeduConstraintGridView mImgVideosCgv;
    @BindView(R.id.rcv_myanswer_attachments)
    AeduSwipeRecyclerView mAttachmentsRcv;
    private ImageVideoAdapter mImageVideoAdapter;
    private ActivityInfoVO mActivityInfoVO;

    public static MyAnswerFragment newInstance(ActivityInfoVO activityInfoVO) {
        MyAnswerFragment myTaskAnswerFragment = new MyAnswerFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_TASK_ENTITY, activityInfoVO);
        myTaskAnswerFragment.setArguments(args);
        return myTaskAnswerFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, getArguments returns null and this line throws, so a fragment that
        // was not made by newInstance fails here.
        mActivityInfoVO = getArguments().getParcelable(KEY_TASK_ENTITY);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is inflated with no parent, so the container's layout params are not applied to
        // it.
        View rootView = View.inflate(getActivity(), R.layout.fragment_taskactivity_myanswer, null);
        unbinder = ButterKnife.bind(this, rootView);
        ActivityInfoVO.UserTask userTask = mActivityInfoVO.getUserTask();
        // userTaskContent must be non-null, because getIsMask is called on it without a check.
        // userTask may be null and is checked each time it is used.
        ActivityInfoVO.UserTaskContent userTaskContent = mActivityInfoVO.getUserTaskContent();
        //时间
        if(userTask != null) {
            mCreateTimeTv.setText(userTask.getSubmitTime());
        }

        //初始化内容Webview
        mContentWv.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.common_activity_bg_f4));
        // An isMask value of 1 replaces the answer text with a blocked-content notice; any other
        // value shows the content.
        if (1 == userTaskContent.getIsMask()){
            mContentWv.setContent("该内容已被屏蔽");
        }else {
            mContentWv.setContent(userTaskContent.getContent());
        }
        // Tapping an image inside the content opens the image viewer at the tapped index, over the
        // list the web view supplies.
        mContentWv.setOnViewImagesListener(new PicWebView.OnViewImagesListener() {
            @Override
            public void onViewImage(ArrayList<String> list, int pos) {
                //跳转到查看图片界面
                ImageViewer.start(getActivity(), pos, list);
            }
        });
        mContentWv.load();

        // The grid and the attachment list get adapters only when userTask exists.
        if(userTask != null) {
            //图片与视频
            final List<ImageAttachmentVO> imageAttachmentVOList = userTask.getImageAttachmentList();
            mImageVideoAdapter = new ImageVideoAdapter(getActivity(), imageAttachmentVOList);
            mImgVideosCgv.setAdapter(mImageVideoAdapter);
            mImgVideosCgv.setOnItemClickListener(new AeduOnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, View view, int position) {
                    // position indexes the same list the adapter was built from, so the two stay
                    // in step.
                    ImageAttachmentVO imageAttachmentVO = imageAttachmentVOList.get(position);
                    if(imageAttachmentVO.isImage()) {
                        // The viewer gets every item's path, videos included, and opens at
                        // position. For example, with [image, video, image], tapping item 2 opens
                        // index 2 of three paths, which is the tapped image.
                        List<String> imageViewerDataList = new ArrayList<>(imageAttachmentVOList.size());
                        for(int i = 0; i < imageAttachmentVOList.size(); i++) {
                            imageViewerDataList.add(imageAttachmentVOList.get(i).getAbsFilePath());
                        }
                        ImageViewer.start(getActivity(), position, imageViewerDataList);
                    } else if(imageAttachmentVO.isAndroidVideo()) {
                        Intent intent = new Intent(getActivity(), TaskVideoPreviewActivity.class);
                        intent.putExtra(TaskVideoPreviewActivity.VIDEO_PATH_URL, imageAttachmentVO.getAbsFilePath());
                        startActivity(intent);
                    }
                }
            });

            // 附件
            List<OtherAttachmentVO> others = userTask.getOtherAttachmentList();
            AttachmentAdapter attachmentAdapter = new AttachmentAdapter(getActivity(), others);
            // getDimension returns pixels as a float; the int cast drops any fraction before it
            // becomes the spacing.
            SpaceItemDecoration divider = new SpaceItemDecoration(getActivity(), (int) getResources().getDimension(R.dimen.dp8_5), attachmentAdapter);

            mAttachmentsRcv.addItemDecoration(divider);
            mAttachmentsRcv.setAdapter(attachmentAdapter);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the bindings from onCreateView. The Unbinder throws if it is called twice,
        // so each created view must be unbound exactly once.
        unbinder.unbind();
    }
}
