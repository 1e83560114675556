/*
 * Shows StudycountDataListItemEntity records through an AeduSwipeAdapter, one per row.
 * onCreateHolder inflates each row and wraps it in a Holder whose fields ButterKnife fills via
 * IlliteracyRecordAdapter$Holder_ViewBinding. update then fills in subject, exam name, time and
 * score, and shows a date header only where the date changes from the row above.
 */
package net.ralrivel.crystal.modules.studycount.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.studycount.entity.StudycountDataListItemEntity;
import net.ralrivel.crystal.utils.DrawProgressCircle;

public class IlliteracyRecordAdapter extends AeduSwipeAdapter<StudycountDataListItemEntity,AeduRecyclerViewBaseViewHolder<StudycountDataListItemEntity>>{

    private Context context;
    public IlliteracyRecordAdapter(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public IlliteracyRecordAdapter(@NonNull Context context, @NonNull List mData) {
        super(context, mData);
        this.context = context;
    }

    @NonNull
    @Override
    protected AeduRecyclerViewBaseViewHolder<StudycountDataListItemEntity> onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_studycount_record,null);
        return new Holder(view);
    }

    public class Holder extends AeduRecyclerViewBaseViewHolder<StudycountDataListItemEntity>{

        @BindView(R.id.rl_studycount_upbg)
        RelativeLayout upbgRl;
        @BindView(R.id.tv_record_subject)
        TextView subjectTv;
        @BindView(R.id.tv_record_courseName)
        TextView courseNameTv;
        @BindView(R.id.tv_record_timer)
        TextView timerTv;
        @BindView(R.id.pc_record_studentScore)
        DrawProgressCircle studentScorePc;
        @BindView(R.id.tv_record_data)
        TextView dataTv;
        public Holder(View itemView) {
            super(itemView);
            // Binding in the constructor means every holder has its views set before update is
            // first called.
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void update(int position, StudycountDataListItemEntity entity) {
            // A date header opens each run of equal dates: it shows on row 0 and wherever the date
            // differs from the previous row's. For example, dates A, A, B show headers on rows 0
            // and 2 only.
            if(position == 0){
                upbgRl.setVisibility(View.VISIBLE);
                dataTv.setText(entity.getDate());
            }else{
                if(entity.getDate().equals(getData(position-1).getDate())){
                    upbgRl.setVisibility(View.GONE);
                }else{
                    upbgRl.setVisibility(View.VISIBLE);
                    dataTv.setText(entity.getDate());
                }
            }
            subjectTv.setText(entity.getSpecialtyName());
            courseNameTv.setText(entity.getExamName());
            timerTv.setText(entity.getTestTimeLabel());
            // The circle's full scale is fixed at 100 so the score reads as a percentage: a score
            // of 85 fills 85/100 and is labelled "85%".
            studentScorePc.setCountAll(100);//满分100
            studentScorePc.setCount(entity.getScore());
            studentScorePc.setSecondText(String.valueOf(entity.getScore()) + "%");
        }
    }
}
