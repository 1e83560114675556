/*
 * Shows an about page in a WebView. onCreate loads a fixed address, while refresh asks the
 * presenter for content, and onGetIntroductionsSuccess then loads the returned HTML string in
 * place of that page. The WebView has JavaScript enabled and takes its default text encoding from
 * a string resource; it is destroyed along with the activity.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.mine.presenter.IMineIntroductionsPresenter;
import net.ralrivel.crystal.modules.mine.presenter.MineIntroductionsPresenter;
import net.ralrivel.crystal.modules.mine.vo.MineIntrductionsVO;
import net.ralrivel.crystal.utils.ToastUtil;

public class MineIntroductionsActivity extends BaseActivity<IMineIntroductionsView, IMineIntroductionsPresenter> implements IMineIntroductionsView {

    @BindView(R.id.wv_mine_about_instructions)
    WebView mAboutInstructionsWv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_introductions);
        // Binding must come before any use of mAboutInstructionsWv, which is null until then.
        ButterKnife.bind(this);
        mAboutInstructionsWv.setWebChromeClient(new WebChromeClient());
        mAboutInstructionsWv.getSettings().setDefaultTextEncodingName(getString(R.string.mine_indtroductions_charset_utf8));
        mAboutInstructionsWv.getSettings().setJavaScriptEnabled(true);
        setTitle(R.string.mine_indtroductions_title);
        mAboutInstructionsWv.loadUrl("http://portal.example/pages/about/about.html");
    }

    @Override
    protected void refresh() {
        getPresenter().getIntrductions();
    }

    @Override
    protected IMineIntroductionsPresenter createPresenter() {
        return new MineIntroductionsPresenter(this, this);
    }

    @Override
    public void onGetIntroductionsSuccess(MineIntrductionsVO mineIntrductionsVO) {
        // loadData takes the content string, a MIME type from the content_format resource, and a
        // null encoding argument.
        mAboutInstructionsWv.loadData(mineIntrductionsVO.getObject().getContent(), getString(R.string.mine_indtroductions_content_format), null);
    }

    @Override
    public void onGetIntroductionsFailed(Throwable e) {
        ToastUtil.show(R.string.mine_indtroductions_get_failed);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAboutInstructionsWv != null) {
            // Releases the WebView's resources once the activity is going away.
            mAboutInstructionsWv.destroy();
        }
    }

    @Override
    protected IMineIntroductionsView createView() {
        return this;
    }
}
