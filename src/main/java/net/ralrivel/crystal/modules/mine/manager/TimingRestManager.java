/*
 * Starts, stops and restores the timed-rest service, with the on/off choice and the chosen time
 * type kept in CrystalContext. Opening saves On and passes the minute count to TimingRestService
 * as the minute extra. Closing saves Off and stops the service, and hiding only stops it.
 * reOpenTimingRestMode restarts the service only when the saved state is On and the saved time
 * type maps to a known TimeTypeEnum, whose minutes it sends.
 */
package net.ralrivel.crystal.modules.mine.manager;

import android.content.Context;
import android.content.Intent;

import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.mine.dict.StateEnum;
import net.ralrivel.crystal.modules.mine.dict.TimeTypeEnum;
import net.ralrivel.crystal.service.TimingRestService;

/**
 * 描述：定时休息业务
 */
public class TimingRestManager {

    private static TimingRestManager mInstance;

    public static TimingRestManager getInstance() {

        if (mInstance == null) {
            synchronized (TimingRestManager.class) {
                if (mInstance == null) {
                    mInstance = new TimingRestManager();
                }
            }
        }

        return mInstance;
    }

    /**
     * 开启定时休息模式
     * @param context 上下文
     * @param minute  分钟
     */
    public void openTimingRestMode(Context context,int minute) {

        // 开启服务
        CrystalContext.getInstance().setTimingRestState(StateEnum.On.getValue());
        Intent intent  = new Intent(context, TimingRestService.class);
        intent.putExtra("minute",minute);
        context.startService(intent);
    }

    /**
     * 关闭定时休息模式
     * @param context 上下文
     */
    public void closeTimingRestMode(Context context) {

        // 停止服务
        CrystalContext.getInstance().setTimingRestState(StateEnum.Off.getValue());
        context.stopService(new Intent(context, TimingRestService.class));
    }

    /**
     * 隐藏定时休息模式
     * @param context 上下文
     */
    public void hideTimingRestMode(Context context) {

        // 停止服务
        context.stopService(new Intent(context, TimingRestService.class));
    }

    /**
     * 重新开启定时休息模式
     * @param context 上下文
     */
    public void reOpenTimingRestMode(Context context) {

        // 检查之前是否开启定时休息模式
        if (CrystalContext.getInstance().getTimingRestState() == StateEnum.On.getValue()) {
            int type = CrystalContext.getInstance().getTimingRestTimeType();

            // Zero or negative means no usable time type was saved; like an unknown type below, it
            // leaves the service stopped while the saved state stays On.
            if (type <= 0)
                return;

            TimeTypeEnum tte = TimeTypeEnum.parse(type);

            if (tte == null)
                return;

            Intent intent = new Intent(context,TimingRestService.class);
            intent.putExtra("minute",tte.getMinute());
            context.startService(intent);
        }
    }

}
