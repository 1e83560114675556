/*
 * Hands out one shared Glide-backed loader, created on the first getDefault call.
 */
package net.ralrivel.aedu.image.loader;

/**
 * 图片加载器工厂，默认加载器基于 Glide。
 */
public class AeduImageLoaderFactory {

    private static IAeduImageLoader sDefault;

    /**
     * Synchronized so that concurrent first calls still build only one instance.
     */
    public static synchronized IAeduImageLoader getDefault() {
        if (sDefault == null) {
            sDefault = new AeduGlideImageLoader();
        }
        return sDefault;
    }
}
