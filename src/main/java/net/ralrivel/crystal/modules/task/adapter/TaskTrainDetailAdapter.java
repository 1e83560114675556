/*
 * Shows one row per classmate's result on a task, with avatar, name, study time and, for sync
 * tests, an average rate. Each row is created from one layout by onCreateHolder and filled by
 * ViewHolder.update. Row 0 also carries a header with the done count and top score from detailVO.
 * If the current user is the first entry, row 0 turns into a personal card and the highlighted
 * "winner" styling moves to row 1; otherwise row 0 itself is highlighted. setIsSyncTest and
 * setMineOnClickListener are read each time a row binds, so rows already bound keep their old
 * state until they rebind.
 */
package net.ralrivel.crystal.modules.task.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.util.List;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.common.Res;
import net.ralrivel.crystal.modules.task.vo.MobileViewTaskKlassmateVO;
import net.ralrivel.crystal.modules.task.vo.TaskDetailVO;
import net.ralrivel.crystal.utils.ImageUtil;

public class TaskTrainDetailAdapter extends AeduSwipeAdapter<MobileViewTaskKlassmateVO, TaskTrainDetailAdapter.ViewHolder> {

    /**
     * Attached only to the personal card, and only while isSyncTest is 1.
     */
    private View.OnClickListener onClickListener;

    public void setMineOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private Context mContext;
    /**
     * The same list handed to the superclass; update reads its first entry to decide which
     * position is highlighted.
     */
    private List<MobileViewTaskKlassmateVO> list;
    /**
     * A value of 1 shows the sync-test average columns; any other value, including the default 0,
     * hides them.
     */
    private int isSyncTest;
    /**
     * Source of the header figures; update calls getObject() on it when binding row 0, so it must
     * be present by then.
     */
    private TaskDetailVO detailVO;

    public TaskTrainDetailAdapter(@NonNull Context context
            , @NonNull List<MobileViewTaskKlassmateVO> result, TaskDetailVO detailVO) {
        super(context, result);
        this.mContext = context;
        this.list = result;
        this.detailVO = detailVO;
    }

    public void setIsSyncTest(int isSyncTest) {
        this.isSyncTest = isSyncTest;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Every row uses one layout, whatever the viewType; update switches between the personal
        // card and the regular item inside it.
        return new ViewHolder(inflate(R.layout.item_task_train_details));
    }

    class ViewHolder extends AeduRecyclerViewBaseViewHolder<MobileViewTaskKlassmateVO> {

        @BindView(R.id.tv_task_practice_done)
        TextView mPracticeDoneTv;
        @BindView(R.id.tv_task_practice_top)
        TextView mPracticeTopTv;
        @BindView(R.id.ll_task_practice_top)
        LinearLayout mTopLl;
        @BindView(R.id.iv_mine_head)
        CircleImageView mineHeadIv;
        @BindView(R.id.tv_mine_time)
        TextView mineTimeTv;
        @BindView(R.id.tv_mine_agv)
        TextView mineAgvTv;
        @BindView(R.id.rl_mine_tab)
        RelativeLayout mineTab;
        @BindView(R.id.iv_head)
        CircleImageView mHeadIv;
        @BindView(R.id.iv_win)
        ImageView mWinIv;
        @BindView(R.id.tv_name)
        TextView mNameTv;
        @BindView(R.id.tv_time)
        TextView mTimeTv;
        @BindView(R.id.tv_agv)
        TextView mAgvTv;
        @BindView(R.id.ll_item_tab)
        LinearLayout mItemTab;
        @BindView(R.id.tv_time_title)
        TextView mTimeTitleTv;
        @BindView(R.id.tv_agv_title)
        TextView mAgvTitleTv;
        @BindView(R.id.tv_mine_sync_title)
        TextView mineSyncTitleTv;
        @BindView(R.id.ll_mine_sync_tab)
        LinearLayout mineSyncTab;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class; a missing id
            // throws here.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(int position, MobileViewTaskKlassmateVO data) {
            // The current user's id, compared against each row's student id; update assumes a
            // logged-in user.
            String id = CrystalContext.getInstance().getCurrentUser().getId();
            // The personal card appears only when the current user is the very first entry.
            if (position == 0 && id.equals(data.getStudentId())) {
                mTopLl.setVisibility(View.VISIBLE);
                mineTab.setVisibility(View.VISIBLE);
                mItemTab.setVisibility(View.GONE);
                // Header text is built as prefix string + done count + suffix string, from string
                // resources.
                mPracticeDoneTv.setText(Res.getString(R.string.task_detail_first_already_have) + detailVO.getObject().getStudentDoneCount() + Res.getString(R.string.task_detail_first_done));
                mPracticeTopTv.setText(detailVO.getObject().getMaxScore());
                mineTimeTv.setText(makeTime(data.getStudyTimeLength()));
                if (!TextUtils.isEmpty(data.getStudentAbsImagePath())) {
                    ImageUtil.loadWithDefaultDrawable(mineHeadIv, data.getStudentAbsImagePath(), 45, 45);
                } else {
                    mineHeadIv.setImageResource(R.mipmap.ic_mine_default_avtar_female);
                }
            } else {
                if (position == 0){
                    mTopLl.setVisibility(View.VISIBLE);
                    mPracticeDoneTv.setText(Res.getString(R.string.task_detail_first_already_have) + detailVO.getObject().getStudentDoneCount() + Res.getString(R.string.task_detail_first_done));
                    mPracticeTopTv.setText(detailVO.getObject().getMaxScore());
                }
                // Explicit hiding is needed because holders are recycled: one that last showed row
                // 0 would otherwise keep the header.
                if (position != 0) {
                    mTopLl.setVisibility(View.GONE);
                }
                mineTab.setVisibility(View.GONE);
                mItemTab.setVisibility(View.VISIBLE);
            }
            // If the user holds the first slot, the first classmate row is position 1. For
            // example, [me, A, B] highlights A at position 1, while [A, me, B] highlights A at
            // position 0.
            if ((list.size() > 0 && list.get(0).getStudentId().equals(id))) {
                if (position == 1) {
                    mWinIv.setVisibility(View.VISIBLE);
                    mItemTab.setBackgroundResource(R.mipmap.task_top_bg);
                    mNameTv.setTextColor(Color.parseColor("#FFB104"));
                    mTimeTv.setTextColor(Color.parseColor("#FFB104"));
                    mAgvTv.setTextColor(Color.parseColor("#FFB104"));
                    mTimeTitleTv.setTextColor(Color.parseColor("#FFB104"));
                    mAgvTitleTv.setTextColor(Color.parseColor("#FFB104"));
                } else {
                    // Resetting to plain styling undoes any highlight left on a recycled holder.
                    mWinIv.setVisibility(View.INVISIBLE);
                    mItemTab.setBackgroundResource(R.drawable.bg_task_detail_done_item);
                    mNameTv.setTextColor(Color.parseColor("#333333"));
                    mTimeTv.setTextColor(Color.parseColor("#333333"));
                    mAgvTv.setTextColor(Color.parseColor("#333333"));
                    mTimeTitleTv.setTextColor(Color.parseColor("#333333"));
                    mAgvTitleTv.setTextColor(Color.parseColor("#333333"));
                }
            } else {
                if (position == 0) {
                    mWinIv.setVisibility(View.VISIBLE);
                    mItemTab.setBackgroundResource(R.mipmap.task_top_bg);
                    mNameTv.setTextColor(Color.parseColor("#FFB104"));
                    mTimeTv.setTextColor(Color.parseColor("#FFB104"));
                    mAgvTv.setTextColor(Color.parseColor("#FFB104"));
                    mTimeTitleTv.setTextColor(Color.parseColor("#FFB104"));
                    mAgvTitleTv.setTextColor(Color.parseColor("#FFB104"));
                } else {
                    mWinIv.setVisibility(View.INVISIBLE);
                    mItemTab.setBackgroundResource(R.drawable.bg_task_detail_done_item);
                    mNameTv.setTextColor(Color.parseColor("#333333"));
                    mTimeTv.setTextColor(Color.parseColor("#333333"));
                    mAgvTv.setTextColor(Color.parseColor("#333333"));
                    mTimeTitleTv.setTextColor(Color.parseColor("#333333"));
                    mAgvTitleTv.setTextColor(Color.parseColor("#333333"));
                }
            }

