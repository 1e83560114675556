package net.ralrivel.crystal.utils;

public class CommonUtils {

    /**
     * 验证密码是否合法
     *
     * @param pass 密码
     */
    public static boolean isPassValid(String pass) {
        // Whole string must be 6 to 14 non-whitespace characters. A null argument throws
        // NullPointerException.
        return pass.matches("^\\S{6,14}$");
    }

    /**
     * 验证手机号是否合法
     * @param mobile 手机号
     */
    public static boolean isMobileValid(String mobile) {
        // Optional "+86" or "86" prefix and optional hyphen, then "1" plus 10 digits, 11 digits in
        // all.
        String regex = "((\\+?86)?-?)?1[0-9]{10}";
        return mobile.matches(regex);
    }

}
