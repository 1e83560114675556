package net.ralrivel.crystal.modules.notice.viewholder;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.notice.dict.NoticeTypeEnum;
import net.ralrivel.crystal.modules.notice.entity.NoticeEntity;
import net.ralrivel.crystal.utils.GetHeightByWidth;

public class NoticeRecyclerViewHolder extends AeduRecyclerViewBaseViewHolder<NoticeEntity> {

    private Context mContext;
    private ImageView tagIv;
    private ImageView typeIv;
    private RelativeLayout itemRl;
    private RelativeLayout topRl;
    private TextView noticeTv;

    private static int[] iconArray = {R.mipmap.notice_text_homework_icon, R.mipmap.notice_text_class_icon,
            R.mipmap.notice_text_school_icon,R.mipmap.notice_text_a1_icon
    };
    private static int[] topRlBg = {R.drawable.shape_notice_homework_f5dc77, R.drawable.shape_notice_class_7adbd2,
            R.drawable.shape_notice_school_8a8ae0,R.drawable.shape_notice_a1_fb9d9b
    };
    private static int[] itemIconArray = {R.mipmap.notice_iv_homework_icon, R.mipmap.notice_iv_class_icon,
            R.mipmap.notice_iv_school_icon,R.mipmap.notice_iv_a1_icon
    };

    public NoticeRecyclerViewHolder(View v, Context mContext) {
        super(v);
        this.mContext = mContext;
        topRl = (RelativeLayout) v.findViewById(R.id.rl_item_notice_top);
        itemRl = (RelativeLayout) v.findViewById(R.id.iv_notice_icon_show);
        typeIv = (ImageView) v.findViewById(R.id.iv_notice_type);
        tagIv = (ImageView) v.findViewById(R.id.iv_notice_item_tag);
        noticeTv = (TextView) v.findViewById(R.id.tv_new_notice_show);
    }

    @Override
    public void update(int position, NoticeEntity item) {
        if (1 == position && 1 == CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolPersonaliseNameEnable()) {
            typeIv.setImageResource(R.mipmap.notice_text_ping_icon);
        } else {
            typeIv.setImageResource(iconArray[item.getMessageType() - 1]);
        }
        topRl.setBackgroundResource(topRlBg[item.getMessageType() - 1]);
        itemRl.setBackgroundResource(itemIconArray[item.getMessageType() - 1]);
        //更换itemRl大小
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) itemRl.getLayoutParams();
        layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.dp149);
        layoutParams.width = GetHeightByWidth.getViewWidthByHeight(mContext,itemIconArray[item.getMessageType() - 1],isPad(mContext)?298:149);
        itemRl.setLayoutParams(layoutParams);
        NoticeTypeEnum nte = NoticeTypeEnum.parse(item.getMessageType());
        switch (nte) {
            // 课后作业/练习消息(HomeWorkNotice)
            case HOMEWORKNOTCE: {
                if (item.getNoReadNumber() == 0) {
                    tagIv.setVisibility(View.GONE);
                } else {
                    tagIv.setVisibility(View.VISIBLE);
                }
                StringBuffer contentString = new StringBuffer();
                if (TextUtils.isEmpty(item.getTeacherName())) {
                    contentString.append(item.getTitle());
                } else {
                    if (1 == CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolPersonaliseNameEnable()) {
                        contentString.append(item.getTeacherName());
                        contentString.append("老师布置了一份新" + CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolTaskPersonaliseName());
                        contentString.append("【" + item.getTitle() + "】");
                    } else {
                        contentString.append(item.getTeacherName());
                        contentString.append(mContext.getResources().getString(R.string.notice_assign_new_homework));
                        contentString.append("【" + item.getTitle() + "】");
                    }
                }
                noticeTv.setText(contentString.toString());
                break;
            }
            // 班级消息(ClassNotice)
            case CLASSNOTICE: {
                if (item.getNoReadNumber() == 0) {
                    tagIv.setVisibility(View.GONE);
                } else {
                    tagIv.setVisibility(View.VISIBLE);
                }
                StringBuffer contentString = new StringBuffer();
                if (TextUtils.isEmpty(item.getTeacherName())) {
                    contentString.append(item.getTitle());
                } else {
                    contentString.append(item.getTeacherName());
                    contentString.append(mContext.getResources().getString(R.string.notice_publish_new_class_msg));
                    contentString.append("【" + item.getTitle() + "】");
                }
                noticeTv.setText(contentString.toString());
                break;
            }
            // 学校消息(SchoolNotice)
            case SCHOOLNOTICE: {
                if (item.getNoReadNumber() == 0) {
                    tagIv.setVisibility(View.GONE);
                } else {
                    tagIv.setVisibility(View.VISIBLE);
                }
                StringBuffer contentString = new StringBuffer();
                if (TextUtils.isEmpty(item.getTeacherName())) {
                    contentString.append(item.getTitle());
                } else {
                    contentString.append(item.getTeacherName());
                    contentString.append(mContext.getResources().getString(R.string.notice_publish_new_school_msg));
                    contentString.append("【" + item.getTitle() + "】");
                }
                noticeTv.setText(contentString.toString());
                break;
            }
            case SYSTEMNOTICE:
                if (item.getNoReadNumber() == 0) {
                    tagIv.setVisibility(View.GONE);
                } else {
                    tagIv.setVisibility(View.VISIBLE);
                }
                StringBuffer contentString = new StringBuffer();
                contentString.append(item.getTitle());
                noticeTv.setText(contentString.toString());
                break;
        }
    }
    public static boolean isPad(Context context)
    {
        if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE)
        {
            return true;
        } else
        {
            return false;
        }
    }
}
