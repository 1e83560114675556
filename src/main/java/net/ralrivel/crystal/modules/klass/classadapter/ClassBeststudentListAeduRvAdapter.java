/*
 * Binds the class best-student ranking rows of a swipeable RecyclerView list and lets the viewer
 * like a student who is not liked yet. The adapter builds one ViewHolder per row, and update()
 * fills it from a KlassAllBean: a medal image for ranks 1 to 3 or the plain number otherwise, an
 * avatar with a gender-based default, the name, flower count and like count. A like click first
 * changes the row model, then sends the request through the presenter of the activity saved in the
 * constructor, so the Context given must be a ClassBestStudentListActivity. setCurrentUser must be
 * called before any like click, because the click handler reads currentUser; setGoodFlagListener
 * must also be called before a click when the liked row can be the current user's.
 */
package net.ralrivel.crystal.modules.klass.classadapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.klass.klassvo.KlassRankingVO;
import net.ralrivel.crystal.modules.klass.presenter.IBestStudentListPresenter;
import net.ralrivel.crystal.modules.klass.view.ClassBestStudentListActivity;
import net.ralrivel.crystal.modules.klass.view.ClassGoodFlagListener;
import net.ralrivel.crystal.utils.ImageUtil;

public class ClassBeststudentListAeduRvAdapter extends AeduSwipeAdapter<KlassRankingVO.KlassAllBean,
        ClassBeststudentListAeduRvAdapter.ViewHolder> {

    /**
     * Gender code for male; any other gender value picks the female default avatar.
     */
    private static final int MALE = 1;

    private LayoutInflater inflater;

    private Context context;
    private ClassBestStudentListActivity activity;
    /**
     * 当前用户信息
     */
    private KlassRankingVO.CurrentUser currentUser;
    /**
     * Told through onClickGood when the liked row belongs to the current user; it is only read
     * inside the like click handler.
     */
    private ClassGoodFlagListener goodFlagListener;
    private String klassId;//班级id

    public void setCurrentUser(KlassRankingVO.CurrentUser currentUser) {
        this.currentUser = currentUser;
    }

    public void setGoodFlagListener(ClassGoodFlagListener goodFlagListener) {
        this.goodFlagListener = goodFlagListener;
    }

    public ClassBeststudentListAeduRvAdapter(@NonNull Context context, @NonNull List dataList) {
        super(context, dataList);
        inflater = LayoutInflater.from(context);
        this.context = context;
        // The cast makes construction fail with ClassCastException for any other Context; the
        // activity is kept so like clicks can reach its presenter.
        activity = (ClassBestStudentListActivity) context;

    }

    public void setKlassId(String klassId) {
        this.klassId = klassId;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rv_class_beststudentlist, null, false);
        return new ViewHolder(view);
    }

    @Override
    protected MenuCreator onCreateMenuCreator(int viewType) {
        // Adds no swipe menu of its own and uses the base adapter's result as is.
        return super.onCreateMenuCreator(viewType);


    }

    public class ViewHolder extends AeduRecyclerViewBaseViewHolder<KlassRankingVO.KlassAllBean> {

        private ImageView classTopNumIv;
        private TextView classTopNumTv;
        protected ImageView ivClassBeststudentlistItemHead;
        protected TextView tvClassBeststudentlistItemName;
        protected TextView tvClassFlowersItemNum;
        protected ImageView ivClassItemBeststudentlistGood;
        protected TextView tvClassItemBeststudentlistGoodNum;
        protected ImageView ivGoodFlag;

        public ViewHolder(View v) {
            super(v);

            classTopNumIv = (ImageView) v.findViewById(R.id.iv_class_beststudentlist_item_top);
            classTopNumTv = (TextView) v.findViewById(R.id.tv_class_beststudentlist_item_top_num);
            ivClassBeststudentlistItemHead = (ImageView) v.findViewById(R.id.iv_class_beststudentlist_item_head);
            tvClassBeststudentlistItemName = (TextView) v.findViewById(R.id.tv_class_beststudentlist_item_name);
            tvClassFlowersItemNum = (TextView) v.findViewById(R.id.tv_class_flowers_item_num);
            ivClassItemBeststudentlistGood = (ImageView) v.findViewById(R.id.iv_class_item_beststudentlist_good);
            tvClassItemBeststudentlistGoodNum = (TextView) v.findViewById(R.id.tv_class_item_beststudentlist_good_num);
            // Uses the same view id as ivClassItemBeststudentlistGood, so both fields refer to one
            // ImageView; the like logic works through this one.
            ivGoodFlag = (ImageView) v.findViewById(R.id.iv_class_item_beststudentlist_good);

        }

        @Override
        public void update(int position, final KlassRankingVO.KlassAllBean data) {

            // Each branch sets both the image and the text visibility, since holders are reused
            // and a row that showed a medal may next show a plain rank. Example: rank 2 hides the
            // number and shows top_2, while rank 7 hides the image and shows the text "7".
            if (data.getStudentScoreRank() == 1) {
                classTopNumTv.setVisibility(View.INVISIBLE);
                classTopNumIv.setVisibility(View.VISIBLE);
                classTopNumIv.setImageResource(R.mipmap.top_1);
            } else if (data.getStudentScoreRank() == 2) {
                classTopNumTv.setVisibility(View.INVISIBLE);
                classTopNumIv.setVisibility(View.VISIBLE);
                classTopNumIv.setImageResource(R.mipmap.top_2);
            } else if (data.getStudentScoreRank() == 3) {
                classTopNumTv.setVisibility(View.INVISIBLE);
                classTopNumIv.setVisibility(View.VISIBLE);
                classTopNumIv.setImageResource(R.mipmap.top_3);
            } else {
                classTopNumTv.setVisibility(View.VISIBLE);
                classTopNumIv.setVisibility(View.INVISIBLE);
                classTopNumTv.setText(data.getStudentScoreRank() + "");
            }

            // Gender 1 gives the male default icon and every other value the female one.
            int defaultHeadRes = MALE == data.getGender() ?
                    R.mipmap.ic_default_male_teacher_icon : R.mipmap.ic_default_female_teacher_icon;
            Drawable defaultImage = context.getResources().getDrawable(defaultHeadRes);
            // Loads the avatar at 60 by 60, with the gender default drawable passed for both
            // trailing arguments.
            ImageUtil.load(ivClassBeststudentlistItemHead, data.getAbsImagePath
                    (), 60, 60, defaultImage, defaultImage);


            //学生姓名
            tvClassBeststudentlistItemName.setText(data.getRealName());
            //小红花数量
            tvClassFlowersItemNum.setText(data.getScore() + "");
            //点赞数
            tvClassItemBeststudentlistGoodNum.setText(data.getGoodCount() + "");
            //点赞标志：1 已点赞，2 未点赞
            int goodFlag = data.getGoodFlag();
            // Flag 1 shows the pink icon and blocks clicks; flag 2 shows the black icon and arms
            // the like handler; any other value leaves the icon and click state as this reused
            // holder last had them.
            if (1 == goodFlag) {
                ivGoodFlag.setImageResource(R.mipmap.class_good_pink);
                ivGoodFlag.setClickable(false);
            } else if (2 == goodFlag) {
                ivGoodFlag.setImageResource(R.mipmap.class_good_black);
                ivGoodFlag.setClickable(true);
                // Updates the row model before sending the request, so the tap shows at once, and
                // it is this model change that keeps the row liked when notifyDataSetChanged
                // rebinds it. Example: count 4 with flag 2 becomes count 5 with flag 1.
                ivGoodFlag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //设置点赞数量加1
                        data.setGoodCount(data.getGoodCount() + 1);
                        //修改点赞标志
                        data.setGoodFlag(1);
                        ivGoodFlag.setImageResource(R.mipmap.class_good_pink);
                        ivGoodFlag.setClickable(false);
                        //提交点赞
                        Map<String, String> map = new HashMap<>(2);
                        // The request map carries only the student's klassStudentId, and the
                        // presenter is taken from the activity saved in the constructor.
                        map.put("klassStudentId", data.getKlassStudentId());
                        ((IBestStudentListPresenter) activity.getPresenter()).sendGoodInfo(map);


                        //被点赞的是当前用户时通知监听

                        if (data.getKlassStudentId().equals(currentUser.getKlassStudentId())) {
                            goodFlagListener.onClickGood();
                        }

                        // Rebinds every row, so the new like count text appears and this row now
                        // takes the flag-1 branch.
                        notifyDataSetChanged();
                    }
                });
            }
        }


    }


}
