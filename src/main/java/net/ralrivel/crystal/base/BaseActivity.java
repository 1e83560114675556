/*
 * Base activity for the app's screens. It restyles the action bar, sets a green status bar and,
 * when started with a target list, opens the next screen in that chain. On pause it reloads the
 * current student record when a session with a school code exists. On resume, while the main
 * screen is alive, it asks the server whether to show a parental-control dialog that takes a
 * four-digit code and checks its MD5 hash with the server. TargetActivityInfo builds and parcels
 * the chain entries that handleContinuousJumping consumes, and thin EventBus helpers let
 * subclasses register, post and receive messages on the main thread.
 */
package net.ralrivel.crystal.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.retrofit2.ApiServiceManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.aeduui.activity.AeduUIMvpBaseActivity;
import net.ralrivel.aeduui.utils.MD5Util;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.common.INoNetworkUI;
import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.main.view.MainActivity;
import net.ralrivel.crystal.main.vo.ControlTipVO;
import net.ralrivel.crystal.modules.launcher.view.SplashActivity;
import net.ralrivel.crystal.modules.mine.model.MineModel;
import net.ralrivel.crystal.modules.mine.service.IMineService;
import net.ralrivel.crystal.modules.mine.util.IInputCodeListenner;
import net.ralrivel.crystal.modules.mine.vo.MineFindStudentByIdVO;
import net.ralrivel.crystal.utils.DialogUtil;
import net.ralrivel.crystal.utils.ToastUtil;
import net.ralrivel.crystal.widget.ParentControlTip;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 名称：基类Activity
 */
public abstract class BaseActivity<V extends IAeduMvpView, P extends IAeduMvpPresenter> extends AeduUIMvpBaseActivity<V, P> implements INoNetworkUI {

