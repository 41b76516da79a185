/*
 * Part of the backend stand-in (see StubServer): After-market services: services home, merchants, merchant page, buy a service, join.
 * Merchants, their goods, cities, districts, 4S brands and adverts come from merchants.json; collected shops are
 * kept in "collectShops", goods orders in "serviceOrders", join applications in "merchantJoins". Payment answers unpaid.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class ServiceRoutes {

    /** Goods orders in "serviceOrders" carry this OrderType (the type WashCarIndentActicity asks for). */
    static final int GOODS_ORDER_TYPE = 3;

    static void register(StubServer server) {
        JsonObject seed = server.seed("merchants");

        server.route("Merchant/GetCity", call -> {
            JsonObject data = new JsonObject();
            data.add("list", seed.getAsJsonArray("cities"));
            return server.ok(data);
        });

        server.route("Merchant/GetCityArea", call -> {
            List<JsonObject> areas = new ArrayList<>();
            int cityId = cityIdByName(seed, call.get("name"));
            for (JsonElement area : seed.getAsJsonArray("areas")) {
                if (area.getAsJsonObject().get("cityId").getAsInt() == cityId) {
                    areas.add(area.getAsJsonObject());
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", StubServer.array(areas));
            return server.ok(data);
        });

        server.route("Merchant/GetMerchantBrand", call -> {
            JsonObject data = new JsonObject();
            data.add("list", seed.getAsJsonArray("brands"));
            return server.ok(data);
        });

        server.route("Adver/GetAdvList", call -> {
            // Pictures and links are kept relative to the server, which answers under the address the app called.
            String base = "http://" + call.headers.get("host") + "/api/";
            JsonArray groups = new JsonArray();
            for (JsonElement group : seed.getAsJsonArray("adverts")) {
                JsonArray adverts = new JsonArray();
                for (JsonElement advert : group.getAsJsonArray()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("image", base + advert.getAsJsonObject().get("image").getAsString());
                    item.addProperty("url", base + advert.getAsJsonObject().get("url").getAsString());
                    adverts.add(item);
                }
                groups.add(adverts);
            }
            JsonObject data = new JsonObject();
            data.add("list", groups);
            return server.ok(data);
        });

        server.route("Merchant/GetHomeMcList", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement m : seed.getAsJsonArray("merchants")) {
                if (m.getAsJsonObject().get("cityId").getAsString().equals(call.get("cityId"))) {
                    found.add(m.getAsJsonObject());
                }
            }
            return server.ok(page(seed, found, call));
        });

        server.route("Merchant/GetMcList", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("merchants")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("cityId").getAsString().equals(call.get("cityId"))
                        && contains(m.getAsJsonArray("services"), call.get("serviceId"))
                        && matches(m, "areaId", call.get("areaId"))
                        && matches(m, "brandId", call.get("brandId"))) {
                    found.add(m);
                }
            }
            return server.ok(page(seed, found, call));
        });

        server.route("Merchant/GetSearchMc", call -> {
            String key = call.get("searKey").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("merchants")) {
                JsonObject m = e.getAsJsonObject();
                if (!key.isEmpty() && m.get("cityId").getAsString().equals(call.get("cityId"))
                        && (m.get("company").getAsString().contains(key) || m.get("address").getAsString().contains(key))) {
                    found.add(m);
                }
            }
            return server.ok(page(seed, found, call));
        });

        server.route("Merchant/GetMcDetail", call -> {
            JsonObject merchant = merchant(seed, call.get("mcId"));
            if (merchant == null) {
                return server.fail(201, "商家不存在");
            }
            // The user is optional; a user that is sent must be the one logged in.
            boolean collected = false;
            if (!call.get("userId").isEmpty() || !call.get("token").isEmpty()) {
                JsonObject failure = server.authFailure(call);
                if (failure != null) {
                    return failure;
                }
                collected = collection(server, call.get("userId"), call.get("mcId")) != null;
            }
            JsonArray wash = new JsonArray();
            for (JsonObject goods : goodsOf(seed, call.get("mcId"))) {
                JsonObject item = new JsonObject();
                item.addProperty("goodsId", goods.get("goodsId").getAsInt());
                item.addProperty("goodsName", goods.get("goodsName").getAsString());
                item.addProperty("goodsPrice", goods.getAsJsonArray("prices").get(0).getAsJsonObject().get("price").getAsDouble());
                item.addProperty("surplusNumber", surplus(server, goods));
                wash.add(item);
            }
            JsonObject goodsType = new JsonObject();
            goodsType.add("wash", wash);
            JsonObject data = new JsonObject();
            data.addProperty("company", merchant.get("company").getAsString());
            data.addProperty("address", merchant.get("address").getAsString());
            data.addProperty("telephone", merchant.get("telephone").getAsString());
            data.addProperty("isCollection", collected);
            data.add("goodsType", goodsType);
            return server.ok(data);
        });

        server.route("Merchant/AddCollection", call -> {
            JsonObject failure = server.authFailure(call);
            if (failure != null) {
                return failure;
            }
            if (merchant(seed, call.get("mcId")) == null) {
                return server.fail(201, "商家不存在");
            }
            if (collection(server, call.get("userId"), call.get("mcId")) == null) {
                JsonObject row = stored(server, call);
                row.addProperty("MerchantId", call.get("mcId"));
                server.table("collectShops").add(row);
            }
            return server.ok(new JsonObject());
        });

        server.route("Merchant/DelCollection", call -> {
            JsonObject failure = server.authFailure(call);
            if (failure != null) {
                return failure;
            }
            // optionType 1 removes the shop given by mcId, 2 removes all of the user's shops.
            if (!"2".equals(call.get("optionType"))) {
                JsonObject row = collection(server, call.get("userId"), call.get("mcId"));
                if (row == null) {
                    return server.fail(201, "未收藏该商家");
                }
                server.table("collectShops").remove(row);
            } else {
                server.table("collectShops").removeIf(row -> row.get("UserId").getAsString().equals(call.get("userId")));
            }
            return server.ok(new JsonObject());
        });

        server.route("Merchant/MyCollection", call -> {
            JsonObject failure = server.authFailure(call);
            if (failure != null) {
                return failure;
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject row : server.table("collectShops")) {
                JsonObject merchant = merchant(seed, row.get("MerchantId").getAsString());
                if (row.get("UserId").getAsString().equals(call.get("userId")) && merchant != null) {
                    list.add(listItem(merchant, null));
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", StubServer.array(list));
            return server.ok(data);
        });

        server.route("Merchant/BuyGoods", call -> {
            JsonObject failure = server.authFailure(call);
            if (failure != null) {
                return failure;
            }
            JsonObject goods = goods(seed, call.get("goodsId"));
            if (goods == null || !goods.get("merchantId").getAsString().equals(call.get("mcId"))) {
                return FuelRoutes.refuse(server, "商品不存在");
            }
            JsonArray prices = new JsonArray();
            for (JsonElement price : goods.getAsJsonArray("prices")) {
                prices.add(price.getAsJsonObject().deepCopy());
            }
            JsonObject data = new JsonObject();
            data.addProperty("mcName", goods.get("goodsName").getAsString());
            data.addProperty("goodsDesc", goods.get("goodsDesc").getAsString());
            data.addProperty("goodsNumber", goods.get("goodsNumber").getAsInt());
            data.addProperty("integraState", goods.get("integraState").getAsInt());
            data.addProperty("integral", FuelRoutes.points(server, call.get("userId")));
            data.add("prices", prices);
            return server.ok(data);
        });

        server.route("Merchant/AddGoodsOrder", call -> {
            JsonObject failure = server.authFailure(call);
            if (failure != null) {
                return failure;
            }
            JsonObject goods = goods(seed, call.get("goodsId"));
            if (goods == null) {
                return FuelRoutes.refuse(server, "商品不存在");
            }
            JsonObject price = null;
            for (JsonElement p : goods.getAsJsonArray("prices")) {
                if (p.getAsJsonObject().get("priceId").getAsString().equals(call.get("priceId"))) {
                    price = p.getAsJsonObject();
                }
            }
            if (price == null) {
                return FuelRoutes.refuse(server, "请选择商品价格");
            }
            if (surplus(server, goods) <= 0) {
                return FuelRoutes.refuse(server, "商品已售完");
            }
            double amount = price.get("price").getAsDouble();
            int integral;
            double orderPrice;
            double payPrice;
            try {
                integral = call.get("Integral").isEmpty() ? 0 : Integer.parseInt(call.get("Integral"));
                orderPrice = Double.parseDouble(call.get("OrderPrice"));
                payPrice = Double.parseDouble(call.get("payPrice"));
            } catch (NumberFormatException e) {
                return FuelRoutes.refuse(server, "订单金额有误");
            }
            if (integral < 0 || integral > 0 && goods.get("integraState").getAsInt() != 1) {
                return FuelRoutes.refuse(server, "分贝已被禁用");
            }
            if (integral > FuelRoutes.points(server, call.get("userId"))) {
                return FuelRoutes.refuse(server, "分贝不足");
            }
            // 100 points are 1 yuan, and points pay at most half the price.
            if (integral / 100.0 > amount / 2) {
                return FuelRoutes.refuse(server, "分贝最多抵扣一半金额");
            }
            if (Math.abs(orderPrice - amount) > 0.005 || Math.abs(payPrice - (amount - integral / 100.0)) > 0.005) {
                return FuelRoutes.refuse(server, "订单金额有误");
            }
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                format.setLenient(false);
                format.parse(call.get("appoinTime"));
            } catch (ParseException e) {
                return FuelRoutes.refuse(server, "请选择预约时间");
            }
            JsonObject merchant = merchant(seed, goods.get("merchantId").getAsString());
            JsonObject row = stored(server, call);
            String number = "MC" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + row.get("Id").getAsInt();
            row.addProperty("OrderNumber", number);
            row.addProperty("State", 0);
            row.addProperty("OrderType", GOODS_ORDER_TYPE);
            row.addProperty("MerchantId", merchant.get("merchantId").getAsInt());
            row.addProperty("Company", merchant.get("company").getAsString());
            row.addProperty("GoodsName", goods.get("goodsName").getAsString());
            server.table("serviceOrders").add(row);
            FuelRoutes.spend(server, call.get("userId"), integral, "购买商家服务抵扣", number);
            JsonObject data = new JsonObject();
            data.addProperty("OrderNumber", number);
            data.addProperty("OrderID", row.get("Id").getAsInt());
            return server.ok(data);
        });

        server.route("YeePay/McRedirectPay", call -> {
            JsonObject order = order(server, call.get("orderNumber"));
            if (order == null) {
                return FuelRoutes.refuse(server, "订单不存在");
            }
            if (order.get("State").getAsInt() != 0) {
                return FuelRoutes.refuse(server, "订单不是待支付状态");
            }
            JsonObject data = new JsonObject();
            data.addProperty("YeePayUrl", "http://" + call.headers.get("host") + "/api/YeePay/McPayPage?orderNumber="
                    + order.get("OrderNumber").getAsString());
            return server.ok(data);
        });

        // The payment page the YeePay URL points at: no payment can be made here, so it shows the order unpaid.
        server.route("YeePay/McPayPage", call -> {
            JsonObject order = order(server, call.get("orderNumber"));
            JsonObject page = new JsonObject();
            page.addProperty("text/html", "<html><body><p>" + (order == null ? "订单不存在"
                    : "订单" + order.get("OrderNumber").getAsString() + "未支付") + "</p></body></html>");
            return page;
        });

        server.route("Merchant/AddMerchantJoin", call -> {
            // JoinActivity takes an empty header message as success.
            if (call.get("company").trim().isEmpty()) {
                return server.fail(201, "请输入公司名称");
            }
            for (JsonObject row : server.table("merchantJoins")) {
                if (row.get("phone").getAsString().equals(call.get("phone"))) {
                    return server.fail(201, "该手机号已提交过申请，请耐心等待");
                }
            }
            server.table("merchantJoins").add(stored(server, call));
            JsonObject data = new JsonObject();
            data.addProperty("result", true);
            return server.reply(200, "", data);
        });
    }

    /** A row for a stored table: the request's params as they came, plus Id, UserId and CreateTime. */
    private static JsonObject stored(StubServer server, StubServer.Call call) {
        JsonObject row = new JsonObject();
        for (Map.Entry<String, String> param : call.params.entrySet()) {
            row.addProperty(param.getKey(), param.getValue());
        }
        row.addProperty("Id", server.nextId());
        row.addProperty("UserId", call.get("userId"));
        row.addProperty("CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        return row;
    }

    /** One page of merchants (pageIndex from 1), nearest first when the request carries a location. */
    private static JsonObject page(JsonObject seed, List<JsonObject> merchants, StubServer.Call call) {
        double lon = number(call.get("lon"));
        double lat = number(call.get("lat"));
        boolean located = lon != 0 || lat != 0;
        if (located) {
            merchants.sort(Comparator.comparingDouble(m -> distance(m, lon, lat)));
        }
        int size = seed.get("pageSize").getAsInt();
        int index = Math.max(1, (int) number(call.get("pageIndex")));
        int count = (merchants.size() + size - 1) / size;
        List<JsonObject> list = new ArrayList<>();
        for (int i = (index - 1) * size; i < Math.min(merchants.size(), index * size); i++) {
            list.add(listItem(merchants.get(i), located ? String.format(Locale.CHINA, "%.1fkm", distance(merchants.get(i), lon, lat)) : ""));
        }
        JsonObject data = new JsonObject();
        data.add("list", StubServer.array(list));
        data.addProperty("total", merchants.size());
        data.addProperty("PageIndex", index);
        data.addProperty("PageSize", size);
        data.addProperty("PageCount", count);
        data.addProperty("HasNext", index < count);
        data.addProperty("HasPrev", index > 1);
        return data;
    }

    private static JsonObject listItem(JsonObject merchant, String distance) {
        JsonObject item = new JsonObject();
        item.addProperty("merchantId", merchant.get("merchantId").getAsInt());
        item.addProperty("company", merchant.get("company").getAsString());
        item.addProperty("address", merchant.get("address").getAsString());
        item.addProperty("img", merchant.get("img").getAsString());
        item.addProperty("authentication", merchant.get("authentication").getAsInt());
        if (distance != null) {
            item.addProperty("distance", distance);
        }
        return item;
    }

    /** Kilometres between the merchant and the given point. */
    private static double distance(JsonObject merchant, double lon, double lat) {
        double mLat = merchant.get("lat").getAsDouble();
        double dLat = Math.toRadians(mLat - lat);
        double dLon = Math.toRadians(merchant.get("lon").getAsDouble() - lon);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(mLat)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double number(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean contains(JsonArray values, String value) {
        for (JsonElement e : values) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** A filter of "0" (or none) lets every merchant through. */
    private static boolean matches(JsonObject merchant, String field, String value) {
        return value.isEmpty() || "0".equals(value) || merchant.get(field).getAsString().equals(value);
    }

    private static int cityIdByName(JsonObject seed, String name) {
        for (JsonElement city : seed.getAsJsonArray("cities")) {
            if (city.getAsJsonObject().get("cityName").getAsString().equals(name)) {
                return city.getAsJsonObject().get("cityId").getAsInt();
            }
        }
        return -1;
    }

    private static JsonObject merchant(JsonObject seed, String id) {
        for (JsonElement m : seed.getAsJsonArray("merchants")) {
            if (m.getAsJsonObject().get("merchantId").getAsString().equals(id)) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject goods(JsonObject seed, String id) {
        for (JsonElement g : seed.getAsJsonArray("goods")) {
            if (g.getAsJsonObject().get("goodsId").getAsString().equals(id)) {
                return g.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<JsonObject> goodsOf(JsonObject seed, String merchantId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement g : seed.getAsJsonArray("goods")) {
            if (g.getAsJsonObject().get("merchantId").getAsString().equals(merchantId)) {
                list.add(g.getAsJsonObject());
            }
        }
        return list;
    }

    /** The stock less the goods' orders. */
    private static int surplus(StubServer server, JsonObject goods) {
        int left = goods.get("stock").getAsInt();
        for (JsonObject order : server.table("serviceOrders")) {
            if (order.has("goodsId") && order.get("goodsId").getAsString().equals(goods.get("goodsId").getAsString())) {
                left--;
            }
        }
        return left;
    }

    private static JsonObject collection(StubServer server, String userId, String merchantId) {
        for (JsonObject row : server.table("collectShops")) {
            if (row.get("UserId").getAsString().equals(userId) && row.get("MerchantId").getAsString().equals(merchantId)) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject order(StubServer server, String number) {
        for (JsonObject row : server.table("serviceOrders")) {
            if (row.has("OrderNumber") && row.get("OrderNumber").getAsString().equals(number)) {
                return row;
            }
        }
        return null;
    }
}
