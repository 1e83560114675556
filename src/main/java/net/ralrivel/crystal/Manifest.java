/*
 * Exposes the app's custom push-message permission name as a string constant.
 */
package net.ralrivel.crystal;

public final class Manifest {
  public static final class permission {
    /**
     * 百度推送消息权限
     */
    public static final String crystal = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.net.ralrivel.crystal";
  }
}
