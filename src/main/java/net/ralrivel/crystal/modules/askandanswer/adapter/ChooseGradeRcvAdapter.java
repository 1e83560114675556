/*
 * RecyclerView adapter for a grade-choosing list. Each row shows an AcademicYear name; the row
 * that matches the default year is tinted green, and a divider follows every row but the last. The
 * adapter itself is the click listener of every row view. On a tap it reads the position stored as
 * the view's tag during binding and forwards it to the OnItemClickListener set through
 * setOnItemClickListener.
 */
package net.ralrivel.crystal.modules.askandanswer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.askandanswer.vo.AcademicYear;

/**
 * 选择年级popu
 */

public class ChooseGradeRcvAdapter extends RecyclerView.Adapter<ChooseGradeRcvAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<AcademicYear> mList;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Rows whose getAcademicYear matches this one are highlighted; it must be non-null, since
     * onBindViewHolder reads it for every row.
     */
    private AcademicYear mDefaultAcademicYear;

    public ChooseGradeRcvAdapter(Context context, List<AcademicYear> list, AcademicYear defautlAcademicYear) {
        mContext = context;
        mList = list;
        this.mDefaultAcademicYear = defautlAcademicYear;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_ask_and_answer_grade, null);
        // One listener, the adapter, serves every row; which row was tapped comes from the tag set
        // in onBindViewHolder.
        view.setOnClickListener(this);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AcademicYear academicYear = mList.get(position);
        holder.gradeShowTv.setText(academicYear.getName());

        //分割线
        if (position == mList.size() - 1) {
            // The last row has nothing below it, so its divider is hidden; every other row sets it
            // visible again, because holders are reused.
            holder.lineTv.setVisibility(View.GONE);
        } else {
            holder.lineTv.setVisibility(View.VISIBLE);

        }

        //赋予默认值
        holder.gradeShowTv.setTextColor(mContext.getResources().getColor(R.color.common_text_color_black));
        // Black is set first on every bind because holders are reused; without that, a reused row
        // that was highlighted would stay green.
        if (academicYear.getAcademicYear() == mDefaultAcademicYear.getAcademicYear()
                ) {
            holder.gradeShowTv.setTextColor(mContext.getResources().getColor(R.color.common_main_color_green));
        }
        // The tag is reset on each bind, so a reused view reports its current position to onClick.
        holder.itemView.setTag(position);

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View v) {
        // Taps made before a listener is set are ignored.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * 分割线展示控件
         */
        private TextView lineTv;

        /**
         * 年级展示控件
         */
        private TextView gradeShowTv;

        public ViewHolder(View itemView) {
            super(itemView);
            gradeShowTv = (TextView) itemView.findViewById(R.id.tv_askAndAnswer_grade);
            lineTv = (TextView) itemView.findViewById(R.id.tv_line);
        }
    }

    /**
     * item点击
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 提供点击设置方法
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
