/*
 * Shows a class's student teams in a swipeable RecyclerView list and opens a team's member screen
 * when a row is tapped. Each holder writes the subject label, team name and member count, picks a
 * subject icon from the specialty code, and attaches a click handler. The handler starts
 * ClassTeaAndStuDetaiNameActivity with the team id, the flag "studentTeam" and the team name as
 * extras.
 */
package net.ralrivel.crystal.modules.klass.classadapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.klass.klassvo.KlassStudentTeamListVO;
import net.ralrivel.crystal.modules.klass.view.ClassTeaAndStuDetaiNameActivity;

/**
 * 功能描述：班级学生战队
 */

public class ClassStudentNameTeamAdapter extends AeduSwipeAdapter<KlassStudentTeamListVO.StudentTeam, ClassStudentNameTeamAdapter.ClassStudentNameTeamViewHolder> {
    /**
     * Used for inflating rows, reading the people-count suffix and starting the detail activity.
     */
    private Context context;
    private LayoutInflater inflater;


    public ClassStudentNameTeamAdapter(@NonNull Context context, @NonNull List<KlassStudentTeamListVO.StudentTeam> dataList) {
        super(context, dataList);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    protected ClassStudentNameTeamViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the parent's layout params apply and
        // the RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.item_class_teamname_aedurv, parent, false);
        return new ClassStudentNameTeamViewHolder(view);
    }

    public class ClassStudentNameTeamViewHolder extends AeduRecyclerViewBaseViewHolder<KlassStudentTeamListVO.StudentTeam> {

        protected TextView tvItemClassTeamnameSub;
        protected TextView tvItemClassTeamnameTeamtype;
        protected TextView tvItemClassTeamnameTeamnum;
        private RelativeLayout rlItemClassSubject;
        private ImageView ivClassStudentnameteamSub;

        public ClassStudentNameTeamViewHolder(View view) {
            super(view);

            tvItemClassTeamnameSub = (TextView) view.findViewById(R.id.tv_item_class_teamname_sub);
            tvItemClassTeamnameTeamtype = (TextView) view.findViewById(R.id.tv_item_class_teamname_teamtype);
            tvItemClassTeamnameTeamnum = (TextView) view.findViewById(R.id.tv_item_class_teamname_teamnum);
            rlItemClassSubject = (RelativeLayout) view.findViewById(R.id.rl_item_class_team);
            ivClassStudentnameteamSub = (ImageView) view.findViewById(R.id.iv_class_studentnameteam_sub);

        }

        @Override
        public void update(int position, final KlassStudentTeamListVO.StudentTeam data) {

            tvItemClassTeamnameSub.setText(data.getSpecialtyLabel());
            tvItemClassTeamnameTeamtype.setText(data.getName());
            // Appends the localized suffix to the member count, for example 12 followed by the
            // people_num string.
            tvItemClassTeamnameTeamnum.setText(data.getGroupStudentCount() + context.getString(R.string.people_num));

            // The specialty code must not be null, since a switch on a null String throws
            // NullPointerException.
            setTeamSubImage(data.getSpecialtyCode());

            // A new listener on every bind captures this row's data, so a reused holder opens the
            // team it now shows.
            rlItemClassSubject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //打开战队成员详情
                    Intent it = new Intent(context, ClassTeaAndStuDetaiNameActivity.class);
                    // The detail screen gets the team id, the list type and the team name as
                    // string extras under these keys.
                    it.putExtra("klassGroupId", data.getId());
                    it.putExtra("flag", "studentTeam");
                    it.putExtra("teamName", data.getName());
                    context.startActivity(it);
                }
            });

        }

        /**
         * Maps two-digit specialty codes to subject icons, and several codes share one icon: "02",
         * "26" and "29" all show the math icon. A code with no case, such as "18", sets nothing,
         * so the view keeps whatever image it last had.
         */
        public void setTeamSubImage(String sub) {

            switch (sub) {
                case "01":
                    ivClassStudentnameteamSub.setImageResource(R.mipmap.class_chinese);
                    break;
                case "02":
                    ivClassStudentnameteamSub.setImageResource(R.mipmap.class_math);
                    break;
                case "03":
                    ivClassStudentnameteamSub.setImageResource(R.mipmap.class_englishi);
                    break;
                case "04":
                    ivClassStudentnameteamSub.setImageResource(R.mipmap.class_wuli);
                    break;
                case "05":
                    ivClassStudentnameteamSub.setImageResource(R.mipmap.class_huaxue);
                    break;
                case "06":
                    ivClassStudentnameteamSub.setImageResource(R.mipmap.class_chinese);
                    break;
                case "07":
                    ivClassStudentnameteamSub.setImageResource(R.mipmap.class_history);
                    break;
                case "08":
                    ivClassStudentnameteamSub.setImageResource(R.mipmap.class_dili);
                    break;
                case "09":
                    ivClassStudentnameteamSub.setImageResource(R.mipmap.class_shengwu);
                    break;
                case "10":
                    ivClassStudentnameteamSub.setImageResource(R.mipmap.class_kexue);
                    break;
                case "11":
                    ivClassStudentnameteamSub.setImageResource(R.mipmap.class_history_and_shehui);
                    break;
                case "12":
                    ivClassStudentnameteamSub.setImageResource(R.mipmap.class_pinde_and_shehui);
                    break;
                case "13":
                    ivClassStudentnameteamSub.setImageResource(R.mipmap.class_pinde_and_live);
                    break;
                case "14":
                    ivClassStudentnameteamSub.setImageResource(R.mipmap.class_xinxijishu);
                    break;

                case "15":
                    ivClassStudentnameteamSub.setImageResource(R.mipmap.class_music);
                    break;
                case "16":
                    ivClassStudentnameteamSub.setImageResource(R.mipmap.class_meishu);
                    break;
                case "17":
                    ivClassStudentnameteamSub.setImageResource(R.mipmap.class_tiyu_and_jiankang);
                    break;
                // Codes 25 to 30 reuse icons already used by lower codes.
                case "25":
                    ivClassStudentnameteamSub.setImageResource(R.mipmap.class_chinese);
                    break;
                case "26":
                    ivClassStudentnameteamSub.setImageResource(R.mipmap.class_math);
                    break;
                case "29":
                    ivClassStudentnameteamSub.setImageResource(R.mipmap.class_math);
                    break;
                case "27":
                    ivClassStudentnameteamSub.setImageResource(R.mipmap.class_englishi);
                    break;
                case "30":
                    ivClassStudentnameteamSub.setImageResource(R.mipmap.class_englishi);
                    break;
                case "28":
                    ivClassStudentnameteamSub.setImageResource(R.mipmap.class_kexue);
                    break;

            }
        }
    }
}
