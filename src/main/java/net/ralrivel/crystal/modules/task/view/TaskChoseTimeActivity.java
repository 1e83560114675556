/*
 * Lets the user pick a month from a list passed in the intent under taskChoseTime, or pick the all
 * option added at the top. The row whose text equals the timeMonthNow extra is drawn highlighted
 * with a visible check mark. A tap parses the chosen row into year and month integers, returns
 * them as RESULT_OK extras, and closes the screen. The all option returns 0 for both values. The
 * adapter and the click handler read the same list, so a row position maps straight to its string.
 */
package net.ralrivel.crystal.modules.task.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.recyclerview.IAeduOnListItemClickListener;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;

public class TaskChoseTimeActivity extends BaseActivity {

    /**
     * Both result extras are ints; the caller reads 0 for each when the all option was picked.
     */
    public static final  String             CHOSE_FINALLY_MONTH = "choseMonth"; /** 最终选择的月份，返回给上一个界面的值 */

    public static final  String             CHOSE_FINALLY_YEAR  = "choseYear";  /** 最终选择的年份，返回给上一个界面的值 */

    /** 选择时间展示的rv */
    @BindView(R.id.rl_task_chose_time)
    AeduSwipeRecyclerView   mChoseTimeRl;

    /** 可选择时间的集合 */
    private List<String>                    strings;

    /** 进入此界面需要显示的当时头部选择的时间 */
    private String                          timeNow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_chose_time);
        // Binding must follow setContentView, because the views it looks up exist only after the
        // layout is inflated.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.task_title_chose_time));

        strings = getIntent().getStringArrayListExtra("taskChoseTime");
        timeNow = getIntent().getStringExtra("timeMonthNow");

        // With a null or empty list, no adapter or click listener is installed and the screen
        // shows nothing to choose.
        if (strings == null || strings.isEmpty()) {
            return;
        }
        //添加全部这一选项
        strings.add(0, getString(R.string.task_title_chose_all));
        // The adapter gets the same list object the click handler reads, keeping positions aligned
        // between display and selection.
        ChoseTimeAdapter adapter = new ChoseTimeAdapter(this, strings);
        mChoseTimeRl.setAdapter(adapter);

        mChoseTimeRl.setOnListItemClickListener(new IAeduOnListItemClickListener() {
            @Override
            public void onClick(View view, ViewGroup parent, int position) {
                String timeStr = strings.get(position);
                // result[0] is the year and result[1] the month, as produced by extractYearMonth.
                int[] result = extractYearMonth(timeStr);

                Intent intent = new Intent();
                intent.putExtra(CHOSE_FINALLY_YEAR, result[0]);
                intent.putExtra(CHOSE_FINALLY_MONTH, result[1]);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    //解析date
    private int[] extractYearMonth(String date) {
        //选择全部时年月均为0
        if (date.equals(getString(R.string.task_title_chose_all))) {
            return new int[]{0, 0};
        }
        // Characters 0–3 are read as the year and characters 5–6 as the month, skipping the
        // separator at index 4; a month written as 07 parses to 7. A shorter string throws
        // StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
        return new int[]{Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(5, 7))};
    }

    /**
     * This screen has no presenter or MVP view; both factory methods return null.
     */
    @Override
    protected IAeduMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected IAeduMvpView createView() {
        return null;
    }

    /**
     * Non-static inner class so update can read the activity's timeNow.
     */
    class ChoseTimeHolder extends AeduRecyclerViewBaseViewHolder<String> {

        /** 展示的文字 */
        @BindView(R.id.tv_item_chose_time)
        TextView     mChoseTimeTv;

        /** 勾 */
        @BindView(R.id.iv_item_chose_time)
        ImageView    mChoseTimeIv;

        /** 整体布局 */
        @BindView(R.id.rl_item_chose_time)
        RelativeLayout      mChoseTimeRl;

        public ChoseTimeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(int position, String model) {
            // Only an exact text match with timeNow is highlighted; when timeNow is null, no row
            // is. Colors are opaque ARGB values.
            if (timeNow != null && timeNow.equals(model)) {
                mChoseTimeTv.setTextColor(0xFF21C483);
                mChoseTimeIv.setVisibility(View.VISIBLE);
            } else {
                mChoseTimeTv.setTextColor(0xFF444444);
                mChoseTimeIv.setVisibility(View.GONE);
            }
            // Text is set on every update, and color and check mark are reset in both branches, so
            // a recycled row keeps no earlier state.
            mChoseTimeTv.setText(model);
        }
    }

    private class ChoseTimeAdapter extends AeduSwipeAdapter<String, ChoseTimeHolder> {

        public ChoseTimeAdapter(@NonNull Context context, @NonNull List<String> models) {
            super(context, models);
        }

        public ChoseTimeAdapter(@NonNull Context context) {
            super(context);
        }

        @NonNull
        @Override
        protected ChoseTimeHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Each row view is inflated from the item layout and bound by ChoseTimeHolder's
            // constructor.
            return new ChoseTimeHolder(inflate(R.layout.item_task_chose_time));
        }

    }
}
