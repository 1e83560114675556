/*
 * RecyclerView adapter for the question list in AskAndAnswerHomeActivity; it binds each IssueBean
 * into one card with avatar, asker, time, text, teacher, up to three images and three voice clips,
 * a best-answer badge, a reply tag, a delete icon and a red dot. The activity feeds it paging
 * state through setmPageNo and setmTotalPage and a mode flag through setDefaultState. Those
 * values, together with the activity's getmIssueOriginValue, decide whether the total-count footer
 * and the delete icon appear. More rows arrive through addList, and a tap on delete is handed back
 * to the activity's showDeleteDialog with the row position.
 */
package net.ralrivel.crystal.modules.askandanswer.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.common.imageviewer.view.ImageViewerActivity;
import net.ralrivel.crystal.modules.askandanswer.view.AskAndAnswerHomeActivity;
import net.ralrivel.crystal.modules.askandanswer.vo.IssueBean;
import net.ralrivel.crystal.utils.ImageUtil;

public class AskAndAnswerRecyclerAdapter extends AeduSwipeAdapter<IssueBean, AskAndAnswerRecyclerAdapter.MyViewHolder> {
    private AskAndAnswerHomeActivity mContext;
    /**
     * Kept alongside passing the same list to the super constructor; update reads its size for the
     * footer and addList appends to it.
     */
    private List<IssueBean> mList;
    /**
     * Only the value 1 allows the delete icon, together with the other conditions in update; the
     * default 0 keeps it hidden.
     */
    private int mDefaultState;
    /**
     * Current page and total page count, set by the activity; when they are equal, the last row of
     * the list shows the total-count footer.
     */
    private int mPageNo;
    private int mTotalPage;

    public void setmTotalPage(int mTotalPage) {
        this.mTotalPage = mTotalPage;
    }

    public void setmPageNo(int mPageNo) {
        this.mPageNo = mPageNo;
    }

    public AskAndAnswerRecyclerAdapter(AskAndAnswerHomeActivity context, List<IssueBean> list, int totalPage, int pageNo) {
        super(context, list);
        mContext = context;
        mList = list;
        this.mTotalPage = totalPage;
        this.mPageNo = pageNo;
    }

    public void setDefaultState(int defaultState) {
        mDefaultState = defaultState;
    }

    public void setmList(List<IssueBean> list) {
        mList = list;
    }

    /**
     * 追加list并刷新
     */
    public void addList(List<IssueBean> list) {
        // Appends in place to the held list and redraws every row, so the footer moves to the new
        // last item; a null argument makes addAll throw.
        mList.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    @NonNull
    protected MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Each holder receives the host activity, so its delete icon can call back into the
        // activity.
        return new MyViewHolder(mContext, inflate(R.layout.item_ask_and_answer_recycler));
    }

    class MyViewHolder extends AeduRecyclerViewBaseViewHolder<IssueBean> {

        private static final int MALE = 1;
        /**
         * 分割线
         */
        private TextView line;

        /**
         * 头像
         */
        private CircleImageView askerPhotoIv;

        /**
         * 用户名称
         */
        private TextView askerNameTv;

        /**
         * 时间展示
         */
        private TextView timeShowTv;

        /**
         * 问题展示
         */
        private TextView contentShowTv;

        /**
         * 老师名称
         */
        private TextView teacherNameTv;

        /**
         * 偷学人数
         */
        private TextView countShowTv;

        /**
         * 语音父布局
         */
        private LinearLayout voiceLl;

        /**
         * 图片父布局
         */
        private LinearLayout imgLl;

        /**
         * 第一个图片
         */
        private ImageView firstIv;

        /**
         * 第二个图片
         */
        private ImageView secoundIv;

        /**
         * 第三个图片
         */
        private ImageView thirdIv;

        /**
         * 第一个语音控件
         */
        private RelativeLayout firstVoiceRl;

        /**
         * 第二个语音控件
         */
        private RelativeLayout secoundVoiceRl;

        /**
         * 第三个语音控件
         */
        private RelativeLayout thirVoiceRl;

        /**
         * 第一个语音长度
         */
        private TextView firstLengthTv;

