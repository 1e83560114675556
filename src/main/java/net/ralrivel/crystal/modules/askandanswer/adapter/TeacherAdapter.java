/*
 * Shows teachers with photo, name and specialty, and keeps a single selection in the checked flag
 * of the TeacherImageEntity objects. Tapping a row clears the flag on every entity, sets it on the
 * tapped one and redraws everything, so the selected row gets the shade and the selection colour.
 * Callers read the choice back through getmList.
 */
package net.ralrivel.crystal.modules.askandanswer.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import net.ralrivel.aeduui.widget.AeduCircleImageView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.askandanswer.vo.TeacherImageEntity;
import net.ralrivel.crystal.modules.askandanswer.widget.TeacherPhotoSelectShade;
import net.ralrivel.crystal.utils.ImageUtil;

public class TeacherAdapter extends RecyclerView.Adapter<TeacherAdapter.ViewHolder> {
    private List<TeacherImageEntity> mList;
    private Context mContext;
    /**
     * Only gender 1 counts as male; any other value, including unknown ones, picks the female
     * default picture.
     */
    private static final int MALE = 1;
    public TeacherAdapter(Context context, List<TeacherImageEntity> list){

        this.mList = list;
        this.mContext = context;
    }

    public List<TeacherImageEntity> getmList() {
        return mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(parent.getContext(), R.layout.item_teacher_photo_recycler, null);

        final ViewHolder holder = new ViewHolder(itemView);
        // Registered once per holder, so it reads holder.getLayoutPosition() at tap time instead
        // of a bound position, since the holder may have been rebound to another row.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag before setting one keeps at most one teacher checked.
                for(TeacherImageEntity entity : mList){
                    entity.setChecked(false);
                }
                mList.get(holder.getLayoutPosition()).setChecked(true);
                // A full redraw is needed so the previously selected row also loses its shade and
                // colour.
                notifyDataSetChanged();
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TeacherImageEntity entity = mList.get(position);
        // The gender-based default picture is passed twice to ImageUtil.load, in the same way as
        // the avatar in the question list.
        int defaultId = R.mipmap.ic_default_male_teacher_icon;
        if(MALE != entity.getGender()){
            defaultId = R.mipmap.ic_default_female_teacher_icon;
        }
        Drawable defaltImg = mContext.getResources().getDrawable(defaultId);
        ImageUtil.load(holder.photoIv, entity.getAbsTeacherImagePath(), 27, 27, defaltImg, defaltImg);
        holder.nameTv.setText(entity.getTeacherRealName() + "老师");
        holder.specialTv.setText(entity.getSpecialtyName());

        // Both branches set the shade and both text colours, because a reused holder would
        // otherwise keep the previous row's selection look.
        if(entity.isChecked()){
            holder.shadeIv.setVisibility(View.VISIBLE);
            holder.nameTv.setTextColor(ContextCompat.getColor(mContext, R.color.teacher_select_color));
            holder.specialTv.setTextColor(ContextCompat.getColor(mContext, R.color.teacher_select_color));
        }else{
            holder.shadeIv.setVisibility(View.GONE);
            holder.nameTv.setTextColor(ContextCompat.getColor(mContext, R.color.common_text_color_999));
            holder.specialTv.setTextColor(ContextCompat.getColor(mContext, R.color.common_text_color_999));
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0.
        return (mList == null || mList.size() <= 0) ? 0 : mList.size();
    }


    public class ViewHolder  extends RecyclerView.ViewHolder{
        private RelativeLayout touchRl;
        private AeduCircleImageView photoIv;
        private TextView nameTv;
        private TextView specialTv;
        private TeacherPhotoSelectShade shadeIv;
        public ViewHolder(View view){
            super(view);
            touchRl = (RelativeLayout) view.findViewById(R.id.rl_touch_place);
            photoIv = (AeduCircleImageView) view.findViewById(R.id.iv_teacher_photo);
            nameTv = (TextView) view.findViewById(R.id.tv_teacher_name);
            specialTv = (TextView) view.findViewById(R.id.tv_teacher_special);
            shadeIv = (TeacherPhotoSelectShade) view.findViewById(R.id.shedeIV_teacher_select);
        }

    }
}
