/*
 * Shows the class home page: the user's header, rank, student and teacher counts, and a class
 * selector. When the view is created it asks the presenter for the selectable classes, which come
 * back through setSelectKlass, and each onResume asks for student info. showBaseInfo fills the
 * header, takes the default class when none is chosen, and requests page info, which showFirstPage
 * displays. Picking another class starts ExerciseSelectVersionActivity with request 103, and a
 * result of 98 replaces klassId and reloads the page info. The current klassId is passed to the
 * ranking, student team and teacher screens.
 */
package net.ralrivel.crystal.modules.klass.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseFragment;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.exercise.view.ExerciseSelectVersionActivity;
import net.ralrivel.crystal.modules.klass.presenter.ClassPresenter;
import net.ralrivel.crystal.modules.klass.presenter.IClassPresenter;
import net.ralrivel.crystal.utils.GetHeightByWidth;
import net.ralrivel.crystal.utils.ImageUtil;

public class ClassFragment extends BaseFragment<IClassView, IClassPresenter> implements IClassView {
    /**
     * Compared with the current user's gender: 1 gives the male avatar, and anything else gives
     * the female one.
     */
    private static final int MALE=1;
    /**
     * 学生团队
     */
    @BindView(R.id.rl_class_studentname)
    RelativeLayout studentnameRl;
    /**
     * 老师团队
     */
    @BindView(R.id.rl_class_teachername)
    RelativeLayout teachernameRl;

    /**
     * Bound by ButterKnife and looked up again in initView, where its width is set.
     */
    @BindView(R.id.iv_class_lookranking)
    ImageView ivClassLookranking;

    protected View rootView;
    Unbinder unbinder;

    /**
     * The selected class. It stays null until showBaseInfo supplies the default or the picker
     * returns one, and then it is sent with every child screen intent and page info request.
     */
    private String klassId;
    private String klassName;
    /**
     * Shown in the title bar and passed to the picker as the current choice.
     */
    private String defaultClassName;
    /**
     * Parallel lists from setSelectKlass of class names and their ids. They are handed to the
     * picker as ArrayList extras, so the cast assumes the presenter supplies ArrayLists.
     */
    private List<String> klasses;
    private List<String> klassIds;

    private int myScoreRanking;

    protected ImageView ivKlassFirsrpageBack;
    protected TextView tvClassSelectKlass;
    protected ImageView ivClassSelectKlass;
    protected LinearLayout llKlassTitleBar;
    protected CircleImageView ivClassBeststudentreginHead;
    protected TextView tvClassBeststudentreginName;
    protected TextView tvClassBeststudentreginFlowerNum;
    protected TextView tvClassBeststudentreginRankingNum;
    protected TextView tvClassStudentNum;
    protected TextView tvClassTeacherNum;

