/*
 * The stand-in server's happiness part: the score from the user's records, the task list, the
 * record pages, and invitations (who invited whom is the "inviter" field of the invited user,
 * holding the inviter's happyAccount, which is the invitation the QR code carries).
 */
package com.cyrirex.happyjewel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

class HappyApi {

    static void register(StandInServer s) {
        s.route("/api/getPersonInfo", req -> personInfo(s, s.userOf(req)));
        s.route("/api/getTaskList", req -> taskList(s, s.userOf(req), req.intParam("pageNum", 1)));
        s.route("/api/getHappyScore", req -> {
            List<JsonElement> records = new ArrayList<>(s.userOf(req).getAsJsonArray("records").asList());
            // records are kept as they come: within a minute, the later one first
            Collections.reverse(records);
            records.sort((a, b) -> time(b).compareTo(time(a)));
            JsonArray newestFirst = new JsonArray();
            records.forEach(newestFirst::add);
            JsonObject list = new JsonObject();
            list.add("list", StandInServer.page(newestFirst, req.intParam("pageNum", 1), 10));
            return StandInServer.ok(list);
        });
        s.route("/api/getInviteInfo", req -> inviteInfo(s, s.userOf(req)));
        s.route("/api/getInviteCode", req -> StandInServer.ok(qrPng(s.userOf(req).get("happyAccount").getAsString())));
    }

    private static String time(JsonElement record) {
        return record.getAsJsonObject().get("createTime").getAsString();
    }

    /** The score one user earned from records whose time starts with the day given (all: ""). */
    static int scoreOn(JsonObject user, String day, String type) {
        int sum = 0;
        for (JsonElement e : user.getAsJsonArray("records")) {
            JsonObject record = e.getAsJsonObject();
            if (time(record).startsWith(day)
                    && (type == null || type.equals(record.get("type").getAsString()))) {
                sum += record.get("score").getAsInt();
            }
        }
        return sum;
    }

    private static JsonObject personInfo(StandInServer s, JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("records");
        // the verification keeps the person's name and id number as realName and idCard
        if (user.has("realName")) info.add("name", user.get("realName"));
        if (user.has("idCard")) info.add("userCode", user.get("idCard"));
        // a verified user's card is issued by the organisation the data names
        if (user.get("verified").getAsBoolean()) info.add("company", s.data.get("cardIssuer"));
        JsonArray bars = new JsonArray();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -6);
        for (int i = 0; i < 7; i++) {
            JsonObject bar = new JsonObject();
            bar.addProperty("date", new SimpleDateFormat("M/d/EEEE", Locale.CHINA).format(day.getTime()));
            bar.addProperty("isToday", i == 6);
            bar.addProperty("score", String.valueOf(scoreOn(user, new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()), null)));
            bars.add(bar);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        JsonObject figure = new JsonObject();
        figure.add("barDatas", bars);
        JsonObject result = StandInServer.ok();
        result.add("userInfo", info);
        result.addProperty("todayScore", scoreOn(user, StandInServer.now("yyyy-MM-dd"), null));
        result.addProperty("historyScore", scoreOn(user, "", null));
        result.add("figureData", figure);
        return result;
    }

    private static JsonObject taskList(StandInServer s, JsonObject user, int page) {
        JsonArray tasks = new JsonArray();
        for (JsonElement e : StandInServer.page(s.list("tasks"), page, 10)) {
            JsonObject task = e.getAsJsonObject().deepCopy();
            int today = scoreOn(user, StandInServer.now("yyyy-MM-dd"), task.get("name").getAsString());
            task.addProperty("done", today >= task.get("dailyLimit").getAsInt());
            tasks.add(task);
        }
        return StandInServer.ok(tasks);
    }

    /** Inviters by the number they invited, most first; my rank is my place there. */
    private static JsonObject inviteInfo(StandInServer s, JsonObject me) {
        List<JsonObject> inviters = new ArrayList<>();
        Map<JsonObject, Integer> counts = new HashMap<>();
        for (JsonObject user : s.users.values()) {
            int count = 0;
            for (JsonObject other : s.users.values()) {
                if (other.has("inviter") && other.get("inviter").getAsString().equals(user.get("happyAccount").getAsString())) count++;
            }
            if (count > 0) {
                inviters.add(user);
                counts.put(user, count);
            }
        }
        inviters.sort((a, b) -> counts.get(b) - counts.get(a));
        JsonArray total = new JsonArray();
        for (JsonObject user : inviters) {
            JsonObject item = new JsonObject();
            item.addProperty("nickname", user.get("nickname").getAsString());
            item.addProperty("count", counts.get(user));
            total.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("total", total);
        JsonObject result = StandInServer.ok(data);
        JsonObject rank = new JsonObject();
        rank.addProperty("total", inviters.contains(me) ? String.valueOf(inviters.indexOf(me) + 1) : "未上榜");
        result.add("myRank", rank);
        return result;
    }

    /** A QR code of the text, as a Base64 PNG. */
    private static String qrPng(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return java.util.Base64.getEncoder().encodeToString(png.toByteArray());
    }
}
