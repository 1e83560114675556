/*
 * Feeds a three-column grid of name cards, each with an avatar, name, subtitle and role icons, for
 * teachers, all students or one student team, chosen by the flag string given to setDetails.
 * getCount pads the item count up to a multiple of three. getView picks a rounded-corner or white
 * background from the cell's grid position, hides the content of padding cells, and binds real
 * items by casting them to the type that flag names. getView reads itemNum, which only getCount
 * writes, so the count must be taken after each setDetails before views are drawn.
 */
package net.ralrivel.crystal.modules.klass.classadapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.klass.klassvo.KlassStudentAllVO;
import net.ralrivel.crystal.modules.klass.klassvo.KlassStudentTeamVO;
import net.ralrivel.crystal.modules.klass.klassvo.KlassTeacherDetailNameVO;
import net.ralrivel.crystal.utils.ImageUtil;

/*
 * 班级相关的的adapter
 * 
 * */
public class ClassDetailnameAdapter extends BaseAdapter {
    /**
     * Gender code for male; any other value picks the female default image.
     */
    private static final int MALE = 1;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Holds TeacherDetail, StudentAllListBean or StudentTeamBean items; flag must match the
     * element type, or the cast in getView fails.
     */
    private List details;//不固定
    private String flag;

    /**
     * Padded cell count, written by getCount and read by getView for corner and padding decisions.
     */
    int itemNum = 0;
    /**
     * Real item count, taken in setDetails.
     */
    int size = 0;

    public ClassDetailnameAdapter(Context context) {
        super();
        this.context = context;
        details = new ArrayList();
        inflater = LayoutInflater.from(context);


    }

    public void setDetails(List details, String flag) {
        // Empties the list object held so far before swapping in the new one.
        if (this.details != null) {
            this.details.clear();
        }
        this.details = details;
        // On null input the list becomes null while size and flag keep their old values; no
        // refresh is requested here, and getCount then reports 0.
        if (null == details) {
            return;
        }
        size = details.size();
        this.flag = flag;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (details == null) {
            return 0;
        }
        // Rounds the count up to full rows of three. Example: 7 items give 9 cells, 8 items give
        // 9, 6 stay 6 and 0 stay 0.
        if (size % 3 == 0) {
            itemNum = size;
        }
        if (size % 3 == 1) {
            itemNum = size + 2;
        }
        if (size % 3 == 2) {
            itemNum = size + 1;
        }
        return itemNum;
    }

    @Override
    public Object getItem(int i) {
        // Reads the real list directly, so only positions below size have an item.
        return details.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ClassDetailNameViewHolder viewHolder;
        // A new view gets its holder stored as the tag, and a reused view gets the same holder
        // back from it.
        if (view == null) {
            view = inflater.inflate(R.layout.item_class_detailname, null, false);
            viewHolder = new ClassDetailNameViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ClassDetailNameViewHolder) view.getTag();
        }
        // With more than one row, the four grid corners get rounded shapes: with 9 cells these are
        // positions 0, 2, 6 and 8. A single row of 3 rounds both ends of positions 0 and 2. Every
        // other cell gets plain white, so a reused view drops its old shape.
        if (itemNum > 3) {
            if (position == 0) {
                view.setBackgroundResource(R.drawable.shape_item_lefttop);
            } else if (position == 2) {
                view.setBackgroundResource(R.drawable.shape_item_righttop);
            } else if (position == itemNum - 3) {
                view.setBackgroundResource(R.drawable.shape_item_leftbottom);
            } else if (position == itemNum - 1) {
                view.setBackgroundResource(R.drawable.shape_item_rightbottom);
            } else {
                view.setBackgroundColor(context.getResources().getColor(R.color.color_white));
            }
        } else {
            if (position == 0) {
                view.setBackgroundResource(R.drawable.shape_item_lefttopbottom);
            } else if (position == 2) {
                view.setBackgroundResource(R.drawable.shape_item_righttopbottom);
            } else {
                view.setBackgroundColor(context.getResources().getColor(R.color.color_white));
            }
        }


        // Two padding cells: the last two positions hide their content. Example: 7 items give 9
        // cells, so positions 7 and 8 are hidden.
        if (itemNum - size == 2) {
            if (position != itemNum - 1) {
                if (position != itemNum - 2) {
                    viewHolder.setVisibilityVisible();
                } else {
                    viewHolder.setVisibilityGone();
                }
            } else {
                viewHolder.setVisibilityGone();
            }

        }
        // One padding cell: only the last position is hidden. Example: 8 items give 9 cells, so
        // only position 8 is hidden.
        if (itemNum - size == 1) {
            if (position == itemNum - 1) {
                viewHolder.setVisibilityGone();
            } else {
                viewHolder.setVisibilityVisible();
            }
        }