    @Override
    public View createView(LayoutInflater inflater, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_class, null);
        // Binding happens before initView, and onDestroyView unbinds with this Unbinder.
        unbinder = ButterKnife.bind(this, rootView);
        initView(rootView);
        // Called from createView, so the class list is requested again each time the view is
        // rebuilt.
        initData();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a child screen refreshes the student info and,
        // through showBaseInfo, the page info.
        getPresenter().findStudentById();
    }

    private void initData() {
        // The class list request is sent with no parameters.
        HashMap map=new HashMap();
        getPresenter().getKlassSelectClass(map);
    }

    @Override
    protected void initView(View rootView) {

        ivKlassFirsrpageBack = (ImageView)rootView.findViewById(R.id.iv_klass_firsrpage_back);
        ivKlassFirsrpageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        tvClassSelectKlass = (TextView)rootView.findViewById(R.id.tv_class_select_klass);
        ivClassSelectKlass = (ImageView)rootView.findViewById(R.id.iv_class_select_klass);
        llKlassTitleBar =(LinearLayout) rootView.findViewById(R.id.ll_klass_title_bar);

        ivClassBeststudentreginHead = (CircleImageView)rootView.findViewById(R.id.iv_class_beststudentregin_head);
        tvClassBeststudentreginName = (TextView)rootView.findViewById(R.id.tv_class_beststudentregin_name);
        tvClassBeststudentreginFlowerNum = (TextView)rootView.findViewById(R.id.tv_class_beststudentregin_flower_num);
        tvClassBeststudentreginRankingNum = (TextView)rootView.findViewById(R.id.tv_class_beststudentregin_ranking_num);

        ivClassLookranking = (ImageView)rootView.findViewById(R.id.iv_class_lookranking);
        tvClassStudentNum = (TextView)rootView.findViewById(R.id.tv_class_student_num);
        tvClassTeacherNum = (TextView)rootView.findViewById(R.id.tv_class_teacher_num);

        RelativeLayout.LayoutParams linearParams1 = (RelativeLayout.LayoutParams)ivClassLookranking.getLayoutParams();
        // The width is computed from the class_look_ranking image with a size of 80 on large
        // screens and 40 otherwise.
        linearParams1.width = GetHeightByWidth.getViewWidthByHeight(getActivity(), R.mipmap.class_look_ranking,  isPad(getAttachedActivity()) ? 80 : 40);
        ivClassLookranking.setLayoutParams(linearParams1);
    }

    /**
     * Masks out the screen size bits and counts LARGE and larger as a pad. For example,
     * SIZE_XLARGE (4) is at least SIZE_LARGE (3), so it returns true, while SIZE_NORMAL (2)
     * returns false.
     */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }


    @Override
    public IClassPresenter createPresenter() {
        return new ClassPresenter(getAttachedActivity(), this);
    }

    /**
     * 布局销毁
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * 最佳学生
     */
    @OnClick(R.id.rl_class_red_floerlist)
    public void onViewClicked() {

        // klassId is null if showBaseInfo has not run yet.
        Intent intent = new Intent(getActivity(), ClassBestStudentListActivity.class);
        intent.putExtra("klassId",klassId);

        startActivity(intent);
    }

    @OnClick({R.id.ll_klass_title_bar, R.id.rl_class_studentname, R.id.rl_class_teachername})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_klass_title_bar:
                // Reuses the version picker in class mode, passing class names and ids under the
                // picker's version keys. The result comes back to onActivityResult under request
                // 103.
                intent= new Intent(getActivity(), ExerciseSelectVersionActivity.class);
                intent.putStringArrayListExtra("versions", (ArrayList<String>) klasses);
                intent.putStringArrayListExtra("courseVersionCode", (ArrayList<String>) klassIds);
                intent.putExtra("defaultVersion",defaultClassName);
                intent.putExtra("flagIsClass",true);
                startActivityForResult(intent, 103);
                break;
            case R.id.rl_class_studentname:
                  intent = new Intent(getActivity(), ClassStudentNameTeamActivity.class);
                intent.putExtra("klassId",klassId);
                startActivity(intent);
                break;
            case R.id.rl_class_teachername:
                intent = new Intent(getActivity(), ClassTeaAndStuDetaiNameActivity.class);
                intent.putExtra("klassId",klassId);
                intent.putExtra("flag","teacher");
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result 98 for request 103 is handled; other results, such as leaving the picker
        // without a choice, change nothing.
        if (requestCode == 103 && resultCode == 98) {
            // klassId and defaultClassName take the returned values before the name is checked, so
            // they hold them even when the toast branch returns early.
            klassId = data.getStringExtra("courseVersionCode");
            klassName = data.getStringExtra("version");
            defaultClassName=klassName;
            if(klassName==null || klassName.equals("")) {
                Toast.makeText(getActivity(), getActivity().getString(R.string.get_wrong_klass_message), Toast.LENGTH_SHORT).show();
                return;
            }
            tvClassSelectKlass.setText(klassName);
            LogUtils.d("tvSelectKlass", klassName + klassId);
            Map map = new HashMap(1);
            map.put("klassId", klassId);
            // Reloads page info for the new class, and showFirstPage displays the result.
            getPresenter().getKlassPageInfo(map);
        }
    }

    @Override
    public void showBaseInfo(String absImagePath, String realName, String flowerNum,String defaultKlassId,String defaultClassName) {
                // The server default is used only while nothing is chosen, so a class picked
                // earlier survives the showBaseInfo call after each onResume.
                if(klassId==null||klassId.equals("")) {
                    klassId = defaultKlassId;
                }
               if(this.defaultClassName==null||this.defaultClassName.equals("")) {
                    this.defaultClassName = defaultClassName;
                }
                tvClassBeststudentreginName.setText(realName);
                tvClassBeststudentreginFlowerNum.setText(flowerNum);
                tvClassSelectKlass.setText(this.defaultClassName);
            // The avatar placeholder follows the gender of CrystalContext's current user, not any
            // value passed in.
            int head = (MALE == CrystalContext.getInstance().getCurrentUser().getGender()) ? R.mipmap.ic_mine_default_avtar_male : R.mipmap.ic_mine_default_avtar_female;
            final Drawable headDrawable = getResources().getDrawable(head);
                ImageUtil.load(ivClassBeststudentreginHead, absImagePath, 52, 52,
                        headDrawable, headDrawable);
                // Every showBaseInfo call ends with a page info request for the current klassId.
                Map map = new HashMap(1);
                map.put("klassId", klassId);
                getPresenter().getKlassPageInfo(map);
    }

    @Override
    public void showFirstPage(int myScoreRanking,int studentNum,int teacherNum) {
                this.myScoreRanking =  myScoreRanking;
                // Counts get the people_num suffix; for example 30 becomes "30" followed by that
                // string.
                tvClassTeacherNum.setText(teacherNum+getContext().getString(R.string.people_num));
                tvClassStudentNum.setText(studentNum+getContext().getString(R.string.people_num));
                tvClassBeststudentreginRankingNum.setText(myScoreRanking + "");
    }

    @Override
    public void setSelectKlass(List<String> klasses,List<String> klassIds) {
                this.klasses=klasses;
                this.klassIds=klassIds;

                // With exactly one class, the title bar stops responding to clicks and the arrow
                // is hidden. Any other size, including zero, keeps the picker available.
                if(1 == klasses.size() && 1 == klassIds.size()) {
                    llKlassTitleBar.setClickable(false);
                    ivClassSelectKlass.setVisibility(View.GONE);
                } else {
                    llKlassTitleBar.setClickable(true);
                    ivClassSelectKlass.setVisibility(View.VISIBLE);
                }
    }

    @Override
    public IClassView createView() {
        return this;
    }



}
