/*
 * Binds a paged list of PeekIssueBean questions to swipeable rows. Each row shows the asker's
 * avatar, name and time, the question text, the reply time, the teacher's name, a peek count, best
 * and replied markers, and up to three image thumbnails and three voice-length labels. Rows are
 * built in onCreateHolder and filled in ViewHolder.update, which reads the adapter's list and
 * paging fields, so setmPageNo and setmTotalPage must be kept current for the footer count to
 * appear on the final page. update replaces the whole list while addList appends another page;
 * both redraw all rows.
 */
package net.ralrivel.crystal.modules.askandanswer.adapter;

import android.content.Context;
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

import java.util.List;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.askandanswer.vo.PeekIssueBean;
import net.ralrivel.crystal.utils.ImageUtil;

public class PeekIssueListAdapter extends AeduSwipeAdapter<PeekIssueBean, PeekIssueListAdapter.ViewHolder>{

    private Context mContext;
    private List<PeekIssueBean> mList;
    /**
     * Paging state supplied by the caller; it is used only to decide whether the last row shows
     * the total-count footer.
     */
    private int mTotalPage;
    private int mPageNo;

    public void setmTotalPage(int mTotalPage) {
        this.mTotalPage = mTotalPage;
    }

    public void setmPageNo(int mPageNo) {
        this.mPageNo = mPageNo;
    }

    public PeekIssueListAdapter(@NonNull Context context, @NonNull List<PeekIssueBean> list, int totalPage, int pageNo){
        super(context, list);
        mContext = context;
        mList = list;
        this.mTotalPage = totalPage;
        this.mPageNo = pageNo;
    }

    @Override
    public void update(@NonNull List<PeekIssueBean> list) {
        // The base class receives the new list first; mList is then pointed at the same list
        // because the holders read mList for the footer count.
        super.update(list);
        mList = list;
        notifyDataSetChanged();
    }

    public void addList(List<PeekIssueBean> list){
        // Appends into the list held in mList, so that list must accept addAll, and a null
        // argument throws NullPointerException.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    protected ViewHolder onCreateHolder(ViewGroup parent, int type) {
        // Every row uses the same layout, and the type argument is not consulted.
        return new ViewHolder(mContext, inflate(R.layout.item_ask_and_answer_recycler));
    }

    class ViewHolder extends AeduRecyclerViewBaseViewHolder<PeekIssueBean> {

        private TextView line;//第一条数据不显示顶线
        private CircleImageView askerPhotoIv;//提问者头像
        private TextView askerNameTv;//提问者名字展示
        private TextView timeShowTv;//提问时间
        private TextView contentShowTv;//出题内容
        private TextView replayTimeTv;//回答时间
        private ImageView bestIv;//精华栏
        private TextView replyTagTv; //已回复标签
        private ImageView deleteIv;//删除
        private ImageView redPointIv;//item上的红点
        /**
         * Container for the three thumbnails; it is hidden as a whole when a question has no
         * images.
         */
        private LinearLayout imgLl;
        private ImageView firstIv;
        private ImageView secoundIv;
        private ImageView thirdIv;
        private RelativeLayout firstVoiceRl;
        private RelativeLayout secoundVoiceRl;
        private RelativeLayout thirVoiceRl;
        /**
         * Container for the three voice blocks; it is hidden as a whole when a question has no
         * audio.
         */
        private LinearLayout voiceLl;



        private TextView nameTv; //老师名字展示
        private TextView peekCountTv; //人数展示
        private TextView firstLengthTv;
        private TextView secoundLengthTv;
        private TextView thirdLengthTv;
        private TextView counterTv;//计数展示
        private RelativeLayout counterRl;

        public ViewHolder(Context context, View itemView) {
            super(itemView);

            line = (TextView) itemView.findViewById(R.id.tv_item_line);
            askerPhotoIv = (CircleImageView) itemView.findViewById(R.id.iv_item_person_photo);
            askerNameTv = (TextView) itemView.findViewById(R.id.tv_item_person_name_show);
            timeShowTv = (TextView) itemView.findViewById(R.id.tv_item_time_show);
            contentShowTv = (TextView) itemView.findViewById(R.id.tv_question_content_show);
            contentShowTv.setEllipsize(TextUtils.TruncateAt.END);//文字尾省略
            contentShowTv.setMaxLines(2);//设置最多显示行数 末尾显示省略号

            replayTimeTv = (TextView) itemView.findViewById(R.id.tv_time_during_now);
            bestIv = (ImageView) itemView.findViewById(R.id.iv_isbest);
            replyTagTv = (TextView) itemView.findViewById(R.id.tv_reply_tag); //已回复标签
            deleteIv = (ImageView) itemView.findViewById(R.id.iv_delete);
            redPointIv = (ImageView) itemView.findViewById(R.id.iv_red_point);
            imgLl = (LinearLayout) itemView.findViewById(R.id.rl_img);
            firstIv = (ImageView) itemView.findViewById(R.id.iv_first_img);
            secoundIv = (ImageView) itemView.findViewById(R.id.iv_secound_img);
            thirdIv = (ImageView) itemView.findViewById(R.id.iv_third_img);
            firstVoiceRl = (RelativeLayout) itemView.findViewById(R.id.rl_voice_first);
            secoundVoiceRl = (RelativeLayout) itemView.findViewById(R.id.rl_voice_secound);
            thirVoiceRl = (RelativeLayout) itemView.findViewById(R.id.rl_voice_third);
            voiceLl = (LinearLayout) itemView.findViewById(R.id.ll_voice);


            nameTv = (TextView) itemView.findViewById(R.id.tv_teacher_name_and_object_show); //老师名字展示
            peekCountTv = (TextView) itemView.findViewById(R.id.tv_person_count_show); //人数展示
            firstLengthTv = (TextView) itemView.findViewById(R.id.tv_first_voice_length_show);
            secoundLengthTv = (TextView) itemView.findViewById(R.id.tv_secound_voice_length_show);
            thirdLengthTv = (TextView) itemView.findViewById(R.id.tv_third_voice_length_show);
            counterTv = (TextView) itemView.findViewById(R.id.tv_item_counter);
            counterRl = (RelativeLayout) itemView.findViewById(R.id.rl_bottom_counter);
        }

