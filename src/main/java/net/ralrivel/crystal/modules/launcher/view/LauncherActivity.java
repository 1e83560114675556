/*
 * Shows the introduction screen: an auto-playing pager of two guide images with a dot indicator,
 * and a login button that logs out through the shared CrystalContext before opening LoginActivity.
 * On resume it shows, at most once per activity instance, a dialog when the start intent carries
 * the push-notice flag and a toast when it carries a non-empty message extra. A two-step agreement
 * dialog records the user's choice in CrystalContext and then either opens login or ends the
 * process. The activity acts as its own view for a LauncherPresenter.
 */
package net.ralrivel.crystal.modules.launcher.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aedu.mvp.AeduMvpBaseActivity;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.common.Res;
import net.ralrivel.crystal.modules.launcher.presenter.ILauncherPresenter;
import net.ralrivel.crystal.modules.launcher.presenter.LauncherPresenter;
import net.ralrivel.crystal.modules.launcher.widget.LinearLayoutHintView;
import net.ralrivel.crystal.modules.learn.utils.LearnDialogUtil;
import net.ralrivel.crystal.modules.login.view.LoginActivity;
import net.ralrivel.crystal.modules.mine.view.LawActivity;
import net.ralrivel.crystal.utils.ToastUtil;

public class LauncherActivity extends AeduMvpBaseActivity<ILauncherView, ILauncherPresenter> implements ILauncherView {
    private RollPagerView rollPagerView;
    /**
     * Inflated guide pages, of which only the count is read, to size the dot indicator.
     */
    private List<View> ivs;
    @BindView(R.id.btn_launcher_introduce_login)
    Button mIntroduceLoginBtn;
    @BindView(R.id.main_viewpager_container)
    RelativeLayout mContainerMain;

    /**
     * Reset in onCreate, these guards keep the push-notice dialog and the message toast to one
     * showing each, even though onResume reads the same intent on every resume.
     */
    private boolean beenShowDialog;
    private boolean isShowToast;

    private AlertDialog mChildAgreementDialog;
    private AlertDialog mDialog;
    /**
     * Holds this activity and serves as the context for dialogs and intents built inside anonymous
     * listeners.
     */
    private LauncherActivity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        beenShowDialog = false;
        isShowToast = false;
        setContentView(R.layout.activity_launcher_introduce);
        // Binding must follow setContentView, because ButterKnife looks up the annotated views in
        // the inflated layout.
        ButterKnife.bind(this);

