/*
 * Shows a paged list of question-and-answer issues filtered by grade (academic year), subject
 * (specialty and its class) and an issue-origin tag, and lets the student ask, open, delete or
 * refresh issues. initView calls initWebData, which asks the presenter for the year list.
 * initGradeseleted stores the chosen year and requests specialty data. initSpecialtyIssueListVO
 * settles specialty code and class id and requests one page of issues, which initIssueListVO and
 * initRecycleData load into the adapter. The filter fields (mAcademicYear, mSpecialtyCode,
 * mStudentKlassId, mIssueOriginValue, mPageNo) are shared by every request, so any change to them
 * followed by initSpecialtyIssueListVO(null) reloads the list under the new filter.
 */
package net.ralrivel.crystal.modules.askandanswer.view;

import android.Manifest;
import android.Manifest.permission;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.recyclerview.IAeduOnListItemClickListener;
import net.ralrivel.aeduui.widget.recyclerview.WrapContentLinearLayoutManager;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.askandanswer.adapter.AskAndAnswerRecyclerAdapter;
import net.ralrivel.crystal.modules.askandanswer.adapter.ChooseGradeRcvAdapter;
import net.ralrivel.crystal.modules.askandanswer.adapter.LabelAdapter;
import net.ralrivel.crystal.modules.askandanswer.adapter.SpecialtyRcvAdapter;
import net.ralrivel.crystal.modules.askandanswer.presenter.AskAndAnswerHomePresenter;
import net.ralrivel.crystal.modules.askandanswer.presenter.IAskAndAnswerHomePresenter;
import net.ralrivel.crystal.modules.askandanswer.vo.AcademicYear;
import net.ralrivel.crystal.modules.askandanswer.vo.IssueBean;
import net.ralrivel.crystal.modules.askandanswer.vo.IssueListVO;
import net.ralrivel.crystal.modules.askandanswer.vo.IssueOrigin;
import net.ralrivel.crystal.modules.askandanswer.vo.MobileSpecialtyKlass;
import net.ralrivel.crystal.modules.askandanswer.vo.SpecialtyIssueListVO;
import net.ralrivel.crystal.modules.askandanswer.widget.AskAndAnswerDeleteDialog;
import net.ralrivel.crystal.modules.askandanswer.widget.AskQuestionSuccDialog;
import net.ralrivel.crystal.modules.askandanswer.widget.RefreshScrollView;
import net.ralrivel.crystal.utils.GetHeightByWidth;
import net.ralrivel.crystal.utils.ToastUtil;

/**
 * Serves as its own view for the presenter, since createView returns this, and as the
 * pull-to-refresh and load-more listener of the root RefreshScrollView.
 */
public class AskAndAnswerHomeActivity extends BaseActivity<IAskAndAnswerHomeView, IAskAndAnswerHomePresenter> implements IAskAndAnswerHomeView, RefreshScrollView.OnRefreshScrollViewListener, RefreshScrollView.OnLoadingScrollViewListener {

    @BindView(R.id.iv_askAndAnswer_back)
    ImageView mBackIv;
    @BindView(R.id.tv_askAndAnswer_grade_show)
    TextView mGradeShowTv;
    @BindView(R.id.ll_askAndAnswer_chooseGrade)
    LinearLayout mChooseGradeLl;
    @BindView(R.id.tv_askAndAnswer_chooseSubject)
    TextView mChooseSubjectTv;
    @BindView(R.id.rev_askAndAnswer_seleteTag)
    RecyclerView mSeleteTagRev;
    @BindView(R.id.btn_askAndAnswer_askQuestion)
    Button mAskQuestionBtn;
    @BindView(R.id.sclv_askAndAnswer_root)
    RefreshScrollView mRootSclv;
    @BindView(R.id.swipe_target)
    AeduSwipeRecyclerView mSwipeTarget;
    @BindView(R.id.iv_notice_red_point)
    ImageView mRedPointIv;
    @BindView(R.id.rl_askAndAnswer_record)
    RelativeLayout mRecordRl;
    @BindView(R.id.rl_askAndAnswer_home_a1)
    RelativeLayout mHomeA1Rl;
    @BindView(R.id.rl_askAndAnswer_top)
    RelativeLayout mTopRl;