        @Override
        public void update(int position, PeekIssueBean data) {
            // The top line is hidden on the first row only.
            if(position == 0){
                line.setVisibility(View.GONE);
            }else{
                line.setVisibility(View.VISIBLE);
            }
            //是否显示计数栏
            if(mList.size()-1 == position && mPageNo == mTotalPage){
                counterRl.setVisibility(View.VISIBLE);
                counterTv.setText("共" + mList.size()+"条");
            }else{
                counterRl.setVisibility(View.GONE);
            }


            // The default male avatar is used as both the placeholder and the error image.
            Drawable askerDrawable = mContext.getResources().getDrawable(R.mipmap.ic_mine_default_avtar_male);
            ImageUtil.load(askerPhotoIv, data.getAbsStudentImagePath(), 45, 45, askerDrawable, askerDrawable);

            askerNameTv.setText(data.getStudentRealName());
            timeShowTv.setText(data.getCreateTimeLabel());
            // TextUtils.isEmpty treats null as empty, so rows without text collapse the content
            // view instead of showing a blank line.
            if(TextUtils.isEmpty(data.getContent())){
                contentShowTv.setVisibility(View.GONE);
            }else{
                contentShowTv.setVisibility(View.VISIBLE);
                contentShowTv.setText(data.getContent());
            }


            replayTimeTv.setText(data.getTeacherReplyTimeLabel());

            // Both flags are compared with 1, and any other value, including 0, hides the marker.
            if(1 == data.getIsBest()){
                bestIv.setVisibility(View.VISIBLE);
            }else{
                bestIv.setVisibility(View.GONE);
            }

            if(1 == data.getIsReply()){
                replyTagTv.setVisibility(View.VISIBLE);
            }else{
                replyTagTv.setVisibility(View.GONE);
            }


            // These two icons are never shown in this list; they are reset on every bind so a
            // reused view cannot carry them over.
            deleteIv.setVisibility(View.GONE);
            redPointIv.setVisibility(View.GONE);


            //处理图片
            if(data.getImageFiles() == null || data.getImageFiles().size() == 0){
                imgLl.setVisibility(View.GONE);
            }else{
                imgLl.setVisibility(View.VISIBLE);
                // Each bind starts from one visible thumbnail, and the switch below reveals more
                // as needed, so a reused row never keeps extra images.
                firstIv.setVisibility(View.VISIBLE);
                secoundIv.setVisibility(View.GONE);
                thirdIv.setVisibility(View.GONE);
                // Case 3 falls through into case 2, so three images load slots three, two and one
                // in that order, and two images load slots two and one; a single image loads only
                // the first slot.
                switch (data.getImageFiles().size()){
                    case 1:
                        setDrawable(firstIv, data.getImageFiles().get(0).getFileUrl());
                        break;
                    case 3:
                        thirdIv.setVisibility(View.VISIBLE);
                        setDrawable(thirdIv, data.getImageFiles().get(2).getFileUrl());
                    case 2:
                        secoundIv.setVisibility(View.VISIBLE);
                        setDrawable(secoundIv, data.getImageFiles().get(1).getFileUrl());
                        setDrawable(firstIv, data.getImageFiles().get(0).getFileUrl());
                        break;
                }

            }

            //处理语音
            if(data.getAudioFiles() == null || data.getAudioFiles().size() == 0){
                voiceLl.setVisibility(View.GONE);
            }else{
                voiceLl.setVisibility(View.VISIBLE);
                // The same reset as for images: only the first voice block is visible until the
                // switch reveals more.
                firstVoiceRl.setVisibility(View.VISIBLE);
                secoundVoiceRl.setVisibility(View.GONE);
                thirVoiceRl.setVisibility(View.GONE);

                // The cases fall through from larger counts to smaller ones. With three clips all
                // three lengths are filled, with two the second and first, with one only the
                // first; e.g. lengths 5 and 12 display 5″ and 12″.
                switch (data.getAudioFiles().size()){
                    case 3:
                        thirVoiceRl.setVisibility(View.VISIBLE);
                        thirdLengthTv.setText(data.getAudioFiles().get(2).getAudioLength() + "″");
                    case 2:
                        secoundVoiceRl.setVisibility(View.VISIBLE);
                        secoundLengthTv.setText(data.getAudioFiles().get(1).getAudioLength() + "″");
                    case 1:
                        firstLengthTv.setText(data.getAudioFiles().get(0).getAudioLength() + "″");
                        break;

                }

            }
            // The teacher's name gets the 老师 suffix, and the peek count is followed by 人偷学.
            nameTv.setText(data.getTeacherRealName() + "老师");
            peekCountTv.setText(data.getPeekedCount() + "人偷学");
        }

        /**
         * Uses whatever the view already shows as both extra drawables, so a reused row keeps its
         * previous picture until the new one arrives; only an empty view falls back to
         * R.mipmap.zhanweitu.
         */
        private void setDrawable(ImageView imageView, String url){
            Drawable drawable = imageView.getDrawable();
            if(drawable == null){
                drawable = mContext.getResources().getDrawable(R.mipmap.zhanweitu);
            }
            ImageUtil.load(imageView, url, 45, 45, drawable, drawable);
        }
    }
}
