/*
 * Shows a subject ranking: the current user's avatar, name, rank and rate at the top, and a list
 * of ranked entries below. initData reads the subject code and name from the launching intent,
 * shows a loading dialog and asks the presenter for the ranking, with the code as the only
 * parameter. The presenter answers through fill, which fills the header, builds the list or the
 * empty view, and dismisses the dialog. initView must run before fill, because fill and
 * showNoDataView use the views it looks up.
 */
package net.ralrivel.crystal.modules.studycount.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.studycount.adapter.StudyCountRankAdapter;
import net.ralrivel.crystal.modules.studycount.entity.StudyCountRankListEntity;
import net.ralrivel.crystal.modules.studycount.presenter.IStudyCountRankingPresenter;
import net.ralrivel.crystal.modules.studycount.presenter.StudyCountRankingPresenter;
import net.ralrivel.crystal.modules.studycount.vo.StudyCountRankingVo;
import net.ralrivel.crystal.utils.ImageUtil;

/**
 * 学习统计
 */

public class StudyCountRankingActivity extends BaseActivity<IStudyCountRankingView,IStudyCountRankingPresenter> implements IStudyCountRankingView {

    @BindView(R.id.rv_studycount_dataWrapper)
    AeduRecyclerViewHeaderWrapper dataWrapperRv;
    @BindView(R.id.civ_studycount_ranking_userHead)
    CircleImageView rankingUserHeadCiv;
    @BindView(R.id.tv_studycount_userName)
    TextView userNameTv;
    @BindView(R.id.tv_studycount_userRank)
    TextView userRankTv;
    @BindView(R.id.tv_studycount_userRate)
    TextView userRateTv;
    /**
     * Gender value of the current user that selects the male default avatar. Any other value falls
     * back to the female one.
     */
    private static final int MALE = 1;

    private String subjectCode;
    private String subjectName;
    private StudyCountRankAdapter mAdapter;
    /**
     * These four are looked up with findViewById in initView rather than bound by annotation, so
     * they stay null until initView has run.
     */
    private LinearLayout havaDataView;
    private RelativeLayout emptyRl;
    private ImageView emptyIv;
    private TextView emptyTv;

    /**
     * Inner list of dataWrapperRv. It is fetched in fill only when there are entries to show.
     */
    AeduSwipeRecyclerView mRecyclerView;

    @Override
    protected IStudyCountRankingPresenter createPresenter() {
        return new StudyCountRankingPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studycount_ranking_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        havaDataView = (LinearLayout) findViewById(R.id.ll_studycount_haveData);
        emptyRl = (RelativeLayout) findViewById(R.id.rl_show_when_enpty_list);
        emptyIv = (ImageView) findViewById(R.id.iv_empty_data);
        emptyTv = (TextView) findViewById(R.id.tv_empty_data);
    }

    @Override
    protected void initData() {
        super.initData();
        AeduFaceLoadingDialog.show(this);
        // A missing extra yields null. That null is then sent as the request parameter and
        // concatenated into the title as the text null.
        subjectCode = getIntent().getStringExtra("specialtyCode");
        subjectName = getIntent().getStringExtra("specialtyName");
        // Capacity 1 because the request carries only the subject code.
        HashMap<String,String> param = new HashMap<>(1);
        param.put("specialtyCode",subjectCode);
        getPresenter().getStuddentRank(param);
        setTitle(subjectName+getString(R.string.activity_studycount_subject_ranking));
    }

    @Override
    public void fill(StudyCountRankingVo studyCountRankingVo) {
        StudyCountRankListEntity entity = studyCountRankingVo.getMyRank();
        // Picks the placeholder avatar from the current user's gender. For example, gender 1 gives
        // the male image, while 0 or 2 give the female one.
        int defaultAvatarId = R.mipmap.ic_mine_default_avtar_female;
        if (MALE==CrystalContext.getInstance().getCurrentUser().getGender()) {
            defaultAvatarId = R.mipmap.ic_mine_default_avtar_male;
        }
        // An image already showing in the avatar view is passed to ImageUtil.load instead of the
        // default. This way a repeated fill starts from the picture already displayed.
        Drawable currentDrawable = rankingUserHeadCiv.getDrawable();
        if (currentDrawable == null) {
            currentDrawable = getResources().getDrawable(defaultAvatarId);
        }
        // Loads at 45 by 45, with the same drawable passed for both of the drawable arguments.
        ImageUtil.load(rankingUserHeadCiv, entity.getAbsImagePath(), 45, 45, currentDrawable, currentDrawable);
        userNameTv.setText(entity.getRealName());
        // Wraps the rank number in a font tag so that Html.fromHtml colours only the number. The
        // result is then put into the localized ranking string through its format placeholder; for
        // example, rank 3 becomes a coloured 3 inside that sentence.
        String rankNum = "<font color='#21c483'>"+entity.getRankNum()+"</font>";
        String userRank = String.format(getString(R.string.activity_studycount_user_ranking),rankNum);
        userRankTv.setText(Html.fromHtml(userRank));
        // Appends a percent sign to the string form of the rate, e.g. 85 gives 85%.
        userRateTv.setText(entity.getRate()+"%");

        List<StudyCountRankListEntity> entities = studyCountRankingVo.getRankList();
        // A null or empty list shows the empty view. Otherwise the data area is shown and the
        // empty layout is hidden.
        if (entities!=null && !entities.isEmpty()) {
            havaDataView.setVisibility(View.VISIBLE);
            emptyRl.setVisibility(View.GONE);
            mRecyclerView = dataWrapperRv.getRecyclerView();
            // Only lists of fewer than 10 entries are filtered. Entries with rate 0 are removed in
            // place through the iterator, which avoids a ConcurrentModificationException and
            // changes the list held by studyCountRankingVo. For example, rates 80, 0, 50, 0 leave
            // 2 entries, while a list of 10 or more keeps its zero-rate entries.
            if (entities.size()<10) {
                Iterator<StudyCountRankListEntity> iterator = entities.iterator();
                while (iterator.hasNext()) {
                    StudyCountRankListEntity tempEntity = iterator.next();
                    if (tempEntity.getRate()==0) {
                        iterator.remove();
                    }
                }
            }
            // A new adapter is created on each fill, replacing any earlier one on the list.
            mAdapter = new StudyCountRankAdapter(this,entities);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            showNoDataView();
        }
        // Runs on both branches, closing the dialog that initData opened.
        AeduFaceLoadingDialog.dismiss();
    }

    /**
     * Sets the empty-list icon, message and text colour, then hides the data area in favour of the
     * empty layout.
     */
    private void showNoDataView() {
        emptyIv.setImageResource(R.mipmap.ic_mine_class_empty);
        emptyTv.setText("这里空空的，什么也没有");
        emptyTv.setTextColor(getResources().getColor(R.color.common_text_color_white));
        havaDataView.setVisibility(View.GONE);
        emptyRl.setVisibility(View.VISIBLE);
    }

    @Override
    protected IStudyCountRankingView createView() {
        return this;
    }

}
