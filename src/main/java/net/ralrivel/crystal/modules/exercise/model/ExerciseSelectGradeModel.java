/*
 * Builds grade-choice buttons inside a set of grids and tracks the one grade that is picked.
 * showSelectGrade walks the grids in step with levelNames and fills each grid whose level matches
 * the high, middle or primary school string. Those grids get buttons for codes starting with "03",
 * "02" or "01" respectively, and then the button for the passed code is highlighted. All buttons
 * share this object as click listener and sit in one list, so a click clears every grid before
 * marking the new choice.
 */
package net.ralrivel.crystal.modules.exercise.model;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.crystal.R;

public class ExerciseSelectGradeModel  implements IExerciseSelectGradeModel,View.OnClickListener {
    /**
     * Code of the current choice, read from the chosen button's tag; it is left as it was when
     * nothing is clicked or matched.
     */
    private String gradeCode;
    private String gradeName;
    /**
     * Every button made by the latest showSelectGrade call, across all grids; a new list is made
     * on each call, so restyling reaches only that call's buttons.
     */
    private List<Button> buttons;
    /**
     * Already in pixels, because getDimension converts the sp resource; this is why buttons use
     * COMPLEX_UNIT_PX instead of having the size scaled a second time.
     */
    private float size;
    /**
     * Set by showSelectGrade and used for colour lookups; setDefaultSelectSub also needs that call
     * to have run first, since buttons is only created there.
     */
    private Context context;
    /**
     * gridLayouts and levelNames are read by the same index, so levelNames needs at least as many
     * entries as there are grids; gradeCodes is read in parallel with gradeNames, which sets the
     * loop bound.
     */
    @Override
    public void showSelectGrade(Context context, List<GridLayout> gridLayouts, List<String> gradeNames, List<String> gradeCodes, List<String> levelNames, String gradeName, String gradeCode) {
        this.context = context;
        buttons = new ArrayList<>();
        // Button width comes from screen width: on a 1080 px screen each button is (int)(1080 /
        // 3.5) = 308 px, so about three fit per row beside their right margins.
        int gridViewWidth = context.getResources().getDisplayMetrics().widthPixels;
        int gridViewHight = gridViewWidth / 40;
        size = context.getResources().getDimension(R.dimen.sp14);
        for (int i = 0; i < gridLayouts.size(); i++) {
            // A level string that matches none of the three school names leaves its grid empty;
            // the code prefix decides which grades go into this grid.
            if (levelNames.get(i).equals(context.getString(R.string.hight_school))) {
                for (int j = 0; j < gradeNames.size(); j++) {
                    if (gradeCodes.get(j).startsWith("03")) {
                        Button button = new Button(context);
                        button.setOnClickListener(this);
                        button.setBackgroundResource(R.drawable.shape_button_with_green_normal);
                        button.setText(gradeNames.get(j));
                        button.setTextColor(ContextCompat.getColor(context,R.color.learn_choose_subject_selected_tx_21c483));
                        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                        button.setGravity(Gravity.CENTER);
                        // The tag carries the grade code, which onClick and setDefaultSelectSub
                        // read back as the selection.
                        button.setTag(gradeCodes.get(j));
                        buttons.add(button);
                        GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
                        lp.height = context.getResources().getDimensionPixelSize(R.dimen.dp36);
                        lp.width = (int) (gridViewWidth / 3.5);
                        lp.setMargins(0, 0, context.getResources().getDimensionPixelSize(R.dimen.dp10), 0);
                        button.setLayoutParams(lp);
                        gridLayouts.get(i).addView(button);
                    }
                }

            }
            if (levelNames.get(i).equals(context.getString(R.string.middle_school))) {
                for (int j = 0; j < gradeNames.size(); j++) {
                    if (gradeCodes.get(j).startsWith("02")) {
                        Button button = new Button(context);
                        button.setOnClickListener(this);
                        button.setBackgroundResource(R.drawable.shape_button_with_green_normal);
                        button.setText(gradeNames.get(j));
                        button.setTextColor(ContextCompat.getColor(context,R.color.learn_choose_subject_selected_tx_21c483));
                        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                        button.setGravity(Gravity.CENTER);
                        button.setTag(gradeCodes.get(j));
                        buttons.add(button);
                        GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
                        lp.height = context.getResources().getDimensionPixelSize(R.dimen.dp36);
                        lp.width = (int) (gridViewWidth / 3.5);
                        lp.setMargins(0, 0, context.getResources().getDimensionPixelSize(R.dimen.dp10), 0);
                        button.setLayoutParams(lp);
                        gridLayouts.get(i).addView(button);
                    }
                }
            }
            if (levelNames.get(i).equals(context.getString(R.string.premary_school))) {
                for (int j = 0; j < gradeNames.size(); j++) {
                    if (gradeCodes.get(j).startsWith("01")) {
                        Button button = new Button(context);
                        button.setOnClickListener(this);
                        button.setBackgroundResource(R.drawable.shape_button_with_green_normal);
                        button.setText(gradeNames.get(j));
                        button.setTextColor(ContextCompat.getColor(context,R.color.learn_choose_subject_selected_tx_21c483));
                        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                        button.setGravity(Gravity.CENTER);
                        button.setTag(gradeCodes.get(j));
                        buttons.add(button);
                        GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
                        lp.height = context.getResources().getDimensionPixelSize(R.dimen.dp36);
                        lp.width = (int) (gridViewWidth / 3.5);
                        lp.setMargins(0, 0, context.getResources().getDimensionPixelSize(R.dimen.dp10), 0);
                        button.setLayoutParams(lp);
                        gridLayouts.get(i).addView(button);
                    }
                }
            }
            // Runs once per grid after that grid is filled; until a click happens, the matching
            // button ends up highlighted once its grid has been built.
            setDefaultSelectSub(gradeCode);
        }
    }

