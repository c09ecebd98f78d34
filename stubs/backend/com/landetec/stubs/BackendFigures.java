package com.landetec.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.landetec.stubs.Backend.Comment;
import com.landetec.stubs.Backend.Figure;
import com.landetec.stubs.Backend.Image;
import com.landetec.stubs.Backend.Photo;
import com.landetec.stubs.Backend.Place;
import com.landetec.stubs.Backend.Stream;
import com.landetec.stubs.Backend.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.landetec.stubs.Backend.fail;
import static com.landetec.stubs.StubServer.arr;
import static com.landetec.stubs.StubServer.obj;
import static com.landetec.stubs.StubServer.objAt;
import static com.landetec.stubs.StubServer.str;

/**
 * Stand-in for the figure side of the app's backend: temporary image uploads, figures made from
 * them (create, get, edit mode, update, delete), list_photos with its filters, the following
 * feed, likes, comments with replies, ID suggestions and comment likes, and the map tiles:
 * {base}api2/photos/tiles/x/y/z/?category=&user= answers the GeoJSON features of the figures in
 * that tile, one per cluster (a sub-tile at zoom z+2, id "zoom_x_y", property count), which
 * list_photos?cluster_id= lists.
 */
class BackendFigures {

    private final Backend b;
    /** Base64 of the temporary images still receiving parts, by name. */
    private final Map<String, StringBuilder> uploads = new HashMap<>();

    BackendFigures(Backend backend) {
        this.b = backend;
    }

    Object answer(StubServer.Call call, User me) {
        String[] m;
        if ((m = call.match("POST", "api/temporary_images/*")) != null) return upload(m[0], call.json());
        if (call.match("POST", "api/photos/") != null) {
            JsonObject sent = objAt(call.json(), "photo");
            if (sent == null) throw fail(400, "photo is required");
            Figure figure = new Figure();
            figure.id = b.newId();
            // the author picked in the app, else the caller
            figure.userId = b.users.containsKey(str(sent, "user_id")) ? str(sent, "user_id") : me.id;
            write(figure, sent);
            figure.created = b.tick();
            b.figures.put(figure.id, figure);
            return obj("photo", b.figureJson(figure, me, false));
        }
        if ((m = call.match("GET", "api/photos/*/")) != null) {
            return obj("photo", b.figureJson(existing(m[0]), me, "edit".equals(call.q("mode"))));
        }
        if ((m = call.match("PUT", "api/photos/*/")) != null) {
            Figure figure = own(m[0], me);
            JsonObject sent = objAt(call.json(), "photo");
            if (sent == null) throw fail(400, "photo is required");
            write(figure, sent);
            return obj("photo", b.figureJson(figure, me, false));
        }
        if ((m = call.match("DELETE", "api/photos/*")) != null) {
            Figure figure = own(m[0], me);
            b.figures.remove(figure.id);
            b.comments.values().removeIf(comment -> comment.figureId.equals(figure.id));
            return StubServer.Reply.status(204);
        }
        if ((m = call.match("GET", "api/photos/*/likes/")) != null) {
            Figure figure = existing(m[0]);
            JsonObject meta = new JsonObject();
            List<String> likers = Backend.page(reversed(new ArrayList<>(figure.likes.keySet())), call, 50, id -> id, meta);
            return obj("meta", meta, "likes", arr(likers.stream().map(id -> b.userJson(b.users.get(id), me, false))
                    .collect(Collectors.toList())));
        }
        if ((m = call.match("POST", "api/photos/*/likes/")) != null) {
            existing(m[0]).likes.putIfAbsent(me.id, b.tick());
            return StubServer.Reply.status(201);
        }
        if ((m = call.match("DELETE", "api/photos/*/likes/")) != null) {
            existing(m[0]).likes.remove(me.id);
            return StubServer.Reply.status(204);
        }
        if ((m = call.match("GET", "api/photos/*/comments/")) != null) {
            // newest comments first by page, each page oldest first (the app reverses it)
            List<Comment> topLevel = b.commentsOf(existing(m[0]).id).stream().filter(comment -> comment.parentId == null)
                    .collect(Collectors.toList());
            JsonObject meta = new JsonObject();
            List<Comment> page = reversed(Backend.page(reversed(topLevel), call, 20, comment -> comment.id, meta));
            return obj("meta", meta, "comments", arr(page.stream().map(comment -> b.commentJson(comment, me)).collect(Collectors.toList())));
        }
        if ((m = call.match("POST", "api/photos/*/comments/")) != null) return addComment(existing(m[0]), objAt(call.json(), "comment"), me);
        if ((m = call.match("DELETE", "api/comments/*/")) != null) {
            Comment comment = b.comments.get(m[0]);
            if (comment == null) throw fail(404, "No such comment");
            if (!comment.userId.equals(me.id) && !b.figures.get(comment.figureId).userId.equals(me.id)) {
                throw fail(403, "You can only delete your own comments or those on your figures");
            }
            b.comments.values().removeIf(other -> other == comment || comment.id.equals(other.parentId));
            return StubServer.Reply.status(204);
        }
        if (call.match("POST", "api2/photos/like_comment/") != null) {
            existingComment(call.q("comment_id")).likes.add(me.id);
            return StubServer.Reply.status(201);
        }
        if (call.match("POST", "api2/photos/unlike_comment/") != null) {
            existingComment(call.q("comment_id")).likes.remove(me.id);
            return StubServer.Reply.status(204);
        }
        if (call.match("GET", "api2/photos/feed/") != null) {
            return figuresPage(call, me, figure -> me.following.containsKey(figure.userId));
        }
        if (call.match("GET", "api2/photos/list_photos/") != null) return figuresPage(call, me, filter(call, me));
        if ((m = call.match("GET", "api2/photos/tiles/*/*/*/")) != null) return tile(call, Integer.parseInt(m[0]),
                Integer.parseInt(m[1]), Integer.parseInt(m[2]));
        return null;
    }

