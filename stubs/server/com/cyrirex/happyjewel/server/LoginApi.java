/*
 * Stand-in server, login part: SMS codes, the app's logins (phone, tourist, third-party binding),
 * password reset, the door platform's login, the address areas, real-name verification (video
 * upload, liveness check, registration) and the two agreement pages.
 */
package com.cyrirex.happyjewel.server;

import com.cyrirex.happyjewel.server.StandInServer.Failure;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

class LoginApi {

    static void register(StandInServer s) {
        // uploaded videos by their url
        Map<String, byte[]> videos = new ConcurrentHashMap<>();

        s.route("/api/getMsgCode", req -> {
            String phone = req.need("phoneNumber");
            if (!phone.matches("1[3-9]\\d{9}")) throw new Failure(1, "手机号格式不正确");
            String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
            codes(s).addProperty(phone, code);
            System.out.println("SMS code for " + phone + ": " + code);
            return StandInServer.ok();
        });
        s.route("/api/getLogin", req -> {
            String phone = req.need("phoneNumber");
            String code = req.param("validCode");
            String password = req.param("password");
            boolean registered = s.users.containsKey(phone);
            if (code != null && !code.isEmpty()) {
                checkCode(s, phone, code);
                if (password != null && !password.isEmpty()) s.user(phone).addProperty("password", password);
            } else if (!registered) {
                throw new Failure(1, "该手机号未注册，请先注册");
            } else if (password == null || !password.equals(text(s.user(phone), "password"))) {
                throw new Failure(1, "密码错误");
            }
            JsonObject user = s.user(phone);
            return login(s.token(user), user.get("verified").getAsBoolean(), registered);
        });
        s.route("/api/getTouristLogin", req -> {
            JsonObject tourist = s.user("tourist" + s.newId());
            tourist.addProperty("tourist", true);
            return login(s.token(tourist), false, false);
        });
        s.route("/app/isBind", req -> {
            JsonObject user = boundTo(s, req.need("unionid"));
            if (user != null) return StandInServer.ok(session(s, user));
            JsonObject unbound = new JsonObject();
            unbound.addProperty("is_bind", false);
            return StandInServer.ok(unbound);
        });
        s.route("/app/bindPhone", req -> {
            String unionid = req.need("unionid");
            String phone = req.need("phoneNumber");
            if (boundTo(s, unionid) != null) throw new Failure(1, "该账号已绑定手机号");
            checkCode(s, phone, req.need("validCode"));
            JsonObject user = s.user(phone);
            user.addProperty("unionid", unionid);
            return StandInServer.ok(session(s, user));
        });
        s.route("/api/resetPassword", req -> {
            String phone = req.need("phoneNumber");
            String password = req.need("password");
            if (!s.users.containsKey(phone)) throw new Failure(1, "该手机号未注册");
            if (!password.matches("(?=.*\\d)(?=.*[A-Za-z]).+")) throw new Failure(1, "密码须为数字+字母组合");
            checkCode(s, phone, req.need("validCode"));
            s.user(phone).addProperty("password", password);
            return StandInServer.ok();
        });
        s.route("/door/getDoorLockLogin", req -> {
            String phone = new String(Base64.getDecoder().decode(req.need("phone")), StandardCharsets.UTF_8);
            if (!s.users.containsKey(phone)) throw new Failure(1, "用户不存在");
            return StandInServer.ok(door(s, s.user(phone)));
        });
        s.route("/api/getAddress", req -> {
            JsonObject answer = StandInServer.ok();
            for (Map.Entry<String, JsonElement> area : s.data.getAsJsonObject("areas").entrySet()) {
                answer.add(area.getKey(), area.getValue());
            }
            return answer;
        });
        s.route("/api/getAuthRegisterVerify", req -> {
            JsonObject user = s.userOf(req);
            String idCard = req.need("userCode");
            boolean taken = false;
            for (JsonObject other : s.users.values()) {
                taken |= other != user && idCard.equals(text(other, "idCard"));
            }
            JsonObject answer = StandInServer.ok();
            answer.addProperty("showConfirm", taken);
            if (taken) answer.addProperty("showMsg", "该身份证号已在其他账号实名认证，是否继续认证？");
            return answer;
        });
        s.route("/api/uploadVideo", req -> {
            s.userOf(req);
            byte[] file = req.file("file");
            if (file == null || file.length == 0) throw new Failure(1, "请上传认证视频");
            String url = s.url() + "videos/" + s.newId() + ".mp4";
            videos.put(url, file);
            JsonObject answer = StandInServer.ok();
            answer.addProperty("url", url);
            return answer;
        });
        s.route("/api/liveDetection", req -> {
            JsonObject user = s.userOf(req);
            checkPerson(req, videos);
            user.addProperty("detected", req.need("fileUrl"));
            return StandInServer.ok();
        });
        s.route("/api/auth_register", req -> {
            JsonObject user = s.userOf(req);
            checkPerson(req, videos);
            if (!req.need("fileUrl").equals(text(user, "detected"))) throw new Failure(1, "请先完成活体检测");
            user.addProperty("verified", true);
            user.addProperty("realName", req.need("name"));
            user.addProperty("idCard", req.need("userCode"));
            user.addProperty("address", req.need("address"));
            JsonObject task = s.find("tasks", "alias", "实名认证");
            if (HappyApi.scoreOn(user, "", "实名认证") == 0) s.addScore(user, "实名认证", task.get("score").getAsInt());
            JsonObject answer = StandInServer.ok();
            answer.addProperty("token", req.header("token"));
            return answer;
        });
        s.route("/h5/service.html", req -> page("用户协议",
                "注册或登录即表示您同意本协议：请使用本人手机号注册并妥善保管账号，如实填写实名认证信息，不得利用本应用从事违法活动。"));
        s.route("/h5/privacy.html", req -> page("隐私政策",
                "我们只为登录、实名认证和门禁服务收集您的手机号、姓名、身份证号、居住地址和认证视频，不会向第三方出售或提供您的个人信息。"));
    }

