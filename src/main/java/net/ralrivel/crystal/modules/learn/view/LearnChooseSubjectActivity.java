/*
 * Shows a list of grades, each with a grid of subjects, parsed from a JSON extra, and returns the
 * one subject the user picks. A tap in any grid records the grade and subject indexes, clears
 * every checked flag in the whole list, marks the tapped subject and refreshes the list so only
 * that subject is highlighted. Confirm either returns the grade and subject codes and names with
 * result code 0, or opens LearnBindMobileActivity when the subject needs a bound phone and none is
 * known. After a successful bind, a second confirm returns the choice. Back, from the key or the
 * title image, returns result code 1 with no data.
 */
package net.ralrivel.crystal.modules.learn.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.ralrivel.aedu.utils.AeduAndroidUtils;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.learn.entity.Grade;
import net.ralrivel.crystal.modules.learn.entity.Specialty;
import net.ralrivel.crystal.modules.learn.presenter.ILearnColumnLessonListPresenter;
import net.ralrivel.crystal.utils.ToastUtil;

/**
 * 选择年级学科
 *
 */

public class LearnChooseSubjectActivity extends BaseActivity<ILearnChooseSubjectView, ILearnColumnLessonListPresenter> {

    //退出页面将参数传回上一个页面
    private static final int RESULTCODESPECIALTYCODE = 0;
    //未选择直接返回上一个页面
    private static final int RESULTNOCHAGEBACK = 1;
    /**
     * 年级列表
     */
    private List<Grade> mList;
    /**
     * 选中的年级位置
     */
    private int checkedIndex;
    /**
     * 选中的学科位置
     */
    private int checkedPosition;

    /**
     * The activity itself, used as the context for resources and for the pad check in row binding.
     */
    private LearnChooseSubjectActivity mContext;

    //年级学科列表
    private AeduSwipeRecyclerView mRecyclerView;
    //列表适配器
    private LearnChooseSubjectListAdapter mAdapter;

