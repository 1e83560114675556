/*
 * A ScrollView that wraps its content in a vertical LinearLayout topped by a pull-to-refresh
 * header, and shows a footer while more data loads. Moves at the top change the header's top
 * margin. On release, a margin above zero starts a refresh through OnRefreshScrollViewListener,
 * and resetHeaderView animates the margin with a Scroller that computeScroll reads each frame.
 * Over-scrolling into the bottom edge adds the footer and calls OnLoadingScrollViewListener, once
 * until loadingComplete clears the loading flag. onScrollChanged separately tells
 * OnScrollToBottomListener whether the viewport reaches the content's end.
 */
package net.ralrivel.crystal.modules.askandanswer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.Toast;

import net.ralrivel.crystal.R;

public class RefreshScrollView extends ScrollView{
	private ScrollViewHeader mRefreshHeaderView;
	private ScrollViewHeader mRefreshFooterView;
	private LinearLayout mScrollContainer = null;
	/**
	 * -1 means no anchor; onTouchEvent sets it to -1 on any action other than DOWN or MOVE and
	 * reloads it from the next event's raw Y.
	 */
	private float mLastY = -1;
	private Scroller mAssistScroller;
	private OnRefreshScrollViewListener mListener;
	private boolean mEnableRefresh = true;
	private boolean mRefreshing = false;
	/**
	 * The header rests hidden at top margin -mHeaderViewHeight, which resetHeaderView treats as
	 * its initial state.
	 */
	private int mHeaderViewHeight;    // header view's height
    private static final int SCROLL_DURATION = 400; // scroll back duration
    /**
     * Pull moves are divided by this, so a 100 px drag moves the header only 50 px.
     */
    private static final float OFFSET_RADIO = 2.0f; // support iOS like pull
                                                    // feature.
	private int count = 0;
	/**
	 * Limits the no-more-data toast to one per setLastPage call, which resets it to 0.
	 */
	private int toastCount = 0;
	//获取屏幕峰值时接口
	private OnScrollToBottomListener onScrollToBottom;
	//加载更多功能
	private OnLoadingScrollViewListener loadingScrollViewListener;
	private TextView loadingTv;
	private Context mContext;
	/**
	 * Set when a load is requested at the bottom edge; while true no further load is requested.
	 */
	private boolean loading;
	private boolean lastPage;
	
	public RefreshScrollView(Context context) {
		this(context, null);
	}

