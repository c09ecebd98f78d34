/*
 * Answers Places requests from the places list loaded at construction, filtering and ranking by
 * distanceKm from the given point.
 */
package com.landetec.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Stand-in for the Google Places web API (GooglePlacesApi, and the Places compat SDK stand-in's
 * GeoDataClient), answering from the small gazetteer of seed/googleplaces.json. Every call needs
 * a key. place/nearbysearch/json (location "lat,lng", radius in m, type) answers {"results",
 * "status"} nearest first; place/details/json (place_id) answers {"result":{"place_id","name",
 * "geometry":{"location":{"lat","lng"}},"address_components",...},"status"};
 * place/autocomplete/json (input, locationbias "rectangle:S,W|N,E") answers {"predictions":
 * [{"place_id","description","structured_formatting":{"main_text","secondary_text"}}],
 * "status"}, nearest first to the bias. Status is OK, ZERO_RESULTS, NOT_FOUND, INVALID_REQUEST
 * or REQUEST_DENIED, with HTTP 200 as Google does.
 */
public class GooglePlaces extends StubServer {

    /** The gazetteer: place_id, name, lat, lng, types, vicinity, address_components. */
    public final List<JsonObject> places = new ArrayList<>();

    public GooglePlaces() throws IOException {
        for (JsonElement place : seed("googleplaces.json").getAsJsonArray()) places.add(place.getAsJsonObject());
    }

    @Override
    Object answer(Call call) {
        if (!call.path.startsWith("place/")) return null;
        if (call.q("key") == null) return obj("status", "REQUEST_DENIED", "error_message", "You must use an API key");
        if (call.match("GET", "place/nearbysearch/json") != null) {
            double[] at = latLng(call.q("location"));
            if (at == null) return obj("status", "INVALID_REQUEST", "error_message", "location is required");
            // A missing radius falls back to 50 km in this stub, while Google rejects a nearby
            // search that has neither radius nor rankby=distance.
            double radiusKm = call.qInt("radius", 50000) / 1000.0;
            String type = call.q("type");
            // Results come nearest first here, whereas Google ranks nearby search by prominence
            // unless rankby=distance is set.
            List<JsonElement> results = nearestFirst(at).stream()
                    .filter(place -> distance(at, place) <= radiusKm)
                    .filter(place -> type == null || place.getAsJsonArray("types").contains(new JsonPrimitive(type)))
                    .map(place -> obj("place_id", str(place, "place_id"), "name", str(place, "name"), "geometry", geometry(place),
                            "vicinity", str(place, "vicinity"), "types", place.get("types")))
                    .collect(Collectors.toList());
            return obj("html_attributions", arr(List.of()), "results", arr(results), "status", results.isEmpty() ? "ZERO_RESULTS" : "OK");
        }
        if (call.match("GET", "place/details/json") != null) {
            for (JsonObject place : places) {
                // A missing place_id gives NOT_FOUND in this stub, unlike Google, which answers
                // INVALID_REQUEST.
                if (str(place, "place_id").equals(call.q("place_id"))) {
                    return obj("html_attributions", arr(List.of()), "status", "OK", "result", obj("place_id", str(place, "place_id"),
                            "name", str(place, "name"), "geometry", geometry(place), "vicinity", str(place, "vicinity"),
                            "formatted_address", str(place, "name") + ", " + str(place, "vicinity"),
                            "address_components", place.get("address_components"), "types", place.get("types")));
                }
            }
            return obj("html_attributions", arr(List.of()), "status", "NOT_FOUND");
        }
        if (call.match("GET", "place/autocomplete/json") != null) {
            String input = call.q("input");
            if (input == null) return obj("status", "INVALID_REQUEST", "error_message", "input is required");
            List<JsonObject> found = places;
            String bias = call.q("locationbias");
            if (bias != null && bias.startsWith("rectangle:")) {
                String[] corners = bias.substring("rectangle:".length()).split("\\|");
                double[] southWest = latLng(corners[0]), northEast = latLng(corners[1]);
                found = nearestFirst(new double[]{(southWest[0] + northEast[0]) / 2, (southWest[1] + northEast[1]) / 2});
            }
            List<JsonElement> predictions = found.stream().filter(place -> contains(str(place, "name"), input.trim()))
                    .map(place -> obj("place_id", str(place, "place_id"), "description", str(place, "name") + ", " + str(place, "vicinity"),
                            "structured_formatting", obj("main_text", str(place, "name"), "secondary_text", str(place, "vicinity")),
                            "types", place.get("types")))
                    .collect(Collectors.toList());
            return obj("predictions", arr(predictions), "status", predictions.isEmpty() ? "ZERO_RESULTS" : "OK");
        }
        return null;
    }

    @Override
    JsonElement error(int status, String message) {
        return obj("status", status == 404 ? "NOT_FOUND" : "UNKNOWN_ERROR", "error_message", message);
    }

    private static double[] latLng(String text) {
        String[] parts = text == null ? new String[0] : text.split(",");
        return parts.length != 2 ? null : new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    private static double distance(double[] at, JsonObject place) {
        return distanceKm(at[0], at[1], place.get("lat").getAsDouble(), place.get("lng").getAsDouble());
    }

    private List<JsonObject> nearestFirst(double[] at) {
        return places.stream().sorted(Comparator.comparingDouble(place -> distance(at, place))).collect(Collectors.toList());
    }

    private static JsonObject geometry(JsonObject place) {
        return obj("location", obj("lat", place.get("lat"), "lng", place.get("lng")));
    }
}
