/*
 * Shows a list of MineProtectEyeSettingsEntity rows as radio buttons in a RecyclerView, each
 * labelled with its TimeTypeEnum label and checked from the entity's checked flag. The adapter
 * itself is the click listener for every button: binding stores the row position as the view tag,
 * and onClick reads it back to look up the entity and hand it to the registered
 * OnItemClickListener. The adapter changes no checked state itself; the list reference can be read
 * or swapped through getDataList and resetDataList.
 */
package net.ralrivel.crystal.modules.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.mine.entity.MineProtectEyeSettingsEntity;

public class TimingRestTimeAdapter extends RecyclerView.Adapter<TimingRestTimeAdapter.ItemViewHolder>
        implements View.OnClickListener {

    private Context mContext;

    private List<MineProtectEyeSettingsEntity> mDataList;

    public TimingRestTimeAdapter(Context context, List<MineProtectEyeSettingsEntity> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    public interface OnItemClickListener {
        void onItemClick(MineProtectEyeSettingsEntity entity);
    }

    /**
     * Optional; while it is null, clicks are ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so the RecyclerView adds the row view itself.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_timing_rest_time, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
        MineProtectEyeSettingsEntity entity = mDataList.get(position);

        itemViewHolder.mTimingRestTimeRbtn.setText(entity.getTimeTypeEnum().getLabel());
        itemViewHolder.mTimingRestTimeRbtn.setChecked(entity.isChecked());
        itemViewHolder.mTimingRestTimeRbtn.setOnClickListener(this);

        // The position is stored so the click handler can find the bound entity
        itemViewHolder.mTimingRestTimeRbtn.setTag(position);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.timing_rest_time_rbtn:
                // The tag is the position set at the last bind, so the entity found is whatever
                // sits in mDataList at that index now.
                int index = (Integer) view.getTag();
                MineProtectEyeSettingsEntity entity = mDataList.get(index);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(entity);
                }
                break;
            default:
                break;
        }
    }

    public List<MineProtectEyeSettingsEntity> getDataList() {
        return mDataList;
    }

    public void resetDataList(List<MineProtectEyeSettingsEntity> resetInfoList) {
        // Only swaps the reference; no notify call is made here.
        this.mDataList = resetInfoList;
    }

    @Override
    public int getItemCount() {
        int size;

        // A null list shows no rows.
        if (mDataList == null) {
            size = 0;
        } else {
            size = mDataList.size();
        }
        return size;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.timing_rest_time_rbtn)
        RadioButton mTimingRestTimeRbtn;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
