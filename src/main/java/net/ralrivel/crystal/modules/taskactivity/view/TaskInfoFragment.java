/*
 * Shows one task's details from an ActivityInfoVO. newInstance stores the task in the arguments
 * bundle, onCreate reads it back, and onCreateView inflates the layout, binds views with
 * ButterKnife and fills in the task name, teacher avatar and name, creation time, rich content, an
 * image/video grid and a list of other attachments. Tapping an image in the content or in the grid
 * opens ImageViewer at the tapped index, and tapping a video item opens TaskVideoPreviewActivity
 * with the video's path. The bound view fields are valid only between onCreateView and
 * onDestroyView, where the unbinder releases them.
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

import de.hdodenhof.circleimageview.CircleImageView;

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
import net.ralrivel.crystal.utils.ImageUtil;
import net.ralrivel.crystal.utils.SpaceItemDecoration;
import net.ralrivel.crystal.widget.PicWebView;

public class TaskInfoFragment extends Fragment {

    /**
     * newInstance and onCreate must use the same key, or onCreate reads null.
     */
    private static final String KEY_TASK_ENTITY = "task";
    @BindView(R.id.tv_activityquestion_taskName)
    TextView mTaskNameTv;
    @BindView(R.id.iv_activityquestion_teacherAvatar)
    CircleImageView mTeacherAvatarIv;
    @BindView(R.id.tv_activityquestion_teacherName)
    TextView mTeacherNameTv;
    @BindView(R.id.tv_activityquestion_createTime)
    TextView mCreateTimeTv;
    @BindView(R.id.wv_activityquestion_content)
    PicWebView mContentWv;
    @BindView(R.id.cgv_activityquestion_imgs)
    AeduConstraintGridView mImgsCgv;
    @BindView(R.id.rcv_activityquestion_attachments)
    AeduSwipeRecyclerView mAttachmentsRcv;

    Unbinder unbinder;
    private ActivityInfoVO mActivityInfoVO;

    /**
     * Use this factory so the task is kept in the arguments, which Android restores when it
     * recreates the fragment.
     */
    public static TaskInfoFragment newInstance(ActivityInfoVO task) {
        TaskInfoFragment fragment = new TaskInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_TASK_ENTITY, task);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs creation through newInstance, because getArguments() returns null for a fragment
        // built without arguments.
        mActivityInfoVO = getArguments().getParcelable(KEY_TASK_ENTITY);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_taskactivity_activityinfo, null);
        // Binding must come before any use of the @BindView fields below, and it returns the
        // unbinder that onDestroyView releases.
        unbinder = ButterKnife.bind(this, view);
        // task, teacher and homework are used without null checks, so the VO must carry all three.
        ActivityInfoVO.TaskBean task = mActivityInfoVO.getTask();
        ActivityInfoVO.TeacherInfo teacher = mActivityInfoVO.getTeacher();
        ActivityInfoVO.Homework homework = mActivityInfoVO.getHomework();
        mTaskNameTv.setText(task.getName());
        ImageUtil.loadWithDefaultDrawable(mTeacherAvatarIv, teacher.getAbsImagePath(), 28, 28);
        mTeacherNameTv.setText(teacher.getRealName());
        mCreateTimeTv.setText(task.getCreateTime());
        mContentWv.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.common_activity_bg_f4));
        mContentWv.setContent(homework.getContent());
        // The listener gets every image URL in the content plus the tapped index, and passes both
        // straight to the viewer.
        mContentWv.setOnViewImagesListener(new PicWebView.OnViewImagesListener() {
            @Override
            public void onViewImage(ArrayList<String> url, int index) {
                ImageViewer.start(getActivity(), index, url);
            }
        });
        mContentWv.load();
        List<ImageAttachmentVO> imageAttachments = task.getImageAttachmentList();
        // A null list becomes an empty one, so the adapter and the click listener always share a
        // list; an empty grid has nothing to tap.
        if (imageAttachments == null) {
            imageAttachments = new ArrayList<>();
        }
        final ImageVideoAdapter imageAdapter = new ImageVideoAdapter(getActivity(), imageAttachments);
        mImgsCgv.setAdapter(imageAdapter);
        // The anonymous listener can only capture an effectively final local, and imageAttachments
        // may be reassigned above, so it gets a final alias.
        final List<ImageAttachmentVO> imageAttachmentList = imageAttachments;
        mImgsCgv.setOnItemClickListener(new AeduOnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View itemView, int position) {
                // position indexes the same list that the adapter shows, so grid order and list
                // order must match.
                ImageAttachmentVO vo = imageAttachmentList.get(position);
                if (vo.isImage()) {
                    // Paths are collected from every attachment, videos included, so the viewer
                    // index equals the grid position; for example, tapping position 2 in [image,
                    // video, image] opens index 2 of a three-path list.
                    List<String> strs = new ArrayList<>(imageAttachmentList.size());
                    for(int i=0;i<imageAttachmentList.size();i++){
                        strs.add(imageAttachmentList.get(i).getAbsFilePath());
                    }
                    ImageViewer.start(getActivity(), position, strs);

                } else if (vo.isAndroidVideo()) {
                    Intent intent = new Intent(getActivity(), TaskVideoPreviewActivity.class);
                    intent.putExtra(TaskVideoPreviewActivity.VIDEO_PATH_URL, vo.getAbsFilePath());
                    startActivity(intent);
                }
            }
        });
        List<OtherAttachmentVO> otherAttachmentList = task.getOtherAttachmentList();
        if (otherAttachmentList == null) {
            otherAttachmentList = new ArrayList<>();
        }
        final AttachmentAdapter attachmentAdapter = new AttachmentAdapter(getActivity(), otherAttachmentList);
        // The spacing is a dimension resource converted to pixels and truncated to an int; the
        // decoration also receives the adapter.
        final SpaceItemDecoration itemDecoration = new SpaceItemDecoration(getActivity(), (int) (getResources().getDimension(R.dimen.dp8_5)), attachmentAdapter);
        mAttachmentsRcv.addItemDecoration(itemDecoration);
        mAttachmentsRcv.setAdapter(attachmentAdapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until onCreateView binds them again.
        unbinder.unbind();
    }


}