        /**
         * 第二个语音长度
         */
        private TextView secoundLengthTv;

        /**
         * 第三个语音长度
         */
        private TextView thirdLengthTv;

        /**
         * 回复时长
         */
        private TextView replayTimeTv;

        /**
         * 最佳答案
         */
        private ImageView bestIv;

        /**
         * 已解答标签
         */
        private TextView replyTagTv;

        /**
         * 删除
         */
        private ImageView deleteIv;

        /**
         * 小红点
         */
        private ImageView redPointIv;

        /**
         * Footer row with the total count, shown only on the last item once the final page has
         * been loaded.
         */
        private TextView counterTv;

        private RelativeLayout counterRl;

        private AskAndAnswerHomeActivity holderContext;


        /**
         * Looks up every child view once per holder; the question text is fixed here to two lines
         * ending in an ellipsis.
         */
        public MyViewHolder(AskAndAnswerHomeActivity context, View view) {
            super(view);
            this.holderContext=context;
            line = (TextView) view.findViewById(R.id.tv_item_line);
            askerPhotoIv = (CircleImageView) view.findViewById(R.id.iv_item_person_photo);
            askerNameTv = (TextView) view.findViewById(R.id.tv_item_person_name_show);
            timeShowTv = (TextView) view.findViewById(R.id.tv_item_time_show);
            contentShowTv = (TextView) view.findViewById(R.id.tv_question_content_show);
            contentShowTv.setEllipsize(TextUtils.TruncateAt.END);
            contentShowTv.setMaxLines(2);
            teacherNameTv = (TextView) view.findViewById(R.id.tv_item_person_name_show);
            countShowTv = (TextView) view.findViewById(R.id.tv_person_count_show);
            voiceLl = (LinearLayout) view.findViewById(R.id.ll_voice);
            imgLl = (LinearLayout) view.findViewById(R.id.rl_img);
            firstIv = (ImageView) view.findViewById(R.id.iv_first_img);
            secoundIv = (ImageView) view.findViewById(R.id.iv_secound_img);
            thirdIv = (ImageView) view.findViewById(R.id.iv_third_img);
            firstVoiceRl = (RelativeLayout) view.findViewById(R.id.rl_voice_first);
            secoundVoiceRl = (RelativeLayout) view.findViewById(R.id.rl_voice_secound);
            thirVoiceRl = (RelativeLayout) view.findViewById(R.id.rl_voice_third);
            firstLengthTv = (TextView) view.findViewById(R.id.tv_first_voice_length_show);
            secoundLengthTv = (TextView) view.findViewById(R.id.tv_secound_voice_length_show);
            thirdLengthTv = (TextView) view.findViewById(R.id.tv_third_voice_length_show);
            teacherNameTv = (TextView) view.findViewById(R.id.tv_teacher_name_and_object_show);
            replayTimeTv = (TextView) view.findViewById(R.id.tv_time_during_now);
            bestIv = (ImageView) view.findViewById(R.id.iv_isbest);
            replyTagTv = (TextView) view.findViewById(R.id.tv_reply_tag);
            deleteIv = (ImageView) view.findViewById(R.id.iv_delete);
            redPointIv = (ImageView) view.findViewById(R.id.iv_red_point);
            counterTv = (TextView) view.findViewById(R.id.tv_item_counter);
            counterRl = (RelativeLayout) view.findViewById(R.id.rl_bottom_counter);
        }

