// Stand-in for the app's backend, written from the app's calls (not the real server).
package net.ralrivel.crystal.stubserver;

import com.google.gson.JsonObject;

import java.util.UUID;

/** Upload token, the two upload endpoints, and the admin calls for tests. */
final class CommonApi {

    private CommonApi() {
    }

    static void register(StubServer s) {
        s.on("mobile/common/fetchToken.do", r -> {
            String token = UUID.randomUUID().toString().replace("-", "");
            r.server.tokens.add(token);
            return J.o("token", token);
        });
        s.upload("picture/submitFile.do", CommonApi::upload);
        s.upload("picture/submitUcenterFile.do", CommonApi::upload);

        // admin calls (not used by the app): raise the newest version, read the codes a phone would get
        s.raw("/admin/setMaxVersion.do", r -> {
            setMaxVersion(r.server, r.i("versionCode", 321));
            return LoginApi.maxVersion(r);
        });
        s.raw("/admin/approveClassRequests.do", r -> J.o("approved", MineApi.approveAudits(r.server.store)));
        s.raw("/admin/codes.do", r -> J.o("mobile", r.s("mobile"), "imageCode", r.server.codes.image(r.s("mobile")),
                "smsCode", r.server.codes.sms(r.s("mobile"))));
    }

    /** Stores the file under imageFolder/ and answers its path and URL (UploadFileVO and MineImageUploadVO). */
    static JsonObject upload(Req r) {
        if (!r.server.tokens.contains(r.s("token"))) {
            throw new StubServer.Fail(401, "上传凭证无效，请重新获取");
        }
        Req.Upload up = r.uploads.get("uploadFile");
        if (up == null && !r.uploads.isEmpty()) {
            up = r.uploads.values().iterator().next();
        }
        if (up == null) {
            throw new StubServer.Fail(1, "没有收到文件");
        }
        String folder = r.has("imageFolder") ? r.s("imageFolder").replaceAll("[^A-Za-z0-9_-]", "") : "attachment";
        String name = up.fileName == null || up.fileName.isEmpty() ? "file" : up.fileName.replaceAll("[\\\\/]", "_");
        String path = folder + "/" + UUID.randomUUID().toString().substring(0, 8) + "-" + name;
        r.server.files.put(path, up.data);
        String url = M.url(r, path);
        boolean image = name.toLowerCase().matches(".*\\.(jpg|jpeg|png|gif|webp)$");
        return J.o("fileName", name, "filePath", path, "fileUrl", url, "thumbnailPath", image ? path : null,
                "size", up.data.length);
    }

    static void setMaxVersion(StubServer server, int versionCode) {
        Store s = server.store;
        JsonObject v = s.first("versions", "versionCode", String.valueOf(versionCode));
        if (v == null) {
            s.all("versions").removeIf(x -> J.i(x, "versionCode") > versionCode);
            String name = (versionCode / 100) + "." + (versionCode / 10 % 10) + "." + (versionCode % 10);
            s.add("versions", J.o("versionCode", versionCode, "mobileVersion", name,
                    "mobileVersionUrl", "apk/app-" + name + ".apk",
                    "mobileVersionSize", "12.6M"));
        } else {
            s.all("versions").removeIf(x -> J.i(x, "versionCode") > versionCode);
        }
    }
}
