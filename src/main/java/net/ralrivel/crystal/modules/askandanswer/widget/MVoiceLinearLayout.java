/*
 * A horizontal row whose constructor inflates three voice-item layouts. A slot shows its VoiceBean
 * length followed by an apostrophe when mList has an entry at that index. Otherwise the slot is
 * INVISIBLE, so it still keeps its width in the row.
 */
package net.ralrivel.crystal.modules.askandanswer.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.askandanswer.vo.VoiceBean;

/**
 * Description:此widget采用线性布局，用于语音问答列表中，有时有3个语音播放条，有时有2个，有时有1个，也有时1个没有；因为控件之间位置不固定，所以采用线性布局
 */
public class MVoiceLinearLayout extends LinearLayout {

    private List<VoiceBean> mList;

    public List<VoiceBean> getmList() {
        return mList;
    }

    public void setmList(List<VoiceBean> mList) {
        this.mList = mList;
    }

    public MVoiceLinearLayout(final Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 3; i++) {
            // bean is null for any index without a list entry, and the click listener below
            // captures that value.
            final VoiceBean bean = (mList != null && i < mList.size()) ? mList.get(i) : null;
            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_ask_and_question_item_voice, null);
            relativeLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(context, "" + bean.getLength(), Toast.LENGTH_SHORT).show();
                }
            });
            TextView textView = (TextView) relativeLayout.findViewById(R.id.tv_first_voice_length_show);
            ImageView imageView = (ImageView) relativeLayout.findViewById(R.id.iv_voice_playing_first);
            // For example, a length of 12 is shown as "12'".
            if (mList != null && i < mList.size()) {
                textView.setText(mList.get(i).getLength() + "'");
            } else {
                // INVISIBLE rather than GONE keeps the empty slot's space, so the slots that are
                // present stay in fixed positions.
                relativeLayout.setVisibility(INVISIBLE);
            }
            addView(relativeLayout);
        }
    }


}