    //是否需要绑定手机号， 1为需要
    private int mCheckBindMobile;
    //是否已经绑定手机号
    private boolean mBindMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_learn_choose_subject);
        // -1 means nothing is chosen. Confirm shows a toast until a grid tap, or the rendering of
        // an already checked cell, sets both indexes.
        checkedIndex = -1;
        checkedPosition = -1;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.activity_learn_lesson_title_text)).setText(mContext.getResources().getText(R.string.choose_subject));

        mRecyclerView = findViewById(R.id.swipe_target);
        findViewById(R.id.activity_learn_lesson_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving without a choice returns RESULTNOCHAGEBACK (1) and no intent.
                setResult(RESULTNOCHAGEBACK, null);
                finish();
            }
        });
        // The empty listeners on the title bar and left image make those views take taps that then
        // do nothing.
        findViewById(R.id.rl_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //确认按钮
        findViewById(R.id.btn_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkedIndex and checkedPosition are always set together, so checking one of
                // them is enough.
                if (checkedIndex != -1) {
                    mCheckBindMobile = mList.get(checkedIndex).getSpecialtyList().get(checkedPosition).getCheckBindMobile();
                    // The bind screen opens only when the subject's flag is 1, no bind has
                    // succeeded from this screen, and the stored login has no valid mobile. For
                    // example, flag 1 with an empty stored mobile opens it. After a successful
                    // bind both mBindMobile and the stored mobile are set, so the next confirm
                    // returns the choice.
                    if (mCheckBindMobile == 1 && !mBindMobile && TextUtils.isEmpty(CrystalContext.getInstance().getLoginInfo().getStudent()
                            .getValidMobile())) {
                        //跳转到绑定手机号界面
                        Intent intent = new Intent(LearnChooseSubjectActivity.this, LearnBindMobileActivity.class);
                        intent.putExtra(LearnBindMobileActivity.JUMP_TYPE, "learn");
                        // 10010 is the request code that onActivityResult matches.
                        startActivityForResult(intent, 10010);
                    } else {
                        Intent intent = new Intent();
                        // The result carries gradeCode, specialtyCode, gradeName and specialtyName
                        // of the selected grade and subject.
                        intent.putExtra("gradeCode", mList.get(checkedIndex).getGradeCode());
                        intent.putExtra("specialtyCode", mList.get(checkedIndex).getSpecialtyList().get(checkedPosition).getSpecialtyCode());
                        intent.putExtra("gradeName", mList.get(checkedIndex).getGradeName());
                        intent.putExtra("specialtyName", mList.get(checkedIndex).getSpecialtyList().get(checkedPosition).getSpecialtyName());
                        setResult(RESULTCODESPECIALTYCODE, intent);
                        finish();
                    }
                } else {
                    ToastUtil.show(mContext.getResources().getString(R.string.choose_subject_you_want));
                }
            }
        });

        findViewById(R.id.left_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    protected void initViewsInActionBar(ActionBtn actionBtn, RelativeLayout rlBack, TextView tvCenterText, LinearLayout llContent) {
        super.initViewsInActionBar(actionBtn, rlBack, tvCenterText, llContent);
        // The action bar's back area is hidden; this screen uses its own back image in the title
        // bar instead.
        rlBack.setVisibility(View.GONE);
    }


    @Override
    protected void initData() {
        super.initData();
        // The grade list arrives as a JSON array string in the gradeListString extra. When parsing
        // yields null or an empty list, no adapter is set and the list stays blank.
        mList = JSON.parseArray(getIntent().getStringExtra("gradeListString"), Grade.class);
        if (mList != null && mList.size() > 0) {
            mAdapter = new LearnChooseSubjectListAdapter(this, mList);
            mRecyclerView.setAdapter(mAdapter);
        }
    }


    /**
     * 更新选择
     *
     * @param indexGrade     年级
     * @param indexSpecialty 学科
     */
    private void updateRecycler(int indexGrade, int indexSpecialty) {

        //遍历重置数据中的选择项
        for (int i = 0; i < mList.size(); i++) {
            // Every subject of every grade is unchecked first, so exactly one subject is checked
            // after the next step.
            for (int j = 0; j < mList.get(i).getSpecialtyList().size(); j++) {
                mList.get(i).getSpecialtyList().get(j).setChecked(false);
            }
        }
        //更新当前选中条目
        mList.get(indexGrade).getSpecialtyList().get(indexSpecialty).setChecked(true);

        // The existing adapter is reused; a new one is created only when none has been set.
        if (mAdapter != null) {
            mAdapter.update(mList);
        } else {
            //加载的RecyclerView适配器
            mAdapter = new LearnChooseSubjectListAdapter(this, mList);
            mRecyclerView.setAdapter(mAdapter);
        }


    }


    @Override
    protected ILearnColumnLessonListPresenter createPresenter() {
        return null;
    }

    @Override
    protected ILearnChooseSubjectView createView() {
        return null;
    }


    /**
     * GridView 适配器
     */
    private class QuestionGridViewAdapter extends BaseAdapter {
        /**
         * mCount is fixed from the list size at construction, so the grid keeps that cell count
         * even if the list later changes.
         */
        private List<Specialty> mList;
        private int mCount;
        /**
         * The grade row this grid belongs to; a tap writes it into checkedIndex.
         */
        private int mIndex;
        private Context context;

        public QuestionGridViewAdapter(Context context, int index, List<Specialty> list) {
            this.mList = list;
            this.mCount = list.size();
            this.mIndex = index;
            this.context = context;
        }

        @Override
        public int getCount() {
            return mCount;
        }

        @Override
        public Object getItem(int position) {
            // getItem returns the position itself, not the Specialty at that position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final GridViewHolder holder;
            // Each cell is inflated once, and its TextView is cached in the view's tag for reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_learn_choose_subject_grid, null);
                holder = new GridViewHolder();
                holder.gridTv = convertView.findViewById(R.id.item_learn_choose_subject_grid_tv);
                convertView.setTag(holder);
            } else {
                holder = (GridViewHolder) convertView.getTag();
            }
            // The listener is set again on every bind, because a reused cell may now stand at a
            // different position.
            holder.gridTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkedIndex = mIndex;
                    checkedPosition = position;
                    updateRecycler(mIndex, position);
                }
            });

            // Rendering a checked cell also copies its indexes into checkedIndex and
            // checkedPosition, so a selection already marked in the data counts as chosen on
            // confirm.
            if (mList.get(position).isChecked()) {
                checkedIndex = mIndex;
                checkedPosition = position;
                holder.gridTv.setBackgroundResource(R.drawable.shape_learn_solid_subject_tv_seleted_21c483);
                holder.gridTv.setTextColor(ContextCompat.getColor(context, R.color.common_text_color_white));
            } else {
                holder.gridTv.setBackgroundResource(R.drawable.shape_learn_stroke_subject_tv_seleted__21c483);
                holder.gridTv.setTextColor(ContextCompat.getColor(context, R.color.learn_choose_subject_selected_tx_21c483));
            }

            holder.gridTv.setText(mList.get(position).getSpecialtyName());

            return convertView;
        }

        class GridViewHolder {
            TextView gridTv;
        }
    }

    public static boolean isPad(Context context) {
        // Masks the screen-size bits of screenLayout and treats the large size and anything above
        // it as a pad.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * RecyclerView 适配器
     */
    private class LearnChooseSubjectListAdapter extends AeduSwipeAdapter<Grade, TestViewHolder> {

        Context context;

        public LearnChooseSubjectListAdapter(@NonNull Context context, @NonNull List<Grade> objects) {
            super(context, objects);
            this.context = context;
        }

        @Override
        public void update(@NonNull List<Grade> values) {
            super.update(values);

        }

        @NonNull
        @Override
        protected TestViewHolder onCreateHolder(ViewGroup parent, int type) {
            return new TestViewHolder(inflate(R.layout.item_learn_choose_subject), context);
        }

    }

    /**
     * RecyclerView viewholder
     */
    private class TestViewHolder extends AeduRecyclerViewBaseViewHolder<Grade> {

        private TextView gradeTv;
        private GridView subjectGv;

        //上下文对象
        private Context context;

        TestViewHolder(View itemView, Context context) {
            super(itemView);
            gradeTv = itemView.findViewById(R.id.item_learn_choose_subject_grade_tv);
            subjectGv = itemView.findViewById(R.id.item_learn_choose_subject_grid);
            this.context = context;
        }

        @Override
        public void update(int index, final Grade model) {
            gradeTv.setText(model.getGradeName());

            // A new grid adapter is built each time a row is bound; it carries the row index so
            // that grid taps know their grade.
            QuestionGridViewAdapter adapter = new QuestionGridViewAdapter(context, index, model.getSpecialtyList());
            subjectGv.setAdapter(adapter);
            // The grid height is set by hand for three cells per row. Rows = ceil(count / 3), and
            // the height is rows*46-15 dp on phones and rows*92-30 dp on pads. For example, 7
            // subjects give ceil(7/3f) = 3 rows, so 3*46-15 = 123 dp on a phone.
            if (model.getSpecialtyList().size() > 3) {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) subjectGv.getLayoutParams();

                //判断是不是平板
                if (isPad(mContext)) {
                    linearParams.height = AeduAndroidUtils.dip2px(context, (float) (Math.ceil(model.getSpecialtyList().size() / 3f) * 92 - 30));
                } else {
                    linearParams.height = AeduAndroidUtils.dip2px(context, (float) (Math.ceil(model.getSpecialtyList().size() / 3f) * 46 - 15));
                }
                subjectGv.setLayoutParams(linearParams);
            } else {
                // Three or fewer subjects fit in one row. The 31 dp phone and 62 dp pad heights
                // equal the multi-row formula for one row: 46-15 and 92-30.
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) subjectGv.getLayoutParams();
                if (isPad(mContext)) {
                    linearParams.height = AeduAndroidUtils.dip2px(context, 62f);
                } else {
                    linearParams.height = AeduAndroidUtils.dip2px(context, 31f);
                }
                subjectGv.setLayoutParams(linearParams);
            }

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key gives the same result as the back image, code 1 with no data, and the key
        // event is consumed here.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            setResult(RESULTNOCHAGEBACK, null);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mBindMobile changes only on RESULT_OK with data from the bind request; a cancel leaves
        // its current value.
        if (requestCode == 10010 && resultCode == RESULT_OK && data != null) {
            mBindMobile = data.getBooleanExtra("bindMobile",false);
        }
    }

}
