/*
 * Shows issue origins as text labels, drawing in green every label whose value equals the selected
 * value and the rest in grey. Binding tags each row view with its position. The adapter itself is
 * the click listener, so a tap passes that position to the listener set through
 * setOnItemClickListener. Calling setmIssueOriginValue changes the selection and redraws every
 * row.
 */
package net.ralrivel.crystal.modules.askandanswer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.askandanswer.vo.IssueOrigin;

public class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.ViewHolder> implements View.OnClickListener {
    private List<IssueOrigin> mList;
    private Context mContext;
    /**
     * Selected origin value, compared with IssueOrigin.getValue() on each bind; if several origins
     * share it, all of their labels turn green.
     */
    private int mIssueOriginValue;
    private ChooseGradeRcvAdapter.OnItemClickListener mOnItemClickListener = null;

    public LabelAdapter(Context mContext, List<IssueOrigin> mList, int issueOriginValue){
        this.mContext=mContext;
        this.mList=mList;
        this.mIssueOriginValue = issueOriginValue;
    }

    public void setmIssueOriginValue(int mIssueOriginValue) {
        this.mIssueOriginValue = mIssueOriginValue;
        notifyDataSetChanged();
    }

    /**
     * 更新列表
     * @param list
     */
    public void updateList(List<IssueOrigin> list, int value){
        // Swaps in the new list and selected value but triggers no redraw itself; rows change only
        // once the caller notifies the adapter.
        mList = list;
        this.mIssueOriginValue = value;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(parent.getContext(), R.layout.item_ask_and_answer_home_label, null);
        ViewHolder viewHolder = new ViewHolder(itemView);
        // One listener instance serves every row, and it tells rows apart only by the tag written
        // in onBindViewHolder.
        itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IssueOrigin type = mList.get(position);

        // The divider is hidden on the first row only, so lines appear between labels but not
        // before the first one.
        if(position == 0){
            holder.lineTv.setVisibility(View.GONE);
        }else{
            holder.lineTv.setVisibility(View.VISIBLE);
        }
        holder.labelTv.setText(type.getLabel());

        // Grey is applied on every bind before the match check because holders are reused; without
        // it a recycled row that once held the selected label would stay green.
        holder.labelTv.setTextColor(mContext.getResources().getColor(R.color.common_text_color_999));
        if(type.getValue() == mIssueOriginValue){
            holder.labelTv.setTextColor(mContext.getResources().getColor(R.color.common_main_color_green));
        }
        // Stores the adapter position for onClick, e.g. the third row is tagged 2.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list is reported as empty instead of failing.
        return mList != null ? mList.size() : 0;
    }

    //点击事件
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v,(Integer) v.getTag());
        }
    }

    //点击事件
    public void setOnItemClickListener(ChooseGradeRcvAdapter.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    class ViewHolder  extends RecyclerView.ViewHolder{
        private TextView lineTv;
        private TextView labelTv;
        public ViewHolder(View view){
            super(view);
            lineTv = (TextView) view.findViewById(R.id.tv_askAndAnswer_line);
            labelTv = (TextView) view.findViewById(R.id.tv_askAndAnswer_label);
        }

    }
}
