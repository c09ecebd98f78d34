package com.landetec.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.landetec.stubs.Backend.Category;
import com.landetec.stubs.Backend.Figure;
import com.landetec.stubs.Backend.Place;
import com.landetec.stubs.Backend.Stream;
import com.landetec.stubs.Backend.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.landetec.stubs.Backend.fail;
import static com.landetec.stubs.StubServer.arr;
import static com.landetec.stubs.StubServer.contains;
import static com.landetec.stubs.StubServer.obj;
import static com.landetec.stubs.StubServer.objAt;
import static com.landetec.stubs.StubServer.str;

/**
 * Stand-in for the catalog side of the app's backend: the category tree (details with parents
 * and publish fields, latest categories, breadcrumb, list by parent, keyword search, CV
 * suggestions ranked by how many figures each species has), places (keyword and nearest-first
 * search, recent places), the combined search, streams, and LepNet's last catalog number and
 * add_species.
 */
class BackendCatalog {

    private final Backend b;

    BackendCatalog(Backend backend) {
        this.b = backend;
    }

    Object answer(StubServer.Call call, User me) {
        String[] m;
        if (call.match("GET", "api/latest-categories/") != null) {
            Set<String> ids = new LinkedHashSet<>();
            for (Figure figure : b.figuresOf(me)) ids.add(figure.categoryId);
            return obj("categories", categoriesJson(ids.stream().limit(10).map(b.categories::get).collect(Collectors.toList())));
        }
        if ((m = call.match("GET", "api/categories/*/")) != null) return obj("category", b.categoryJson(existing(m[0]), f -> true));
        if (call.match("GET", "api2/categories/search/") != null) {
            String keywords = call.q("keywords") == null ? "" : call.q("keywords");
            return categoriesJson(b.categories.values().stream().filter(category -> matches(category, keywords))
                    .filter(category -> !call.qBool("filter_empty_categories") || !b.categoryJson(category, f -> true).get("is_empty").getAsBoolean())
                    .collect(Collectors.toList()));
        }
        if (call.match("GET", "api2/categories/list_categories/") != null) return listCategories(call, me);
        if (call.match("GET", "api2/categories/breadcrumb/") != null) {
            return obj("category", b.categoryJson(existing(call.q("category")), scope(call, me)));
        }
        if (call.match("GET", "api2/categories/cv_suggestions/") != null) {
            if (b.imageAt(call.q("image_url")) == null) throw fail(400, "image_url must be an image uploaded here");
            List<Category> species = b.categories.values().stream().filter(category -> b.children(category.id).isEmpty())
                    .sorted(Comparator.comparingLong((Category category) -> -b.figures.values().stream()
                            .filter(figure -> figure.categoryId.equals(category.id)).count()))
                    .limit(call.qInt("limit", 20)).collect(Collectors.toList());
            return obj("suggested_categories", categoriesJson(species));
        }
        if (call.match("GET", "api2/places/get_recent_places/") != null) {
            Set<Place> recent = new LinkedHashSet<>();
            for (Figure figure : b.figuresOf(me)) if (figure.placeId != null) recent.add(b.places.get(figure.placeId));
            return obj("places", arr(recent.stream().limit(10).map(b::placeJson).collect(Collectors.toList())));
        }
        if (call.match("GET", "api2/places/search/") != null) return searchPlaces(call);
        if (call.match("GET", "api2/search/search/") != null) return search(call.q("keywords") == null ? "" : call.q("keywords"), me);
        if ((m = call.match("GET", "api/users/*/streams")) != null) {
            User user = b.user(m[0]);
            if (user == null) throw fail(404, "No such user");
            List<Stream> list = b.streams.values().stream()
                    .filter(stream -> stream.ownerId.equals(user.id) || user.followedStreams.contains(stream.id))
                    .filter(stream -> visible(stream, me)).collect(Collectors.toList());
            JsonObject meta = new JsonObject();
            List<Stream> page = Backend.page(list, call, 50, stream -> stream.id, meta);
            return obj("meta", meta, "streams", arr(page.stream().map(b::streamJson).collect(Collectors.toList())));
        }
        if ((m = call.match("GET", "api/streams/*")) != null) return obj("stream", b.streamDetailJson(stream(m[0], me), me));
        if ((m = call.match("PUT", "api/streams/*")) != null) return updateStream(stream(m[0], me), objAt(call.json(), "stream"), me);
        if ((m = call.match("POST", "api/streams/*/follow")) != null) {
            Stream stream = stream(m[0], me);
            if (call.json().has("follow") && call.json().get("follow").getAsBoolean()) me.followedStreams.add(stream.id);
            else me.followedStreams.remove(stream.id);
            return StubServer.Reply.status(204);
        }
        if (call.match("GET", "api2/lepnet/get_last_catalog_number") != null) {
            String last = null;
            for (Figure figure : b.figuresOf(me)) {
                if (figure.catalogNumber != null && figure.catalogNumber.contains("&")) {
                    last = figure.catalogNumber;
                    break;
                }
            }
            return obj("catalog_number", last);
        }
        if (call.match("POST", "api2/lepnet/add_species/") != null) return addSpecies(call.json());
        return null;
    }

