/*
 * Renders tree rows from currentElements, each with a title, a percentage with a colored progress
 * bar, and an indent that grows with level. getView reuses row views through a ViewHolder stored
 * as the view tag. Level 1 rows get an arrow icon and a heading that appears only where the top
 * title changes. Tapping a row with children opens StudyCountTopicDetailsActivity with those
 * children.
 */
package net.ralrivel.crystal.modules.studycount.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aeduui.widget.treeview.adapter.AeduTreeViewAdapter;
import net.ralrivel.aeduui.widget.treeview.entity.AeduTreeViewElement;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.studycount.view.StudyCountTopicDetailsActivity;
import net.ralrivel.crystal.widget.progress.CustomBackgroundProgress;

public class AeduStudyCountSubjectRateTreeViewAdapter extends  AeduTreeViewAdapter{
	
	private LayoutInflater inflater;
	private Context context;
	/**
	 * This value is read once in the constructor and rounded up with Math.ceil wherever it scales
	 * pixel sizes.
	 */
	private float density;
	public AeduStudyCountSubjectRateTreeViewAdapter(Context context,
			List<AeduTreeViewElement> treeElements) {
		super(treeElements);
		this.context = context;
		this.density = context.getResources().getDisplayMetrics().density;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		
		if (convertView == null) {
			
			if (inflater == null) {
				inflater = LayoutInflater.from(context);
			}
			
			holder = new ViewHolder();
			
			convertView = inflater.inflate(R.layout.item_studycount_subjectcheckdetail, parent, false);
			
			holder.infocontainer = (RelativeLayout) convertView.findViewById(R.id.rl_item_treeview_info_container);
			holder.mProgress = (CustomBackgroundProgress) convertView.findViewById(R.id.pb_studycount_topicRate);
			holder.mTvRate = (TextView) convertView.findViewById(R.id.tv_studcount_topicRate);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_item_treeview_icon);
			holder.topicTitle = (TextView) convertView.findViewById(R.id.tv_studycount_firstTopicName);
			holder.title = (TextView) convertView.findViewById(R.id.tv_studycount_topicName);//各种课题
			holder.divider_line = (View) convertView.findViewById(R.id.studycount_subjectdetail_line);
			
			// Storing the holder as the tag lets a recycled view skip the findViewById lookups in
			// the else branch.
			convertView.setTag(holder);
			
		} else {
			holder = (ViewHolder) convertView.getTag();				
		}
		
		holder.title.setText(currentElements.get(position).getTitle());
		holder.mTvRate.setText(String.valueOf(currentElements.get(position).getProgressRate()) + "%");
		// A rate below 60 gets the coral text and bar colors, and 60 or more gets green, so 59
		// shows coral and 60 shows green. Both branches set all three colors because a recycled
		// view keeps its previous row's colors.
		if(currentElements.get(position).getProgressRate() < 60){
			holder.mTvRate.setTextColor(Color.parseColor("#ee8a79"));
			holder.mProgress.setFirstColor(Color.parseColor("#ffeee5"));
			holder.mProgress.setSecondColor(Color.parseColor("#ee8a79"));
		}else{
			holder.mTvRate.setTextColor(Color.parseColor("#21c483"));
			holder.mProgress.setFirstColor(Color.parseColor("#e2f5ea"));
			holder.mProgress.setSecondColor(Color.parseColor("#21c483"));
		}
		holder.mProgress.setRate(currentElements.get(position).getProgressRate());

		// The indent is (int)ceil(density) × 14 × level: at density 2.625 the factor is 3, so a
		// level 2 row is padded 84 px. The divider gets the same padding so it lines up with the
		// text.
		holder.infocontainer.setPadding((int)Math.ceil(density) * 14 * currentElements.get(position).getLevel(), 0, 0, 0);
		holder.divider_line.setPadding((int)Math.ceil(density) * 14 * currentElements.get(position).getLevel(), 0, 0, 0);
		
		if (currentElements.get(position).getLevel() == 1) {
			// Level 1 icons are 19 × ceil(density) square, for example 57 px at density 2.625.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.icon.getLayoutParams();
			params.width = (int) (Math.ceil(density) * 19);
			params.height = (int) (Math.ceil(density) * 19);
			holder.icon.setLayoutParams(params);
			//控制文字显示
			holder.topicTitle.setVisibility(View.VISIBLE);
			// The heading shows on row 0 and wherever the previous row has a different top title,
			// so consecutive rows that share a top title share one heading.
			if(position != 0 && currentElements.get(position-1).getTopTitle().equals(currentElements.get(position).getTopTitle())){
				holder.topicTitle.setVisibility(View.GONE);
			}else{
				holder.topicTitle.setVisibility(View.VISIBLE);
				holder.topicTitle.setText(currentElements.get(position).getTopTitle());
			}
			// A folded row shows the down arrow and an unfolded row the right arrow; the icon is
			// hidden when the row has no children.
			if (currentElements.get(position).isFold()) {
				holder.icon.setImageResource(R.mipmap.ic_mine_down_arrow_gray);
			} else {
				holder.icon.setImageResource(R.mipmap.ic_mine_right_arrow_gray);
			}
			
			if (!currentElements.get(position).isHasChild()) {
				holder.icon.setVisibility(View.GONE);
			}else{
				holder.icon.setVisibility(View.VISIBLE);
			}
		} else {
			holder.icon.setVisibility(View.GONE);
			holder.topicTitle.setVisibility(View.GONE);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.icon.getLayoutParams();
			if (!currentElements.get(position).isHasChild()) {
				params.width = (int) (Math.ceil(density) * 15);
				params.height = (int) (Math.ceil(density) * 15);
			} else {
				params.width = (int) (Math.ceil(density) * 15);
				params.height = (int) (Math.ceil(density) * 15);
			}
		}
		// A new listener is attached on each bind, so a recycled view acts on its current position
		// rather than the one it was created for. Only rows with children react to a tap.
		holder.infocontainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {//点击事件
				synchronized (treeElements) {
					if(currentElements.get(position).isHasChild()) {
						//跳转到查看课题信息详情页面
						Intent intent = new Intent();   
						intent.setClass(context, StudyCountTopicDetailsActivity.class);
						
						// The tapped row's children are looked up by id in the full element set
						// and sent as a parcelable list, so the returned list must be an ArrayList
						// at runtime for the cast to succeed.
						intent.putParcelableArrayListExtra("chooseElements", (ArrayList) getChildElementsFromAllById(currentElements.get(position).getId()));
						intent.putExtra("titleName", currentElements.get(position).getTitle());
					    context.startActivity(intent); 
					}
				}
				
				
			}
		});
		return convertView;
	}

	class ViewHolder {
		RelativeLayout infocontainer;
		CustomBackgroundProgress mProgress;
		TextView mTvRate;
		ImageView icon;
		TextView topicTitle;
		TextView title;
		View divider_line;
	}
}
