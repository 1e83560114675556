// Stand-in for the app's backend, written from the app's calls (not the real server).
package net.ralrivel.crystal.stubserver;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/** Start-up, login, captcha/SMS, password, school choice and first activation. */
final class LoginApi {

    private LoginApi() {
    }

    private static final Random RND = new Random();
    /** SMS codes stay valid this long. */
    static final long SMS_TTL = 5 * 60 * 1000L;

    static void register(StubServer s) {
        s.open("mobile/student/policyversion/getMax.do", r -> J.o("versionVal", r.server.store.settingString("policyVersion")));
        s.open("mobile/student/checkupdate/findMaxVersion.do", LoginApi::maxVersion);
        s.open("mobile/common/login/login.do", LoginApi::login);
        s.on("mobile/common/login/loginWithSessionId.do", r -> M.loginVO(r.server.store, r.me, r.sessionId));
        s.on("mobile/student/usercenter/findStudentById.do", r -> J.o("object", M.mineStudent(r.server.store, r.me)));
        s.open("mobile/common/login/logout.do", r -> {
            if (r.sessionId != null) {
                r.server.logout(r.sessionId);
            }
            return null;
        });
        s.open("mobile/common/login/randImage.do", r -> J.o("base64Image", issueImage(r, r.need("mobile"))));
        s.open("mobile/common/login/sendSms.do", LoginApi::sendLoginSms);
        s.open("mobile/common/login/loginByMobileVerifyCode.do", LoginApi::loginBySms);
        s.open("mobile/common/login/geetestQuicklogin.do", LoginApi::quickLogin);
        s.open("mobile/student/usercenter/randImage.do", LoginApi::userCenterImage);
        s.open("mobile/student/usercenter/checkBindingAndSendSms.do", LoginApi::checkBindingAndSendSms);
        s.open("mobile/student/usercenter/checkMobileCode.do", r -> flag(checkSms(r, r.s("mobile"), r.s("code"), false), ""));
        s.open("mobile/student/usercenter/resetPassword.do", LoginApi::resetPassword);
        s.on("mobile/student/usercenter/bindingMobile.do", LoginApi::bindMobile);
        s.on("mobile/enterschool/guide/listSchool.do", LoginApi::listSchool);
        s.on("mobile/enterschool/guide/updateSchool.do", LoginApi::updateSchool);
        s.on("mobile/student/init/gradeList.do", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : r.server.store.all("grades")) {
                list.add(J.pick(g, "code", "name"));
            }
            return J.o("list", list);
        });
        s.on("mobile/student/init/klassList.do", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject k : r.server.store.where("klasses", "gradeCode", r.s("gradeCode"))) {
                if ("executive".equals(J.s(k, "kind"))) {
                    list.add(J.pick(k, "id", "name"));
                }
            }
            return J.o("list", list);
        });
        s.on("mobile/student/init/save.do", LoginApi::saveActivation);
    }

    static JsonObject maxVersion(Req r) {
        JsonObject max = null;
        for (JsonObject v : r.server.store.all("versions")) {
            if (max == null || J.i(v, "versionCode") > J.i(max, "versionCode")) {
                max = v;
            }
        }
        JsonObject object = max == null ? null : J.pick(max, "versionCode", "mobileVersion", "mobileVersionUrl", "mobileVersionSize");
        if (object != null) {
            object.addProperty("mobileVersionUrl", M.url(r, J.s(max, "mobileVersionUrl")));
        }
        return J.o("object", object);
    }

    /**
     * The package a version's download URL (its mobileVersionUrl) serves: a small zip naming the
     * version; null when no version has that URL.
     */
    static byte[] versionPackage(Store store, String path) throws IOException {
        for (JsonObject v : store.all("versions")) {
            if (path.equals(J.s(v, "mobileVersionUrl"))) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(bos)) {
                    zip.putNextEntry(new ZipEntry("META-INF/version.properties"));
                    zip.write(("versionCode=" + J.i(v, "versionCode") + "\nversionName=" + J.s(v, "mobileVersion") + "\n")
                            .getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
                return bos.toByteArray();
            }
        }
        return null;
    }

    static JsonObject login(Req r) {
        String name = r.has("userName") ? r.s("userName") : r.s("loginName");
        if (name.isEmpty() || !r.has("password")) {
            throw new StubServer.Fail(1, "请输入账号和密码");
        }
        JsonObject st = r.server.store.first("students", "userName", name);
        if (st == null) {
            throw new StubServer.Fail(1, "账号不存在");
        }
        if (!J.s(st, "password").equals(r.s("password"))) {
            throw new StubServer.Fail(1, "账号或密码错误");
        }
        return loggedIn(r, st);
    }

    static JsonObject loggedIn(Req r, JsonObject st) {
        String sid = r.server.login(r, st);
        return M.loginVO(r.server.store, st, sid);
    }

    // ------------------------------------------------------------------ captcha and SMS

    static String issueImage(Req r, String mobile) throws IOException {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            text.append(RND.nextInt(10));
        }
        r.server.codes.image.put(mobile, text.toString());
        StubServer.log("image code for " + mobile + ": " + text);
        return Base64.getEncoder().encodeToString(png(text.toString()));
    }

    /** randImage.do of the user centre: the app checks the typed text itself against "code". */
    static JsonObject userCenterImage(Req r) throws IOException {
        String mobile = r.s("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return J.o("resultFlag", 203, "resultMsg", "手机号格式不正确");
        }
        String image = issueImage(r, mobile);
        String text = r.server.codes.image(mobile);
        return J.o("resultFlag", 216, "resultMsg", "", "base64Image", image,
                "code", J.md5(text.toLowerCase() + "YOUR_MD5_SALT"));
    }

    static void checkImage(Req r, String mobile, String typed) {
        String issued = r.server.codes.image(mobile);
        if (issued == null || !issued.equalsIgnoreCase(typed)) {
            throw new StubServer.Fail(2, "图形验证码错误");
        }
        r.server.codes.image.remove(mobile);
    }

    /** Sends a new SMS code; returns a resultFlag (206 sent, 205 too soon). */
    static int sendSms(Req r, String mobile) {
        StubServer.Codes c = r.server.codes;
        Long last = c.smsTime.get(mobile);
        if (last != null && System.currentTimeMillis() - last < 60_000) {
            return 205;
        }
        // four digits: the code screen (CodeEditText) completes at its default length of 4
        String code = String.format("%04d", RND.nextInt(10_000));
        c.sms.put(mobile, code);
        c.smsTime.put(mobile, System.currentTimeMillis());
        StubServer.log("SMS code for " + mobile + ": " + code);
        return 206;
    }

    /** Checks an SMS code: 213 OK, 211 none sent, 208 expired, 207 wrong. */
    static int checkSms(Req r, String mobile, String code, boolean consume) {
        StubServer.Codes c = r.server.codes;
        String sent = c.sms(mobile);
        if (sent == null) {
            return 211;
        }
        if (System.currentTimeMillis() - c.smsTime.get(mobile) > SMS_TTL) {
            return 208;
        }
        if (!sent.equals(code)) {
            return 207;
        }
        if (consume) {
            c.sms.remove(mobile);
        }
        return 213;
    }

    static final String[][] FLAG_TEXT = {
            {"201", "该手机号已被其他账号绑定"}, {"202", "该手机号未绑定账号"}, {"203", "手机号格式不正确"},
            {"205", "验证码已发送，请1分钟后再试"}, {"206", "验证码已发送"}, {"207", "验证码错误"}, {"208", "验证码已过期"},
            {"209", "绑定成功"}, {"211", "请先获取验证码"}, {"212", "密码重置成功"}, {"213", "验证通过"}, {"214", "该手机号不存在"}};

    static JsonObject flag(int flag, String extraMessage) {
        String text = extraMessage;
        for (String[] f : FLAG_TEXT) {
            if (f[0].equals(String.valueOf(flag))) {
                text = f[1];
            }
        }
        return J.o("resultFlag", flag, "resultMsg", text);
    }

    static JsonObject byMobile(Req r, String mobile) {
        return mobile.isEmpty() ? null : r.server.store.first("students", "validMobile", mobile);
    }

    /** bindType 2 find password (number must be bound), 4 bind and 6 change (number must be free). */
    static JsonObject checkBindingAndSendSms(Req r) {
        String mobile = r.s("mobile");
        int bindType = r.i("bindType", 0);
        if (!mobile.matches("1\\d{10}")) {
            return flag(203, "");
        }
        String issued = r.server.codes.image(mobile);
        if (issued != null && !issued.equalsIgnoreCase(r.s("code"))) {
            return J.o("resultFlag", 207, "resultMsg", "图形验证码错误");
        }
        JsonObject owner = byMobile(r, mobile);
        if (bindType == 2 && owner == null) {
            return flag(214, "");
        }
        if ((bindType == 4 || bindType == 6) && owner != null) {
            return flag(201, "");
        }
        r.server.codes.image.remove(mobile);
        return flag(sendSms(r, mobile), "");
    }

    static JsonObject resetPassword(Req r) {
        String mobile = r.s("mobile");
        int check = checkSms(r, mobile, r.s("code"), true);
        if (check != 213) {
            return flag(check, "");
        }
        JsonObject st = byMobile(r, mobile);
        if (st == null) {
            return flag(214, "");
        }
        st.addProperty("password", r.need("newPassword"));
        return flag(212, "");
    }

    static JsonObject bindMobile(Req r) {
        String mobile = r.s("mobile");
        JsonObject owner = byMobile(r, mobile);
        if (owner != null && owner != r.me) {
            return flag(201, "");
        }
        int check = checkSms(r, mobile, r.s("code"), true);
        if (check != 213) {
            return flag(check, "");
        }
        r.me.addProperty("validMobile", mobile);
        return flag(209, "");
    }

    static JsonObject sendLoginSms(Req r) {
        String mobile = r.need("mobile");
        checkImage(r, mobile, r.s("code"));
        if (byMobile(r, mobile) == null) {
            throw new StubServer.Fail(214, "该手机号未绑定账号");
        }
        if (sendSms(r, mobile) == 205) {
            throw new StubServer.Fail(205, "验证码已发送，请1分钟后再试");
        }
        return null;
    }

    static JsonObject loginBySms(Req r) {
        String mobile = r.need("mobile");
        int check = checkSms(r, mobile, r.s("code"), true);
        if (check != 213) {
            throw new StubServer.Fail(check, flag(check, "").get("resultMsg").getAsString());
        }
        JsonObject st = byMobile(r, mobile);
        if (st == null) {
            throw new StubServer.Fail(214, "该手机号未绑定账号");
        }
        return loggedIn(r, st);
    }

    /** One-tap login: the carrier's token must be the one issued for this process and the number given as authcode. */
    static JsonObject quickLogin(Req r) {
        if (!r.s("geetestToken").equals("onelogin-" + r.s("processId") + "-" + r.s("authcode"))) {
            throw new StubServer.Fail(1, "一键登录校验失败");
        }
        JsonObject st = byMobile(r, r.s("authcode"));
        if (st == null) {
            throw new StubServer.Fail(214, "本机号码未绑定账号，请使用账号密码登录");
        }
        return loggedIn(r, st);
    }

    // ------------------------------------------------------------------ school and activation

    static JsonObject listSchool(Req r) {
        String q = r.s("schoolName").trim();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject sc : r.server.store.all("schools")) {
            if (q.isEmpty() || J.s(sc, "name").contains(q)) {
                JsonObject o = J.pick(sc, "id", "code", "name", "valid", "institutionLabel");
                o.addProperty("lastSchool", J.s(sc, "code").equals(J.s(r.me, "lastSchoolCode")));
                o.addProperty("select", J.s(sc, "code").equals(J.s(r.me, "schoolCode")));
                list.add(o);
            }
        }
        return J.o("schoolList", list);
    }

    static JsonObject updateSchool(Req r) {
        JsonObject sc = M.school(r.server.store, r.need("schoolCode"));
        if (sc == null) {
            throw new StubServer.Fail(1, "学校不存在");
        }
        r.me.addProperty("schoolCode", J.s(sc, "code"));
        r.me.addProperty("lastSchoolCode", J.s(sc, "code"));
        return M.loginVO(r.server.store, r.me, r.sessionId);
    }

    static JsonObject saveActivation(Req r) {
        Store s = r.server.store;
        JsonObject me = r.me;
        if (r.has("realName")) {
            me.addProperty("realName", r.s("realName"));
        }
        if (r.has("gender")) {
            me.addProperty("gender", r.i("gender", 0));
        }
        if (r.has("password")) {
            me.addProperty("password", r.s("password"));
            me.addProperty("isInitPassword", 0);
        }
        if (r.has("gradeCode")) {
            if (s.first("grades", "code", r.s("gradeCode")) == null) {
                throw new StubServer.Fail(1, "年级不存在");
            }
            me.addProperty("gradeCode", r.s("gradeCode"));
        }
        if (r.has("klassId")) {
            JsonObject k = s.get("klasses", r.s("klassId"));
            if (k == null || !"executive".equals(J.s(k, "kind"))) {
                throw new StubServer.Fail(1, "班级不存在");
            }
            me.addProperty("klassId", r.s("klassId"));
            me.addProperty("gradeCode", J.s(k, "gradeCode"));
        }
        if (r.has("teachingKlassIds")) {
            com.google.gson.JsonArray ids = new com.google.gson.JsonArray();
            for (String id : r.s("teachingKlassIds").split(",")) {
                if (s.get("klasses", id.trim()) != null) {
                    ids.add(id.trim());
                }
            }
            me.add("teachingKlassIds", ids);
        }
        if (J.s(me, "klassId").isEmpty()) {
            throw new StubServer.Fail(1, "请选择班级");
        }
        me.addProperty("isInit", 1);
        me.addProperty("isNewYear", 0);
        return null;
    }

    // ------------------------------------------------------------------ captcha picture

    /** 5x7 digit glyphs, one string of 35 bits per digit. */
    private static final String[] GLYPHS = {
            "01110100011001110101110011000101110", "00100011000010000100001000010001110",
            "01110100010000100010001000100011111", "11111000100010000010000011000101110",
            "00010001100101010010111110001000010", "11111100001111000001000011000101110",
            "00110010001000011110100011000101110", "11111000010001000100010000100001000",
            "01110100011000101110100011000101110", "01110100011000101111000010001001100"};

    /** Draws the digits with a built-in pixel font (no system fonts needed) and returns a PNG. */
    static byte[] png(String digits) throws IOException {
        int scale = 4;
        int w = 8 + digits.length() * 7 * scale;
        int h = 7 * scale + 12;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Random noise = new Random(digits.hashCode());
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                img.setRGB(x, y, noise.nextInt(12) == 0 ? 0xC8D4E0 : 0xF2F5F8);
            }
        }
        int[] colors = {0x1F6FB2, 0xC0392B, 0x27AE60, 0x8E44AD};
        for (int d = 0; d < digits.length(); d++) {
            String g = GLYPHS[digits.charAt(d) - '0'];
            int ox = 4 + d * 7 * scale;
            int oy = 6 + (d % 2 == 0 ? -2 : 2);
            for (int i = 0; i < 35; i++) {
                if (g.charAt(i) == '1') {
                    for (int dy = 0; dy < scale; dy++) {
                        for (int dx = 0; dx < scale; dx++) {
                            img.setRGB(ox + (i % 5) * scale + dx, oy + (i / 5) * scale + dy, colors[d % colors.length]);
                        }
                    }
                }
            }
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bos);
        return bos.toByteArray();
    }
}
