/*
 * Part of the backend stand-in (see StubServer): Home page, cities, finance promotions and the mine page.
 * Cities come from cities.json: provinces (Common/GetTCity) with their cities (Common/GetECity by the province's id)
 * and the hot cities (Common/GetHotCity, by city id). City ids are what the app stores as "cityId" and sends on.
 * The hot brands (Common/GetHotSearch) are the brands of cars.json with the most cars for sale.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class HomeRoutes {

    /** How many brands Common/GetHotSearch lists. */
    private static final int HOT_BRANDS = 5;

    static void register(StubServer server) {
        JsonObject cities = server.seed("cities");
        server.route("Common/GetTCity", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement province : cities.getAsJsonArray("provinces")) {
                list.add(entry(province.getAsJsonObject()));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return server.ok(data);
        });
        server.route("Common/GetECity", call -> {
            for (JsonElement province : cities.getAsJsonArray("provinces")) {
                if (province.getAsJsonObject().get("id").getAsString().equals(call.get("id"))) {
                    JsonArray list = new JsonArray();
                    for (JsonElement city : province.getAsJsonObject().getAsJsonArray("cities")) {
                        list.add(entry(city.getAsJsonObject()));
                    }
                    JsonObject data = new JsonObject();
                    data.add("list", list);
                    return server.ok(data);
                }
            }
            JsonObject reply = server.fail(207, "没有该省份");
            reply.getAsJsonObject("data").add("list", new JsonArray());
            return reply;
        });
        server.route("Common/GetHotCity", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement id : cities.getAsJsonArray("hotCities")) {
                for (JsonElement province : cities.getAsJsonArray("provinces")) {
                    for (JsonElement city : province.getAsJsonObject().getAsJsonArray("cities")) {
                        if (city.getAsJsonObject().get("id").equals(id)) {
                            list.add(entry(city.getAsJsonObject()));
                        }
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return server.ok(data);
        });
        server.route("Common/GetHotSearch", call -> {
            JsonObject cars = server.seed("cars");
            Map<JsonObject, Integer> forSale = new LinkedHashMap<>();
            for (JsonElement brand : cars.getAsJsonArray("brands")) {
                forSale.put(brand.getAsJsonObject(), 0);
            }
            for (JsonElement car : cars.getAsJsonArray("cars")) {
                JsonObject brand = brandOf(cars, car.getAsJsonObject().get("TrimId"));
                if (brand != null) {
                    forSale.put(brand, forSale.get(brand) + 1);
                }
            }
            List<JsonObject> brands = new ArrayList<>(forSale.keySet());
            brands.removeIf(brand -> forSale.get(brand) == 0);
            brands.sort((a, b) -> forSale.get(b) - forSale.get(a));
            JsonArray list = new JsonArray();
            for (JsonObject brand : brands.subList(0, Math.min(HOT_BRANDS, brands.size()))) {
                JsonObject hot = new JsonObject();
                hot.add("id", brand.get("BrandId"));
                hot.add("name", brand.get("BrandName"));
                list.add(hot);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return server.ok(data);
        });
    }

    /** The brand of a trim, through its series. */
    private static JsonObject brandOf(JsonObject cars, JsonElement trimId) {
        for (JsonElement trim : cars.getAsJsonArray("trims")) {
            if (trim.getAsJsonObject().get("TrimId").equals(trimId)) {
                for (JsonElement series : cars.getAsJsonArray("series")) {
                    if (series.getAsJsonObject().get("SeriesId").equals(trim.getAsJsonObject().get("SeriesId"))) {
                        for (JsonElement brand : cars.getAsJsonArray("brands")) {
                            if (brand.getAsJsonObject().get("BrandId").equals(series.getAsJsonObject().get("BrandId"))) {
                                return brand.getAsJsonObject();
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /** A place as the city beans read it: id and name. */
    private static JsonObject entry(JsonObject place) {
        JsonObject entry = new JsonObject();
        entry.add("id", place.get("id"));
        entry.add("name", place.get("name"));
        return entry;
    }
}
