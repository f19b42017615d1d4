/*
 * Stand-in door platform: homes and their members (identity 1 owner, 2 family, 3 tenant with rent
 * dates), cards, and move-in applications with their review. Only a room's owner manages its
 * members, except that a tenant of the room may add tenants; an approved application makes the
 * applicant a member.
 */
package com.cyrirex.happyjewel.server;

import static com.cyrirex.happyjewel.server.DoorApi.str;

import com.cyrirex.happyjewel.server.StandInServer.Failure;
import com.cyrirex.happyjewel.server.StandInServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class HomeApi {
    private static final String[] IDENTITIES = {"住户", "业主", "家属", "租客"};
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    static void register(StandInServer s) {
        s.route("/door/getHomesList", req -> StandInServer.ok(rooms(s, req)));
        s.route("/door/getHomeMemberList", req -> {
            String roomId = req.need("roomId");
            owner(s, req, roomId);
            JsonArray out = new JsonArray();
            for (JsonObject m : members(s, roomId)) {
                JsonObject item = m.deepCopy();
                item.add("empId", m.get("id"));
                item.addProperty("identityTypeName", IDENTITIES[m.get("identityType").getAsInt()]);
                item.addProperty("communityId", s.find("rooms", "id", roomId).get("communityId").getAsInt());
                item.addProperty("gender", gender(str(m, "certNo")));
                out.add(item);
            }
            return StandInServer.ok(out);
        });
        s.route("/door/getHomeMemberDel", req -> {
            JsonObject m = member(s, req);
            if (!str(m, "roomId").equals(req.need("roomId"))) throw new Failure(1, "成员不存在");
            if (m.get("identityType").getAsInt() == 1) throw new Failure(1, "不能删除业主");
            s.list("members").remove(m);
            return StandInServer.ok();
        });
        s.route("/door/getHomesAddNew", req -> {
            String roomId = req.need("roomId");
            boolean tenant = req.intParam("identityType", 0) == 3;
            if (!tenant || !is(s, s.userOf(req), roomId, 3)) owner(s, req, roomId);
            addMember(s, Integer.parseInt(roomId), req.need("realName"), req.param("phone"), req.intParam("identityType", 0),
                    req.need("certNo"), tenant ? req.need("rentStartTime") : null, tenant ? req.need("rentEndTime") : null);
            return StandInServer.ok();
        });
        s.route("/door/getHomeMemberRerent", req -> {
            JsonObject m = member(s, req);
            if (m.get("identityType").getAsInt() != 3) throw new Failure(1, "只有租客可以续租");
            DoorApi.checkDates(req.need("chenkInTime"), req.need("expireEndTime"));
            m.addProperty("chenkInTime", req.need("chenkInTime"));
            m.addProperty("expireEndTime", req.need("expireEndTime"));
            return StandInServer.ok();
        });
        // a card: checked free, then registered to the member (from the reader or typed in)
        s.route("/door/getDoorCanOpen", req -> {
            freeCard(s, member(s, req), req.need("cardNo"));
            return StandInServer.ok();
        });
        s.route("/door/getDoorOpen", req -> addCard(s, req));
        s.route("/door/getHomeMemberCard", req -> addCard(s, req));
        s.route("/door/getHomeMemberSyncCards", req -> {
            String roomId = req.need("roomId");
            owner(s, req, roomId);
            JsonArray numbers = new JsonArray();
            for (JsonObject m : members(s, roomId)) {
                for (JsonElement card : cards(m)) numbers.add(card.getAsJsonObject().get("cardNo"));
            }
            return StandInServer.ok(numbers);
        });
        s.route("/door/getHomeMemberCardsDel", req -> {
            JsonObject user = s.userOf(req);
            List<String> numbers = Arrays.asList(req.need("cardNos").split(","));
            boolean owns = false;
            for (JsonElement room : s.list("rooms")) {
                String roomId = str(room.getAsJsonObject(), "id");
                if (!str(room.getAsJsonObject(), "devSn").equals(req.need("devSn")) || !isOwner(s, user, roomId)) continue;
                owns = true;
                for (JsonObject m : members(s, roomId)) {
                    cards(m).asList().removeIf(card -> numbers.contains(str(card.getAsJsonObject(), "cardNo")));
                }
            }
            if (!owns) throw new Failure(1, "只有业主可以管理成员");
            return StandInServer.ok();
        });
        // move-in: area, building, room, apply
        s.route("/door/getHomeMemberInAreas", req -> StandInServer.ok(names(s, req, "communities", "regionCode")));
        s.route("/door/getHomeMemberInBuilds", req -> StandInServer.ok(names(s, req, "buildings", "communityId")));
        s.route("/door/getHomeMemberInRooms", req -> StandInServer.ok(names(s, req, "rooms", "buildingId")));
        s.route("/door/getHomeMemberApply", req -> {
            JsonObject user = s.userOf(req);
            JsonObject room = s.find("rooms", "id", req.need("roomId"));
            if (room == null) throw new Failure(1, "房间不存在");
            if (req.intParam("identityType", 0) == 3) DoorApi.checkDates(req.need("rentStartTime"), req.need("rentEndTime"));
            JsonObject app = new JsonObject();
            app.addProperty("id", s.newId());
            app.add("roomId", room.get("id"));
            app.add("buildingId", room.get("buildingId"));
            app.add("communityId", room.get("communityId"));
            app.addProperty("roomName", str(room, "name"));
            app.addProperty("buildingName", str(s.find("buildings", "id", str(room, "buildingId")), "name"));
            app.addProperty("communityName", str(s.find("communities", "id", str(room, "communityId")), "name"));
            app.addProperty("realName", req.need("realName"));
            for (String field : new String[]{"phone", "certType", "certNo", "rentStartTime", "rentEndTime"}) {
                app.addProperty(field, req.param(field));
            }
            app.addProperty("identityType", req.intParam("identityType", 0));
            app.addProperty("gender", gender(req.need("certNo")));
            app.addProperty("appUserPhone", DoorApi.phone(user));
            app.add("appUserId", user.get("userId"));
            app.addProperty("reviewStatus", 0);
            app.addProperty("createTime", StandInServer.now(TIME));
            s.list("applications").add(app);
            return StandInServer.ok();
        });
        s.route("/door/getHomeMemberApplys", req -> {
            String phone = DoorApi.phone(s.userOf(req));
            JsonArray mine = new JsonArray();
            for (JsonElement app : s.list("applications")) {
                if (str(app.getAsJsonObject(), "appUserPhone").equals(phone)) mine.add(app);
            }
            return StandInServer.ok(page(mine, 1, Math.max(1, mine.size())));
        });
        s.route("/door/getHomeMemberVerify", req -> {
            JsonObject user = s.userOf(req);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("applications")) {
                JsonObject app = e.getAsJsonObject();
                if (str(app, "communityId").equals(req.need("communityId")) && isOwner(s, user, str(app, "roomId"))) out.add(app);
            }
            return StandInServer.ok(out);
        });
        s.route("/door/getHomeMemberVerifyGo", req -> {
            JsonObject app = s.find("applications", "id", req.need("id"));
            if (app == null) throw new Failure(1, "申请不存在");
            owner(s, req, str(app, "roomId"));
            if (app.get("reviewStatus").getAsInt() != 0) throw new Failure(1, "该申请已审核");
            int status = req.intParam("reviewStatus", 0);
            if (status == 1) {
                String phone = str(app, "phone").isEmpty() ? str(app, "appUserPhone") : str(app, "phone");
                addMember(s, app.get("roomId").getAsInt(), str(app, "realName"), phone, app.get("identityType").getAsInt(),
                        str(app, "certNo"), str(app, "rentStartTime"), str(app, "rentEndTime"));
            } else if (status == 2) {
                app.addProperty("reviewResult", req.need("reviewResult"));
            } else {
                throw new Failure(400, "审核状态有误");
            }
            app.addProperty("reviewStatus", status);
            app.addProperty("updateTime", StandInServer.now(TIME));
            return StandInServer.ok();
        });
    }

    /** The user's rooms (in the community given, unless empty) whose name, code or building holds the keyword, paged. */
    static JsonObject rooms(StandInServer s, Request req) {
        JsonObject user = s.userOf(req);
        String communityId = req.param("communityId") == null ? "" : req.param("communityId");
        String keyword = req.param("keywordSearch") == null ? "" : req.param("keywordSearch").trim();
        JsonArray all = new JsonArray();
        for (JsonObject m : DoorApi.memberships(s, user)) {
            JsonObject room = s.find("rooms", "id", str(m, "roomId")).deepCopy();
            JsonObject building = s.find("buildings", "id", str(room, "buildingId"));
            JsonObject community = s.find("communities", "id", str(room, "communityId"));
            if (!communityId.isEmpty() && !communityId.equals(str(room, "communityId"))) continue;
            if (!(str(room, "name") + "|" + str(room, "code") + "|" + str(building, "name")).contains(keyword)) continue;
            room.add("roomEmpRelId", m.get("id"));
            room.add("identityType", m.get("identityType"));
            for (String field : new String[]{"chenkInTime", "expireEndTime"}) room.addProperty(field, str(m, field));
            room.addProperty("buildingName", str(building, "name"));
            room.addProperty("communityName", str(community, "name"));
            room.addProperty("cityName", str(community, "cityName"));
            room.addProperty("hasInCount", members(s, str(room, "id")).size());
            JsonObject door = s.find("doors", "devSn", str(room, "devSn"));
            for (String field : new String[]{"devMac", "appEkey", "devKey", "deviceModelValue"}) {
                if (door != null) room.add(field, door.get(field));
            }
            all.add(room);
        }
        return page(all, req.intParam("currPage", 1), req.intParam("pageSize", 10));
    }

    private static JsonObject page(JsonArray all, int page, int size) {
        JsonObject result = new JsonObject();
        result.addProperty("currPage", page);
        result.addProperty("pageSize", size);
        result.addProperty("totalCount", all.size());
        result.addProperty("totalPage", (all.size() + size - 1) / size);
        result.add("list", StandInServer.page(all, page, size));
        return result;
    }

    /** id and name of the items of a seeded list whose field holds the request's value of that field. */
    private static JsonArray names(StandInServer s, Request req, String list, String field) {
        s.userOf(req);
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list(list)) {
            JsonObject item = e.getAsJsonObject();
            if (!str(item, field).equals(req.need(field))) continue;
            JsonObject name = new JsonObject();
            name.add("id", item.get("id"));
            name.add("name", item.get("name"));
            out.add(name);
        }
        return out;
    }

    private static List<JsonObject> members(StandInServer s, String roomId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement m : s.list("members")) {
            if (str(m.getAsJsonObject(), "roomId").equals(roomId)) rows.add(m.getAsJsonObject());
        }
        return rows;
    }

    private static boolean isOwner(StandInServer s, JsonObject user, String roomId) {
        return is(s, user, roomId, 1);
    }

    /** Whether the user is a member of the room with this identity. */
    private static boolean is(StandInServer s, JsonObject user, String roomId, int identityType) {
        for (JsonObject m : members(s, roomId)) {
            if (str(m, "phone").equals(DoorApi.phone(user)) && m.get("identityType").getAsInt() == identityType) return true;
        }
        return false;
    }

    private static void owner(StandInServer s, Request req, String roomId) {
        if (!isOwner(s, s.userOf(req), roomId)) throw new Failure(1, "只有业主可以管理成员");
    }

    /** The member the request's empId names, in a room the user owns. */
    private static JsonObject member(StandInServer s, Request req) {
        JsonObject m = s.find("members", "id", req.need("empId"));
        if (m == null) throw new Failure(1, "成员不存在");
        owner(s, req, str(m, "roomId"));
        return m;
    }

    private static void addMember(StandInServer s, int roomId, String name, String phone, int identityType, String certNo,
                                  String in, String out) {
        if (identityType < 1 || identityType > 3) throw new Failure(400, "身份类型有误");
        JsonObject m = new JsonObject();
        m.addProperty("id", s.newId());
        m.addProperty("roomId", roomId);
        m.addProperty("phone", phone == null ? "" : phone);
        m.addProperty("name", name);
        m.addProperty("identityType", identityType);
        m.addProperty("certType", 0);
        m.addProperty("certNo", certNo);
        m.addProperty("createTime", StandInServer.now(TIME));
        if (identityType == 3) {
            DoorApi.checkDates(in, out);
            m.addProperty("chenkInTime", in);
            m.addProperty("expireEndTime", out);
        }
        s.list("members").add(m);
    }

    private static JsonArray cards(JsonObject member) {
        if (!member.has("cards")) member.add("cards", new JsonArray());
        return member.getAsJsonArray("cards");
    }

    /** A card may be the member's own already, but no one else's. */
    private static void freeCard(StandInServer s, JsonObject member, String cardNo) {
        for (JsonElement m : s.list("members")) {
            if (m == member) continue;
            for (JsonElement card : cards(m.getAsJsonObject())) {
                if (str(card.getAsJsonObject(), "cardNo").equals(cardNo)) throw new Failure(1, "该卡已被其他成员使用");
            }
        }
    }

    private static Object addCard(StandInServer s, Request req) {
        JsonObject m = member(s, req);
        String cardNo = req.need("cardNo");
        freeCard(s, m, cardNo);
        for (JsonElement card : cards(m)) {
            if (str(card.getAsJsonObject(), "cardNo").equals(cardNo)) return StandInServer.ok();
        }
        JsonObject card = new JsonObject();
        card.addProperty("cardNo", cardNo);
        card.addProperty("type", req.need("type"));
        cards(m).add(card);
        return StandInServer.ok();
    }

    /** From the ID number: an odd next-to-last digit (of 18) or last digit (of 15) is a man (0), else a woman (1). */
    private static int gender(String certNo) {
        if (certNo.length() != 18 && certNo.length() != 15) return 0;
        return (certNo.charAt(certNo.length() == 18 ? 16 : 14) - '0') % 2 == 1 ? 0 : 1;
    }
}
