/*
 * Feeds a grid of answer-card cells from a list of ExerciseGradeVO.ListBean. Each cell shows its
 * 1-based position and an icon picked from imgIds by the bean's correct value. setList swaps the
 * whole list and calls notifyDataSetChanged so the grid redraws. Cells are recycled through a
 * ViewHolder kept in the view tag.
 */
package net.ralrivel.crystal.modules.exercise.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.exercise.vo.ExerciseGradeVO;

/**
 * 成绩单答题卡：每道题一格，显示题号和作答结果图标
 */
public class MAdapter extends BaseAdapter {

    private Context mContext;
    private List<ExerciseGradeVO.ListBean> mList;

    /**
     * 按 correct - 1 取图标：1 全对，2 错误，3 半对，4 未作答；0 按半对显示
     */
    private int[] imgIds = {
            //全对打勾
            R.mipmap.exercise_grade_right,
            //打错误
            R.mipmap.exercise_grade_wrong,
            //打半对
            R.mipmap.exercise_grade_halfright,
            R.mipmap.exercise_no_sub
    };

    public MAdapter(Context context, List<ExerciseGradeVO.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setList(List<ExerciseGradeVO.ListBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public ExerciseGradeVO.ListBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExerciseGradeVO.ListBean bean = getItem(position);
        ViewHolder holder;
        // A new cell is inflated, and its holder stored in the tag, only when no recycled view is
        // offered. Recycled views reuse the stored holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_task_analyze, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //题号从1开始
        holder.mAnalyzeTv.setText("" + (position + 1));
        // Correct 0 shares the half-right icon with correct 3. For example, correct 2 takes
        // imgIds[1], the wrong mark, and correct 4 takes imgIds[3].
        if (bean.getCorrect() == 0) {
            holder.mAnalyzeIv.setImageResource(imgIds[2]);
        } else {
            holder.mAnalyzeIv.setImageResource(imgIds[bean.getCorrect() - 1]);
        }
        return convertView;
    }

    /**
     * Caches the two child lookups so findViewById runs once per inflated cell.
     */
    private class ViewHolder {
        TextView mAnalyzeTv; //序号
        ImageView mAnalyzeIv; //答案

        public ViewHolder(View v) {
            mAnalyzeTv = (TextView) v.findViewById(R.id.tv_item_analyze);
            mAnalyzeIv = (ImageView) v.findViewById(R.id.iv_item_analyze);
        }
    }
}
