/*
 * Part of the backend stand-in (see StubServer): Points: points home and history, daily sign-in, tasks and sharing,
 * and the small web pages under SHARE_URL. Points live in the shared "points" table ({UserId, Integral, Remark, CreateTime},
 * here with the "SourceType" of the task rule that earned them); the task rules are seeded in points.json.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

class PointRoutes {

    static final int PAGE_SIZE = 10;
    /** A reply holding only this member is a web page: its value is the HTML text (see page()). */
    static final String HTML = "text/html";

    static void register(StubServer server) {
        final JsonObject seed = server.seed("points");

        server.route("Integral/GetHomeMcList", call -> {
            JsonObject failure = server.authFailure(call);
            if (failure != null) {
                return failure;
            }
            String userId = call.get("userId");
            // Oldest first, to carry the balance after each record; shown newest first.
            List<JsonObject> rows = rows(server, userId);
            List<JsonObject> items = new ArrayList<>();
            int balance = 0;
            for (JsonObject row : rows) {
                int integral = row.get("Integral").getAsInt();
                balance += integral;
                JsonObject item = new JsonObject();
                item.addProperty("Time", row.get("CreateTime").getAsString());
                item.addProperty("Score", (integral > 0 ? "+" : "") + integral);
                item.addProperty("IntegraType", integral < 0 ? 1 : 0);
                item.addProperty("OrderNumber", row.has("OrderNumber") ? row.get("OrderNumber").getAsString() : "");
                item.addProperty("TotalIntegra", balance);
                item.addProperty("Title", row.has("Remark") ? row.get("Remark").getAsString() : "");
                items.add(0, item);
            }
            int pageIndex = Math.max(1, number(call.get("pageIndex"), 1));
            int pageCount = (items.size() + PAGE_SIZE - 1) / PAGE_SIZE;
            int from = Math.min(items.size(), (pageIndex - 1) * PAGE_SIZE);
            JsonObject data = new JsonObject();
            data.addProperty("total", items.size());
            data.addProperty("TotalIntegra", balance);
            data.addProperty("IsSign", !signDays(server, userId, today()).isEmpty());
            data.addProperty("PageCount", pageCount);
            data.addProperty("PageIndex", pageIndex);
            data.addProperty("PageSize", PAGE_SIZE);
            data.addProperty("HasNext", pageIndex < pageCount);
            data.addProperty("HasPrev", pageIndex > 1);
            data.add("list", StubServer.array(items.subList(from, Math.min(items.size(), from + PAGE_SIZE))));
            return server.ok(data);
        });

        server.route("Integral/GetTaskRuleByUserId", call -> {
            JsonObject failure = server.authFailure(call);
            if (failure != null) {
                return failure;
            }
            JsonObject user = server.user(call);
            String userId = call.get("userId");
            if (profileComplete(user)) {
                credit(server, seed, userId, user.get("phone").getAsString(), 3);
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("rules")) {
                JsonObject rule = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("Sequence", rule.get("Sequence").getAsInt());
                item.addProperty("RuleType", rule.get("RuleType").getAsInt());
                item.addProperty("RuleScore", rule.get("RuleScore").getAsInt());
                item.addProperty("RuleName", rule.get("RuleName").getAsString());
                item.addProperty("StatusName", credited(server, rule, userId) ? "已完成" : rule.get("Todo").getAsString());
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("PageSize", list.size());
            data.addProperty("PageIndex", 1);
            data.addProperty("PageCount", 1);
            data.addProperty("total", list.size());
            data.addProperty("HasNext", false);
            data.addProperty("HasPrev", false);
            data.addProperty("FuelActivityImag", "");
            data.add("list", list);
            return server.ok(data);
        });

        server.route("Integral/AddUserIntegral", call -> {
            JsonObject failure = server.authFailure(call);
            if (failure != null) {
                return failure;
            }
            JsonObject rule = rule(seed, number(call.get("sourceType"), 0));
            if (rule == null || rule.get("RuleScore").getAsInt() <= 0) {
                return refuse(server, "没有该积分任务");
            }
            if (!credit(server, seed, call.get("userId"), call.get("phone"), rule.get("RuleType").getAsInt())) {
                return refuse(server, "该任务的积分已领取过");
            }
            JsonObject data = new JsonObject();
            data.addProperty("Integral", rule.get("RuleScore").getAsInt());
            return server.ok(data);
        });

        // The token and sign come in the query string, the user in the form body as "UserId".
        server.route("Sign/AddSign", call -> {
            call.params.put("userId", call.get("UserId"));
            JsonObject failure = server.authFailure(call);
            if (failure != null) {
                return failure;
            }
            String userId = call.get("UserId");
            boolean signed = credit(server, seed, userId, call.get("UserPhone"), 7);
            JsonObject data = new JsonObject();
            data.addProperty("result", signed);
            data.addProperty("SignResult", signed);
            data.addProperty("SignMessage", signed ? "签到成功，获得" + rule(seed, 7).get("RuleScore").getAsInt() + "分贝" : "今天已经签到过了");
            JsonArray days = new JsonArray();
            for (Integer day : signDays(server, userId, today().substring(0, 8))) {
                days.add(day);
            }
            data.add("SignDateList", days);
            return server.reply(200, signed ? "成功" : "今天已经签到过了", data);
        });

        server.route("FuelActivity/ActivityDesc", call -> {
            StringBuilder body = new StringBuilder("<p>分贝是本平台的积分，可在购买加油券和商家服务时抵扣现金，100分贝抵1元。</p><ul>");
            for (JsonElement e : seed.getAsJsonArray("rules")) {
                JsonObject rule = e.getAsJsonObject();
                if (rule.get("RuleScore").getAsInt() > 0) {
                    body.append("<li>").append(rule.get("RuleName").getAsString()).append("：")
                            .append(rule.get("RuleScore").getAsInt()).append("分贝</li>");
                }
            }
            return page("积分说明", body.append("</ul>").toString());
        });

        server.route("FuelActivity/ActivityTaskDesc", call -> {
            StringBuilder body = new StringBuilder("<ol>");
            for (JsonElement e : seed.getAsJsonArray("rules")) {
                JsonObject rule = e.getAsJsonObject();
                body.append("<li>").append(rule.get("RuleName").getAsString()).append("：")
                        .append(rule.get("Daily") != null ? "每天一次" : "仅一次").append("，")
                        .append(rule.get("RuleScore").getAsInt() > 0 ? "得" + rule.get("RuleScore").getAsInt() + "分贝" : "不得分贝")
                        .append("</li>");
            }
            return page("积分任务说明", body.append("</ol>").toString());
        });

        server.route("FuelActivity/FuelShare", call -> {
            JsonObject user = byId(server, call.get("userId"));
            String who = user == null ? "你的好友" : "好友" + masked(user.get("phone").getAsString());
            return page("加油钜惠", "<p>" + escape(who) + "邀请你来抢购加油券：油价猛涨不开心，好车轰轰加油钜惠速速来抢！</p>");
        });

        server.route("FuelActivity/CountriesAgreement", call -> {
            StringBuilder body = new StringBuilder("<ol>");
            for (JsonElement e : seed.getAsJsonArray("agreement")) {
                body.append("<li>").append(e.getAsString()).append("</li>");
            }
            return page("快捷支付服务协议", body.append("</ol>").toString());
        });

        // sk is the app's RSA-encrypted token: its presence says the user came logged in.
        server.route("OneYuanActivity/Detail", call -> {
            JsonObject activity = seed.getAsJsonObject("activity");
            String body = "<p>" + activity.get("Desc").getAsString() + "</p>";
            if (call.get("sk").isEmpty()) {
                body += "<button onclick=\"AndroidJs.joinAction(location.href.split('?')[0])\">登录参加</button>";
            } else {
                body += "<p>你已登录，可以参加活动。</p><button onclick=\"AndroidJs.shareAction()\">分享给好友</button>";
            }
            String script = "AndroidJs.showShare('分享');" + ("1".equals(call.get("shareAction")) ? "AndroidJs.shareAction();" : "");
            return page(activity.get("Title").getAsString(), body + "<script>if (window.AndroidJs) { " + script + " }</script>");
        });

        server.route("Activity/Index", call -> {
            JsonObject activity = seed.getAsJsonObject("activity");
            return page("活动", "<ul><li><a href=\"../OneYuanActivity/Detail\">" + activity.get("Title").getAsString()
                    + "</a></li></ul>");
        });
    }

    /** The user's point records, oldest first (records of 0 points, e.g. an order paid without points, left out). */
    static List<JsonObject> rows(StubServer server, String userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : server.table("points")) {
            if (userId.equals(row.get("UserId").getAsString()) && row.get("Integral").getAsInt() != 0) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Credits the rule's points, once (a daily rule once a day); false when they were credited already. */
    static boolean credit(StubServer server, JsonObject seed, String userId, String phone, int ruleType) {
        JsonObject rule = rule(seed, ruleType);
        if (credited(server, rule, userId)) {
            return false;
        }
        JsonObject row = new JsonObject();
        row.addProperty("Id", server.nextId());
        row.addProperty("UserId", userId);
        row.addProperty("SourceType", String.valueOf(ruleType));
        row.addProperty("phone", phone);
        row.addProperty("Integral", rule.get("RuleScore").getAsInt());
        row.addProperty("Remark", rule.get("RuleName").getAsString());
        row.addProperty("CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        server.table("points").add(row);
        return true;
    }

    static boolean credited(StubServer server, JsonObject rule, String userId) {
        String since = rule.get("Daily") != null ? today() : "";
        for (JsonObject row : rows(server, userId)) {
            if (row.has("SourceType") && rule.get("RuleType").getAsString().equals(row.get("SourceType").getAsString())
                    && row.get("CreateTime").getAsString().startsWith(since)) {
                return true;
            }
        }
        return false;
    }

    /** Days of the month of the sign-ins whose time starts with the prefix ("yyyy-MM-dd" or "yyyy-MM-"). */
    static List<Integer> signDays(StubServer server, String userId, String prefix) {
        List<Integer> days = new ArrayList<>();
        for (JsonObject row : rows(server, userId)) {
            String time = row.get("CreateTime").getAsString();
            if (row.has("SourceType") && "7".equals(row.get("SourceType").getAsString()) && time.startsWith(prefix)) {
                days.add(Integer.parseInt(time.substring(8, 10)));
            }
        }
        return days;
    }

    static JsonObject rule(JsonObject seed, int ruleType) {
        for (JsonElement e : seed.getAsJsonArray("rules")) {
            if (e.getAsJsonObject().get("RuleType").getAsInt() == ruleType) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The profile task is done once the fields InfoActivity edits are all filled in. */
    static boolean profileComplete(JsonObject user) {
        for (String field : new String[]{"name", "sex", "email", "birthday"}) {
            if (!user.has(field) || !user.get(field).isJsonPrimitive() || user.get(field).getAsString().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    static JsonObject byId(StubServer server, String userId) {
        for (JsonObject user : server.users.values()) {
            if (user.get("userId").getAsString().equals(userId)) {
                return user;
            }
        }
        return null;
    }

    /** A refusal the pay screens show: header 200 with the reason, data.result false. */
    static JsonObject refuse(StubServer server, String message) {
        JsonObject data = new JsonObject();
        data.addProperty("result", false);
        return server.reply(200, message, data);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
    }

    static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static String masked(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A small HTML page; the page tells the app's title bar its title through the AndroidJs bridge when it has one. */
    static JsonObject page(String title, String body) {
        JsonObject reply = new JsonObject();
        reply.addProperty(HTML, "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head><body>"
                + "<h1>" + title + "</h1>" + body
                + "<script>if (window.AndroidJs) { AndroidJs.setTitle(document.title); }</script></body></html>");
        return reply;
    }
}
