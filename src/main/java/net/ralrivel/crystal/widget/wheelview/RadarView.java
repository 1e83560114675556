/*
 * Draws a radar chart with six concentric grey rings and one spoke per entry. Each spoke tip gets
 * a name and percentage label, and a filled green polygon places each vertex along its spoke by
 * the entry's rate. initData swaps in the entries and asks for a redraw, and onSizeChanged fixes
 * the centre and loads the ring radius and label margin from dimension resources. onDraw then
 * draws rings, spokes, labels and data in that order, all sharing the angle derived from the entry
 * count. The paints are built once in init and reused on every frame, and the text paint's colour
 * is switched between black names and green rates.
 */
package net.ralrivel.crystal.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.studycount.entity.StudyCountCircleLineEntity;

/**
 * 雷达图
 */

public class RadarView extends View {
    /**
     * Grey 3px stroke shared by the rings, the spokes and drawPolygon's nested outlines.
     */
    private Paint mainPaint;
    /**
     * Light green fill for the data polygon, painted after the outline so it covers the inner half
     * of the outline's stroke.
     */
    private Paint mValuePaint;
    /**
     * 5px dark green stroke tracing the data polygon's edge.
     */
    private Paint mValueLinePaint;
    /**
     * Dark green paint for the dot on each data vertex; drawData sets its stroke width before use.
     */
    private Paint mValueLineCircePaint;
    /**
     * Recomputed on every onDraw; it falls back to 5 when there are no entries, so an empty chart
     * still shows five spokes.
     */
    private int count;//数据个数
    /**
     * Loaded from a fixed dimension in measureRadius, not from the view size; the outer ring, the
     * spoke ends and a 100% data point all sit at this distance.
     */
    private float radius;//网格层半径
    /**
     * Equals 2π/count in radians, and spoke i points at angle*i. Because screen y grows downward,
     * angles run clockwise from the right, so with 5 entries spokes are 72° (about 1.2566 rad)
     * apart and index 0 points right.
     */
    private float angle;//雷达坐标内角
    /**
     * Both centre coordinates stay 0 until the first onSizeChanged, so drawing before layout is
     * centred on the top-left corner.
     */
    private int centerX;//中心点x坐标
    private int centerY;//中心点y坐标
    /**
     * Starts as an empty list so a draw before initData takes the empty path instead of the null
     * return.
     */
    private List<StudyCountCircleLineEntity> dataList = new ArrayList<>();
    private Context context;
    /**
     * Shared by every name and rate label; its colour persists between draws, so each label branch
     * sets black before a name and green before a rate.
     */
    private TextPaint mTextPaint;
    /**
     * Margin kept between a label and the view edge; drawPointText subtracts it with radius from
     * centerX to get the label wrap width.
     */
    private float textOutside;
    /**
     * Every constructor calls init after super, so the paints exist before the first onDraw and
     * init can read resources from the attached context.
     */
    public RadarView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public RadarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public RadarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Replaces the entries and invalidates so onDraw recomputes count and angle from the new size;
     * passing null draws only the rings and five spokes.
     */
    public void initData(List<StudyCountCircleLineEntity> dataList){
        this.dataList = dataList;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Integer halves, so an odd width such as 601 puts the centre at 300.
        centerX = w/2;
        centerY = h/2;
        // Must run before the first onDraw, since radius and textOutside are zero until it does.
        measureRadius(w,h);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private void init(){
        mainPaint = new Paint();
        mainPaint.setAntiAlias(true);
        mainPaint.setColor(Color.parseColor("#ededed"));
        mainPaint.setStrokeWidth(3);
        mainPaint.setStyle(Paint.Style.STROKE);
        mTextPaint = new TextPaint();
        // Label size comes from a dimension resource, so it scales with the device like the radius
        // does.
        mTextPaint.setTextSize(getResources().getDimension(R.dimen.sp11));
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.BLACK);
        mValuePaint = new Paint();
        mValuePaint.setAntiAlias(true);
        mValuePaint.setColor(Color.parseColor("#c1f4e0"));
        mValuePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mValueLinePaint = new Paint();
        mValueLinePaint.setAntiAlias(true);
        mValueLinePaint.setStrokeWidth(5);
        mValueLinePaint.setColor(Color.parseColor("#21c583"));
        mValueLinePaint.setStyle(Paint.Style.STROKE);
        mValueLineCircePaint = new Paint();
        mValueLineCircePaint.setAntiAlias(true);
        mValueLineCircePaint.setColor(Color.parseColor("#21c583"));
        mValueLineCircePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * Both values are fixed resource sizes; the width and height passed in do not change them.
     */
    private void measureRadius(int w,int h){
        radius = getResources().getDimension(R.dimen.dp70);
        textOutside = getResources().getDimension(R.dimen.dp30);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paints the whole canvas white under the grid on every frame.
        canvas.drawColor(Color.WHITE);
        drawRadioCicle(canvas);
        // Count is set after the rings are drawn because the rings do not depend on it, but the
        // spokes, labels and data do.
        if (dataList==null||dataList.size()==0){
            count = 5;
        }else {
            count = dataList.size();
        }

        // For 6 entries, angle = 2π/6 ≈ 1.047 rad, i.e. 60° per spoke.
        angle = (float) (Math.PI *2/count);//根据个数得到每个区块的坐标角
        drawLines(canvas);

        // An empty list passes this check, but the label and data loops then run zero times.
        if (dataList==null){
            return;
        }
        drawPointText(canvas);
        drawData(canvas);
    }

    /**
     * Places each entry's name and rate near its spoke tip, picking offsets by which screen sector
     * the spoke points into so the text sits outside the grid.
     */
    private void drawPointText(Canvas canvas) {
        float x;
        float y;
        for (int i = 0; i <dataList.size() ; i++) {
            x = (float) (centerX + radius*Math.cos(angle*i));
            y = (float) (centerY + radius*Math.sin(angle*i));
            float textWidth = mTextPaint.measureText(dataList.get(i).getName());
            // Horizontal room between the spoke tip and the view edge, truncated to int; for
            // centerX 300, radius 140 and textOutside 60 it is 100 px, and names wider than that
            // are wrapped.
            int wantWidth = (int) (centerX - radius - textOutside);
            Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
            // ascent is negative, so this is the full line height used to step baselines down or
            // up by whole lines.
            float textHeight = fontMetrics.descent - fontMetrics.ascent;
            //这部分代码是将文字写在线性对应的坐标
            //todo 不完美的部分是从0°-90°的假设文字中心点对应在直线上书写
            if (0<angle*i&&angle*i<Math.PI/2){
                mTextPaint.setColor(Color.BLACK);
                if (wantWidth>textWidth){
                    canvas.drawText(dataList.get(i).getName(),x,(y+textHeight),mTextPaint);
                    canvas.save();
                    mTextPaint.setColor(Color.parseColor("#21c583"));
                    canvas.drawText(String.valueOf(dataList.get(i).getRate())+"%",(x+textWidth/2),y+textHeight*2,mTextPaint);
                }else {
                    canvas.save();
                    // Wraps the name to wantWidth with centred lines; translating first makes (x,
                    // y) the layout's top-left, and restore undoes the translation before the rate
                    // is drawn half a line above the tip.
                    StaticLayout staticLayout = new StaticLayout(dataList.get(i).getName(),mTextPaint,wantWidth,
                            Layout.Alignment.ALIGN_CENTER,1.0F,0.0F,true);
                    canvas.translate(x,y);
                    staticLayout.draw(canvas);
                    canvas.restore();
                    canvas.save();
                    mTextPaint.setColor(Color.parseColor("#21c583"));
                    canvas.drawText(String.valueOf(dataList.get(i).getRate())+"%",(x+wantWidth/2),y-textHeight/2,mTextPaint);
                }
            }else if (angle*i==Math.PI/2){
                mTextPaint.setColor(Color.BLACK);
                canvas.drawText(dataList.get(i).getName(),x,y+textHeight,mTextPaint);
                mTextPaint.setColor(Color.parseColor("#21c583"));
                canvas.drawText(String.valueOf(dataList.get(i).getRate())+"%",(x-textWidth/2),y+textHeight,mTextPaint);
            }else if (Math.PI/2<angle*i&&angle*i<Math.PI){
                mTextPaint.setColor(Color.BLACK);
                if (wantWidth>textWidth){
                    canvas.drawText(dataList.get(i).getName(),(x-textWidth),y+textHeight,mTextPaint);
                    mTextPaint.setColor(Color.parseColor("#21c583"));
                    canvas.drawText(String.valueOf(dataList.get(i).getRate())+"%",(x-textWidth/2),y,mTextPaint);
                }else {
                    canvas.save();
                    StaticLayout staticLayout = new StaticLayout(dataList.get(i).getName(),mTextPaint,wantWidth,
                            Layout.Alignment.ALIGN_CENTER,1.0F,0.0F,true);
                    // Shifts the wrapped block a full wantWidth left so its right edge sits on the
                    // tip.
                    canvas.translate(x-wantWidth,y);
                    staticLayout.draw(canvas);
                    canvas.restore();
                    canvas.save();
                    mTextPaint.setColor(Color.parseColor("#21c583"));
                    canvas.drawText(String.valueOf(dataList.get(i).getRate())+"%",(x-wantWidth/2),y-textHeight/2,mTextPaint);
                }
            }else if (angle*i==Math.PI){
                mTextPaint.setColor(Color.BLACK);
                if (wantWidth>textWidth){
                    canvas.drawText(dataList.get(i).getName(),(x-textWidth),y,mTextPaint);
                    canvas.save();
                    mTextPaint.setColor(Color.parseColor("#21c583"));
                    canvas.drawText(String.valueOf(dataList.get(i).getRate())+"%",x,y+textHeight/2,mTextPaint);
                }else {
                    canvas.save();
                    StaticLayout staticLayout = new StaticLayout(dataList.get(i).getName(),mTextPaint,wantWidth,
                            Layout.Alignment.ALIGN_CENTER,1.0F,0.0F,true);
                    canvas.translate(x-wantWidth/2,y);
                    staticLayout.draw(canvas);
                    canvas.restore();
                    canvas.save();
                    mTextPaint.setColor(Color.parseColor("#21c583"));
                    canvas.drawText(String.valueOf(dataList.get(i).getRate())+"%",x,y+textHeight/2,mTextPaint);
                }
            }else if (Math.PI<angle*i&&angle*i<Math.PI*3/2){
                mTextPaint.setColor(Color.BLACK);
                if (wantWidth>textWidth){
                    canvas.drawText(dataList.get(i).getName(),(x-textWidth),y,mTextPaint);
                    canvas.save();
                    mTextPaint.setColor(Color.parseColor("#21c583"));
                    canvas.drawText(String.valueOf(dataList.get(i).getRate())+"%",(x-textWidth/2),y-textHeight,mTextPaint);
                }else {
                    canvas.save();
                    StaticLayout staticLayout = new StaticLayout(dataList.get(i).getName(),mTextPaint,wantWidth,
                            Layout.Alignment.ALIGN_CENTER,1.0F,0.0F,true);
                    canvas.translate(x-wantWidth,y-textHeight);
                    staticLayout.draw(canvas);
                    canvas.restore();
                    canvas.save();
                    mTextPaint.setColor(Color.parseColor("#21c583"));
                    canvas.drawText(String.valueOf(dataList.get(i).getRate())+"%",(x-wantWidth/2),y-textHeight,mTextPaint);
                }
            }else if (angle*i==Math.PI*3/2){
                mTextPaint.setColor(Color.BLACK);
                if (wantWidth>textWidth){
                    canvas.drawText(dataList.get(i).getName(),(x-textWidth/2),y-textHeight,mTextPaint);
                    mTextPaint.setColor(Color.parseColor("#21c583"));
                    canvas.drawText(String.valueOf(dataList.get(i).getRate())+"%",(x-textWidth/2),(y-textHeight*2),mTextPaint);
                }else {
                    canvas.save();
                    StaticLayout staticLayout = new StaticLayout(dataList.get(i).getName(),mTextPaint,wantWidth,
                            Layout.Alignment.ALIGN_CENTER,1.0F,0.0F,true);
                    canvas.translate(x,y-textHeight);
                    staticLayout.draw(canvas);
                    canvas.restore();
                    canvas.save();
                    mTextPaint.setColor(Color.parseColor("#21c583"));
                    canvas.drawText(String.valueOf(dataList.get(i).getRate())+"%",x+wantWidth/2,y-textHeight,mTextPaint);
                }
            }else if (Math.PI*3/2<angle*i&&angle*i<Math.PI*2){
                mTextPaint.setColor(Color.BLACK);
                if (wantWidth>textWidth){
                    canvas.drawText(dataList.get(i).getName(),x,y,mTextPaint);
                    canvas.save();
                    mTextPaint.setColor(Color.parseColor("#21c583"));
                    canvas.drawText(String.valueOf(dataList.get(i).getRate())+"%",(x+textWidth/2),y-textHeight,mTextPaint);
                }else {
                    canvas.save();
                    StaticLayout staticLayout = new StaticLayout(dataList.get(i).getName(),mTextPaint,wantWidth,
                            Layout.Alignment.ALIGN_CENTER,1.0F,0.0F,true);
                    canvas.translate(x,y-textHeight);
                    staticLayout.draw(canvas);
                    canvas.restore();
                    canvas.save();
                    mTextPaint.setColor(Color.parseColor("#21c583"));
                    canvas.drawText(String.valueOf(dataList.get(i).getRate())+"%",(x+wantWidth/2),y-textHeight,mTextPaint);
                }
            }else {
                mTextPaint.setColor(Color.BLACK);
                if (wantWidth>textWidth){
                    canvas.drawText(dataList.get(i).getName(),x,y,mTextPaint);
                    canvas.save();
                    mTextPaint.setColor(Color.parseColor("#21c583"));
                    canvas.drawText(String.valueOf(dataList.get(i).getRate())+"%",(x+textWidth/2),y-textHeight,mTextPaint);
                }else {
                    canvas.save();
                    StaticLayout staticLayout = new StaticLayout(dataList.get(i).getName(),mTextPaint,wantWidth,
                            Layout.Alignment.ALIGN_CENTER,1.0F,0.0F,true);
                    canvas.translate(x,y);
                    staticLayout.draw(canvas);
                    canvas.restore();
                    canvas.save();
                    mTextPaint.setColor(Color.parseColor("#21c583"));
                    canvas.drawText(String.valueOf(dataList.get(i).getRate())+"%",(x+wantWidth/2),y-textHeight/2,mTextPaint);
                }
            }
        }
    }
    /**
     * Six evenly spaced rings; with radius 120 they sit at 20, 40, 60, 80, 100 and 120 px.
     */
    private void drawRadioCicle(Canvas canvas){
        int level = 6;
        for (int i = 1; i <=level ; i++) {
            float rC = radius/level *i;
            canvas.drawCircle(centerX,centerY,rC,mainPaint);
        }
    }

    /**
     * 绘制从中心点到每个顶点的连线
     * @param canvas
     */
    private void drawLines(Canvas canvas){
        // i runs from 1 to count, and angle*count = 2π points the same way as index 0, so every
        // spoke is drawn once; reset clears the previous spoke before each segment.
        Path path = new Path();
        for (int i = 1; i <=count ; i++) {
            path.reset();
            path.moveTo(centerX,centerY);
            path.lineTo((float) (centerX + radius*Math.cos(angle*i)),
                    (float) (centerY + radius*Math.sin(angle*i)));
            canvas.drawPath(path,mainPaint);
        }
    }
    /**
     * Builds the closed data polygon from each entry's rate, strokes and fills it, then marks
     * every vertex with a dot.
     */
    private void drawData(Canvas canvas){
        canvas.save();
        int valueLevel = 5;
        float startX = 0;
        float startY = 0;
        // These locals shadow the view centre fields and hold the point where spoke i meets the
        // first ring; this.centerX/this.centerY stay the true centre.
        float centerX;
        float centerY;
        Path path = new Path();
        for (int i = 0; i <dataList.size() ; i++) {
            centerX = (float) (radius /6 *Math.cos(angle*i)+this.centerX);
            centerY = (float) (radius/6 *Math.sin(angle*i)+this.centerY);//根据正余玄定理算出每个坐标系下对应的值范围
            // The distance past the first ring scales the remaining five sixths of the radius by
            // rate/100. With radius 120 and rate 50: 120/6*5*50/100 = 50, so the vertex lies 20 +
            // 50 = 70 px out; rate 0 sits on the first ring and rate 100 reaches the outer ring.
            float r = radius/6* valueLevel * dataList.get(i).getRate()/100;
            //计算与比例相对应的具体坐标系下点坐标
            startX = (float) (r *Math.cos(angle*i)+centerX);
            startY = (float) (r *Math.sin(angle*i)+centerY);
            // Index 0 starts the outline, and later vertices extend it in index order, so the
            // polygon follows the spokes clockwise.
            if (i==0){
                path.moveTo(startX,startY);
            }else {
                path.lineTo(startX,startY);
            }
        }
        // Closing joins the last vertex back to the first so both the stroke and the fill form a
        // full polygon.
        path.close();
        canvas.drawPath(path,mValueLinePaint);
        canvas.drawPath(path,mValuePaint);
        mValueLineCircePaint.setStrokeWidth(2);
        // Recomputes the same vertex positions as the first loop and draws a 5px-radius dot at
        // each.
        for (int i = 0; i <dataList.size() ; i++) {
            centerX = (float) (radius /6 *Math.cos(angle*i)+this.centerX);
            centerY = (float) (radius/6 *Math.sin(angle*i)+this.centerY);//根据正余玄定理算出每个坐标系下对应的值范围
            float r = radius/6* valueLevel * dataList.get(i).getRate()/100;
            //计算与比例相对应的具体坐标系下点坐标
            startX = (float) (r *Math.cos(angle*i)+centerX);
            startY = (float) (r *Math.sin(angle*i)+centerY);

            path.moveTo(startX,startY);
            path.close();
            canvas.drawCircle(startX,startY,5,mValueLineCircePaint);
        }
    }

    /**
     * 这个方法的目的是根据坐标系获得多边形的坐标，然后利用path连接为整个多边形,其实就是将坐标旋转了所以角标会与position对调，所以用radio计算
     * 先确定x=0,y=0的坐标，也是起始坐标，然后根据这个轮廓顶点坐标画出每层多边形
     * @param canvas
     */
    private void drawPolygon(Canvas canvas){
        Path path = new Path();
        // Ring spacing for count-1 nested polygons; with count 5 and radius 140 they sit at 35,
        // 70, 105 and 140 px.
        float r = radius/(count-1);
        for (int i = 1; i <count ; i++) {
            float curR = r*i;
            path.reset();
            for (int j = 0; j < count; j++) {
                if (j==0){
                    // j = 0 is the spoke at angle 0, which points straight right, so its vertex is
                    // offset only in x.
                    path.moveTo(centerX+curR,centerY);
                }else {
                    float x = (float) (centerX + curR*Math.cos(angle*j));
                    float y = (float) (centerY + curR*Math.sin(angle*j));
                    path.lineTo(x,y);
                }
            }
            path.close();
            canvas.drawPath(path,mainPaint);
        }
    }
}
