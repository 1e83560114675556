/*
 * Shows the account-cancellation notice, where the user must tick the agreement before the confirm
 * button asks the presenter for the mobile number bound to the account. Taps on the checkbox
 * image, the agreement text and the confirm button all go through onViewClicked, with the boolean
 * selete as the only agreement state. The agreement text opens WrittenOffLawActivity with a url
 * and a title, and jumpToMessage opens WrittenOffMessageActivity with the mobile number.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.mine.presenter.IWrittenOffTipPresenter;
import net.ralrivel.crystal.modules.mine.presenter.WrittenOffTipPresenter;
import net.ralrivel.crystal.utils.ToastUtil;

/**
 * 描述：注销提示/操作界面
 */
public class WrittenOffTipActivity extends BaseActivity<IWrittenOffTipView, IWrittenOffTipPresenter> implements IWrittenOffTipView {

    @BindView(R.id.iv_writtenOff_selete)
    ImageView mSeleteIv;
    @BindView(R.id.tv_wrritentOff_agreement)
    TextView mAgreementTv;
    @BindView(R.id.btn_wrritentOff_sure)
    Button mSureBtn;
    @BindView(R.id.tv_writtenOff_tips)
    TextView mTipsTv;
    private WrittenOffTipActivity mContext;

    /**
     * Starts unticked, so the confirm button only shows a toast until the checkbox has been tapped
     * an odd number of times.
     */
    private boolean selete = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_written_off_tip);
        // Must follow setContentView so the views it looks up exist in the layout.
        ButterKnife.bind(this);
    }

    @Override
    protected IWrittenOffTipPresenter createPresenter() {
        return new WrittenOffTipPresenter(this, this);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("帐号注销");
        mTipsTv.getPaint().setFakeBoldText(true);//加粗
    }

    @Override
    protected IWrittenOffTipView createView() {
        return this;
    }

    @OnClick({R.id.iv_writtenOff_selete, R.id.tv_wrritentOff_agreement, R.id.btn_wrritentOff_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wrritentOff_agreement:
                Intent intent = new Intent(mContext, WrittenOffLawActivity.class);
                intent.putExtra("url", "https://portal.example/legaldocument/delete-account.html");
                intent.putExtra("title", "注销协议");
                startActivity(intent);
                break;
            case R.id.iv_writtenOff_selete:
                // The icon is picked from the old value before the flip: unticked (false) shows
                // ic_round_checked and becomes true, and ticked shows ic_round_passed and becomes
                // false.
                mSeleteIv.setImageResource(selete ? R.drawable.ic_round_passed : R.drawable.ic_round_checked);
                selete = !selete;
                break;
            case R.id.btn_wrritentOff_sure:
                // Without agreement nothing is requested; with it, the loading dialog goes up
                // first and then the presenter asks for the bound mobile.
                if (selete) {
                    AeduFaceLoadingDialog.show(mContext);
                    getPresenter().getBindMobileByUserId();
                } else {
                    ToastUtil.show("请阅读并同意《账号注销协议》");
                }

                break;
        }

    }

    /**
     * The number goes under the extra key "mobile", which the receiving screen must read with the
     * same key.
     */
    @Override
    public void jumpToMessage(String mobile) {
        Intent intent = new Intent(mContext, WrittenOffMessageActivity.class);
        intent.putExtra("mobile", mobile);
        startActivity(intent);
    }
}
