/*
 * Shows a placeholder screen with one text view whose message comes from the fragment's arguments.
 * createView inflates the layout and binds the text field, initView fills in the text, and
 * onDestroyView releases the binding; this fragment supplies neither a view interface nor a
 * presenter.
 */
package net.ralrivel.crystal.modules.home.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseFragment;
import net.ralrivel.crystal.modules.home.presenter.IHomePresenter;
import net.ralrivel.crystal.modules.home.view.IHomeView;

public class TodayWorkNoDataFragment extends BaseFragment<IHomeView, IHomePresenter> {

    /**
     * Argument key that a caller puts in the Bundle to choose the displayed message.
     */
    public static final String NOWORKCONTENT = "no_work_content";
    @BindView(R.id.tv_today_work_no_data_content)
    TextView noWorkContentTv;
    Unbinder unbinder;

    @Override
    public View createView(LayoutInflater inflater, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_today_work_no_data, null, false);
        // The Unbinder is kept so onDestroyView can clear the bound field.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView(View mRootView) {
        Bundle bundle = getArguments();
        // With no arguments the layout's own text stays; with arguments lacking the key, the
        // completion string resource is shown instead.
        if (bundle != null) {
            noWorkContentTv.setText(bundle.getString(NOWORKCONTENT, getActivity().getResources().getString(R.string.home_today_work_complete_str)));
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
        // Calling this a second time throws, because the binding has already cleared its target.
        unbinder.unbind();
    }
}