    @BindView(R.id.rl_listview_parent)
    RelativeLayout mRlListviewParent;
    /**
     * Placeholder shown in place of the list parent when hideNoDataView(false) reports an empty
     * issue list.
     */
    private RelativeLayout noDataRl;

    /**
     * Last issue-page response, kept after initIssueListVO reads its paging data.
     */
    private IssueListVO mIssueListBean;
    /**
     * mPageNo is the page asked for next: reset to 1 on refresh and after changes, incremented on
     * load-more, then overwritten with the page number the server returns; mTotalPaheNo is the
     * total page count from the last response.
     */
    private int mPageNo, mTotalPaheNo;
    /**
     * Request code of the combined camera, storage and audio permission request, matched in
     * onRequestPermissionsResult.
     */
    private static final int REQUECT_CODE_VEDIO = 111;
    private AskAndAnswerHomeActivity mContext;
    private boolean haveData;
    /**
     * Selected issue-origin tag sent as "issueOrigin"; -1 until initSeleteTag picks the first
     * origin, set to 2 after a question is asked, and 2 also selects the ask-the-teacher text of
     * the empty view.
     */
    private  int mIssueOriginValue;

    public int getmIssueOriginValue() {
        return mIssueOriginValue;
    }

    /**
     * Year list kept for the grade popup; its adapter and item clicks read from it.
     */
    private List<AcademicYear> mAcademicYearList;
    /**
     * Placeholder that replaces the whole scroll view when no specialty data is available.
     */
    private RelativeLayout noSpecialRl;
    /**
     * Numeric year sent with issue, delete and query requests; it stays 0 until a grade is
     * selected, and myRecordClicked refuses to open while it is 0.
     */
    private int mAcademicYear;
    private MobileSpecialtyKlass mMobileSpecialtyKlass;
    private String mSpecialtyCode;
    /**
     * Last non-null specialty data; initSpecialtyIssueListVO(null) reuses it, so most reloads need
     * no new specialty request.
     */
    private SpecialtyIssueListVO mSpecialtyIssueListVO;
    private LabelAdapter mLabelAdapter;
    /**
     * Request and result codes pair up in onActivityResult: ask request with ask result, delete
     * request with delete-success or peek result.
     */
    public static final int REQUESTCODE_ASK_QUESTION = 1;
    public static final int RESULTCODE_ASK_QUESTION = 2;
    public static final int REQUESTCODE_DELETE_ISSUE = 3;
    public static final int RESULTCODE_DELETE_SUCC = 4;
    public static final int RESULTCODE_DELETE_FAIL = 5;
    public static final int RESULTCODE_PEEK_ISSUE = 6;
    /**
     * Extra key under which the ask screen returns the score shown in the success dialog.
     */
    public static final String SCORE = "score";

    private AskAndAnswerRecyclerAdapter mAdapter;
    /**
     * Currently selected grade; its defaultState drives the ask button, the adapter and the detail
     * screen, so it must be set before the first issue page is loaded.
     */
    private AcademicYear mDefaultAcademicYear;
    private String mStudentKlassId;
    /**
     * Adapter index of the last opened issue, -1 before any click; the peek result and
     * queryIssueSucc use it to refresh exactly that row.
     */
    private int mClickedPosition = -1;

