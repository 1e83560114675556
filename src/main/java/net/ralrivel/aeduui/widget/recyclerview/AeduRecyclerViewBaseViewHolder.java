/*
 * Base holder whose update receives the position and item that AeduRecyclerViewBaseAdapter passes
 * on every bind.
 */
package net.ralrivel.aeduui.widget.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class AeduRecyclerViewBaseViewHolder<D> extends RecyclerView.ViewHolder {

    public AeduRecyclerViewBaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * ViewHolder需要实现该方法完成对应item布局的数据更新
     * @param position item位置
     * @param data item数据
     */
    public abstract void update(int position, D data);
}
