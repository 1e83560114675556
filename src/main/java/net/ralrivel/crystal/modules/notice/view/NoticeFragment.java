/*
 * Notice home screen that lists one entry per message type and opens NoticeListActivity for the
 * tapped type. Each resume and each pull-to-refresh calls request, which shows a loading dialog
 * and asks the presenter for data. The presenter answers through initData, initDataFailture and
 * initDataComplete. The adapter is built on the first non-empty result and only updated after
 * that.
 */
package net.ralrivel.crystal.modules.notice.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.recyclerview.IAeduOnListItemClickListener;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseFragment;
import net.ralrivel.crystal.main.view.MainActivity;
import net.ralrivel.crystal.modules.notice.Adapter.NoticeRecyclerAdapter;
import net.ralrivel.crystal.modules.notice.entity.NoticeEntity;
import net.ralrivel.crystal.modules.notice.presenter.INoticePresenter;
import net.ralrivel.crystal.modules.notice.presenter.NoticePresenter;
import net.ralrivel.crystal.utils.SpaceItemDecoration;
import net.ralrivel.crystal.utils.ToastUtil;

/**
 * 描述：我的通知首页Fragment
 */

public class NoticeFragment extends BaseFragment<INoticeView, INoticePresenter> implements INoticeView {

    /**
     * Intent extra key that carries the tapped entry's message type to NoticeListActivity.
     */
    public static final String MESSAGE_TYPE="messageType";
    @BindView(R.id.swipe_target)
    AeduSwipeRecyclerView mRecyclerView;
    private MainActivity mainActivity;
    /**
     * Holds the last non-empty list from initData; click positions index into it, and it stays
     * null until the first data arrives.
     */
    private List<NoticeEntity> mList;
    private NoticeRecyclerAdapter mAdapter;
    Unbinder unbinder;

    @Override
    public View createView(LayoutInflater inflater, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.fragment_notice, null, false);
        // The cast requires the host activity to be a MainActivity; any other host throws
        // ClassCastException here.
        mainActivity= (MainActivity) getAttachedActivity();
        return mRootView;
    }

    @Override
    public INoticeView createView() {
        return this;
    }

    @Override
    public INoticePresenter createPresenter() {
        return new NoticePresenter(getAttachedActivity(), this);
    }

    @Override
    protected void initView(View mRootView) {
        // Binding fills mRecyclerView, and the returned unbinder is released in onDestroy.
        unbinder=ButterKnife.bind(this,mRootView);

        mRecyclerView.setOnListItemClickListener(new IAeduOnListItemClickListener() {
            @Override
            public void onClick(View childView, ViewGroup parent, int position) {
                Intent intent = new Intent(getAttachedActivity(),NoticeListActivity.class);
                // The position indexes mList because the adapter was built from that same list.
                intent.putExtra(MESSAGE_TYPE, mList.get(position).getMessageType());
                startActivity(intent);
            }
        });
        mRootView.findViewById(R.id.test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so counts changed while another screen was in front show up,
        // and the host refreshes its unread count.
        request();
        mainActivity.queryUnRead();
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void request() {
        // Within this class the dialog is dismissed only in initDataComplete, so the presenter is
        // expected to call that after every request.
        AeduFaceLoadingDialog.show(getAttachedActivity());
        getPresenter().requestNoticeMsg();
    }

    @Override
    public void initData(List<NoticeEntity> list) {
       // A null or empty result is ignored, which leaves the previous list and adapter contents on
       // screen.
       if(list==null || list.isEmpty()){
           return;
       }
        mList = list;
        // The adapter and its spacing decoration are created once; later loads go through update,
        // so decorations don't stack up on each refresh.
        if(mAdapter==null){
            mAdapter = new NoticeRecyclerAdapter(getAttachedActivity(), mList);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.addItemDecoration(new SpaceItemDecoration(getAttachedActivity(),
                    getActivity().getResources().getDimensionPixelSize(R.dimen.dp10), mAdapter));
        }else{
            mAdapter.update(mList);
        }
    }

    @Override
    public void initDataFailture(String errorMsg) {
        // Falls back to a generic loading-failure string when the presenter supplies no message.
        if(TextUtils.isEmpty(errorMsg)) {
            ToastUtil.show(getResources().getString(R.string.laoding_data_failed));
        }else{
            ToastUtil.show(errorMsg);
        }
    }

    @Override
    public void initDataComplete() {
        AeduFaceLoadingDialog.dismiss();
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Pull-to-refresh uses the same request path as onResume.
        request();
    }

}
