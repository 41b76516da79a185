/*
 * Part of the backend stand-in (see StubServer): Cars: browse and filter, promoted cars, car detail, buy, exchange, favourites.
 * The catalogue and the cars for sale come from cars.json: brands, series, trims (vehicleapi/* at the API host's root and
 * Common/GetBrand/GetSeries/GetCars), finance schemes (each with its down-payment percents and periods), dealers, one
 * inspection report and the cars (Id, TrimId, CityId/CityName as in cities.json, CarTypeId 1 saloon 2 SUV 3 sports 4 MPV,
 * Price in 万, Mileage in 万公里, LicenseDate, Type 1 = promoted, Schemes offered, the default SchemeId/Proportion/Period).
 * A car's finance rows are computed from its price: for each offered scheme, percent and period the down payment is
 * Price * percent, and the loan with the scheme's yearly Rate is paid back in equal months (a day's price is a month's
 * over 30). Favourite cars are kept in the shared table "collectCars" ({carId, UserId, CarSourceId, Id, CreateTime}).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

class CarRoutes {

    static final int PAGE_SIZE = 10;
    /** Bounds of FirstPayRangeId 1-5 (万) and DayPriceRangeId 1-6 (元): range i lies from bounds[i-1] up to bounds[i]. */
    static final double[] FIRST_PAY = {0, 5, 10, 15, 20};
    static final double[] DAY_PRICE = {0, 100, 200, 300, 400, 500};
    /** CarAgeRangeId 1-3: licensed within so many years; MileageRangeId 1-5 as the first-pay bounds, in 万公里. */
    static final int[] AGE = {1, 3, 5};
    static final double[] MILEAGE = {0, 1, 3, 5, 10};

    static void register(StubServer server) {
        JsonObject cars = server.seed("cars");

        server.route("CarSource/SearchCarSources", call -> {
            List<JsonObject> found = search(cars, call, "CarAgeRangeId");
            int page = Math.max(1, number(call.get("pageIndex"), 1));
            int pages = (found.size() + PAGE_SIZE - 1) / PAGE_SIZE;
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
                list.add(found.get(i));
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", found.size());
            data.addProperty("PageIndex", page);
            data.addProperty("PageSize", PAGE_SIZE);
            data.addProperty("PageCount", pages);
            data.addProperty("HasPrev", page > 1);
            data.addProperty("HasNext", page < pages);
            data.add("list", list);
            data.addProperty("result", true);
            return server.reply(200, found.isEmpty() ? "没有找到符合条件的车辆" : "为您找到" + found.size() + "辆车", data);
        });

        server.route("Vehicle/GetVehicleCount", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("total", search(cars, call, call.params.containsKey("VehicleAgeRangeId")
                    ? "VehicleAgeRangeId" : "CarAgeRangeId").size());
            return server.ok(data);
        });

        server.route("CarSource/GetPromotingCarSource", call -> {
            int type = number(call.get("type"), 1);
            int schemeId = number(call.get("schemeId"), 0);
            if (find(cars, "schemes", "SchemeId", schemeId) == null) {
                return server.fail(201, "没有该金融方案");
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : cars.getAsJsonArray("cars")) {
                JsonObject car = e.getAsJsonObject();
                if (car.get("Type").getAsInt() == type && offers(car, schemeId) && inCity(car, call)) {
                    list.add(row(cars, car, defaultRow(cars, car, schemeId, 0)));
                }
            }
            return listReply(server, list);
        });

        server.route("CarSource/GetRCMDCarSource", call -> {
            JsonObject place = cars.getAsJsonObject("recommend").getAsJsonObject(call.get("locationNo"));
            if (place == null) {
                return server.fail(201, "没有该推荐位");
            }
            int schemeId = place.get("schemeId").getAsInt();
            JsonArray list = new JsonArray();
            for (JsonElement e : cars.getAsJsonArray("cars")) {
                JsonObject car = e.getAsJsonObject();
                if (list.size() < place.get("count").getAsInt() && inCity(car, call)
                        && (schemeId == 0 || offers(car, schemeId))) {
                    int shown = schemeId == 0 ? car.get("SchemeId").getAsInt() : schemeId;
                    list.add(row(cars, car, defaultRow(cars, car, shown, 0)));
                }
            }
            return listReply(server, list);
        });

        server.route("CarSource/GetCarSourceDetail", call -> {
            JsonObject user = null;
            if (!call.get("userId").isEmpty()) {
                JsonObject failure = server.authFailure(call);
                if (failure != null) {
                    return failure;
                }
                user = server.user(call);
            }
            JsonObject car = find(cars, "cars", "Id", number(call.get("carId"), 0));
            if (car == null) {
                return server.fail(201, "车源不存在");
            }
            // The finance row asked for when it is one of this car's, else the car's own.
            JsonObject fin = null;
            for (JsonObject r : rows(cars, car)) {
                if (r.get("PayFinancialId").getAsString().equals(call.get("financialId"))) {
                    fin = r;
                }
            }
            if (fin == null) {
                fin = defaultRow(cars, car, car.get("SchemeId").getAsInt(), 0);
            }
            JsonObject trim = find(cars, "trims", "TrimId", car.get("TrimId").getAsInt());
            JsonObject series = find(cars, "series", "SeriesId", trim.get("SeriesId").getAsInt());
            JsonObject brand = find(cars, "brands", "BrandId", series.get("BrandId").getAsInt());
            JsonObject detail = new JsonObject();
            detail.add("CarId", car.get("Id"));
            detail.addProperty("CarName", carName(cars, car));
            detail.add("BrandId", brand.get("BrandId"));
            detail.add("BrandName", brand.get("BrandName"));
            detail.add("SeriesId", series.get("SeriesId"));
            detail.add("SeriesName", series.get("SeriesName"));
            detail.add("TrimId", trim.get("TrimId"));
            detail.add("TrimName", trim.get("TrimName"));
            detail.addProperty("Thumbnail", "");
            detail.addProperty("AssessmentThumbnail", "");
            detail.add("CityId", car.get("CityId"));
            detail.add("CityName", car.get("CityName"));
            detail.addProperty("Mileage", car.get("Mileage").getAsString());
            detail.add("LicenseDate", car.get("LicenseDate"));
            detail.add("GearType", trim.get("Gear_type"));
            detail.add("Liter", trim.get("Liter"));
            detail.add("Nature", car.get("Nature"));
            detail.add("Imported", car.get("Imported"));
            detail.add("Color", car.get("Color"));
            detail.addProperty("CarSource", 1);
            detail.addProperty("IsCollection", user != null && collection(server, user, car.get("Id").getAsString()) != null);
            JsonObject money = financial(fin);
            for (String key : money.keySet()) {
                detail.add(key, money.get(key));
            }
            detail.add("DefaultFinancial", financial(defaultRow(cars, car, car.get("SchemeId").getAsInt(), 0)));
            detail.add("CarDealerId", car.get("CarDealerId"));
            detail.add("AscriptionType", car.get("AscriptionType"));
            detail.add("PublishTime", car.get("PublishTime"));
            detail.add("IsNewCar", car.get("IsNewCar"));
            detail.addProperty("CarDealerPrice", money(car.get("Price").getAsDouble()));
            detail.addProperty("CarDescribe", car.get("Color").getAsString() + " " + carName(cars, car));
            detail.add("Dealer", find(cars, "dealers", "CarDealerId", car.get("CarDealerId").getAsInt()));
            JsonObject assessment = cars.getAsJsonObject("assessment");
            JsonObject report = new JsonObject();
            report.add("AssessmentDivision", assessment.get("AssessmentDivision"));
            report.add("SupplementComment", assessment.get("SupplementComment"));
            int count = 0;
            for (JsonElement g : assessment.getAsJsonArray("groups")) {
                count += g.getAsJsonObject().get("TotalCount").getAsInt();
            }
            report.addProperty("TotalAssementCount", count);
            report.add("AssessmentResult", assessment.get("groups"));
            detail.add("AssessmentReport", report);
            JsonArray images = new JsonArray();
            for (int i = 1; i <= car.get("Images").getAsInt(); i++) {
                JsonObject image = new JsonObject();
                image.addProperty("CardImageId", car.get("Id").getAsInt() * 100 + i);
                image.addProperty("ImagePath", "");
                image.addProperty("SmallPath", "");
                image.addProperty("SortColumn", i);
                images.add(image);
            }
            detail.add("Images", images);
            JsonObject data = new JsonObject();
            data.add("detail", detail);
            data.addProperty("total", 1);
            return server.ok(data);
        });

        server.route("CarSource/GetAllPayFinancial", call -> {
            JsonObject car = find(cars, "cars", "Id", number(call.get("carId"), 0));
            if (car == null) {
                return server.fail(201, "车源不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonObject r : rows(cars, car)) {
                list.add(r);
            }
            return listReply(server, list);
        });

        server.route("CarSource/GetPayFinancialSelectOptions", call -> {
            JsonObject car = find(cars, "cars", "Id", number(call.get("carId"), 0));
            if (car == null) {
                return server.fail(201, "车源不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : cars.getAsJsonArray("schemes")) {
                JsonObject scheme = e.getAsJsonObject();
                boolean offered = offers(car, scheme.get("SchemeId").getAsInt());
                JsonObject item = new JsonObject();
                item.add("SchemeId", scheme.get("SchemeId"));
                item.add("SchemeName", scheme.get("SchemeName"));
                item.add("SchemeType", scheme.get("SchemeType"));
                item.addProperty("IsSelectable", offered);
                item.add("FirstPayPercentSelectOptions", options(scheme, "percents", "FirstPayPercent", offered));
                item.add("PeriodSelectOptions", options(scheme, "periods", "Period", offered));
                list.add(item);
            }
            return listReply(server, list);
        });

        server.route("CarSource/CollectionCar", call -> {
            JsonObject failure = server.authFailure(call);
            if (failure != null) {
                return failure;
            }
            JsonObject user = server.user(call);
            if (find(cars, "cars", "Id", number(call.get("carId"), 0)) == null) {
                return server.fail(201, "车源不存在");
            }
            if (collection(server, user, call.get("carId")) != null) {
                return server.fail(202, "您已收藏过该车");
            }
            JsonObject row = new JsonObject();
            for (String key : call.params.keySet()) {
                row.addProperty(key, call.params.get(key));
            }
            row.addProperty("Id", server.nextId());
            row.addProperty("UserId", user.get("userId").getAsString());
            row.addProperty("CarSourceId", Integer.parseInt(call.get("carId")));
            row.addProperty("CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            server.table("collectCars").add(row);
            return server.reply(200, "收藏成功", result());
        });

        // optionType 0: collectionId is the car's id; 1: the favourite's own Id; 2: the user's id, all of them go.
        server.route("CarSource/CollectionCarDel", call -> {
            JsonObject failure = server.authFailure(call);
            if (failure != null) {
                return failure;
            }
            String userId = server.user(call).get("userId").getAsString();
            String type = call.get("optionType");
            String id = call.get("collectionId");
            int removed = 0;
            for (Iterator<JsonObject> it = server.table("collectCars").iterator(); it.hasNext(); ) {
                JsonObject row = it.next();
                if (row.get("UserId").getAsString().equals(userId)
                        && ("0".equals(type) && row.get("CarSourceId").getAsString().equals(id)
                        || "1".equals(type) && row.get("Id").getAsString().equals(id)
                        || "2".equals(type) && userId.equals(id))) {
                    it.remove();
                    removed++;
                }
            }
            if (removed == 0 && !"2".equals(type)) {
                return server.fail(203, "没有该收藏");
            }
            return server.reply(200, "删除成功", result());
        });

        server.route("CarSource/GetCollectionCar", call -> {
            JsonObject failure = server.authFailure(call);
            if (failure != null) {
                return failure;
            }
            String userId = server.user(call).get("userId").getAsString();
            JsonArray list = new JsonArray();
            for (JsonObject row : server.table("collectCars")) {
                JsonObject car = find(cars, "cars", "Id", row.get("CarSourceId").getAsInt());
                if (row.get("UserId").getAsString().equals(userId) && car != null) {
                    JsonObject item = row(cars, car, defaultRow(cars, car, car.get("SchemeId").getAsInt(), 0));
                    item.add("collectionId", row.get("Id"));
                    list.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", list.size());
            data.addProperty("PageIndex", 1);
            data.addProperty("PageSize", list.size());
            data.addProperty("PageCount", 1);
            data.addProperty("HasPrev", false);
            data.addProperty("HasNext", false);
            data.add("list", list);
            return server.ok(data);
        });

        server.route("vehicleapi/GetAllBrands", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : cars.getAsJsonArray("brands")) {
                list.add(e.deepCopy());
            }
            return listReply(server, list);
        });

        server.route("vehicleapi/GetSeriesByBrandId", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : cars.getAsJsonArray("series")) {
                JsonObject series = e.getAsJsonObject();
                if (series.get("BrandId").getAsString().equals(call.get("brandId"))) {
                    list.add(catalogue(cars, series, null));
                }
            }
            return catalogueReply(server, list, "没有该品牌的车系");
        });

        server.route("vehicleapi/GetTrimsBySeriesId", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : cars.getAsJsonArray("trims")) {
                JsonObject trim = e.getAsJsonObject();
                if (trim.get("SeriesId").getAsString().equals(call.get("SeriesId"))) {
                    list.add(catalogue(cars, find(cars, "series", "SeriesId", trim.get("SeriesId").getAsInt()), trim));
                }
            }
            return catalogueReply(server, list, "没有该车系的车款");
        });

        server.route("Common/GetBrand", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : cars.getAsJsonArray("brands")) {
                JsonObject brand = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("id", brand.get("BrandId").getAsString());
                item.add("name", brand.get("BrandName"));
                item.add("spell", brand.get("Initial"));
                list.add(item);
            }
            return listReply(server, list);
        });

        server.route("Common/GetSeries", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : cars.getAsJsonArray("series")) {
                JsonObject series = e.getAsJsonObject();
                if (series.get("BrandId").getAsString().equals(call.get("id"))) {
                    list.add(named(series.get("SeriesId"), series.get("SeriesName"), series.get("ManufacturerName")));
                }
            }
            return catalogueReply(server, list, "没有该品牌的车系");
        });

        server.route("Common/GetCars", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : cars.getAsJsonArray("trims")) {
                JsonObject trim = e.getAsJsonObject();
                if (trim.get("SeriesId").getAsString().equals(call.get("id"))) {
                    JsonObject series = find(cars, "series", "SeriesId", trim.get("SeriesId").getAsInt());
                    list.add(named(trim.get("TrimId"), trim.get("TrimName"), series.get("ManufacturerName")));
                }
            }
            return catalogueReply(server, list, "没有该车系的车款");
        });
    }

    /** The cars matching every filter of the request, as list rows; the age filter is read under ageKey. */
    static List<JsonObject> search(JsonObject cars, StubServer.Call call, String ageKey) {
        List<JsonObject> found = new ArrayList<>();
        int schemeId = number(call.get("FinancialSchemeId"), 0);
        int period = number(call.get("Period"), 0);
        for (JsonElement e : cars.getAsJsonArray("cars")) {
            JsonObject car = e.getAsJsonObject();
            JsonObject trim = find(cars, "trims", "TrimId", car.get("TrimId").getAsInt());
            JsonObject series = find(cars, "series", "SeriesId", trim.get("SeriesId").getAsInt());
            // Shown under the scheme asked for, else under the car's own or another it offers: the first with the period.
            List<Integer> schemes = new ArrayList<>();
            schemes.add(schemeId != 0 ? schemeId : car.get("SchemeId").getAsInt());
            if (schemeId == 0) {
                for (JsonElement s : car.getAsJsonArray("Schemes")) {
                    schemes.add(s.getAsInt());
                }
            }
            int shown = 0;
            for (int s : schemes) {
                JsonObject scheme = find(cars, "schemes", "SchemeId", s);
                if (shown == 0 && scheme != null && offers(car, s)
                        && (period == 0 || contains(scheme.getAsJsonArray("periods"), period))) {
                    shown = s;
                }
            }
            if (shown == 0 || !inCity(car, call)
                    || !same(call.get("BrandId"), series.get("BrandId").getAsInt())
                    || !same(call.get("SeriesId"), series.get("SeriesId").getAsInt())
                    || !same(call.get("CarTypeId"), car.get("CarTypeId").getAsInt())) {
                continue;
            }
            JsonObject fin = defaultRow(cars, car, shown, period);
            if (inRange(FIRST_PAY, number(call.get("FirstPayRangeId"), 0), fin.get("FirstPay").getAsDouble())
                    && inRange(DAY_PRICE, number(call.get("DayPriceRangeId"), 0), fin.get("PriceDate").getAsDouble())
                    && inRange(MILEAGE, number(call.get("MileageRangeId"), 0), car.get("Mileage").getAsDouble())
                    && youngEnough(car, number(call.get(ageKey), 0))) {
                found.add(row(cars, car, fin));
            }
        }
        return found;
    }

    /** A car as the list beans read it, priced by the finance row given. */
    static JsonObject row(JsonObject cars, JsonObject car, JsonObject fin) {
        JsonObject trim = find(cars, "trims", "TrimId", car.get("TrimId").getAsInt());
        JsonObject series = find(cars, "series", "SeriesId", trim.get("SeriesId").getAsInt());
        JsonObject brand = find(cars, "brands", "BrandId", series.get("BrandId").getAsInt());
        JsonObject scheme = find(cars, "schemes", "SchemeId", fin.get("FinancialSchemeId").getAsInt());
        JsonObject row = new JsonObject();
        row.add("Id", car.get("Id"));
        row.add("Type", car.get("Type"));
        row.addProperty("CarName", carName(cars, car));
        row.addProperty("Thumbnail", "");
        row.add("BrandId", brand.get("BrandId"));
        row.add("BrandName", brand.get("BrandName"));
        row.add("SeriesName", series.get("SeriesName"));
        row.add("TrimName", trim.get("TrimName"));
        row.add("LicenseDate", car.get("LicenseDate"));
        row.add("Mileage", car.get("Mileage"));
        row.add("CityName", car.get("CityName"));
        row.addProperty("EvaluatingPrice", money(car.get("Price").getAsDouble()));
        row.add("FinancialId", fin.get("PayFinancialId"));
        row.add("SchemeId", scheme.get("SchemeId"));
        row.add("SchemeType", scheme.get("SchemeType"));
        row.add("Rate", scheme.get("Rate"));
        row.addProperty("FirstPay", money(fin.get("FirstPay").getAsDouble()));
        row.addProperty("PriceDate", money(fin.get("PriceDate").getAsDouble()));
        return row;
    }

    /** Every finance row of a car: one per offered scheme, down-payment percent and period. */
    static List<JsonObject> rows(JsonObject cars, JsonObject car) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : cars.getAsJsonArray("schemes")) {
            JsonObject scheme = e.getAsJsonObject();
            int schemeId = scheme.get("SchemeId").getAsInt();
            if (!offers(car, schemeId)) {
                continue;
            }
            JsonArray percents = scheme.getAsJsonArray("percents");
            JsonArray periods = scheme.getAsJsonArray("periods");
            for (int p = 0; p < percents.size(); p++) {
                for (int m = 0; m < periods.size(); m++) {
                    double price = car.get("Price").getAsDouble();
                    int percent = percents.get(p).getAsInt();
                    int months = periods.get(m).getAsInt();
                    double rate = scheme.get("Rate").getAsDouble();
                    double loan = price * 10000 * (100 - percent) / 100;
                    double month = loan * (1 + rate / 100 * months / 12) / months;
                    JsonObject row = new JsonObject();
                    row.addProperty("PayFinancialId", car.get("Id").getAsInt() * 100 + schemeId * 10 + p * periods.size() + m);
                    row.addProperty("FinancialSchemeId", schemeId);
                    row.addProperty("FirstPayPercent", percent);
                    row.addProperty("Period", months);
                    row.addProperty("Rate", rate);
                    row.addProperty("FirstPay", round(price * percent / 100));
                    row.addProperty("PriceMonth", round(month));
                    row.addProperty("PriceDate", round(month / 30));
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /**
     * The row a car is shown with under a scheme: its own percent and period where the scheme has them, else the
     * scheme's lowest percent and longest period; a period asked for (not 0) wins.
     */
    static JsonObject defaultRow(JsonObject cars, JsonObject car, int schemeId, int period) {
        JsonObject scheme = find(cars, "schemes", "SchemeId", schemeId);
        JsonArray percents = scheme.getAsJsonArray("percents");
        JsonArray periods = scheme.getAsJsonArray("periods");
        int percent = contains(percents, car.get("Proportion").getAsInt())
                ? car.get("Proportion").getAsInt() : percents.get(0).getAsInt();
        int months = period != 0 ? period : contains(periods, car.get("Period").getAsInt())
                ? car.get("Period").getAsInt() : periods.get(periods.size() - 1).getAsInt();
        for (JsonObject row : rows(cars, car)) {
            if (row.get("FinancialSchemeId").getAsInt() == schemeId && row.get("FirstPayPercent").getAsInt() == percent
                    && row.get("Period").getAsInt() == months) {
                return row;
            }
        }
        return null;
    }

    /** A finance row under the detail bean's names. */
    static JsonObject financial(JsonObject fin) {
        JsonObject money = new JsonObject();
        money.addProperty("FirstPay", money(fin.get("FirstPay").getAsDouble()));
        money.add("Period", fin.get("Period"));
        money.addProperty("PriceByDay", money(fin.get("PriceDate").getAsDouble()));
        money.addProperty("PriceByMonth", money(fin.get("PriceMonth").getAsDouble()));
        money.add("Proportion", fin.get("FirstPayPercent"));
        money.add("PayFinancialId", fin.get("PayFinancialId"));
        money.add("SchemeId", fin.get("FinancialSchemeId"));
        return money;
    }

    /** A scheme's percents or periods as select options, selectable when the car offers the scheme. */
    static JsonArray options(JsonObject scheme, String values, String name, boolean selectable) {
        JsonArray options = new JsonArray();
        for (JsonElement value : scheme.getAsJsonArray(values)) {
            JsonObject option = new JsonObject();
            option.add(name, value);
            option.addProperty("IsSelectable", selectable);
            options.add(option);
        }
        return options;
    }

    /** A series (trim null) or a trim as CarCommonResponse's rows read them. */
    static JsonObject catalogue(JsonObject cars, JsonObject series, JsonObject trim) {
        JsonObject brand = find(cars, "brands", "BrandId", series.get("BrandId").getAsInt());
        JsonObject item = new JsonObject();
        item.add("BrandId", brand.get("BrandId"));
        item.add("BrandName", brand.get("BrandName"));
        item.add("SeriesId", series.get("SeriesId"));
        item.add("SeriesName", series.get("SeriesName"));
        item.add("ManufacturerId", series.get("ManufacturerId"));
        item.add("ManufacturerName", series.get("ManufacturerName"));
        if (trim != null) {
            item.add("TrimId", trim.get("TrimId"));
            item.add("TrimName", trim.get("TrimName"));
            item.add("ShortTrimName", trim.get("TrimName"));
            item.add("Year", trim.get("Year"));
            item.add("Liter", trim.get("Liter"));
            item.add("Gear_type", trim.get("Gear_type"));
            item.add("MSRP", trim.get("MSRP"));
            item.addProperty("CarName", series.get("SeriesName").getAsString() + " " + trim.get("TrimName").getAsString());
        }
        return item;
    }

    /** An unknown brand or series fails, still with its (empty) list: the windows read the list without the result. */
    static JsonObject catalogueReply(StubServer server, JsonArray list, String none) {
        if (list.size() > 0) {
            return listReply(server, list);
        }
        JsonObject reply = server.fail(201, none);
        reply.getAsJsonObject("data").add("list", list);
        reply.getAsJsonObject("data").addProperty("total", 0);
        return reply;
    }

    static JsonObject listReply(StubServer server, JsonArray list) {
        JsonObject data = new JsonObject();
        data.addProperty("total", list.size());
        data.add("list", list);
        return server.ok(data);
    }

    static JsonObject named(JsonElement id, JsonElement name, JsonElement manufacturer) {
        JsonObject item = new JsonObject();
        item.add("id", id);
        item.add("name", name);
        item.add("ManufacturerName", manufacturer);
        return item;
    }

    static JsonObject result() {
        JsonObject data = new JsonObject();
        data.addProperty("result", true);
        return data;
    }

    /** The user's favourite row for a car, or null. */
    static JsonObject collection(StubServer server, JsonObject user, String carId) {
        for (JsonObject row : server.table("collectCars")) {
            if (row.get("UserId").getAsString().equals(user.get("userId").getAsString())
                    && row.get("CarSourceId").getAsString().equals(carId)) {
                return row;
            }
        }
        return null;
    }

    static String carName(JsonObject cars, JsonObject car) {
        JsonObject trim = find(cars, "trims", "TrimId", car.get("TrimId").getAsInt());
        JsonObject series = find(cars, "series", "SeriesId", trim.get("SeriesId").getAsInt());
        return series.get("SeriesName").getAsString() + " " + trim.get("TrimName").getAsString();
    }

    /** "cityId" matches the car's city; else "cityName" does, and "全国" (or none) means every city. */
    static boolean inCity(JsonObject car, StubServer.Call call) {
        if (!call.get("cityId").isEmpty()) {
            return car.get("CityId").getAsString().equals(call.get("cityId"));
        }
        String name = call.get("cityName");
        return name.isEmpty() || "全国".equals(name) || car.get("CityName").getAsString().equals(name);
    }

    static boolean offers(JsonObject car, int schemeId) {
        return contains(car.getAsJsonArray("Schemes"), schemeId);
    }

    /** Range i (1-based) lies from bounds[i-1] up to bounds[i]; the last one is open; 0 or none is any. */
    static boolean inRange(double[] bounds, int i, double value) {
        if (i <= 0 || i > bounds.length) {
            return true;
        }
        return value >= bounds[i - 1] && (i == bounds.length || value < bounds[i]);
    }

    /** Range 1-3: licensed within 1, 3 or 5 years of today; 0 or none is any. */
    static boolean youngEnough(JsonObject car, int range) {
        if (range <= 0 || range > AGE.length) {
            return true;
        }
        String[] date = car.get("LicenseDate").getAsString().split("-");
        Calendar now = Calendar.getInstance();
        int months = (now.get(Calendar.YEAR) - Integer.parseInt(date[0])) * 12
                + now.get(Calendar.MONTH) + 1 - Integer.parseInt(date[1]);
        return months <= AGE[range - 1] * 12;
    }

    /** An id filter: empty or "0" is any. */
    static boolean same(String wanted, int value) {
        return wanted.isEmpty() || "0".equals(wanted) || String.valueOf(value).equals(wanted);
    }

    static boolean contains(JsonArray values, int value) {
        for (JsonElement e : values) {
            if (e.getAsInt() == value) {
                return true;
            }
        }
        return false;
    }

    static JsonObject find(JsonObject cars, String list, String key, int id) {
        for (JsonElement e : cars.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static double round(double value) {
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    static String money(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
