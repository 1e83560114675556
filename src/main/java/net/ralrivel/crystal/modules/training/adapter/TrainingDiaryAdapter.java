/*
 * Shows training diary log entries in a RecyclerView, one row per TrainingDiaryLogVo.ListBean. The
 * first row also shows a header with the total set by setAllTime. Every row gets a dot background
 * that cycles through five drawables, and makeTime formats lengths. The adapter keeps the list it
 * is given, not a copy, so the owner must call a notify method after changing that list.
 */
package net.ralrivel.crystal.modules.training.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.training.vo.TrainingDiaryLogVo;

public class TrainingDiaryAdapter extends RecyclerView.Adapter<TrainingDiaryAdapter.ViewHolder> {

    private Context mContext;
    private List<TrainingDiaryLogVo.ListBean> mDataList;
    /**
     * Total shown in the first row's header. It stays 0 until setAllTime is called, so the header
     * reads 0″ if the caller never sets it.
     */
    private int mAllTime;

    /**
     * Takes effect only the next time row 0 is bound, because setting it does not trigger a
     * redraw.
     */
    public void setAllTime(int allTime) {
        mAllTime = allTime;
    }

    public TrainingDiaryAdapter(Context context, List<TrainingDiaryLogVo.ListBean> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_training_diary, null));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TrainingDiaryLogVo.ListBean bean = mDataList.get(position);
        // Only row 0 shows the header. Other rows hide it explicitly because holders are recycled
        // between positions.
        if (position == 0) {
            holder.mTrainingDiaryFirstLl.setVisibility(View.VISIBLE);
            holder.mTrainingDiaryFirstTv.setText("累计学习时长" + makeTime(mAllTime));
        } else {
            holder.mTrainingDiaryLl.setVisibility(View.VISIBLE);
            holder.mTrainingDiaryFirstLl.setVisibility(View.GONE);
        }

        // Five dot styles repeat down the list: position 7 gives 7 % 5 = 2, which selects
        // circle_time_third.
        switch (position % 5) {
            case 0:
                holder.mTrainingDiaryView.setBackgroundResource(R.drawable.circle_time_first);
                break;
            case 1:
                holder.mTrainingDiaryView.setBackgroundResource(R.drawable.circle_time_second);
                break;
            case 2:
                holder.mTrainingDiaryView.setBackgroundResource(R.drawable.circle_time_third);
                break;
            case 3:
                holder.mTrainingDiaryView.setBackgroundResource(R.drawable.circle_time_fouth);
                break;
            case 4:
                holder.mTrainingDiaryView.setBackgroundResource(R.drawable.circle_time_five);
                break;
            default:
                break;
        }
        // An empty create time leaves the date TextView untouched.
        if (!TextUtils.isEmpty(bean.getCreateTime())) {
            holder.mTrainingDiaryDateTv.setText(bean.getCreateTime());
        }
        // The content text and the formatted length are joined with no separator.
        if (!TextUtils.isEmpty(bean.getContent())) {
            holder.mTrainingDiaryTimeTv.setText(bean.getContent() + makeTime(bean.getLength()));
        } else {
            holder.mTrainingDiaryTimeTv.setText(makeTime(bean.getLength()));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item_training_diary)
        LinearLayout mTrainingDiaryLl;
        @BindView(R.id.tv_item_training_diary_first)
        TextView mTrainingDiaryFirstTv;
        @BindView(R.id.ll_item_training_diary_first)
        LinearLayout mTrainingDiaryFirstLl;
        @BindView(R.id.view_item_training_diary)
        View mTrainingDiaryView;
        @BindView(R.id.tv_item_training_diary_date)
        TextView mTrainingDiaryDateTv;
        @BindView(R.id.tv_item_training_diary_time)
        TextView mTrainingDiaryTimeTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Splits time into time / 60 before ′ and time % 60 before ″: 125 gives 2′5″ and 45 gives 45″.
     * The remainder is not zero-padded, so 65 gives 1′5″.
     */
    private String makeTime(int time) {
        if (time >= 60) {
            return time / 60 + "′" + time % 60 + "″";
        } else {
            return time + "″";
        }
    }
}
