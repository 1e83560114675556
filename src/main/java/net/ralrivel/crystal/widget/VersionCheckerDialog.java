/*
 * Shows a prompt about a newer app version, built from a VersionEntity. The constructor inflates
 * the layout, binds its views with ButterKnife and fills the title, version, size and button
 * texts, hiding the size line when no size is given. Clicks on the two buttons go through
 * onViewClicked to the listener from setOnClickListener, which receives this dialog and a button
 * code and decides what to do, including dismissing.
 */
package net.ralrivel.crystal.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.version.entity.VersionEntity;

/**
 * 新版本提示弹窗：显示最新版本号和大小，左按钮“以后再说”，右按钮“立即更新”
 */
public class VersionCheckerDialog extends Dialog {

    @BindView(R.id.tv_dialog_confirm_title)
    TextView mVersionCheckerTitleTv;
    @BindView(R.id.tv_dialog_version_checker_latest_version)
    TextView mVersionCheckerLatestVersionTv;
    @BindView(R.id.tv_dialog_version_checker_latest_version_size)
    TextView mVersionCheckerLatestVersionSizeTv;
    @BindView(R.id.tv_dialog_confirm_left_button)
    TextView mVersionCheckerLeftButtonTv;
    @BindView(R.id.tv_dialog_confirm_right_button)
    TextView mVersionCheckerRightButtonTv;

    /**
     * 按钮点击监听：右按钮（立即更新）为0，左按钮（以后再说）为1
     */
    private DialogInterface.OnClickListener mOnClickListener;

    public VersionCheckerDialog(@NonNull Context context, VersionEntity entity) {
        super(context, R.style.dialog_common_style);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_version_checker, null);
        setContentView(view);
        // Binding looks the views up in the dialog's content, so it has to follow setContentView;
        // before it the annotated fields are null and the setText calls below would fail.
        ButterKnife.bind(this);
        // Updating is asked for explicitly, so a touch outside does not close the dialog.
        setCanceledOnTouchOutside(false);

        mVersionCheckerTitleTv.setText("发现新版本");
        mVersionCheckerLatestVersionTv.setText("最新版本：" + entity.getMobileVersion());
        // TextUtils.isEmpty treats null and "" alike, so either one hides the size line instead of
        // showing a label with no value.
        if (TextUtils.isEmpty(entity.getMobileVersionSize())) {
            mVersionCheckerLatestVersionSizeTv.setVisibility(View.GONE);
        } else {
            mVersionCheckerLatestVersionSizeTv.setText("新版本大小：" + entity.getMobileVersionSize());
        }
        mVersionCheckerLeftButtonTv.setText("以后再说");
        mVersionCheckerRightButtonTv.setText("立即更新");
    }

    /**
     * 设置按钮点击监听，弹窗不会自己关闭，由监听决定
     */
    public void setOnClickListener(DialogInterface.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @OnClick({R.id.tv_dialog_confirm_left_button, R.id.tv_dialog_confirm_right_button})
    public void onViewClicked(View view) {
        // Without a listener a click is ignored; the buttons never dismiss the dialog themselves.
        if (mOnClickListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_dialog_confirm_left_button:
                mOnClickListener.onClick(this, 1);
                break;
            case R.id.tv_dialog_confirm_right_button:
                mOnClickListener.onClick(this, 0);
                break;
            default:
                break;
        }
    }
}
