/*
 * Binds a paged list of issue action log entries to recycler rows, one row per entry. Each row
 * shows the actor's avatar and name, an action sentence and flower colour chosen by the entry
 * type, the question text, and up to three images and three voice lengths. The inner ViewHolder
 * reads the adapter's list and page fields directly, so update, addList and the page setters all
 * change what the next bind shows. A total count appears under the last row only once the last
 * page is loaded.
 */
package net.ralrivel.crystal.modules.askandanswer.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.askandanswer.vo.IssueActionLog;
import net.ralrivel.crystal.utils.ImageUtil;

public class IssueActionLogListAdapter extends AeduSwipeAdapter<IssueActionLog, IssueActionLogListAdapter.ViewHolder>{

	 private List<IssueActionLog> mList;
	 private Context mContext;
	 /**
	  * Compared with mPageNo on every bind. When the two are equal, the last row shows the total
	  * count.
	  */
	 private int mTotalPage;
	 private int mPageNo;
	 
	 /**
	  * This setter does not refresh the list. The new value only applies to rows bound after it,
	  * so call notifyDataSetChanged or addList afterwards.
	  */
	 public void setmTotalPage(int mTotalPage) {
		this.mTotalPage = mTotalPage;
	}

	public void setmPageNo(int mPageNo) {
		this.mPageNo = mPageNo;
	}

	public IssueActionLogListAdapter(@NonNull Context context,@NonNull List<IssueActionLog> list,int totalPage, int pageNo) {
	        super(context, list);
	        this.mList = list;
	        this.mContext = context;
	        this.mTotalPage = totalPage;
	        this.mPageNo = pageNo;
	    }
	
	@Override
    public void update(@NonNull List<IssueActionLog> list) {
        // The local reference is replaced as well, because the holder's last-row test and count
        // text read mList.size(), not the base class's data.
        super.update(list);
        this.mList = list;
        notifyDataSetChanged();
    }
	
	/**
     * 加载更多后添加进去
     */
	public void addList(List<IssueActionLog> list) {
        // Appends to the list held here in place. The last-row counter then moves to the new final
        // position if mPageNo equals mTotalPage.
        mList.addAll(list);
        notifyDataSetChanged();
    }
	
