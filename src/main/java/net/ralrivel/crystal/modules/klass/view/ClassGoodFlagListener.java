/*
 * Callback set on the ranking list adapter; ClassBestStudentListActivity uses it to mirror a row's
 * like in its header.
 */
package net.ralrivel.crystal.modules.klass.view;

/**
 * 点赞监听
 */

public interface ClassGoodFlagListener {

    void onClickGood();
}
