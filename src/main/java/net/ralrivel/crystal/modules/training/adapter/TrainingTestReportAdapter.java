/*
 * Shows a list of test-report entries, one row each, with the creation time, the question count
 * and the right rate. Each row also has a button that passes that entry's answer-paper record id
 * to a registered listener. Rows are created by onCreateHolder from a single layout and filled by
 * the holder's update for each item. The listener field lives on the adapter and is read only when
 * a button is clicked, so a listener set after rows are bound still receives clicks.
 */
package net.ralrivel.crystal.modules.training.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.math.BigDecimal;
import java.util.List;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.training.vo.TrainingReportVo;

public class TrainingTestReportAdapter extends AeduSwipeAdapter<TrainingReportVo.UserTaskSyncTestLogListBean, TrainingTestReportAdapter.ViewHolder> {
    private onLookReportListener listener;
    public TrainingTestReportAdapter(@NonNull Context mContext, List<TrainingReportVo.UserTaskSyncTestLogListBean> mList) {
        super(mContext, mList);
    }

    public void setLookReportListener(onLookReportListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new TrainingTestReportAdapter.ViewHolder(inflate(R.layout.item_training_test_report));
    }

    class ViewHolder extends AeduRecyclerViewBaseViewHolder<TrainingReportVo.UserTaskSyncTestLogListBean> {
        @BindView(R.id.tv_training_test_report_createTime)
        TextView mCreateTimeTv;
        @BindView(R.id.tv_training_test_report_questionCount)
        TextView mQuestionCountTv;
        @BindView(R.id.tv_training_test_report_rightRate)
        TextView mRightRateTv;
        @BindView(R.id.btn_training_test_report_look)
        Button mLookReportBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void update(int position, final TrainingReportVo.UserTaskSyncTestLogListBean itemBean) {
            // Only a non-empty creation time is written; otherwise the view keeps whatever text it
            // already had.
            if(!TextUtils.isEmpty(itemBean.getCreateTime())){
                mCreateTimeTv.setText(itemBean.getCreateTime());
            }
            mQuestionCountTv.setText(String.valueOf(itemBean.getQuestionCount()));

            // The rate is rounded half up to one decimal and turned back into a double before the
            // percent sign is added. For example, 87.25 shows as 87.3%, and a whole value like 90
            // shows as 90.0%.
            mRightRateTv.setText(BigDecimal.valueOf(itemBean.getRightRate()).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "%");

            // A fresh click handler is attached on every bind, so the button always refers to the
            // item now shown. The null check lets clicks on rows bound before any listener was set
            // do nothing.
            mLookReportBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null){
                        listener.onLook(itemBean.getAnswerPaperRecordId());
                    }
                }
            });
        }
    }

    /**
     * Called with the answer-paper record id of the row whose button was tapped.
     */
    public interface onLookReportListener {
        void onLook(String answerPaperRecordId);
    }
}
