/*
 * Lists ranking entries, one row per StudyCountRankListEntity. Each row shows a medal or a rank
 * number, the avatar, the name and a percentage. onCreateHolder inflates the row layout and wraps
 * it in ViewHoler, whose constructor binds the annotated fields. update picks the rank display
 * from the row's position and fills the rest from the entity. The inner holder uses the adapter's
 * context to load resources.
 */
package net.ralrivel.crystal.modules.studycount.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.studycount.entity.StudyCountRankListEntity;
import net.ralrivel.crystal.utils.ImageUtil;

/**
 * 排行Adapter
 */

public class StudyCountRankAdapter extends AeduSwipeAdapter<StudyCountRankListEntity,AeduRecyclerViewBaseViewHolder<StudyCountRankListEntity>> {

    /**
     * The inner ViewHoler uses this context to load the default avatar drawable.
     */
    private Context context;
    public StudyCountRankAdapter(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public StudyCountRankAdapter(@NonNull Context context, @NonNull List list) {
        super(context, list);
        this.context = context;
    }

    @NonNull
    @Override
    protected AeduRecyclerViewBaseViewHolder<StudyCountRankListEntity> onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_studycount_rankking, null);
        return new ViewHoler(view);
    }


    /**
     * Inner class so it can reach the adapter's context.
     */
    public class ViewHoler extends AeduRecyclerViewBaseViewHolder<StudyCountRankListEntity> {
        @BindView(R.id.btn_studycount_rankNum)
        Button rankNumBtn;

        @BindView(R.id.civ_studycount_rankingHead)
        CircleImageView rankingHeadCiv;

        @BindView(R.id.tv_studycount_name)
        TextView nameTv;

        @BindView(R.id.tv_studycount_rankNum)
        TextView rankNumTv;


        @BindView(R.id.tv_studycount_rank)
        TextView rankTv;
        public ViewHoler(View view) {
            super(view);
            // Sets the @BindView fields that update uses.
            ButterKnife.bind(this,view);
        }

        @Override
        public void update(int position, StudyCountRankListEntity datas) {

            // Positions 0 to 2 show a medal background on the button with its text cleared. Every
            // other position hides the button and shows position + 1, so position 3 shows "4".
            // Each branch sets both visibilities because rows are recycled.
            if (position == 0){
                rankNumBtn.setVisibility(View.VISIBLE);
                rankTv.setVisibility(View.GONE);
                rankNumBtn.setBackgroundResource(R.mipmap.iv_studycount_ranking_first);
                rankNumBtn.setText("");
            }else if (position == 1){
                rankNumBtn.setVisibility(View.VISIBLE);
                rankTv.setVisibility(View.GONE);
                rankNumBtn.setBackgroundResource(R.mipmap.iv_studycount_ranking_second);
                rankNumBtn.setText("");
            }else if (position == 2){
                rankNumBtn.setVisibility(View.VISIBLE);
                rankTv.setVisibility(View.GONE);
                rankNumBtn.setBackgroundResource(R.mipmap.iv_studycount_ranking_third);
                rankNumBtn.setText("");
            }else {
                rankNumBtn.setVisibility(View.GONE);
                rankTv.setVisibility(View.VISIBLE);
                rankTv.setText(String.valueOf(position + 1));
            }
            // The default avatar is used as both placeholder and error image, so a recycled row
            // never shows the previous user's photo.
            Drawable defaultDrawable = context.getResources().getDrawable(R.mipmap.ic_mine_default_avtar_male);
            // The avatar is requested at 50 by 50 from the entity's image path.
            ImageUtil.load(rankingHeadCiv, datas.getAbsImagePath(), 50, 50, defaultDrawable, defaultDrawable);
            nameTv.setText(datas.getRealName());
            // The rate gets a percent sign, so 87 shows as "87%".
            rankNumTv.setText(String.valueOf(datas.getRate()) + "%");

        }
    }
}
