/*
 * A screen contract with one call to show and one to hide its no-network view.
 */
package net.ralrivel.crystal.common;

/**
 * 可显示/隐藏“无网络”界面的页面。
 */
public interface INoNetworkUI {

    void showNoNetworkUI();

    void hideNoNetworkUI();
}
