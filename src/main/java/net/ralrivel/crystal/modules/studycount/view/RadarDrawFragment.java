/*
 * Displays one subject's mastery rates as a radar chart with the subject's name beside it.
 * onCreate reads the data as a Parcelable under the argument key GraohListData, so the fragment
 * must be created with arguments holding that entry. onCreateView inflates the layout, then calls
 * initData, which needs both the view and fragData. initData sets the name label and passes the
 * data list to RadarView.
 */
package net.ralrivel.crystal.modules.studycount.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.studycount.entity.StudyCountDataEntity;
import net.ralrivel.crystal.widget.wheelview.RadarView;

/**
 * 科目掌握率雷达图
 */
public class RadarDrawFragment extends Fragment {

    private View view;
    private RadarView mRv;
    private TextView mTvName;
    private StudyCountDataEntity fragData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragData = getArguments().getParcelable("GraohListData");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_radardraw_layout, container, false);
        initData();
        return view;
    }

    private void initData() {
        mRv = (RadarView) view.findViewById(R.id.rv_fragment_study_count_details);
        mTvName = (TextView) view.findViewById(R.id.tv_fragment_radaraw);
        mTvName.setText(fragData.getName());
        mRv.initData(fragData.getData());
    }
}
