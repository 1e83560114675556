/*
 * Renders the answer options of a training question as RecyclerView rows and reports taps. Each
 * OptionEntity supplies a label, HTML content whose images Glide fetches after the text is first
 * shown, and isError and isSelect flags that decide how the label looks. Tapping a row passes the
 * option key, row position and sequence to the listener set with setOnItemClickListener, if there
 * is one.
 */
package net.ralrivel.crystal.modules.training.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.training.entity.OptionEntity;
import net.ralrivel.crystal.utils.URLDrawable;

public class TrainingQuestionOptionAdapter extends RecyclerView.Adapter<TrainingQuestionOptionAdapter.ViewHolder> {

    private Context mContext;
    private List<OptionEntity> mDataList;
    private onItemClickListener listener;

    /**
     * Receives the option text, the adapter position captured at bind time and the entity's
     * sequence value.
     */
    public interface onItemClickListener {
        void onClick(String key, int position, int sequence);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public TrainingQuestionOptionAdapter(Context context, List<OptionEntity> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_trainnig_question_single_choice, null));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int finalPos) {
        final OptionEntity itemBean = mDataList.get(finalPos);
        // An empty label or content leaves the TextView as it is instead of clearing it.
        if (!TextUtils.isEmpty(itemBean.getOption())) {
            viewHolder.mOptionTv.setText(itemBean.getOption());
        }
        if (!TextUtils.isEmpty(itemBean.getContent())) {
            // fromHtml calls the image getter once per img tag while parsing, and the null tag
            // handler leaves unknown tags to default handling.
            viewHolder.mContentTv.setText(Html.fromHtml(itemBean.getContent(), new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(final String source) {
                            // Returned at once as a placeholder so parsing can finish, and Glide
                            // fills it in later on the main thread.
                            final URLDrawable urlDrawable = new URLDrawable();

                            Glide.with(mContext).asBitmap()
                                    .load(source)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            // Stores the resized bitmap and sizes the bounds to
                                            // it, so the span takes the right space when the text
                                            // is laid out again.
                                            urlDrawable.bitmap = URLDrawable.changeBitmapSize(resource);
                                            urlDrawable.setBounds(0, 0, URLDrawable.changeBitmapSize(resource).getWidth(),
                                                    URLDrawable.changeBitmapSize(resource).getHeight());
                                            viewHolder.mContentTv.invalidate();
                                            // Setting the same text again makes the TextView lay
                                            // out its spans with the new drawable bounds, whereas
                                            // invalidate only asks for a redraw.
                                            viewHolder.mContentTv.setText(viewHolder.mContentTv.getText());
                                        }
                                    });
                            return urlDrawable;
                        }
                    }, null)
            );
        }

        // isError takes precedence: a wrong option gets the wrong-answer background with white
        // text whatever isSelect says. Otherwise a selected option is checked with white text, and
        // an unselected one is unchecked with #333333 text.
        if (itemBean.isError()) {
            viewHolder.mOptionTv.setBackgroundResource(R.drawable.ic_choice_wrong);
            viewHolder.mOptionTv.setTextColor(Color.parseColor("#ffffff"));
        } else {
            if (itemBean.isSelect()) {
                viewHolder.mOptionTv.setBackgroundResource(R.drawable.ic_choice_checked);
                viewHolder.mOptionTv.setTextColor(Color.parseColor("#ffffff"));
            } else {
                viewHolder.mOptionTv.setBackgroundResource(R.drawable.ic_choice_unchecked);
                viewHolder.mOptionTv.setTextColor(Color.parseColor("#333333"));
            }
        }

        // A new listener is set on every bind so the captured itemBean and finalPos match the
        // row's current data. With a null listener the tap does nothing.
        viewHolder.mItemTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(itemBean.getOption(), finalPos, itemBean.getSequence());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_training_question_choice_option)
        TextView mOptionTv;
        @BindView(R.id.tv_training_question_choice_content)
        TextView mContentTv;
        @BindView(R.id.rl_item_tab)
        RelativeLayout mItemTab;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
