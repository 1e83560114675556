/*
 * Shows one notice's detail from Intent extras: avatar, sender name, optional class name, time,
 * title, and HTML content rendered in a PicWebView whose images open in ImageViewer. If the type
 * extra is 1, 2 or 3, it also asks the presenter for that message kind's detail. The presenter's
 * updateAttachmentExist callback then replaces the body with the original content plus the
 * returned text.
 */
package net.ralrivel.crystal.modules.notice.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aeduui.widget.AeduCircleImageView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.imageviewer.view.ImageViewer;
import net.ralrivel.crystal.modules.notice.presenter.INoticeInfoPresenter;
import net.ralrivel.crystal.modules.notice.presenter.NoticeInfoPresenter;
import net.ralrivel.crystal.utils.ImageUtil;
import net.ralrivel.crystal.widget.PicWebView;

public class NoticeInfoActivity extends BaseActivity<INoticeInfoView,INoticeInfoPresenter> implements INoticeInfoView{
    /**
     * Intent extra keys a caller fills before starting this activity; the "type" and "id" extras
     * read in initData use plain string literals instead.
     */
    public static final String TITLE = "title";
    public static final String NAME = "name";
    public static final String IMG_URL = "imgUrl";
    public static final String CONTENT = "content";
    public static final String CREATE_TIME = "createTime";
    public static final String ATTACHMENTEXIST="attachmentExist";
    public static final String CLASS_NAME="klassName";
    /**
     * Lets the anonymous image listener pass this activity as the context.
     */
    private NoticeInfoActivity mContext;

    private final String TYPE="text/html; charset=UTF-8";

    private AeduCircleImageView mCirclePhoto;
    private TextView mNameShow;
    private TextView mReceiveShow;
    private TextView mTimeShow;
    private PicWebView mContentShow;
    private TextView mTitleTv;

    @Override
    protected INoticeInfoPresenter createPresenter() {
        return new NoticeInfoPresenter(this,this);
    }

    /**
     * Message kind from the "type" extra: 1 is system, 2 is school and 3 is class. A missing
     * extra, 0 or any other value sends no detail request.
     */
    public int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_notice_info);
        setTitle("通知详情");
    }

    @Override
    protected void initView() {
        super.initView();
        mCirclePhoto = (AeduCircleImageView) findViewById(R.id.circleImg_person_photo);
        mNameShow = (TextView) findViewById(R.id.tv_name_show);
        mReceiveShow = (TextView) findViewById(R.id.tv_receive_show);
        mTimeShow = (TextView) findViewById(R.id.tv_time_show);
        mContentShow = (PicWebView) findViewById(R.id.wv_notice_content_show);
        mTitleTv = (TextView) findViewById(R.id.notice_title_tv);

    }

    @Override
    protected void initData() {
        super.initData();
        // With no avatar URL a bundled header image is used; otherwise the image is loaded at 50
        // by 50 with a default drawable.
        if(TextUtils.isEmpty(getIntent().getStringExtra(IMG_URL))){
            mCirclePhoto.setImageResource(R.mipmap.icon_notice_a1_header);
        }else {
            ImageUtil.loadWithDefaultDrawable(mCirclePhoto, getIntent().getStringExtra(IMG_URL), 50,50);
        }

        mNameShow.setText(getIntent().getStringExtra(NAME));

        // The recipient class line is hidden entirely when no class name is passed.
        if(TextUtils.isEmpty(getIntent().getStringExtra(CLASS_NAME))){
            mReceiveShow.setVisibility(View.GONE);
        }else {
            mReceiveShow.setVisibility(View.VISIBLE);
            mReceiveShow.setText(getIntent().getStringExtra(CLASS_NAME));
        }

        // CREATE_TIME must be present and at least 16 characters long, or this throws. Characters
        // 5 to 15 are kept, so a value laid out as yyyy-MM-dd HH:mm:ss shows as MM-dd HH:mm.
        mTimeShow.setText(getIntent().getStringExtra(CREATE_TIME).substring(5,16));

        mTitleTv.setText(getIntent().getStringExtra(TITLE));
        String content;
        // Attachment text is appended straight after the content, so the web view renders both as
        // one document.
        if(TextUtils.isEmpty(getIntent().getStringExtra(ATTACHMENTEXIST))) {
            content =  getIntent().getStringExtra(CONTENT);
        }else {
            content =  getIntent().getStringExtra(CONTENT)+getIntent().getStringExtra(ATTACHMENTEXIST);
        }

        // With empty content the web view is neither filled nor loaded, and it gets no image
        // listener.
        if(!TextUtils.isEmpty(content)) {
            mContentShow.setContent(content);
            //set click listener for show big picture
            mContentShow.setOnViewImagesListener(new PicWebView.OnViewImagesListener() {
                @Override
                public void onViewImage(ArrayList<String> imageUrls, int initPosition) {
                    ImageViewer.start(mContext, initPosition, imageUrls);
                }
            });
            mContentShow.load();
        }


        type = getIntent().getIntExtra("type",0);
        if(type != 0){
            // Class messages send the id under "messageId", while system and school messages send
            // it under "id".
            Map<String,String> map = new HashMap<>();
            switch (type){
                case 1:
                    map.put("id",getIntent().getStringExtra("id"));
                    getPresenter().querySystemDetail(map);
                    break;
                case 2:
                    map.put("id",getIntent().getStringExtra("id"));
                    getPresenter().querySchoolDetail(map);
                    break;
                case 3:
                    map.put("messageId",getIntent().getStringExtra("id"));
                    getPresenter().queryKlassDetail(map);
                    break;
            }
        }
    }

    @Override
    public void updateAttachmentExist(String s) {
        // Builds from the raw CONTENT extra rather than the text shown in initData, so an
        // attachment appended there is replaced, not repeated.
        mContentShow.setContent(getIntent().getStringExtra(CONTENT)+s);
    }

    @Override
    protected INoticeInfoView createView() {
        return this;
    }
}