    @Override
    protected IAskAndAnswerHomePresenter createPresenter() {
        // The presenter receives this activity both as context and, through createView, as its
        // view.
        return new AskAndAnswerHomePresenter(this, createView());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it.
        setContentView(R.layout.activity_ask_and_answer_home);

        //进入该页面首先加载数据
        haveData = true;
        // The list starts on page 1, and the origin stays -1 until tags arrive.
        mPageNo = 1;
        mIssueOriginValue = -1;
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsInActionBar(ActionBtn leftBtn, RelativeLayout actionBarRl, TextView titleTv, LinearLayout rightBtn) {
        super.initViewsInActionBar(leftBtn, actionBarRl, titleTv, rightBtn);
        // The base action bar is hidden because this layout carries its own header with a back
        // button.
        actionBarRl.setVisibility(View.GONE);
    }

    @Override
    protected IAskAndAnswerHomeView createView() {
        return this;
    }

    @Override
    protected void initView() {
        super.initView();
        // The no-teacher placeholder reuses the no-data layout ids but gets its own image and
        // message.
        noSpecialRl = (RelativeLayout) findViewById(R.id.layout_askAndAnswer_home_no_teacher);
        ((ImageView) noSpecialRl.findViewById(R.id.iv_no_question_list)).setImageResource(R.mipmap.a111);
        ((TextView) noSpecialRl.findViewById(R.id.tv_no_data_show)).setText("教师正在进入教学班级中...");
        noDataRl = (RelativeLayout) findViewById(R.id.layout_askAndAnswer_home_no_data);
        // Header height comes from GetHeightByWidth for the header background image; the cast
        // requires the header's parent to be a LinearLayout.
        LinearLayout.LayoutParams pp = (LinearLayout.LayoutParams) mTopRl.getLayoutParams();
        pp.height = GetHeightByWidth.getViewHeight(mContext, R.mipmap.icon_ask_and_answer_bg);
        mTopRl.setLayoutParams(pp);

        RelativeLayout.LayoutParams pr = (RelativeLayout.LayoutParams) mHomeA1Rl.getLayoutParams();
        // Width is computed from the image and the height already set in pixels, keeping the
        // decoration's proportions to that height.
        pr.width = GetHeightByWidth.getViewWidthByHeightPx(mContext, R.mipmap.icon_ask_and_answer_home_a1, pr.height);
        mHomeA1Rl.setLayoutParams(pr);
        // Both pull-down refresh and bottom load-more on the root scroll view call back into this
        // activity.
        mRootSclv.setOnRefreshScrollViewListener(mContext);
        mRootSclv.setOnLoadingScrollViewListener(mContext);

        /*** 问题分类 ***/
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this);
        // Origin tags scroll horizontally in a single row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSeleteTagRev.setLayoutManager(manager);
        // Opening an issue uses REQUESTCODE_DELETE_ISSUE so the detail screen can report a
        // deletion or a peek back to onActivityResult.
        mSwipeTarget.setOnListItemClickListener(new IAeduOnListItemClickListener() {
            @Override
            public void onClick(View v, ViewGroup parent, int layoutPosition) {
                /*清除 小红点*/
                mClickedPosition = layoutPosition;
                // Zeroing the new count clears that row's red dot right away, before the detail
                // screen opens.
                mAdapter.getData().get(layoutPosition).setNewCount(0);
                mAdapter.notifyDataSetChanged();
                Intent intent = new Intent(mContext, AskAndAnswerQuestionDetailActivity.class);
                // The detail screen gets the selected grade's year and defaultState, which are set
                // once a grade has been chosen.
                intent.putExtra("academicYear", mDefaultAcademicYear.getAcademicYear());
                intent.putExtra("issueId", mAdapter.getData().get(layoutPosition).getIssueId());
                intent.putExtra("defaultState", mDefaultAcademicYear.getDefaultState());
                startActivityForResult(intent, REQUESTCODE_DELETE_ISSUE);
            }
        });
        // Starts the load chain; the year query is the first request and everything else follows
        // from its results.
        initWebData();
        requestComplete();
    }

    @Override
    public void requestSucc() {

    }