        @Override
        public void update(final int position, IssueBean issueBean) {
            //第一个隐藏分割线
            if (position == 0) {
                // Position 0 has no row above it, so its divider is hidden; every other row sets
                // it visible again, because holders are reused.
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }

            // Example: with 25 items loaded, mPageNo 3 and mTotalPage 3, the row at position 24
            // shows the footer with 共25条; while on page 2 of 3, no row shows it.
            if ((mList.size() - 1 == position) && (mPageNo == mTotalPage)) {
                counterRl.setVisibility(View.VISIBLE);
                counterTv.setText("共" + mList.size() + "条");
            } else {
                counterRl.setVisibility(View.GONE);
            }


            //头像
            Drawable loadingDrawable = mContext.getResources().getDrawable(R.mipmap.ic_mine_default_avtar_male);

            // The default avatar is the placeholder, so a recycled row never shows another
            // row's avatar while loading or when loading fails.

            ImageUtil.load(askerPhotoIv, issueBean.getAbsStudentImagePath(), 45, 45, loadingDrawable, loadingDrawable);

            //提问人名称
            askerNameTv.setText(issueBean.getStudentRealName());

            //提问时间
            timeShowTv.setText(issueBean.getCreateTimeLabel());

            //问题内容
            if (TextUtils.isEmpty(issueBean.getContent())) {
                // Null or empty content hides the text view entirely, so the card has no blank
                // line where the question would be.
                contentShowTv.setVisibility(View.GONE);
            } else {
                contentShowTv.setVisibility(View.VISIBLE);
                contentShowTv.setText(issueBean.getContent());
            }

            //回答老师
            teacherNameTv.setText(issueBean.getTeacherRealName() + "老师");

            //解答时长
            replayTimeTv.setText(issueBean.getTeacherReplyTimeLabel());

            //偷学人数
            countShowTv.setText(issueBean.getPeekedCount() + "人偷学");

            //判断是否存在图片列表
            if (issueBean.getImageFiles() == null || issueBean.getImageFiles().size() == 0) {
                //图片隐藏
                imgLl.setVisibility(View.GONE);
            } else {
                //图片展示
                imgLl.setVisibility(View.VISIBLE);

                //默认只显示第一张
                firstIv.setVisibility(View.VISIBLE);
                // The second and third slots are hidden before the switch, because a reused holder
                // may still show them from a row that had more images.
                secoundIv.setVisibility(View.GONE);
                thirdIv.setVisibility(View.GONE);

                //根据文件长度确定展示几个图片
                switch (issueBean.getImageFiles().size()) {
                    // Sizes 1 to 3 each reveal and load that many slots, filling from file index 0
                    // upward; for example, two files show firstIv with file 0 and secoundIv with
                    // file 1.
                    case 1:
                        //第一张照片
                        setDrawable(firstIv, issueBean.getImageFiles().get(0).getFileUrl());
                        break;
                    case 2:
                        //第二张图片
                        secoundIv.setVisibility(View.VISIBLE);
                        setDrawable(secoundIv, issueBean.getImageFiles().get(1).getFileUrl());
                        //第一张照片
                        setDrawable(firstIv, issueBean.getImageFiles().get(0).getFileUrl());
                        break;
                    case 3:
                        //第三张图片
                        thirdIv.setVisibility(View.VISIBLE);
                        setDrawable(thirdIv, issueBean.getImageFiles().get(2).getFileUrl());
                        //第二张图片
                        secoundIv.setVisibility(View.VISIBLE);
                        setDrawable(secoundIv, issueBean.getImageFiles().get(1).getFileUrl());
                        //第一张照片
                        setDrawable(firstIv, issueBean.getImageFiles().get(0).getFileUrl());
                        break;
                }

            }

            //判断是否存在语音
            if (issueBean.getAudioFiles() == null || issueBean.getAudioFiles().size() == 0) {
                //隐藏语音
                voiceLl.setVisibility(View.GONE);
            } else {
                //语音展示
                voiceLl.setVisibility(View.VISIBLE);

                //默认只显示第一个父布局
                firstVoiceRl.setVisibility(View.VISIBLE);
                // Same reset as for images: slots two and three start hidden, so a reused row
                // shows only as many voice slots as this issue has.
                secoundVoiceRl.setVisibility(View.GONE);
                thirVoiceRl.setVisibility(View.GONE);

                // Each length gets the ″ mark appended, so an audio length of 12 is shown as 12″;
                // sizes 1 to 3 fill from index 0 upward, as with images.
                switch (issueBean.getAudioFiles().size()) {
                    case 1:
                        //设置第一个时长
                        firstLengthTv.setText(issueBean.getAudioFiles().get(0).getAudioLength() + "″");
                        break;
                    case 2:
                        //设置第二个父布局显示
                        secoundVoiceRl.setVisibility(View.VISIBLE);
                        //设置第二个时长
                        secoundLengthTv.setText(issueBean.getAudioFiles().get(1).getAudioLength() + "″");
                        //设置第一个时长
                        firstLengthTv.setText(issueBean.getAudioFiles().get(0).getAudioLength() + "″");

                        break;
                    case 3:
                        //设置第三个父布局显示
                        thirVoiceRl.setVisibility(View.VISIBLE);
                        //设置第二个父布局显示
                        secoundVoiceRl.setVisibility(View.VISIBLE);
                        //设置第三个时长
                        thirdLengthTv.setText(issueBean.getAudioFiles().get(2).getAudioLength() + "″");
                        //设置第二个时长
                        secoundLengthTv.setText(issueBean.getAudioFiles().get(1).getAudioLength() + "″");
                        //设置第一个时长
                        firstLengthTv.setText(issueBean.getAudioFiles().get(0).getAudioLength() + "″");
                        break;
                }

            }

            //判断是否是最佳答案
            if (1 == issueBean.getIsBest()) {
                // Only the value 1 shows the badge; every other value hides it.
                bestIv.setVisibility(View.VISIBLE);
            } else {
                bestIv.setVisibility(View.GONE);
            }

            //已解答标签
            if (1 == issueBean.getIsReply()) {
                // Only isReply equal to 1 counts as answered; every other value shows 未解答.
                replyTagTv.setText("已解答");
            } else {
                replyTagTv.setText("未解答");
            }

            //设置删除
            if (2 == mContext.getmIssueOriginValue()
                    && 1 != issueBean.getIsReply()
                    && 1 != issueBean.getIsBest()
                    && 1 == mDefaultState) {
                // The delete icon appears only when the activity's origin value is 2, the issue is
                // neither replied to nor best, and mDefaultState is 1; for example, an unanswered
                // issue in that mode shows it.
                deleteIv.setVisibility(View.VISIBLE);
                // Hides the best badge for rows that can be deleted; by the conditions above,
                // isBest is not 1 here, so this matches the earlier branch.
                bestIv.setVisibility(View.GONE);
                // The listener captures the position passed to this bind, which showDeleteDialog
                // receives; every bind that reaches this branch sets a new listener in place of
                // the old one.
                deleteIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holderContext.showDeleteDialog(position);
                    }
                });

            } else {
                // In this branch the icon is only hidden; any earlier listener stays attached, but
                // a GONE view cannot be tapped.
                deleteIv.setVisibility(View.GONE);
            }

            //新回复小红点
            if (2 == mContext.getmIssueOriginValue() && issueBean.getNewCount() > 0) {
                // The red dot uses the same origin value 2 and any positive newCount, and does not
                // depend on mDefaultState.
                redPointIv.setVisibility(View.VISIBLE);
            } else {
                redPointIv.setVisibility(View.GONE);
            }
        }

        /**
         * 跳转到图片预览界面
         */
        private void jumpToPreview(String url) {
            // Opens ImageViewerActivity with a one-item path list under the EXTRA_PATHS extra.
            ArrayList<String> list = new ArrayList<>(1);
            list.add(0, url);
            Intent intent = new Intent(mContext, ImageViewerActivity.class);
            intent.putExtra("EXTRA_PATHS", list);
            mContext.startActivity(intent);
        }


        /*设置背景*/

        private void setDrawable(ImageView imageView, String url) {
            // The drawable already in the view serves as placeholder, so a reused slot keeps its
            // previous image while the new one loads; only an empty view falls back to the
            // R.mipmap.zhanweitu resource.
            Drawable loadingDrawable = imageView.getDrawable();

            if (loadingDrawable == null) {
                //默认占位图
                loadingDrawable = mContext.getResources().getDrawable(R.mipmap.zhanweitu);
            }

            // Loads at 85 by 85, compared with 45 by 45 for the avatar; the same drawable is used
            // both while loading and on error.
            ImageUtil.load(imageView, url, 85, 85, loadingDrawable, loadingDrawable);

        }
    }
}
