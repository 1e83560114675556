/*
 * Shows the question screen's recorded voice clips in a RecyclerView, each row with its length, a
 * play area and a delete icon. A single MediaPlayer is shared by all rows. Tapping a row resets
 * the previously tapped row's icon, then playVoice starts that clip and runs a frame animation on
 * the row, and onCompletion stops the animation. Tapping delete first calls releasePlayer, then
 * shows a confirmation dialog that removes the item from the list.
 */
package net.ralrivel.crystal.modules.askandanswer.adapter;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.List;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.askandanswer.view.AskQuestionActivity;
import net.ralrivel.crystal.modules.askandanswer.vo.VoiceBean;

/**
 * @Title: VoiceAdapter
 * @Package net.ralrivel.crystal.modules.askandanswer.adapter
 * @Description: 提问的语音适配器
 */

public class VoiceAdapter extends RecyclerView.Adapter<VoiceAdapter.ViewHolder>  implements MediaPlayer.OnCompletionListener {
    /**
     * Backing list, held by reference from the constructor or updateList, so removals made here
     * are visible to callers through getmList; null counts as zero items.
     */
    private List<VoiceBean> mList;
    private AskQuestionActivity mContext;

    /**
     * Created on first play and set back to null by releasePlayer, so playVoice rebuilds it after
     * every release.
     */
    private MediaPlayer mPlayer;
    /**
     * Animation of the row being played, kept so playVoice and onCompletion can stop it.
     */
    private AnimationDrawable mAnim;
    /**
     * Icon of the row tapped most recently; reset to the idle dot image when another row is
     * tapped, on completion and on release.
     */
    private ImageView mPlayingVoiceIv;
    /**
     * Path last handed to the player, compared in playVoice so a second tap on the playing clip
     * stops it; set in the constructor so equals is never called on null.
     */
    private String playingUrl;

    public VoiceAdapter(AskQuestionActivity context, List<VoiceBean> list) {
        this.mContext = context;
        this.mList = list;
        playingUrl = "";
    }

    public List<VoiceBean> getmList() {
        return mList;
    }

    public void updateList(List<VoiceBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public VoiceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(),R.layout.item_ask_question_voice_recycler,null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final VoiceAdapter.ViewHolder holder, final int position) {
        // Captured by the click handlers below, so each row plays the bean it was bound with.
        final VoiceBean bean = mList.get(position);
        holder.voiceLengthTv.setText(bean.getLength() + "'");

        holder.voiceDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops and frees the player before the dialog, so no clip keeps playing while its
                // row may be removed.
                releasePlayer();

                LayoutInflater inflater = LayoutInflater.from(mContext);
                View view = inflater.inflate(R.layout.layout_ask_and_answer_delete_dialog, null);
                ((TextView)view.findViewById(R.id.tv_dialog_alert_msg)).setText("删除本条语音？");
                // The dialog is sized to its content and centred in the window.
                final Dialog mDialog = new Dialog(mContext, R.style.dialog_common_style_1);
                mDialog.setContentView(view);
                WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
                mDialog.getWindow().setAttributes(lp);
                mDialog.show();
                view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    }
                });
                view.findViewById(R.id.iv_dialog_alert_close_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    }
                });
                view.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        // Removes by the position captured at bind time, then redraws every row so
                        // the rebound handlers capture the new positions.
                        mList.remove(position);
                        notifyDataSetChanged();

                    }
                });
            }
        });

        holder.playVoiceRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 播放语音
                if (mPlayingVoiceIv != null) {
                    mPlayingVoiceIv.setBackgroundResource(R.drawable.icon_point_3);
                }
                mPlayingVoiceIv = holder.voiceBgIv;
                playVoice(bean.getVoicePath(),holder.voiceBgIv);
            }
        });
        // This later setText is the one shown, e.g. a length of 5 displays as 5''.
        holder.voiceLengthTv.setText(bean.getLength() + "''");
    }

    @Override
    public int getItemCount() {
        if(mList != null && mList.size() > 0){
            return mList.size();
        }
        else {
            return 0;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mAnim != null) {
            mAnim.stop();
            mPlayingVoiceIv.setBackgroundResource(R.drawable.icon_point_3);
        }
    }

    private void playVoice(String url, ImageView voiceBgIv) {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
            mPlayer.setOnCompletionListener(this);
        }
        // A tap while playing always stops the current clip; if it is the same path, playback ends
        // there, e.g. tapping A while A plays only stops it, while tapping B stops A and goes on
        // to play B.
        if (mPlayer.isPlaying()) {
            if (mAnim != null && mAnim.isRunning()) {
                mAnim.stop();
                voiceBgIv.setBackgroundResource(R.drawable.icon_point_3);
            }

            mPlayer.stop();
            if (playingUrl.equals(url)) {
                return;
            }
        }

        // reset returns the player to its idle state so setDataSource can be called again after a
        // stop or an earlier clip; prepare is synchronous, so the click waits until the source is
        // ready.
        mPlayer.reset();
        try {
            playingUrl = url;
            mPlayer.setDataSource(url);
            mPlayer.prepare();
            mPlayer.start();
            /** 绘制帧动画 */
            voiceBgIv.setBackgroundResource(R.drawable.animation_play_voice);
            // The cast needs the background just set to be an AnimationDrawable.
            mAnim = (AnimationDrawable) voiceBgIv.getBackground();
            mAnim.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止播放页面播放过的声音
     */
    public void releasePlayer() {
        // Resets the last row's icon even when no player exists.
        if (mPlayingVoiceIv != null) {
            mPlayingVoiceIv.setBackgroundResource(R.drawable.icon_point_3);
        }
        if (mPlayer == null) {
            return;
        }
        if (mPlayer.isPlaying()) {
            mPlayer.stop();
        }
        // A released player can't be reused, so the field is nulled and the next play creates a
        // new one.
        mPlayer.release();
        mPlayer = null;
    }

    /**
     * Looks up the row's four views once per inflated row, so binding does not repeat the lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView voiceLengthTv;
        private ImageView voiceDeleteIv;
        private RelativeLayout playVoiceRl;
        private ImageView voiceBgIv;

        public ViewHolder(View itemView) {
            super(itemView);
            voiceLengthTv = (TextView) itemView.findViewById(R.id.tv_first_voice_length_show);
            voiceDeleteIv = (ImageView) itemView.findViewById(R.id.iv_delete_first_voice);
            playVoiceRl = (RelativeLayout) itemView.findViewById(R.id.rl_voice_first);
            voiceBgIv = (ImageView) itemView.findViewById(R.id.iv_voice_playing);
        }
    }

}