        initPageViews();
    }

    private void initPageViews() {
        ivs = new ArrayList<>();
        View view = LayoutInflater.from(this).inflate(R.layout.layout_launcher_page, null);
        ((ImageView)view.findViewById(R.id.image_view)).setImageResource(R.mipmap.introduce1);
        ivs.add(view);
        view = LayoutInflater.from(this).inflate(R.layout.layout_launcher_page, null);
        ((ImageView)view.findViewById(R.id.image_view)).setImageResource(R.mipmap.introduce2);
        ivs.add(view);
        rollPagerView = (RollPagerView) findViewById(R.id.vp_launcher_introduce_viewpager);
        //设置播放时间间隔,2秒切换一次图片
        rollPagerView.setPlayDelay(2000);
        //设置切换动画时长
        rollPagerView.setAnimationDurtion(500);
        //设置padding值，让引导点能处于小屏幕底部
        rollPagerView.getViewPager().setPadding(0, 0, 0, Res.getDimensionPixelSize(R.dimen.dp60));
        rollPagerView.setAdapter(new TestNormalAdapter());
        LinearLayoutHintView linearLayoutHintView = new LinearLayoutHintView(LauncherActivity.this);
        // The indicator gets one dot per entry of ivs (two), while the pager's page count comes
        // from the adapter's own imgs array (also two), so both must keep the same length for the
        // dots to match the pages.
        linearLayoutHintView.init(ivs.size());
        rollPagerView.setHintView(linearLayoutHintView);
    }

    @OnClick(R.id.btn_launcher_introduce_login)
    public void onViewClicked() {
        // Logs out through the shared context before starting LoginActivity, and this activity is
        // not finished, so it stays on the back stack.
        CrystalContext.getInstance().logout();
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * 显示儿童个人信息保护策略
     * type 1 未同意隐私保护  2 未同意成年
     */
    private void showChildAgreement(final int type) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.child_agreement_pop, null);
        AlertDialog.Builder childAgreementDialog = new AlertDialog.Builder(mContext,R.style.dialog_common_style);
        TextView childAgreementMsg = view.findViewById(R.id.tv_agreement_msg);
        TextView childAgreementKnown = view.findViewById(R.id.tv_agreement_known);
        TextView childAgreementCancle = view.findViewById(R.id.start_cancel);
        TextView childAgreementTitle = view.findViewById(R.id.tv_agreement_title);
        TextPaint tp = childAgreementTitle.getPaint();
        tp.setFakeBoldText(true);//加粗
        // Type 1 sets plain text on the message and both buttons, while any other type builds the
        // message through setText with a clickable policy link and uses different button labels.
        if(1 == type){
            childAgreementMsg.setText("101学启重视未成年人的信息保护，请确认您的年龄，便于平台给予个人信息保护政策加密存储和保护未成年人信息");
            childAgreementKnown.setText("已满14岁");
            childAgreementCancle.setText("未满14岁");
        }else{
            setText(childAgreementMsg,"https://legal.example/legaldocument/teenager-notice.html?noBack=1");
            childAgreementKnown.setText("监护人同意");
            childAgreementCancle.setText("退出app");
        }
        childAgreementKnown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener reads the field rather than a local, so it dismisses whichever
                // dialog is current, and the field is assigned before show, so it is set by the
                // time a click can arrive.
                mChildAgreementDialog.dismiss();
                // Accepting at either step stores true and moves on to the login screen.
                CrystalContext.getInstance().setPersionalAlready(true);
                startActivity(new Intent(LauncherActivity.this, LoginActivity.class));
            }
        });
        childAgreementCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChildAgreementDialog.dismiss();
                // Declining at step 1 opens the step-2 dialog through a recursive call that
                // replaces mChildAgreementDialog, while declining at step 2 stores false and then
                // ends the whole process with System.exit(0).
                if(1 == type){
                    showChildAgreement(2);
                }else{
                    CrystalContext.getInstance().setPersionalAlready(false);
                    System.exit(0);
                }
            }
        });
        childAgreementDialog.setView(view);
        mChildAgreementDialog = childAgreementDialog.create();
        // Only outside touches are blocked, and the dialog stays cancelable, so the back key can
        // still close it without either handler running.
        mChildAgreementDialog.setCanceledOnTouchOutside(false);
        //不是Activity就修改类型为TYPE_SYSTEM_ALERT
        //如果在activity中弹窗口，就不需要修改
        if (!(mContext instanceof Activity)) {
            mChildAgreementDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        mChildAgreementDialog.show();
    }

    private void setText(TextView tv ,final String url){
        String s = "由于您未满14岁，请确保获取监护人的同意后，再使用101辅导APP，详情请参见《儿童信息保护政策》";
        String show = "《儿童信息保护政策》";
        // The span range is found by searching s for show, so show must remain an exact substring
        // of s, or indexOf returns -1 and setSpan throws for the negative start.
        int index = s.indexOf(show);

        SpannableString ss = new SpannableString(s);
        //设置字体颜色
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#E24C2D")), index, index+show.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置字号
        ss.setSpan(new AbsoluteSizeSpan(14,true), index, index+show.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置点击事件
        ss.setSpan(new ClickableSpan() {

            // Tapping the link opens LawActivity, passing the url and a fixed title as intent
            // extras.
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, LawActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", "儿童信息保护政策");
                startActivity(intent);
            }

            // Not calling super skips ClickableSpan's default link color and underline, so the
            // text keeps the color from the foreground span.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, index, index+show.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        tv.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明，否则会一直出现高亮
        //开始响应点击事件
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // The ClickableSpan only receives taps because LinkMovementMethod was set on the view.
        tv.setText(ss);
    }

    private static AlertDialog showDialog(Context context, @LayoutRes int layoutRes){
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        AlertDialog.Builder dialog = new AlertDialog.Builder(context,R.style.dialog_common_style);
        dialog.setView(view);
        AlertDialog ad = dialog.create();
        ad.setCanceledOnTouchOutside(false);
        //不是Activity就修改类型为TYPE_SYSTEM_ALERT
        //如果在activity中弹窗口，就不需要修改
        if (!(context instanceof Activity)) {
            ad.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        ad.show();
        return ad;
    }

    @Override
    protected ILauncherPresenter createPresenter() {
        // The activity passes itself as both the context and the view.
        return new LauncherPresenter(this, this);
    }

    @Override
    protected ILauncherView createView() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The extra stays in the intent across resumes, so beenShowDialog keeps the dialog from
        // reappearing each time the activity returns to the foreground.
        if(getIntent().getBooleanExtra(LoginActivity.BD_PUSH_FROM_NOTICE_TAG,false)&&!beenShowDialog){
            beenShowDialog = true;
            LearnDialogUtil.showLearnDialog(LauncherActivity.this,"您的账号已在其他设备登录！",0);
        }

        // This is the same once-only guard for the toast, and a missing or empty message extra
        // shows nothing.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("message"))&& !isShowToast){
            isShowToast = true;
            ToastUtil.show(getIntent().getStringExtra("message"));
        }
    }

    // 引导页图片适配器
    private class TestNormalAdapter extends StaticPagerAdapter {
        /**
         * Drawable ids in display order, whose length sets the page count.
         */
        private int[] imgs = {
                R.mipmap.introduce1,
                R.mipmap.introduce2
        };

        @Override
        public View getView(ViewGroup container, int position) {
            // A new ImageView is built for each request, with position running from 0 to
            // getCount() - 1 and indexing imgs directly.
            ImageView view = new ImageView(container.getContext());
            view.setImageResource(imgs[position]);
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public int getCount() {
            return imgs.length;
        }
    }
}