	@Override
    	@NonNull
    	protected ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
	        // Every holder gets the adapter's context and the shared ask-and-answer item layout.
	        // Views in that layout that this list does not use are hidden in update.
	        return new ViewHolder(mContext, inflate(R.layout.item_ask_and_answer_recycler));
			}

	/**
	 * 设置图片显示
	 */
	 private void setDrawable( ImageView imageView, String fileUrl) {
		 // The view's current drawable is reused as both placeholder and error image, so a
		 // recycled row keeps its old picture while loading. The fixed placeholder resource is
		 // used only when the view has no drawable.
		 Drawable avatorDrawable = imageView.getDrawable();
	        if (avatorDrawable == null) {
	            avatorDrawable = mContext.getResources().getDrawable(R.mipmap.zhanweitu);
	        }
	        ImageUtil.load(imageView, fileUrl, 45, 45, avatorDrawable, avatorDrawable);
	 }

	/**
	 * This is an inner, non-static class so that update can read mList, mPageNo, mTotalPage and
	 * mContext from the adapter.
	 */
	class ViewHolder extends AeduRecyclerViewBaseViewHolder<IssueActionLog> {
		private TextView line; //时间线
		private CircleImageView askerPhotoIv;// 头像
		private ImageView redPointIv;// 是否在线
		private TextView createUserTv;// 姓名
		private TextView actionTv;// 操作
		private ImageView flowerIv;//花
		private TextView flowerChangeTv;// 花变化
		private TextView contentTv;// 内容
		private LinearLayout imgLl;// 图片容器
		private ImageView firstIv; //第一个图片
		private ImageView secoundIv;// 第二个图片
		private ImageView thirdIv;// 第三个图片
		private RelativeLayout firstVoiceRl;// 第一个语音
		private RelativeLayout secoundVoiceRl;// 第二个语音
		private RelativeLayout thirVoiceRl;// 第三个语音
		private LinearLayout voiceLl;// 语音容器
		private TextView timeTv;// 提问时间
		private TextView oldTimeTv;// 过了多少时间
		private TextView replayTagTv;// 最新回答人。。。
		private TextView countTv;// 回复数量
		private ImageView bestIv;// 精彩图片
		private TextView firstLengthTv;// 第一个语音时长
		private TextView secoundLengthTv;// 第二个语音时长
		private TextView thirdLengthTv;// 第三个语音时长
		private TextView counterTv; //总数量
		private RelativeLayout counterRl; //底部显示总数量
		

		/**
		 * All child views are looked up once here. The content text is limited to two lines with
		 * an end ellipsis.
		 */
		public ViewHolder(final Context context, View view) {
			super(view);
			
			line= (TextView) view.findViewById(R.id.tv_item_line);
			askerPhotoIv = (CircleImageView) view.findViewById(R.id.iv_item_person_photo);
			redPointIv = (ImageView) view.findViewById(R.id.iv_red_point);
			createUserTv = (TextView) view.findViewById(R.id.tv_item_person_name_show);
			actionTv = (TextView) view.findViewById(R.id.tv_item_time_show);
			flowerIv= (ImageView) view.findViewById(R.id.iv_flower);
			flowerChangeTv = (TextView) view.findViewById(R.id.tv_flower_change);
			contentTv = (TextView) view.findViewById(R.id.tv_question_content_show);
			contentTv.setEllipsize(TextUtils.TruncateAt.END); // 尾部省略号
			contentTv.setMaxLines(2); // 最大行数2行
			imgLl = (LinearLayout) view.findViewById(R.id.rl_img);
			firstIv = (ImageView) view.findViewById(R.id.iv_first_img);
			secoundIv = (ImageView) view.findViewById(R.id.iv_secound_img);
			thirdIv = (ImageView) view.findViewById(R.id.iv_third_img);
			firstVoiceRl = (RelativeLayout) view.findViewById(R.id.rl_voice_first);
			secoundVoiceRl = (RelativeLayout) view.findViewById(R.id.rl_voice_secound);
			thirVoiceRl = (RelativeLayout) view.findViewById(R.id.rl_voice_third);
			voiceLl = (LinearLayout) view.findViewById(R.id.ll_voice);
			timeTv = (TextView) view.findViewById(R.id.tv_teacher_name_and_object_show);
			oldTimeTv = (TextView) view.findViewById(R.id.tv_time_during_now);
			replayTagTv = (TextView) view.findViewById(R.id.tv_reply_tag);
			countTv = (TextView) view.findViewById(R.id.tv_person_count_show);
			bestIv = (ImageView) view.findViewById(R.id.iv_isbest);
			firstLengthTv = (TextView) view.findViewById(R.id.tv_first_voice_length_show);
			secoundLengthTv = (TextView) view.findViewById(R.id.tv_secound_voice_length_show);
			thirdLengthTv = (TextView) view.findViewById(R.id.tv_third_voice_length_show);
			counterTv  = (TextView) view.findViewById(R.id.tv_item_counter);
			counterRl  = (RelativeLayout) view.findViewById(R.id.rl_bottom_counter);
			
		}
		
		@Override
	    public void update(int position, IssueActionLog bean) {
			// The first row hides the timeline connector above it, and every other row shows it.
			if (0 == position) {
				line.setVisibility(View.GONE);
			} else {
				line.setVisibility(View.VISIBLE);
			}
			// 最后一条数据用来显示数量，
			if ((mList.size()-1 == position) &&(mPageNo==mTotalPage)) {
				// Example: with 25 entries on page 3 of 3, position 24 shows 共25条. On page 2 of 3
				// the counter stays hidden even on the last row.
				counterRl.setVisibility(View.VISIBLE);
				counterTv.setText("共"+mList.size()+"条");
			}else {
				counterRl.setVisibility(View.GONE);
			}
			// The online marker is never shown in this list.
			redPointIv.setVisibility(View.GONE);
			// The default male avatar is used as both the placeholder and the error image.
			Drawable avatorDrawable = mContext.getResources().getDrawable(R.mipmap.ic_mine_default_avtar_male);
	        ImageUtil.load(askerPhotoIv, bean.getCreateUserImagePath(), 45, 45, avatorDrawable, avatorDrawable);
	        // Type 1 is the viewer's own action, so the name reads 我 instead of the actor's real
	        // name.
	        if (1 == bean.getType()) {
	        	createUserTv.setText("我");
			} else {
				createUserTv.setText(bean.getCreateUserRealName());
			}
	        // Both flower views are reset to visible on every bind, because type 2 hides them and
	        // holders are recycled.
	        flowerIv.setVisibility(View.VISIBLE);
	        flowerChangeTv.setVisibility(View.VISIBLE);
	        // Types 1 and 4 use the minus colour, and types 3 and 5 use the add colour. Any other
	        // type leaves the action text and the flower colour as the previous bind set them.
	        switch (bean.getType()) {
			case 1: //偷学他人的问题
				actionTv.setText("偷学了"+bean.getStudentRealName()+"的问题");
				//扣花
				flowerChangeTv.setTextColor(mContext.getResources().getColor(R.color.minus_flower_text_color));
				break;
			case 2: //回复
				actionTv.setText("回答了你的问题");
				flowerIv.setVisibility(View.GONE);
				flowerChangeTv.setVisibility(View.GONE);
				break;
			case 3://设置精彩
				actionTv.setText("将你的问题设为精彩");
				flowerChangeTv.setTextColor(mContext.getResources().getColor(R.color.add_flower_text_color));
				break;
			case 4: //删除
				actionTv.setText("删除了你的问题");
				flowerChangeTv.setTextColor(mContext.getResources().getColor(R.color.minus_flower_text_color));
				break;
			case 5://偷学
				actionTv.setText("偷学了你的问题");
				flowerChangeTv.setTextColor(mContext.getResources().getColor(R.color.add_flower_text_color));
				break;
			default:
				break;
			}
	        //设置花的变化
	        flowerChangeTv.setText(bean.getPlusScore());
	        // With empty content, type 4 shows a "question does not exist or was deleted" message.
	        // Every other type hides the text view.
	        if (TextUtils.isEmpty(bean.getIssueContent())) {
	        	if (4 != bean.getType()) {
		        	contentTv.setVisibility(View.GONE);
				} else {
					contentTv.setText("提问不存在或已被删除");
				}
			} else {
				contentTv.setVisibility(View.VISIBLE);
				contentTv.setText(bean.getIssueContent());
			}
	        
	        // The second and third images are reset to hidden first. The switch then falls through
	        // on purpose: a size of 3 shows and loads the third, second and first images, and a
	        // size of 2 starts at the second. A size above 3 reaches only default, which leaves
	        // the first view visible but not loaded.
	        if(bean.getImageFiles() == null || bean.getImageFiles().size() == 0){
	        	imgLl.setVisibility(View.GONE);
	        }else{
	        	imgLl.setVisibility(View.VISIBLE);
	        	firstIv.setVisibility(View.VISIBLE);
	        	secoundIv.setVisibility(View.GONE);
	        	thirdIv.setVisibility(View.GONE);
	        	switch (bean.getImageFiles().size()) {
				case 3:
					thirdIv.setVisibility(View.VISIBLE);
					setDrawable(thirdIv,bean.getImageFiles().get(2).getFileUrl());
				case 2:
					secoundIv.setVisibility(View.VISIBLE);
					setDrawable(secoundIv,bean.getImageFiles().get(1).getFileUrl());
				case 1:
					setDrawable(firstIv, bean.getImageFiles().get(0).getFileUrl());
				default:
					break;
				}
	        }
	        // This mirrors the image block with fall-through. Each voice shows its length followed
	        // by ″, for example 12″.
	        if (bean.getAudioFiles() == null || bean.getAudioFiles().size() == 0) {
	        	voiceLl.setVisibility(View.GONE);
			} else {
				voiceLl.setVisibility(View.VISIBLE);
				firstVoiceRl.setVisibility(View.VISIBLE);
				secoundVoiceRl.setVisibility(View.GONE);
				thirVoiceRl.setVisibility(View.GONE);
				switch (bean.getAudioFiles().size()) {
				case 3:
					thirVoiceRl.setVisibility(View.VISIBLE);
					thirdLengthTv.setText(bean.getAudioFiles().get(2).getAudioLength()+"″");
					
				case 2:
					secoundVoiceRl.setVisibility(View.VISIBLE);
					secoundLengthTv.setText(bean.getAudioFiles().get(1).getAudioLength()+"″");
				case 1:
					firstLengthTv.setText(bean.getAudioFiles().get(0).getAudioLength()+"″");
				default:
					break;
				}
			}
	        timeTv.setText(bean.getCreateTimeLabel());
	        // These views belong to the shared layout and are always hidden in this log list.
	        oldTimeTv.setVisibility(View.GONE);
	        replayTagTv.setVisibility(View.GONE);
	        countTv.setVisibility(View.GONE);
	        bestIv.setVisibility(View.GONE);
		}
		 
	}

}
