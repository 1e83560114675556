/*
 * Shows one uploaded wrong topic in a WebView page loaded from the app's assets, and passes page
 * and presenter events back and forth. The page's loadComplete call asks the presenter for base
 * data. On success, that data is combined with the intent's EXTRA_DETAIL_DATA and passed to a
 * JavaScript function. The same step stores the topic id that deletion later uses. Delete runs
 * from the action-bar icon through a popup menu and a confirm dialog to presenter.removeOtsTopic.
 * The presenter's result callbacks then show a toast, and on success return RESULT_OK to the
 * caller and finish.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.ralrivel.aedu.utils.AeduAndroidUtils;
import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.aeduui.widget.recyclerview.WrapContentLinearLayoutManager;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.WebBaseActivity;
import net.ralrivel.crystal.modules.wrongtopics.presenter.IWrongTopicsOtsDetailPresenter;
import net.ralrivel.crystal.modules.wrongtopics.presenter.WrongTopicsSingleDetailPresenter;
import net.ralrivel.crystal.utils.ToastUtil;
import net.ralrivel.crystal.widget.ConfirmDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class WrongTopicsDetailOtsTopicActivity extends WebBaseActivity<IWrongTopicsOtsDetailView, IWrongTopicsOtsDetailPresenter> implements IWrongTopicsOtsDetailView {
    /**
     * Boolean intent extra; when true the page is started with ConfigExam, otherwise with
     * AnalysisExam.
     */
    public static final String ACTION_REDO = "ACTION_REDO";
    private ImageView mRightButton;

    @Override
    protected void initViewsInActionBar(ActionBtn leftBtn, RelativeLayout actionBarRl, TextView titleTv, LinearLayout rightBtn) {
        super.initViewsInActionBar(leftBtn, actionBarRl, titleTv, rightBtn);
        // The standard right button container is hidden; only the custom icon added below remains
        // in the action bar.
        rightBtn.setVisibility(View.GONE);
        // The icon is 30dp wide, fills the bar's height and sits 15dp from its right edge. Its
        // clicks open the options popup.
        mRightButton = new ImageView(this);
        mRightButton.setImageResource(R.mipmap.ic_wrongtopics_uploaded_topic_right_button);
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(AeduAndroidUtils.dip2px(this, 30), ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.rightMargin = AeduAndroidUtils.dip2px(this, 15);
        actionBarRl.addView(mRightButton, params);
        mRightButton.setOnClickListener(view -> onRightButtonClick());

    }

    @Override
    @JavascriptInterface
    public void setRightButtonVisibility(final int visibility) {
        super.setRightButtonVisibility(visibility);
        // The custom icon's visibility is the inverse of the requested value: VISIBLE hides it,
        // and any other value shows it. The change is posted to the UI thread because JavaScript
        // interface calls arrive on another thread.
        runOnUiThread(() -> mRightButton.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE));
    }

    private PopupWindow mOptionsMenuWindow;

    private void onRightButtonClick() {
        // At most one popup exists at a time; an open one is closed before a new one is built.
        if (mOptionsMenuWindow != null) {
            mOptionsMenuWindow.dismiss();
            mOptionsMenuWindow = null;
        }
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new
                WrapContentLinearLayoutManager(this));
        mOptionsMenuWindow = new PopupWindow(this);
        mOptionsMenuWindow.setContentView(recyclerView);
        mOptionsMenuWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mOptionsMenuWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mOptionsMenuWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.task_date_list));
        mOptionsMenuWindow.setTouchable(true);
        mOptionsMenuWindow.setFocusable(true);
        mOptionsMenuWindow.setOutsideTouchable(false);
        OptionsMenuAdapter adapter = new OptionsMenuAdapter(this);
        recyclerView.setAdapter(adapter);
        // Tapping any item closes the popup and asks for confirmation; only the dialog's right
        // button starts deletion, using mErrorQuestionId.
        adapter.setOnItemClickListener((parent, view, position, id) -> {
            mOptionsMenuWindow.dismiss();
            ConfirmDialog dialog = new ConfirmDialog(WrongTopicsDetailOtsTopicActivity.this);
            dialog.setMessage(getString(R.string.wrongtopics_detail_upload_are_you_sure_to_delete));
            dialog.setLeftButton(getString(R.string.wrongtopics_detail_upload_cancel), view1 -> dialog.dismiss());
            dialog.setRightButton(getString(R.string.wrongtopics_detail_upload_delete), view1 -> {
                dialog.dismiss();
                getPresenter().removeOtsTopic(mErrorQuestionId);
            });
            dialog.show();
        });
        // Clearing the field on dismiss lets the next click build a fresh popup.
        mOptionsMenuWindow.setOnDismissListener(() -> mOptionsMenuWindow = null);
        // The negative x offset moves the popup left by the icon's width, so it opens beside the
        // icon rather than past the screen edge.
        mOptionsMenuWindow.showAsDropDown(mRightButton, -mRightButton.getWidth(), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.activity_wrongtopics_ots_detail_title);
        // The page is expected to call loadComplete once it is ready, which begins the data
        // request.
        loadUrl("file:///android_asset/dist/index.html");
    }

    @Override
    @JavascriptInterface
    public void loadComplete() {
        LogUtils.d("loadComplete");
        getPresenter().getErrorQuestionBaseData();
    }

    @JavascriptInterface
    public void submitErrorPaper(boolean status) {
        LogUtils.d("submitErrorPaper " + status);
    }

    @Override
    protected IWrongTopicsOtsDetailPresenter createPresenter() {
        return new WrongTopicsSingleDetailPresenter(this, this);
    }

    /**
     * Forwards the answer status and this activity's own EXTRA_DETAIL_DATA and specialtyCode
     * extras to the result screen, then closes this one.
     */
    @Override
    protected void onCommitComplete(String answerStatus, String answerInfo) {
        Intent intent = new Intent(this, WrongTopicsDoResultActivity.class);
        intent.putExtra("KEY_IS_CORRECT", answerStatus);
        intent.putExtra("EXTRA_DETAIL_DATA", getIntent().getStringExtra("EXTRA_DETAIL_DATA"));
        intent.putExtra("specialtyCode", getIntent().getStringExtra("specialtyCode"));
        startActivity(intent);
        finish();
    }

    @Override
    protected IWrongTopicsOtsDetailView createView() {
        return this;
    }

    private static class OptionsMenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final AdapterView.OnItemClickListener mOnClickListener;
        private final TextView mMenuItem;

        /**
         * The listener is captured when the holder is created, so the adapter's listener must be
         * set before the list is laid out.
         */
        OptionsMenuViewHolder(AdapterView.OnItemClickListener onClickListener, View itemView) {
            super(itemView);
            mOnClickListener = onClickListener;
            mMenuItem = (TextView) itemView.findViewById(R.id.tv_item_options_menu_text);
            itemView.setOnClickListener(this);
        }

        public void update(String s) {
            mMenuItem.setText(s);
        }

        @Override
        public void onClick(View view) {
            // Position is passed as both position and id, and the parent is null, so listeners
            // must not rely on the AdapterView argument.
            if (mOnClickListener != null)
                mOnClickListener.onItemClick(null, view, getLayoutPosition(), getLayoutPosition());
        }
    }

    private static class OptionsMenuAdapter extends RecyclerView.Adapter<OptionsMenuViewHolder> {
        private final Context context;
        private AdapterView.OnItemClickListener mOnClickListener;

        public OptionsMenuAdapter(Context c) {
            this.context = c;
            // list is already initialised here, since field initialisers run before the
            // constructor body. The menu therefore holds exactly one item, the delete entry.
            list.add(context.getString(R.string.wrongtopics_detail_upload_delete_topic));
        }

        private List<String> list = new ArrayList<>();

        @Override
        public OptionsMenuViewHolder onCreateViewHolder(ViewGroup parent, int p) {
            return new OptionsMenuViewHolder(mOnClickListener,
                    LayoutInflater.from(context).inflate(R.layout.item_common_options_menu, null));
        }

        @Override
        public void onBindViewHolder(OptionsMenuViewHolder viewHolder, int p) {
            viewHolder.update(list.get(p));
        }

        public void setOnItemClickListener(AdapterView.OnItemClickListener clickListener) {
            mOnClickListener = clickListener;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    @Override
    @JavascriptInterface
    public void needAnalysis(String tellTeacher) {
        // Records an analytics event whose id is the string passed from the page, with value 1.
        MobclickAgent.onEventValue(this, tellTeacher, null, 1);
    }

    @Override
    public void onRemoveOtsTopicSuccess() {
        ToastUtil.show(R.string.wrongtopics_detail_upload_topic_deleted);
        // The updateList action in the result tells the caller that its list needs to be
        // refreshed.
        Intent intent = new Intent();
        intent.putExtra("action", "updateList");
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRemoveOtsTopicFailed(Throwable e) {
        ToastUtil.show(R.string.wrongtopics_detail_upload_topic_delete_failed);
    }

    private String mErrorQuestionId;

    @Override
    public void onGetErrorQuestionBaseDataSuccess(String data) {
        try {
            String errorQuestionData = getIntent().getStringExtra("EXTRA_DETAIL_DATA");
            boolean doFromNewest = getIntent().getBooleanExtra(ACTION_REDO, false);
            // Without detail data there is nothing to show, so the page is left as is after the
            // toast.
            if (TextUtils.isEmpty(errorQuestionData)) {
                ToastUtil.show(R.string.wrongtopics_newest_detail_no_data);
                return;
            }
            // getString throws JSONException when the extra has no id, which leads to the failure
            // toast below.
            mErrorQuestionId = new JSONObject(errorQuestionData).getString("id");
            // Both strings are inserted raw as JSON values. For example, detail {"id":"7"} and
            // data [] give {"wrongQuestionData":{"id":"7"},"wrongCauses":[]}, then
            // javascript:AnalysisExam({...}); without ACTION_REDO.
            String script = String.format(Locale.getDefault(),
                    "{\"wrongQuestionData\":%s,\"wrongCauses\":%s}", errorQuestionData, data);
            String jsScriptFunc = doFromNewest ? "ConfigExam" : "AnalysisExam";
            loadUrl(String.format(Locale.getDefault(), "javascript:%s(%s);",
                    jsScriptFunc, script));
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show(R.string.activity_wrongtopics_get_data_failed);
        }
    }

    @Override
    public void onGetErrorQuestionBaseDataFailed(Throwable e) {
        ToastUtil.show(R.string.activity_wrongtopics_get_data_failed);
    }
}
