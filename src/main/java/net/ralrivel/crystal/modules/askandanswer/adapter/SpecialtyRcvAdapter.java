/*
 * Lists specialties by name, drawing in green the one whose code equals the selected code and the
 * others in the common_activity_bg_fff colour. As in the label list, each row view carries its
 * position as a tag, and the adapter itself handles clicks, passing that position to the listener.
 */
package net.ralrivel.crystal.modules.askandanswer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.askandanswer.vo.MobileSpecialtyKlass;

public class SpecialtyRcvAdapter extends RecyclerView.Adapter<SpecialtyRcvAdapter.ViewHolder> implements View.OnClickListener {
    private List<MobileSpecialtyKlass> mList;
    private Context mContext;
    /**
     * Code of the selected specialty; equals is called on it during binding, so it must not be
     * null.
     */
    private String mSpecialtyCode;
    private ChooseGradeRcvAdapter.OnItemClickListener mOnItemClickListener = null;

    public SpecialtyRcvAdapter(Context mContext, List<MobileSpecialtyKlass> mList, String specialtyCode){
        this.mContext=mContext;
        this.mList=mList;
        this.mSpecialtyCode = specialtyCode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(parent.getContext(), R.layout.item_ask_and_answer_specialty, null);
        itemView.setOnClickListener(this);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MobileSpecialtyKlass type = mList.get(position);
        holder.specialtyShowTv.setText(type.getSpecialtyName());
        // Here the divider is dropped on the last row instead of the first; e.g. with four
        // specialties only position 3 hides it.
        if(position == mList.size() -1){
            holder.lineTv.setVisibility(View.GONE);
        }else{
            holder.lineTv.setVisibility(View.VISIBLE);
        }

        // The default colour is set before the match check because holders are reused and may
        // still be green from an earlier bind.
        holder.specialtyShowTv.setTextColor(mContext.getResources().getColor(R.color.common_activity_bg_fff));
        if(mSpecialtyCode.equals(type.getSpecialtyCode())){
            holder.specialtyShowTv.setTextColor(mContext.getResources().getColor(R.color.common_main_color_green));
        }
        // The tag is the position that onClick casts back to Integer and hands to the listener.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here, since its size is read directly.
        return mList.size();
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
        private TextView specialtyShowTv;
        private TextView lineTv;
        public ViewHolder(View view){
            super(view);
            specialtyShowTv = (TextView) view.findViewById(R.id.tv_askAndAnswer_grade);
            lineTv = (TextView) view.findViewById(R.id.tv_line);
        }

    }
}
