package net.ralrivel.crystal.http;

/**
 * 所有接口返回的公共部分：{"status": 0, "message": ""}，业务字段与之平级。
 * status 为 0 表示成功，新建的对象默认即为成功。
 * 不实现 Serializable：部分子类实现 Parcelable 后作为 Intent extra 传递，同时实现两者会使 putExtra 有歧义。
 */
public class BaseResponseObj {

    private int status;

    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
