/*
 * Lists completion-state names for a picker, highlighting the entry equal to the current selection
 * and showing a check icon beside it. getView inflates a row only when no recycled row is given,
 * and caches the row's text and image views in a holder stored as its tag. Scrolling then reuses
 * rows without searching their children again.
 */
package net.ralrivel.crystal.modules.task.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.ralrivel.crystal.R;

/**
 * 选择完成状态列表
 */

class AdapterState extends BaseAdapter{

    private List<String> beans;
    private Context context;
    /**
     * Compared with equals to each entry, so it must match the list text exactly; a null value
     * matches nothing.
     */
    private String now;

    public AdapterState(List<String> beans, Context context, String now) {
        this.beans = beans;
        this.context = context;
        this.now = now;
    }

    @Override
    public int getCount() {
        return beans!=null? beans.size():0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Viewholder viewholder;
        if (view==null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_task_state, null);
            viewholder = new Viewholder(view);
            view.setTag(viewholder);
        } else {
            viewholder = (Viewholder) view.getTag();
        }
        // A null entry in beans would throw here, when equals is called on it.
        String name = beans.get(i);
        // 当前选中的状态高亮并显示对勾
        if (name.equals(now)) {
            viewholder.textView.setTextColor(0xff21c483);
            viewholder.iv.setVisibility(View.VISIBLE);
        }else {
            viewholder.textView.setTextColor(0xff444444);
            viewholder.iv.setVisibility(View.GONE);
        }
        viewholder.textView.setText(name);
        return view;
    }


    private class Viewholder {
        TextView textView;
        ImageView iv;
        public Viewholder(View v) {
            textView = (TextView) v.findViewById(R.id.tv_item_task_state);
            iv = (ImageView) v.findViewById(R.id.iv_item_task_state);
        }

    }
}
