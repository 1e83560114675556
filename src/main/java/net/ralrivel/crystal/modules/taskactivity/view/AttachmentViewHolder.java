/*
 * Shows one attachment's name and opens the attachment when the name is tapped. Images go to the
 * image viewer, and formats that ViewResourceActivity.canView accepts go to that screen. Anything
 * else only shows a toast. update sets a new click listener each time, so a reused row acts on its
 * current data.
 */
package net.ralrivel.crystal.modules.taskactivity.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.common.imageviewer.view.ImageViewerActivity;
import net.ralrivel.crystal.modules.taskactivity.vo.OtherAttachmentVO;
import net.ralrivel.crystal.modules.viewresource.ViewResourceActivity;
import net.ralrivel.crystal.utils.ToastUtil;

/**
 * @Description 详情附件ViewHolder
 */
public class AttachmentViewHolder extends AeduRecyclerViewBaseViewHolder<OtherAttachmentVO> {
    @BindView(R.id.tv_taskactivity_attachmentName)
    TextView mAttachmentNameTv;
    /**
     * This is the Context for each intent and the object that starts it.
     */
    Activity mActivity;
    public AttachmentViewHolder(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mActivity = activity;
    }

    @Override
    public void update(int paramInt, final OtherAttachmentVO data) {
        mAttachmentNameTv.setText(data.getName());
        mAttachmentNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Branch order matters: an image always opens in the image viewer, even if canView
                // would also accept its path.
                if (data.isImage()) {
                    Intent intent = new Intent(mActivity, ImageViewerActivity.class);
                    // The viewer takes a list of paths under EXTRA_PATHS; here the list holds only
                    // this one file.
                    ArrayList<String> paths = new ArrayList<>(1);
                    paths.add(data.getAbsFilePath());
                    intent.putStringArrayListExtra("EXTRA_PATHS", paths);
                    mActivity.startActivity(intent);
                }else if(ViewResourceActivity.canView(data.getAbsFilePath())) {
                    Intent intent = new Intent(mActivity, ViewResourceActivity.class);
                    // For web-office files the play path is sent as resource_url in place of the
                    // file path. The name is sent in both cases.
                    if (data.isWebOffice()) {
                        intent.putExtra("resource_url", data.getPptPlayPath());
                    }else {
                        intent.putExtra("resource_url", data.getAbsFilePath());
                    }
                    intent.putExtra("resource_name", data.getName());
                    mActivity.startActivity(intent);
                }else {
                    ToastUtil.show("此格式不支持在线查看，请到电脑端查看。");
                }
            }
        });
    }
}
