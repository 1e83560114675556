/*
 * Shows a student's tasks grouped by day in a swipe-to-refresh list, with filters for academic
 * year, month, subject and completion state. Each filter change updates the shared filter fields
 * (currentSelectedYear, subjectNow, typeNow, startDate, endDate) and calls initTaskList, which
 * asks the presenter for the first page. The presenter answers through initListData,
 * loadMoreTaskList, updateDateTasks, refreshYearList and refreshSubjectList. The flat userTaskVOs
 * list backs UserTaskAdapter, and each task carries its DateTaskVO, so UserTaskHolder can draw a
 * day header wherever the day changes between rows. Opening a task records its day, and onResume
 * re-queries that single day so its rows can be replaced in place.
 */
package net.ralrivel.crystal.modules.task.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.recyclerview.IAeduOnListItemClickListener;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduOnLoadMoreListener;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUIOnRefreshListener;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.dictionary.TaskCompleteStateEnum;
import net.ralrivel.crystal.dictionary.UserTaskStateEnum;
import net.ralrivel.crystal.modules.task.presenter.ITaskListPresenter;
import net.ralrivel.crystal.modules.task.presenter.TaskListPresenter;
import net.ralrivel.crystal.modules.task.vo.DateTaskVO;
import net.ralrivel.crystal.modules.task.vo.SubjectListVO;
import net.ralrivel.crystal.modules.task.vo.UserTaskVO;
import net.ralrivel.crystal.modules.task.vo.YearListVO;
import net.ralrivel.crystal.modules.training.dict.TrainingSyncTestEnum;
import net.ralrivel.crystal.modules.training.dict.TrainingVideoStateEnum;
import net.ralrivel.crystal.utils.ToastUtil;

