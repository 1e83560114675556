/*
 * Shows the wrong-topics list screen: a school-year selector above two tabs, each backed by a
 * fragment that lists topics for the chosen specialty and academic year. onCreate reads the
 * specialty code and an optional select-tab command from the extras, shows a loading dialog and
 * asks the presenter for base data. The success callback builds the year adapter, fills the year
 * label and clicks a tab, and that click creates the tab's fragment with a bundle holding the
 * specialty code and selected year. Picking a year in the popup selector updates the label and
 * passes that year to the current fragment. mSelectedSchoolYearIndex and mCurrentFragment are the
 * state these paths share.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.aeduui.widget.roundcorner.AeduUIRoundedCornerLinearLayout;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.INoNetworkUI;
import net.ralrivel.crystal.modules.wrongtopics.entity.WrongTopicsSchoolAcademicYearEntity;
import net.ralrivel.crystal.modules.wrongtopics.presenter.IWrongTopicsListPresenter;
import net.ralrivel.crystal.modules.wrongtopics.presenter.WrongTopicsListPresenter;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsGetErrorQuestionBaseDataVO;
import net.ralrivel.crystal.utils.ToastUtil;
import net.ralrivel.crystal.widget.SchoolYearSpinner;

public class WrongTopicsListActivity
    extends BaseActivity<IWrongTopicsListView, IWrongTopicsListPresenter>
    implements INoNetworkUI, IWrongTopicsListView {

    @BindView(R.id.btn_wrongtopicslist_back)
    ImageView mBackBtn;
    @BindView(R.id.tv_wrongtopicslist_newest_spots)
    WrongTopicsListTabItem mNewestSpotsTv;
    @BindView(R.id.tv_wrongtopicslist_my_uploads)
    WrongTopicsListTabItem mMyUploadsTv;
    @BindView(R.id.btn_wrongtopicslist_blind_spots)
    TextView mBlindSpotsBtn;
    @BindView(R.id.ll_wrongtopicslist_school_year_spinner)
    AeduUIRoundedCornerLinearLayout schoolYearSpinnerLl;
    @BindView(R.id.ll_wrongtopicslist_school_year_spinner_value)
    TextView mSchoolYearSpinnerValueLl;

    /**
     * Last base data delivered to the success callback, exposed through getErrorQuestionBaseData.
     */
    private WrongTopicsGetErrorQuestionBaseDataVO mErrorQuestionBaseData;
    private SchoolYearSpinnerAdapter mSchoolYearSpinnerAdapter;
    /**
     * Specialty code given to every tab fragment and to the blind-spots screen; it is set in
     * onCreate from the intent extra, then from the base extras when they carry a select-tab
     * command.
     */
    private String mSpecialtyCode = "";

    @BindView(R.id.spin_wrongtopics_school_year_selector)
    SchoolYearSpinner mSchoolYearSelector;
    private String[] years;
    private ListPopupWindow mSchoolYearPopupWindow;
    /**
     * Index into the adapter's year list; it is -1 until base data arrives or the selector is
     * first opened, and while it is negative no academic year goes into the tab bundles.
     */
    private int mSelectedSchoolYearIndex = -1;
    /**
     * Fragment of the currently checked tab; it is null until the first tab click, and a year
     * picked before then triggers a base-data reload instead of an update.
     */
    private IWrongTopicsListFragment mCurrentFragment;
    private int mCurrentSelectedTabIndex = 0;
    private List<WrongTopicsSchoolAcademicYearEntity> mSchoolAcademicYearList;

    @Override
    protected void initViewsInActionBar(ActionBtn leftBtn, RelativeLayout actionBarRl, TextView titleTv, LinearLayout rightBtn) {
        super.initViewsInActionBar(leftBtn, actionBarRl, titleTv, rightBtn);
        // The screen has its own back button and tabs, so the base action bar is hidden.
        actionBarRl.setVisibility(View.GONE);
    }

    @Override
    protected View provideActionBarSeparator() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(getResources().getColor(R.color.wrongtopics_detail_upload_statusbar_color));

        mSpecialtyCode = getIntent().getStringExtra("KEY_WRONGTOPICS_SPECIALTY_CODE");
        ArrayList<String> extras = getBaseExtras();

        // Base extras of the form ["CMD_SELECT_TAB", tabIndex, specialtyCode] override the tab
        // index and the specialty code, so ["CMD_SELECT_TAB", "1", "X"] gives tab index 1 and
        // specialty code X. With fewer than three entries, only the intent's specialty code is
        // kept.
        if (extras != null && extras.size() > 0 && "CMD_SELECT_TAB".equals(extras.get(0))) {
            if (extras.size() >= 3) {
                mCurrentSelectedTabIndex = Integer.valueOf(extras.get(1));
                mSpecialtyCode = extras.get(2);
            }
        }

        // Views must be bound before the data request, because its success callback writes to the
        // bound label and selector and clicks the bound tabs.
        setContentView(R.layout.activity_wrongtopics_list);
        ButterKnife.bind(this);
        AeduFaceLoadingDialog.show(this);

        getPresenter().getErrorQuestionBaseData();
    }

    @Override
    protected IWrongTopicsListPresenter createPresenter() {
        return new WrongTopicsListPresenter(this, this);
    }

    /**
     * One handler serves the back button, both tabs, the blind-spots button and the year selector
     * row. The bundle is built first in every case, but only the two tab cases use it as fragment
     * arguments.
     */
    @OnClick({R.id.ll_wrongtopicslist_school_year_spinner, R.id.btn_wrongtopicslist_back,
        R.id.tv_wrongtopicslist_newest_spots,
        R.id.tv_wrongtopicslist_my_uploads,
        R.id.btn_wrongtopicslist_blind_spots})
    public void onViewClicked(View view) {

        Bundle bundle = new Bundle();
        bundle.putString("KEY_WRONGTOPICS_SPECIALTY_CODE", mSpecialtyCode);
        // The academic year is only known once the base data has been loaded
        if (mSchoolYearSpinnerAdapter != null && mSelectedSchoolYearIndex >= 0) {
            bundle.putInt("KEY_WRONGTOPICS_ACADEMIC_YEAR",
                mSchoolYearSpinnerAdapter.getData(mSelectedSchoolYearIndex).getAcademicYear());
        }
        switch (view.getId()) {
            case R.id.ll_wrongtopicslist_school_year_spinner:
                // The row acts as a toggle: tapping it while the selector is shown or visible only
                // hides the selector.
                if (mSchoolYearSelector.isShowing() || mSchoolYearSelector.getVisibility() == View.VISIBLE) {
                    mSchoolYearSelector.hide();
                    return;
                }
                // When no year has been chosen yet, the selector opens with the first year
                // highlighted.
                if (mSelectedSchoolYearIndex < 0) {
                    mSelectedSchoolYearIndex = 0;
                }
                // This listener runs after the wrapper in showSchoolYearSelectorSpinner has hidden
                // the selector, and it receives only the position, with parent and view null.
                showSchoolYearSelectorSpinner(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mSelectedSchoolYearIndex = position;
                        mSchoolYearSpinnerAdapter.setSelectedIndex(position);
                        String name = mSchoolYearSpinnerAdapter.getData(position).getName();
                        // Names longer than 13 characters are cut to 13 plus an ellipsis, so a
                        // 20-character name shows as 16 characters, while a name of exactly 13 is
                        // kept whole.
                        if (name.length() > 13) {
                            name = name.substring(0, 13) + "...";
                        }
                        mSchoolYearSpinnerValueLl.setText(name);

                        // Before any tab fragment exists, a pick reloads the base data instead of
                        // updating a fragment.
                        if (mCurrentFragment == null) {
                            getPresenter().getErrorQuestionBaseData();
                            return;
                        }
                        // The fragment already on screen receives the newly chosen year entity.
                        mCurrentFragment.onUpdate(mSchoolYearSpinnerAdapter.getData(position));
                        if (mSchoolYearPopupWindow != null) {
                            mSchoolYearPopupWindow.dismiss();
                            mSchoolYearPopupWindow = null;
                        }
                    }
                }, mSelectedSchoolYearIndex);
                break;
            case R.id.btn_wrongtopicslist_back:

                finish();
                break;
            case R.id.tv_wrongtopicslist_newest_spots:
                mNewestSpotsTv.setChecked(true);
                mMyUploadsTv.setChecked(false);
                // A new fragment is made on every tab tap, so tapping the checked tab again
                // replaces its fragment with a fresh one.
                WrongTopicsListOtsFragment newFragment = new WrongTopicsListOtsFragment();
                mCurrentFragment = newFragment;
                newFragment.setArguments(bundle);
                replaceFragment(R.id.fl_wrongtopicslist_fragment_container, newFragment);
                // The blind-spots button is shown only on the newest-spots tab.
                mBlindSpotsBtn.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_wrongtopicslist_my_uploads:
                mNewestSpotsTv.setChecked(false);
                mMyUploadsTv.setChecked(true);
                WrongTopicsListMyUploadFragment uploadFragment = new WrongTopicsListMyUploadFragment();
                mCurrentFragment = uploadFragment;
                uploadFragment.setArguments(bundle);
                replaceFragment(R.id.fl_wrongtopicslist_fragment_container, uploadFragment);
                mBlindSpotsBtn.setVisibility(View.GONE);
                break;
            case R.id.btn_wrongtopicslist_blind_spots:
                // The blind-spots screen gets the specialty code under its own "specialtyCode"
                // extra, not under the bundle key the fragments use.
                Intent intent = new Intent(WrongTopicsListActivity.this,
                    WrongTopicsBlindSpotsListActivity.class);
                intent.putExtra("specialtyCode", mSpecialtyCode);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds the year adapter on the selector's RecyclerView, shows the first year's name in the
     * label and opens the starting tab. The tab is opened through performClick, so it goes through
     * onViewClicked, and its fragment receives a bundle with the first year.
     */
    @Override
    public void onGetErrorQuestionBaseDataSuccess(WrongTopicsGetErrorQuestionBaseDataVO dataVO) {
        mErrorQuestionBaseData = dataVO;
        mSchoolAcademicYearList = mErrorQuestionBaseData.getSchoolAcademicYearList();
        // Each successful load resets the selection to the first year.
        mSelectedSchoolYearIndex = 0;
        // Without a year list no adapter is built here and no tab is opened by this call.
        if (null == dataVO.getSchoolAcademicYearList()) {
            ToastUtil.show("数据获取错误");
            LogUtils.e("null == dataVO.getSchoolAcademicYearList()");
            return;
        }
        mSchoolYearSpinnerAdapter = new SchoolYearSpinnerAdapter(this, mSchoolYearSelector.getRecyclerView(), dataVO.getSchoolAcademicYearList());
        years = new String[dataVO.getSchoolAcademicYearList().size()];
        for (int i = 0; i < years.length; i++) {
            years[i] = dataVO.getSchoolAcademicYearList().get(i).getName();
        }

        String name = mSchoolYearSpinnerAdapter.getData(mSelectedSchoolYearIndex).getName();
        if (name.length() > 13) {
            name = name.substring(0, 13) + "...";
        }
        mSchoolYearSpinnerValueLl.setText(name);
        ArrayList<String> extras = getBaseExtras();

        // ["CMD_SELECT_TAB", "1", ...] opens my uploads; "0" or any other tab value, a different
        // command, or no extras opens newest spots.
        if (extras != null) {
            if ("CMD_SELECT_TAB".equals(extras.get(0)) &&
                "1".equals(extras.get(1))) {

                mMyUploadsTv.performClick();
            } else {
                mNewestSpotsTv.performClick();
            }
        } else {
            mNewestSpotsTv.performClick();

        }

    }

    @Override
    public void onGetErrorQuestionBaseDataFailed() {
        ToastUtil.show(R.string.wrongtopics_get_data_failed);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the year selector is open, a touch that reaches the activity only closes it and is
        // consumed.
        if (mSchoolYearSelector.isShowing()) {
            mSchoolYearSelector.hide();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open year selector, so only a second press leaves the screen.
        if (mSchoolYearSelector.isShowing()) {
            mSchoolYearSelector.hide();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void refresh() {
        // Refreshes only the current tab's fragment.
        mCurrentFragment.refresh();
    }

    /**
     * Attaches the shared adapter to the selector, highlights selectedIndex and wraps listener so
     * that each row tap hides the selector first. Does nothing until the base data has built the
     * adapter.
     */
    private void showSchoolYearSelectorSpinner(final AdapterView.OnItemClickListener listener, int selectedIndex) {

        if (mSchoolYearSpinnerAdapter == null) {
            return;
        }
        mSchoolYearSelector.setAdapter(mSchoolYearSpinnerAdapter);
        mSchoolYearSpinnerAdapter.setSelectedIndex(selectedIndex);
        mSchoolYearSpinnerAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSchoolYearSelector.hide();
                // The position is passed as both position and id.
                listener.onItemClick(null, null, position, position);
            }
        });
        mSchoolYearSelector.show();
    }

    /**
     * Null until the first successful base-data load.
     */
    public WrongTopicsGetErrorQuestionBaseDataVO getErrorQuestionBaseData() {
        return mErrorQuestionBaseData;
    }

    /**
     * One row of the year selector: it shows a year name and a selection marker, and reports taps
     * by layout position to the listener the adapter hands it at bind time.
     */
    static class SchoolYearSpinnerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_wrongtopicslist_school_academic_year_label)
        TextView mSchoolAcademicYearLabelTv;
        @BindView(R.id.iv_wrongtopicslist_academic_year_spinner_selected)
        View mAcademicYearSelected;
        private AdapterView.OnItemClickListener mOnItemClickListener;

        public SchoolYearSpinnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public void update(int position, WrongTopicsSchoolAcademicYearEntity entity) {
            this.mSchoolAcademicYearLabelTv.setText(entity.getName());
        }

        public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The layout position serves as both position and id, and the parent is null.
                mOnItemClickListener.onItemClick(null, itemView, getLayoutPosition(), getLayoutPosition());
            }
        }

        /**
         * A selected row shows the marker and puts the label in the selected state, while other
         * rows hide the marker.
         */
        public void setSelected(boolean selected) {
            mAcademicYearSelected.setVisibility(selected ? View.VISIBLE : View.GONE);
            mSchoolAcademicYearLabelTv.setSelected(selected);
        }
    }

    @Override
    protected IWrongTopicsListView createView() {
        return this;
    }

    /**
     * Feeds the year list to the selector's RecyclerView, keeping the highlighted index and the
     * row listener and handing both to each holder when it is bound.
     */
    private static class SchoolYearSpinnerAdapter
        extends RecyclerView.Adapter<SchoolYearSpinnerViewHolder> {

        private AdapterView.OnItemClickListener mOnItemClickListener;
        private final List<WrongTopicsSchoolAcademicYearEntity> mData;
        private final Context mContext;
        private final RecyclerView mRecyclerView;
        private int mSelectedIndex;

        public SchoolYearSpinnerAdapter(
            @NonNull Context context,
            RecyclerView recyclerView, @NonNull List<WrongTopicsSchoolAcademicYearEntity> data) {
            mContext = context;
            mRecyclerView = recyclerView;
            mData = data;
        }

        @Override
        public SchoolYearSpinnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates against the selector's RecyclerView without attaching, so the row gets
            // layout params from that parent.
            return new SchoolYearSpinnerViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_wrongtopics_list_school_academic_year, mRecyclerView, false));
        }

        @Override
        public void onBindViewHolder(SchoolYearSpinnerViewHolder holder, int position) {
            holder.update(position, mData.get(position));
            // Holders pick up the listener on each bind, so a listener set later reaches existing
            // rows only after a rebind, such as the one setSelectedIndex triggers.
            holder.setOnItemClickListener(mOnItemClickListener);
            holder.setSelected(mSelectedIndex == position);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        public WrongTopicsSchoolAcademicYearEntity getData(int index) {
            return mData.get(index);
        }

        public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        /**
         * Rebinding every row is what moves the marker to the new index.
         */
        public void setSelectedIndex(int selectedIndex) {
            mSelectedIndex = selectedIndex;
            notifyDataSetChanged();
        }
    }
}
