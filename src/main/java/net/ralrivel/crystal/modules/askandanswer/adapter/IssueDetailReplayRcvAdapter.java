/*
 * Binds a list of IssueReply items into a RecyclerView as chat-style rows. Replies whose role type
 * is 2 use the right-hand layout and all others use the left-hand one. Each row shows a name, an
 * avatar, optional text, up to three voice clips, up to three images and a time label. Tapping a
 * voice slot plays its clip through that row's own MediaPlayer while an animation runs on the
 * slot's icon, and tapping an image opens ImageViewer at that image's index. Every holder is kept
 * in mHolders so that starting one clip stops the others and releasePlayers can free every player.
 */
package net.ralrivel.crystal.modules.askandanswer.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.common.imageviewer.view.ImageViewer;
import net.ralrivel.crystal.modules.askandanswer.vo.IssueReply;
import net.ralrivel.crystal.utils.ImageUtil;

public class IssueDetailReplayRcvAdapter extends AeduSwipeAdapter<IssueReply,IssueDetailReplayRcvAdapter.IssueDetailReplayRcvViewHolder> {
    /**
     * The list that getItemViewType reads. The constructor and update keep it equal to the list
     * handed to the base adapter, and addList appends to it in place.
     */
    private List<IssueReply> mList;
    private Context mContext;
    /**
     * Icon of the voice slot last tapped in any row, shared by all holders. Each click listener
     * sets it just before calling playVoice, and onCompletion resets its background, so it must be
     * set before playback starts.
     */
    private ImageView mPlayingVoiceIv;
    /**
     * Every holder made, so that one clip plays at a time and the screen can release all players.
     */
    private final List<IssueDetailReplayRcvViewHolder> mHolders = new ArrayList<>();

    /**
     * Returns the live list object, so changes made through it alter the view types that
     * getItemViewType reports.
     */
    public List<IssueReply> getmList() {
        return mList;
    }

    /**
     * Unlike update, this replaces only this field: it neither calls super.update nor
     * notifyDataSetChanged, so the caller must refresh the view itself.
     */
    public void setmList(List<IssueReply> mList) {
        this.mList = mList;
    }


