/*
 * Supplies academic-year rows from a YearListVO to an adapter-backed list and marks the row whose
 * academic year equals the value given at construction. getView recycles row views through a
 * holder kept in each view's tag, then sets the label colour and shows or hides the row image.
 */
package net.ralrivel.crystal.modules.task.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.task.vo.YearListVO;

/**
 * 选择日期列表
 */

class AdapterDate extends BaseAdapter{

    private YearListVO beans;
    private Context context;
    private int now;

    public AdapterDate(YearListVO beans, Context context, int now) {
        this.beans = beans;
        this.context = context;
        this.now = now;
    }

    @Override
    public int getCount() {
        // A null bean gives zero rows; a non-null bean must carry a non-null list.
        return beans!=null? beans.getList().size():0;
    }

    @Override
    public Object getItem(int i) {
        // Every position returns null here and 0 from getItemId, so callers index beans
        // themselves.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Viewholder viewholder;
        // A row is inflated only when no recycled view is offered; otherwise the cached holder is
        // reused.
        if (view==null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_task_date, null);
            viewholder = new Viewholder(view);
            view.setTag(viewholder);
        } else {
            viewholder = (Viewholder) view.getTag();
        }
        int academicYear = beans.getList().get(i).getAcademicYear();
        // Only the row whose year equals now gets the green text and visible image.
        if (now==academicYear) {
            viewholder.textView.setTextColor(0xff21c483);
            viewholder.iv.setVisibility(View.VISIBLE);
        }else {
            viewholder.textView.setTextColor(0xff444444);
            viewholder.iv.setVisibility(View.GONE);
        }
        viewholder.textView.setText(beans.getList().get(i).getName());
        return view;
    }


    private class Viewholder {
        TextView textView;
        ImageView iv;
        public Viewholder(View v) {
            textView = (TextView) v.findViewById(R.id.item_task_date);
            iv = (ImageView) v.findViewById(R.id.iv_item_task_date);
        }

    }
}
