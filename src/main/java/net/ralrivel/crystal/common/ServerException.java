/*
 * Carries either an HTTP code or a server status, as CommonCallback fills it, beside the message;
 * as a RuntimeException it needs no throws clause.
 */
package net.ralrivel.crystal.common;

/**
 * 服务端返回非 0 状态（或业务 resultFlag）时交给 CommonCallback.onRequestDataError 的异常。
 */
public class ServerException extends RuntimeException {

    private final int status;

    public ServerException(int status, String message) {
        super(message);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
