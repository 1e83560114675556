/*
 * Routes web page file-upload requests to an image picker and hands the chosen files back to the
 * page. Each chooser entry point stores its callback, then initDialog either calls the host
 * activity's onOpenImageChooser or starts the multi-image selector. The host activity must forward
 * its results to onActivityResult, which answers whichever callback is set, with file URIs or with
 * null on cancel, and then clears it. The class also grants extra app cache quota and holds
 * camera-intent and image-downscaling helpers.
 */
package net.ralrivel.crystal.common;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelector;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.utils.ToastUtil;

public class MyWebChromeClient extends WebChromeClient {

    /**
     * Request code used by both the selector and the activity hook; onActivityResult acts only on
     * results that carry this code.
     */
    private static final int REQ_FILE_CHOOSER_FROM_ALBUM = 28674;
    private static final int TAKE_PHOTO_PERMISSION = 28680;

    private Activity mActivity;
    private String mCameraFilePath;
    /**
     * Callback for the single-Uri chooser path; onActivityResult gives it only the first selected
     * path.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Callback for the Uri-array path; when set, it takes priority over uploadMessage in both
     * initDialog and onActivityResult.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    public MyWebChromeClient(Activity activity) {
        this.mActivity = activity;
    }

    private boolean clickOnItem = false;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    /**
     * Single-Uri chooser entry point; the overload below ignores its accept type, and both open
     * the same picker.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {

        uploadMessage = uploadMsg;
        openImageChooserActivity();

    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {

        uploadMessage = uploadMsg;
        openImageChooserActivity();
    }

    /**
     * Returning true tells WebView that this client takes over delivering the result to uploadMsg.
     */
    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> uploadMsg, FileChooserParams params) {
        uploadMessageAboveL = uploadMsg;
        openImageChooserActivity();
        return true;
    }

    @Override
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        // Asks for twice what the cache needs, so 5 MB required gives a 10 MB quota.
        long extraSpace = requiredStorage * 2;
        quotaUpdater.updateQuota(extraSpace);
    }

    private void openImageChooserActivity() {

        initDialog();

    }

    private void initDialog() {
        clickOnItem = false;
        try {
            // getDeclaredMethod looks only at the activity's own runtime class, so a hook declared
            // on a superclass is not found, and its parameter must be Integer rather than int.
            Method method = mActivity.getClass().getDeclaredMethod("onOpenImageChooser", Integer.class);
            method.setAccessible(true);
            method.invoke(mActivity, REQ_FILE_CHOOSER_FROM_ALBUM);
        }catch (Exception e){
            if (uploadMessageAboveL != null) {
                MultiImageSelector.create()
                        .multi()
                        .count(3)
                        .showCamera(true)
                        .start(mActivity, REQ_FILE_CHOOSER_FROM_ALBUM);
            } else if (uploadMessage != null) {
                MultiImageSelector.create()
                        .single() // 单选模式
                        .showCamera(true) // 是否显示拍照
                        .start(mActivity, REQ_FILE_CHOOSER_FROM_ALBUM);
            }
        }
    }

    private Intent createFileItent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        Intent intent1 = new Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        );
        intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent1;
    }

    /**
     * Requests CAMERA only when it is not yet granted; the request is asynchronous, so the caller
     * continues before the user answers.
     */
    public static void checkAndRequestPermissionAbove23(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    activity,
                    new String[]{Manifest.permission.CAMERA},
                    TAKE_PHOTO_PERMISSION
            );
        }
    }

    /**
     * 兼容android6.0系统获取拍照权限
     */
    private Intent createCameraIntent() {
        checkAndRequestPermissionAbove23(mActivity);

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File externalDataDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        System.out.println("externalDataDir:" + externalDataDir);
        // Output goes to DCIM/browser-photo/<current millis>.jpg; mkdirs creates the folder when
        // it is missing, and the full path is kept in mCameraFilePath.
        File cameraDataDir = new File(externalDataDir.getAbsolutePath() + File.separator +
                "browser-photo");
        cameraDataDir.mkdirs();
        mCameraFilePath = cameraDataDir.getAbsolutePath() + File.separator +
                System.currentTimeMillis() + ".jpg";
        System.out.println("mcamerafilepath:" + mCameraFilePath);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(mCameraFilePath)));
        return cameraIntent;
    }

    /**
     * The host activity must call this with its own results; results with any other request code
     * are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQ_FILE_CHOOSER_FROM_ALBUM) {
            if (Activity.RESULT_OK == resultCode) {
                ArrayList<String> path = MultiImageSelector.getResult(intent);
                // An empty selection shows a toast and returns without calling either callback.
                if (path == null || path.size() == 0) {
                    ToastUtil.show(R.string.web_msg_no_selected_image);
                    return;
                }
                if (uploadMessageAboveL != null) {
                    // Each selected path becomes a file URI, kept in selection order.
                    Uri[] result = new Uri[path.size()];
                    for (int i = 0; i < result.length; i++) {
                        result[i] = Uri.fromFile(new File(path.get(i)));
                    }
                    uploadMessageAboveL.onReceiveValue(result);
                    // The callback is cleared after answering, so a later result cannot deliver to
                    // it a second time.
                    uploadMessageAboveL = null;
                } else if (uploadMessage != null) {
                    Uri result = Uri.fromFile(new File(path.get(0)));
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                }
            } else {
                // Cancel or any other non-OK result answers with null, which WebView treats as no
                // file chosen.
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                } else if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
            }
        }
    }

    /**
     * Downscales by an integer sample size taken from the image bounds, then passes the result to
     * compressImage. For 1920x1080, width leads and exceeds 480, so be = 1920/480 = 4. For
     * 1080x1920, height exceeds 800, so be = 2. A square image takes neither branch and stays at
     * 1.
     */
    private Bitmap getimage(String srcPath) {

        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设回true，即只读边不读内容
        newOpts.inJustDecodeBounds = true;
        // This first decode reads only outWidth and outHeight and loads no pixels.
        BitmapFactory.decodeFile(srcPath,newOpts);//此时返回bm为空

        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 800f;//这里设置高度为800f
        float ww = 480f;//这里设置宽度为480f
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;//be=1表示不缩放
        if (w > h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0) {
            be = 1;
        }
        newOpts.inSampleSize = be;//设置缩放比例
        //重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        return compressImage(BitmapFactory.decodeFile(srcPath,newOpts));// 压缩好比例大小后再进行质量压缩
    }

    /**
     * Re-encodes as JPEG until the data fits the size limit, then decodes it back. The first loop
     * pass repeats quality 100, and each later pass lowers it by 10 (90, 80, and so on) until the
     * data fits.
     */
    private Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();//质量压缩
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // Integer division means anything under 101 KB (103424 bytes) counts as at most 100 and
        // ends the loop.
        while (baos.toByteArray().length / 1024>100) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return bitmap;
    }
}
