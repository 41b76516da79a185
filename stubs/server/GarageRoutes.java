/*
 * Part of the backend stand-in (see StubServer): Valuation, my garage, lease-back and sell orders.
 * A valuation prices a car from its trim's new price (MSRP in 万, cars.json), its age from the registration date, its
 * mileage (万公里) and its city (cities.json; a city's price factor in garage.json, 1 when it has none):
 * value = MSRP * KEEP^age * (1 - MILEAGE_RATE * (mileage - NORMAL_MILEAGE * age)), the mileage factor held within
 * 0.7..1.05, times the city factor. The good price is that value; the high, low and dealer prices are set shares of
 * it, and the prices in one, two and three years lose KEEP a year. A logged-in user's valuations are stored in
 * "valuations" (the history); valuing a garage car (myGarageId) also marks that car with the price.
 * The garage ("garage") holds one car a user, keyed by "Id"; a car named by an open order's MyGarageId (orders with
 * State below 4) is locked. Uploaded files are kept in memory and served at /upload/NAME on the server's port.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class GarageRoutes {

    /** Share of its value a car keeps each year. */
    static final double KEEP = 0.85;
    /** Mileage (万公里) a car normally runs in a year, and the share of value each 万公里 above it costs. */
    static final double NORMAL_MILEAGE = 2;
    static final double MILEAGE_RATE = 0.02;
    static final double HIGH = 1.05, LOW = 0.92, DEALER = 0.9;
    static final double MAX_MILEAGE = 100;
    static final int SETTLED = 4;
    static final String[] ORDER_NAMES = {"", "购车", "置换", "回租", "卖车"};

    static void register(StubServer server) {
        JsonObject cars = server.seed("cars");
        JsonObject cities = server.seed("cities");
        JsonObject factors = server.seed("garage").getAsJsonObject("cityFactors");
        Map<String, byte[]> files = new HashMap<>();
        boolean[] serving = {false};

        server.route("Assess/GetAssessRessult", call -> {
            boolean member = !call.get("userId").isEmpty() || !call.get("token").isEmpty();
            JsonObject failure = member ? server.authFailure(call) : null;
            if (failure != null) {
                return failure;
            }
            JsonObject trim = find(cars.getAsJsonArray("trims"), "TrimId", call.get("trimId"));
            JsonObject city = city(cities, call.get("cityId"));
            String licenseDate = date(call.get("regDate"));
            double mileage = mileage(call.get("Mile"));
            String problem = trim == null ? "请选择品牌车型" : city == null ? "请选择所在城市"
                    : licenseDate == null ? "上牌时间不合法" : mileage < 0 ? "行驶里程不合法" : null;
            if (problem != null) {
                return server.fail(201, problem);
            }
            JsonObject garageCar = null;
            if (member && !call.get("myGarageId").isEmpty()) {
                garageCar = owned(server.table("garage"), call.get("myGarageId"), call.get("userId"));
                if (garageCar == null) {
                    return server.fail(201, "车库中没有该车辆");
                }
            }
            JsonObject series = find(cars.getAsJsonArray("series"), "SeriesId", text(trim, "SeriesId"));
            double years = (System.currentTimeMillis() - parse(licenseDate).getTime()) / (365.25 * 24 * 3600 * 1000);
            double wear = Math.max(0.7, Math.min(1.05, 1 - MILEAGE_RATE * (mileage - NORMAL_MILEAGE * years)));
            double factor = factors.has(text(city, "id")) ? factors.get(text(city, "id")).getAsDouble() : 1;
            double value = trim.get("MSRP").getAsDouble() * Math.pow(KEEP, years) * wear * factor;

            JsonObject valuation = stored(call);
            valuation.addProperty("Id", member ? server.nextId() : 0);
            valuation.addProperty("UserId", member ? call.get("userId") : "");
            valuation.addProperty("CreateTime", now("yyyy-MM-dd HH:mm:ss"));
            valuation.addProperty("AssessId", valuation.get("Id").getAsInt());
            valuation.add("BrandId", series.get("BrandId"));
            valuation.add("SeriesId", series.get("SeriesId"));
            valuation.add("TrimId", trim.get("TrimId"));
            valuation.addProperty("CarName", call.get("carName").isEmpty() ? carName(cars, trim) : call.get("carName"));
            valuation.addProperty("LicenseDate", licenseDate);
            valuation.addProperty("Mileage", mileage);
            valuation.add("CityId", city.get("id"));
            valuation.add("CityName", city.get("name"));
            valuation.addProperty("ThumbUrl", "null".equals(call.get("imageurl")) ? "" : call.get("imageurl"));
            valuation.addProperty("AssessDate", now("yyyy-MM-dd"));
            valuation.addProperty("EvalPrice", round(value));
            valuation.addProperty("GoodPrice", round(value));
            valuation.addProperty("HighPrice", round(value * HIGH));
            valuation.addProperty("LowPrice", round(value * LOW));
            valuation.addProperty("DealerBuyPrice", round(value * DEALER));
            valuation.addProperty("OneYearPrice", round(value * KEEP));
            valuation.addProperty("TwoYearPrice", round(value * KEEP * KEEP));
            valuation.addProperty("ThreeYearPrice", round(value * KEEP * KEEP * KEEP));
            if (member) {
                server.table("valuations").add(valuation);
            }
            if (garageCar != null) {
                garageCar.addProperty("Mileage", plain(mileage));
                garageCar.addProperty("Appraisement", plain(round(value)));
                garageCar.addProperty("AppraisementDate", valuation.get("AssessDate").getAsString());
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", 1);
            data.add("detail", detail(valuation));
            data.addProperty("result", true);
            return server.reply(200, member ? "评估完成，已存入估值历史" : "评估完成", data);
        });

        server.route("Assess/GetHistory", call -> {
            JsonObject failure = server.authFailure(call);
            if (failure != null) {
                return failure;
            }
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> valuations = server.table("valuations");
            for (int i = valuations.size() - 1; i >= 0; i--) {
                if (text(valuations.get(i), "UserId").equals(call.get("userId"))) {
                    rows.add(detail(valuations.get(i)));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", rows.size());
            data.add("list", StubServer.array(rows));
            return server.ok(data);
        });

        server.route("Assess/DeleteHistory", call -> {
            JsonObject valuation = find(server.table("valuations"), "Id", call.get("assessId"));
            if (valuation == null) {
                return server.fail(201, "该估值记录不存在");
            }
            JsonObject failure = ownerFailure(server, valuation, call);
            if (failure != null) {
                return failure;
            }
            server.table("valuations").remove(valuation);
            return server.reply(200, "已删除", new JsonObject());
        });

        server.route("MyGarage/GetMyGaragesList", call -> {
            JsonObject failure = server.authFailure(call);
            if (failure != null) {
                return failure;
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject car : server.table("garage")) {
                if (text(car, "UserId").equals(call.get("userId"))) {
                    rows.add(garageRow(server, car));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", rows.size());
            data.add("list", StubServer.array(rows));
            return server.ok(data);
        });

        server.route("MyGarage/SaveMyGarage", call -> {
            StubServer.Call login = new StubServer.Call();
            login.params.put("userId", call.get("UserID"));
            login.params.put("token", call.get("token"));
            JsonObject failure = server.authFailure(login);
            if (failure != null) {
                return failure;
            }
            String userId = call.get("UserID");
            JsonObject trim = find(cars.getAsJsonArray("trims"), "TrimId", call.get("TrimID"));
            JsonObject city = city(cities, call.get("CityID"));
            String licenseDate = date(call.get("LicenseDate"));
            double mileage = mileage(call.get("Mileage"));
            String problem = trim == null ? "请选择品牌车型" : city == null ? "请选择所在城市"
                    : licenseDate == null ? "上牌时间不合法" : mileage < 0 ? "行驶里程不合法" : null;
            if (problem != null) {
                return server.fail(201, problem);
            }
            List<JsonObject> garage = server.table("garage");
            JsonObject old = mine(garage, userId);
            boolean adding = call.get("ID").isEmpty() || "0".equals(call.get("ID"));
            if (!adding && (old == null || !text(old, "Id").equals(call.get("ID")))) {
                return server.fail(201, "车库中没有该车辆");
            }
            if (old != null && lock(server, old) != null) {
                return server.fail(201, message(lock(server, old)));
            }
            JsonObject series = find(cars.getAsJsonArray("series"), "SeriesId", text(trim, "SeriesId"));
            JsonObject car = stored(call);
            car.addProperty("Id", old == null ? server.nextId() : old.get("Id").getAsInt());
            car.addProperty("UserId", userId);
            car.addProperty("CreateTime", now("yyyy-MM-dd HH:mm:ss"));
            car.add("TrimID", trim.get("TrimId"));
            car.add("SeriesID", series.get("SeriesId"));
            car.add("BrandID", series.get("BrandId"));
            car.addProperty("LicenseDate", licenseDate);
            car.addProperty("Mileage", plain(mileage));
            car.add("CityID", city.get("id"));
            car.add("CityName", city.get("name"));
            // An edit that leaves the car as it was keeps its price; a changed car is valued anew.
            boolean same = old != null && !adding && text(old, "TrimID").equals(text(car, "TrimID"))
                    && text(old, "LicenseDate").equals(licenseDate) && text(old, "Mileage").equals(plain(mileage))
                    && text(old, "CityID").equals(text(car, "CityID"));
            car.addProperty("Appraisement", same ? text(old, "Appraisement") : "");
            car.addProperty("AppraisementDate", same ? text(old, "AppraisementDate") : "");
            garage.remove(old);
            garage.add(car);
            JsonObject data = new JsonObject();
            data.addProperty("result", true);
            return server.reply(200, adding ? "爱车已添加" : "爱车已保存", data);
        });

        server.route("MyGarage/DeleteMyGarage", call -> {
            JsonObject car = find(server.table("garage"), "Id", call.get("id"));
            if (car == null) {
                return server.fail(201, "车库中没有该车辆");
            }
            JsonObject failure = ownerFailure(server, car, call);
            if (failure != null) {
                return failure;
            }
            if (lock(server, car) != null) {
                return server.fail(201, message(lock(server, car)));
            }
            server.table("garage").remove(car);
            return server.ok(new JsonObject());
        });

        server.route("MyGarage/ReplaceMyGarageWithAsses", call -> {
            JsonObject failure = server.authFailure(call);
            if (failure != null) {
                return failure;
            }
            JsonObject valuation = owned(server.table("valuations"), call.get("assessId"), call.get("userId"));
            if (valuation == null) {
                return server.fail(201, "该估值记录不存在");
            }
            List<JsonObject> garage = server.table("garage");
            JsonObject old = mine(garage, call.get("userId"));
            if (old != null && lock(server, old) != null) {
                return server.fail(201, message(lock(server, old)));
            }
            JsonObject car = stored(call);
            car.addProperty("Id", old == null ? server.nextId() : old.get("Id").getAsInt());
            car.addProperty("UserId", call.get("userId"));
            car.addProperty("CreateTime", now("yyyy-MM-dd HH:mm:ss"));
            car.add("TrimID", valuation.get("TrimId"));
            car.add("SeriesID", valuation.get("SeriesId"));
            car.add("BrandID", valuation.get("BrandId"));
            car.add("CarName", valuation.get("CarName"));
            car.add("LicenseDate", valuation.get("LicenseDate"));
            car.addProperty("Mileage", plain(valuation.get("Mileage").getAsDouble()));
            car.add("CityID", valuation.get("CityId"));
            car.add("CityName", valuation.get("CityName"));
            car.add("ImageUrl", valuation.get("ThumbUrl"));
            car.addProperty("Appraisement", plain(valuation.get("EvalPrice").getAsDouble()));
            car.add("AppraisementDate", valuation.get("AssessDate"));
            garage.remove(old);
            garage.add(car);
            JsonObject data = new JsonObject();
            data.addProperty("result", true);
            return server.reply(200, "已替换爱车", data);
        });

        server.route("UploadFile/UploadFile", call -> {
            String[] file = filePart(call);
            if (file == null || file[1].isEmpty()) {
                return server.fail(201, "请选择要上传的图片");
            }
            String name = server.nextId() + (file[0].contains(".") ? file[0].substring(file[0].lastIndexOf('.')) : "");
            synchronized (files) {
                files.put(name, file[1].getBytes(StandardCharsets.ISO_8859_1));
            }
            if (!serving[0]) {
                serveFiles(server, files);
                serving[0] = true;
            }
            JsonObject item = new JsonObject();
            item.addProperty("FileName", file[0]);
            item.addProperty("SaveUrl", "http://" + call.headers.get("host") + "/upload/" + name);
            item.addProperty("Result", true);
            item.addProperty("Message", "上传成功");
            JsonArray list = new JsonArray();
            list.add(item);
            JsonObject data = new JsonObject();
            data.addProperty("total", 1);
            data.add("list", list);
            return server.ok(data);
        });
    }

    /** The valuation fields the detail and history beans read. */
    static JsonObject detail(JsonObject valuation) {
        JsonObject detail = new JsonObject();
        for (String name : new String[]{"AssessId", "BrandId", "SeriesId", "TrimId", "CarName", "LicenseDate", "Mileage",
                "CityId", "CityName", "ThumbUrl", "AssessDate", "EvalPrice", "GoodPrice", "HighPrice", "LowPrice",
                "DealerBuyPrice", "OneYearPrice", "TwoYearPrice", "ThreeYearPrice"}) {
            detail.add(name, valuation.get(name));
        }
        return detail;
    }

    /** A garage car as MyCarResponse's list rows read it, with its lock from an open order. */
    static JsonObject garageRow(StubServer server, JsonObject car) {
        JsonObject row = new JsonObject();
        row.add("ID", car.get("Id"));
        for (String name : new String[]{"TrimID", "BrandID", "SeriesID", "CityID"}) {
            row.add(name, car.get(name));
        }
        for (String name : new String[]{"CarName", "Mileage", "LicenseDate", "CityName", "ImageUrl", "Appraisement",
                "AppraisementDate"}) {
            row.addProperty(name, text(car, name));
        }
        JsonObject order = lock(server, car);
        row.addProperty("IsLock", order != null);
        row.addProperty("OrderId", order == null ? 0 : (int) number(text(order, "Id")));
        row.addProperty("Sate", order == null ? 0 : (int) number(text(order, "State")));
        row.addProperty("OrderMessage", order == null ? "" : message(order));
        return row;
    }

    /** The open order (not yet settled) that names this garage car, or null. */
    static JsonObject lock(StubServer server, JsonObject car) {
        for (JsonObject order : server.table("orders")) {
            if (text(order, "MyGarageId").equals(text(car, "Id")) && number(text(order, "State")) < SETTLED) {
                return order;
            }
        }
        return null;
    }

    static String message(JsonObject order) {
        int type = (int) number(text(order, "orderTypeId"));
        return "爱车已提交" + (type > 0 && type < ORDER_NAMES.length ? ORDER_NAMES[type] : "") + "申请，暂不能修改";
    }

    /** 990/991 unless the request's token is the current one of the row's owner (its "UserId"). */
    static JsonObject ownerFailure(StubServer server, JsonObject row, StubServer.Call call) {
        StubServer.Call owner = new StubServer.Call();
        owner.params.put("userId", text(row, "UserId"));
        owner.params.put("token", call.get("token"));
        return server.authFailure(owner);
    }

    /** The request's params as they came, less the token and sign. */
    static JsonObject stored(StubServer.Call call) {
        JsonObject row = new JsonObject();
        for (Map.Entry<String, String> param : call.params.entrySet()) {
            if (!"token".equals(param.getKey()) && !"sign".equals(param.getKey())) {
                row.addProperty(param.getKey(), param.getValue());
            }
        }
        return row;
    }

    static JsonObject find(Iterable<? extends JsonElement> rows, String key, String value) {
        for (JsonElement row : rows) {
            if (!value.isEmpty() && text(row.getAsJsonObject(), key).equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject owned(List<JsonObject> rows, String id, String userId) {
        JsonObject row = find(rows, "Id", id);
        return row != null && text(row, "UserId").equals(userId) ? row : null;
    }

    /** The user's garage car, or null. */
    static JsonObject mine(List<JsonObject> garage, String userId) {
        for (JsonObject car : garage) {
            if (text(car, "UserId").equals(userId)) {
                return car;
            }
        }
        return null;
    }

    static JsonObject city(JsonObject cities, String id) {
        for (JsonElement province : cities.getAsJsonArray("provinces")) {
            JsonObject city = find(province.getAsJsonObject().getAsJsonArray("cities"), "id", id);
            if (city != null) {
                return city;
            }
        }
        return null;
    }

    static String carName(JsonObject cars, JsonObject trim) {
        JsonObject series = find(cars.getAsJsonArray("series"), "SeriesId", text(trim, "SeriesId"));
        JsonObject brand = find(cars.getAsJsonArray("brands"), "BrandId", text(series, "BrandId"));
        return text(brand, "BrandName") + " " + text(series, "SeriesName") + " " + text(trim, "TrimName");
    }

    /**
     * A registration date as the app writes it ("2016年03月05日", "2016-03-05[T...]" or "2016-03") as yyyy-MM-dd;
     * null if it is none or lies ahead.
     */
    static String date(String text) {
        for (String pattern : new String[]{"yyyy年MM月dd日", "yyyy-MM-dd", "yyyy-MM"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            format.setLenient(false);
            try {
                Date date = format.parse(text.split("T")[0].trim());
                return date.after(new Date()) ? null : new SimpleDateFormat("yyyy-MM-dd").format(date);
            } catch (ParseException e) {
                // not this form; try the next
            }
        }
        return null;
    }

    static Date parse(String day) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(day);
        } catch (ParseException e) {
            throw new IllegalArgumentException(day);
        }
    }

    /** Mileage in 万公里 within 0..100, or -1 when it is no such number. */
    static double mileage(String text) {
        double mileage = number(text);
        return mileage >= 0 && mileage <= MAX_MILEAGE ? mileage : -1;
    }

    static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static double round(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** 5.0 as "5", 5.25 as "5.25". */
    static String plain(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    static String text(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The file part of a multipart/form-data body: its file name and its bytes (as ISO-8859-1 text), or null. */
    static String[] filePart(StubServer.Call call) {
        String type = call.headers.getOrDefault("content-type", "");
        int at = type.indexOf("boundary=");
        if (at < 0 || call.body == null) {
            return null;
        }
        String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "").trim();
        String body = new String(call.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            int name = part.indexOf("filename=\"");
            if (end < 0 || name < 0 || name > end) {
                continue;
            }
            String fileName = new String(part.substring(name + 10, part.indexOf('"', name + 10))
                    .getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String content = part.substring(end + 4);
            return new String[]{fileName, content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content};
        }
        return null;
    }

    /**
     * Serves the uploaded files at /upload/NAME, added once the server runs (at the first upload, which came
     * through it).
     */
    static void serveFiles(StubServer server, Map<String, byte[]> files) {
        server.serve("/upload/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/upload/".length());
            byte[] bytes;
            synchronized (files) {
                bytes = files.get(name);
            }
            if (bytes == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : "image/jpeg");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }
}
