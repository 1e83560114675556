/*
 * Lists what the home view offers: drawing user info, the unsubmitted-task count, the pushed work
 * and wrong-topic pages, and whether study and exercise are enabled. It also has two request
 * methods the view uses to start loads itself.
 */
package net.ralrivel.crystal.modules.home.view;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.home.entity.TodayWorkListVO;
import net.ralrivel.crystal.modules.home.entity.TodayWrongTopic;
import net.ralrivel.crystal.modules.home.entity.UserInfoVO;

/**
 * 首页view
 */

public interface IHomeView extends IAeduMvpView{
    void requestMyInfo();

    void initUserDataComplete();

    void initUserDataFailture(String errorMessage);
    /**
     * HomeFragment calls this from onResume and from its fifteen-minute reload loop.
     */
    void requestWorkTabulation();

    //未完成作业数，更新页面
    void initUnSubmitTaskCount(int unSubmitTaskCount);
    //更新用户数据，更新页面
    void initUserData(UserInfoVO userInfoVO);
    //初始化作业等数据
    void initWorkRabulationData(List<TodayWorkListVO> todayWorkListVOS,TodayWrongTopic mWrongTopicVO);
    //更新“学习”和“练习”按钮是否可用
    void updateClickEnable(boolean isEnable);
}
