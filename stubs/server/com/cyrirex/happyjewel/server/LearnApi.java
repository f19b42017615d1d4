/*
 * Stand-in server calls of the learning area (articles by category or keyword, the reading task,
 * earned once an article)
 * and of the job and rental lists, from the seeded sections "articles", "jobs", "rentals" and
 * "tasks".
 */
package com.cyrirex.happyjewel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class LearnApi {

    static void register(StandInServer s) {
        s.route("/api/getTopic", req -> {
            String type = req.param("type");
            JsonArray found = new JsonArray();
            for (JsonElement e : matching(s.list("articles"), "noticeTitle", req.param("keyword"))) {
                if (type == null || type.isEmpty() || type.equals(e.getAsJsonObject().get("type").getAsString())) found.add(e);
            }
            JsonObject data = new JsonObject();
            data.add("list", StandInServer.page(found, req.intParam("pageNum", 1), 10));
            return StandInServer.ok(data);
        });
        s.route("/api/getWorkList", req -> StandInServer.ok(matching(s.list("jobs"), "postName|companyName", req.param("keyword"))));
        s.route("/api/getRentList", req -> StandInServer.ok(matching(s.list("rentals"), "community|title", req.param("keyword"))));
        s.route("/api/getCompleteTask", req -> {
            JsonObject user = s.userOf(req);
            JsonObject task = s.find("tasks", "alias", req.need("alias"));
            if (task == null) throw new StandInServer.Failure(400, "没有这个任务");
            String name = task.get("name").getAsString();
            int score = task.get("score").getAsInt();
            int limit = task.get("dailyLimit").getAsInt();
            String today = StandInServer.now("yyyy-MM-dd");
            String article = req.param("relateId");
            synchronized (s) {
                for (JsonElement record : user.getAsJsonArray("records")) {
                    if (DoorApi.str(record.getAsJsonObject(), "relateId").equals(article) && !article.isEmpty()) throw new StandInServer.Failure(201, "该文章已阅读");
                }
                if (HappyApi.scoreOn(user, today, name) + score > limit) throw new StandInServer.Failure(201, "该任务每天只能获取" + limit + "分");
                s.addScore(user, name, score).addProperty("relateId", article);
            }
            return StandInServer.ok();
        });
    }

    /** The items one of whose fields (names split by '|') holds the text; all of them for no text. */
    private static JsonArray matching(JsonArray all, String fields, String text) {
        if (text == null || text.trim().isEmpty()) return all;
        JsonArray found = new JsonArray();
        for (JsonElement e : all) {
            for (String field : fields.split("\\|")) {
                if (e.getAsJsonObject().get(field).getAsString().contains(text.trim())) {
                    found.add(e);
                    break;
                }
            }
        }
        return found;
    }
}