    /**
     * Stores the same list reference that goes to the base adapter, so row data and view types
     * start out reading one list.
     */
    public IssueDetailReplayRcvAdapter(@NonNull Context context, @NonNull List<IssueReply> list) {
        super(context, list);
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Appends into the list object stored by the constructor or by update, then redraws every row
     * rather than only the inserted range.
     */
    public void addList(List<IssueReply> tempList) {
        mList.addAll(tempList);
        notifyDataSetChanged();
    }

    @Override
    public void update(@NonNull List<IssueReply> list) {
        // The base adapter gets the new list first, then the field is replaced, so view types are
        // computed from the same items that get bound.
        super.update(list);
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Releases every row's player, for when the screen is destroyed.
     */
    public void releasePlayers() {
        // Each player is set to null after release, so a later playVoice on that holder creates a
        // fresh player instead of touching a released one; the holders themselves stay in
        // mHolders.
        for (IssueDetailReplayRcvViewHolder holder : mHolders) {
            if (holder.mPlayer != null) {
                holder.mPlayer.release();
                holder.mPlayer = null;
            }
        }
    }

    @Override
    @NonNull
    protected IssueDetailReplayRcvViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // View types are ITEM_TYPE ordinals, 0 for left and 1 for right; any value other than the
        // left ordinal falls through to the right layout.
        if (viewType == ITEM_TYPE.ITEM_TYPE_LEFT.ordinal()) {
            return new LeftViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_issue_detail_recycler_left, parent, false));
        }
        return new RightViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_issue_detail_recycler_right, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a reply with role type 2 gets the right layout, while role type 1, 0 or any
        // other value gets the left layout.
        if (mList.get(position).getRoleType() == 2) {
            return ITEM_TYPE.ITEM_TYPE_RIGHT.ordinal();
        }
        return ITEM_TYPE.ITEM_TYPE_LEFT.ordinal();
    }

    /**
     * 跳转到预览界面
     */
    private void jumpToPreview(int position, List<String> imgArrayList) {
        // position indexes imgArrayList; the image taps below pass 0, 1 or 2 together with the
        // full URL list of that reply.
        ImageViewer.start(mContext,position,imgArrayList);
    }

    /**
     * 给ImageView 设置图片
     *
     * @param imageView 需要设置的控件
     * @param srcUrl    图片路径
     */
    private void setImage(ImageView imageView, String srcUrl) {
        // The view's current drawable serves as both placeholder and error image, so a recycled
        // view keeps its previous picture while the new URL loads or if loading fails. Only a view
        // with no drawable falls back to the default avatar mipmap, and this holds for content
        // images as well as avatars.
        Drawable placeHolder = null;
        Drawable error = null;
        if (imageView.getDrawable() != null) {
            placeHolder = imageView.getDrawable();
            error = imageView.getDrawable();
        } else {
            placeHolder = mContext.getResources().getDrawable(R.mipmap.ic_mine_default_avtar_male);
            error = placeHolder;
        }
        ImageUtil.load(imageView, srcUrl, 45, 45, placeHolder, error);
    }


    /**
     * Each holder lazily owns its own MediaPlayer. Starting a clip stops the clip that plays in
     * any row.
     */
    class IssueDetailReplayRcvViewHolder extends AeduRecyclerViewBaseViewHolder<IssueReply>
            implements MediaPlayer.OnCompletionListener {
        /**
         * Created on the first playVoice of this holder and set back to null by releasePlayers.
         */
        private MediaPlayer mPlayer;
        /**
         * Frame animation taken from the icon of the clip last started here; it stays null until a
         * start succeeds.
         */
        private AnimationDrawable mAnim;

        public IssueDetailReplayRcvViewHolder(View view) {
            super(view);
            // Registration happens in the constructor, so mHolders grows with every holder the
            // RecyclerView creates; nothing here removes entries.
            mHolders.add(this);
        }

        /**
         * 播放语音
         */
        public void playVoice(String url, ImageView imageView) {
            // A clip that plays in another row stops first, as one in this row does below.
            for (IssueDetailReplayRcvViewHolder holder : mHolders) {
                // A playing player in another row means an earlier playVoice there went on to set
                // its mAnim, so that animation is stopped along with the player. Its icon
                // background is left as it is.
                if (holder != this && holder.mPlayer != null && holder.mPlayer.isPlaying()) {
                    holder.mAnim.stop();
                    holder.mPlayer.stop();
                }
            }
            // The player is created lazily and this holder registers itself once as the completion
            // listener, which then fires for every clip this player finishes.
            if (mPlayer == null) {
                mPlayer = new MediaPlayer();
                mPlayer.setOnCompletionListener(this);
            }
            // When this row's own player is still playing, its animation is stopped and the given
            // icon is set back to the static image before the player stops.
            if (mPlayer.isPlaying()) {
                if (mAnim != null && mAnim.isRunning()) {
                    mAnim.stop();
                    imageView.setBackgroundResource(R.drawable.icon_point_3);
                }
                mPlayer.stop();
            }
            // reset returns the player to the idle state, which MediaPlayer requires before
            // setDataSource, whether the player was just created, stopped or had finished.
            mPlayer.reset();
            try {
                mPlayer.setDataSource(url);
                // prepare is synchronous, so the tapping thread waits until the source at the URL
                // is ready before start runs.
                mPlayer.prepare();
                mPlayer.start();
                // The animated drawable is set as the icon background and read back as an
                // AnimationDrawable, so mAnim is the instance that is actually shown.
                imageView.setBackgroundResource(R.drawable.animation_play_voice);
                mAnim = (AnimationDrawable) imageView.getBackground();
                mAnim.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            // mAnim belongs to this holder, but the icon reset is the adapter-wide
            // mPlayingVoiceIv, which is the slot tapped most recently in any row.
            if (mAnim != null) {
                mAnim.stop();
                mPlayingVoiceIv.setBackgroundResource(R.drawable.icon_point_3);
            }
        }

        /**
         * Binds nothing; the subclasses call it first and then fill in their own views.
         */
        @Override
        public void update(int position, IssueReply data) {

        }
    }

    /**
     * Binds a reply in the left-hand layout, with up to three voice slots and up to three image
     * slots, each filled only when the reply has that many files.
     */
    class LeftViewHolder extends IssueDetailReplayRcvViewHolder {

        private TextView leftNameTv;
        private CircleImageView leftPhotoCIv;
        private TextView leftContentTv;
        private LinearLayout leftVoiceLl;
        private LinearLayout leftImgLl;
        private TextView leftTimeTv;
        private RelativeLayout leftFirstVoiceRl;
        private RelativeLayout leftSecoundVoiceRl;
        private RelativeLayout leftThirdVoiceRl;
        private ImageView leftFirstPlayingIv;
        private ImageView leftSecoundPlayingIv;
        private ImageView leftThirdPlayingIv;
        private ImageView leftFirstIv;
        private ImageView leftSecoundIv;
        private ImageView leftThirdIv;
        private RelativeLayout leftFirstIvRootRl;
        private RelativeLayout leftSecoundIvRootRl;
        private RelativeLayout leftThirdIvRootRl;
        private TextView leftFirstLengthTv;
        private TextView leftSecoundLengthTv;
        private TextView leftThirdLengthTv;

        public LeftViewHolder(View view) {
            super(view);
            leftNameTv = (TextView) view.findViewById(R.id.tv_askAndAnswer_personal_name_left);
            leftPhotoCIv = (CircleImageView) view.findViewById(R.id.iv_item_person_photo_left);
            leftContentTv = (TextView) view.findViewById(R.id.tv_askAndAnswer_content_left);
            leftVoiceLl = (LinearLayout) view.findViewById(R.id.ll_voice_left);
            leftImgLl = (LinearLayout) view.findViewById(R.id.rl_img_left);
            leftTimeTv = (TextView) view.findViewById(R.id.tv_create_time_left);

            leftFirstVoiceRl = (RelativeLayout) view.findViewById(R.id.rl_voice_first_left);
            leftSecoundVoiceRl = (RelativeLayout) view.findViewById(R.id.rl_voice_secound_left);
            leftThirdVoiceRl = (RelativeLayout) view.findViewById(R.id.rl_voice_third);

            leftFirstPlayingIv = (ImageView) view.findViewById(R.id.iv_voice_playing_first_left);
            leftSecoundPlayingIv = (ImageView) view.findViewById(R.id.iv_voice_playing_secound_left);
            leftThirdPlayingIv = (ImageView) view.findViewById(R.id.iv_voice_playing_third_left);

            leftFirstIv = (ImageView) view.findViewById(R.id.iv_first_img_left);
            leftSecoundIv = (ImageView) view.findViewById(R.id.iv_secound_img_left);
            leftThirdIv = (ImageView) view.findViewById(R.id.iv_third_img_left);
            leftFirstIvRootRl = (RelativeLayout) view.findViewById(R.id.rl_left_first_iv_root);
            leftSecoundIvRootRl = (RelativeLayout) view.findViewById(R.id.rl_left_secound_iv_root);
            leftThirdIvRootRl = (RelativeLayout) view.findViewById(R.id.rl_left_third_iv_root);


            leftFirstLengthTv = (TextView) view.findViewById(R.id.tv_first_voice_length_show_left);
            leftSecoundLengthTv = (TextView) view.findViewById(R.id.tv_secound_voice_length_show_left);
            leftThirdLengthTv = (TextView) view.findViewById(R.id.tv_third_voice_length_show_left);
        }

        @Override
        public void update(int position, IssueReply data) {
            super.update(position, data);
            // The fixed suffix 老师 is appended to the real name here; the right-hand row shows the
            // name alone.
            leftNameTv.setText(data.getUserRealName() + "老师");
            setImage(leftPhotoCIv, data.getAbsUserImagePath());
            if (TextUtils.isEmpty(data.getContent())) {
                leftContentTv.setVisibility(View.GONE);
            } else {
                leftContentTv.setVisibility(View.VISIBLE);
                leftContentTv.setText(data.getContent());
            }
            // Holders are recycled, so slots 2 and 3 are hidden first and then shown again only if
            // this reply has that many clips; an empty or null audio list hides the whole voice
            // area.
            if (data.getAudioFiles() != null && data.getAudioFiles().size() > 0) {
                leftVoiceLl.setVisibility(View.VISIBLE);
                leftFirstVoiceRl.setVisibility(View.VISIBLE);
                leftSecoundVoiceRl.setVisibility(View.GONE);
                leftThirdVoiceRl.setVisibility(View.GONE);

                // 无 break，数量越多依次向下设置各项
                switch (data.getAudioFiles().size()) {
                    // With three clips the switch enters here and falls through to the cases
                    // below. Two clips enter at case 2 and fill slots 2 and 1, leaving slot 3
                    // hidden from the reset above.
                    case 3:
                        leftThirdVoiceRl.setVisibility(View.VISIBLE);
                        // The length is followed by the double prime sign, so a length of 5 shows
                        // as 5″.
                        leftThirdLengthTv.setText(data.getAudioFiles().get(2).getAudioLength() + "\u2033");
                        leftThirdVoiceRl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The shared icon field is set before playVoice so that the
                                // completion callback later resets this slot's icon.
                                mPlayingVoiceIv = leftThirdPlayingIv;
                                playVoice(data.getAudioFiles().get(2).getFileUrl(), mPlayingVoiceIv);
                            }
                        });
                    // Reached for two clips, or by falling through from case 3; index 1 is the
                    // second clip.
                    case 2:
                        leftSecoundLengthTv.setText(data.getAudioFiles().get(1).getAudioLength() + "\u2033");
                        leftSecoundVoiceRl.setVisibility(View.VISIBLE);
                        leftSecoundVoiceRl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPlayingVoiceIv = leftSecoundPlayingIv;
                                playVoice(data.getAudioFiles().get(1).getFileUrl(), mPlayingVoiceIv);
                            }
                        });
                    // Slot 1 was already made visible before the switch, so this case only sets
                    // the length text and the click listener.
                    case 1:
                        leftFirstLengthTv.setText(data.getAudioFiles().get(0).getAudioLength() + "\u2033");
                        leftFirstVoiceRl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPlayingVoiceIv = leftFirstPlayingIv;
                                playVoice(data.getAudioFiles().get(0).getFileUrl(), mPlayingVoiceIv);
                            }
                        });
                }
            } else {
                leftVoiceLl.setVisibility(View.GONE);
            }
            if (data.getImageFiles() != null && data.getImageFiles().size() > 0) {
                // All image URLs of this reply are collected once into a list shared by the three
                // listeners, so each tap passes the whole list plus its own index to ImageViewer.
                final List<String> imgArrayTemp = new ArrayList<>(data.getImageFiles().size());
                for (int i = 0; i < data.getImageFiles().size(); i++) {
                    imgArrayTemp.add(data.getImageFiles().get(i).getFileUrl());
                }
                leftImgLl.setVisibility(View.VISIBLE);
                // As with the voice slots, image slots 2 and 3 are hidden first because the holder
                // may still show a previous reply's images.
                leftFirstIvRootRl.setVisibility(View.VISIBLE);
                leftSecoundIvRootRl.setVisibility(View.GONE);
                leftThirdIvRootRl.setVisibility(View.GONE);
                // 无 break，数量越多依次向下设置各项
                switch (data.getImageFiles().size()) {
                    // The same fall-through pattern: three images fill slots 3, 2 and 1 in turn,
                    // and each listener opens the viewer at its own index.
                    case 3:
                        leftThirdIvRootRl.setVisibility(View.VISIBLE);
                        setImage(leftThirdIv, data.getImageFiles().get(2).getFileUrl());
                        leftThirdIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                jumpToPreview(2, imgArrayTemp);
                            }
                        });
                    case 2:
                        leftSecoundIvRootRl.setVisibility(View.VISIBLE);
                        setImage(leftSecoundIv, data.getImageFiles().get(1).getFileUrl());
                        leftSecoundIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                jumpToPreview(1, imgArrayTemp);
                            }
                        });
                    // The first image root was made visible before the switch, so only the picture
                    // and its click listener are set here.
                    case 1:
                        setImage(leftFirstIv, data.getImageFiles().get(0).getFileUrl());
                        leftFirstIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                jumpToPreview(0, imgArrayTemp);
                            }
                        });
                }
            } else {
                leftImgLl.setVisibility(View.GONE);
            }
            // The time label is set whatever the text, audio and image contents are.
            leftTimeTv.setText(data.getCreateTimeLabel());
        }
    }


    /**
     * Binds a reply in the right-hand layout; it mirrors the left-hand holder except that the name
     * is shown without a suffix.
     */
    class RightViewHolder extends IssueDetailReplayRcvViewHolder {
        private TextView rightNameTv;
        private CircleImageView rightPhotoCIv;
        private TextView rightContentTv;
        private LinearLayout rightVoiceLl;
        private LinearLayout rightImgLl;
        private TextView rightTimeTv;
        private RelativeLayout rightFirstVoiceRl;
        private RelativeLayout rightSecoundVoiceRl;
        private RelativeLayout rightThirdVoiceRl;
        private ImageView rightFirstPlayingIv;
        private ImageView rightSecoundPlayingIv;
        private ImageView rightThirdPlayingIv;
        private ImageView rightFirstIv;
        private ImageView rightSecoundIv;
        private ImageView rightThirdIv;
        private RelativeLayout rightFirstIvRootRl;
        private RelativeLayout rightSecoundIvRootRl;
        private RelativeLayout rightThirdIvRootRl;
        private TextView rightFirstLengthTv;
        private TextView rightSecoundLengthTv;
        private TextView rightThirdLengthTv;

        public RightViewHolder(View view) {
            super(view);
            rightNameTv = (TextView) view.findViewById(R.id.tv_askAndAnswer_personal_name_right);
            rightPhotoCIv = (CircleImageView) view.findViewById(R.id.iv_item_person_photo_right);
            rightContentTv = (TextView) view.findViewById(R.id.tv_askAndAnswer_content_right);
            rightVoiceLl = (LinearLayout) view.findViewById(R.id.ll_voice_right);
            rightImgLl = (LinearLayout) view.findViewById(R.id.rl_img_right);
            rightTimeTv = (TextView) view.findViewById(R.id.tv_create_time_right);

            rightFirstVoiceRl = (RelativeLayout) view.findViewById(R.id.rl_voice_first_right);
            rightSecoundVoiceRl = (RelativeLayout) view.findViewById(R.id.rl_voice_secound_right);
            rightThirdVoiceRl = (RelativeLayout) view.findViewById(R.id.rl_voice_third_right);

            rightFirstPlayingIv = (ImageView) view.findViewById(R.id.iv_voice_playing_first_right);
            rightSecoundPlayingIv = (ImageView) view.findViewById(R.id.iv_voice_playing_secound_right);
            rightThirdPlayingIv = (ImageView) view.findViewById(R.id.iv_voice_playing_third_right);


            rightFirstIv = (ImageView) view.findViewById(R.id.iv_first_img_right);
            rightSecoundIv = (ImageView) view.findViewById(R.id.iv_secound_img_right);
            rightThirdIv = (ImageView) view.findViewById(R.id.iv_third_img_right);
            rightFirstIvRootRl = (RelativeLayout) view.findViewById(R.id.rl_first_iv_root);
            rightSecoundIvRootRl = (RelativeLayout) view.findViewById(R.id.rl_secound_iv_root);
            rightThirdIvRootRl = (RelativeLayout) view.findViewById(R.id.rl_third_iv_root);

            rightFirstLengthTv = (TextView) view.findViewById(R.id.tv_first_voice_length_show_right);
            rightSecoundLengthTv = (TextView) view.findViewById(R.id.tv_secound_voice_length_show_right);
            rightThirdLengthTv = (TextView) view.findViewById(R.id.tv_third_voice_length_show_right);
        }

        @Override
        public void update(int position, IssueReply data) {
            super.update(position, data);
            // The real name is shown as it is, without the suffix that the left-hand row adds.
            rightNameTv.setText(data.getUserRealName());
            setImage(rightPhotoCIv, data.getAbsUserImagePath());
            if (TextUtils.isEmpty(data.getContent())) {
                rightContentTv.setVisibility(View.GONE);
            } else {
                rightContentTv.setVisibility(View.VISIBLE);
                rightContentTv.setText(data.getContent());
            }
            // Declared final outside the image branch and assigned only inside it, so the image
            // listeners can capture it.
            final List<String> imgArrayTemp;
            // As on the left, an empty or null audio list hides the voice area, and otherwise
            // slots 2 and 3 are hidden before the switch shows only as many as there are clips.
            if (data.getAudioFiles() != null && data.getAudioFiles().size() > 0) {
                rightVoiceLl.setVisibility(View.VISIBLE);
                rightFirstVoiceRl.setVisibility(View.VISIBLE);
                rightSecoundVoiceRl.setVisibility(View.GONE);
                rightThirdVoiceRl.setVisibility(View.GONE);

                // 无 break，数量越多依次向下设置各项
                switch (data.getAudioFiles().size()) {
                    // Three clips start here and fall through, filling slot 3, then 2, then 1,
                    // each with a listener that plays the clip at its index.
                    case 3:
                        rightThirdLengthTv.setText(data.getAudioFiles().get(2).getAudioLength() + "\u2033");
                        rightThirdVoiceRl.setVisibility(View.VISIBLE);
                        rightThirdVoiceRl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The shared icon field is set before playVoice so that
                                // onCompletion resets this slot's icon.
                                mPlayingVoiceIv = rightThirdPlayingIv;
                                playVoice(data.getAudioFiles().get(2).getFileUrl(), mPlayingVoiceIv);
                            }
                        });
                    case 2:
                        rightSecoundLengthTv.setText(data.getAudioFiles().get(1).getAudioLength() + "\u2033");
                        rightSecoundVoiceRl.setVisibility(View.VISIBLE);
                        rightSecoundVoiceRl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPlayingVoiceIv = rightSecoundPlayingIv;
                                playVoice(data.getAudioFiles().get(1).getFileUrl(), mPlayingVoiceIv);
                            }
                        });
                    // Slot 1 visibility was set before the switch, so this case sets only its
                    // length text and listener.
                    case 1:
                        rightFirstLengthTv.setText(data.getAudioFiles().get(0).getAudioLength() + "\u2033");
                        rightFirstVoiceRl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPlayingVoiceIv = rightFirstPlayingIv;
                                playVoice(data.getAudioFiles().get(0).getFileUrl(), mPlayingVoiceIv);
                            }
                        });
                }
            } else {
                rightVoiceLl.setVisibility(View.GONE);
            }
            if (data.getImageFiles() != null && data.getImageFiles().size() > 0) {
                // Collects every image URL of the reply so that any tapped thumbnail opens the
                // viewer over the full set at its own index.
                imgArrayTemp = new ArrayList<>(data.getImageFiles().size());
                for (int i = 0; i < data.getImageFiles().size(); i++) {
                    imgArrayTemp.add(data.getImageFiles().get(i).getFileUrl());
                }
                rightImgLl.setVisibility(View.VISIBLE);
                rightFirstIvRootRl.setVisibility(View.VISIBLE);
                rightSecoundIvRootRl.setVisibility(View.GONE);
                rightThirdIvRootRl.setVisibility(View.GONE);
                // 无 break，数量越多依次向下设置各项
                switch (data.getImageFiles().size()) {
                    // Three images start here and fall through to cases 2 and 1; a reply with one
                    // image skips straight to case 1.
                    case 3:
                        rightThirdIvRootRl.setVisibility(View.VISIBLE);
                        setImage(rightThirdIv, data.getImageFiles().get(2).getFileUrl());
                        rightThirdIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                jumpToPreview(2, imgArrayTemp);
                            }
                        });
                    case 2:
                        rightSecoundIvRootRl.setVisibility(View.VISIBLE);
                        setImage(rightSecoundIv, data.getImageFiles().get(1).getFileUrl());
                        rightSecoundIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                jumpToPreview(1, imgArrayTemp);
                            }
                        });
                    case 1:
                        setImage(rightFirstIv, data.getImageFiles().get(0).getFileUrl());
                        rightFirstIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                jumpToPreview(0, imgArrayTemp);
                            }
                        });
                }
            } else {
                rightImgLl.setVisibility(View.GONE);
            }
            // The time label is set last, regardless of which optional sections were shown.
            rightTimeTv.setText(data.getCreateTimeLabel());
        }
    }

    /**
     * Only the ordinals are used, as the view-type numbers that onCreateHolder and getItemViewType
     * exchange.
     */
    public static enum ITEM_TYPE {ITEM_TYPE_LEFT, ITEM_TYPE_RIGHT}


}
