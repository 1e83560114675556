/*
 * Binds practice-record rows: each row shows the difficulty name, start time, time spent and
 * right-answer percentage, with a top image only on the first row. Time spent is parsed from the
 * start and end strings, and the percentage goes both into a text view and a progress circle.
 */
package net.ralrivel.crystal.modules.exercise.adapter;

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
import net.ralrivel.crystal.modules.exercise.vo.ExercisePracticeRecordVO;

public class ExercisePracticeRecordAeduAdapter extends AeduSwipeAdapter<ExercisePracticeRecordVO.PracticeRecordBean, ExercisePracticeRecordAeduAdapter.ExerciseRecordViewHolder> {

    /**
     * Created once from the constructor's context and reused for every row.
     */
    private LayoutInflater inflater;
    /**
     * @param context Android Context
     * @param data    数据集合
     */
    public ExercisePracticeRecordAeduAdapter(@NonNull Context context, @NonNull List<ExercisePracticeRecordVO.PracticeRecordBean> data) {
        super(context, data);

        inflater = LayoutInflater.from(context);
    }

    /**
     * 在此实现View的创建。
     *
     * @param viewType view type
     * @return 具体的ViewHolder
     */
    @NonNull
    @Override
    protected ExerciseRecordViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, so the RecyclerView adds the row
        // itself.
        View view = inflater.inflate(R.layout.item_rv_practicerecord, parent, false);

        return new ExerciseRecordViewHolder(view);
    }

    /**
     * ViewHolder内部类，在构造函数中完成子控件的初始化。
     */
    public class ExerciseRecordViewHolder extends AeduRecyclerViewBaseViewHolder<ExercisePracticeRecordVO.PracticeRecordBean> {


        /**
         * Visible only at position 0, so only the first row carries it.
         */
        protected ImageView ivPracticeRecordTop;

        protected TextView tvAbcpractice;

        protected TextView tvPracticeUseTime;
        protected TextView tvPracticeStartTime;

        /**
         * Progress circle that receives the right-answer percentage.
         */
        protected ExerciseProgressCircleItem circleItem;

        protected TextView tvExerciseRecordRightrate;

        public ExerciseRecordViewHolder(View itemView) {
            super(itemView);

            this.ivPracticeRecordTop = ((ImageView) itemView.findViewById(R.id.iv_practice_record_top));

            this.tvAbcpractice = ((TextView) itemView.findViewById(R.id.tv_abcpractice));

            this.tvPracticeUseTime = ((TextView) itemView.findViewById(R.id.tv_practice_use_time));

            this.tvPracticeStartTime = ((TextView) itemView.findViewById(R.id.tv_practice_start_time));

            this.tvExerciseRecordRightrate = ((TextView) itemView.findViewById(R.id.tv_exercise_record_rightrate));

            this.circleItem = (ExerciseProgressCircleItem) itemView.findViewById(R.id.ci_exercise_right_rate);


        }

        /**
         * 将数据绑定到子控件。
         *
         * @param position 该holder被bind到的item的position
         * @param data     该holder被Bind到的item的数据实体
         */
        @Override
        public void update(int position, ExercisePracticeRecordVO.PracticeRecordBean data) {
            // Both branches are needed because holders are reused; a holder recycled into a later
            // row must hide the image.
            if(position==0){
                this.ivPracticeRecordTop.setVisibility(View.VISIBLE);
            }else{
                this.ivPracticeRecordTop.setVisibility(View.GONE);
            }
            this.tvAbcpractice.setText(data.getHardLevelName());
            this.tvPracticeStartTime.setText(data.getStartTime());

            long minute=0;
            long second;
            String startTime = data.getStartTime();
            String endtime = data.getEndTime();
            // Both strings must match this pattern, e.g. "2020-01-01 10:00:00"; otherwise parse
            // throws ParseException.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date start;
            Date end;
            try {
                start = sdf.parse(startTime);
                end = sdf.parse(endtime);
                // Whole seconds between the two times, e.g. 10:00:00 to 10:03:25 is 205 seconds,
                // split into 3 minutes and 25 seconds and shown as 3‘25“.
                long totalSeconds = (end.getTime() - start.getTime()) / 1000;

                minute = totalSeconds / 60;
                second = totalSeconds % 60;

            } catch (ParseException e) {
                e.printStackTrace();
                // On a parse failure minute keeps its initial 0 and second becomes 0, so the row
                // shows 0‘0“. Only ParseException is caught here.
                second = 0;
            }
            this.tvPracticeUseTime.setText(minute+"‘"+second+"“");

            // The float division keeps the fraction before scaling, e.g. 7 right of 9 gives 77.8,
            // truncated to 77; integer division would give 0 for every score below full marks.
            int rightRate = (int) (((float)data.getRightCount() / data.getQuestionCount()) * 100);

            this.tvExerciseRecordRightrate.setText(rightRate+"%");

            // The circle gets a total of 120 and the percentage, not the raw right count, as its
            // count.
            circleItem.setCountAll(120);
            circleItem.setCount(rightRate);


        }
    }
}
