package net.ralrivel.crystal.modules.mine.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 意见反馈
 * MineFeedBackView
 */
public interface IMineFeedBackView extends IAeduMvpView {
    /**
     * 提交反馈失败
     */
    void onCommitFeedBackFailed();

    /**
     * 提交反馈成功
     */
    void onCommitFeedBackSuccess();
}
