/*
 * Part of the backend stand-in (see StubServer): Car orders and service orders.
 * Car orders (buy 1, exchange 2, lease-back 3, sell 4) are kept in the table "orders"; their "State" moves
 * 0 submitted, 1 approved (for a sale: viewing booked), 2 loan paid out, 3 repaying, 4 settled (done).
 * Service orders (fuel coupons from FuelOrder/AddOrder, goods from Merchant/AddGoodsOrder) are read from
 * "serviceOrders": stored State 0 (unpaid) is shown as the app's 1 (待支付), and turns into 2 (失效) once
 * the payment window has passed; 3 (booked) and 20 (done) are shown as stored.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

class OrderRoutes {

    static final String[] TITLES = {"", "购车订单", "置换订单", "回租订单", "卖车订单"};
    static final String[] STATES = {"提交申请", "审核通过", "发放贷款", "还款中", "结清"};
    static final int SETTLED = 4;
    /** An unpaid service order lapses this long after it was placed. */
    static final long PAY_WINDOW = 30 * 60 * 1000L;

    static void register(StubServer server) {
        server.route("Order/CheckConditionForCreateOrder", call -> {
            String userId = loggedIn(server, call);
            if (userId == null) {
                return authFailure(server, call);
            }
            String refusal = refusal(server, userId, call.get("carSourceId"));
            return refusal != null ? server.fail(200, refusal) : server.ok(new JsonObject());
        });
        server.route("Order/AddOrder", call -> {
            int type = number(call.get("orderTypeId"));
            // Lease-back and sell forms may be sent by a guest, who leaves a phone number instead of a login.
            boolean guest = (type == 3 || type == 4) && call.get("token").isEmpty() && !call.get("PhoneNo").isEmpty();
            String userId = guest ? "" : loggedIn(server, call);
            if (userId == null) {
                return authFailure(server, call);
            }
            if (type < 1 || type > 4) {
                return server.fail(201, "订单类型错误");
            }
            if (type != 1 && (call.get("UserCarTrimId").isEmpty() || call.get("UserCarCityId").isEmpty()
                    || call.get("UserCarMileage").isEmpty() || call.get("UserCarLicenseDate").isEmpty())) {
                return server.fail(201, "请完整填写车辆信息");
            }
            if (type <= 2) {
                String refusal = refusal(server, userId, call.get("CarSourceId"));
                if (refusal != null) {
                    return server.fail(200, refusal);
                }
            }
            JsonObject order = new JsonObject();
            for (Map.Entry<String, String> param : call.params.entrySet()) {
                order.addProperty(param.getKey(), param.getValue());
            }
            order.addProperty("Id", server.nextId());
            order.addProperty("UserId", userId);
            order.addProperty("CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            order.addProperty("State", 0);
            server.table("orders").add(order);
            JsonObject data = new JsonObject();
            data.addProperty("OrderId", order.get("Id").getAsInt());
            data.addProperty("result", true);
            return server.reply(200, TITLES[type] + "已提交，客服将尽快与您联系", data);
        });
        server.route("Order/GetUserOrderList", call -> {
            String userId = loggedIn(server, call);
            if (userId == null) {
                return authFailure(server, call);
            }
            boolean completed = "true".equals(call.get("IsCompleted"));
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> orders = server.table("orders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject order = orders.get(i);
                if (text(order, "UserId").equals(userId) && (order.get("State").getAsInt() >= SETTLED) == completed) {
                    rows.add(carOrder(server, order));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", rows.size());
            data.add("list", StubServer.array(rows));
            return server.ok(data);
        });
        server.route("FuelOrder/GetFuelOrderList", call -> {
            String userId = loggedIn(server, call);
            if (userId == null) {
                return authFailure(server, call);
            }
            // State "0" asks for all of them.
            String state = call.get("State");
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> orders = server.table("serviceOrders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                if (text(orders.get(i), "UserId").equals(userId)) {
                    JsonObject row = serviceOrder(server, orders.get(i));
                    if ("0".equals(state) || text(row, "OrderState").equals(state)) {
                        rows.add(row);
                    }
                }
            }
            int size = Math.max(1, number(call.get("PageSize")));
            int from = Math.min(rows.size(), (Math.max(1, number(call.get("PageIndex"))) - 1) * size);
            JsonObject data = new JsonObject();
            data.addProperty("total", rows.size());
            data.add("list", StubServer.array(rows.subList(from, Math.min(rows.size(), from + size))));
            return server.ok(data);
        });
        server.route("FuelOrder/GetFuelOrderByNumber", call -> {
            String userId = loggedIn(server, call);
            if (userId == null) {
                return authFailure(server, call);
            }
            for (JsonObject order : server.table("serviceOrders")) {
                if (text(order, "UserId").equals(userId) && text(order, "OrderNumber").equals(call.get("OrderNumber"))) {
                    JsonObject detail = serviceOrder(server, order);
                    if (call.get("OrderType").isEmpty() || call.get("OrderType").equals(text(detail, "OrderType"))) {
                        JsonObject data = new JsonObject();
                        data.add("detail", detail);
                        return server.ok(data);
                    }
                }
            }
            return server.fail(201, "订单不存在");
        });
    }

    /**
     * The id of the user whose current token the request carries, who must be the user it names by userId or UserId
     * where it names one (the fuel-order routes carry only the token), or null.
     */
    static String loggedIn(StubServer server, StubServer.Call call) {
        String id = call.get("userId").isEmpty() ? call.get("UserId") : call.get("userId");
        for (JsonObject user : server.users.values()) {
            if (!call.get("token").isEmpty() && user.has("token") && user.get("token").getAsString().equals(call.get("token"))
                    && (id.isEmpty() || id.equals(user.get("userId").getAsString()))) {
                return user.get("userId").getAsString();
            }
        }
        return null;
    }

    /** For a request without a login: 990 when it has no token, else 991 (stale, or another user's). */
    static JsonObject authFailure(StubServer server, StubServer.Call call) {
        return call.get("token").isEmpty() ? server.fail(990, "请先登录") : server.fail(991, "登录已过期，请重新登录");
    }

    /** Why the user may not order this car (it is not on sale, or they have an open order for it), or null. */
    static String refusal(StubServer server, String userId, String carSourceId) {
        if (source(server, carSourceId) == null) {
            return "该车已下架，请选择其他车辆";
        }
        for (JsonObject order : server.table("orders")) {
            int type = number(text(order, "orderTypeId"));
            if ((type == 1 || type == 2) && text(order, "UserId").equals(userId)
                    && carSourceId.equals(text(order, "CarSourceId")) && order.get("State").getAsInt() < SETTLED) {
                return "您已提交过该车的订单，请选择其他车辆";
            }
        }
        return null;
    }

    /** A row of IndentingResponse.DataBean.ListBean. */
    static JsonObject carOrder(StubServer server, JsonObject order) {
        int type = number(text(order, "orderTypeId"));
        int state = order.get("State").getAsInt();
        JsonObject row = new JsonObject();
        row.addProperty("OrderId", order.get("Id").getAsInt());
        row.addProperty("UserId", number(text(order, "UserId")));
        row.addProperty("OrderTypeId", type);
        row.addProperty("OrderNum", text(order, "CreateTime").replaceAll("[^0-9]", "") + order.get("Id").getAsInt());
        row.addProperty("OrderTitle", TITLES[type]);
        row.addProperty("OrderStatusId", state);
        row.addProperty("OrderStatusStr", state >= SETTLED ? STATES[SETTLED] : type == 4 && state > 0 ? "预约看车" : STATES[state]);
        row.addProperty("CreateTime", text(order, "CreateTime").replace(' ', 'T'));
        if (type == 1 || type == 2) {
            JsonObject car = source(server, text(order, "CarSourceId"));
            JsonObject plan = financial(server, car, type == 1 ? text(order, "financialId") : text(order, "FinancialId"));
            JsonObject info = new JsonObject();
            info.addProperty("CarSourceId", car.get("Id").getAsInt());
            info.addProperty("OrderTitle", TITLES[type]);
            info.addProperty("CarName", CarRoutes.carName(server.seed("cars"), car));
            info.addProperty("Mileage", text(car, "Mileage"));
            info.addProperty("ThumbUrl", "");
            info.addProperty("LicenseDate", text(car, "LicenseDate"));
            info.addProperty("CityName", text(car, "CityName"));
            info.addProperty("CityId", car.get("CityId").getAsInt());
            info.addProperty("TrimId", car.get("TrimId").getAsInt());
            info.addProperty("FinancialId", number(text(plan, "PayFinancialId")));
            info.addProperty("FirstPayPercent", number(text(plan, "FirstPayPercent")));
            info.addProperty("FirstPayAmount", CarRoutes.money(plan.get("FirstPay").getAsDouble()));
            info.addProperty("SchemeId", number(text(plan, "FinancialSchemeId")));
            info.addProperty("SchemeTypeId", number(text(plan, "SchemeType")));
            info.addProperty("SchemeName", text(plan, "SchemeName"));
            info.addProperty("Period", number(text(plan, "Period")));
            info.addProperty("PriceByDay", plan.get("PriceDate").getAsDouble());
            // Only a loan being repaid has an amount due this month.
            info.addProperty("PriceByMonth", state == 3 ? plan.get("PriceMonth").getAsDouble() : 0);
            row.add("CarSourceInfo", info);
        }
        if (type != 1) {
            JsonObject info = new JsonObject();
            info.addProperty("TrimId", number(text(order, "UserCarTrimId")));
            info.addProperty("CarName", trimName(server, text(order, "UserCarTrimId")));
            info.addProperty("CityId", number(text(order, "UserCarCityId")));
            info.addProperty("CityName", city(server, text(order, "UserCarCityId")));
            info.addProperty("Mileage", text(order, "UserCarMileage"));
            info.addProperty("LicenseDate", text(order, "UserCarLicenseDate"));
            info.addProperty("ThumbUrl", garagePhoto(server, text(order, "MyGarageId")));
            info.addProperty("OrderTitle", TITLES[type]);
            row.add("UserCarInfo", info);
        }
        return row;
    }

    /** A row of the Indent*ServerResponse lists, also the detail of ServerInfoResponse/ServerWashCarInfoResponse. */
    static JsonObject serviceOrder(StubServer server, JsonObject order) {
        int type = order.has("OrderType") ? order.get("OrderType").getAsInt() : 1;
        boolean goods = type == 3;
        String created = text(order, "CreateTime");
        int state = order.get("State").getAsInt();
        if (state == 0) {
            state = System.currentTimeMillis() > time(created) + PAY_WINDOW ? 2 : 1;
        }
        // 100 points pay 1 yuan.
        double integral = decimal(text(order, "Integral")) / 100;
        // A fuel coupon's face value (TotalPrice) is more than its price (PayPrice); a service costs OrderPrice.
        double total = decimal(goods ? text(order, "OrderPrice") : text(order, "TotalPrice"));
        double price = goods ? total : decimal(text(order, "PayPrice"));
        JsonObject row = new JsonObject();
        row.addProperty("OrderID", order.get("Id").getAsInt());
        row.addProperty("UserId", number(text(order, "UserId")));
        row.addProperty("OrderNumber", text(order, "OrderNumber"));
        row.addProperty("OrderType", type);
        row.addProperty("OrderState", state);
        row.addProperty("OrderSource", number(text(order, "OrderSource")));
        row.addProperty("TotalPrice", total);
        row.addProperty("PayAmt", price);
        row.addProperty("DiscountPrice", total - price);
        row.addProperty("IntegralPrice", integral);
        row.addProperty("PayPrice", price - integral);
        row.addProperty("OrderDate", created.replace(' ', 'T'));
        row.addProperty("OrderInvalidDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(time(created) + PAY_WINDOW)));
        if (state == 20) {
            row.addProperty("FinishDate", text(order, order.has("FinishTime") ? "FinishTime" : "CreateTime").replace(' ', 'T'));
        }
        row.addProperty("result", true);
        if (goods) {
            row.addProperty("ProductID", number(text(order, "goodsId")));
            row.addProperty("FuelName", text(order, "GoodsName"));
            row.addProperty("Company", text(order, "Company"));
            row.addProperty("MerchantId", number(text(order, "MerchantId")));
            row.addProperty("CustomerCarName", garageCarName(server, text(order, "UserId")));
            row.addProperty("AppointmentTime", (text(order, "appoinTime") + ":00").replace(' ', 'T'));
            if (state == 3) {
                row.addProperty("QRcodeImage", code(text(order, "OrderNumber")));
            }
        } else {
            row.addProperty("ProductID", number(text(order, "ProductID")));
            row.addProperty("FuelName", fuelName(server, text(order, "ProductID")));
        }
        return row;
    }

    /** The car's finance row (CarRoutes) the order chose, else the car's own, with its scheme's name and type. */
    static JsonObject financial(StubServer server, JsonObject car, String payFinancialId) {
        JsonObject cars = server.seed("cars");
        JsonObject plan = CarRoutes.defaultRow(cars, car, car.get("SchemeId").getAsInt(), 0);
        for (JsonObject row : CarRoutes.rows(cars, car)) {
            if (text(row, "PayFinancialId").equals(payFinancialId)) {
                plan = row;
            }
        }
        JsonObject scheme = find(cars.getAsJsonArray("schemes"), "SchemeId", text(plan, "FinancialSchemeId"));
        plan = plan.deepCopy();
        plan.addProperty("SchemeName", text(scheme, "SchemeName"));
        plan.addProperty("SchemeType", text(scheme, "SchemeType"));
        return plan;
    }

    /** A car source of cars.json by its Id, or null. */
    static JsonObject source(StubServer server, String id) {
        return find(server.seed("cars").getAsJsonArray("cars"), "Id", id);
    }

    /** "brand series trim", as the app's brand window writes a car's name. */
    static String trimName(StubServer server, String trimId) {
        JsonObject cars = server.seed("cars");
        JsonObject trim = find(cars.getAsJsonArray("trims"), "TrimId", trimId);
        JsonObject series = find(cars.getAsJsonArray("series"), "SeriesId", text(trim, "SeriesId"));
        JsonObject brand = find(cars.getAsJsonArray("brands"), "BrandId", text(series, "BrandId"));
        return trim == null ? "" : text(brand, "BrandName") + " " + text(series, "SeriesName") + " " + text(trim, "TrimName");
    }

    static String city(StubServer server, String cityId) {
        for (JsonElement province : server.seed("cities").getAsJsonArray("provinces")) {
            JsonObject city = find(province.getAsJsonObject().getAsJsonArray("cities"), "id", cityId);
            if (city != null) {
                return text(city, "name");
            }
        }
        return "";
    }

    /** The photo of the garage car an order names (MyGarageId), or "". */
    static String garagePhoto(StubServer server, String garageId) {
        for (JsonObject car : server.table("garage")) {
            if (text(car, "Id").equals(garageId)) {
                return text(car, "ImageUrl");
            }
        }
        return "";
    }

    /** The name of the user's first garage car, or "". */
    static String garageCarName(StubServer server, String userId) {
        for (JsonObject car : server.table("garage")) {
            if (text(car, "UserId").equals(userId)) {
                return text(car, "CarName");
            }
        }
        return "";
    }

    static String fuelName(StubServer server, String productId) {
        return text(find(server.seed("fuel").getAsJsonArray("products"), "ProductId", productId), "FuelName");
    }

    static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement item : items) {
            if (text(item.getAsJsonObject(), key).equals(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** A picture the merchant scans: the order number's bits as a square of dark and light cells, base64 PNG. */
    static String code(String orderNumber) {
        byte[] bytes = orderNumber.getBytes(StandardCharsets.UTF_8);
        int side = (int) Math.ceil(Math.sqrt(bytes.length * 8));
        int cell = 8;
        BufferedImage image = new BufferedImage((side + 2) * cell, (side + 2) * cell, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int i = (y / cell - 1) * side + (x / cell - 1);
                boolean inside = x >= cell && y >= cell && x / cell <= side && y / cell <= side;
                boolean dark = inside && i < bytes.length * 8 && (bytes[i / 8] >> (7 - i % 8) & 1) == 1;
                image.setRGB(x, y, dark ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    static String text(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static int number(String text) {
        try {
            return (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double decimal(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
