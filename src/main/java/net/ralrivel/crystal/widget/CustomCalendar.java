/*
 * Draws a one-month calendar: a bitmap header with the year and month, a row of weekday names
 * starting on Sunday, then one row per week of day numbers, and a three-item legend. Days in the
 * marked list get filled circles and days in the unmarked list get outlined circles. setMonth
 * works out the grid shape (first weekday, number of days, days in the first and last rows, row
 * count). onMeasure turns that shape into the view's height, and both the drawing code and the
 * touch code read it. A touch is mapped back to a day number and passed to the listener on the
 * closing call of a touch sequence.
 */
package net.ralrivel.crystal.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.common.Res;
import net.ralrivel.crystal.modules.mine.view.MineCalendarActivity;
import net.ralrivel.crystal.modules.mine.vo.MineCalendarVO;
import net.ralrivel.crystal.utils.FontUtil;

/**
 * 说明：实现日历界面<br><BR>
 */

public class CustomCalendar extends View {
    private String TAG = "CustomCalendar";
    private Paint mPaint;
    private Paint bgPaint;
    /**
     * First day of the shown month, parsed from the zero-padded "yyyy年MM月" text, so its day and
     * time fields sit at their start.
     */
    private Date month;//当前显示的月份

    //整个控件的XML属性
    private int mBgMonth, mBgWeek, mBgDay, mBgPre, mTextColorMonth, mTextColorWeek, mTextColorDay, mTextColorPreFinish, mTextColorPreUnFinish, mSelectTextColor, mCurrentBg;

    /**
     * Dimensions come from getDimension, so they are in pixels.
     */
    private float mTextSizeMonth, mMonthSpac, mTextSizeWeek, mTextSizeDay, mTextSizePre, mMonthMarTop, mWeekMarTop, mWeekMarBottom, mDayMarTop, mDayMarBottom, mMargin, mTextExplainMarTop, mTextExplainMarLet, mSelectRadius;
    private int mExplainColor;
    private float[] mCurrentBgDashPath;

    private int mSelectBg;

    private float mCurrentBgStrokeWidth, mLineSpac, mTextSpac;

    private String[] WEEK_STR = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /**
     * 0 for Sunday through 6 for Saturday. Because WEEK_STR starts on Sunday, this is also the
     * column index of day 1.
     */
    private int firstIndex;//要显示的月份第一天的坐标
    private int dayOfMonth;//一个月有多少天
    private float titleHeight;//标题的高度
    private float weekHeight;//星期的高度
    private float oneHeight;//一行的高度
    /**
     * Always 7 - firstIndex, so it ranges from 1 to 7.
     */
    private int firstLineNum;//第一行有多少天
    /**
     * From 1 to 7 once setMonth has run; a full final week counts as 7.
     */
    private int lastLineNum;//最后一行有多少天
    /**
     * Integer division, so any leftover pixels stay at the right edge; it stays zero until the
     * first measure.
     */
    private int columnWidth;//自己的宽/7
    private float preHeight;//那个预习百分比的高度
    private int lineNum;//行数
    private float dayHeight;//日期文字的高度
    private boolean isCurrentMonth;//是否显示的当前月
    private int currentDay;//今天
    /**
     * 0 means no day is selected; it is also the value reused when a touch lands on an empty cell.
     */
    private int selectDay;//选中的日期

    /**
     * Raw list matched with contains on a boxed int, so entries must be Integer day-of-month
     * values.
     */
    private List mFullHeartList;//表示已签到的天数
    private List mEmptyHeartList;//表示未签到的天数
    private int lastSelectDay;

    //Day ---> 当天的完成情况
    private Map<Integer, MineCalendarActivity.DayFinish> map;


    public CustomCalendar(Context context) {
        this(context, null);
    }

