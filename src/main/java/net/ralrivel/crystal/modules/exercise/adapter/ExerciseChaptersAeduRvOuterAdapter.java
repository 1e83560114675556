/*
 * Binds chapter rows of the exercise list: each TopicBeen sets an optional course header, a marker
 * for the current practice position, the topic name and, when happy-point data exists, five icons
 * scoring the row in half steps. The adapter inflates one layout for every row. The holder looks
 * up its child views once, and update sets their content each time the row is bound. The icon
 * score comes from a per-test average split into ten-point bands.
 */
package net.ralrivel.crystal.modules.exercise.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.exercise.vo.ExerciseChaptersVO;
import net.ralrivel.crystal.utils.GsonUtil;

public class ExerciseChaptersAeduRvOuterAdapter extends AeduSwipeAdapter<ExerciseChaptersVO.TopicBeen, ExerciseChaptersAeduRvOuterAdapter.ChaptersOuterViewHolder> {


    /**
     * Kept so that onCreateHolder can inflate rows.
     */
    private Context context;

    /**
     * @param context Android Context
     * @param data    数据集合
     */
    public ExerciseChaptersAeduRvOuterAdapter(@NonNull Context context, @NonNull List<ExerciseChaptersVO.TopicBeen> data) {
        // The data list goes to the base adapter, which supplies each item and position to update.
        super(context, data);

        this.context = context;
    }

