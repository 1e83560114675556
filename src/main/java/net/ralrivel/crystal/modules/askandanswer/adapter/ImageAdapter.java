/*
 * RecyclerView adapter for the images attached to a question in AskQuestionActivity. Each row
 * shows a compressed copy of a local image file, opens a preview when tapped and offers a delete
 * icon. Deleting asks for confirmation in a centered dialog, then removes the path from mList,
 * reports the position to the DeleteClickListener and redraws. update swaps in a whole new list
 * and then has the activity refresh its image RecyclerView.
 */
package net.ralrivel.crystal.modules.askandanswer.adapter;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.common.imageviewer.view.ImageViewer;
import net.ralrivel.crystal.modules.askandanswer.view.AskQuestionActivity;
import net.ralrivel.crystal.utils.ImageUtil;

/**
 * 提问图片adapter
 */

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    /**
     * Local file paths; getmList returns this same reference, so removals made here are visible to
     * the caller.
     */
    private List<String> mList;
    private AskQuestionActivity mContext;
    private DeleteClickListener listener;

    public List<String> getmList() {
        return mList;
    }


    /**
     * 通知数据更改
     */
    public void update(List<String> list) {
        // Replaces the reference without copying; afterwards the adapter and whoever built the
        // list share one list.
        mList = list;
        //通知被改变
        notifyDataSetChanged();
        // Runs after notifyDataSetChanged, so when the activity refreshes, the adapter already
        // holds the new list.
        mContext.refreshImgRcv();
    }



    public ImageAdapter(AskQuestionActivity context, List<String> list,DeleteClickListener listener) {
        mContext = context;
        mList = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_ask_question_image_recycler, null);
        ViewHolder image = new ViewHolder(view);
        return image;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        //预览图片监听
        holder.contentIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                priviewImg(mList.get(position));
            }
        });

        //删除点击监听
        holder.deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //创建一个对话框
                View deleteDialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_ask_and_answer_delete_dialog, null);

                //修饰文字
                TextView alertMsgTv = (TextView) deleteDialogView.findViewById(R.id.tv_dialog_alert_msg);
                alertMsgTv.setText("删除本张图片？");

                // A new Dialog is built on each tap of the delete icon; its window is set to wrap
                // content and centered before show.
                final Dialog mDialog = new Dialog(mContext, R.style.dialog_common_style_1);
                mDialog.setContentView(deleteDialogView);
                WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
                mDialog.getWindow().setAttributes(lp);
                mDialog.show();
                View cancenlBtn = deleteDialogView.findViewById(R.id.btn_cancel);
                cancenlBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The isShowing check keeps dismiss from running on a dialog that is
                        // already closed; the close icon below does the same.
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }

                    }
                });
                //手动关闭
                View alertCloseIv = deleteDialogView.findViewById(R.id.iv_dialog_alert_close_btn);
                alertCloseIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    }
                });

                //确认删除
                View deleteBtn = deleteDialogView.findViewById(R.id.btn_sure);
                deleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        //删除该条图片
                        mList.remove(position);


                        // The listener is told the index only after the path has been removed from
                        // mList; notifyDataSetChanged then rebinds every row with fresh positions.
                        // Example: with three images, confirming on position 1 removes the second
                        // path and passes 1.
                        listener.deleteClick(position);
                        //通知更改
                        notifyDataSetChanged();
                    }
                });

            }
        });


        //设置压缩后的图片
        Bitmap bitmap = BitmapFactory.decodeFile(ImageUtil.compressImgFile(mList.get(position), mContext, "askCompressImg").getPath());
        // Each bind compresses the file again through ImageUtil.compressImgFile under the
        // askCompressImg name and decodes the result on the thread running onBindViewHolder, the
        // main thread.
        holder.contentIv.setImageBitmap(bitmap);
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than throwing.
        return mList != null && mList.size() > 0 ? mList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * 图片显示
         */
        private ImageView contentIv;


        /**
         * 删除图片
         */
        private ImageView deleteIv;

        public ViewHolder(View itemView) {
            super(itemView);
            contentIv = (ImageView) itemView.findViewById(R.id.iv_asnQuestion_img);
            deleteIv = (ImageView) itemView.findViewById(R.id.iv_askQuestion_delete_img);
        }
    }

    /**
     * 跳转到预览界面
     */

    private void priviewImg(final String currentImgPath) {
        final String imgPath = "file://" + currentImgPath;
        ArrayList<String> pathList = new ArrayList<>();

        pathList.add(imgPath);

        ImageViewer.start(mContext, 0, pathList);
    }

    /**
     * 删除效果
     */
    public interface DeleteClickListener {
        /**
         * Receives the index that was just removed from the adapter's list.
         */
        void deleteClick(int position);
    }
}
