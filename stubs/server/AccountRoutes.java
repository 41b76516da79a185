/*
 * Part of the backend stand-in (see StubServer): Account: register with an SMS code, reset and change password, profile, log out.
 * The SMS code of Common/SendVerify goes nowhere but the table "verifyCodes" ({mobile, code, CreateTime}) and the
 * server's log; Register, ForgetPassword and ModifyPassword check it against the phone's latest code and use it up.
 */
package server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

class AccountRoutes {

    private static final Random RANDOM = new Random();

    static void register(StubServer server) {
        server.route("Common/SendVerify", call -> {
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            JsonObject sent = new JsonObject();
            sent.addProperty("mobile", call.get("mobile"));
            sent.addProperty("code", code);
            sent.addProperty("CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            server.table("verifyCodes").add(sent);
            System.out.println("SMS code for " + call.get("mobile") + ": " + code);
            return server.ok(new JsonObject());
        });
        server.route("User/Register", call -> {
            if (server.users.containsKey(call.get("mobile"))) {
                return server.fail(202, "该手机号已注册");
            }
            if (!useCode(server, call.get("mobile"), call.get("verifyCode"))) {
                return server.fail(203, "验证码错误");
            }
            JsonObject user = new JsonObject();
            user.addProperty("phone", call.get("mobile"));
            user.addProperty("password", call.get("password"));
            user.addProperty("userId", String.valueOf(server.nextId()));
            user.addProperty("name", "");
            server.users.put(call.get("mobile"), user);
            JsonObject data = new JsonObject();
            data.addProperty("userId", user.get("userId").getAsString());
            return server.ok(data);
        });
        server.route("User/ForgetPassword", call -> {
            JsonObject user = server.users.get(call.get("mobile"));
            if (user == null) {
                return server.fail(204, "该手机号未注册");
            }
            if (!useCode(server, call.get("mobile"), call.get("verifyCode"))) {
                return server.fail(203, "验证码错误");
            }
            user.addProperty("password", call.get("password"));
            JsonObject data = new JsonObject();
            data.addProperty("userId", user.get("userId").getAsString());
            return server.ok(data);
        });
        server.route("User/ModifyPassword", call -> {
            if (call.get("token").isEmpty()) {
                return server.fail(990, "请先登录");
            }
            JsonObject user = null;
            for (JsonObject u : server.users.values()) {
                if (u.has("token") && u.get("token").getAsString().equals(call.get("token"))) {
                    user = u;
                }
            }
            if (user == null) {
                return server.fail(991, "登录已过期，请重新登录");
            }
            if (!user.get("phone").getAsString().equals(call.get("mobile"))) {
                return server.fail(205, "手机号与当前账号不符");
            }
            if (!user.get("password").getAsString().equalsIgnoreCase(call.get("oldPassword"))) {
                return server.fail(206, "原密码错误");
            }
            if (!useCode(server, call.get("mobile"), call.get("verifyCode"))) {
                return server.fail(203, "验证码错误");
            }
            user.addProperty("password", call.get("newPassword"));
            JsonObject data = new JsonObject();
            data.addProperty("userId", user.get("userId").getAsString());
            return server.ok(data);
        });
        server.route("User/GetUserInfo", call -> {
            JsonObject failure = auth(server, call);
            if (failure != null) {
                return failure;
            }
            JsonObject user = server.user(call);
            JsonObject data = new JsonObject();
            data.addProperty("Name", text(user, "name"));
            data.addProperty("Sex", text(user, "sex"));
            data.addProperty("BirthDay", text(user, "birthday"));
            data.addProperty("Email", text(user, "email"));
            return server.ok(data);
        });
        server.route("User/UpdateUserInfo", call -> {
            JsonObject failure = auth(server, call);
            if (failure != null) {
                return failure;
            }
            JsonObject user = server.user(call);
            user.addProperty("name", call.get("name"));
            user.addProperty("sex", call.get("sex"));
            if (call.get("birthday").matches("\\d{4}-\\d{2}-\\d{2}.*")) {
                // A date; an unset birthday comes as the field's hint and keeps the stored one.
                user.addProperty("birthday", call.get("birthday"));
            }
            user.addProperty("email", call.get("email"));
            return server.ok(new JsonObject());
        });
        server.route("User/LoginOut", call -> {
            JsonObject failure = auth(server, call);
            if (failure != null) {
                return failure;
            }
            server.user(call).remove("token");
            return server.ok(new JsonObject());
        });
    }

    /** The account requests name the user "id": the same check as StubServer.authFailure. */
    private static JsonObject auth(StubServer server, StubServer.Call call) {
        call.params.put("userId", call.get("id"));
        return server.authFailure(call);
    }

    /** True when code is the latest one sent to the phone; it is then used up. */
    private static boolean useCode(StubServer server, String mobile, String code) {
        List<JsonObject> codes = server.table("verifyCodes");
        for (int i = codes.size() - 1; i >= 0; i--) {
            if (codes.get(i).get("mobile").getAsString().equals(mobile)) {
                if (!codes.get(i).get("code").getAsString().equals(code)) {
                    return false;
                }
                codes.remove(i);
                return true;
            }
        }
        return false;
    }

    private static String text(JsonObject user, String key) {
        return user.has(key) ? user.get(key).getAsString() : "";
    }
}