    @Override
    protected void initViewsInActionBar(ActionBtn leftButton, RelativeLayout center, TextView title, LinearLayout right) {
        super.initViewsInActionBar(leftButton, center, title, right);
        //设置左侧按钮的字体颜色
        leftButton.getTextView().setTextAppearance(this, R.style.action_bar_button_text_style);
        // The back button shows only the back arrow image, and its text is hidden.
        leftButton.setImageResource(R.mipmap.ic_common_back);
        leftButton.setTextVisibility(View.GONE);
        leftButton.setImageVisibility(View.VISIBLE);

        // The image button's own RelativeLayout params are reused if present, otherwise new ones
        // are made. Width and height are set again afterwards, so either path ends as a 30dp
        // square that is centered vertically with a 5dp left margin.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) leftButton.getImageButton().getLayoutParams();
        if (null == layoutParams) {
            layoutParams = new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.dp30), getResources().getDimensionPixelSize(R.dimen.dp30));
        }
        layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dp30);
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp30);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp5);
        leftButton.getImageButton().setLayoutParams(layoutParams);
        // A 10dp left padding inside the 30dp box pushes the arrow icon to the right.
        leftButton.getImageButton().setPadding(getResources().getDimensionPixelSize(R.dimen.dp10), 0, 0, 0);

        //设置右侧按钮的字体颜色
        getRightButton().getTextView().setTextAppearance(this, R.style.action_bar_button_text_style);
        title.setTextAppearance(this, R.style.action_bar_title_text_style);

        // The background layout fills the center area and is inserted at index 0, so it is drawn
        // beneath the center's other children.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        center.addView(LayoutInflater.from(this).inflate(R.layout.layout_common_simple_actionbar_bg, null), 0, layoutParams1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏颜色
        setStatusBarColor(getResources().getColor(R.color.common_main_color_green));
        // The chain is forwarded only when the intent carries a target list. A
        // NameNotFoundException is only printed, so nothing is forwarded in that case.
        if (getIntent().hasExtra("TARGET_ACTIVITIES_INFOS")) {
            try {
                // Only the app's own screens pass targets on: another app may start an exported one.
                if (!getPackageManager().getActivityInfo(getComponentName(), 0).exported) {
                    handleContinuousJumping();
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The default is no separator view.
     */
    protected View provideActionBarSeparator() {
        return null;
    }

    @Override
    protected void initView() {

    }

    /**
     * 页面跳转中的连续跳转：打开列表中的第一个目标页面，并把剩余的目标传递下去。
     */
    protected void handleContinuousJumping() {
        // The list is read raw, and each element is cast to TargetActivityInfo. An empty or
        // missing list starts nothing.
        ArrayList parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("TARGET_ACTIVITIES_INFOS");
        if (null != parcelableArrayListExtra && parcelableArrayListExtra.size() > 0) {
            Intent intent = new Intent();
            // The target class is resolved inside this app's package using the full class name
            // stored in the entry.
            intent.setClassName(this, ((TargetActivityInfo) parcelableArrayListExtra.get(0)).getName());
            if (null != ((TargetActivityInfo) parcelableArrayListExtra.get(0)).getExtras()) {
                intent.putStringArrayListExtra("TARGET_ACTIVITIY_EXTRAS", ((TargetActivityInfo) parcelableArrayListExtra.get(0)).getExtras());
            }
            // The head is removed from the list in place, and only the rest travels on. For
            // example, with the list [A, B, C] this screen starts A with [B, C], A starts B with
            // [C], and B starts C with no list, which ends the chain.
            if (parcelableArrayListExtra.size() > 1) {
                parcelableArrayListExtra.remove(0);
                intent.putParcelableArrayListExtra("TARGET_ACTIVITIES_INFOS", parcelableArrayListExtra);
            }
            startActivity(intent);
        }
    }

    /**
     * Returns the string extras that the previous screen in the chain attached for this one, or
     * null when there are none, so callers must check for null.
     */
    protected ArrayList<String> getBaseExtras() {
        if (getIntent().hasExtra("TARGET_ACTIVITIY_EXTRAS")) {
            return getIntent().getStringArrayListExtra("TARGET_ACTIVITIY_EXTRAS");
        }
        return null;
    }

    /**
     * Holds the code entry view of the parental-control dialog. It is assigned together with
     * mDialog the first time the dialog is built.
     */
    private ParentControlTip inputLayout;
    /**
     * Created lazily by showControlDialog and then reused for the life of this activity.
     */
    private Dialog mDialog;
    /**
     * Holds the latest code reported by the input view. It is reset to "" after a failed check or
     * on dismiss.
     */
    private String mInputCode;

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

        // The refresh is skipped on the splash screen, when there is no login info, or when the
        // session id or the student's school code is empty.
        if (!((this instanceof SplashActivity) || CrystalContext.getInstance().getLoginInfo() == null || TextUtils.isEmpty(CrystalContext.getInstance().getLoginInfo().getKEY_SESSIONID()) || TextUtils.isEmpty(CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolCode())))
            new MineModel().findStudentById(new CommonCallback<MineFindStudentByIdVO>() {
                @Override
                public void onResponse(retrofit2.Response<MineFindStudentByIdVO> response) {
                    // Replaces the shared current user with the object from the response body.
                    CrystalContext.getInstance().setCurrentUser(response.body().getObject());
                }
            });
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);

        Log.d("BaseActivity", "onresum");
        //只有首页存活时才检测家长管控
        if (!MainActivity.isAlive) {
            return;
        }
        // The control-tip request is sent with this single-entry map.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("test", "");

        ApiServiceManager.getService(IMineService.class).showControlTip(hashMap).enqueue(new CommonCallback<ControlTipVO>() {

            @Override
            public void onResponse(retrofit2.Response<ControlTipVO> response) {
                ControlTipVO controlTipVO = response.body();
                // The dialog appears only when status is 0 and isTip is 1. Any other values leave
                // the screen as it is.
                if (controlTipVO.getStatus() == 0) {
                    if (1 == controlTipVO.getIsTip()) {
                        showControlDialog();
                    }
                }
            }

            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
                Log.d("BaseActivity", e.getMessage());
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                Log.d("BaseActivity", "onComplete");
            }
        });
    }

    private void showControlDialog() {
        // The dialog and its listeners are built only on the first call. Later calls only reset
        // the input and show the dialog again.
        if (mDialog == null) {
            mDialog = new Dialog(this, R.style.BottomDialog);
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_parent_maneger_tip, null);
            inputLayout = (ParentControlTip) inflate.findViewById(R.id.rl_dialog_input);
            inputLayout.setInputCodeChamgeListener(new IInputCodeListenner() {
                @Override
                public void codeChangeListener(String code) {
                    mInputCode = code;
                }

                @Override
                public void dimissView() {
                    mDialog.dismiss();
                }

                @Override
                public void clickSure() {
                    // The length is checked before any request. For example, "123" only shows a
                    // toast, and null is rejected the same way.
                    if (mInputCode == null || mInputCode.length() != 4) {
                        ToastUtil.show("密码位数不正确");
                        return;
                    }
                    Map<String, String> hashMap = new HashMap<>();
                    // Only the MD5 hash of the code is sent.
                    hashMap.put("password", MD5Util.md5(mInputCode));

                    ApiServiceManager.getService(IMineService.class).checkPwd(hashMap).enqueue(new CommonCallback<EmptyVO>() {

                        @Override
                        public void onResponse(retrofit2.Response<EmptyVO> response) {
                            EmptyVO emptyVO = response.body();
                            // Status 0 means the code matched. Clearing isAlive stops onResume
                            // from asking for the tip again.
                            if (emptyVO.getStatus() == 0) {
                                MainActivity.isAlive = false;
                                //验证通过
                                mDialog.dismiss();
                            } else {
                                // On a wrong code the dialog stays open. The input and the stored
                                // code are cleared, and the server's message is shown.
                                inputLayout.resetEdit();
                                mInputCode = "";
                                ToastUtil.show(emptyVO.getMessage());
                            }
                        }

                        @Override
                        public void onRequestDataError(Throwable e) {
                            super.onRequestDataError(e);
                            // A network error clears the input in the same way and shows the
                            // exception message.
                            inputLayout.resetEdit();
                            mInputCode = "";
                            ToastUtil.show(e.getMessage());
                        }

                        @Override
                        protected void onComplete() {
                            super.onComplete();
                        }
                    });
                }
            });
            mDialog.setContentView(inflate);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) inflate.getLayoutParams();
            // The size is the screen size minus the dp0 dimension. Together with FILL gravity, the
            // dialog window covers the display.
            layoutParams.width = getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.dp0);
            layoutParams.height = getResources().getDisplayMetrics().heightPixels - getResources().getDimensionPixelSize(R.dimen.dp0);
            inflate.setLayoutParams(layoutParams);
            mDialog.getWindow().setGravity(Gravity.FILL);
            mDialog.getWindow().setWindowAnimations(R.style.BottomDialog);
            // Outside touches do not close the dialog.
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Back presses with a repeat count of 0 are consumed, so the back key does not
                    // dismiss the dialog. The input view's dimissView callback can still close it.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        return true;
                    } else {
                        // 默认返回 false
                        return false;
                    }
                }
            });
        }
        // Every showing starts with empty input and with the phone number part visible.
        inputLayout.resetEdit();
        inputLayout.visiablePhoneNumber(true);
        mDialog.show();
        //消失后重置view
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                inputLayout.resetEdit();
                mInputCode = "";
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The shared confirm and alert dialogs are hidden before super.onDestroy runs, and the
        // loading dialog is dismissed after it.
        DialogUtil.hideConfirmDialog();
        DialogUtil.hideAlertDialog();
        super.onDestroy();
        //隐藏加载动画弹窗
        AeduFaceLoadingDialog.dismiss();
    }

    @Override
    public void showNoNetworkUI() {
        // The network-error container and the content container are swapped, so only one of them
        // is visible at a time.
        mNetExceptionRl.setVisibility(View.VISIBLE);
        mContentContainerRl.setVisibility(View.GONE);
    }

    @Override
    public void hideNoNetworkUI() {
        mNetExceptionRl.setVisibility(View.GONE);
        mContentContainerRl.setVisibility(View.VISIBLE);
    }

    /**
     * 目标Activity信息类，主要用于Activity连续跳转的场景。
     */
    public static class TargetActivityInfo implements Parcelable {
        /**
         * The first class is started directly, and moreClasses become its chain in the order
         * given, with no extras.
         */
        public static Intent asIntent(Context context, Class<?> clazz, Class<?>... moreClasses) {
            Intent intent = new Intent(context, clazz);
            intent.putParcelableArrayListExtra("TARGET_ACTIVITIES_INFOS", asTargetActivityInfos(moreClasses));
            return intent;
        }

        /**
         * Same as the class-based variant, but each target can carry its own extras. The varargs
         * array is copied into a fresh list.
         */
        public static Intent asIntent(Context context, Class<?> clazz, TargetActivityInfo... moreTargetActivities) {
            Intent intent = new Intent(context, clazz);
            ArrayList<TargetActivityInfo> targetActivityInfos = new ArrayList<TargetActivityInfo>();
            Collections.addAll(targetActivityInfos, moreTargetActivities);
            intent.putParcelableArrayListExtra("TARGET_ACTIVITIES_INFOS", targetActivityInfos);
            return intent;
        }

        /**
         * Each class is stored by its full name, which is what handleContinuousJumping passes to
         * setClassName.
         */
        public static ArrayList<TargetActivityInfo> asTargetActivityInfos(Class<?>... moreClasses) {
            ArrayList<TargetActivityInfo> targetActivityInfos = new ArrayList<TargetActivityInfo>();
            for (Class<?> clazz : moreClasses) {
                targetActivityInfos.add(new TargetActivityInfo(clazz.getName()));
            }
            return targetActivityInfos;
        }

        public TargetActivityInfo(String targetActivityName) {
            this.name = targetActivityName;
        }

        public TargetActivityInfo(String targetActrivityName, ArrayList<String> extras) {
            this.name = targetActrivityName;
            this.extras = extras;
        }

        /**
         * Reads in the same order as writeToParcel: the name first, then the string list.
         */
        protected TargetActivityInfo(Parcel in) {
            name = in.readString();
            extras = in.createStringArrayList();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeStringList(extras);
        }

        /**
         * Lets Android rebuild the entries when the list is read back from an intent.
         */
        public static final Creator<TargetActivityInfo> CREATOR = new Creator<TargetActivityInfo>() {
            @Override
            public TargetActivityInfo createFromParcel(Parcel in) {
                return new TargetActivityInfo(in);
            }

            @Override
            public TargetActivityInfo[] newArray(int size) {
                return new TargetActivityInfo[size];
            }
        };

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            TargetActivityInfo that = (TargetActivityInfo) o;

            // Two entries are equal when both their names and their extras match. Null values
            // match only null values.
            if (name != null ? !name.equals(that.name) : that.name != null) return false;
            return extras != null ? extras.equals(that.extras) : that.extras == null;

        }

        @Override
        public int hashCode() {
            // Combines the same two fields as equals, so entries that are equal also hash alike.
            int result = name != null ? name.hashCode() : 0;
            result = 31 * result + (extras != null ? extras.hashCode() : 0);
            return result;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so the flag value is 0.
            return 0;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ArrayList<String> getExtras() {
            return extras;
        }

        public void setExtras(ArrayList<String> extras) {
            this.extras = extras;
        }

        private String name;
        private ArrayList<String> extras;
    }

    protected void registerEventBus() {
        // The isRegistered guard makes repeated calls harmless, because EventBus throws when an
        // object registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    protected void unregisterEventBus() {
        // Unregistering an object that is not registered is skipped the same way.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    protected void post(EventBusMessage msg) {
        // Posts to the default bus. Every registered subscriber for EventBusMessage receives it,
        // including this activity if it is registered.
        EventBus.getDefault().post(msg);
    }

    /**
     * Delivered on the main thread. It does nothing by default; subclasses that register override
     * it to react to messages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventBusMessage msg) {

    }
}
