/*
 * Part of the backend stand-in (see StubServer): Bank cards: list, add with SMS check, card detail and contracts.
 * AddBankCard stores the card in the shared table "bankCards" (the request's params without token, plus Id, UserId,
 * CreateTime, RequestNumber, BankName and Bound false); the bank comes from the card number's first six digits
 * (bank.json). GetYeeVerificationCode and GetYeeBankCardResendSms issue a new SMS code for the request number, kept on
 * the card as "SmsCode" and written to the server's log; YeeVerificationConfirm checks it and binds the card. Only
 * bound cards are listed, at most three a user. Contracts linked to a card are kept on it as "Contracts".
 * The Yee steps answer like the bank's gateway: header 200, and an errormsg in data.detail that is empty on success.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

class BankRoutes {

    static final int MAX_CARDS = 3;
    private static final Random RANDOM = new Random();

    static void register(StubServer server) {
        final JsonObject seed = server.seed("bank");

        server.route("BankCard/GetBankCardList", call -> {
            JsonObject failure = server.authFailure(call);
            if (failure != null) {
                return failure;
            }
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject card : bound(server, call.get("userId"))) {
                JsonObject item = bankCard(card, call);
                item.addProperty("UserId", Integer.parseInt(card.get("UserId").getAsString()));
                item.addProperty("RequestNumber", card.get("RequestNumber").getAsString());
                item.addProperty("CardholderName", card.get("cardholderName").getAsString());
                item.addProperty("CreateTime", card.get("CreateTime").getAsString());
                items.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", items.size());
            data.add("list", StubServer.array(items));
            return server.ok(data);
        });

        server.route("BankCard/AddBankCard", call -> {
            JsonObject failure = server.authFailure(call);
            if (failure != null) {
                return failure;
            }
            String userId = call.get("userId");
            String number = call.get("bankCardNumber");
            JsonObject bank = null;
            for (JsonElement e : seed.getAsJsonArray("banks")) {
                if (number.startsWith(e.getAsJsonObject().get("prefix").getAsString())) {
                    bank = e.getAsJsonObject();
                }
            }
            if (!number.matches("\\d{12,21}")) {
                return server.fail(201, "请输入正确的银行卡号");
            }
            if (bank == null) {
                return server.fail(202, "暂不支持该银行的银行卡");
            }
            List<JsonObject> cards = bound(server, userId);
            for (JsonObject card : cards) {
                if (number.equals(card.get("bankCardNumber").getAsString())) {
                    return server.fail(203, "该银行卡已绑定");
                }
            }
            if (cards.size() >= MAX_CARDS) {
                return server.fail(204, "最多绑定" + MAX_CARDS + "张银行卡");
            }
            // An earlier unfinished request for the same card gives way to this one.
            server.table("bankCards").removeIf(card -> userId.equals(card.get("UserId").getAsString())
                    && number.equals(card.get("bankCardNumber").getAsString()) && !card.get("Bound").getAsBoolean());
            JsonObject card = new JsonObject();
            for (Map.Entry<String, String> param : call.params.entrySet()) {
                if (!"token".equals(param.getKey())) {
                    card.addProperty(param.getKey(), param.getValue());
                }
            }
            int id = server.nextId();
            card.addProperty("Id", id);
            card.addProperty("UserId", userId);
            card.addProperty("CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            card.addProperty("RequestNumber", "BK" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
            card.addProperty("BankName", bank.get("BankName").getAsString());
            card.addProperty("BankCode", bank.get("code").getAsString());
            card.addProperty("Bound", false);
            server.table("bankCards").add(card);
            JsonObject detail = new JsonObject();
            detail.addProperty("BankCardId", id);
            detail.addProperty("RequestNumber", card.get("RequestNumber").getAsString());
            detail.addProperty("Result", true);
            JsonObject data = new JsonObject();
            data.add("detail", detail);
            return server.ok(data);
        });

        server.route("BankCard/GetYeeVerificationCode", call -> sendCode(server, call, false));
        server.route("BankCard/GetYeeBankCardResendSms", call -> sendCode(server, call, true));

        server.route("BankCard/YeeVerificationConfirm", call -> {
            JsonObject failure = server.authFailure(call);
            if (failure != null) {
                return failure;
            }
            JsonObject card = request(server, call);
            String error = pendingError(card);
            if (error.isEmpty() && !card.has("SmsCode")) {
                error = "请先获取验证码";
            } else if (error.isEmpty() && !card.get("SmsCode").getAsString().equals(call.get("smsCode"))) {
                error = "短信验证码有误";
            }
            JsonObject detail = yee(call, error);
            if (error.isEmpty()) {
                card.remove("SmsCode");
                card.addProperty("Bound", true);
                String number = card.get("bankCardNumber").getAsString();
                detail.addProperty("cardtop", number.substring(0, 6));
                detail.addProperty("cardlast", number.substring(number.length() - 4));
                detail.addProperty("bankcode", card.get("BankCode").getAsString());
                detail.addProperty("status", "BIND_SUCCESS");
            }
            return yeeReply(server, detail);
        });

        server.route("BankCard/GetBankCardContract", call -> {
            JsonObject failure = server.authFailure(call);
            if (failure != null) {
                return failure;
            }
            JsonObject card = boundCard(server, call);
            if (card == null) {
                return server.fail(205, "银行卡不存在");
            }
            JsonObject detail = new JsonObject();
            detail.add("BankCard", bankCard(card, call));
            JsonArray contracts = new JsonArray();
            if (card.has("Contracts")) {
                for (JsonElement contract : card.getAsJsonArray("Contracts")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("ContractNo", contract.getAsJsonObject().get("ContractNo").getAsString());
                    contracts.add(item);
                }
            }
            detail.add("BankCardContractList", contracts);
            JsonObject data = new JsonObject();
            data.add("detail", detail);
            return server.ok(data);
        });

        server.route("BankCard/AddBankCardContract", call -> {
            JsonObject failure = server.authFailure(call);
            if (failure != null) {
                return failure;
            }
            JsonObject card = boundCard(server, call);
            if (card == null) {
                return server.fail(205, "银行卡不存在");
            }
            String contractNo = call.get("contractNo").trim();
            if (contractNo.isEmpty()) {
                return server.fail(206, "合同编号不能为空");
            }
            for (JsonObject other : bound(server, call.get("userId"))) {
                if (other.has("Contracts")) {
                    for (JsonElement contract : other.getAsJsonArray("Contracts")) {
                        if (contractNo.equals(contract.getAsJsonObject().get("ContractNo").getAsString())) {
                            return server.fail(207, "该合同已关联银行卡");
                        }
                    }
                }
            }
            if (!card.has("Contracts")) {
                card.add("Contracts", new JsonArray());
            }
            JsonObject contract = new JsonObject();
            contract.addProperty("ContractNo", contractNo);
            contract.addProperty("CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            card.getAsJsonArray("Contracts").add(contract);
            return server.ok(new JsonObject());
        });
    }

    /** A new code for the request number replaces the one issued before; a resend needs an earlier code. */
    private static JsonObject sendCode(StubServer server, StubServer.Call call, boolean resend) {
        JsonObject failure = server.authFailure(call);
        if (failure != null) {
            return failure;
        }
        JsonObject card = request(server, call);
        String error = pendingError(card);
        if (error.isEmpty() && resend && !card.has("SmsCode")) {
            error = "请先获取验证码";
        }
        JsonObject detail = yee(call, error);
        if (error.isEmpty()) {
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            card.addProperty("SmsCode", code);
            System.out.println("Bank SMS code for " + card.get("RequestNumber").getAsString() + " ("
                    + card.get("phone").getAsString() + "): " + code);
            detail.addProperty("status", "TO_VALIDATE");
            detail.addProperty("codesender", "YEEPAY");
            detail.addProperty("smstype", "MESSAGE");
        }
        return yeeReply(server, detail);
    }

    /** Why the card of a Yee step cannot take it, or "" when it can. */
    private static String pendingError(JsonObject card) {
        if (card == null) {
            return "绑卡请求不存在";
        }
        return card.get("Bound").getAsBoolean() ? "该银行卡已绑定" : "";
    }

    /** The user's card of the request's requestNumber, bound or not. */
    private static JsonObject request(StubServer server, StubServer.Call call) {
        for (JsonObject card : server.table("bankCards")) {
            if (call.get("userId").equals(card.get("UserId").getAsString())
                    && call.get("requestNumber").equals(card.get("RequestNumber").getAsString())) {
                return card;
            }
        }
        return null;
    }

    /** The user's bound card of the request's bankCardId. */
    private static JsonObject boundCard(StubServer server, StubServer.Call call) {
        for (JsonObject card : bound(server, call.get("userId"))) {
            if (card.get("Id").getAsString().equals(call.get("bankCardId"))) {
                return card;
            }
        }
        return null;
    }

    private static List<JsonObject> bound(StubServer server, String userId) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject card : server.table("bankCards")) {
            if (userId.equals(card.get("UserId").getAsString()) && card.get("Bound").getAsBoolean()) {
                cards.add(card);
            }
        }
        return cards;
    }

    /** The card as the screens read it; its pictures are kept relative to the server, like the other areas' art. */
    private static JsonObject bankCard(JsonObject card, StubServer.Call call) {
        String images = "http://" + call.headers.get("host") + "/api/images/bank_"
                + card.get("BankCode").getAsString().toLowerCase();
        JsonObject item = new JsonObject();
        item.addProperty("BankCardId", card.get("Id").getAsInt());
        item.addProperty("BankCardNumber", card.get("bankCardNumber").getAsString());
        item.addProperty("BankName", card.get("BankName").getAsString());
        item.addProperty("BankIconUrl", images + "_icon.png");
        item.addProperty("BankBackgroundUrl", images + "_bg.png");
        return item;
    }

    private static JsonObject yee(StubServer.Call call, String error) {
        JsonObject detail = new JsonObject();
        detail.addProperty("requestno", call.get("requestNumber"));
        detail.addProperty("errorcode", error.isEmpty() ? "" : "BK0001");
        detail.addProperty("errormsg", error);
        detail.addProperty("status", "FAIL");
        return detail;
    }

    private static JsonObject yeeReply(StubServer server, JsonObject detail) {
        JsonObject data = new JsonObject();
        data.add("detail", detail);
        return server.ok(data);
    }
}