	public RefreshScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RefreshScrollView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		mContext = context;
		initView();
		mAssistScroller = new Scroller(context);
	}

	private void initView() {
		mRefreshHeaderView = new ScrollViewHeader(mContext);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		mRefreshFooterView = new ScrollViewHeader(mContext);
		loadingTv = ((TextView) mRefreshFooterView.findViewById(R.id.refresh_text));
		loadingTv.setText("正在加载");
		mScrollContainer = new LinearLayout(mContext);
		mScrollContainer.addView(mRefreshHeaderView, params);
		mScrollContainer.setOrientation(LinearLayout.VERTICAL);
		addView(mScrollContainer);
		// The header is measured by hand because no layout pass has run yet; its height then hides
		// it through a negative top margin of the same size.
		measureView(mRefreshHeaderView);
		mHeaderViewHeight = mRefreshHeaderView.getMeasuredHeight();
        mRefreshHeaderView.updateMargin(-mRefreshHeaderView.getMeasuredHeight());
	}

	/**
	 * Height is EXACTLY for a positive pixel height, otherwise UNSPECIFIED, so WRAP_CONTENT and
	 * MATCH_PARENT both yield the view's natural height.
	 */
	private void measureView(View child) {
		ViewGroup.LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
		int lpHeight = params.height;
		int childHeight = 0;
		if (lpHeight > 0) {
			childHeight = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
		} else {
			childHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeight);
	}

	/**
	 * The child goes into mScrollContainer below the header, and the container is reattached, so
	 * the ScrollView keeps one direct child; removeAllViews first detaches the container so it can
	 * be added again.
	 */
	@Override
	public void addView(View child, ViewGroup.LayoutParams params){
		removeAllViews();
		mScrollContainer.addView(child, params);
		super.addView(mScrollContainer, mScrollContainer.getLayoutParams());
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// With no anchor yet, the first MOVE yields a delta of zero instead of one measured from
		// -1.
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mLastY = ev.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
				// Raw screen pixels between successive events; positive means the finger moves
				// down.
				final float deltaY = ev.getRawY() - mLastY;
				mLastY = ev.getRawY();
				// While refreshing, an upward move shrinks the header at full speed.
				if (deltaY < 0 && mRefreshing) {
					Log.d("RefreshScrollView", "in  if");
					updateHeader(deltaY);

				} else if (deltaY < 0 && !mRefreshing) {
					Log.d("RefreshScrollView", "deltaY < 0 && !mRefreshing");
				} else if (getScrollY() == 0 &&  // at top
						(deltaY > 0 || mRefreshHeaderView.getTopMargin() > -mHeaderViewHeight)) {
					// Returning true consumes the event, so the ScrollView itself does not scroll
					// while the header is being pulled.
					updateHeader(deltaY / OFFSET_RADIO);
					Log.d("RefreshScrollView", "in else");
					return true;
				}

				break;
			default:
				mLastY = -1;
				if (getScrollY() == 0) {
					// With a 60 px header, a 130 px drag from hidden gives margin -60 + 65 = 5,
					// which is above zero and starts a refresh.
					if(mRefreshHeaderView.getTopMargin() > 0 && mEnableRefresh && !mRefreshing){
							  mRefreshing = true;
							  // state 2: refreshing
							  mRefreshHeaderView.setState(2);
							  if (mListener != null) {
								 mListener.onRefresh();
							  }
				     }
					 resetHeaderView();
				}
				break;
		} 
		return super.onTouchEvent(ev);
	}

	/**
	 * Flag and state are set even with no listener, but the animation and callback run only when
	 * one is set; the Scroller's Y goes from 0 to the header height and computeScroll applies -Y
	 * as the margin.
	 */
	public void startRefresh(){
		mRefreshing = true;
		// state 2: refreshing
		mRefreshHeaderView.setState(2);
		if (mListener != null) {
			 mAssistScroller.startScroll(0, 0, 0, mHeaderViewHeight,SCROLL_DURATION);
	         invalidate();
			 mListener.onRefresh();
		}
	}

	/**
	 * Clearing the flag first lets resetHeaderView choose the hidden target.
	 */
	public void onRefreshComplete() {
		if (mRefreshing) {
			mRefreshing = false;
			resetHeaderView();
		}
		
	}
	
	public void setEnableRefresh(boolean enableRefresh) {
		this.mEnableRefresh = enableRefresh;
	}
	/**
	 * The Scroller runs Y from -topMargin to finalHeight and computeScroll applies -Y, so the
	 * margin ends at -finalHeight. For example, with height 60, refreshing, margin 20: Y goes -20
	 * to 0, so the margin goes 20 to 0.
	 */
	public void resetHeaderView() {
		int topMargin = mRefreshHeaderView.getTopMargin();
		if (topMargin == -mHeaderViewHeight) { // initial state
			return;
		}
		if (topMargin < 0 && mRefreshing) {
			return;
		}

		int finalHeight = 0; 
		if (topMargin <= 0 && !mRefreshing) {
			finalHeight =  mHeaderViewHeight;
		}

		// No animation once the content is scrolled a header height or more.
		if (getScrollY() < mHeaderViewHeight) {
			mAssistScroller.startScroll(0, -topMargin, 0, finalHeight+topMargin, SCROLL_DURATION);
			invalidate();
		}
	}

	/**
	 * With a 60 px header, a margin above 12 shows state 1.
	 */
	public void updateHeader(float deltaY) {
		int topMargin = (int) (mRefreshHeaderView.getTopMargin() + deltaY);
		mRefreshHeaderView.updateMargin(topMargin);
		if(mEnableRefresh && !mRefreshing){
		// state 1: ready to refresh, state 0: normal
		if (topMargin > mHeaderViewHeight/5) {
			mRefreshHeaderView.setState(1);
		} else{
			mRefreshHeaderView.setState(0);
		}
		}
	}
	@Override
	public void computeScroll() {
		// postInvalidate requests another frame, so this repeats until the Scroller finishes.
		if (mAssistScroller.computeScrollOffset()) {
			mRefreshHeaderView.updateMargin(-mAssistScroller.getCurrY());
			postInvalidate();
		}
		super.computeScroll();
	}

	public void setOnRefreshScrollViewListener(OnRefreshScrollViewListener l) {
		this.mListener = l;
	}

	public static interface OnRefreshScrollViewListener {
		public void onRefresh();
	}
	
	//获得信进的mOnScrollToBottom接口
	public void setOnScrollToBottomLintener(OnScrollToBottomListener onScrollToBottom){
		this.onScrollToBottom = onScrollToBottom ;
	}
	/**
	 * With a listener set, count returns to 0 right after each call, so true is sent on every
	 * scroll change at the bottom and false on every change away from it.
	 */
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		//获取控件scrollview的高度和控件内容的总高度对比
		if(getChildAt(0).getMeasuredHeight()<=getHeight()+getScrollY()){
			count ++;
			//保证只接口函数执行一次
			if(count == 1){
				if(onScrollToBottom != null){
					onScrollToBottom.onScrollBottomListener(true);
					count = 0;
				}
			}
		}else{
			count = 0 ;
			if(onScrollToBottom != null){
				onScrollToBottom.onScrollBottomListener(false);
			}
		}
	}
	
	public void removeScrollToBottomLintener(){
		this.onScrollToBottom = null;
	}
	
	//设定是否是最后一页
	public void setLastPage(boolean lastPage){
		this.lastPage = lastPage;
		this.toastCount = 0;
	}
	
	/**
	 * 加载更多数据
	 */
	@Override
	protected void onOverScrolled(int scrollX, int scrollY,
			boolean clampedX, boolean clampedY) {
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
		// clampedY with scrollY above zero means the bottom limit was hit, not the top.
		if(clampedY && scrollY > 0){
			// loading blocks repeat requests until loadingComplete. The loading listener must be
			// set once a non-last page can reach the bottom edge.
			if(!loading){
				if(lastPage){
					if(toastCount == 0){
						Toast.makeText(mContext, "无更多数据", Toast.LENGTH_SHORT).show();
						toastCount ++;
					}
				}else{
					loading = true;
					// The footer goes after the content; loadingComplete removes it.
					mScrollContainer.addView(mRefreshFooterView);
					loadingScrollViewListener.onLoading();
				}
			}
		}
	}
	
	public static interface OnLoadingScrollViewListener{
		/**
		 * 加载更多数据的回调函数
		 */
		public void onLoading();
	}
	/**
	 * 加载更多数据的回调接口
	 * @param loadingScrollViewListener 回调接口
	 */
	public void setOnLoadingScrollViewListener(OnLoadingScrollViewListener loadingScrollViewListener){
		this.loadingScrollViewListener = loadingScrollViewListener;
	}
	/**
	 * 全部数据加载完毕时调用
	 */
	public void loadingComplete(){
		loading = false;
		mScrollContainer.removeView(mRefreshFooterView);
	}
	
	public static interface OnScrollToBottomListener{
		/**
		 * 是否到达最底部
		 * @param scrollToBottom
		 */
		public void onScrollBottomListener(boolean scrollToBottom);
	}
}