    /** The SMS codes sent, by phone (in the data, so that a reset drops them). */
    private static JsonObject codes(StandInServer s) {
        if (!s.data.has("msgCodes")) s.data.add("msgCodes", new JsonObject());
        return s.data.getAsJsonObject("msgCodes");
    }

    /** A code counts once, and only for the phone it was sent to. */
    private static synchronized void checkCode(StandInServer s, String phone, String code) {
        JsonElement sent = codes(s).get(phone);
        if (sent == null || !sent.getAsString().equals(code.trim())) throw new Failure(1, "验证码错误");
        codes(s).remove(phone);
    }

    private static JsonObject login(String token, boolean verified, boolean registered) {
        JsonObject answer = StandInServer.ok();
        answer.addProperty("token", token);
        answer.addProperty("isVerified", verified);
        answer.addProperty("registered", registered);
        return answer;
    }

    private static JsonObject boundTo(StandInServer s, String unionid) {
        for (JsonObject user : s.users.values()) {
            if (unionid.equals(text(user, "unionid"))) return user;
        }
        return null;
    }

    /** The door platform's login: a door token and the person's data. */
    private static JsonObject door(StandInServer s, JsonObject user) {
        JsonObject door = new JsonObject();
        door.addProperty("accessToken", s.token(user));
        door.addProperty("phone", text(user, "phoneNumber"));
        door.addProperty("realName", text(user, "realName"));
        door.addProperty("idCard", text(user, "idCard"));
        return door;
    }

    /** A bound account's whole session: app token, door token and the person's data. */
    private static JsonObject session(StandInServer s, JsonObject user) {
        JsonObject session = door(s, user);
        session.addProperty("is_bind", true);
        session.addProperty("token", s.token(user));
        session.addProperty("phoneNumber", text(user, "phoneNumber"));
        session.addProperty("isVerified", user.get("verified").getAsBoolean());
        return session;
    }

    /** The person's data of a verification and the video it names. */
    private static void checkPerson(StandInServer.Request req, Map<String, byte[]> videos) {
        if (!videos.containsKey(req.need("fileUrl"))) throw new Failure(1, "认证视频不存在，请重新录制");
        req.need("name");
        req.need("address");
        if (!req.need("userCode").matches("\\d{15}|\\d{17}[\\dXx]")) throw new Failure(1, "身份证号码不正确");
    }

    private static String text(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static String page(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + text + "</p></body></html>";
    }
}
