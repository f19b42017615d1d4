/*
 * Stand-in door platform: visitor authorization. A member picks one of their rooms or a door of
 * their communities, and gets a numeric password valid there for the dates and the count given.
 */
package com.cyrirex.happyjewel.server;

import com.cyrirex.happyjewel.server.StandInServer.Failure;
import com.google.gson.JsonObject;

import java.util.Random;

final class VisitorApi {
    private static final Random RANDOM = new Random();

    static void register(StandInServer s) {
        s.route("/door/getHomesList2", req -> StandInServer.ok(HomeApi.rooms(s, req)));
        s.route("/door/getCommunityEquipmentList2", req -> StandInServer.ok(DoorApi.doors(s, s.userOf(req), req.param("communityId"))));
        s.route("/door/getHomesVisitorAuth", req -> {
            JsonObject user = s.userOf(req);
            JsonObject auth = new JsonObject();
            if (req.param("roomId") != null) {
                boolean member = false;
                for (JsonObject m : DoorApi.memberships(s, user)) member |= DoorApi.str(m, "roomId").equals(req.param("roomId"));
                if (!member) throw new Failure(1, "您不是该房屋成员");
                auth.addProperty("roomId", req.param("roomId"));
            } else {
                if (DoorApi.doors(s, user, "").asList().stream().noneMatch(d -> DoorApi.str(d.getAsJsonObject(), "devSn").equals(req.param("devSn")))) {
                    throw new Failure(1, "您无权授权该门禁");
                }
                auth.addProperty("devSn", req.need("devSn"));
            }
            if (!req.need("mobile").matches("\\d{11}")) throw new Failure(1, "访客手机号有误");
            DoorApi.checkDates(req.need("startDate"), req.need("endDate"));
            req.need("usableCount");
            int count = req.intParam("usableCount", 0);
            if (count < 1) throw new Failure(1, "可用次数有误");
            String password;
            do {
                password = String.format("%06d", RANDOM.nextInt(1000000));
            } while (s.find("visitorAuths", "numPwd", password) != null);
            for (String field : new String[]{"mobile", "memo", "startDate", "endDate"}) auth.addProperty(field, req.param(field));
            auth.addProperty("usableCount", count);
            auth.addProperty("numPwd", password);
            auth.addProperty("phone", DoorApi.phone(user));
            s.list("visitorAuths").add(auth);
            JsonObject answer = new JsonObject();
            answer.addProperty("numPwd", password);
            return StandInServer.ok(answer);
        });
    }
}
