package net.ralrivel.crystal.common.imageviewer.view;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>Title:ImageViewer </p>
 * <p>Description: 图片查看器启动类</p>
 */

public class ImageViewer {
    /**
     * paths 图片地址
     *
     * @param context
     * @param pathArray 图片地址
     */
    public static void start(Context context, String... pathArray) {
        ArrayList<String> temp = new ArrayList<>();
        Collections.addAll(temp, pathArray);
        start(context, temp);
    }

    public static void start(Context context, List<String> paths) {
        // Opens on the first image. The index is not range-checked here.
        start(context, 0, paths);
    }

    /**
     * paths 图片地址
     * currentSelected 当前选中下标
     *
     * @param context
     * @param currentSelected 初始选中位置
     * @param paths           paths 图片地址
     */
    public static void start(Context context, int currentSelected, List<String> paths) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        // Copied into an ArrayList so the extra is Serializable and later changes to the caller's
        // list do not reach the intent.
        intent.putExtra("EXTRA_PATHS", new ArrayList<>(paths));
        intent.putExtra("EXTRA_SELECTED", currentSelected);
        context.startActivity(intent);
    }


}
