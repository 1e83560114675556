/*
 * List adapter for subject choice: each row shows a subject image, and tapping it opens
 * ExerciseChaptersActivity with that subject's grade and specialty codes and names as extras. Rows
 * are reused through a holder kept in the view's tag.
 */
package net.ralrivel.crystal.modules.exercise.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.exercise.entity.ExerciseFirstpageEntity;
import net.ralrivel.crystal.modules.exercise.view.ExerciseChaptersActivity;

public class ExerciseSelectSubjectAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    /**
     * Must be set before the list asks for rows, since getCount reads subjects.size() directly.
     */
    private List<ExerciseFirstpageEntity> subjects;
    private Context context;

    public ExerciseSelectSubjectAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }


    public void setSubjects(List<ExerciseFirstpageEntity> subjects) {
        this.subjects = subjects;
    }


    @Override
    public int getCount() {
        return subjects.size();
    }

    @Override
    public Object getItem(int position) {
        return subjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ExerciseSelectSubjectViewHolder holder = null;

        if (convertView == null) {
            // A new row is inflated only when no recycled view is passed in.
            convertView = inflater.inflate(R.layout.item_exercise_select_subject, null);
            holder = new ExerciseSelectSubjectViewHolder(convertView);

            // The holder stored in the tag lets a recycled view skip findViewById on later binds.
            convertView.setTag(holder);

        } else {
            holder = (ExerciseSelectSubjectViewHolder) convertView.getTag();

        }

        // The image resource comes from the entity, so each subject's picture is its own resource
        // id.
        holder.ivSubject.setBackgroundResource(subjects.get(position).getImgResource());
        // A new listener replaces the previous one on each bind, so a recycled view always opens
        // the subject at its current position.
        holder.ivSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, ExerciseChaptersActivity.class);

                // ExerciseChaptersActivity reads these four extras by these exact keys.
                intent.putExtra("gradeCode", subjects.get(position).getGradeCode());
                intent.putExtra("specialtyCode", subjects.get(position).getSpecialtyCode());

                intent.putExtra("gradeName", subjects.get(position).getGradeName());
                intent.putExtra("subName", subjects.get(position).getSubjectName());

                context.startActivity(intent);
            }
        });
        return convertView;
    }

    public class ExerciseSelectSubjectViewHolder
    {
        private ImageView ivSubject;


        public ExerciseSelectSubjectViewHolder(View itemView) {

            ivSubject=(ImageView)itemView.findViewById(R.id.iv_item_exercise_select_subject);
        }
    }


}