        // Backgrounds and padding visibility are already set, so an empty list returns here before
        // any item is read or cast.
        if (details == null || details.size() == 0) {
            return view;
        }
        // Positions at or past the real count are padding cells and get no data.
        if (position < details.size()) {
            // flag picks the element type to cast to; with any other flag, the cell's text and
            // images stay as they were.
            if ("teacher".equals(flag)) {


                final KlassTeacherDetailNameVO.TeacherDetail teacherDetail = (KlassTeacherDetailNameVO.TeacherDetail) details.get(position);


                // Teachers use the teacher default icons, while the student branches below use
                // avatar defaults; in each case gender 1 picks the male one.
                int defaultHeadRes = MALE == teacherDetail.getGender() ?
                        R.mipmap.ic_default_male_teacher_icon : R.mipmap.ic_default_female_teacher_icon;
                Drawable defaultImage = context.getResources().getDrawable(defaultHeadRes);
                ImageUtil.load(viewHolder.ivClassDetailnameHead, teacherDetail.getAbsImagePath
                        (), 48, 48, defaultImage, defaultImage);


                viewHolder.tvClassDetailnameName.setText(teacherDetail.getRealName());
                viewHolder.tvClassDetailnameSub.setText(teacherDetail.getSpecialtyLabel());


                // The role label is compared with localized strings: main teacher shows the
                // main-teacher icon, tutor shows the tutor icon, and any other role hides both
                // icons.
                if (teacherDetail.getRoleTypeLabel().equals(context.getString(R.string.main_teacher))) {
                    viewHolder.ivClassDetailnameMainteacher.setVisibility(View.VISIBLE);

                } else if (teacherDetail.getRoleTypeLabel().equals(context.getString(R.string.tutor))) {
                    viewHolder.ivTutor.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.ivClassDetailnameMainteacher.setVisibility(View.GONE);
                    viewHolder.ivTutor.setVisibility(View.GONE);
                }
            } else if ("studentAll".equals(flag)) {

                final KlassStudentAllVO.StudentAllListBean studentAllListBean = (KlassStudentAllVO.StudentAllListBean) details.get(position);

                int defaultHeadRes = MALE == studentAllListBean.getGender() ?
                        R.mipmap.ic_mine_default_avtar_male : R.mipmap.ic_mine_default_avtar_female;
                Drawable defaultImage = context.getResources().getDrawable(defaultHeadRes);
                ImageUtil.load(viewHolder.ivClassDetailnameHead, studentAllListBean.getAbsImagePath
                        (), 48, 48, defaultImage, defaultImage);

                viewHolder.tvClassDetailnameName.setText(studentAllListBean.getRealName());
                viewHolder.tvClassDetailnameSub.setText(studentAllListBean.getKlassStudentRoles());


            } else if ("studentTeam".equals(flag)) {
                // This is the same flag value that ClassStudentNameTeamAdapter sends as the "flag"
                // extra when it opens the detail screen.
                final KlassStudentTeamVO.StudentTeamBean studentTeamBean = (KlassStudentTeamVO.StudentTeamBean) details.get(position);

                int defaultHeadRes = MALE == studentTeamBean.getGender() ?
                        R.mipmap.ic_mine_default_avtar_male : R.mipmap.ic_mine_default_avtar_female;
                Drawable defaultImage = context.getResources().getDrawable(defaultHeadRes);
                ImageUtil.load(viewHolder.ivClassDetailnameHead, studentTeamBean.getAbsImagePath
                        (), 48, 48, defaultImage, defaultImage);

                viewHolder.tvClassDetailnameName.setText(studentTeamBean.getRealName());
                viewHolder.tvClassDetailnameSub.setText(studentTeamBean.getGroupRoleName());


            }
        }
        return view;
    }


    public class ClassDetailNameViewHolder {


        public CircleImageView ivClassDetailnameHead;
        public TextView tvClassDetailnameName;
        public TextView tvClassDetailnameSub;
        public ImageView ivClassDetailnameMainteacher;
        public ImageView ivTutor;


        public ClassDetailNameViewHolder(View view) {
            ivClassDetailnameHead = (CircleImageView) view.findViewById(R.id.iv_class_detailname_head);
            tvClassDetailnameName = (TextView) view.findViewById(R.id.tv_class_detailname_name);
            tvClassDetailnameSub = (TextView) view.findViewById(R.id.tv_class_detailname_sub);
            ivClassDetailnameMainteacher = (ImageView) view.findViewById(R.id.iv_class_detailname_mainteacher);
            ivTutor = (ImageView) view.findViewById(R.id.iv_class_detailname_tutor);


        }

        /**
         * Uses INVISIBLE rather than GONE, so a padding cell keeps its size and the grid stays
         * aligned.
         */
        public void setVisibilityGone() {
            ivClassDetailnameHead.setVisibility(View.INVISIBLE);
            tvClassDetailnameName.setVisibility(View.INVISIBLE);
            tvClassDetailnameSub.setVisibility(View.INVISIBLE);
            ivClassDetailnameMainteacher.setVisibility(View.INVISIBLE);
        }

        /**
         * Restores only the avatar, name and subtitle; the role icons are set per teacher in
         * getView.
         */
        public void setVisibilityVisible() {
            ivClassDetailnameHead.setVisibility(View.VISIBLE);
            tvClassDetailnameName.setVisibility(View.VISIBLE);
            tvClassDetailnameSub.setVisibility(View.VISIBLE);
        }

    }


}
