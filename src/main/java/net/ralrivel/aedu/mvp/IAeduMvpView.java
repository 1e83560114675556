package net.ralrivel.aedu.mvp;

/**
 * MVP 中 View 层的标记接口。
 */
public interface IAeduMvpView {
}