    /**
     * 在此实现View的创建。
     *
     * @param viewType view type
     * @return 具体的ViewHolder
     */
    @NonNull
    @Override
    protected ChaptersOuterViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        // Every viewType gets the same layout, so all rows share one holder type.
        return new ChaptersOuterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chapters_outer, null, false));
    }

    /**
     * ViewHolder内部类，在构造函数中完成子控件的初始化。
     */
    public class ChaptersOuterViewHolder extends AeduRecyclerViewBaseViewHolder<ExerciseChaptersVO.TopicBeen> {


        /**
         * Course-name header, shown only on rows that carry course data.
         */
        TextView tvChaptersGradeandchapter;

        /**
         * Background behind the header; it is shown and hidden together with the header.
         */
        ImageView ivFirstitemBg;

        TextView tvChapterName;

        /**
         * Container of the five score icons, hidden on rows without happy-point data.
         */
        LinearLayout llChaptersInlayersHappyBlack;

        /**
         * Icons from left to right; each is set to the full, half or black image so that five
         * icons can show scores in half steps.
         */
        protected ImageView ivHappyChapersItem1;
        protected ImageView ivHappyChapersItem2;
        protected ImageView ivHappyChapersItem3;
        protected ImageView ivHappyChapersItem4;
        protected ImageView ivHappyChapersItem5;


        /**
         * Marker for the row where practice currently stands, driven by isHere().
         */
        protected ImageView ivIsPracticeHere;


        /**
         * All child lookups happen here once per holder, so the repeated update calls only set
         * content.
         */
        public ChaptersOuterViewHolder(View itemView) {
            super(itemView);

            this.tvChaptersGradeandchapter = ((TextView) itemView.findViewById(R.id.tv_chapters_gradeandchapter));

            this.ivFirstitemBg = ((ImageView) itemView.findViewById(R.id.iv_firstitem_bg));

            this.tvChapterName = ((TextView) itemView.findViewById(R.id.tv_chapters_inlayers));

            this.llChaptersInlayersHappyBlack = ((LinearLayout) itemView.findViewById(R.id.ll_chapters_inlayers_happy_black));

            this.ivHappyChapersItem1 = ((ImageView) itemView.findViewById(R.id.iv_happy_chapers_item1));
            this.ivHappyChapersItem2 = ((ImageView) itemView.findViewById(R.id.iv_happy_chapers_item2));
            this.ivHappyChapersItem3 = ((ImageView) itemView.findViewById(R.id.iv_happy_chapers_item3));
            this.ivHappyChapersItem4 = ((ImageView) itemView.findViewById(R.id.iv_happy_chapers_item4));
            this.ivHappyChapersItem5 = ((ImageView) itemView.findViewById(R.id.iv_happy_chapers_item5));

            this.ivIsPracticeHere = ((ImageView) itemView.findViewById(R.id.iv_practice_here));


        }

        /**
         * 将数据绑定到子控件。
         *
         * @param position 该holder被bind到的item的position
         * @param data     该holder被Bind到的item的数据实体
         */
        @Override
        public void update(int position, ExerciseChaptersVO.TopicBeen data) {

            // Logs the whole row as JSON on every bind.
            LogUtils.d(GsonUtil.toJson(data));
            // Both branches set visibility explicitly because holders are reused; a row without
            // course data must hide a header left over from an earlier row.
            if (data.getCoursesBean() == null) {

                this.tvChaptersGradeandchapter.setVisibility(View.GONE);
                this.ivFirstitemBg.setVisibility(View.GONE);
            } else if (data.getCoursesBean() != null) {
                this.tvChaptersGradeandchapter.setText(data.getCoursesBean().getPersonalCourseName());
                this.tvChaptersGradeandchapter.setVisibility(View.VISIBLE);
                this.ivFirstitemBg.setVisibility(View.VISIBLE);
            }

            // Shown or hidden on every bind for the same reuse reason as the header.
            if (data.isHere()) {

                ivIsPracticeHere.setVisibility(View.VISIBLE);
            } else {
                ivIsPracticeHere.setVisibility(View.GONE);
            }

            // A null topic name leaves the text untouched, so a reused holder keeps the name from
            // its previous row.
            if (data.getTopicName() != null) {

                this.tvChapterName.setText(data.getTopicName());
            }

            //填充happypoint
            if (data.getHappyPoinBeen() == null) {

                // With no happy-point data the icons are hidden rather than reset.
                this.llChaptersInlayersHappyBlack.setVisibility(View.GONE);
            } else {

                this.llChaptersInlayersHappyBlack.setVisibility(View.VISIBLE);

                // The rate is divided by the test count in floating point and truncated, e.g. a
                // rate of 250 over 3 tests gives 83.33, stored as 83, which lands in the 80 to 89
                // band. A count of 0 with a positive rate gives infinity, which the cast turns
                // into Integer.MAX_VALUE and so five full icons; 0 over 0 is NaN, which casts to
                // 0.
                int testCount = data.getHappyPoinBeen().getTestCount();
                int testScoreRate = data.getHappyPoinBeen().getTestScoreRate();
                //考试次数如果是多次，求单次平均分
                int averageScore = (int) (testScoreRate / (double) testCount);


                // Each ten-point band below 90 removes half an icon, so 90 and above shows five
                // full icons and 0 to 9 shows one half icon; every branch sets all five icons so
                // no image is left over from a reused row.
                if (averageScore >= 90) {
                    //5格
                    ivHappyChapersItem1.setImageResource(R.mipmap.iv_happy_all);
                    ivHappyChapersItem2.setImageResource(R.mipmap.iv_happy_all);
                    ivHappyChapersItem3.setImageResource(R.mipmap.iv_happy_all);
                    ivHappyChapersItem4.setImageResource(R.mipmap.iv_happy_all);
                    ivHappyChapersItem5.setImageResource(R.mipmap.iv_happy_all);
                } else if (averageScore >= 80 && averageScore < 90) {

                    //4.5格

                    ivHappyChapersItem1.setImageResource(R.mipmap.iv_happy_all);
                    ivHappyChapersItem2.setImageResource(R.mipmap.iv_happy_all);
                    ivHappyChapersItem3.setImageResource(R.mipmap.iv_happy_all);
                    ivHappyChapersItem4.setImageResource(R.mipmap.iv_happy_all);
                    ivHappyChapersItem5.setImageResource(R.mipmap.iv_happy_half);

                } else if (averageScore >= 70 && averageScore < 80) {

                    //4格

                    ivHappyChapersItem1.setImageResource(R.mipmap.iv_happy_all);
                    ivHappyChapersItem2.setImageResource(R.mipmap.iv_happy_all);
                    ivHappyChapersItem3.setImageResource(R.mipmap.iv_happy_all);
                    ivHappyChapersItem4.setImageResource(R.mipmap.iv_happy_all);
                    ivHappyChapersItem5.setImageResource(R.mipmap.happy_black);

                } else if (averageScore >= 60 && averageScore < 70) {

                    //3.5格

                    ivHappyChapersItem1.setImageResource(R.mipmap.iv_happy_all);
                    ivHappyChapersItem2.setImageResource(R.mipmap.iv_happy_all);
                    ivHappyChapersItem3.setImageResource(R.mipmap.iv_happy_all);
                    ivHappyChapersItem4.setImageResource(R.mipmap.iv_happy_half);
                    ivHappyChapersItem5.setImageResource(R.mipmap.happy_black);

                } else if (averageScore >= 50 && averageScore < 60) {

                    //3格

                    ivHappyChapersItem1.setImageResource(R.mipmap.iv_happy_all);
                    ivHappyChapersItem2.setImageResource(R.mipmap.iv_happy_all);
                    ivHappyChapersItem3.setImageResource(R.mipmap.iv_happy_all);
                    ivHappyChapersItem4.setImageResource(R.mipmap.happy_black);
                    ivHappyChapersItem5.setImageResource(R.mipmap.happy_black);

                } else if (averageScore >= 40 && averageScore < 50) {

                    //2.5格

                    ivHappyChapersItem1.setImageResource(R.mipmap.iv_happy_all);
                    ivHappyChapersItem2.setImageResource(R.mipmap.iv_happy_all);
                    ivHappyChapersItem3.setImageResource(R.mipmap.iv_happy_half);
                    ivHappyChapersItem4.setImageResource(R.mipmap.happy_black);
                    ivHappyChapersItem5.setImageResource(R.mipmap.happy_black);

                } else if (averageScore >= 30 && averageScore < 40) {

                    //2格

                    ivHappyChapersItem1.setImageResource(R.mipmap.iv_happy_all);
                    ivHappyChapersItem2.setImageResource(R.mipmap.iv_happy_all);
                    ivHappyChapersItem3.setImageResource(R.mipmap.happy_black);
                    ivHappyChapersItem4.setImageResource(R.mipmap.happy_black);
                    ivHappyChapersItem5.setImageResource(R.mipmap.happy_black);

                } else if (averageScore >= 20 && averageScore < 30) {

                    //1.5格
                    ivHappyChapersItem1.setImageResource(R.mipmap.iv_happy_all);
                    ivHappyChapersItem2.setImageResource(R.mipmap.iv_happy_half);

                    ivHappyChapersItem3.setImageResource(R.mipmap.happy_black);
                    ivHappyChapersItem4.setImageResource(R.mipmap.happy_black);
                    ivHappyChapersItem5.setImageResource(R.mipmap.happy_black);

                } else if (averageScore >= 10 && averageScore < 20) {

                    //1格

                    ivHappyChapersItem1.setImageResource(R.mipmap.iv_happy_all);
                    ivHappyChapersItem2.setImageResource(R.mipmap.happy_black);
                    ivHappyChapersItem3.setImageResource(R.mipmap.happy_black);
                    ivHappyChapersItem4.setImageResource(R.mipmap.happy_black);
                    ivHappyChapersItem5.setImageResource(R.mipmap.happy_black);
                } else if (averageScore >= 0 && averageScore < 10) {

                    //0.5格


                    ivHappyChapersItem1.setImageResource(R.mipmap.iv_happy_half);
                    ivHappyChapersItem2.setImageResource(R.mipmap.happy_black);
                    ivHappyChapersItem3.setImageResource(R.mipmap.happy_black);
                    ivHappyChapersItem4.setImageResource(R.mipmap.happy_black);
                    // A negative average matches no branch, so the five icons keep the images from
                    // the holder's previous bind.
                    ivHappyChapersItem5.setImageResource(R.mipmap.happy_black);
                }


            }


        }
    }
}
