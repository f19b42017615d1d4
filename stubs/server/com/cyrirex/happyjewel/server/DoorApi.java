/*
 * Stand-in door platform: the communities and doors a user reaches through the rooms they are a
 * member of, and what the homes and visitor calls share (member rows, door rows, dates).
 */
package com.cyrirex.happyjewel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class DoorApi {

    static void register(StandInServer s) {
        s.route("/door/getCommunityList", req -> {
            Set<String> ids = communityIds(s, s.userOf(req));
            JsonArray out = new JsonArray();
            for (JsonElement c : s.list("communities")) {
                if (ids.contains(str(c.getAsJsonObject(), "id"))) out.add(c);
            }
            return StandInServer.ok(out);
        });
        s.route("/door/getCommunityEquipmentList", req -> StandInServer.ok(doors(s, s.userOf(req), req.need("communityId"))));
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String phone(JsonObject user) {
        return str(user, "phoneNumber");
    }

    /** The member rows with this phone: one for each room the user belongs to. */
    static List<JsonObject> memberships(StandInServer s, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement m : s.list("members")) {
            if (str(m.getAsJsonObject(), "phone").equals(phone(user))) rows.add(m.getAsJsonObject());
        }
        return rows;
    }

    static Set<String> communityIds(StandInServer s, JsonObject user) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject m : memberships(s, user)) ids.add(str(s.find("rooms", "id", str(m, "roomId")), "communityId"));
        return ids;
    }

    /** The doors of the user's communities (of the one given, unless it is empty), named for the lists. */
    static JsonArray doors(StandInServer s, JsonObject user, String communityId) {
        Set<String> ids = communityIds(s, user);
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("doors")) {
            JsonObject door = e.getAsJsonObject().deepCopy();
            String community = str(door, "communityId");
            if (!ids.contains(community) || !(communityId == null || communityId.isEmpty() || communityId.equals(community))) continue;
            door.addProperty("communityName", str(s.find("communities", "id", community), "name"));
            door.addProperty("fullName", str(door, "doorName"));
            out.add(door);
        }
        return out;
    }

    /** The start before the end, both as "yyyy-MM-dd HH:mm:ss". */
    static void checkDates(String start, String end) {
        if (time(start) >= time(end)) throw new StandInServer.Failure(1, "开始时间需小于结束时间");
    }

    private static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            throw new StandInServer.Failure(400, "时间格式有误");
        }
    }
}
