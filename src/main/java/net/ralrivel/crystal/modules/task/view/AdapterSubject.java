/*
 * Supplies specialty-name rows from a SubjectListVO. The row whose name equals the string given at
 * construction gets white text on the green shape, and every other row gets green text on the
 * plain shape. Row views are recycled through a holder kept in each view's tag.
 */
package net.ralrivel.crystal.modules.task.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.task.vo.SubjectListVO;

/**
 * 学科列表
 */

class AdapterSubject extends BaseAdapter{
    private SubjectListVO beans;
    private Context context;
    private String now;

    public AdapterSubject(SubjectListVO beans, Context context, String now) {
        this.beans = beans;
        this.context = context;
        this.now = now;
    }

    @Override
    public int getCount() {
        // Zero rows when beans is null; otherwise the list size.
        return beans!=null? beans.getList().size():0;
    }

    @Override
    public Object getItem(int i) {
        // No item or id is exposed: each position returns null and 0.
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
            // With a null parent the inflater does not apply the root's layout parameters.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_task_subject, null);
            viewholder = new Viewholder(view);
            view.setTag(viewholder);
        } else {
            viewholder = (Viewholder) view.getTag();
        }
        String name = beans.getList().get(i).getSpecialtyName();
        // now must be non-null; a null specialty name falls into the unselected style.
        if (now.equals(name)) {
            viewholder.tv.setTextColor(context.getResources().getColor(R.color.white));
            viewholder.tv.setBackgroundResource(R.drawable.shape_task_subject_green);
        } else {
            viewholder.tv.setTextColor(context.getResources().getColor(R.color.common_main_color_green));
            viewholder.tv.setBackgroundResource(R.drawable.shape_task_subject);
        }
        viewholder.tv.setText(beans.getList().get(i).getSpecialtyName());
        return view;
    }

    private class Viewholder {
        TextView tv;
        public Viewholder(View v) {
            tv = (TextView) v.findViewById(R.id.tv_item_task_subject);
        }

    }

}