            // Loaded even when the item tab is hidden; the default image is used when no image
            // path is given.
            if (!TextUtils.isEmpty(data.getStudentAbsImagePath())) {
                ImageUtil.loadWithDefaultDrawable(mHeadIv, data.getStudentAbsImagePath(), 45, 45);
            } else {
                mHeadIv.setImageResource(R.mipmap.ic_mine_default_avtar_male);
            }
            // The current user's own row shows a fixed label instead of the real name.
            if (id.equals(data.getStudentId())) {
                mNameTv.setText("我");
            } else {
                mNameTv.setText(data.getStudentRealName());
            }
            // The rate is rounded half up to one decimal. For example, 87.25 becomes 87.3 and
            // shows as "87.3%", and 90 shows as "90.0%" because the result goes through a double.
            if (isSyncTest == 1) {
                mAgvTitleTv.setVisibility(View.VISIBLE);
                mAgvTv.setVisibility(View.VISIBLE);
                mAgvTv.setText(BigDecimal.valueOf(data.getAvgSyncTestRate()).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "%");
                mineSyncTab.setVisibility(View.VISIBLE);
                mineSyncTitleTv.setVisibility(View.VISIBLE);
                mineAgvTv.setVisibility(View.VISIBLE);
                mineAgvTv.setText(BigDecimal.valueOf(data.getAvgSyncTestRate()).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "%");
            } else {
                mAgvTitleTv.setVisibility(View.GONE);
                mAgvTv.setVisibility(View.GONE);
                mineSyncTab.setVisibility(View.GONE);
                mineSyncTitleTv.setVisibility(View.GONE);
                mineAgvTv.setVisibility(View.GONE);
            }
            mTimeTv.setText(makeTime(data.getStudyTimeLength()));

            // The listener is attached only when both conditions hold, and it is set on the
            // personal card only.
            if (onClickListener != null && isSyncTest == 1) {
                mineTab.setOnClickListener(onClickListener);
            }
        }
    }

    /**
     * 转换为分秒
     */
    private String makeTime(int time) {
        // Turns seconds into minutes and seconds without zero-padding: 125 gives m=2 and s=5, so
        // "2′5″". Below 60 only seconds are shown, so 45 gives "45″" and 0 gives "0″".
        int m;
        int s;
        String sTime;
        if (time >= 60) {
            m = time / 60;
            s = time % 60;
            sTime = m + "′" + s + "″";
        } else {
            sTime = time + "″";
        }
        return sTime;
    }
}