    @Override
    public String getGradeCode() {
        return gradeCode;
    }

    @Override
    public String getGradeName() {
        return gradeName;
    }

    @Override
    public void setGradeCode(String sg_code) {
        this.gradeCode = sg_code;
    }

    @Override
    public void setGradeName(String sg_name) {
        this.gradeName = sg_name;
    }

    private void restor(List<Button> buttons) {
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setBackgroundResource(R.drawable.shape_button_with_green_normal);
            buttons.get(i).setTextColor(ContextCompat.getColor(context,R.color.learn_choose_subject_selected_tx_21c483));
        }
    }
    /**
     * Clearing every button first keeps a single highlight across all grids; the clicked button's
     * tag becomes the grade code and its label the grade name.
     */
    @Override
    public void onClick(View v) {
        restor(buttons);
        ((Button) v).setBackgroundResource(R.drawable.shape_button_with_green_selected
                );
        ((Button) v).setTextColor(ContextCompat.getColor(context,R.color.common_text_color_white));
        gradeCode = (String) v.getTag();
        gradeName = (String) ((Button) v).getText();
        setGradeCode(gradeCode);
        setGradeName(gradeName);
    }
    /**
     * Highlights and records the first button whose tag equals subCode; with no match or a null
     * subCode nothing changes. Other highlights are not cleared.
     */
    public void setDefaultSelectSub(String subCode) {
        for (int i = 0; i < buttons.size(); i++) {
            if (buttons.get(i).getTag().equals(subCode)) {
                buttons.get(i).setBackgroundResource(R.drawable.shape_button_with_green_selected);
                buttons.get(i).setTextColor(ContextCompat.getColor(context,R.color.common_text_color_white));
                gradeCode = (String) buttons.get(i).getTag();
                gradeName = (String) buttons.get(i).getText();
                setGradeCode(gradeCode);
                setGradeName(gradeName);
                return;
            }
        }
    }
}
