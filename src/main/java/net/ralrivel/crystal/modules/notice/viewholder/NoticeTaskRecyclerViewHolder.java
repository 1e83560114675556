package net.ralrivel.crystal.modules.notice.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.ralrivel.aeduui.widget.AeduCircleImageView;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.notice.entity.TaskNotify;
import net.ralrivel.crystal.utils.ImageUtil;

import org.apache.commons.lang.time.DateUtils;

public class NoticeTaskRecyclerViewHolder extends AeduRecyclerViewBaseViewHolder<TaskNotify> {

    private static final int MALE = 1;
    /**
     * 人物头像
     */
    private AeduCircleImageView personPhotoIv;
    /**
     * 已/未阅读的状态
     */
    private ImageView redCircle;
    /**
     * 收到消息的内容
     */
    private TextView contentTv;
    /**
     * 消息发布时间
     */
    private TextView timeTv;
    /**
     * 人物的名字(老师)
     */
    private TextView personNameTv;
    private Context context;

    public NoticeTaskRecyclerViewHolder(Context context, View view) {
        super(view);
        this.context = context;
        personPhotoIv = (AeduCircleImageView) view.findViewById(R.id.iv_item_notice_list_person);
        personNameTv = (TextView) view.findViewById(R.id.tv_person_name);
        redCircle = (ImageView) view.findViewById(R.id.iv_item_notice_red_circle);
        contentTv = (TextView) view.findViewById(R.id.tv_notice_content);
        timeTv = (TextView) view.findViewById(R.id.tv_notice_time);
    }

    @Override
    public void update(int position, TaskNotify item) {
        int resId = R.mipmap.ic_default_male_teacher_icon;
        if (MALE == CrystalContext.getInstance().getCurrentUser().getGender()) {
            resId = R.mipmap.ic_default_male_teacher_icon;
        } else {
            resId = R.mipmap.ic_default_female_teacher_icon;
        }
        Resources resources = context.getResources();
        Drawable drawable = resources.getDrawable(resId);
        ImageUtil.load(personPhotoIv, item.getAbsImagePath(), 50, 50, drawable,drawable);
        String teacherName = "老师";
        if (!TextUtils.isEmpty(item.getTeacherName())) {
            teacherName = item.getTeacherName() + "老师";
        }
        personNameTv.setText(teacherName);
        if (item.isRead()) {
            redCircle.setVisibility(View.GONE);
        } else {
            redCircle.setVisibility(View.VISIBLE);
        }

        if(1 == CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolPersonaliseNameEnable())
        {
            contentTv.setText( "布置了一份新的" + CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolTaskPersonaliseName() + "【" + item.getTitle() + "】");
        }
        else
        {
            contentTv.setText("布置了一份新的作业【" + item.getTitle() + "】");
        }


        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //时间显示校正
        Date currentSystemDate = new Date(System.currentTimeMillis());
        try {
            Date messageDate = simpleDateFormat.parse(item.getCreateTime());
            if (DateUtils.isSameDay(messageDate, currentSystemDate)) {
                timeTv.setText(item.getCreateTime().substring(11,16));
            } else {
                Date dateNext = DateUtils.addDays(messageDate, 1);
                if (DateUtils.isSameDay(dateNext, currentSystemDate)) {
                    timeTv.setText("昨天 " + item.getCreateTime().substring(11,16));
                } else {
                    timeTv.setText(item.getCreateTime().substring(0,10));
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
