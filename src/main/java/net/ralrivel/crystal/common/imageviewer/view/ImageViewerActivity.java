/*
 * Shows a swipeable full-screen gallery of the image paths passed in the Intent. Each page is
 * loaded with Glide, a label shows the position, and a tap closes the viewer. initView reads the
 * extras, falls back to an empty list, and installs the pager adapter and page listener. It then
 * jumps to the requested page without animation and sets the label once by hand. The adapter and
 * the label both read mPaths, which initView guarantees is non-null.
 */
package net.ralrivel.crystal.common.imageviewer.view;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.imageviewer.presenter.IImageviewerPresenter;
import net.ralrivel.crystal.common.imageviewer.presenter.ImageviewerPresenter;

/**
 * <p>Title:ImageViewerActivity </p>
 * <p>Description: 图片查看器，左右滑动翻页，点击图片关闭</p>
 * Extras: "EXTRA_PATHS" 图片地址列表（网络地址或本地 Uri 字符串），"EXTRA_SELECTED" 初始下标（默认 0）。
 */
public class ImageViewerActivity extends BaseActivity<IImageviewerView, IImageviewerPresenter> implements IImageviewerView {

    public static final String EXTRA_PATHS = "EXTRA_PATHS";
    public static final String EXTRA_SELECTED = "EXTRA_SELECTED";

    private ViewPager mContentVp;
    private TextView mIndicatorTv;
    /**
     * Read once in initView and never reassigned, so getCount stays consistent with the pages
     * already created.
     */
    private List<String> mPaths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
    }

    @Override
    protected void initViewsInActionBar(ActionBtn leftButton, RelativeLayout center, TextView title, LinearLayout right) {
        super.initViewsInActionBar(leftButton, center, title, right);
        // 全屏查看，不显示标题栏
        center.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        super.initView();
        mContentVp = (ViewPager) findViewById(R.id.vp_imageviewer_content);
        mIndicatorTv = (TextView) findViewById(R.id.tv_imageviewer_indicator);

        mPaths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        if (mPaths == null) {
            mPaths = new ArrayList<>();
        }
        mContentVp.setAdapter(new ImagePagerAdapter());
        // The listener is added before setCurrentItem, so a page change that call causes is also
        // reported. The explicit updateIndicator afterwards covers a start where no page-change
        // event fires.
        mContentVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });

        int selected = getIntent().getIntExtra(EXTRA_SELECTED, 0);
        // ViewPager clamps the index into the page range, so reading getCurrentItem back keeps the
        // label valid. Example: 5 paths with selected 2 show 3/5.
        mContentVp.setCurrentItem(selected, false);
        updateIndicator(mContentVp.getCurrentItem());
    }

    /**
     * 显示 "当前页/总页数"，只有一张图时不显示
     */
    private void updateIndicator(int position) {
        // With 0 or 1 image the label is hidden, so an empty path list shows a blank pager and no
        // label.
        if (mPaths.size() > 1) {
            mIndicatorTv.setVisibility(View.VISIBLE);
            mIndicatorTv.setText((position + 1) + "/" + mPaths.size());
        } else {
            mIndicatorTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected IImageviewerPresenter createPresenter() {
        return new ImageviewerPresenter(this, this);
    }

    @Override
    protected IImageviewerView createView() {
        return this;
    }

    /**
     * 每页一张图片
     */
    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPaths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new ImageView is built for each page and is never reused. ViewPager keeps only
            // nearby pages alive and discards the rest through destroyItem. Tapping any page
            // finishes the activity.
            ImageView imageView = new ImageView(ImageViewerActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Glide accepts both network URLs and local Uri strings here, and binds the load to
            // this Activity's lifecycle.
            Glide.with(ImageViewerActivity.this).load(mPaths.get(position)).into(imageView);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view is all the cleanup needed, because pages keep no other state.
            container.removeView((View) object);
        }
    }
}
