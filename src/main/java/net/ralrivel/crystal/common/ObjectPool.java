/*
 * Keeps a growable pool of objects made by the subclass's createObject, each wrapped with an
 * availability flag. get claims the first wrapper marked available or, when none is, creates and
 * claims a new one. putBack marks the wrappers holding an equal object as available again. destroy
 * passes every object to destroyObject and empties the pool. All three lock the pool instance.
 */
package net.ralrivel.crystal.common;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public abstract class ObjectPool<T> {
    protected final Context mContext;
    private List<ObjectWrapper> mObjectWrappers;

    /**
     * Prefills poolSize objects, whose wrappers start with isAvailable false.
     */
    public ObjectPool(Context context, int poolSize) {
        this.mContext = context;
        mObjectWrappers = new ArrayList<>(poolSize);
        for (int i = 0; i < poolSize; i++) {
            mObjectWrappers.add(createWrapperItem(context));
        }
    }

    public synchronized T get() {
        for (ObjectWrapper objectWrapper : mObjectWrappers) {
            if (objectWrapper.isAvailable) {
                objectWrapper.isAvailable = false;
                return objectWrapper.get();
            }
        }
        ObjectWrapper objectWrapper = createWrapperItem(mContext);
        mObjectWrappers.add(objectWrapper);
        objectWrapper.isAvailable = false;
        return objectWrapper.get();
    }

    public synchronized void putBack(T obj) {
        for (ObjectWrapper objectWrapper : mObjectWrappers) {
            // Matching uses equals, so every wrapper holding an equal object is freed, and an
            // object the pool never made changes nothing.
            if (obj.equals(objectWrapper.get())) {
                objectWrapper.isAvailable = true;
            }
        }
    }

    @NonNull
    public abstract T createObject(Context context);

    private ObjectWrapper createWrapperItem(Context context) {
        return new ObjectWrapper(createObject(context));
    }

    public abstract void destroyObject(T obj);

    public synchronized void destroy() {
        for (ObjectWrapper objectWrapper : mObjectWrappers) {
            destroyObject(objectWrapper.get());
            objectWrapper.obj = null;
        }
        mObjectWrappers.clear();
    }

    private class ObjectWrapper {
        T obj;
        boolean isAvailable = false;

        ObjectWrapper(T obj) {
            this.obj = obj;
        }

        T get() {
            return obj;
        }
    }
}