    private Category existing(String id) {
        Category category = id == null ? null : b.categories.get(id);
        if (category == null) throw fail(404, "No such category");
        return category;
    }

    private JsonArray categoriesJson(List<Category> list) {
        return arr(list.stream().map(category -> b.categoryJson(category, f -> true)).collect(Collectors.toList()));
    }

    private static boolean matches(Category category, String keywords) {
        return contains(category.name, keywords) || contains(category.title, keywords) || contains(category.subtitle, keywords)
                || contains(category.scientificName, keywords) || contains(category.commonName, keywords)
                || contains(category.keywords, keywords);
    }

    /** The figures a category listing counts: by user, in place, of followed users. */
    private Predicate<Figure> scope(StubServer.Call call, User me) {
        User user = call.q("user") == null ? null : b.user(call.q("user"));
        String placeId = call.q("place");
        boolean followingOnly = call.qBool("following_only");
        return figure -> (call.q("user") == null || (user != null && figure.userId.equals(user.id)))
                && (placeId == null || b.isPlaceUnder(figure.placeId, placeId))
                && (!followingOnly || me.following.containsKey(figure.userId));
    }

    /**
     * The children of parent (the top level without one), in GetCategoriesResponse: meta.category
     * is the parent, meta.bounding_box its figures' [south-west, north-east] when any are placed,
     * and category_container the parent itself, to list its own figures.
     */
    private JsonObject listCategories(StubServer.Call call, User me) {
        String parentId = call.q("parent");
        Category parent = parentId == null ? null : existing(parentId);
        Predicate<Figure> scope = scope(call, me);
        List<JsonElement> list = new ArrayList<>();
        for (Category child : b.children(parentId)) {
            JsonObject json = b.categoryJson(child, scope);
            if (!call.qBool("filter_empty_categories") || !json.get("is_empty").getAsBoolean()) list.add(json);
        }
        JsonObject meta = obj("has_more", false, "total", list.size(), "category", parent == null ? null : obj("id", parent.id));
        List<List<Double>> placed = b.figures.values().stream().filter(scope).filter(figure -> figure.coordinates != null)
                .filter(figure -> parent == null || b.isUnder(figure.categoryId, parent.id))
                .map(figure -> figure.coordinates).collect(Collectors.toList());
        if (!placed.isEmpty()) {
            meta.add("bounding_box", arr(List.of(
                    obj("latitude", placed.stream().mapToDouble(c -> c.get(0)).min().getAsDouble(),
                            "longitude", placed.stream().mapToDouble(c -> c.get(1)).min().getAsDouble()),
                    obj("latitude", placed.stream().mapToDouble(c -> c.get(0)).max().getAsDouble(),
                            "longitude", placed.stream().mapToDouble(c -> c.get(1)).max().getAsDouble()))));
        }
        return obj("meta", meta, "categories", arr(list),
                "category_container", parent == null || list.isEmpty() ? null : b.categoryJson(parent, scope));
    }

    /** Places matching keywords, nearest first to latitude/longitude when given. */
    private JsonArray searchPlaces(StubServer.Call call) {
        String keywords = call.q("keywords");
        String latitude = call.q("latitude"), longitude = call.q("longitude");
        List<Place> found = b.places.values().stream()
                .filter(place -> keywords == null || contains(place.name, keywords) || contains(place.keywords, keywords)
                        || contains(keywords, place.name))
                .filter(place -> !call.qBool("filter_empty_places")
                        || b.figures.values().stream().anyMatch(figure -> b.isPlaceUnder(figure.placeId, place.id)))
                .collect(Collectors.toList());
        if (latitude != null && longitude != null) {
            double lat = Double.parseDouble(latitude), lng = Double.parseDouble(longitude);
            found = found.stream().filter(place -> place.coordinates != null)
                    .sorted(Comparator.comparingDouble(place -> StubServer.distanceKm(lat, lng, place.coordinates.get(0), place.coordinates.get(1))))
                    .collect(Collectors.toList());
        }
        return arr(found.stream().limit(20).map(b::placeJson).collect(Collectors.toList()));
    }