    private Figure existing(String id) {
        Figure figure = b.figures.get(id);
        if (figure == null) throw fail(404, "No such figure");
        return figure;
    }

    private Figure own(String id, User me) {
        Figure figure = existing(id);
        if (!figure.userId.equals(me.id)) throw fail(403, "This figure is not yours");
        return figure;
    }

    private Comment existingComment(String id) {
        Comment comment = id == null ? null : b.comments.get(id);
        if (comment == null) throw fail(404, "No such comment");
        return comment;
    }

    private JsonObject upload(String name, JsonObject part) {
        String extension = String.valueOf(str(part, "extension")).replaceAll(".*[/.]", "").toLowerCase();
        if (!extension.matches("jpe?g|png")) extension = "jpg";
        String content = str(part, "content");
        if (content == null) throw fail(400, "content is required");
        StringBuilder base64 = uploads.computeIfAbsent(name, key -> new StringBuilder()).append(content);
        if (part.has("is_last") && !part.get("is_last").getAsBoolean()) return obj("part_id", name);
        uploads.remove(name);
        Image image = b.storeBase64(base64.toString(), name.replaceAll("[^A-Za-z0-9_-]", "") + "." + extension);
        String url = b.mediaUrl(image.name);
        return obj("width", image.width, "height", image.height, "image_url", url, "part_id", name,
                "thumbnail_url", url + "?size=300", "thumbnail_1000_url", url + "?size=1000");
    }

