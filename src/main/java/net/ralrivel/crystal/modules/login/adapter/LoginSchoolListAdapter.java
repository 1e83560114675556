/*
 * RecyclerView adapter that lists the campuses a user can choose from. Each row shows the school
 * name and a checked or unchecked icon, based on the entity's own isSelect flag. A row tap is
 * passed to the optional listener with its position and item. The adapter never changes the
 * selection flag itself, so the caller updates the entities and refreshes the list to move the
 * check mark.
 */
package net.ralrivel.crystal.modules.login.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.login.vo.LoginSelectSchoolVO;

/**
 * 用户所属校区选择列表
 */
public class LoginSchoolListAdapter extends RecyclerView.Adapter<LoginSchoolListAdapter.ViewHolder> {


    private Context mContext;
    private List<LoginSelectSchoolVO.SchoolListEntity> list;
    private onSchoolListSelectListener listener;

    /**
     * The list is kept as given, not copied, so later changes the caller makes to it are seen on
     * the next bind.
     */
    public LoginSchoolListAdapter(Context context, List<LoginSelectSchoolVO.SchoolListEntity> list, onSchoolListSelectListener listener) {
        mContext = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the layout's root layout parameters are not
        // applied from the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_login_school_list, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final LoginSelectSchoolVO.SchoolListEntity item = list.get(position);
        // Rows are recycled, so an empty or null name sets "" explicitly instead of leaving the
        // previous row's name in place.
        if (!TextUtils.isEmpty(item.getName())) {
            holder.schoolNameTv.setText(item.getName());
        } else {
            holder.schoolNameTv.setText("");
        }
        // Both branches set an icon, so a recycled row never keeps a stale check mark.
        if (item.isSelect()) {
            holder.checkedIv.setImageResource(R.drawable.ic_user_checked);
        } else {
            holder.checkedIv.setImageResource(R.drawable.ic_select_school_unchecked);
        }

        // The listener captures the position and item at bind time, so it reports the row as it
        // was when last bound.
        holder.itemTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSelect(position, item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of failing.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView schoolNameTv;
        private ImageView checkedIv;
        private LinearLayout itemTab;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemTab = itemView.findViewById(R.id.ll_item_tab);
            schoolNameTv = itemView.findViewById(R.id.tv_school_name);
            checkedIv = itemView.findViewById(R.id.iv_checked);
        }
    }

    /**
     * Callback for a row tap. The position is the adapter index of the tapped row, for example 2
     * for the third school.
     */
    public interface onSchoolListSelectListener {
        void onSelect(int position, LoginSelectSchoolVO.SchoolListEntity item);
    }
}
