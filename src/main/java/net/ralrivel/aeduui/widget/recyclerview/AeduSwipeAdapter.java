/*
 * Abstract RecyclerView adapter that wraps each row holder made by a subclass in an
 * AeduSwipeMenuLayout carrying optional menu views, and keeps the bound list in mData.
 * onCreateViewHolder asks the subclass for a holder and a MenuCreator, then builds an
 * InnerViewHolder that routes item and menu clicks to listeners read from the owning
 * AeduSwipeRecyclerView. onBindViewHolder hands the position and item to the subclass holder's
 * update. One AeduSwipeItemManager is shared by every menu layout this adapter creates, and its
 * closeMenu runs when the attached observer wrapper gets onChanged. setRecyclerView must run
 * before holders are created, because each InnerViewHolder keeps the list it was given at
 * creation.
 */
package net.ralrivel.aeduui.widget.recyclerview;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aedu.utils.LogUtils;

/**
 * 支持滑动菜单的Adapter抽象类。
 */
public abstract class AeduSwipeAdapter<D, VH extends AeduRecyclerViewBaseViewHolder<D>>
        extends RecyclerView.Adapter<AeduSwipeAdapter.InnerViewHolder<D, VH>> {
    /**
     * 菜单管理器
     */
    private AeduSwipeItemManager mSwipeItemManager = new AeduSwipeItemManager();
    /**
     * 要绑定的数据
     */
    private List<D> mData;
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 订阅器
     */
    private AdapterDataObserverWrapper mObservers = new AdapterDataObserverWrapper() {
        @Override
        public void onChanged() {
            // A full data-set change closes any open menu before the wrapper's own onChanged
            // handling runs. Item-range notices such as notifyItemChanged do not pass through this
            // override.
            mSwipeItemManager.closeMenu();
            super.onChanged();
        }
    };
    /**
     * 标记是否被注册了
     */
    private boolean isRegistered = false;
    /**
     * 所属的列表
     */
    private AeduSwipeRecyclerView mRecyclerView;


    /**
     * These two are kept by callers through the accessors at the end of the class; update(List)
     * resets both to 0, while update(int) leaves them alone.
     */
    private int oldFirstItemPosition = 0;//上一次第一个可见元素的下标
    private int oldLastItemPosition = 0;// 上一次最后一个可见元素的下标
    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public AeduSwipeAdapter(@NonNull Context context) {
        // The default data is an empty ArrayList, so getItemCount returns 0 until update is
        // called.
        init(context, new ArrayList<D>());
    }

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param data    数据
     */
    public AeduSwipeAdapter(@NonNull Context context, @NonNull List<D> data) {
        // The given list is kept by reference, so later changes to it show up in getItemCount and
        // getData but only redraw after a notify call.
        init(context, data);
    }

    /**
     * 获得菜单管理器
     *
     * @return 菜单管理器
     */
    AeduSwipeItemManager getSwipeItemManager() {
        return mSwipeItemManager;
    }

    /**
     * 初始化。
     */
    private void init(Context context, List<D> data) {
        mContext = context;
        mData = data;
    }

    /**
     * 获得上下文。
     *
     * @return 上下文
     */
    public final Context getContext() {
        return mContext;
    }

    /**
     * 更新绑定的数据。
     *
     * @param data 需要绑定的数据，不能为null
     */
    public void update(@NonNull List<D> data) {
        // A full replacement resets the remembered range, and notifyDataSetChanged also reaches
        // mObservers when attached, which closes any open menu.
        oldFirstItemPosition = 0;
        oldLastItemPosition = 0;
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Only one row is redrawn; the caller must already have changed the item at that position in
     * the bound list.
     */
    public void update(int position) {
        notifyItemChanged(position);
    }

    /**
     * 注册订阅
     *
     * @param observer the observer
     */
    public void registerObserver(RecyclerView.AdapterDataObserver observer) {
        // The observer is held by mObservers, which is itself registered with this adapter only
        // while the adapter is attached to a RecyclerView.
        mObservers.add(observer);
    }

    /**
     * 取消订阅
     *
     * @param observer the observer
     */
    public void unregisterObserver(RecyclerView.AdapterDataObserver observer) {
        mObservers.remove(observer);
    }

    /**
     * 注册观察器
     */
    private void registerObserver() {
        // The flag keeps the same wrapper from being registered twice, which the adapter's
        // observable rejects with an exception; unregistering likewise only happens when
        // registered.
        if (!isRegistered) {
            isRegistered = true;
            registerAdapterDataObserver(mObservers);
        }
    }

    /**
     * 取消注册观察器
     */
    private void unregisterObserver() {
        if (isRegistered) {
            unregisterAdapterDataObserver(mObservers);
            isRegistered = false;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Registering after super means the wrapper receives change callbacks only from the moment
        // of attaching.
        registerObserver();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Unregistering before super stops change callbacks from reaching the wrapper while the
        // adapter detaches.
        unregisterObserver();
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * 获得绑定的数据。
     *
     * @return 绑定的数据
     */
    public List<D> getData() {
        return mData;
    }

    /**
     * 获得绑定的数据。
     *
     * @param position 数据所在位置
     * @return 绑定的数据
     */
    public D getData(int position) {
        // Out-of-range positions, including -1 (RecyclerView.NO_POSITION), give null rather than
        // throwing; with 3 items, getData(3) returns null.
        return position < 0 || position >= mData.size() ? null : mData.get(position);
    }

    /**
     * 获得布局.
     *
     * @param layoutId 布局资源id
     * @return 填充得到的View
     */
    protected View inflate(@LayoutRes int layoutId) {
        // With a null parent the root view's layout_* attributes are not applied by
        // LayoutInflater.
        return inflate(layoutId, null);
    }

    /**
     * 获得布局.
     *
     * @param layoutId 布局资源id
     * @param parent   布局的parent view
     * @return 填充得到的View
     */
    protected View inflate(@LayoutRes int layoutId, @Nullable ViewGroup parent) {
        return inflate(layoutId, parent, false);
    }

    /**
     * 获得布局.
     *
     * @param layoutId 布局资源id
     * @param parent   布局的parent view
     * @return 填充得到的View
     */
    protected View inflate(@LayoutRes int layoutId, @Nullable ViewGroup parent, boolean attachToRoot) {
        // The view is inflated with mContext, so it takes the theme of the context given to the
        // constructor.
        return LayoutInflater.from(mContext).inflate(layoutId, parent, attachToRoot);
    }

    /**
     * 获得view的总数。
     *
     * @return view的总数
     */
    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public final InnerViewHolder<D, VH> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The subclass holder's itemView becomes the content of a new AeduSwipeMenuLayout, and
        // that wrapper is the view RecyclerView lays out and recycles.
        VH holder = onCreateHolder(parent, viewType);
        AeduSwipeMenuLayout swipeMenuLayout = new AeduSwipeMenuLayout(mContext, holder.itemView);
        swipeMenuLayout.setSwipeItemManager(mSwipeItemManager);
        swipeMenuLayout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // mRecyclerView is read now and fixed in the holder, so holders built before
        // setRecyclerView keep a null list and only log their clicks.
        InnerViewHolder<D, VH> result = new InnerViewHolder<D, VH>(mRecyclerView, swipeMenuLayout);
        result.viewHolder = holder;
        //内部默认应用了点击和长按事件，用户没其他特殊情况根本不需要处理此类事件
        holder.itemView.setOnClickListener(result);
        holder.itemView.setOnLongClickListener(result);
        // Each menu view is tagged with its index, which the click handlers cast back to Integer
        // as the menu index; for three menu views the tags are 0, 1 and 2.
        MenuCreator menuCreator = onCreateMenuCreator(viewType);
        if (menuCreator != null && menuCreator.size() > 0) {
            for (int i = 0, len = menuCreator.size(); i < len; i++) {
                View menu = menuCreator.getItem(i);
                menu.setTag(i);
                swipeMenuLayout.addMenuItem(menu);
                menu.setOnClickListener(result);
                menu.setOnLongClickListener(result);
            }
            swipeMenuLayout.setSwipeEnabled(true);
        } else {
            // With no creator or no items, swiping is turned off for this row's layout.
            swipeMenuLayout.setSwipeEnabled(false);
        }
        return result;
    }

    @Override
    public final void onBindViewHolder(InnerViewHolder<D, VH> holder, int position) {
        // For an out-of-range position the subclass holder's update receives null from getData.
        holder.viewHolder.update(position, getData(position));
    }


    /**
     * 设置归属的列表
     *
     * @param swipeRecyclerView 列表
     */
    void setRecyclerView(AeduSwipeRecyclerView swipeRecyclerView) {
        this.mRecyclerView = swipeRecyclerView;
    }

    /**
     * 创建viewHolder。
     *
     * @param parent   父布局
     * @param viewType 视图类型
     * @return viewHolder
     */
    @NonNull
    protected abstract VH onCreateHolder(ViewGroup parent, int viewType);


    /**
     * 获得菜单构建器。
     *
     * @param viewType 视图类型
     * @return 菜单构建器
     */
    protected MenuCreator onCreateMenuCreator(int viewType) {
        // Returning null gives no row a swipe menu; subclasses override this to return a
        // MenuCreator for each view type.
        return null;
    }


    /**
     * 菜单构建器
     */
    public static class MenuCreator {

        private List<View> menuItems;

        /**
         * 添加菜单项。
         *
         * @param item 菜单项
         */
        public void addItem(View item) {
            // The list is created on the first add, so size and getItem treat a creator with
            // nothing added as empty.
            if (menuItems == null) {
                menuItems = new ArrayList<View>();
            }
            menuItems.add(item);
        }

        /**
         * 获得菜单项的总数。
         *
         * @return 菜单项总数
         */
        int size() {
            return menuItems == null ? 0 : menuItems.size();
        }

        /**
         * 获得菜单项。
         *
         * @param position 菜单项的索引
         * @return 菜单项
         */
        View getItem(int position) {
            // A bad index, or a creator with no items, gives null rather than an exception.
            return menuItems == null || position < 0 || position >= menuItems.size() ? null : menuItems.get(position);
        }



    }

    /**
     * 内部的viewholder。
     */
    public static class InnerViewHolder<D, VH extends AeduRecyclerViewBaseViewHolder<D>>
            extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        /**
         * This is null when setRecyclerView had not run before the holder was built.
         */
        private final AeduSwipeRecyclerView recyclerView;
        /**
         * 子holder
         */
        VH viewHolder;

        InnerViewHolder(AeduSwipeRecyclerView swipeRecyclerView, View itemView) {
            super(itemView);
            recyclerView = swipeRecyclerView;
        }

        /**
         * 获得子ViewHolder
         *
         * @return 子ViewHolder
         */
        public VH getSubViewHolder() {
            return viewHolder;
        }


        @Override
        public void onClick(View v) {
            // Without the owning list there are no listeners to call, so the click is only logged.
            if (recyclerView == null) {
                LogUtils.e(" onClick recyclerView=====null");
                return;

            }

            // Any view other than the subclass holder's itemView is a menu view, whose tag holds
            // its menu index. The position passed on is getLayoutPosition, which can differ from
            // the adapter position while changes wait for layout.
            if (viewHolder.itemView == v) {//item的点击
                if (recyclerView.getOnListItemClickListener() != null) {
                    recyclerView.getOnListItemClickListener().onClick(v, recyclerView,
                            getLayoutPosition());
                }
            } else {
                if (recyclerView.getOnSwipeMenuClickListener() != null) {
                    recyclerView.getOnSwipeMenuClickListener().onClick(
                            v, getLayoutPosition(), (Integer) v.getTag());
                }

            }


        }

        @Override
        public boolean onLongClick(View v) {
            if (recyclerView == null) {
                LogUtils.e(" onLongClick  recyclerView=====null");
                return false;
            }

            // The listener's result decides whether the long press is consumed; with no listener
            // set, false reports it as not consumed.
            if (viewHolder.itemView == v) {//item的长点击
                if (recyclerView.getOnListItemLongClickListener() != null) {
                    return recyclerView.getOnListItemLongClickListener().onLongClick(v, recyclerView,
                            getLayoutPosition());
                }
            } else {
                if (recyclerView.getOnSwipeMenuLongClickListener() != null) {
                    return recyclerView.getOnSwipeMenuLongClickListener().onLongClick(
                            v, getLayoutPosition(), (Integer) v.getTag());
                }
            }
            return false;
        }


    }

    /**
     * The adapter itself only reads or resets these values in update(List); callers keep them up
     * to date through these accessors.
     */
    public int getOldFirstItemPosition() {
        return oldFirstItemPosition;
    }

    public void setOldFirstItemPosition(int oldFirstItemPosition) {
        this.oldFirstItemPosition = oldFirstItemPosition;
    }

    public int getOldLastItemPosition() {
        return oldLastItemPosition;
    }

    public void setOldLastItemPosition(int oldLastItemPosition) {
        this.oldLastItemPosition = oldLastItemPosition;
    }

}