    /** Applies the keys the app sends under "photo" (a whole figure, or only category_id). */
    private void write(Figure figure, JsonObject sent) {
        String categoryId = str(sent, "category_id") != null ? str(sent, "category_id") : str(objAt(sent, "category"), "id");
        if (categoryId != null && !b.categories.containsKey(categoryId)) throw fail(400, "No such category: " + categoryId);
        if (categoryId == null && figure.categoryId == null) throw fail(400, "A figure needs a category");
        List<Photo> photos = new ArrayList<>();
        String photoSetPk = null;
        if (sent.has("photo_sets") && sent.get("photo_sets").isJsonArray()) {
            for (JsonElement set : sent.getAsJsonArray("photo_sets")) {
                JsonObject photoSet = set.getAsJsonObject();
                photoSetPk = str(photoSet, "pk") != null ? str(photoSet, "pk") : b.newId();
                JsonArray images = photoSet.has("images") && photoSet.get("images").isJsonArray() ? photoSet.getAsJsonArray("images") : new JsonArray();
                for (JsonElement element : images) {
                    if (!element.isJsonObject()) continue;
                    JsonObject sentImage = element.getAsJsonObject();
                    Image image = b.imageAt(str(sentImage, "image_url"));
                    if (image == null) throw fail(400, "Not an image uploaded here: " + str(sentImage, "image_url"));
                    Photo photo = new Photo();
                    photo.pk = str(sentImage, "pk") != null ? str(sentImage, "pk") : b.newId();
                    photo.image = image;
                    photo.cropInfo = objAt(sentImage, "crop_info");
                    photos.add(photo);
                }
            }
            if (photos.isEmpty()) throw fail(400, "A figure needs at least one uploaded image");
        } else if (figure.photos.isEmpty()) {
            throw fail(400, "A figure needs at least one uploaded image");
        }
        if (categoryId != null) figure.categoryId = categoryId;
        if (!photos.isEmpty()) {
            figure.photoSetPk = photoSetPk;
            figure.photos.clear();
            figure.photos.addAll(photos);
        }
        for (String key : List.of("description", "capture_date", "copyright", "weblink", "catalog_number")) {
            if (!sent.has(key)) continue;
            String value = str(sent, key);
            switch (key) {
                case "description": figure.description = value; break;
                case "capture_date": figure.captureDate = value; break;
                case "copyright": figure.copyright = value; break;
                case "weblink": figure.weblink = value; break;
                default: figure.catalogNumber = value;
            }
        }
        JsonArray coordinates = sent.has("coordinates") && sent.get("coordinates").isJsonArray() ? sent.getAsJsonArray("coordinates") : null;
        if (coordinates != null && coordinates.size() == 2) {
            figure.coordinates = List.of(coordinates.get(0).getAsDouble(), coordinates.get(1).getAsDouble());
        }
        Place place = place(sent);
        if (place != null) {
            figure.placeId = place.id;
            if (figure.coordinates == null) figure.coordinates = place.coordinates;
        }
        if (sent.has("field_values") && sent.get("field_values").isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : sent.getAsJsonObject("field_values").entrySet()) {
                if (entry.getValue().isJsonObject()) figure.fieldValues.put(entry.getKey(), entry.getValue().getAsJsonObject());
            }
        }
        JsonObject shareInfo = objAt(sent, "share_info");
        if (shareInfo != null && shareInfo.has("accounts") && figure.inatObservationId == null && b.inaturalist != null) {
            for (JsonElement account : shareInfo.getAsJsonArray("accounts")) {
                if ("inat".equals(str(account.getAsJsonObject(), "service_type"))) {
                    figure.inatObservationId = b.inaturalist.addObservation(str(account.getAsJsonObject(), "token"), figure.id);
                }
            }
        }
    }

    /** The figure's place: a known one by id or Google place id, else a new one from its name and coordinates. */
    private Place place(JsonObject sent) {
        JsonObject sentPlace = objAt(sent, "place");
        String id = str(sent, "place_id") != null ? str(sent, "place_id") : str(sentPlace, "id");
        if (id != null) {
            if (!b.places.containsKey(id)) throw fail(400, "No such place: " + id);
            return b.places.get(id);
        }
        String name = str(sentPlace, "name") != null ? str(sentPlace, "name") : str(sent, "place_name");
        if (name == null) return null;
        String googleId = str(sentPlace, "google_place_id");
        for (Place known : b.places.values()) {
            if (googleId != null && googleId.equals(known.googlePlaceId)) return known;
        }
        Place place = new Place();
        place.id = b.newId();
        place.name = name;
        place.googlePlaceId = googleId;
        place.type = "user";
        place.zoomLevel = 12;
        JsonArray coordinates = sentPlace != null && sentPlace.has("coordinates") && sentPlace.get("coordinates").isJsonArray()
                ? sentPlace.getAsJsonArray("coordinates") : sent.has("coordinates") && sent.get("coordinates").isJsonArray()
                ? sent.getAsJsonArray("coordinates") : null;
        if (coordinates != null && coordinates.size() == 2) {
            place.coordinates = List.of(coordinates.get(0).getAsDouble(), coordinates.get(1).getAsDouble());
        }
        if (sentPlace != null && sentPlace.has("parent_names") && sentPlace.get("parent_names").isJsonArray()) {
            place.parentNames = new ArrayList<>();
            for (JsonElement parent : sentPlace.getAsJsonArray("parent_names")) place.parentNames.add(parent.getAsString());
        }
        b.places.put(place.id, place);
        return place;
    }

    private JsonObject addComment(Figure figure, JsonObject sent, User me) {
        if (sent == null) throw fail(400, "comment is required");
        Comment comment = new Comment();
        comment.id = b.newId();
        comment.figureId = figure.id;
        comment.userId = me.id;
        comment.body = str(sent, "body");
        comment.suggestedCategoryId = str(sent, "suggested_category_id");
        String parentId = str(sent, "parent_comment_id");
        if (parentId != null) {
            Comment parent = b.comments.get(parentId);
            if (parent == null || !parent.figureId.equals(figure.id)) throw fail(400, "No such comment to reply to");
            comment.parentId = parent.parentId != null ? parent.parentId : parent.id;
        }
        if (comment.suggestedCategoryId != null && !b.categories.containsKey(comment.suggestedCategoryId)) {
            throw fail(400, "No such category: " + comment.suggestedCategoryId);
        }
        if ((comment.body == null || comment.body.trim().isEmpty()) && comment.suggestedCategoryId == null) {
            throw fail(400, "The comment is empty");
        }
        comment.created = b.tick();
        b.comments.put(comment.id, comment);
        return obj("comment", b.commentJson(comment, me));
    }

    /** The list_photos filters: category (ids, include_children), username, place_id, stream, cluster_id, following_only. */
    private Predicate<Figure> filter(StubServer.Call call, User me) {
        boolean children = call.qBool("include_children");
        List<Predicate<Figure>> tests = new ArrayList<>();
        if (call.q("category") != null) {
            List<String> ids = List.of(call.q("category").split(","));
            tests.add(figure -> ids.stream().anyMatch(id -> children ? b.isUnder(figure.categoryId, id) : id.equals(figure.categoryId)));
        }
        if (call.q("username") != null) {
            User user = b.user(call.q("username"));
            tests.add(figure -> user != null && figure.userId.equals(user.id));
        }
        if (call.q("place_id") != null) {
            String placeId = call.q("place_id");
            tests.add(figure -> children ? b.isPlaceUnder(figure.placeId, placeId) : placeId.equals(figure.placeId));
        }
        if (call.q("stream") != null) {
            Stream stream = b.streams.get(call.q("stream"));
            if (stream == null || (!stream.isPublic && !stream.ownerId.equals(me.id))) throw fail(404, "No such stream");
            tests.add(figure -> b.selects(stream, figure));
        }
        if (call.q("cluster_id") != null) {
            String[] cluster = call.q("cluster_id").split("_");
            if (cluster.length != 3) throw fail(400, "Bad cluster_id");
            int zoom = Integer.parseInt(cluster[0]);
            tests.add(figure -> figure.coordinates != null && (cluster[1] + "_" + cluster[2]).equals(tileOf(figure, zoom)));
        }
        if (call.qBool("following_only")) tests.add(figure -> me.following.containsKey(figure.userId));
        return figure -> tests.stream().allMatch(test -> test.test(figure));
    }

    private JsonObject figuresPage(StubServer.Call call, User me, Predicate<Figure> filter) {
        List<Figure> all = b.figuresNewestFirst().stream().filter(filter).collect(Collectors.toList());
        JsonObject meta = new JsonObject();
        List<Figure> page = Backend.page(all, call, 20, figure -> figure.id, meta);
        return obj("meta", meta, "photos", arr(page.stream().map(figure -> b.figureJson(figure, me, false)).collect(Collectors.toList())));
    }

    /** "x_y" of the slippy-map tile holding the figure at this zoom. */
    private static String tileOf(Figure figure, int zoom) {
        double n = Math.pow(2, zoom);
        double latitude = Math.toRadians(Math.max(-85.05, Math.min(85.05, figure.coordinates.get(0))));
        int x = (int) Math.floor((figure.coordinates.get(1) + 180) / 360 * n);
        int y = (int) Math.floor((1 - Math.log(Math.tan(latitude) + 1 / Math.cos(latitude)) / Math.PI) / 2 * n);
        return Math.min(x, (int) n - 1) + "_" + Math.min(y, (int) n - 1);
    }

    private JsonArray tile(StubServer.Call call, int x, int y, int zoom) {
        String categoryId = call.q("category");
        String userKey = call.q("user");
        User user = userKey == null ? null : b.user(userKey);
        Map<String, List<Figure>> clusters = new LinkedHashMap<>();
        for (Figure figure : b.figuresNewestFirst()) {
            if (figure.coordinates == null || !(x + "_" + y).equals(tileOf(figure, zoom))) continue;
            if (categoryId != null && !b.isUnder(figure.categoryId, categoryId)) continue;
            if (userKey != null && (user == null || !figure.userId.equals(user.id))) continue;
            clusters.computeIfAbsent((zoom + 2) + "_" + tileOf(figure, zoom + 2), key -> new ArrayList<>()).add(figure);
        }
        List<JsonElement> features = new ArrayList<>();
        for (Map.Entry<String, List<Figure>> cluster : clusters.entrySet()) {
            double latitude = cluster.getValue().stream().mapToDouble(figure -> figure.coordinates.get(0)).average().orElse(0);
            double longitude = cluster.getValue().stream().mapToDouble(figure -> figure.coordinates.get(1)).average().orElse(0);
            features.add(obj("type", "Feature", "id", cluster.getKey(),
                    "geometry", obj("type", "Point", "coordinates", List.of(longitude, latitude)),
                    "properties", obj("count", cluster.getValue().size())));
        }
        return arr(features);
    }

    private static <T> List<T> reversed(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }
}