    public CustomCalendar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads each styled attribute with a fallback and recycles the TypedArray before initCompute,
     * which measures its heights from the sizes read here.
     */
    public CustomCalendar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomCalendar, defStyle, 0);


        //月的背景颜色
        mBgMonth = a.getColor(R.styleable.CustomCalendar_ccBgMonth, 0);

        mBgWeek = a.getColor(R.styleable.CustomCalendar_ccBgWeek, 0); //星期的背景颜色


        mBgDay = a.getColor(R.styleable.CustomCalendar_ccBgDay, 0);  //日期的背景颜色

        mBgPre = a.getColor(R.styleable.CustomCalendar_ccBgPre, 0); //预习率的背景颜色

        mTextColorMonth = a.getColor(R.styleable.CustomCalendar_ccTextColorMonth, Color.parseColor("#ffffffff"));

        //文字大小
        mTextSizeMonth = a.getDimension(R.styleable.CustomCalendar_ccTextSizeMonth, Res.getDimensionPixelSize(R.dimen.sp15));

        //月份文字的纵向偏移
        mMonthSpac = a.getDimension(R.styleable.CustomCalendar_ccMonthSpac, Res.getDimensionPixelSize(R.dimen.dp15));

        mTextColorWeek = a.getColor(R.styleable.CustomCalendar_ccTextColorWeek, Color.parseColor("#ffffeed5"));

        mTextSizeWeek = a.getDimension(R.styleable.CustomCalendar_ccTextSizeWeek, Res.getDimensionPixelSize(R.dimen.sp13));

        mTextColorDay = a.getColor(R.styleable.CustomCalendar_ccTextColorDay, Color.parseColor("#ff444444"));
        mTextSizeDay = a.getDimension(R.styleable.CustomCalendar_ccTextSizeDay, Res.getDimensionPixelSize(R.dimen.sp15));

        mTextColorPreFinish = a.getColor(R.styleable.CustomCalendar_ccTextColorPreFinish, Color.BLUE);

        mTextColorPreUnFinish = a.getColor(R.styleable.CustomCalendar_ccTextColorPreUnFinish, Color.BLUE);

        mTextSizePre = a.getDimension(R.styleable.CustomCalendar_ccTextSizePre, Res.getDimensionPixelSize(R.dimen.sp10));

        mSelectTextColor = a.getColor(R.styleable.CustomCalendar_ccSelectTextColor, Color.WHITE);

        mCurrentBg = a.getColor(R.styleable.CustomCalendar_ccCurrentBg, Color.GRAY);


        mMonthMarTop = a.getDimension(R.styleable.CustomCalendar_ccMonthMarTop, Res.getDimensionPixelSize(R.dimen.dp43));
        //星期属性
        mWeekMarTop = a.getDimension(R.styleable.CustomCalendar_ccWeekMarTop, Res.getDimensionPixelSize(R.dimen.dp11));
        mWeekMarBottom = a.getDimension(R.styleable.CustomCalendar_ccWeekMarBottom, Res.getDimensionPixelSize(R.dimen.dp11));
        //日期属性
        mDayMarTop = a.getDimension(R.styleable.CustomCalendar_ccDayMarTop, Res.getDimensionPixelSize(R.dimen.dp10));
        mDayMarBottom = a.getDimension(R.styleable.CustomCalendar_ccDayMarBottom, Res.getDimensionPixelSize(R.dimen.dp10));

        mMargin = a.getDimension(R.styleable.CustomCalendar_ccMargin, Res.getDimensionPixelSize(R.dimen.dp20));


        //文字说明位置

        mTextExplainMarTop = a.getDimension(R.styleable.CustomCalendar_ccTextExplainMarTop, Res.getDimensionPixelSize(R.dimen.dp40));
        mTextExplainMarLet = a.getDimension(R.styleable.CustomCalendar_ccTextExplainMarLeft, Res.getDimensionPixelSize(R.dimen.dp40));
        mExplainColor = a.getColor(R.styleable.CustomCalendar_ccExplainColor, Color.parseColor("#aeaeae"));


        // The dash intervals come from a resource array. If the lookup or read throws, a
        // four-entry pattern of dp1 lengths is used instead.
        try {
            //虚线的间距
            int dashPathId = a.getResourceId(R.styleable.CustomCalendar_ccCurrentBgDashPath, R.array.customCalendar_currentDay_bg_DashPath);
            int[] arr = getResources().getIntArray(dashPathId);
            mCurrentBgDashPath = new float[arr.length];
            for (int i = 0; i < arr.length; i++) {
                mCurrentBgDashPath[i] = arr[i];
            }
        } catch (Exception e) {
            e.printStackTrace();
            mCurrentBgDashPath = new float[]{Res.getDimensionPixelSize(R.dimen.dp1), Res.getDimensionPixelSize(R.dimen.dp1), Res.getDimensionPixelSize(R.dimen.dp1), Res.getDimensionPixelSize(R.dimen.dp1)};
        }
        mSelectBg = a.getColor(R.styleable.CustomCalendar_ccSelectBg, Color.parseColor("#fff2b053"));

        //选中标记的半径
        mSelectRadius = a.getDimension(R.styleable.CustomCalendar_ccSelectRadius, Res.getDimensionPixelSize(R.dimen.dp15));

        //今天背景的边线宽度
        mCurrentBgStrokeWidth = a.getDimension(R.styleable.CustomCalendar_ccCurrentBgStrokeWidth, Res.getDimensionPixelSize(R.dimen.dp1));

        //行间距
        mLineSpac = a.getDimension(R.styleable.CustomCalendar_ccLineSpac, Res.getDimensionPixelSize(R.dimen.dp3));

        //日期和预习率的间距
        mTextSpac = a.getDimension(R.styleable.CustomCalendar_ccTextSpac, Res.getDimensionPixelSize(R.dimen.dp3));

        //回收TypedArray，以便后面重用。在调用这个函数后，你就不能再使用这个TypedArray。
        a.recycle();

        // Must run after every size has been read, because the row and title heights depend on
        // them.
        initCompute();
    }

    private void initCompute() {
        mPaint = new Paint();
        bgPaint = new Paint();

        //抗锯齿
        mPaint.setAntiAlias(true);
        bgPaint.setAntiAlias(true);

        map = new HashMap<>();

        //获得月份的高度
        mPaint.setTextSize(mTextSizeMonth);
        // The title height is the month font height plus the top margin; the week height below is
        // built the same way.
        titleHeight = FontUtil.getFontHeight(mPaint) + mMonthMarTop;

        mPaint.setTextSize(mTextSizeWeek);
        weekHeight = FontUtil.getFontHeight(mPaint) + mWeekMarTop;

        mPaint.setTextSize(mTextSizeDay);
        dayHeight = FontUtil.getFontHeight(mPaint);

        mPaint.setTextSize(mTextSizePre);
        preHeight = FontUtil.getFontHeight(mPaint);
        // Height of one calendar row, e.g. 3 + 20 + 3 + 14 = 40 px for line spacing, day text, gap
        // and percentage text.
        oneHeight = mLineSpac + dayHeight + mTextSpac + preHeight;

        //设置日历属于当月
        setMonth(getMonthStr(new Date()));
    }

    /**
     * The month argument must be in the zero-padded "yyyy年MM月" form that str2Date parses.
     */
    private void setMonth(String month) {
        this.month = str2Date(month);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        currentDay = calendar.get(Calendar.DATE);      //今天

        // Both sides are parsed from the same padded pattern, so equal times mean the same year
        // and month.
        if (str2Date(getMonthStr(new Date())).getTime() == this.month.getTime()) {
            isCurrentMonth = true;
            selectDay = currentDay;         //当前选中
        } else {
            isCurrentMonth = false;
            selectDay = 0;                   //主页面展示的月份和当月月份不一致，所以选中的日期置零
        }
        Log.d(TAG, "设置月份：" + this.month + "   今天" + currentDay + "号, 是否为当前月：" + isCurrentMonth);


        calendar.setTime(this.month);
        dayOfMonth = calendar.getActualMaximum(Calendar.DATE);//本月有多少天
        // DAY_OF_WEEK is 1 for Sunday, so subtracting 1 gives the Sunday-based column.
        firstIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1;//要显示的月份第一天是星期几

        //默认
        lineNum = 1;
        firstLineNum = 7 - firstIndex;  //第一行的数量
        lastLineNum = 0;


        //中间行和最后一行
        int otherDay = dayOfMonth - firstLineNum;   //第一行之后剩余的天数
        // E.g. a 31-day month starting Wednesday: firstIndex 3, firstLineNum 4, otherDay 27 → 20 →
        // 13 → 6, taking lineNum from 1 to 4.
        while (otherDay > 7) {
            otherDay = otherDay - 7;
            lineNum++;
        }

        //最后一行
        if (otherDay > 0) {
            lastLineNum = otherDay;
            lineNum++;
        }

        Log.i(TAG, getMonthStr(this.month) + "一共有" + dayOfMonth + "天,第一天的索引是：" + firstIndex + "   有" + lineNum + "行，第一行" + firstLineNum + "个，最后一行" + lastLineNum + "个");
    }

    /**
     * Width comes from the spec. Height is computed from the grid alone and ignores
     * heightMeasureSpec, so a month change that alters lineNum needs requestLayout.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //获得view的宽度
        int mySpecSize = MeasureSpec.getSize(widthMeasureSpec);
        columnWidth = mySpecSize / 7;

        float oneSpecSize = titleHeight + weekHeight + lineNum * oneHeight + mWeekMarBottom + mDayMarTop + mDayMarBottom;

        Log.v(TAG, "标题高度：" + titleHeight + " 星期高度：" + weekHeight + " 每行高度："
                + oneHeight + " 行数：" + lineNum + "  \n控件高度：" + oneSpecSize);

        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) oneSpecSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Backgrounds are drawn first so that the month, weekday and day text lands on top of
        // them.
        drawTopBack(canvas);             //上面的Bitmap部分
        drawDownBack(canvas);            //下面的部分
        drawMonth(canvas);
        drawWeek(canvas);
        drawDayAndPre(canvas);

        drawTextExplain(canvas);
    }


    //绘制底部的图例说明
    private void drawTextExplain(Canvas canvas) {
        // Each legend item is centred vertically at getHeight() + mTextExplainMarTop, below the
        // measured height. The first sits at mTextExplainMarLet, the second decline left of
        // centre, and the third is measured back from the right edge.
        mPaint.setTextSize(Res.getDimensionPixelSize(R.dimen.sp13));
        // The width of "1" at this size. Half of it centres each legend digit in its circle and
        // also serves as the downward baseline offset of the legend texts.
        int digitWidth = (int) FontUtil.getFontlength(mPaint, "1");

        float decline = Res.getDimensionPixelSize(R.dimen.dp25);

        // E.g. (15 - 3) * 0.75 = 9 px, so legend circles are smaller than the ones in the grid.
        float circleRadius = (float) ((mSelectRadius - mLineSpac) * 0.75);     //小圆章半径
        mPaint.setColor(mSelectTextColor);   //白色
        bgPaint.setColor(mSelectBg);         //黄色
        canvas.drawCircle(mTextExplainMarLet, getHeight() + mTextExplainMarTop, circleRadius, bgPaint);     //已打卡，实心
        canvas.drawText("1", mTextExplainMarLet - digitWidth / 2, getHeight() + mTextExplainMarTop + digitWidth / 2, mPaint);

        mPaint.setColor(mExplainColor);    //灰色说明文字
        canvas.drawText("已打卡", mTextExplainMarLet + Res.getDimensionPixelSize(R.dimen.dp10) + circleRadius, getHeight() + mTextExplainMarTop + digitWidth / 2, mPaint);

        mPaint.setColor(mTextColorDay);   //黑色
        bgPaint.setColor(mSelectBg);      //黄色
        // bgPaint keeps this outline style until it is reset at the end of the method.
        bgPaint.setStyle(Paint.Style.STROKE);    //空心画笔
        bgPaint.setStrokeWidth(mCurrentBgStrokeWidth);
        canvas.drawCircle(getWidth() / 2 - decline, getHeight() + mTextExplainMarTop, circleRadius, bgPaint);     //未打卡，空心
        canvas.drawText("2", getWidth() / 2 - decline - digitWidth / 2, getHeight() + mTextExplainMarTop + digitWidth / 2, mPaint);

        mPaint.setColor(mExplainColor);     //灰色说明文字
        canvas.drawText("未打卡", getWidth() / 2 - decline + Res.getDimensionPixelSize(R.dimen.dp10) + circleRadius, getHeight() + mTextExplainMarTop + digitWidth / 2, mPaint);

        //无背景              //黑色
        mPaint.setColor(mTextColorDay);
        canvas.drawText("3", getWidth() + digitWidth / 2 - mTextExplainMarLet * 2 - decline, getHeight() + mTextExplainMarTop + digitWidth / 2, mPaint);    //未学习

        mPaint.setColor(mExplainColor);     //灰色说明文字
        canvas.drawText("未学习", getWidth() - mTextExplainMarLet * 2 - decline + Res.getDimensionPixelSize(R.dimen.dp10) + circleRadius, getHeight() + mTextExplainMarTop + digitWidth / 2, mPaint);

        //恢复原样
        bgPaint.setPathEffect(null);
        bgPaint.setStrokeWidth(0);
        bgPaint.setStyle(Paint.Style.FILL);     //实心
        mPaint.setColor(mTextColorDay);
    }

    //下面的部分
    private void drawDownBack(Canvas canvas) {
        bgPaint.setColor(Color.parseColor("#fffff3ee"));   //背景色
        // Fills from the bottom of the header band down to the view's bottom edge.
        RectF rectF = new RectF(0, titleHeight + weekHeight + mWeekMarBottom, getWidth(), getHeight());
        canvas.drawRoundRect(rectF, 10, 10, bgPaint);
    }

    //绘制上面的Bitmap部分
    private void drawTopBack(Canvas canvas) {
        // The header band covers the title, the weekday row and the gap below it. The bitmap is
        // decoded and scaled on every draw.
        RectF rectF = new RectF(0, 0, getWidth(), titleHeight + weekHeight + mWeekMarBottom);   //Bitmap绘制到的目标区域
        Rect rect = new Rect(0, 0, getWidth(), (int) (titleHeight + weekHeight + mWeekMarBottom));  //用来定义bitmap显示的区域


        //加载bitmap资源
        Bitmap srcBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.calendar_top);
        //根据宽高重新设置bitmap
        Bitmap dtcBitmap = Bitmap.createScaledBitmap(srcBitmap, getWidth(), (int) (titleHeight + weekHeight), false);
        canvas.drawBitmap(dtcBitmap, rect, rectF, null);
    }

    //绘制月份
    private void drawMonth(Canvas canvas) {
        mPaint.setTextSize(mTextSizeMonth);
        mPaint.setColor(mTextColorMonth);
        float fontLength = FontUtil.getFontlength(mPaint, getMonthStr(month));
        float x = (getWidth() - fontLength) / 2;   //居中
        // The baseline sits mMonthSpac below the title's top margin.
        canvas.drawText(getMonthStrToWrite(month), x, mMonthSpac + mMonthMarTop, mPaint);
    }

    //绘制星期
    private void drawWeek(Canvas canvas) {
        mPaint.setTextSize(mTextSizeWeek);
        mPaint.setColor(mTextColorWeek);

        for (int i = 0; i < WEEK_STR.length; i++) {   //7次
            int fontLength = (int) FontUtil.getFontlength(mPaint, WEEK_STR[i]);   //字符串的宽度
            // Centres each label in its column, e.g. columnWidth 150 and label width 60 give x = i
            // * 150 + 45.
            int x = i * columnWidth + (columnWidth - fontLength) / 2;   //字符串的X坐标，居中

            canvas.drawText(WEEK_STR[i], x, titleHeight + FontUtil.getFontLeading(mPaint) + 20, mPaint);
        }
    }

    //总共几行，分别绘制
    private void drawDayAndPre(Canvas canvas) {

        // Every row after the first moves down by oneHeight.
        float rowTop = titleHeight + weekHeight + mWeekMarBottom + mDayMarTop;
        // Row 0 starts at column firstIndex, and every later row starts at column 0 with day
        // numbers continuing from firstLineNum.
        for (int i = 0; i < lineNum; i++) {  //循环的是 行//计算y坐标

            if (i == 0) {    //第一行
                drawDayAndPre(canvas, rowTop, firstLineNum, 0, firstIndex);
            }    // 最后一行
            else if (i == lineNum - 1) {
                rowTop += oneHeight;   //     Y坐标   //列数           //从第几个开始
                // E.g. with firstLineNum 4 and i = 4, startDay is 4 + 21 = 25, so this row begins
                // at day 26.
                drawDayAndPre(canvas, rowTop, lastLineNum, firstLineNum + (i - 1) * 7, 0);
            } else {      //中间行//标准7列
                rowTop += oneHeight;
                drawDayAndPre(canvas, rowTop, 7, firstLineNum + (i - 1) * 7, 0);
            }
        }
    }

    //同一行内的日历列      //起始Y坐标    //列数    //该行第一天之前的天数    //起始列
    private void drawDayAndPre(Canvas canvas, float y, int lineCount, int startDay, int startColumn) {
        // Covers the day band and the percentage band for one row whose top edge is at y.
        float dayTempStartY = y;//数字背景的Y坐标
        float dayTempEndY = mLineSpac + y + dayHeight;//日期背景的结束Y
        float preTempStartY = dayTempEndY;//预习的背景的起始Y坐标
        float preTempEndY = mTextSpac + dayTempEndY + dayHeight;

        //日期列的背景绘制
        bgPaint.setColor(mBgDay);
        canvas.drawRect(new RectF(0, dayTempStartY, getWidth(), preTempStartY), bgPaint);

        //预习的背景
        bgPaint.setColor(mBgPre);
        canvas.drawRect(new RectF(0, preTempStartY, getWidth(), preTempEndY), bgPaint);

        mPaint.setTextSize(mTextSizeDay);
        // Measured at the day text size, because it only sets the baseline offset of the day
        // numbers.
        float fontLeading = FontUtil.getFontLeading(mPaint);   //数字居中校正Y
        mPaint.setTextSize(mTextSizePre);

        //绘图块绘制参数
        for (int column = 0; column < lineCount; column++) {      // column循环的是 列
            // Columns before startColumn stay empty; this only happens in the first row.
            final int ox = (startColumn + column) * columnWidth;    //绘图块的X轴
            int days = startDay + column + 1;  //日

            mPaint.setTextSize(mTextSizeDay);

            // The previous cell may have left bgPaint as an outline, so every cell starts again
            // from a fill.
            bgPaint.setPathEffect(null);
            bgPaint.setStrokeWidth(0);
            bgPaint.setStyle(Paint.Style.FILL);  //恢复原样, 还是绘制正常的文字

            mPaint.setColor(mTextColorDay);      //默认为黑色

            //已签到的天数
            if (mFullHeartList != null && !mFullHeartList.isEmpty()) {
                if (mFullHeartList.contains(days)) {                        //日期背景

                    //黄色背景，白色日期
                    mPaint.setColor(mSelectTextColor);            //白色字体日期
                    bgPaint.setColor(mSelectBg);                   //黄色背景
                    // Centred in the column at the middle of the day text band, with radius
                    // mSelectRadius minus half the line spacing.
                    canvas.drawCircle(columnWidth / 2 + ox, dayTempStartY + mLineSpac + dayHeight / 2, mSelectRadius - mLineSpac / 2, bgPaint);

                }
            }

            //未签到的天数
            if (mEmptyHeartList != null && !mEmptyHeartList.isEmpty()) {
                // Checked after the marked list, so a day found in both lists gets both circles
                // and ends with the default text colour.
                if (mEmptyHeartList.contains(days)) {

                    mPaint.setColor(mTextColorDay);
                    bgPaint.setColor(mSelectBg);         //黄色
                    bgPaint.setStyle(Paint.Style.STROKE);    //空心画笔
                    bgPaint.setStrokeWidth(mCurrentBgStrokeWidth);
                    canvas.drawCircle(columnWidth / 2 + ox, dayTempStartY + mLineSpac + dayHeight / 2, mSelectRadius - mLineSpac / 2, bgPaint);     //未打卡，空心
                }
            }

            //绘制数字

            int fontLength = (int) FontUtil.getFontlength(mPaint, days + "");   //文字宽度

            // Centres the number in its cell, as in drawWeek.
            int fontX = ox + (columnWidth - fontLength) / 2;   //居中
            canvas.drawText(days + "", fontX, dayTempStartY + mLineSpac + fontLeading, mPaint);
        }
    }

    /**
     * 时间获取相关
     */
    public String getMonthStr(Date date) {
        // Zero-padded form. This is the only form str2Date parses, and it is also the prefix of
        // the date string sent to the listener.
        return new SimpleDateFormat("yyyy年MM月").format(date);//09月
    }

    public String getMonthStrToWrite(Date date) {
        // Unpadded form, used only for the visible title.
        return new SimpleDateFormat("yyyy年M月").format(date);//9月
    }

    public Date str2Date(String month) {
        try {
            return new SimpleDateFormat("yyyy年MM月").parse(month);//MM 必须是大写
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Text that doesn't match the pattern gives null here.
        return null;
    }

    /**
     * Reused for every touch event in place of a new point each time.
     */
    private PointF focusPoint = new PointF();
    /**
     * True while a touch sequence has passed a non-final selection that the next final one should
     * report.
     */
    private boolean responseWhenEnd = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Other actions, such as cancel, fall through without any change.
        int actionMasked = event.getAction() & MotionEvent.ACTION_MASK;
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                focusPoint.set(event.getX(), event.getY());
                touchFocusMove(focusPoint, false);
                break;
            case MotionEvent.ACTION_MOVE:
                focusPoint.set(event.getX(), event.getY());
                touchFocusMove(focusPoint, false);
                break;
            case MotionEvent.ACTION_UP:
                focusPoint.set(event.getX(), event.getY());
                touchFocusMove(focusPoint, true);
                break;
        }

        // Always consumes the event, so this view receives the rest of every gesture that starts
        // on it.
        return true;
    }

    public void touchFocusMove(PointF point, boolean isEnd) {       //事件是否结束
        Log.e(TAG, "点击坐标：(" + point.x + " ，" + point.y + "),事件是否结束：" + isEnd);

        // Touches on the header and weekday row are ignored and leave the selection and the
        // reporting flag unchanged.
        if (point.y > titleHeight + weekHeight) {  //表格日历
            touchDay(point, isEnd);
        }
    }

    private void touchDay(PointF point, boolean isEnd) {   //判断落在那一天上面
        // Bottom edge of the first row. Each pass of the loop moves it down by oneHeight until it
        // lies at or below the touch.
        float tempY = titleHeight + weekHeight + mWeekMarBottom + oneHeight + mDayMarTop;     //判断是第几行

        boolean arrive = false;  //是否点到了
        int line = 1;  //默认第一行
        for (int i = 1; i <= lineNum; i++) {   //循环所有行

            // The first row whose bottom is at or below the touch contains it. If no row
            // qualifies, the touch is below the grid.
            if (tempY >= point.y) {
                arrive = true;   //点到了
                line = i;         //点到第几行
                break;
            }
            tempY += oneHeight;
        }

        if (arrive) {     //点击的位置在高度范围内

            // Gives a 1-based column by rounding up, e.g. x = 310 with width 150 gives 2.07 → 3.
            // Exactly x = 300 stays at 2, so a boundary belongs to the left column.
            int column = (int) point.x / columnWidth;
            if (point.x / columnWidth - column > 0) {
                column++;   //定位到点击的是那列
            }

            // x = 0 would give column 0, and a width remainder could give 8, so the result is
            // clamped to 1 through 7.
            column = column > 0 ? column : 1;
            column = column > 7 ? 7 : column;   //限制列数范围

            if (line == 1) {  //第一行

                // E.g. with firstIndex 3, columns 1 to 3 are empty and column 5 maps to day 2.
                if (column <= firstIndex) { //第一行的无日期表格
                    Log.e(TAG, "点到开始空位了");
                    setSelectedDay(selectDay, true);
                } else {
                    setSelectedDay(column - firstIndex, isEnd);
                }

            } else if (line == lineNum) { //最后一行

                if (column > lastLineNum) {
                    Log.e(TAG, "点到结尾空位了");
                    setSelectedDay(selectDay, true);      //最后一行的无日期表格
                } else {
                    setSelectedDay(firstLineNum + (line - 2) * 7 + column, isEnd);
                }

            } else {       //点到中间行

                setSelectedDay(firstLineNum + (line - 2) * 7 + column, isEnd);
            }

        } else {
            // Below the grid, the current day is passed again as a final call, so any pending
            // report fires with the existing selection.
            setSelectedDay(selectDay, true);      //点击位置不在日期区域内
        }
    }

    //设置选中：天
    private void setSelectedDay(int day, boolean isCall) {

        Log.w(TAG, "选中：" + day + "  事件是否结束" + isCall);

        // The selection is stored and redrawn on every call, including the intermediate down and
        // move calls.
        selectDay = day;
        invalidate();
        // Reports only a final call that follows a non-final one. A down on a day followed by an
        // up reports once, while a tap that starts on an empty cell never reports.
        if (listener != null && isCall && responseWhenEnd) {
            lastSelectDay = selectDay;
            //选中时回调
            listener.onDayClick(selectDay, getMonthStr(month) + selectDay + "日", map.get(selectDay));
        }
        // A final call clears the flag and a non-final call arms it for the next final call.
        responseWhenEnd = !isCall;
    }

    /**
     * Replaces both day lists but does not redraw; the new marks appear on the next draw.
     */
    public void setSelect(MineCalendarVO.DayStateObj dayState) {

        mEmptyHeartList = dayState.getHasNotDayMarkList();

        mFullHeartList = dayState.getHasDayMarkList();
    }

    /**
     * Takes a month in the "yyyy年MM月" form and sets it as the shown month. The row count can
     * change, so the height is measured again.
     */
    public void setRenwu(String month) {
        setMonth(month);
        requestLayout();      //行数可能变化，重新测量高度
        invalidate();         //重绘
    }

    /**
     * pos is a signed offset in months, e.g. -1 for the previous month. setMonth resets the
     * selection to today for the current month and to 0 otherwise.
     */
    public void monthChange(int pos) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(month);
        calendar.add(Calendar.MONTH, pos);     //移动月份
        setMonth(getMonthStr(calendar.getTime()));
        // Per-day completion entries belong to the old month, so they are dropped.
        map.clear();
        requestLayout();
        invalidate();
    }

    // 公共接口部分
    ///////////////////////////////////////////////////////////////////////////////
    public interface onClickListener {
        /**
         * day is the day of the month. date is the padded month text followed by the day and "日".
         * dayFinish is null when the map has no entry for that day.
         */
        public void onDayClick(int day, String date, MineCalendarActivity.DayFinish dayFinish);
    }

    private onClickListener listener;

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }
}