public class TaskListActivity
		extends BaseActivity<ITaskListView, ITaskListPresenter>
		implements ITaskListView{

	/**
	 * Activity type code given to the single placeholder row that is built when a query returns no
	 * days; the click listener and UserTaskHolder.update both test for it.
	 */
	private static final int NO_THING = 99;
	@BindView(R.id.iv_academicYear_pop)
	ImageView mAcademicYearPopIv;

	@BindView(R.id.tv_homeworkList_selectedMonth)
	TextView mSelectedMonthTv;

	private AeduSwipeRecyclerView mAeduRecyclerView;

	private AeduUISwipeToLoadLayout swipeToLoadLayout;

	private View rootView;

	private int queryState = TaskCompleteStateEnum.ALL.getValue();

	int fromYDelta;

	private YearListVO yearList;
	private SubjectListVO subjectList;
	/**
	 * Academic year sent with every query. It stays 0 until refreshYearList or the year popup sets
	 * it, so the first queries from initView go out with 0.
	 */
	private int currentSelectedYear = 0;
	/**
	 * Specialty code filter. The empty string is the code of the all-subjects entry that
	 * refreshSubjectList prepends, so empty means no subject filter.
	 */
	private String subjectNow = "";
	/**
	 * Completion-state filter: either the value of ALL or the popup position 1 or 2.
	 * initUserTaskHeader switches on these values.
	 */
	private int typeNow = TaskCompleteStateEnum.ALL.getValue();
	private int pageSize = 10;
	/**
	 * Range of the chosen month in yyyy-MM-dd: the first day of that month, with endDate the first
	 * day of the following month. Both are empty when no month filter applies.
	 */
	private String startDate = "";
	private String endDate = "";
	/**
	 * Current month label passed to TaskChoseTimeActivity. Once a month is picked it has the same
	 * year-month pattern as the entries from getMonthsBetween.
	 */
	private String monthNow = "全部";
	/**
	 * Shared yyyy-MM-dd format. Task day strings are compared with plain equals against strings it
	 * produces, so both must use this format.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Tasks of all loaded days flattened in display order. initListData replaces the whole list,
	 * while loadMoreTaskList and updateDateTasks change it in place.
	 */
	private List<UserTaskVO> userTaskVOs;

	/**
	 * Set by initTaskList and cleared in initListData, so exactly one follow-up page query is sent
	 * after each fresh first page.
	 */
	private boolean isFist;
	private UserTaskAdapter mUserTaskAdapter;
	/**
	 * Task day of the last DateTaskVO received so far, passed as the end-date argument of
	 * queryMoreTaskList for the next page.
	 */
	private String refreshEndDate;
	/**
	 * Day of the task last opened from the list. onResume and updateDateTasks use it to refresh
	 * that day only.
	 */
	private String mSelectedUserTaskDateStr;
	private View mShadowViewDate;
	/**
	 * Today in sdf format, computed once in onCreate and compared with each header's day to pick
	 * the today label.
	 */
	private String todayDateStr;

	/**
	 * 学年信息
	 */
	private YearListVO.ListBean currentSelectYearBean;

	/**
	 * 所选学年的开始时间
	 */
	private Calendar selectedAcademicStartDate;

	/**
	 * 所选学年的结束时间
	 */
	private Calendar selectedAcademicEndDate;

	/**
	 * Intent extra keys for the month picker: the list of selectable months and the current month
	 * label.
	 */
	public static final String TASK_TIME_CHOSE = "taskChoseTime";
	public static final String TASK_MONTH_NOW = "timeMonthNow";
	/**
	 * Request code for the month picker; onActivityResult ignores any other code.
	 */
	public static final int DEFAULT_REQUEST_CODE = 1;

	@BindView(R.id.v_task_top)
	View mTopV;
	@BindView(R.id.ll_task_subject)
	LinearLayout mSubjectLl;
	@BindView(R.id.tv_task_subject)
	TextView mSubjectTv;
	@BindView(R.id.iv_homeworkList_subjectArrow)
	ImageView mSubjectArrowIv;
	@BindView(R.id.ll_task_state)
	LinearLayout mStateLl;
	@BindView(R.id.tv_task_state)
	TextView mStateTv;
	@BindView(R.id.iv_homeworkList_stateArrow)
	ImageView mStateArrowIv;
	@BindView(R.id.view_root_shadow)
	View mShadowView;
	@BindView(R.id.ll_actionbar_center)
	LinearLayout mCenterLl;
	@BindView(R.id.iv_actionbar_right)
	ImageView mCalendarIv;
	@BindView(R.id.tv_homeworkList_selectedYear)
	TextView mSelectedYearTv;

	@BindView(R.id.rl_action_bar_container)
	RelativeLayout mBarContainerRl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// rootView is kept because initDataPop anchors its popup to a view found inside it.
		rootView =
				LayoutInflater.from(this).inflate(R.layout.activity_homework_list, null);
		setContentView(rootView);
		ButterKnife.bind(this);

		todayDateStr = sdf.format(new Date());
		// Created here so later code can call setTime on them. Until a year list is parsed they
		// hold the current time.
		selectedAcademicStartDate = Calendar.getInstance();
		selectedAcademicEndDate = Calendar.getInstance();

	}

	@Override
	protected void initView() {
		super.initView();

		swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
		mAeduRecyclerView = findViewById(R.id.swipe_target);
		mShadowViewDate = findViewById(R.id.view_root_shadow_date);

		swipeToLoadLayout.setRefreshEnabled(true);
		swipeToLoadLayout.setLoadMoreEnabled(true);
		// Pull-to-refresh reloads the first page with the current filters. Through isFist, that
		// reload also fetches one extra page automatically.
		swipeToLoadLayout.setOnRefreshListener(new AeduUIOnRefreshListener() {
			@Override
			public void onRefresh() {

				initTaskList();

			}
		});

		// Pull-up loads the next page after refreshEndDate. loadMoreTaskList or loadMoreFail then
		// closes the dialog and ends the loading state.
		swipeToLoadLayout.setOnLoadMoreListener(new AeduOnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				AeduFaceLoadingDialog.show(TaskListActivity.this);
				getPresenter().queryMoreTaskList(currentSelectedYear, subjectNow,
						typeNow, pageSize, startDate, refreshEndDate);
			}
		});
		// Tasks and subjects are requested before the year list returns, so these calls still pass
		// currentSelectedYear as 0.
		initTaskList();
		getPresenter().getYearList();
		getPresenter().getSubjectList(currentSelectedYear);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs only after a task was opened from the list. On first start the field is null and
		// nothing is queried.
		if(mSelectedUserTaskDateStr != null
				&& mSelectedUserTaskDateStr.isEmpty() == false){
			// These locals shadow the startDate and endDate fields, so the month filter is left
			// untouched. The query spans a single day: start is that day and end is the next day.
			String startDate = mSelectedUserTaskDateStr;
			Date towDate = null;
			try {
				towDate = sdf.parse(mSelectedUserTaskDateStr);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// Calendar.add rolls over month and year ends, so the last day of a month yields the
			// first day of the next month as the end.
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(towDate);
			calendar.add(Calendar.DATE, 1);
			String endDate = sdf.format(calendar.getTime());

			// The answer arrives in updateDateTasks.
			getPresenter().queryDateTaskListForReplace(currentSelectedYear, subjectNow,
					typeNow, pageSize, startDate, endDate);
		}
	}

	/**
	 * Swaps the rows of the re-queried day for fresh ones without rebuilding the adapter.
	 */
	@Override
	public void updateDateTasks(List<DateTaskVO> dateTaskVOs){
		//找到要重新替换的那个数据的下标
		int index = -1;
		//删除旧数据
		for(int i = 0; i < userTaskVOs.size(); i++){
			// Removes every row whose day matches and remembers the first removed position. The
			// i-- keeps the loop from skipping the row that shifts into slot i. Example: rows
			// A1,A2,B1,B2,C1 with day B selected leave A1,A2,C1 and index 2.
			UserTaskVO vo = userTaskVOs.get(i);
			if(vo.getDateTaskVO() != null
					&& vo.getDateTaskVO().getTaskDay().equals(mSelectedUserTaskDateStr)){
				if(index == -1){
					index = i;
				}
				userTaskVOs.remove(i);
				i--;
			}
		}
		//添加新数据
		if(dateTaskVOs.isEmpty() == false && index != -1){
			// Only the first returned day is used, and nothing is added if the day was not in the
			// list (index -1). Inserting at an advancing index keeps the new tasks in order at the
			// old spot: three fresh B tasks give A1,A2,B1,B2,B3,C1.
			if(index < userTaskVOs.size()){
				for(int i = 0; i < dateTaskVOs.get(0).getUserTasks().size(); i++){
					// Each task must point at its DateTaskVO, because the holder reads the day and
					// the counts from it.
					dateTaskVOs.get(0).getUserTasks().get(i).setDateTaskVO(dateTaskVOs.get(0));
					userTaskVOs.add(index, dateTaskVOs.get(0).getUserTasks().get(i));
					index++;
				}
			}else{
				// When the removed day was the last one, index equals the list size, so the tasks
				// are appended instead.
				for(int i = 0; i < dateTaskVOs.get(0).getUserTasks().size(); i++){
					dateTaskVOs.get(0).getUserTasks().get(i).setDateTaskVO(dateTaskVOs.get(0));
					userTaskVOs.add(dateTaskVOs.get(0).getUserTasks().get(i));
				}
			}
		}

		// A full refresh is used because the number of rows may change.
		mUserTaskAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// A year or month of 0, the getIntExtra default, stands for the all choice and clears the
		// date range.
		if(requestCode == DEFAULT_REQUEST_CODE && resultCode == RESULT_OK){
			int selectedYear = data.getIntExtra("choseYear", 0);
			int selectedMonth = data.getIntExtra("choseMonth", 0);

			// Once any choice comes back, the month text replaces the calendar icon in the header.
			mCalendarIv.setVisibility(View.GONE);
			mSelectedMonthTv.setVisibility(View.VISIBLE);

			if(selectedYear == 0 || selectedMonth == 0){
				startDate = "";
				endDate = "";
				monthNow = "全部";
				mSelectedMonthTv.setText("全部");
			}else{
				// Zero-pads the month. Year Y with month 3 gives Y-03-01 to Y-04-01, and month 12
				// rolls the end over to (Y+1)-01-01.
				startDate = selectedYear + "-" + (selectedMonth < 10 ? ("0" + selectedMonth) : selectedMonth) + "-01";
				if(selectedMonth == 12){
					endDate = (selectedYear + 1) + "-01-01";
				}else{
					endDate = selectedYear + "-" + ((selectedMonth + 1) < 10 ? ("0" + (selectedMonth + 1)) : (selectedMonth + 1)) + "-01";
				}
				mSelectedMonthTv.setText(selectedMonth + "月");
				// Builds the same year-month shape as getMonthsBetween; the month is already
				// padded to two digits.
				monthNow = String.format("%1s年%2s月", selectedYear, selectedMonth < 10 ? ("0" + selectedMonth) : selectedMonth);
			}

			initTaskList();
		}
	}

	/**
	 * Every filter change and pull-to-refresh passes through here. The loading dialog shown here
	 * is dismissed in initListData.
	 */
	private void initTaskList(){
		isFist = true;
		AeduFaceLoadingDialog.show(this);
		getPresenter().queryDateTaskList(currentSelectedYear, subjectNow, typeNow, pageSize, startDate, endDate);

	}

	/**
	 * Builds a new list and a new adapter for each fresh first page instead of notifying the old
	 * adapter.
	 */
	@Override
	public void initListData(List<DateTaskVO> dateTaskVOs) {
		AeduFaceLoadingDialog.dismiss();
		swipeToLoadLayout.setRefreshing(false);

		// With no days, a single NO_THING placeholder row is shown. refreshEndDate then keeps
		// whatever value it had before.
		if(dateTaskVOs == null || dateTaskVOs.isEmpty()){
			userTaskVOs = new ArrayList<>();

			UserTaskVO userTaskVO = new UserTaskVO();
			userTaskVO.setActivityTypeCode(NO_THING);

			userTaskVOs.add(userTaskVO);
			mUserTaskAdapter = new UserTaskAdapter(this, userTaskVOs);
			mAeduRecyclerView.setAdapter(mUserTaskAdapter);
		}else{

			// The last returned day becomes the end-date argument of the next page query.
			refreshEndDate
					= dateTaskVOs.get(dateTaskVOs.size() - 1).getTaskDay();
			userTaskVOs = new ArrayList<UserTaskVO>(10);
			for(int x = 0; x < dateTaskVOs.size(); x++){
				DateTaskVO dateTaskVO = dateTaskVOs.get(x);
				List<UserTaskVO> list = dateTaskVO.getUserTasks();
				// Links each task back to its day, so the holder can compare neighbouring days and
				// fill the header counts.
				for(UserTaskVO item : list){
					item.setDateTaskVO(dateTaskVO);
				}
				userTaskVOs.addAll(list);
			}

			// 创建一个适配器
			mUserTaskAdapter = new UserTaskAdapter(TaskListActivity.this, userTaskVOs);
			// 给控件列表视图设置适配器
			mAeduRecyclerView.setAdapter(mUserTaskAdapter);
		}

		// The listener is set again for every first page. It reads userTaskVOs at click time, so
		// it also sees rows that paging adds later.
		mAeduRecyclerView.setOnListItemClickListener
				(new IAeduOnListItemClickListener() {
					@Override
					public void onClick(View view, ViewGroup parent, int position) {
						// Ignores clicks whose position is no longer inside the current list.
						if(position >= userTaskVOs.size() || userTaskVOs.size() == 0){
							return;
						}

						// Both detail screens receive the academic year, which exists only after
						// refreshYearList has chosen a bean.
						if(currentSelectYearBean == null){
							ToastUtil.show("学年信息错误");
							return;
						}

						// The placeholder row is not clickable. Code 6 opens
						// TaskTrainDetailFirstActivity and every other task opens
						// TaskDetailFirstActivity. Both paths record the task's day so onResume
						// can refresh it.
						if(userTaskVOs.get(position).getActivityTypeCode() == NO_THING){
							return;
						}else if(userTaskVOs.get(position).getActivityTypeCode() == 6){

							Intent intent = new Intent(TaskListActivity.this, TaskTrainDetailFirstActivity.class);
							String userTaskId = userTaskVOs.get(position).getUserTaskId();
							mSelectedUserTaskDateStr = userTaskVOs.get(position).getDateTaskVO().getTaskDay();
							intent.putExtra("userTaskId", userTaskId);
							intent.putExtra("academicYear", currentSelectYearBean.getAcademicYear());
							startActivity(intent);

						}else{
							Intent intent = new Intent(TaskListActivity.this, TaskDetailFirstActivity.class);
							String userTaskId = userTaskVOs.get(position).getUserTaskId();
							mSelectedUserTaskDateStr = userTaskVOs.get(position).getDateTaskVO().getTaskDay();
							intent.putExtra("userTaskId", userTaskId);
							intent.putExtra("academicYear", currentSelectYearBean.getAcademicYear());
							startActivity(intent);
						}
					}
				});

		// After each fresh first page the next page is requested at once. Its answer goes to
		// loadMoreTaskList rather than here, so with isFist this happens once per initTaskList.
		if(isFist){
			getPresenter().queryMoreTaskList(currentSelectedYear, subjectNow, typeNow, pageSize, startDate, refreshEndDate);
			isFist = false;
		}
	}

	@Override
	public void loadMoreTaskList(List<DateTaskVO> dateTaskVOs) {
		if(dateTaskVOs != null && !dateTaskVOs.isEmpty()){
			refreshEndDate
					= dateTaskVOs.get(dateTaskVOs.size() - 1).getTaskDay();

			// Raw list collecting the tasks of every returned day, each linked back to its
			// DateTaskVO as in initListData.
			List list = new ArrayList();
			for(int x = 0; x < dateTaskVOs.size(); x++){
				DateTaskVO dateTaskVO = dateTaskVOs.get(x);
				List<UserTaskVO> lists = dateTaskVO.getUserTasks();
				for(UserTaskVO userTaskVO : lists){
					userTaskVO.setDateTaskVO(dateTaskVO);
				}
				list.addAll(lists);
			}
			// start is the old size, so the notification covers exactly the new rows. For example,
			// 12 existing rows and 5 new ones notify positions 12 to 16.
			int start = userTaskVOs.size();
			userTaskVOs.addAll(list);
			mUserTaskAdapter.notifyItemRangeInserted(start, list.size());
		}else{
			// An empty page leaves the cursor unchanged and only shows a toast.
			ToastUtil.show(getString(R.string.task_list_nothing_more), false);
		}
		// Runs in both branches, so the dialog and the loading state always end.
		AeduFaceLoadingDialog.dismiss();
		swipeToLoadLayout.setLoadingMore(false);
	}

	/**
	 * Clears the same UI state as a successful page, so the user can simply pull up again.
	 */
	@Override
	public void loadMoreFail() {
		AeduFaceLoadingDialog.dismiss();
		swipeToLoadLayout.setLoadingMore(false);
		ToastUtil.show(getString(R.string.task_list_refresh_fail), true);
	}

	@Override
	public void refreshYearList(YearListVO data) {
		yearList = data;

		// Picks the bean whose academic year equals the default year; if several match, the last
		// one wins. If none matches, currentSelectYearBean keeps its earlier value.
		for(int i = 0; i < data.getList().size(); i++){
			if(data.getList().get(i).getAcademicYear() == yearList.getDefaultAcademicYear()){
				currentSelectYearBean = data.getList().get(i);
			}
		}

		mSelectedYearTv.setText(currentSelectYearBean.getName());

		// 学年只有一个时无弹窗
		if(data.getList().size() <= 1){
			// With one year or none, the arrow is hidden and no click listener is bound, so the
			// year popup cannot open.
			mAcademicYearPopIv.setVisibility(View.GONE);
		}else{
			// 学年选择事件绑定的 listener
			mCenterLl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					initDataPop();
				}
			});
		}

		// 设置学年所选时间段
		try {
			// currentSelectedYear and the presenter are updated only if both times parse as
			// yyyy-MM-dd. On a parse failure the previous values remain.
			Date yearStartDate = sdf.parse(currentSelectYearBean.getStartTime());
			Date yearEndDate = sdf.parse(currentSelectYearBean.getEndTime());
			selectedAcademicStartDate.setTime(yearStartDate);
			selectedAcademicEndDate.setTime(yearEndDate);

			currentSelectedYear = currentSelectYearBean.getAcademicYear();
			getPresenter().setAcademicYear(currentSelectedYear);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	//相当于给subjectList赋值
	@Override
	public void refreshSubjectList(SubjectListVO data) {
		// A null list leaves any earlier subjectList in place.
		if(data.getList() == null){
			return;
		}
		subjectList = data;
		// The prepended entry has an empty code, so picking position 0 in initSubjectPop clears
		// the subject filter.
		subjectList.getList().add(0, new SubjectListVO.ListBean("", getString(R.string.task_title_all_subject)));
	}

	@Override
	protected void initViewsInActionBar(ActionBtn leftBtn, RelativeLayout actionBarRl, TextView titleTv, LinearLayout rightBtn) {
		super.initViewsInActionBar(leftBtn, actionBarRl, titleTv, rightBtn);
		// The shared action bar is hidden. Back and the year title use this layout's own views,
		// handled in onViewClicked and refreshYearList.
		actionBarRl.setVisibility(View.GONE);
	}

	@OnClick({R.id.actionbtn_action_bar_back, R.id.tv_homeworkList_selectedMonth,
			R.id.iv_actionbar_right, R.id.ll_task_subject, R.id.ll_task_state})
	public void onViewClicked(View view) {
		// The calendar icon and the month text both open the same month picker.
		switch (view.getId()) {
			case R.id.actionbtn_action_bar_back:
				finish();
				break;
			case R.id.iv_actionbar_right:
			case R.id.tv_homeworkList_selectedMonth:
				// The picker needs the year bean, because getChoseTime reads its start and end
				// times.
				if(currentSelectYearBean == null){
					return;
				}

				List<String> months = null;
				try{
					months = getChoseTime();
				}catch(ParseException e){
					e.printStackTrace();
				}

				if(months == null || months.isEmpty()){
					ToastUtil.show("学年时间段有误");
					return;
				}

				Intent intent = new Intent(TaskListActivity.this, TaskChoseTimeActivity.class);
				// The cast holds because getChoseTime builds its result as an ArrayList.
				intent.putStringArrayListExtra(TASK_TIME_CHOSE, (ArrayList<String>) months);
				intent.putExtra(TASK_MONTH_NOW, monthNow);
				// The chosen month comes back through onActivityResult under DEFAULT_REQUEST_CODE.
				startActivityForResult(intent, DEFAULT_REQUEST_CODE);
				break;
			case R.id.ll_task_subject:
				initSubjectPop();
				break;
			case R.id.ll_task_state:
				initStatePop();
				break;
		}
	}

	/**
	 * 绑定学年弹窗数据
	 */

	private void initDataPop(){
		// Does nothing until refreshYearList has stored a year list.
		if(yearList == null){
			return;
		}
		mShadowViewDate.setVisibility(View.VISIBLE);
		View contentView =
				LayoutInflater.from(this).inflate(R.layout.pop_task_date, null);
		final ListView listView = contentView.findViewById(R.id.lv_pop_task_date);
		AdapterDate adapter = new AdapterDate(yearList, this, currentSelectedYear);
		listView.setAdapter(adapter);

		final PopupWindow datePop = new PopupWindow(contentView,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		initBasePop(datePop);
		// Anchored to a view inside rootView, which was inflated in onCreate.
		datePop.showAsDropDown(rootView.findViewById(R.id.view_task_popup), 0, 0);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				YearListVO.ListBean tempYear = yearList.getList().get(position);

				// A reference comparison. Picking a different bean brings the calendar icon back,
				// because the month filter is reset below.
				if(currentSelectYearBean != tempYear){
					mCalendarIv.setVisibility(View.VISIBLE);
					mSelectedMonthTv.setVisibility(View.GONE);
				}

				currentSelectYearBean = tempYear;
				mSelectedYearTv.setText(currentSelectYearBean.getName());

				datePop.dismiss();
				// Changing the year resets every other filter to all, reloads the subjects for
				// that year and then reloads the tasks.
				currentSelectedYear = currentSelectYearBean.getAcademicYear();
				getPresenter().setAcademicYear(currentSelectedYear);
				getPresenter().getSubjectList(currentSelectedYear);
				startDate = "";
				endDate = "";
				monthNow = getString(R.string.task_title_month_all);
				mStateTv.setText(getString(R.string.task_title_all_state));
				typeNow = TaskCompleteStateEnum.ALL.getValue();
				mSubjectTv.setText(getString(R.string.task_title_all_subject));
				subjectNow = "";

				initTaskList();

				// The academic range is updated after the reload. Only getChoseTime reads it, so
				// this order is enough.
				try {
					selectedAcademicStartDate.setTime
							(sdf.parse(currentSelectYearBean.getStartTime()));
					selectedAcademicEndDate.setTime
							(sdf.parse(currentSelectYearBean.getEndTime()));
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		});

		// Runs both after an item pick and after an outside touch. It hides the shadow and
		// restores the down arrow.
		datePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				datePop.dismiss();
				mShadowViewDate.setVisibility(View.GONE);
				mAcademicYearPopIv.setImageResource(R.mipmap.down);
			}
		});

		mAcademicYearPopIv.setImageResource(R.mipmap.arrow_up_white);
	}

	/**
	 * 绑定状态弹窗数据
	 */
	private void initStatePop() {
		// Rebuilt on every open. The order of stateList defines the state values used below.
		mShadowView.setVisibility(View.VISIBLE);
		View contentView =
				LayoutInflater.from(this).inflate(R.layout.pop_task_state, null);
		final ListView listView = contentView.findViewById(R.id.lv_pop_task_state);
		final List<String> stateList = new ArrayList<>();
		stateList.add(getString(R.string.task_title_all_state));
		stateList.add(getString(R.string.task_list_nodone));
		stateList.add(getString(R.string.task_list_alldone));

		AdapterState adapter = new AdapterState(stateList, this, mStateTv.getText().toString());
		listView.setAdapter(adapter);

		final PopupWindow datePop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		initBasePop(datePop);
		datePop.showAsDropDown(mTopV, 0, 0);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Highlights the tapped row right away, before the popup closes.
				TextView tv = view.findViewById(R.id.tv_item_task_state);
				ImageView iv = view.findViewById(R.id.iv_item_task_state);
				tv.setTextColor(0xff21c483);
				iv.setVisibility(View.VISIBLE);
				mStateTv.setText(stateList.get(position));
				// Position 0 maps to the value of ALL, while positions 1 and 2 are used directly
				// as typeNow. Reordering stateList would therefore change which filter is sent and
				// which header text initUserTaskHeader shows.
				if(position == 0){
					typeNow = TaskCompleteStateEnum.ALL.getValue();
				}else{
					typeNow = position;
				}
				initTaskList();
				datePop.dismiss();
			}
		});
		datePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				mShadowView.setVisibility(View.GONE);
				datePop.dismiss();
				mStateArrowIv.setImageResource(R.mipmap.arrow_down_green);
			}
		});

		mStateArrowIv.setImageResource(R.mipmap.arrow_up_green);
	}

	/**
	 * 绑定学科弹窗数据
	 */
	private void initSubjectPop() {
		// No popup opens until refreshSubjectList has stored a list.
		if(subjectList == null){
			return;
		}
		mShadowView.setVisibility(View.VISIBLE);
		View contentView =
				LayoutInflater.from(this).inflate(R.layout.pop_task_subject, null);
		final GridView gridView = contentView.findViewById(R.id.gv_pop_task_subject);
		AdapterSubject adapter = new AdapterSubject(subjectList, this, mSubjectTv.getText().toString());
		gridView.setAdapter(adapter);

		final PopupWindow datePop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		initBasePop(datePop);
		datePop.showAsDropDown(mTopV, 0, 0);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes subjectList including the prepended entry, so position 0 sets
				// subjectNow to the empty code.
				mSubjectTv.setText(subjectList.getList().get(position).getSpecialtyName());
				subjectNow = subjectList.getList().get(position).getSpecialtyCode();
				initTaskList();
				datePop.dismiss();
			}
		});

		datePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				mShadowView.setVisibility(View.GONE);
				datePop.dismiss();
				mSubjectArrowIv.setImageResource(R.mipmap.arrow_down_green);
			}
		});
		mSubjectArrowIv.setImageResource(R.mipmap.arrow_up_green);
	}

	/**
	 * 创建presenter
	 */
	@Override
	protected ITaskListPresenter createPresenter() {
		return new TaskListPresenter(this,this);
	}

	/**
	 * 初始化 pop 基本属性
	 */

	private void initBasePop(PopupWindow datePop){
		// A transparent background, focus and outside-touchable are set together so that a tap
		// outside the popup closes it.
		datePop.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
		// 设置pop弹窗聚焦
		datePop.setFocusable(true);
		// 点击pop弹窗外消失
		datePop.setOutsideTouchable(true);
		// 设置动画
		datePop.setAnimationStyle(R.style.TaskPopupWindowAnimation);
		// pop更新
		datePop.update();
	}

	/**
	 * 获取对应学年下可选时间
	 *
	 * @return List<String>
	 * @throws ParseException 解析异常
	 */
	@NonNull
	private List<String> getChoseTime() throws ParseException {
		// Works from currentSelectYearBean and the Calendars filled by refreshYearList or the year
		// popup. after and before are strict comparisons, so today must fall strictly between the
		// academic start and end.
		Calendar today = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String nowDate = sdf.format(new Date(System.currentTimeMillis()));

		// 结果
		List<String> months = new ArrayList<>();
		// 开始/结束时间
		String yearTimeStart = currentSelectYearBean.getStartTime();
		String yearTimeEnd = currentSelectYearBean.getEndTime();

		// 在学年开始日期和结束日期之间
		boolean theDayNow =
				today.after(selectedAcademicStartDate) && today.before(selectedAcademicEndDate);

		// 如果是现在所在年份，就显示到本月，否则显示到所选学年的最后一个月
		if(theDayNow){
			// Inside the current year, months run up to this month; for any other year they cover
			// the whole academic year.
			months.addAll(getMonthsBetween(yearTimeStart, nowDate));
		}else{
			months.addAll(getMonthsBetween(yearTimeStart, yearTimeEnd));
		}

		// 列表不空就逆转一下
		if(!months.isEmpty()){
			// Reversed so the newest month comes first.
			Collections.reverse(months);
		}
		return months;
	}

	/**
	 * 计算两个时间之间相隔的月份
	 *
	 * @param min 两个时间的开始时间,格式yyyy-MM-dd
	 * @param max 两个时间的结束时间,格式yyyy-MM-dd
	 * @return List<String>                    相隔的月份集合, 格式yyyy年MM月
	 */
	public static List<String> getMonthsBetween(String min, String max) {
		// Puts min on day 1 of its month and max on day 2 of its month, keeping the midnight time
		// from parsing. The strict before test then still passes for max's own month, so both end
		// months are included. Example: min on day 20 of month M and max on day 1 of M+2 gives
		// three entries.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月");
		List<String> result = new ArrayList<String>();
		try {
			Calendar mincd = Calendar.getInstance();
			Calendar maxcd = Calendar.getInstance();

			mincd.setTime(sdf.parse(min));
			mincd.set(mincd.get(Calendar.YEAR), mincd.get(Calendar.MONTH), 1);
			maxcd.setTime(sdf.parse(max));
			maxcd.set(maxcd.get(Calendar.YEAR), maxcd.get(Calendar.MONTH), 2);

			// If min's month is after max's, the loop never runs. A parse error is printed and
			// whatever was collected so far is returned, possibly an empty list.
			while (mincd.before(maxcd)) {
				String date = sdf1.format(mincd.getTime());
				result.add(date);
				mincd.add(Calendar.MONTH, 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 创建view
	 */
	@Override
	protected ITaskListView createView() {
		return this;
	}


	/**
	 * Built over userTaskVOs in initListData. The activity methods above change that list and then
	 * notify this adapter.
	 */
	class UserTaskAdapter extends AeduSwipeAdapter<UserTaskVO, UserTaskHolder>{

		public UserTaskAdapter(@NonNull Context context) {
			super(context);
		}

		public UserTaskAdapter(@NonNull Context context, @NonNull List<UserTaskVO> datas) {
			super(context, datas);
		}

		@NonNull
		@Override
		protected UserTaskHolder onCreateHolder(ViewGroup parent, int viewType) {
			// Every row uses the same item layout, which holds header, main and empty sections
			// that the holder shows or hides; viewType is ignored.
			return new UserTaskHolder(inflate(R.layout.item_task_list));
		}
	}

	class UserTaskHolder
			extends AeduRecyclerViewBaseViewHolder<UserTaskVO>{


		@BindView(R.id.tv_taskList_done)
		TextView mDoneTv;

		@BindView(R.id.tv_taskList_limit_time)
		TextView mLimitTimeTv;

		@BindView(R.id.tv_taskList_completeNum)
		TextView mCompleteNumTv;

		@BindView(R.id.pro_taskList)
		ProgressBar mPro;

		@BindView(R.id.iv_taskList_calendar)
		ImageView mCalendarIv;

		@BindView(R.id.ll_taskList_header)
		LinearLayout mHeaderLl;

		@BindView(R.id.rl_taskList_main)
		RelativeLayout mMainRl;

		@BindView(R.id.iv_taskList_expireOrUnReview)
		ImageView mExpireOrUnReviewIv;

		@BindView(R.id.btn_taskList_start)
		TextView mStartBtn;

		@BindView(R.id.tv_taskList_score)
		TextView mScoreTv;

		@BindView(R.id.tv_taskList_teacherName)
		TextView mTeacherNameTv;

		@BindView(R.id.tv_taskList_taskName)
		TextView mTaskNameTv;

		@BindView(R.id.tv_taskList_groupDomain)
		TextView mGroupDomainTv;

		@BindView(R.id.tv_taskList_specialtyName)
		TextView mSpecialtyNameTv;

		@BindView(R.id.tv_taskList_percent)
		TextView mPercentTv;

		@BindView(R.id.tv_taskList_date)
		TextView mDateTv;

		@BindView(R.id.tv_taskList_taskType)
		TextView mTaskTypeTv;

		@BindView(R.id.rl_tasklist_empty)
		RelativeLayout mEmptyRl;
		@BindView(R.id.iv_task_list_listen)
		ImageView mListenIv;
		@BindView(R.id.iv_task_list_evaluating)
		ImageView mEvaluatingIv;
		@BindView(R.id.tv_line)
		TextView mLineTv;

		/**
		 * Fills the annotated fields through TaskListActivity$UserTaskHolder_ViewBinding, which
		 * throws if a view is missing from the layout.
		 */
		public UserTaskHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		@Override
		public void update(int position, final UserTaskVO userTaskVO) {
			// The placeholder only ever sits at position 0, where initListData puts it.
			if(position == 0 && userTaskVO.getActivityTypeCode() == NO_THING){
				initEmptyHeader();
				return;
			}

			// The header shows on the first row and wherever this row's day differs from the
			// previous row's day in the adapter data. Rows on the same day hide it.
			if(position == 0){
				initUserTaskHeader(userTaskVO);
			}else{
				try{
					String defaultDay =
							mUserTaskAdapter.getData(position - 1).getDateTaskVO().getTaskDay();
					String currentDay = userTaskVO.getDateTaskVO().getTaskDay();
					if(defaultDay.equals(currentDay)){
						mHeaderLl.setVisibility(View.GONE);
					}else{
						initUserTaskHeader(userTaskVO);
					}
				}catch(Exception e){

				}
			}

			mSpecialtyNameTv.setText(userTaskVO.getSpecialtyLabel());
			// Codes 1 to 6 each get their own label, and any other code gets the default label.
			switch(userTaskVO.getActivityTypeCode()){
				case 1:
					mTaskTypeTv.setText(R.string.task_list_resource);
					break;
				case 2:
					mTaskTypeTv.setText(R.string.task_list_test);
					break;
				case 3:
					mTaskTypeTv.setText(R.string.task_list_activity);
					break;
				case 4:
					mTaskTypeTv.setText(R.string.task_list_talk);
					break;
				case 5:
					mTaskTypeTv.setText(R.string.task_list_micro_class);
					break;
				case 6:
					mTaskTypeTv.setText("培优");
					break;
				default:
					mTaskTypeTv.setText(R.string.task_list_oral);
					break;
			}

			// Code 6 rows also show a listen icon, selected when the video state equals Complete.
			// The evaluating icon and divider appear only for sync-test tasks, and the icon is
			// selected once the sync test count is above 0.
			if(userTaskVO.getActivityTypeCode() == 6){
				mListenIv.setVisibility(View.VISIBLE);

				if(userTaskVO.getVideoState() == TrainingVideoStateEnum.Complete.getValue()){
					mListenIv.setSelected(true);
				}else{
					mListenIv.setSelected(false);
				}

				if(userTaskVO.getIsSyncTest() == TrainingSyncTestEnum.SyncTest.getValue()){
					mEvaluatingIv.setVisibility(View.VISIBLE);
					mLineTv.setVisibility(View.VISIBLE);
					if(userTaskVO.getSyncTestCount() > 0){
						mEvaluatingIv.setSelected(true);
					}else{
						mEvaluatingIv.setSelected(false);
					}
				}else{
					mLineTv.setVisibility(View.GONE);
					mEvaluatingIv.setVisibility(View.GONE);
				}


			}else{
				// Hidden explicitly for other types, because holders are reused across rows.
				mListenIv.setVisibility(View.GONE);
				mEvaluatingIv.setVisibility(View.GONE);
				mLineTv.setVisibility(View.GONE);
			}

			// An empty group label picks one resource text and a non-empty label picks the other;
			// both are wrapped in parentheses.
			if(userTaskVO.getGroupLabel().isEmpty()){
				mGroupDomainTv.setText(
						"(" + getString(R.string.task_detail_first_all) + ")");
			}else{
				mGroupDomainTv.setText(
						"(" + getString(R.string.task_detail_first_group) + ")");
			}

			mTaskNameTv.setText(userTaskVO.getTaskName());

			// 时间显示
			if(userTaskVO.getHaveDoneStateCode() == 1
					|| userTaskVO.getHaveDoneStateCode() == 3){
				// Done state codes 1 and 3 add a suffix string after the limit label.
				mLimitTimeTv.setText(userTaskVO.getLimitRemindLabel() + " "
						+ getResources().getString(R.string.activity_album_1));
			}else{
				mLimitTimeTv.setText(userTaskVO.getLimitRemindLabel());
			}
			mTeacherNameTv
					.setText(userTaskVO.getTeacherName() +
							getResources().getString(R.string.teacher_name_suffix));
			// The start button shows for an unsubmitted task with finishStateId 0, or with a
			// different label for an expired task. All other states hide it.
			if(userTaskVO.getFinishStateId() == 0 &&
					userTaskVO.getHaveDoneStateCode() == UserTaskStateEnum.UnSubmit.getValue()){
				mStartBtn.setVisibility(View.VISIBLE);
				mStartBtn.setText(getString(R.string.task_detail_first_begin));
			}else if(userTaskVO.getHaveDoneStateCode() == UserTaskStateEnum.ExpireTime.getValue()){
				mStartBtn.setVisibility(View.VISIBLE);
				mStartBtn.setText(R.string.task_list_done_after);
			}else{
				mStartBtn.setVisibility(View.GONE);
			}
			// A score shows for Reviewed or Submit states; code 2 tasks also get the score unit
			// string appended.
			if(userTaskVO.getHaveDoneStateCode() == UserTaskStateEnum.Reviewed.getValue() ||
					userTaskVO.getHaveDoneStateCode() == UserTaskStateEnum.Submit.getValue()){
				mScoreTv.setVisibility(View.VISIBLE);
				if(userTaskVO.getActivityTypeCode() == 2){
					mScoreTv.setText(userTaskVO.getTaskResultLabel() + getString(R.string.task_list_score));
				}else{
					mScoreTv.setText(userTaskVO.getTaskResultLabel());
				}
			}else{
				mScoreTv.setVisibility(View.GONE);
			}
			// Only one status icon shows, chosen by priority: expired first, then a submitted code
			// 2 or 3 task, then an urgent unsubmitted task. Otherwise the icon is hidden.
			if(userTaskVO.getHaveDoneStateCode() == UserTaskStateEnum.ExpireTime.getValue()){
				mExpireOrUnReviewIv.setVisibility(View.VISIBLE);
				mExpireOrUnReviewIv.setImageResource(R.mipmap.tasklist_expires);
			}else if(((userTaskVO.getActivityTypeCode() == 2)
					|| (userTaskVO.getActivityTypeCode() == 3))
					&& userTaskVO.getHaveDoneStateCode() == UserTaskStateEnum.Submit.getValue()){
				mExpireOrUnReviewIv.setVisibility(View.VISIBLE);
				mExpireOrUnReviewIv.setImageResource(R.mipmap.tasklist_unreviewed);
			}else if(userTaskVO.getHaveDoneStateCode() == UserTaskStateEnum.UnSubmit.getValue()
					&& userTaskVO.isUrgent() == 1){
				mExpireOrUnReviewIv.setVisibility(View.VISIBLE);
				mExpireOrUnReviewIv.setImageResource(R.mipmap.tasklist_urgent);
			}else{
				mExpireOrUnReviewIv.setVisibility(View.GONE);
			}
		}

		/**
		 * Shows only the empty section of the layout, used for the placeholder row.
		 */
		private void initEmptyHeader(){
			mHeaderLl.setVisibility(View.GONE);
			mMainRl.setVisibility(View.GONE);
			mEmptyRl.setVisibility(View.VISIBLE);
		}

		/**
		 * Fills the day header from the DateTaskVO attached to the task.
		 */
		private void initUserTaskHeader(UserTaskVO userTaskVO){
			DateTaskVO dateTaskVO = userTaskVO.getDateTaskVO();
			mPro.setMax(100);
			mHeaderLl.setVisibility(View.VISIBLE);
			String homeTodayStr = getString(R.string.home_today_work_str);
			// When the school's personalised-name flag equals 1, the label is a fixed prefix plus
			// the school's custom name instead of the resource string.
			if(1 == CrystalContext.getInstance().getLoginInfo().getStudent()
					.getSchoolPersonaliseNameEnable()) {
				homeTodayStr = "今日" + CrystalContext.getInstance().getLoginInfo().getStudent()
						.getSchoolTaskPersonaliseName();
			}
			// The today label replaces the date only when the day string equals todayDateStr; both
			// use yyyy-MM-dd.
			String dateStr = dateTaskVO.getTaskDay().equals(todayDateStr)
					? homeTodayStr : dateTaskVO.getTaskDay();
			mDateTv.setText(dateStr);
			// With no state filter, the header shows the progress bar and the done/total counts.
			if(typeNow == TaskCompleteStateEnum.ALL.getValue()){
				mDoneTv.setVisibility(View.GONE);
				// The percentage is truncated by the int cast: 3 done of 8 gives 37.5, shown as
				// 37.
				double completePercent =
						((double)dateTaskVO.getDoneTaskCount() /
								(double)dateTaskVO.getTotalTaskCount()) * 100;
				mPro.setProgress((int)completePercent);
				mCompleteNumTv.setText(dateTaskVO.getDoneTaskCount() + "");
				mPercentTv.setText("/" + dateTaskVO.getTotalTaskCount());
			}else{
				// With a state filter, typeNow 1 shows the count of tasks not done (total minus
				// done) and 2 shows the done count. Any other value leaves mDoneTv's text as it
				// was.
				mDoneTv.setVisibility(View.VISIBLE);
				switch(typeNow){
					case 1:
						mDoneTv.setText(getString(R.string.task_list_nodone) + " " +
								(dateTaskVO.getTotalTaskCount() - dateTaskVO.getDoneTaskCount())
								+ getString(R.string.task_list_ge));
						break;
					case 2:
						mDoneTv.setText(getString(R.string.task_list_alldone) + " " +
								dateTaskVO.getDoneTaskCount() + getString(R.string.task_list_ge));
						break;
				}
				// The bar and counts are hidden in filtered mode.
				mCompleteNumTv.setVisibility(View.GONE);
				mPro.setVisibility(View.GONE);
				mPercentTv.setVisibility(View.GONE);
			}
		}
	}
}
