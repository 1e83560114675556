/*
 * Fragment shown in place of today's push content when there is nothing to do or the work is done.
 * Its arguments supply a message and a completed flag, which choose the text and one of two face
 * icons. createView inflates and binds the views, initView fills them, and onDestroyView releases
 * the bindings. It creates neither an MVP view nor a presenter.
 */
package net.ralrivel.crystal.modules.home.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseFragment;
import net.ralrivel.crystal.modules.home.presenter.IHomePresenter;
import net.ralrivel.crystal.modules.home.view.IHomeView;

public class TodayPushNoDataOrCompletedFragment extends BaseFragment<IHomeView, IHomePresenter> {

    /**
     * Argument keys that callers put into the Bundle that initView reads.
     */
    public static final String TODAY_PUSH_CONTENT = "today_push_content";
    public static final String TODAY_PUSH_STATUS = "today_push_status";

    Unbinder unbinder;
    @BindView(R.id.tv_today_push_no_data_or_completed_content)
    TextView noWorkContentTv;
    @BindView(R.id.iv_today_push_no_data_or_completed_icon)
    ImageView mIconIv;
    public boolean isCompleted;
    @Override
    public View createView(LayoutInflater inflater, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_today_work_no_data, null, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView(View mRootView) {
        Bundle bundle = getArguments();
        // Without arguments the views keep whatever the layout defines, and a missing content key
        // falls back to the completed-work string resource.
        if (null != bundle) {
            noWorkContentTv.setText(bundle.getString(TODAY_PUSH_CONTENT, getActivity().getResources().getString(R.string.home_today_work_complete_str)));
            // An absent status key reads as false, which selects the funny face icon.
            isCompleted = bundle.getBoolean(TODAY_PUSH_STATUS);
            if (isCompleted) {
                mIconIv.setImageResource(R.drawable.ic_today_push_face_smail);
            } else {
                mIconIv.setImageResource(R.drawable.ic_today_push_face_funny);
            }
        }
    }

    @Override
    public IHomeView createView() {
        return null;
    }

    @Override
    public IHomePresenter createPresenter() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
