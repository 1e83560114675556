/*
 * Grid adapter for version names in which one position can be marked as selected: the selected
 * cell gets a selected container and white text, every other cell is unselected with the other
 * color. Calling setCurrentPosition stores the index and redraws all cells.
 */
package net.ralrivel.crystal.modules.exercise.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.ralrivel.crystal.R;

public class ExerciseSelectVersionAdapter extends BaseAdapter {


    private Context context;
	private List<String> versions;
    /**
     * Public and overwritten on every getView, so it holds the holder of the most recently bound
     * cell.
     */
    public ViewHolder viewHolder = null;
    /**
     * -1 means no cell is selected, since no position equals it.
     */
    private int currentSelectedPosition = -1;

    public ExerciseSelectVersionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the list without notifying, so a caller changing data later has to trigger a redraw.
     */
    public void setVersions(List<String> datas) {
        this.versions = datas;

    }

	@Override
	public int getCount() {
		// A null list reports zero cells instead of failing.
		return versions!=null?versions.size():0;
	}

	@Override
	public Object getItem(int position) {
		return versions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gv_selectversion, null);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every bind sets text, selection and color, so reused cells do not keep another
        // position's state.
        viewHolder.update(position, versions.get(position));


        // itemView is the same view as convertView here.
        return viewHolder.itemView;
    }

    private int getCurrentPosition() {
        return currentSelectedPosition;
    }

    /**
     * Stores the index and triggers a redraw so the old and new cells both restyle.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentSelectedPosition = currentPosition;
        notifyDataSetChanged();
    }


    private class ViewHolder {

        private LinearLayout container;

        private TextView textView;
        final View itemView;

        public ViewHolder(View convertView) {
            itemView = convertView;
            container = (LinearLayout) convertView.findViewById(R.id.container);
            itemView.setTag(this);
            textView = (TextView) convertView.findViewById(R.id.tv_item_gv_version);
        }

        public void update(int pos, String rb) {
            this.textView.setText(rb);
            // Selection is decided by comparing this cell's position with the stored index.
            if (pos == getCurrentPosition()) {

                container.setSelected(true);
                textView.setTextColor(ContextCompat.getColor(context, R.color.common_text_color_white));

            } else {
                container.setSelected(false);
                textView.setTextColor(ContextCompat.getColor(context, R.color.learn_choose_subject_selected_tx_21c483));

            }
        }

    }



}
