// Stand-in for the Luban image compression library (top.zibin.luban), written from this app's calls.
package top.zibin.luban;

import java.io.File;

/**
 * Progress of one {@link Luban} run; all calls arrive on the main thread.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
