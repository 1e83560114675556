/*
 * Fragment where the user types a comment on an opened training task and submits it. getInstance
 * stores the task in the arguments, and initView reads it back and wires up the text field and the
 * commit button. A click sends the trimmed text, together with ids and a display name taken from
 * the task, to TrainingCommentPresenter. The loading dialog shown on submit is dismissed by
 * whichever result callback the presenter calls, and each callback also shows a toast.
 */
package net.ralrivel.crystal.modules.training.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseFragment;
import net.ralrivel.crystal.modules.training.presenter.ITrainingCommentPresenter;
import net.ralrivel.crystal.modules.training.presenter.TrainingCommentPresenter;
import net.ralrivel.crystal.modules.training.vo.TrainingOpenTaskVo;
import net.ralrivel.crystal.utils.ToastUtil;

public class TrainingCommentFragment extends BaseFragment<ITrainingCommentView, ITrainingCommentPresenter> implements ITrainingCommentView {
    @BindView(R.id.et_training_comment)
    EditText mCommentEt;
    @BindView(R.id.btn_training_comment_commit)
    Button mCommitBtn;
    /**
     * Trimmed text kept current by the text watcher, so the click handler reads it without
     * touching the field. It is null until the first edit.
     */
    private String mComment;
    private TrainingOpenTaskVo mTaskVo;

    public static TrainingCommentFragment getInstance(TrainingOpenTaskVo vo) {
        Bundle bundle = new Bundle();
        // The key "vo" must match the key initView reads back.
        bundle.putSerializable("vo", vo);
        TrainingCommentFragment fragment = new TrainingCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters declared on the layout's root view are
        // not applied.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_training_comment, null);
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mTaskVo = (TrainingOpenTaskVo) arguments.getSerializable("vo");
        }
        mCommentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because of the trim, text made only of spaces is stored as an empty string and
                // is rejected on commit.
                mComment = String.valueOf(s).trim();
            }
        });

        mCommitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty covers both null (before any typing) and the empty string, so
                // neither one sends a request.
                if (!TextUtils.isEmpty(mComment)) {
                    AeduFaceLoadingDialog.show(getContext());
                    getPresenter().saveComment(mTaskVo.getUserTaskDto().getUserTaskId(),
                            mTaskVo.getUserTaskDto().getLibActivityId(),
                            mComment,
                            mTaskVo.getUserTaskDto().getTaskId(),
                            mTaskVo.getResoruce().getDisplayName());

                } else {
                    // Toast saying, in Chinese, that the comment content cannot be empty.
                    ToastUtil.show("评论内容不能为空");
                }
            }
        });
    }

    @Override
    public void onSaveCommentSuccess() {
        AeduFaceLoadingDialog.dismiss();
        ToastUtil.show("提交成功");
    }

    @Override
    public void onSaveCommentError() {
        AeduFaceLoadingDialog.dismiss();
        ToastUtil.show("提交失败");
    }

    @Override
    public ITrainingCommentPresenter createPresenter() {
        return new TrainingCommentPresenter(getContext(), this);
    }

    @Override
    public ITrainingCommentView createView() {
        return this;
    }

}
