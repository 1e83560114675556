/*
 * Adapter for a swipeable list of practice records. onCreateHolder inflates one row layout and
 * wraps it in LearnRecordViewHolder. The holder's update fills a row from one record: a top marker
 * on the first row only, a fixed title, the start time, the elapsed time between start and end,
 * and the score shown as text and in a progress circle.
 */
package net.ralrivel.crystal.modules.learn.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.exercise.customview.ExerciseProgressCircleItem;
import net.ralrivel.crystal.modules.learn.vo.LearnPracticeRecordVO;

public class LearnPracticeRecordAeduAdapter extends AeduSwipeAdapter<LearnPracticeRecordVO.ListBean, LearnPracticeRecordAeduAdapter.LearnRecordViewHolder> {

    /**
     * Built once from the constructor's context and reused for every row.
     */
    private LayoutInflater inflater;
    private Context context;

    public LearnPracticeRecordAeduAdapter(@NonNull Context context, @NonNull List<LearnPracticeRecordVO.ListBean> data) {
        super(context, data);
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @NonNull
    @Override
    protected LearnRecordViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Passing false uses the parent only for layout parameters; the list attaches the row view
        // itself.
        View view = inflater.inflate(R.layout.item_rv_practicerecord, parent, false);

        return new LearnRecordViewHolder(view);
    }

    /**
     * A non-static inner class, so update can reach the adapter's context for string lookups.
     */
    public class LearnRecordViewHolder extends AeduRecyclerViewBaseViewHolder<LearnPracticeRecordVO.ListBean>{

        protected ImageView ivPracticeRecordTop;
        protected TextView tvAbcpractice;
        protected TextView tvPracticeUseTime;
        protected TextView tvPracticeStartTime;
        protected TextView tvExerciseRecordRightrate;
        protected ExerciseProgressCircleItem circleItem;

        public LearnRecordViewHolder(View itemView) {
            super(itemView);
            ivPracticeRecordTop = (ImageView)itemView.findViewById(R.id.iv_practice_record_top);
            tvAbcpractice = (TextView) itemView.findViewById(R.id.tv_abcpractice);
            tvPracticeUseTime = (TextView) itemView.findViewById(R.id.tv_practice_use_time);
            tvPracticeStartTime = (TextView) itemView.findViewById(R.id.tv_practice_start_time);
            tvExerciseRecordRightrate = (TextView) itemView.findViewById(R.id.tv_exercise_record_rightrate);
            circleItem = (ExerciseProgressCircleItem) itemView.findViewById(R.id.ci_exercise_right_rate);
        }

        @Override
        public void update(int position, LearnPracticeRecordVO.ListBean data) {
            // Recycled holders keep their old visibility, so both branches set it explicitly.
            if(position == 0){
                ivPracticeRecordTop.setVisibility(View.VISIBLE);
            } else {
                ivPracticeRecordTop.setVisibility(View.GONE);
            }
            tvAbcpractice.setText(context.getString(R.string.activity_learn_practice));
            tvPracticeStartTime.setText(data.getStartTime());
            long sec;
            long minute;
            String startTimestr = data.getStartTime();
            String endTimestr = data.getEndTime();
            // Both strings must match this pattern. Example: start 10:00:00 and end 10:02:05 on
            // the same day differ by 125000 ms. That is 125 s, giving 2 minutes and 5 seconds,
            // shown as 2‘5“.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date startDate = sdf.parse(startTimestr);
                Date endDate =sdf.parse(endTimestr);
                // If the end time is earlier than the start, the difference and both derived
                // values come out negative.
                long timeDistance = endDate.getTime() - startDate.getTime();
                timeDistance = timeDistance / 1000;
                minute = timeDistance / 60;
                sec = timeDistance % 60;
            } catch (ParseException e) {
                e.printStackTrace();
                minute = 0L;
                sec = 0L;
            }
            // Seconds are not zero-padded, so 5 seconds appears as 5, not 05.
            tvPracticeUseTime.setText(minute+"‘"+sec+"“");
            int score = data.getScore();
            tvExerciseRecordRightrate.setText(score + "%");
            circleItem.setCountAll(120);
            circleItem.setCount(score);
        }
    }
}
