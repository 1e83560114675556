/*
 * Shows one uploaded wrong question: the id comes from the launching intent, the presenter loads
 * the details, and the success callback fills in the images, upload time and a grid of error
 * causes with the current cause selected. An action-bar image button opens a popup menu whose
 * single entry leads, through a confirm dialog, to deletion. When deletion succeeds the screen
 * returns RESULT_OK with an "updateList" action and finishes. Tapping a cause asks for
 * confirmation and then asks the presenter to change the type; on success mCauseType and the grid
 * selection move and a local broadcast carries the new type. mErrorQuestionId,
 * mQuestionDetailEntity and mCauseType are the state shared by these callbacks.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aedu.utils.AeduAndroidUtils;
import net.ralrivel.aeduui.widget.AeduBaseAdapter;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.aeduui.widget.constraint.AeduConstraintGridView;
import net.ralrivel.aeduui.widget.recyclerview.WrapContentLinearLayoutManager;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.imageviewer.view.ImageViewer;
import net.ralrivel.crystal.modules.wrongtopics.entity.WrongTopicsErrorTypeEntity;
import net.ralrivel.crystal.modules.wrongtopics.entity.WrongTopicsUploadedErrorQuestionDetailEntity;
import net.ralrivel.crystal.modules.wrongtopics.presenter.IWrongTopicsDetailUploadedTopicPresenter;
import net.ralrivel.crystal.modules.wrongtopics.presenter.WrongTopicsDetailUploadedTopicPresenter;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsGetErrorQuestionBaseDataVO;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsGetErrorQuestionDetailsVO;
import net.ralrivel.crystal.utils.ImageUtil;
import net.ralrivel.crystal.utils.ToastUtil;
import net.ralrivel.crystal.utils.ViewUtils;
import net.ralrivel.crystal.widget.ConfirmDialog;

public class WrongTopicsDetailUploadedTopicActivity extends BaseActivity<IWrongTopicsDetailUploadedTopicView, IWrongTopicsDetailUploadedTopicPresenter> implements IWrongTopicsDetailUploadedTopicView {

    /**
     * Menu adapter with one fixed entry, the delete label, so position 0 is the only position that
     * can be clicked.
     */
    private static class OptionsMenuAdapter extends RecyclerView.Adapter<WrongTopicsDetailUploadedTopicActivity.OptionsMenuViewHolder> {
        private final Context context;
        private List<String> list = new ArrayList<String>();

        /**
         * Each holder copies this listener when it is created, so it must be set before the
         * RecyclerView creates its holders or clicks will not reach it.
         */
        private AdapterView.OnItemClickListener mOnClickListener;

        public OptionsMenuAdapter(Context context){
            this.context = context;

            list.add(this.context.getString(R.string.wrongtopics_detail_upload_delete_topic
            ));
        }

        @Override
        public WrongTopicsDetailUploadedTopicActivity.OptionsMenuViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            // Inflating with a null parent drops the layout parameters declared on the item
            // layout's root.
            return new WrongTopicsDetailUploadedTopicActivity.OptionsMenuViewHolder(mOnClickListener, LayoutInflater.from(context).inflate(R.layout.item_common_options_menu, null));
        }

        @Override
        public void onBindViewHolder(final WrongTopicsDetailUploadedTopicActivity.OptionsMenuViewHolder holder, final int position) {
            holder.update(list.get(position));
        }

        public void setOnItemClickListener(AdapterView.OnItemClickListener listener){
            mOnClickListener = listener;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    private static class OptionsMenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView mMenuItem;
        private final AdapterView.OnItemClickListener mOnClickListener;

        OptionsMenuViewHolder(AdapterView.OnItemClickListener onClickListener, View itemView) {
            super(itemView);
            this.mOnClickListener = onClickListener;
            this.mMenuItem = itemView.findViewById(R.id.tv_item_options_menu_text);

            itemView.setOnClickListener(this);
        }

        public void update(String data) {
            mMenuItem.setText(data);
        }

        @Override
        public void onClick(final View v) {
            if (this.mOnClickListener != null) {
                // No AdapterView exists here, so parent is null and the layout position is passed
                // as both position and id.
                this.mOnClickListener.onItemClick(null, v, getLayoutPosition(), getLayoutPosition());
            }
        }
    }

    @BindView(R.id.ll_wrongtopics_image_container)
    LinearLayout mImageContainerLl;
    @BindView(R.id.wv_wrongtopics_upload_time)
    TextView mUploadTimeWv;

    @BindView(R.id.wv_wrongtopics_uploaded_topic_detail_cause)
    AeduConstraintGridView mMistakeCauseWv;

    private Context mContext;

    /**
     * Read from the "errorQuestionId" intent extra in initView; it stays null if the extra is
     * missing.
     */
    String mErrorQuestionId;
    private PopupWindow mOptionsMenuWindow;
    private ImageView mRightButton;
    /**
     * Stays -1 until details arrive; it is compared with a newly chosen cause so that choosing the
     * current cause sends no request.
     */
    private int mCauseType = -1;
    private ErrorTypeAdapter mErrorTypeAdapter;
    /**
     * Set by the details success callback; the image click listener reads it, and image views are
     * only added after it has been set.
     */
    private WrongTopicsUploadedErrorQuestionDetailEntity mQuestionDetailEntity;

    /**
     * Shows only the entity's label; it does not set the checked state itself.
     */
    static class CausesViewHolder
            extends AeduBaseAdapter.ViewHolder<WrongTopicsErrorTypeEntity> {

        @BindView(R.id.ctv_wrongtopics_uploaded_topic_detail_checked_cause_item)
        CheckedTextView mCheckedCauseItemCtv;

        CausesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(int position, WrongTopicsErrorTypeEntity data) {
            this.mCheckedCauseItemCtv.setText(data.getLabel());
        }
    }

    /**
     * Grid adapter over the cause list, with each cell inflated from the cause item layout into a
     * CausesViewHolder.
     */
    private class ErrorTypeAdapter
            extends AeduConstraintGridView.Adapter<WrongTopicsErrorTypeEntity> {

        public ErrorTypeAdapter(@NonNull Context context) {
            super(context);
        }

        ErrorTypeAdapter(@NonNull Context context, @NonNull List<WrongTopicsErrorTypeEntity> data) {
            super(context, data);
        }

        @Override
        protected AeduBaseAdapter.ViewHolder<WrongTopicsErrorTypeEntity> onCreateHolder
                (int position, ViewGroup parent) {
            return new CausesViewHolder(inflate(R.layout.item_wrongtopics_uploaded_detail_cause));
        }
    }

    private View.OnClickListener mOnImageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the loop index set when the image views were added, so it indexes the
            // same getAbsImagePaths list.
            int index = (Integer) v.getTag();
            List<String> imagePathList = mQuestionDetailEntity.getAbsImagePaths();
            ImageViewer.start(WrongTopicsDetailUploadedTopicActivity.this, index, imagePathList);
        }
    };

    /**
     * Hides the default right container and puts a 30dp-wide image button on the right edge of the
     * action bar, 15dp from the edge, to open the options menu.
     */
    @Override
    protected void initViewsInActionBar(ActionBtn actionBtn, RelativeLayout actionbar, TextView tvTitle, LinearLayout llRightContainer) {
        super.initViewsInActionBar(actionBtn, actionbar, tvTitle, llRightContainer);
        llRightContainer.setVisibility(View.GONE);
        mRightButton = new ImageView(this);
        mRightButton.setImageResource(R.mipmap.ic_wrongtopics_uploaded_topic_right_button);

        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(AeduAndroidUtils.dip2px(this, 30), RelativeLayout.LayoutParams.MATCH_PARENT);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlp.rightMargin = AeduAndroidUtils.dip2px(this, 15);
        actionbar.addView(mRightButton, rlp);

        mRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WrongTopicsDetailUploadedTopicActivity.this.onRightButtonClick();
            }
        });
    }

    private void onRightButtonClick() {
        // Any popup still showing is dismissed first, so each tap builds a new menu and at most
        // one is open.
        if (mOptionsMenuWindow != null) {
            mOptionsMenuWindow.dismiss();
            mOptionsMenuWindow = null;
        }

        final RecyclerView recyclerView = new RecyclerView(this);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        mOptionsMenuWindow = new PopupWindow(this);
        mOptionsMenuWindow.setContentView(recyclerView);
        mOptionsMenuWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mOptionsMenuWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mOptionsMenuWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.task_date_list));
        mOptionsMenuWindow.setTouchable(true);
        mOptionsMenuWindow.setFocusable(true);
        mOptionsMenuWindow.setOutsideTouchable(false);

        final OptionsMenuAdapter adapter = new OptionsMenuAdapter(this);
        recyclerView.setAdapter(adapter);

        final WrongTopicsDetailUploadedTopicActivity activity = this;

        // The position is ignored because the menu has a single entry; the popup is closed before
        // the confirm dialog opens, and only its right button triggers deletion.
        adapter.setOnItemClickListener((parent, view, position, id) -> {
            activity.mOptionsMenuWindow.dismiss();
            final ConfirmDialog confirmDialog = new ConfirmDialog(activity);
            confirmDialog.setMessage(activity.getString(R.string.wrongtopics_detail_upload_are_you_sure_to_delete));
            confirmDialog.setLeftButton(activity.getString(R.string.wrongtopics_detail_upload_cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.setRightButton(activity.getString(R.string.wrongtopics_detail_upload_delete), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                    // mErrorQuestionId is read when the button is pressed, not when the dialog was
                    // built.
                    activity.getPresenter().deleteErrorQuestion(mErrorQuestionId);
                }
            });
            confirmDialog.show();
        });

        // Clearing the field here keeps onDestroy and the next button tap from dismissing a popup
        // that is already gone.
        mOptionsMenuWindow.setOnDismissListener(()-> {
            activity.mOptionsMenuWindow = null;
        });

        // The x offset of minus the button width shifts the drop-down one button width to the left
        // of the anchor.
        mOptionsMenuWindow.showAsDropDown((mRightButton), -mRightButton.getWidth(), 0);
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed here so it does not remain shown after the activity is destroyed.
        if (mOptionsMenuWindow != null) {
            mOptionsMenuWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wrongtopics_detail_uploaded_topic);
        mContext = this;
        // Binding must come after setContentView because the @BindView fields are looked up in the
        // content views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle(R.string.wrongtopics_detail_upload_title);

        mErrorQuestionId = getIntent().getStringExtra("errorQuestionId");
        // With no id the presenter is never asked, and the screen stays empty apart from the
        // title.
        if (!TextUtils.isEmpty(mErrorQuestionId)) {
            getPresenter().getErrorQuestionDetails(mErrorQuestionId);
        }
    }

    @Override
    protected void refresh() {
        // Unlike initView, this passes the id without checking whether it is empty.
        getPresenter().getErrorQuestionDetails(mErrorQuestionId);
    }

    @Override
    protected IWrongTopicsDetailUploadedTopicPresenter createPresenter() {
        return new WrongTopicsDetailUploadedTopicPresenter(this, this);
    }


    @Override
    protected IWrongTopicsDetailUploadedTopicView createView() {
        return this;
    }

    @Override
    public void onGetErrorQuestionDetailsSuccess(WrongTopicsGetErrorQuestionBaseDataVO baseData, WrongTopicsGetErrorQuestionDetailsVO details) {
        mQuestionDetailEntity = details.getObject();
        List<String> imagePathList = mQuestionDetailEntity.getAbsImagePaths();
        // Each path gets its own inflated view, added with a 12dp bottom margin and tagged with
        // its index for the click listener.
        for (int i = 0; i < imagePathList.size(); i++) {
            String imagePath = imagePathList.get(i);
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_wrongtopics_uploaded_detail_image, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = ViewUtils.dp2px(this, R.dimen.dp12);
            mImageContainerLl.addView(itemView, params);
            itemView.setOnClickListener(mOnImageClickListener);
            itemView.setTag(i);
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            // The screen width is read on each pass; the image is requested at that full width and
            // at a height taken from ViewUtils.dp2pxDimen(mContext, 182).
            int actualScreenWidthPx = outMetrics.widthPixels;
            ImageView imageView = itemView.findViewById(R.id.ctv_wrongtopics_uploaded_topic_detail_image_item);
            ImageUtil.loadWithDefaultDrawablePX(imageView, imagePath, actualScreenWidthPx, ViewUtils.dp2pxDimen(mContext, 182));
        }

        mCauseType = details.getObject().getType();
        mUploadTimeWv.setText(details.getObject().getCreateTime());
        List<WrongTopicsErrorTypeEntity> errorTypeEntityList = baseData.getErrorTypeList();
        mErrorTypeAdapter = new ErrorTypeAdapter(this, errorTypeEntityList);
        mMistakeCauseWv.setAdapter(mErrorTypeAdapter);
        int selectedIndex = -1;
        // This is a linear search for the cause whose value equals the question's type. For
        // example, with values [1, 2, 3] and type 2 it stops at index 1. If no value matches,
        // selectedIndex stays -1 and nothing is selected.
        for (int i = 0; i < errorTypeEntityList.size(); i++) {
            WrongTopicsErrorTypeEntity errorEntity = errorTypeEntityList.get(i);
            if (errorEntity.getValue() == details.getObject().getType()) {
                selectedIndex = i;
                break;
            }
        }
        if (selectedIndex >= 0) {
            mMistakeCauseWv.setSelected(selectedIndex);
        }
        // The grid selection is moved explicitly in onModifyQuestionErrorTypeSuccess once the
        // presenter reports success.
        mMistakeCauseWv.setAllowSelectedOnClick(false);

        final WrongTopicsDetailUploadedTopicActivity activity = this;

        mMistakeCauseWv.setOnItemClickListener((parent, v, position) -> {
            final ConfirmDialog modifyDialog = new ConfirmDialog(activity);
            String confirmMessage = activity.getString(R.string.wrongtopics_detail_are_you_sure_to_modify_cause_type);
            modifyDialog.setMessage(confirmMessage);
            modifyDialog.setLeftButton(activity.getString(R.string.wrongtopics_detail_modify_cancel), (cancelView)->{
                modifyDialog.dismiss();
            });

            modifyDialog.setRightButton(activity.getString(R.string.wrongtopics_detail_modify_confirm), (confirmView)->{
                modifyDialog.dismiss();

                // The adapter is checked again when confirm is pressed, because the lambda runs
                // later than it was built.
                if (mErrorTypeAdapter == null) {
                    return;
                }
                WrongTopicsErrorTypeEntity errorTypeEntity = mErrorTypeAdapter.getData(position);
                int causeType = errorTypeEntity.getValue();
                // Picking the cause that is already current closes the dialog without sending a
                // request.
                if (mCauseType == causeType) {
                    return;
                }

                // The grid position goes to the presenter and comes back as selectedIndex in the
                // success or failure callback.
                getPresenter().modifyQuestionErrorType(position, mErrorQuestionId, causeType);
            });
            modifyDialog.show();
        });
    }

    @Override
    public void getErrorQuestionDetailsFailed(Throwable e) {
        // This callback and onGetErrorQuestionDetailsFailed both report a failed details load,
        // each with its own message.
        ToastUtil.show(R.string.wrongtopics_detail_upload_data_get_failed);
    }

    @Override
    public void onDeleteErrorQuestionSuccess() {
        ToastUtil.show(R.string.wrongtopics_detail_upload_topic_deleted);
        Intent intent = new Intent();
        // The caller receives RESULT_OK with action "updateList" so it can refresh its list after
        // the deletion.
        intent.putExtra("action", "updateList");
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDeleteErrorQuestionFailed() {
        ToastUtil.show(R.string.wrongtopics_detail_upload_topic_delet_failed);
    }

    @Override
    public void onGetErrorQuestionDetailsFailed(Throwable e) {
        ToastUtil.show(R.string.wrongtopics_detail_get_data_failed);
    }

    @Override
    public void onModifyQuestionErrorTypeSuccess(int selectedIndex, int causeType) {
        ToastUtil.show(R.string.wrongtopics_detail_modify_success);
        mCauseType = causeType;
        mMistakeCauseWv.setSelected(selectedIndex);

        // The action string is the list fragment's class name, so only receivers registered for
        // that action get the question id and its new type.
        Intent intent = new Intent(WrongTopicsListMyUploadFragment.class.getName());
        intent.putExtra("questionId", mErrorQuestionId);
        intent.putExtra("wrongType", mCauseType);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onModifyQuestionErrorTypeFailed(int selectedIndex, int causeType) {
        // On failure mCauseType and the grid selection are left as they were.
        ToastUtil.show(R.string.wrongtopics_detail_modify_failed);
    }
}
