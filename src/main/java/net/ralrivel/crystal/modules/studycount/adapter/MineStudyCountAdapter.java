/*
 * Shows one row per subject's blind-spot statistics in a swipe-capable list. onCreateHolder
 * inflates a row and wraps it in ViewHolder, whose constructor binds the annotated view fields.
 * update then fills them from one BlindSpotListBean. The first row also reveals a centre block,
 * and a list made of a single null entry hides the row content as an empty state. Rows that have
 * answered questions open StudyCountDetailsActivity when tapped. The inner holder shares the
 * adapter's context for strings and navigation.
 */
package net.ralrivel.crystal.modules.studycount.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.dictionary.StudyCountSubjectEnum;
import net.ralrivel.crystal.modules.studycount.entity.MineStudyCountHomeEntity;
import net.ralrivel.crystal.modules.studycount.view.StudyCountDetailsActivity;

public class MineStudyCountAdapter extends AeduSwipeAdapter<MineStudyCountHomeEntity.ObjectBean.BlindSpotListBean,AeduRecyclerViewBaseViewHolder<MineStudyCountHomeEntity.ObjectBean.BlindSpotListBean>> {

    private MineStudyCountHomeEntity.ObjectBean mMineStudyCountHomeEntity;
    /**
     * The inner ViewHolder reads string resources and starts the details screen through this
     * context.
     */
    private Context context;
    public MineStudyCountAdapter(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public MineStudyCountAdapter(@NonNull Context context, @NonNull List<MineStudyCountHomeEntity.ObjectBean.BlindSpotListBean> list) {
        super(context, list);
        this.context = context;
    }

    /**
     * 创建holder
     */
    @NonNull
    @Override
    protected AeduRecyclerViewBaseViewHolder<MineStudyCountHomeEntity.ObjectBean.BlindSpotListBean> onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_studycount_list, null);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // update calls this to detect the single-empty-entry case.
        return super.getItemCount();
    }

    /**
     * Non-static inner class, so it can reach the adapter's context and getItemCount.
     */
    public class ViewHolder extends AeduRecyclerViewBaseViewHolder<MineStudyCountHomeEntity.ObjectBean.BlindSpotListBean>{
        @BindView(R.id.tv_studycount_blind_spot_number)
        TextView mTvBlindSpoNumber;

        @BindView(R.id.tv_stuycount_rate)
        TextView mTvRate;


        @BindView(R.id.iv_study_count_subject)
        ImageView mIvSubject;

        @BindView(R.id.pb_studycount)
        ProgressBar mPbRate;

        @BindView(R.id.rl_study_count_down)
        RelativeLayout mRlDown;

        @BindView(R.id.ll_studycount_centre)
        LinearLayout mLlCentre;

        @BindView(R.id.tv_blind_spot)
        TextView spotTv;

        @BindView(R.id.tv_graspDegree)
        TextView mTvgraspDegree;

        public ViewHolder(View view){
            super(view);
            // Fills the @BindView fields; update relies on them being set.
            ButterKnife.bind(this, view);

        }

        @Override
        public void update(int position, MineStudyCountHomeEntity.ObjectBean.BlindSpotListBean data) {
            // Both branches set the visibility because holders are recycled, and a reused
            // first-row holder would otherwise keep its centre block.
            if (position == 0){
                mLlCentre.setVisibility(View.VISIBLE);

            }else {
                mLlCentre.setVisibility(View.GONE);

            }

            // A list holding one null entry hides both blocks, which also overrides the first-row
            // visibility set above.
            if (getItemCount() == 1&&data == null){
                mLlCentre.setVisibility(View.GONE);
                mRlDown.setVisibility(View.GONE);
            }else {
                mRlDown.setVisibility(View.VISIBLE);
                // The subject icon comes from StudyCountSubjectEnum.parse, which uses the name,
                // code and total count.
                mIvSubject.setImageResource(StudyCountSubjectEnum.parse(data.getSpecialtyName(),data.getSpecialtyCode(),data.getTotalcnt()));
                // The same right rate drives the bar and the label, so a rate of 75 shows "75%".
                mPbRate.setProgress(data.getRightrate());
                String re = String.valueOf(data.getRightrate()) + "%";
                mTvRate.setText(re);
                String blindSpotNumber = String.valueOf(data.getWrongcnt());
                // A total count of 0 means nothing was answered, so the rate, spot and grasp
                // labels all turn grey #cdcdcd.
                if (data.getTotalcnt() == 0){
                    mTvRate.setTextColor(Color.parseColor("#cdcdcd"));
                    spotTv.setTextColor(Color.parseColor("#cdcdcd"));
                    mTvgraspDegree.setTextColor(Color.parseColor("#cdcdcd"));
                    // Html.fromHtml renders the font tag, so the count and the suffix string
                    // appear in one colour.
                    String b = "<font color='#" + "cdcdcd" + "'>"+ blindSpotNumber  + context.getText(R.string.fragment_study_count_a) + "</font>";
                    mTvBlindSpoNumber.setText(Html.fromHtml(b));
                }else {
                    // A rate of 59 shows in #ee8a79, and 60 or more shows in #21c483.
                    if (data.getRightrate() < 60) {
                        mTvRate.setTextColor(Color.parseColor("#ee8a79"));
                    } else {
                        mTvRate.setTextColor(Color.parseColor("#21c483"));
                    }

                    String a = "<font color='#" + "21c483" + "'>" + blindSpotNumber + context.getText(R.string.fragment_study_count_a) + "</font>";
                    mTvBlindSpoNumber.setText(Html.fromHtml(a));
                }
            }
            // The listener is set again on every bind, so a recycled row reacts with its current
            // data.
            mRlDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 有统计数据时才进入详情
                    if (data.getTotalcnt() > 0){
                        // Passes the name, code, wrong count and right rate under the keys shown,
                        // for the details screen to read.
                        Intent intent = new Intent();
                        intent.setClass(context, StudyCountDetailsActivity.class);
                        intent.putExtra("specialtyName",data.getSpecialtyName());
                        intent.putExtra("specialtyCode",data.getSpecialtyCode());
                        intent.putExtra("worongCount",data.getWrongcnt());
                        intent.putExtra("blindRate",data.getRightrate());
                        context.startActivity(intent);
                    }
                }
            });


        }
    }

}