    @Override
    public void onRefresh() {
        // Refresh returns to page 1; passing null reloads issues under the current filter without
        // replacing the stored specialty data.
        mPageNo = 1;
        initSpecialtyIssueListVO(null);
        // A background thread waits one second and then ends the refresh animation on the UI
        // thread, regardless of when the request finishes.
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRootSclv.onRefreshComplete();
                    }
                });
            }
        }.start();
    }

    @Override
    public void onLoading() {
        // Load-more asks for the next page; initIssueListVO later sets mPageNo to the page number
        // the server reports.
        mPageNo++;
        initSpecialtyIssueListVO(null);

        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRootSclv.loadingComplete();
                    }
                });
            }
        }.start();
    }

    @OnClick(R.id.btn_askAndAnswer_askQuestion)
    public void onViewClicked() {
        // The ask screen opens only when camera, storage and audio are all granted; otherwise all
        // three are requested together.
        if (ActivityCompat.checkSelfPermission(mContext, permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(mContext, permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(mContext, permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(mContext, AskQuestionActivity.class);
            intent.setAction("ask");
            // The question is tied to the class of the currently selected specialty.
            intent.putExtra("studentKlassId", mStudentKlassId);
            startActivityForResult(intent, REQUESTCODE_ASK_QUESTION);
        } else {
            ActivityCompat.requestPermissions(mContext, new String[]{permission.CAMERA, permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO}, REQUECT_CODE_VEDIO);
        }
    }

    /**
     * 请求权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUECT_CODE_VEDIO:
                // Index 0 of grantResults belongs to CAMERA, the first permission in the request.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(mContext, AskQuestionActivity.class);
                    intent.setAction("ask");
                    intent.putExtra("studentKlassId", mStudentKlassId);
                    startActivityForResult(intent, REQUESTCODE_ASK_QUESTION);
                } else {
                    Toast.makeText(this, "权限申请被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //请求问提问问题的 返回的结果
        if (REQUESTCODE_ASK_QUESTION == requestCode && RESULTCODE_ASK_QUESTION == resultCode) {
            AskQuestionSuccDialog.showLearnDialog(mContext, "提交完成！\n提出你的问题，get更多学问。", data.getStringExtra(SCORE));
            mIssueOriginValue = 2;
            mLabelAdapter.setmIssueOriginValue(mIssueOriginValue);
            mSpecialtyCode = data.getStringExtra("specialtyCode");
            String specialtyName = "";
            if ((null != mSpecialtyIssueListVO) && (null != mSpecialtyIssueListVO.getMobileSpecialtyKlassList()) && mSpecialtyIssueListVO.getMobileSpecialtyKlassList().size() > 0) {
                for (MobileSpecialtyKlass mobileSpecialtyKlass : mSpecialtyIssueListVO.getMobileSpecialtyKlassList()) {
                    // The loop does not stop at a match, so the last match wins; with no match the
                    // subject label is set to an empty string.
                    if (mobileSpecialtyKlass.getSpecialtyCode().equals(mSpecialtyCode)) {
                        specialtyName = mobileSpecialtyKlass.getSpecialtyName();
                    }
                }
            }
            mChooseSubjectTv.setText(specialtyName);
            // Passing null keeps the current specialty data and reloads issues for the specialty
            // code just returned by the ask screen, from page 1 so the list is replaced.
            mPageNo = 1;
            initSpecialtyIssueListVO(null);
        }
        // A deletion made on the detail screen reloads the list from page 1.
        if ((REQUESTCODE_DELETE_ISSUE == requestCode) && (RESULTCODE_DELETE_SUCC == resultCode)) {
            mPageNo = 1;
            initSpecialtyIssueListVO(null);
        }
        // A peek result re-queries the clicked issue so queryIssueSucc can replace that one row
        // instead of reloading the page.
        if ((REQUESTCODE_DELETE_ISSUE == requestCode) && (RESULTCODE_PEEK_ISSUE == resultCode)) {
            Map<String, Object> params = new HashMap<>();
            params.put("issueId", mAdapter.getData().get(mClickedPosition).getIssueId());
            params.put("academicYear", mAcademicYear);
            AeduFaceLoadingDialog.show(mContext);
            getPresenter().queryIssue(params);
        }
    }

    @OnClick(R.id.iv_askAndAnswer_back)
    public void clickFinish() {
        finish();
    }

    @OnClick(R.id.ll_askAndAnswer_chooseGrade)
    public void onChooseGradeClicked() {
        // Opens the grade popup below the grade selector.
        showPopupWindow(mChooseGradeLl);
    }

    @OnClick(R.id.tv_askAndAnswer_chooseSubject)
    public void onClickedChooseSubject() {
        // Opens the subject popup below the subject label; it stays closed while no specialty data
        // exists.
        showSpecialtyPopup(mChooseSubjectTv);
    }

    @Override
    public void requestFail(String msg) {
        // Presenter failures are only shown as a short toast.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void requestComplete() {
        // Ends the face loading dialog opened before each request.
        AeduFaceLoadingDialog.dismiss();
    }


    @Override
    public void initWebData() {
        // The loading dialog is shown before the year query, the first request in the chain.
        AeduFaceLoadingDialog.show(mContext);
        getPresenter().queryAcademicYearList();
    }

    @Override
    public void initSeleteTag(List<IssueOrigin> issueOriginList) {
        // The first origin in the list becomes the selection, so the list must hold at least one
        // entry.
        mIssueOriginValue = issueOriginList.get(0).getValue();
        // The adapter and its click listener are created on the first call; later calls only swap
        // in the new list and selection.
        if (mLabelAdapter == null) {
            mLabelAdapter = new LabelAdapter(mContext, issueOriginList, mIssueOriginValue);
            mLabelAdapter.setOnItemClickListener(new ChooseGradeRcvAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    //刷新当前的数据
                    mIssueOriginValue = issueOriginList.get(position).getValue();
                    mLabelAdapter.setmIssueOriginValue(mIssueOriginValue);
                    mLabelAdapter.notifyDataSetChanged();
                    initSpecialtyIssueListVO(null);
                }
            });
            mSeleteTagRev.setAdapter(mLabelAdapter);
        } else {
            mLabelAdapter.updateList(issueOriginList, mIssueOriginValue);
            mLabelAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void initGradeList(List<AcademicYear> academicYearList) {
        // Kept only for the grade popup; the selected year arrives separately through
        // initGradeseleted.
        mAcademicYearList = academicYearList;
    }

    @Override
    public void initGradeseleted(AcademicYear defaultAcademicYear) {
        // Without a default year no request can be built, so a toast is shown and loading stops
        // here.
        if (defaultAcademicYear == null) {
            ToastUtil.show("信息获取失败");
            return;
        }
        mDefaultAcademicYear = defaultAcademicYear;
        mGradeShowTv.setText("" + mDefaultAcademicYear.getName());
        // The numeric year becomes the filter for every later request.
        mAcademicYear = mDefaultAcademicYear.getAcademicYear();

        //选择的不是当前年级 按钮灰度显示
        if (mDefaultAcademicYear.getDefaultState() != 1) {
            mAskQuestionBtn.setClickable(false);
            mAskQuestionBtn.setBackground(mContext.getResources().getDrawable(R.drawable.shape_ask_and_answer_ask_btn));
        } else {
            mAskQuestionBtn.setClickable(true);
            mAskQuestionBtn.setBackground(mContext.getResources().getDrawable(R.drawable.shape_ask_and_answer_ask_dark_bg));
        }
        Map<String, Object> params = new HashMap<>(1);
        // The year goes out as a string here, while later requests put it in as an int.
        params.put("academicYear", "" + mDefaultAcademicYear.getAcademicYear());
        getPresenter().querySpecialtyIssueList(params);
    }

    @Override
    public void initSpecialtyIssueListVO(SpecialtyIssueListVO specialtyIssueListVO) {
        // A non-null argument is fresh data that replaces the stored copy; null means reload using
        // the stored data.
        if (specialtyIssueListVO != null) {
            mSpecialtyIssueListVO = specialtyIssueListVO;
        }
        // With no specialty data the no-teacher view is shown and no issue request is sent.
        if ((null == mSpecialtyIssueListVO) || (null == mSpecialtyIssueListVO.getMobileSpecialtyKlassList())) {
            showNoSpecialView(false);
            return;
        }
        // Only fresh data resets subject, code and class to the first specialty; a null-argument
        // reload keeps the user's choice, so a subject picked at index 2 in the popup survives a
        // refresh.
        if ((mSpecialtyIssueListVO.getMobileSpecialtyKlassList() != null) && (mSpecialtyIssueListVO.getMobileSpecialtyKlassList().size() > 0) && specialtyIssueListVO != null) {
            mChooseSubjectTv.setText(mSpecialtyIssueListVO.getMobileSpecialtyKlassList().get(0).getSpecialtyName());
            mSpecialtyCode = mSpecialtyIssueListVO.getMobileSpecialtyKlassList().get(0).getSpecialtyCode();
            mStudentKlassId = mSpecialtyIssueListVO.getMobileSpecialtyKlassList().get(0).getKlassId();
        }

        /*****************判断我的记录是否显示小红点******************/
        if (mSpecialtyIssueListVO.isHasNewAction()) {
            mRedPointIv.setVisibility(View.VISIBLE);
        } else {
            mRedPointIv.setVisibility(View.GONE);
        }

        Map<String, Object> params = new HashMap<>(5);
        // If code or class id is still empty, the first specialty supplies it; a non-empty value
        // is kept as is.
        mSpecialtyCode = TextUtils.isEmpty(mSpecialtyCode) && !mSpecialtyIssueListVO.getMobileSpecialtyKlassList().isEmpty() ? mSpecialtyIssueListVO.getMobileSpecialtyKlassList().get(0).getSpecialtyCode() : mSpecialtyCode;
        mStudentKlassId = TextUtils.isEmpty(mStudentKlassId) && !mSpecialtyIssueListVO.getMobileSpecialtyKlassList().isEmpty() ? mSpecialtyIssueListVO.getMobileSpecialtyKlassList().get(0).getKlassId() : mStudentKlassId;
        params.put("specialtyCode", mSpecialtyCode);
        params.put("issueOrigin", mIssueOriginValue+"");
        params.put("academicYear", mAcademicYear);
        params.put("studentKlassId", mStudentKlassId);
        // The page goes out as a string, so page 2 is sent as "2".
        params.put("pageNo", mPageNo + "");

        // The loading dialog is dismissed through requestComplete or the delete path.
        AeduFaceLoadingDialog.show(mContext);
        getPresenter().queryIssueList(params);
    }

    @Override
    public void initIssueListVO(IssueListVO issueListVO) {
        mIssueListBean = issueListVO;
        // The server's page data decides whether more pages exist; total 3 at page 3 gives 3 <= 3,
        // so the scroll view is flagged as on its last page.
        mTotalPaheNo = mIssueListBean.getPage().getTotalPages();
        mPageNo = mIssueListBean.getPage().getPageNo();
        mRootSclv.setLastPage(mTotalPaheNo <= mPageNo);
        initRecycleData(mIssueListBean);
    }

    /***
     * 问题列表为空的显示界面
     */
    @Override
    public void hideNoDataView(boolean haveData) {
        // Switches between the issue list and the empty placeholder, whose text depends on whether
        // origin 2 is selected.
        if (haveData) {
            noDataRl.setVisibility(View.GONE);
            mRlListviewParent.setVisibility(View.VISIBLE);
        } else {
            noDataRl.setVisibility(View.VISIBLE);
            mRlListviewParent.setVisibility(View.GONE);
            TextView showTv = (TextView) noDataRl.findViewById(R.id.tv_no_data_show);
            if(2==mIssueOriginValue){
                showTv.setText("提出你的问题，get更多学问！\n 快去向老师提问吧！");
            }else {
                showTv.setText("还没有问答哟\n 快去和小伙伴们一起提问吧！");
            }
        }
    }

    @Override
    public void showDeleteDialog(int position) {
        // The dialog receives the adapter position so the matching issue can be found when
        // deletion is confirmed.
        AskAndAnswerDeleteDialog.showLearnDialog(mContext, position);
    }

    @Override
    public void deleteIssue(int position) {
            AeduFaceLoadingDialog.show(mContext);
            Map<String, Object> params = new HashMap<>(2);
            params.put("academicYear", mAcademicYear);
            // The position indexes the adapter's current data, so it must match the list on
            // screen.
            params.put("id", mAdapter.getData().get(position).getIssueId());
            getPresenter().deleteIssue(params);
    }

    @Override
    public void deleteIssueSucc() {
        // After a deletion the dialog is closed and the list reloads from page 1 with the stored
        // specialty data.
        AeduFaceLoadingDialog.dismiss();
        mPageNo = 1;
        initSpecialtyIssueListVO(null);
    }

    @Override
    public void showNoSpecialView(boolean haveData) {
        // true shows the scroll view with tags and list; false hides all of it behind the
        // no-teacher placeholder.
        if (haveData) {
            mRootSclv.setVisibility(View.VISIBLE);
            noSpecialRl.setVisibility(View.GONE);
        } else {
            mRootSclv.setVisibility(View.GONE);
            noSpecialRl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void queryIssueSucc(IssueBean issueBean) {
        // The re-queried issue overwrites the row at the clicked position and the list is redrawn.
        mAdapter.getData().set(mClickedPosition, issueBean);
        mAdapter.notifyDataSetChanged();
    }

    private void initRecycleData(IssueListVO issueListVO) {
        // The first response creates the adapter; later responses replace its data on page 1 and
        // append on other pages, so page 1 of 3 followed by load-more appends page 2.
        if (mAdapter == null) {
            mAdapter = new AskAndAnswerRecyclerAdapter(mContext, issueListVO.getIssueList(), mTotalPaheNo, mPageNo);
            mAdapter.setDefaultState(mDefaultAcademicYear.getDefaultState());
            mSwipeTarget.setAdapter(mAdapter);
            // Nested scrolling is turned off so the outer RefreshScrollView handles scrolling for
            // the list.
            mSwipeTarget.setNestedScrollingEnabled(false);
            mSwipeTarget.setFocusable(false);
        } else {
            mAdapter.setmTotalPage(mTotalPaheNo);
            mAdapter.setmPageNo(mPageNo);
            mAdapter.setDefaultState(mDefaultAcademicYear.getDefaultState());
            // Page 1 replaces the data through both update and setmList, so the adapter's list
            // points at the new page.
            if (1 == issueListVO.getPage().getPageNo()) {
                mAdapter.update(issueListVO.getIssueList());
                mAdapter.setmList(issueListVO.getIssueList());
            } else {
                mAdapter.addList(issueListVO.getIssueList());
            }
        }
    }

    private void showPopupWindow(View anchorView) {
        //得到 contentView
        View contentView = LayoutInflater.from(this).
                inflate(R.layout.layout_ask_and_answer_choose_grade_popup, null);
        RecyclerView rcv = (RecyclerView) contentView
                .findViewById(R.id.rcv_askAndAnswer_grade);
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv.setLayoutManager(manager);
        TextView tvFilling = (TextView) contentView.findViewById(R.id.tv_askAndAnswer_filling);
        // The adapter gets the full year list and the current grade.
        final ChooseGradeRcvAdapter adapter = new ChooseGradeRcvAdapter(mContext, mAcademicYearList,mDefaultAcademicYear);
        rcv.setAdapter(adapter);
        // The popup fills the screen and is focusable; tapping the filler view dismisses it.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.
                LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.popup_new_background_color));

        popupWindow.showAsDropDown(anchorView, 0, 0);

        tvFilling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        adapter.setOnItemClickListener(new ChooseGradeRcvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    // Choosing the grade already selected only closes the popup; another grade
                    // goes through initGradeseleted and a new specialty request, and exceptions
                    // raised in this handler are caught and ignored.
                    if (mAcademicYearList.get(position).getAcademicYear() == mDefaultAcademicYear.getAcademicYear()) {
                        popupWindow.dismiss();
                    } else {
                        initGradeseleted(mAcademicYearList.get(position));
                        popupWindow.dismiss();
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    private void showSpecialtyPopup(View anchorView) {
        // With no specialties there is nothing to choose, so no popup opens.
        if ((null == mSpecialtyIssueListVO) || (null == mSpecialtyIssueListVO.getMobileSpecialtyKlassList()) || mSpecialtyIssueListVO.getMobileSpecialtyKlassList().size() <= 0) {
            return;
        }
        //得到 contentView
        View contentView = LayoutInflater.from(this).
                inflate(R.layout.layout_ask_and_answer_choose_specialty_popup, null);
        RecyclerView rcv = (RecyclerView) contentView
                .findViewById(R.id.rcv_askAndAnswer_specialty);
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv.setLayoutManager(manager);
        final SpecialtyRcvAdapter adapter = new SpecialtyRcvAdapter(mContext, mSpecialtyIssueListVO.getMobileSpecialtyKlassList(), mSpecialtyCode);
        rcv.setAdapter(adapter);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.
                LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.popup_new_background_color));

        popupWindow.showAsDropDown(anchorView, 0, 0);
        adapter.setOnItemClickListener(new ChooseGradeRcvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Picking a subject sets its code, label and class, then reloads issues using the
                // stored specialty data.
                mSpecialtyCode = mSpecialtyIssueListVO.getMobileSpecialtyKlassList().get(position).getSpecialtyCode();
                mChooseSubjectTv.setText(mSpecialtyIssueListVO.getMobileSpecialtyKlassList().get(position).getSpecialtyName());
                mStudentKlassId = mSpecialtyIssueListVO.getMobileSpecialtyKlassList().get(position).getKlassId();
                initSpecialtyIssueListVO(null);
                popupWindow.dismiss();
            }
        });
    }

    @OnClick(R.id.rl_askAndAnswer_record)
    public void myRecordClicked() {
        // Records need both specialty data and a selected year; otherwise a toast is shown and
        // nothing opens.
        if(null==mSpecialtyIssueListVO||mAcademicYear==0){
            ToastUtil.show("数据错误");
            return;
        }
        Intent intent = new Intent(mContext, AskAndAnswerMyRecordActivity.class);
        // The record screen receives the unread flag and the selected year.
        intent.putExtra("haveUnread", mSpecialtyIssueListVO.isHasNewAction());
        intent.putExtra("academicYear", mAcademicYear);
        startActivity(intent);
    }
}
