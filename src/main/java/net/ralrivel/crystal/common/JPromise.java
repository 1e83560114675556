/*
 * Runs registered steps in order, one per resolve call. Each step receives this same promise and a
 * null result, and advances the chain by calling resolve on it. start rewinds to the first step.
 * Example: then(A).then(B).start() runs A, A's resolve runs B, and a further resolve does nothing.
 */
package net.ralrivel.crystal.common;

import java.util.ArrayList;
import java.util.List;

/**
 * 顺序执行的小工具：then 依次登记步骤，start 执行第一步，之后每次 resolve 执行下一步。
 * then 返回自身，所以同一个对象的 resolve 推进整条链。
 */
public class JPromise {

    public interface Callback {
        void call(JPromise nextPromise, Object result);
    }

    private final List<Callback> mCallbacks = new ArrayList<>();
    private int mNextIndex = 0;

    public JPromise then(Callback callback) {
        mCallbacks.add(callback);
        return this;
    }

    public void start() {
        mNextIndex = 0;
        resolve();
    }

    /**
     * 执行下一步，没有下一步时什么都不做。
     */
    public void resolve() {
        if (mNextIndex < mCallbacks.size()) {
            Callback callback = mCallbacks.get(mNextIndex++);
            callback.call(this, null);
        }
    }
}