    /** Users, categories, places and streams matching keywords, each with its object_type. */
    private JsonArray search(String keywords, User me) {
        List<JsonElement> results = new ArrayList<>();
        b.users.values().stream().filter(user -> contains(user.username, keywords) || contains(user.name, keywords)).limit(10)
                .forEach(user -> results.add(typed(b.userJson(user, me, false), "user")));
        b.categories.values().stream().filter(category -> matches(category, keywords)).limit(10)
                .forEach(category -> results.add(typed(b.categoryJson(category, f -> true), "category")));
        b.places.values().stream().filter(place -> contains(place.name, keywords) || contains(place.keywords, keywords)).limit(10)
                .forEach(place -> results.add(typed(b.placeJson(place), "place")));
        b.streams.values().stream().filter(stream -> visible(stream, me) && contains(stream.name, keywords)).limit(10)
                .forEach(stream -> results.add(typed(b.streamJson(stream), "stream")));
        return arr(results);
    }

    private static JsonObject typed(JsonObject json, String type) {
        json.addProperty("object_type", type);
        return json;
    }

    private static boolean visible(Stream stream, User me) {
        return stream.isPublic || stream.ownerId.equals(me.id);
    }

    private Stream stream(String id, User me) {
        Stream stream = b.streams.get(id);
        if (stream == null || !visible(stream, me)) throw fail(404, "No such stream");
        return stream;
    }

    private JsonObject updateStream(Stream stream, JsonObject sent, User me) {
        if (!stream.ownerId.equals(me.id)) throw fail(403, "This stream is not yours");
        if (sent == null) throw fail(400, "stream is required");
        if (str(sent, "name") != null) {
            if (str(sent, "name").trim().isEmpty()) throw fail(400, "The stream needs a name");
            stream.name = str(sent, "name");
        }
        if (sent.has("is_public")) stream.isPublic = sent.get("is_public").getAsBoolean();
        if (sent.has("category_ids")) stream.categoryIds = ids(sent, "category_ids", true);
        if (sent.has("excluded_category_ids")) stream.excludedCategoryIds = ids(sent, "excluded_category_ids", true);
        if (sent.has("user_ids")) stream.userIds = ids(sent, "user_ids", false);
        return obj("stream", b.streamDetailJson(stream, me));
    }

    private List<String> ids(JsonObject sent, String key, boolean categories) {
        List<String> ids = new ArrayList<>();
        if (!sent.get(key).isJsonArray()) return ids;
        for (JsonElement element : sent.getAsJsonArray(key)) {
            String id = element.getAsString();
            if (categories ? !b.categories.containsKey(id) : b.user(id) == null) throw fail(400, "Unknown id in " + key + ": " + id);
            ids.add(categories ? id : b.user(id).id);
        }
        return ids;
    }

    /** The species of a LepNet record: a known one by scientific name, else a new one under its family. */
    private JsonObject addSpecies(JsonObject record) {
        String name = str(record, "scientific_name");
        if (name == null || name.trim().isEmpty()) throw fail(400, "scientific_name is required");
        for (Category category : b.categories.values()) {
            if (name.trim().equalsIgnoreCase(category.scientificName)) return b.categoryJson(category, f -> true);
        }
        String family = str(record, "family");
        Category parent = b.categories.values().stream().filter(category -> family != null && family.equalsIgnoreCase(category.scientificName))
                .findFirst().orElseThrow(() -> fail(404, "Unknown family: " + family));
        Category species = new Category();
        species.id = b.newId();
        species.parentId = parent.id;
        species.name = name.trim();
        species.title = name.trim();
        species.subtitle = str(record, "author");
        species.scientificName = name.trim();
        species.keywords = name.trim().toLowerCase();
        b.categories.put(species.id, species);
        return b.categoryJson(species, f -> true);
    }
}
