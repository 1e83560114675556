/*
 * Fragment for today's wrong-topic card. initView reads the subject and topic codes and names from
 * the arguments and shows them as one line, and the start button opens
 * WrongTopicsBlindSpotsDoActivity with the topic code. Unlike the other home cards, it acts as its
 * own MVP view and builds a presenter over an empty model. Views are bound in createView and
 * released in onDestroyView.
 */
package net.ralrivel.crystal.modules.home.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseFragment;
import net.ralrivel.crystal.modules.wrongtopics.view.WrongTopicsBlindSpotsDoActivity;

/**
 * 今日任务中今日错题
 */

public class TodayWrongTopicFragment extends BaseFragment<IAeduMvpView, IAeduMvpPresenter> implements IAeduMvpView {

    Unbinder unbinder;
    @BindView(R.id.tv_today_wrong_topic_title)
    TextView mTitleTv;
    @BindView(R.id.tv_today_wrong_topic_subject)
    TextView mSubjectTv;
    @BindView(R.id.tv_today_wrong_topic_count)
    TextView mCountTv;
    @BindView(R.id.btn_wrong_topic_start)
    Button mStartBtn;
    @BindView(R.id.rl_today_wrong_topic)
    RelativeLayout mWrongTopicRl;

    /**
     * These are filled only by initView and stay null if no arguments were given.
     */
    private String specialtyName;
    private String specialtyCode;
    private String topicName;
    private String topicCode;

    private Bundle mBundle;

    @Override
    public View createView(LayoutInflater inflater, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_today_wrong_topic, null, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView(View mRootView) {
        mBundle = getArguments();
        if (mBundle != null) {
            specialtyCode = mBundle.getString("specialtyCode", "");
            specialtyName = mBundle.getString("specialtyName", "");
            topicCode = mBundle.getString("topicCode", "");
            topicName = mBundle.getString("topicName", "");
            StringBuffer specialtyBuf = new StringBuffer();
            specialtyBuf.append(specialtyName);
            specialtyBuf.append(":");
            specialtyBuf.append(topicName);
            // The line is the subject name, a colon and the topic name, so Math and Fractions give
            // Math:Fractions. With both names missing, it is just a colon.
            mSubjectTv.setText(specialtyBuf);
        }
    }

    /**
     * Only the button is wired to this handler; the card layout does not respond through it.
     */
    @OnClick(R.id.btn_wrong_topic_start)
    protected void onStartWrongTopic(View v) {
        Intent intent = new Intent();
        intent.setClass(getAttachedActivity(), WrongTopicsBlindSpotsDoActivity.class);
        intent.putExtra("topicCode", topicCode);
        startActivity(intent);
    }

    /**
     * Returns this fragment, because the fragment implements IAeduMvpView itself.
     */
    @Override
    public IAeduMvpView createView() {
        return this;
    }

    @Override
    public IAeduMvpPresenter createPresenter() {
        // Anonymous presenter tied to the host activity and this fragment, whose model declares no
        // members of its own.
        return new AeduBasePresenter<IAeduMvpView, IAeduMvpModel>(getAttachedActivity(), this) {
            @Override
            public IAeduMvpModel createModel() {
                return new IAeduMvpModel() {
                };
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
