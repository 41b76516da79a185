/*
 * Part of the backend stand-in (see StubServer): Fuel cards, coupons and buying a fuel coupon.
 * Cards live in the shared "fuelCards" table, coupons in "coupons" (seeded from fuel.json: OrderNum, Amount, Status
 * 2 unused / 1 used, QuanState "3"/"4" frozen with QuanDesc), fuel-coupon orders in "serviceOrders". The products
 * are seeded in fuel.json; points come from the shared "points" table (100 points = 1 yuan, at most half the price).
 * Payment answers unpaid: the YeePay page never reports a payment, so no order is paid and no coupon is issued.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Registers the fuel routes on the server and, once at registration, copies each seeded coupon
 * into "coupons" with a fresh Id and CreateTime. The card, coupon-list, recharge, product-list and
 * order routes first check the user's token and return that failure if there is one; AddOrder
 * checks it with its UserId and token fields. WxPrepay, RedirectPay and FuelPay check no token.
 * AddOrder stores an order with State 0 and books the points it uses as a negative "points"
 * record, and WxPrepay and RedirectPay refuse any order whose State is not 0. RechangeFuel marks a
 * coupon used and adds its amount to the card's Balance, and both card lists and coupon lists come
 * back in pages of ten.
 */
class FuelRoutes {

    static final int PAGE_SIZE = 10;

    static void register(StubServer server) {
        final JsonObject seed = server.seed("fuel");
        for (JsonElement coupon : seed.getAsJsonArray("coupons")) {
            JsonObject row = coupon.getAsJsonObject().deepCopy();
            row.addProperty("Id", server.nextId());
            row.addProperty("CreateTime", now());
            server.table("coupons").add(row);
        }

        // optype "add" (cardNum, fuelCardType) or "delete" (cardNum).
        server.route("FuelCard/Manager", call -> {
            JsonObject failure = server.authFailure(call);
            if (failure != null) {
                return failure;
            }
            String userId = call.get("userId");
            String cardNum = call.get("cardNum");
            JsonObject card = card(server, userId, cardNum);
            if ("add".equals(call.get("optype"))) {
                if (!cardNum.matches("100011\\d{13}")) {
                    return refuse(server, "请输入正确的中石化加油卡卡号");
                }
                if (card != null) {
                    return refuse(server, "该加油卡已添加");
                }
                server.table("fuelCards").add(row(server, call, userId));
                return server.ok(new JsonObject());
            }
            if ("delete".equals(call.get("optype"))) {
                if (card == null) {
                    return refuse(server, "加油卡不存在");
                }
                server.table("fuelCards").remove(card);
                return server.ok(new JsonObject());
            }
            return refuse(server, "未知操作");
        });

        server.route("FuelCard/GetFuelCardList", call -> {
            JsonObject failure = server.authFailure(call);
            if (failure != null) {
                return failure;
            }
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject card : server.table("fuelCards")) {
                if (call.get("userId").equals(card.get("UserId").getAsString())) {
                    JsonObject item = new JsonObject();
                    item.addProperty("CardNum", card.get("cardNum").getAsString());
                    item.addProperty("FuelCardType", number(card.get("fuelCardType").getAsString(), 1));
                    item.addProperty("UserId", number(card.get("UserId").getAsString(), 0));
                    items.add(item);
                }
            }
            return page(server, items, call.get("pageIndex"));
        });

