/*
 * Shows a list of the current user's blindspot (error) records for one specialty, or an
 * empty-state panel when there are none. initData opens a loading dialog and asks the presenter
 * for records, sending the specialty code from the launching intent and the user's grade code. The
 * presenter returns results through fillData, which dismisses that dialog. fillData flattens the
 * date-grouped records into one list for IlliteracyRecordAdapter. The activity acts as both the
 * view and the presenter's callback target, since createView returns this.
 */
package net.ralrivel.crystal.modules.studycount.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.studycount.adapter.IlliteracyRecordAdapter;
import net.ralrivel.crystal.modules.studycount.entity.StudycountDataListItemEntity;
import net.ralrivel.crystal.modules.studycount.presenter.IStudyCountIlliteracyRecordPresenter;
import net.ralrivel.crystal.modules.studycount.presenter.StudyCountIlliteracyRecordPresenter;
import net.ralrivel.crystal.modules.studycount.vo.StudycountRecordVo;

/**
 * 盲点记录界面
 */
public class StudycountIlliteracyRecordActivity extends BaseActivity<IStudyCountIlliteracyRecordView, IStudyCountIlliteracyRecordPresenter> implements IStudyCountIlliteracyRecordView{



    /**
     * Wraps the RecyclerView that shows the records; fillData toggles it with emptyRl, so only one
     * of the two is visible.
     */
    @BindView(R.id.rvw_studycount_recordAedRv)
    AeduRecyclerViewHeaderWrapper recordAedRvRvw;

    private AeduSwipeRecyclerView mRecycleView;
    private IlliteracyRecordAdapter mAdapter;
    private String subjectCode;
    /**
     * Rebuilt from scratch on each fillData call, so records from a previous response are never
     * kept.
     */
    private List<StudycountDataListItemEntity> studentRecordList;
    private RelativeLayout emptyRl;
    private ImageView emptyIv;
    private TextView emptyTv;

    @Override
    protected IStudyCountIlliteracyRecordPresenter createPresenter() {
        // Passes the activity twice, once in each constructor role the presenter takes.
        return new StudyCountIlliteracyRecordPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studycount_record_layout);
        // Must follow setContentView, because binding looks up R.id.rvw_studycount_recordAedRv in
        // the inflated layout.
        ButterKnife.bind(this);
        setTitle(R.string.activity_studycount_surplus_record);
    }

    @Override
    protected void initView() {
        super.initView();
        emptyRl = (RelativeLayout) findViewById(R.id.rl_show_when_enpty_list);
        emptyIv = (ImageView) findViewById(R.id.iv_empty_data);
        emptyTv = (TextView) findViewById(R.id.tv_empty_data);
    }

    @Override
    protected void initData() {
        super.initData();
        // Stays open until fillData runs, which dismisses it on both the empty and the filled
        // path.
        AeduFaceLoadingDialog.show(this);
        // getStringExtra returns null when the intent has no "specialtyCode", and that null is
        // then sent as the request value.
        subjectCode = getIntent().getStringExtra("specialtyCode");
        HashMap<String, String> map = new HashMap<>(1);
        map.put("specialtyCode",subjectCode);
        map.put("gradeCode",CrystalContext.getInstance().getCurrentUser().getGradeCode());
        getPresenter().getRecord(map);
    }

    @Override
    public void fillData(StudycountRecordVo studycountRecordVo) {
        List<StudycountDataListItemEntity> studycountDataListItemEntities = new ArrayList<>();
        if (null == studycountRecordVo.getList() || studycountRecordVo.getList().isEmpty()) {
            showNoDataView();
        }else{
            recordAedRvRvw.setVisibility(View.VISIBLE);
            emptyRl.setVisibility(View.GONE);
            studentRecordList = new ArrayList<>();
            List<StudycountRecordVo.ListBean> list = studycountRecordVo.getList();
            for (int i = 0; i < list.size(); i++) {
                StudycountRecordVo.ListBean listBean = list.get(i);
                String date = listBean.getDate();
                List<StudycountDataListItemEntity> errorLogs = new ArrayList<>();
                errorLogs = listBean.getErrorLogs();
                for (int j=0 ;j<errorLogs.size();j++){
                    errorLogs.get(j).setDate(date);
                    studentRecordList.add(errorLogs.get(j));
                }

            }
            // A new adapter is built and attached on every call, replacing any earlier one.
            mAdapter = new IlliteracyRecordAdapter(this, studentRecordList);
            mRecycleView = recordAedRvRvw.getRecyclerView();
            mRecycleView.setAdapter(mAdapter);
        }
        AeduFaceLoadingDialog.dismiss();
    }

    /**
     * Hides the list and fills the empty-state panel with its background colour, image, message
     * and white text.
     */
    private void showNoDataView() {
        recordAedRvRvw.setVisibility(View.GONE);
        emptyRl.setVisibility(View.VISIBLE);
        emptyRl.setBackgroundColor(Color.parseColor("#6fe3f8"));
        emptyIv.setImageResource(R.mipmap.ic_mine_class_empty);
        emptyTv.setText("这里空空的，什么也没有");
        emptyTv.setTextColor(getResources().getColor(R.color.common_text_color_white));
    }

    @Override
    protected IStudyCountIlliteracyRecordView createView() {
        return this;
    }
}
