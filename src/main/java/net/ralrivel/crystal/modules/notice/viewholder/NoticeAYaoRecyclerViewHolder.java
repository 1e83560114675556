package net.ralrivel.crystal.modules.notice.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.ralrivel.aeduui.widget.AeduCircleImageView;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.notice.entity.AYaoNotify;

import org.apache.commons.lang.time.DateUtils;

public class NoticeAYaoRecyclerViewHolder extends AeduRecyclerViewBaseViewHolder<AYaoNotify> {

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

    public NoticeAYaoRecyclerViewHolder(View view) {
        super(view);
        personPhotoIv = (AeduCircleImageView) view.findViewById(R.id.iv_item_notice_list_person);
        personNameTv = (TextView) view.findViewById(R.id.tv_person_name);
        redCircle = (ImageView) view.findViewById(R.id.iv_item_notice_red_circle);
        contentTv = (TextView) view.findViewById(R.id.tv_notice_content);
        timeTv = (TextView) view.findViewById(R.id.tv_notice_time);
    }

    @Override
    public void update(int position, AYaoNotify item) {
        personPhotoIv.setImageResource(R.mipmap.icon_notice_a1_header);
        if (item.isRead()) {
            redCircle.setVisibility(View.GONE);
        } else {
            redCircle.setVisibility(View.VISIBLE);
        }

        contentTv.setText(item.getTitle());
        timeTv.setText(item.getCreateTime());

        personNameTv.setText(item.getName());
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