        // status "2": the coupons not yet used, "1": the used ones.
        server.route("FuelCard/GetFuelTicketList", call -> {
            JsonObject failure = server.authFailure(call);
            if (failure != null) {
                return failure;
            }
            int status = number(call.get("status"), 2);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject coupon : server.table("coupons")) {
                if (call.get("userId").equals(coupon.get("UserId").getAsString())
                        && coupon.get("Status").getAsInt() == status) {
                    JsonObject item = new JsonObject();
                    for (String name : new String[]{"OrderNum", "Amount", "ImageUrl", "SourceTypeId", "QuanDesc",
                            "QuanState", "ValidityDateEnd"}) {
                        item.add(name, coupon.get(name));
                    }
                    item.addProperty("StatusStr", status == 1 ? "已使用" : "未使用");
                    items.add(item);
                }
            }
            return page(server, items, call.get("pageIndex"));
        });

        // Uses the coupon of orderNum on the user's card cardNum: the coupon turns used and its amount is credited.
        server.route("FuelCard/RechangeFuel", call -> {
            JsonObject failure = server.authFailure(call);
            if (failure != null) {
                return failure;
            }
            String userId = call.get("userId");
            String orderNum = call.get("orderNum");
            JsonObject card = card(server, userId, call.get("cardNum"));
            if (card == null) {
                return refuse(server, "加油卡不存在");
            }
            if (orderNum.isEmpty()) {
                return refuse(server, "请先选择加油券");
            }
            JsonObject coupon = null;
            for (JsonObject row : server.table("coupons")) {
                if (userId.equals(row.get("UserId").getAsString()) && orderNum.equals(row.get("OrderNum").getAsString())) {
                    coupon = row;
                }
            }
            if (coupon == null) {
                JsonObject order = order(server, orderNum);
                return refuse(server, order != null && order.get("State").getAsInt() == 0 ? "订单未支付" : "加油券不存在");
            }
            if (coupon.get("Status").getAsInt() == 1) {
                return refuse(server, "该加油券已使用");
            }
            String state = coupon.get("QuanState").getAsString();
            if ("3".equals(state) || "4".equals(state)) {
                return refuse(server, coupon.get("QuanDesc").getAsString());
            }
            int amount = coupon.get("Amount").getAsInt();
            coupon.addProperty("Status", 1);
            coupon.addProperty("QuanState", "2");
            coupon.addProperty("CardNum", card.get("cardNum").getAsString());
            coupon.addProperty("UseTime", now());
            card.addProperty("Balance", (card.has("Balance") ? card.get("Balance").getAsInt() : 0) + amount);
            JsonObject data = new JsonObject();
            data.addProperty("result", true);
            return server.reply(200, amount + "元已充入加油卡" + card.get("cardNum").getAsString(), data);
        });

        server.route("FuelOrder/GetFuelProductsList", call -> {
            JsonObject failure = server.authFailure(call);
            if (failure != null) {
                return failure;
            }
            int integral = points(server, call.get("userId"));
            JsonObject detail = new JsonObject();
            detail.addProperty("result", true);
            detail.addProperty("Integral", integral);
            // Points can be used once they are worth a yuan.
            detail.addProperty("IntegraState", integral >= 100 ? 1 : 0);
            detail.add("FuelProductsList", seed.getAsJsonArray("products").deepCopy());
            JsonObject data = new JsonObject();
            data.addProperty("total", seed.getAsJsonArray("products").size());
            data.add("detail", detail);
            return server.ok(data);
        });

        // UserId, TotalPrice, PayPrice, OrderSource, ProductID, Integral (points used, may be empty) and token.
        server.route("FuelOrder/AddOrder", call -> {
            StubServer.Call as = new StubServer.Call();
            as.params.put("userId", call.get("UserId"));
            as.params.put("token", call.get("token"));
            JsonObject failure = server.authFailure(as);
            if (failure != null) {
                return failure;
            }
            String userId = call.get("UserId");
            JsonObject product = null;
            for (JsonElement e : seed.getAsJsonArray("products")) {
                if (call.get("ProductID").equals(e.getAsJsonObject().get("ProductId").getAsString())) {
                    product = e.getAsJsonObject();
                }
            }
            if (product == null) {
                return refuse(server, "请选择加油券面额");
            }
            double payAmt = product.get("PayAmt").getAsDouble();
            if (amount(call.get("TotalPrice")) != product.get("FuelAmt").getAsDouble() || amount(call.get("PayPrice")) != payAmt) {
                return refuse(server, "价格已变动，请重新下单");
            }
            int integral = call.get("Integral").isEmpty() ? 0 : number(call.get("Integral"), -1);
            if (integral < 0 || integral > payAmt * 50) {
                return refuse(server, "分贝抵扣不能超过支付金额的一半");
            }
            if (integral > points(server, userId)) {
                return refuse(server, "分贝不足");
            }
            JsonObject order = row(server, call, userId);
            String orderNumber = "YQ" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + order.get("Id").getAsString();
            order.addProperty("OrderNumber", orderNumber);
            order.addProperty("State", 0);
            server.table("serviceOrders").add(order);
            spend(server, userId, integral, "购买加油券抵扣", orderNumber);
            JsonObject data = new JsonObject();
            data.addProperty("OrderNumber", orderNumber);
            data.addProperty("OrderID", order.get("Id").getAsInt());
            return server.ok(data);
        });

        // sign: JSON {OrderNumber, PayPrice, OrderSource, Integral}. Prepay data for the WeChat SDK (which answers unpaid).
        server.route("FuelOrder/WxPrepay", call -> {
            JsonObject sign = JsonParser.parseString(call.get("sign").isEmpty() ? "{}" : call.get("sign")).getAsJsonObject();
            JsonObject order = sign.has("OrderNumber") ? order(server, sign.get("OrderNumber").getAsString()) : null;
            if (order == null) {
                return server.fail(201, "订单不存在");
            }
            if (order.get("State").getAsInt() != 0) {
                return server.fail(201, "订单已支付");
            }
            JsonObject data = new JsonObject();
            data.addProperty("appid", "WX_APP_ID_PLACEHOLDER");
            data.addProperty("partnerid", "1900000000");
            data.addProperty("prepayid", "wx" + order.get("OrderNumber").getAsString());
            data.addProperty("nonce_str", UUID.randomUUID().toString().replace("-", ""));
            data.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.addProperty("trade_type", "Sign=WXPay");
            StringBuilder text = new StringBuilder();
            for (Map.Entry<String, JsonElement> e : data.entrySet()) {
                text.append(e.getKey()).append('=').append(e.getValue().getAsString()).append('&');
            }
            data.addProperty("sign", md5(text.toString()));
            return server.ok(data);
        });

        server.route("YeePay/RedirectPay", call -> {
            JsonObject order = order(server, call.get("orderNumber"));
            if (order == null) {
                return refuse(server, "订单不存在");
            }
            if (order.get("State").getAsInt() != 0) {
                return refuse(server, "订单已支付");
            }
            String base = "http://" + call.headers.get("host")
                    + call.path.substring(0, call.path.length() - "YeePay/RedirectPay".length());
            JsonObject data = new JsonObject();
            data.addProperty("YeePayUrl", base + "YeePay/FuelPay?orderNumber="
                    + URLEncoder.encode(order.get("OrderNumber").getAsString(), StandardCharsets.UTF_8));
            return server.ok(data);
        });

        // The YeePay page the app opens: it shows the order and never reports a payment.
        server.route("YeePay/FuelPay", call -> {
            JsonObject order = order(server, call.get("orderNumber"));
            String body = order == null ? "<p>订单不存在</p>" : "<p>订单号：" + order.get("OrderNumber").getAsString()
                    + "</p><p>应付金额：" + order.get("PayPrice").getAsString() + "元</p><p>支付未完成，订单未支付。</p>";
            JsonObject reply = new JsonObject();
            reply.addProperty("text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>易宝支付</title>"
                    + "</head><body>" + body + "</body></html>");
            return reply;
        });
    }

    /** The request's parameters as they came (without token and sign), plus Id, UserId and CreateTime. */
    static JsonObject row(StubServer server, StubServer.Call call, String userId) {
        JsonObject row = new JsonObject();
        for (Map.Entry<String, String> e : call.params.entrySet()) {
            if (!"token".equals(e.getKey()) && !"sign".equals(e.getKey())) {
                row.addProperty(e.getKey(), e.getValue());
            }
        }
        row.addProperty("Id", server.nextId());
        row.addProperty("UserId", userId);
        row.addProperty("CreateTime", now());
        return row;
    }

    static JsonObject card(StubServer server, String userId, String cardNum) {
        for (JsonObject card : server.table("fuelCards")) {
            if (userId.equals(card.get("UserId").getAsString()) && cardNum.equals(card.get("cardNum").getAsString())) {
                return card;
            }
        }
        return null;
    }

    static JsonObject order(StubServer server, String orderNumber) {
        for (JsonObject order : server.table("serviceOrders")) {
            if (order.has("OrderNumber") && orderNumber.equals(order.get("OrderNumber").getAsString())) {
                return order;
            }
        }
        return null;
    }

    /** Books the points an order spent as a negative "points" record (none when it spent none). */
    static void spend(StubServer server, String userId, int integral, String remark, String orderNumber) {
        if (integral > 0) {
            JsonObject spent = new JsonObject();
            spent.addProperty("Id", server.nextId());
            spent.addProperty("UserId", userId);
            spent.addProperty("Integral", -integral);
            spent.addProperty("Remark", remark);
            spent.addProperty("OrderNumber", orderNumber);
            spent.addProperty("CreateTime", now());
            server.table("points").add(spent);
        }
    }

    /** The user's points balance: the sum of the shared "points" records. */
    static int points(StubServer server, String userId) {
        int sum = 0;
        for (JsonObject row : server.table("points")) {
            if (userId.equals(row.get("UserId").getAsString())) {
                sum += row.get("Integral").getAsInt();
            }
        }
        return sum;
    }

    /** One page of items (10 a page, pageIndex from 1) with the paging fields of the list beans. */
    static JsonObject page(StubServer server, List<JsonObject> items, String pageIndexParam) {
        int pageIndex = Math.max(1, number(pageIndexParam, 1));
        int pageCount = (items.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        int from = Math.min(items.size(), (pageIndex - 1) * PAGE_SIZE);
        JsonArray list = StubServer.array(items.subList(from, Math.min(items.size(), from + PAGE_SIZE)));
        JsonObject data = new JsonObject();
        data.addProperty("total", items.size());
        data.addProperty("PageIndex", pageIndex);
        data.addProperty("PageSize", PAGE_SIZE);
        data.addProperty("PageCount", pageCount);
        data.addProperty("HasPrev", pageIndex > 1);
        data.addProperty("HasNext", pageIndex < pageCount);
        data.addProperty("FuelActivityImag", "");
        data.add("list", list);
        return server.ok(data);
    }

    /** A refusal the screens read from data.result (header code 200, the reason as its message). */
    static JsonObject refuse(StubServer server, String message) {
        JsonObject data = new JsonObject();
        data.addProperty("result", false);
        return server.reply(200, message, data);
    }

    static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static double amount(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
