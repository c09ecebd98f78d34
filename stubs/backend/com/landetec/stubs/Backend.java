/*
 * Holds an in-memory copy of the app's server data for tests: users, figures, comments, streams,
 * seeded categories and places, and stored images, in public maps that tests read and fill through
 * the synchronized add methods. answer serves a GET for media/name straight from media, then lets
 * usersArea.open answer without a caller. Otherwise the caller is the user whose token matches
 * access_token; a missing or unknown token throws a 401 Fail, and then usersArea, figuresArea and
 * catalogArea are asked in that order until one returns non-null. Ids come from a counter that
 * starts after 1000, and times come from tick. The json methods turn this state into the app's
 * response keys, recomputing counts, cover images and stream contents from the figures on each
 * call.
 */
package com.landetec.stubs;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's own backend: ChromaApi under {base}api/, ChromaApiV2 under {base}api2/,
 * the map tiles under {base}api2/photos/tiles/ and the images it hands out under {base}media/.
 * State lives in memory, in the public maps below; categories and places come from
 * seed/categories.json and seed/places.json. A request's caller is the user whose token is its
 * access_token query parameter. Errors carry the app's BaseErrorResponse body
 * ({"domain","code","user_info":{"error"}}). This class holds the state, the JSON views of it
 * and the methods tests use; BackendUsers, BackendFigures and BackendCatalog answer the calls.
 */
public class Backend extends StubServer {

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Figure> figures = new LinkedHashMap<>();
    public final Map<String, Comment> comments = new LinkedHashMap<>();
    public final Map<String, Stream> streams = new LinkedHashMap<>();
    public final Map<String, Category> categories = new LinkedHashMap<>();
    public final Map<String, Place> places = new LinkedHashMap<>();
    /** E-mail addresses a password reset was asked for, oldest first. */
    public final List<String> passwordResets = new ArrayList<>();
    /** Every stored image by file name, served at {base}media/name. */
    public final Map<String, Image> media = new LinkedHashMap<>();
    /** Where figures shared to iNaturalist are posted; set by StandIns. */
    INaturalist inaturalist;

    private final BackendUsers usersArea = new BackendUsers(this);
    private final BackendFigures figuresArea = new BackendFigures(this);
    private final BackendCatalog catalogArea = new BackendCatalog(this);
    private long lastId = 1000;
    private long lastTime;

    public Backend() throws IOException {
        Gson seedGson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        List<Category> seededCategories = seedGson.fromJson(seed("categories.json"), new TypeToken<List<Category>>() {}.getType());
        for (Category category : seededCategories) categories.put(category.id, category);
        List<Place> seededPlaces = seedGson.fromJson(seed("places.json"), new TypeToken<List<Place>>() {}.getType());
        for (Place place : seededPlaces) places.put(place.id, place);
    }

    // ---------------------------------------------------------------- state

    public static class User {
        public String id, name, username, email, password, token;
        /** Names of the avatar and background images in media, or null. */
        public String avatar, background;
        /** Followed user id to the time of following. */
        public final Map<String, Long> following = new LinkedHashMap<>();
        /** Users dismissed from the follow recommendations. */
        public final Set<String> dismissed = new HashSet<>();
        /** Linked accounts, in the app's ConnectedAccount keys (id, account_id, service_type, token...). */
        public final List<JsonObject> accounts = new ArrayList<>();
        /** Search history, newest first: {type, entry id}. */
        public final List<String[]> history = new ArrayList<>();
        public final Set<String> followedStreams = new LinkedHashSet<>();
        public long created, activitiesReadAt;
    }

    public static class Figure {
        public String id, userId, categoryId, placeId, photoSetPk;
        public String description, captureDate, copyright, weblink, catalogNumber, inatObservationId;
        /** Latitude, longitude; null when unknown. */
        public List<Double> coordinates;
        public final List<Photo> photos = new ArrayList<>();
        /** Field id to {"value","units"} as the app sent them. */
        public final Map<String, JsonObject> fieldValues = new LinkedHashMap<>();
        /** Liker's user id to the time of liking. */
        public final Map<String, Long> likes = new LinkedHashMap<>();
        public long created;
    }

    /** One image of a figure's photo set. */
    public static class Photo {
        public String pk;
        public Image image;
        public JsonObject cropInfo;
    }

    /** A stored image file. */
    public static class Image {
        public String name;
        public byte[] bytes;
        public int width, height;
        public int[] color;
    }

    public static class Comment {
        public String id, figureId, userId, parentId, body, suggestedCategoryId;
        public final Set<String> likes = new LinkedHashSet<>();
        public long created;
    }

    public static class Stream {
        public String id, ownerId, name;
        public boolean isPublic;
        public List<String> categoryIds = new ArrayList<>(), excludedCategoryIds = new ArrayList<>(), userIds = new ArrayList<>();
    }

    /** A category of seed/categories.json; fields are in the app's Field keys. */
    public static class Category {
        public String id, parentId, name, title, subtitle, scientificName, commonName, keywords;
        public JsonArray fields;
    }

    /** A place of seed/places.json, or one made from a figure's place. */
    public static class Place {
        public String id, parentId, name, type, keywords, googlePlaceId;
        public List<Double> coordinates;
        /** Used when the place has no parent here (a place picked from Google). */
        public List<String> parentNames;
        public int zoomLevel;
    }

    // ---------------------------------------------------------------- for tests

    /** Adds a user who is signed in with the given token (name = username, e-mail username@example.com). */
    public synchronized User addUser(String username, String password, String token) {
        User user = new User();
        user.id = newId();
        user.name = username;
        user.username = username;
        user.email = username + "@example.com";
        user.password = password;
        user.token = token;
        user.created = tick();
        users.put(user.id, user);
        return user;
    }

    /** The user with this id, username or e-mail, or null. */
    public synchronized User user(String key) {
        for (User user : users.values()) {
            if (user.id.equals(key) || user.username.equalsIgnoreCase(key) || user.email.equalsIgnoreCase(key)) return user;
        }
        return null;
    }

    public synchronized User userByToken(String token) {
        for (User user : users.values()) if (token != null && token.equals(user.token)) return user;
        return null;
    }

    /** Links a connected account (e.g. "facebook", "twitter", "inat", "lepnet") to the user. */
    public synchronized JsonObject link(String userId, String serviceType, String accountId) {
        JsonObject account = obj("id", newId(), "account_id", accountId, "service_type", serviceType);
        users.get(userId).accounts.add(account);
        return account;
    }

    public synchronized void follow(String followerId, String followedId) {
        users.get(followerId).following.put(followedId, tick());
    }

    /** Adds a figure with a generated 64x48 JPEG, its crop info covering the whole image; lat/lng may be null. */
    public synchronized Figure addFigure(String userId, String categoryId, Double latitude, Double longitude) {
        BufferedImage picture = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = picture.createGraphics();
        graphics.setColor(new Color(Math.abs(categoryId.hashCode()) % 0xFFFFFF));
        graphics.fillRect(0, 0, 64, 48);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(picture, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Figure figure = new Figure();
        figure.id = newId();
        figure.userId = userId;
        figure.categoryId = categoryId;
        figure.photoSetPk = newId();
        if (latitude != null && longitude != null) figure.coordinates = Arrays.asList(latitude, longitude);
        Photo photo = new Photo();
        photo.pk = newId();
        photo.image = storeImage(out.toByteArray(), UUID.randomUUID().toString().replace("-", "") + ".jpg");
        photo.cropInfo = obj("x", 0, "y", 0, "width", 64, "height", 48);
        figure.photos.add(photo);
        figure.created = tick();
        figures.put(figure.id, figure);
        return figure;
    }

    public synchronized Figure figure(String id) {
        return figures.get(id);
    }

    /** All figures, newest first. */
    public synchronized List<Figure> figuresNewestFirst() {
        List<Figure> list = new ArrayList<>(figures.values());
        list.sort(Comparator.comparingLong((Figure figure) -> figure.created).reversed());
        return list;
    }

    public synchronized Comment comment(String id) {
        return comments.get(id);
    }

    /** The figure's comments and replies, oldest first. */
    public synchronized List<Comment> commentsOf(String figureId) {
        return comments.values().stream().filter(comment -> comment.figureId.equals(figureId)).collect(Collectors.toList());
    }

    public synchronized Stream addStream(String ownerId, String name, boolean isPublic, List<String> categoryIds, List<String> userIds) {
        Stream stream = new Stream();
        stream.id = newId();
        stream.ownerId = ownerId;
        stream.name = name;
        stream.isPublic = isPublic;
        stream.categoryIds = new ArrayList<>(categoryIds);
        stream.userIds = new ArrayList<>(userIds);
        streams.put(stream.id, stream);
        return stream;
    }

    // ---------------------------------------------------------------- requests

    @Override
    Object answer(Call call) throws Exception {
        String[] m;
        if ((m = call.match("GET", "media/*")) != null) {
            Image image = media.get(m[0]);
            if (image == null) return null;
            return new Reply(200, image.name.endsWith(".png") ? "image/png" : "image/jpeg", image.bytes);
        }
        Object reply = usersArea.open(call);
        if (reply != null) return reply;
        User me = userByToken(call.q("access_token"));
        if (me == null) throw new Fail(401, "Invalid or missing access token");
        reply = usersArea.answer(call, me);
        if (reply == null) reply = figuresArea.answer(call, me);
        if (reply == null) reply = catalogArea.answer(call, me);
        return reply;
    }

    @Override
    JsonElement error(int status, String message) {
        return obj("domain", "api", "code", status, "user_info", obj("error", message));
    }

    static Fail fail(int status, String message) {
        return new Fail(status, message);
    }

    // ---------------------------------------------------------------- helpers

    String newId() {
        return String.valueOf(++lastId);
    }

    /** Now in ms, strictly increasing from call to call. */
    long tick() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    static String date(long time) {
        return new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH).format(new Date(time));
    }

    String mediaUrl(String name) {
        return name == null ? null : url() + "media/" + name;
    }

    /** The stored image a URL of this server points at, or null. */
    Image imageAt(String imageUrl) {
        String prefix = url() + "media/";
        if (imageUrl == null || !imageUrl.startsWith(prefix)) return null;
        return media.get(imageUrl.substring(prefix.length()).replaceAll("[?#].*", ""));
    }

    Image storeBase64(String base64, String name) {
        try {
            return storeImage(Base64.getMimeDecoder().decode(base64), name);
        } catch (IllegalArgumentException e) {
            throw fail(400, "The image is not base64");
        }
    }

    Image storeImage(byte[] bytes, String name) {
        BufferedImage picture;
        try {
            picture = ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            picture = null;
        }
        if (picture == null) throw fail(400, "The upload is not an image");
        Image image = new Image();
        image.name = name;
        image.bytes = bytes;
        image.width = picture.getWidth();
        image.height = picture.getHeight();
        long r = 0, g = 0, b = 0, n = 0;
        for (int y = 0; y < image.height; y += Math.max(1, image.height / 16)) {
            for (int x = 0; x < image.width; x += Math.max(1, image.width / 16), n++) {
                int rgb = picture.getRGB(x, y);
                r += (rgb >> 16) & 0xFF;
                g += (rgb >> 8) & 0xFF;
                b += rgb & 0xFF;
            }
        }
        image.color = new int[]{(int) (r / n), (int) (g / n), (int) (b / n)};
        media.put(name, image);
        return image;
    }

    List<Figure> figuresOf(User user) {
        return figuresNewestFirst().stream().filter(figure -> figure.userId.equals(user.id)).collect(Collectors.toList());
    }

    List<User> followersOf(User user) {
        return users.values().stream().filter(other -> other.following.containsKey(user.id)).collect(Collectors.toList());
    }

    /** Ancestors, root first. */
    List<Category> ancestors(Category category) {
        List<Category> chain = new ArrayList<>();
        for (Category parent = categories.get(category.parentId); parent != null; parent = categories.get(parent.parentId)) {
            chain.add(0, parent);
        }
        return chain;
    }

    List<Category> children(String parentId) {
        return categories.values().stream().filter(category -> Objects.equals(category.parentId, parentId))
                .collect(Collectors.toList());
    }

    /** Whether the category is the ancestor itself or below it. */
    boolean isUnder(String categoryId, String ancestorId) {
        for (Category category = categories.get(categoryId); category != null; category = categories.get(category.parentId)) {
            if (category.id.equals(ancestorId)) return true;
        }
        return false;
    }

    boolean isPlaceUnder(String placeId, String ancestorId) {
        for (Place place = places.get(placeId); place != null; place = places.get(place.parentId)) {
            if (place.id.equals(ancestorId)) return true;
        }
        return false;
    }

    /** One page of a list by offset or offset_id (and limit); writes BaseMeta keys to meta. */
    static <T> List<T> page(List<T> all, Call call, int limit, Function<T, String> idOf, JsonObject meta) {
        int from = Math.max(0, call.qInt("offset", 0));
        String offsetId = call.q("offset_id");
        if (offsetId != null) {
            // after the item with that id; nothing when it is gone
            from = all.size();
            for (int i = 0; i < all.size(); i++) if (idOf.apply(all.get(i)).equals(offsetId)) from = i + 1;
        }
        int to = Math.min(all.size(), from + call.qInt("limit", limit));
        List<T> items = from < to ? new ArrayList<>(all.subList(from, to)) : new ArrayList<>();
        meta.addProperty("has_more", to < all.size());
        meta.addProperty("total", all.size());
        meta.addProperty("next_offset", Math.max(from, to));
        if (!items.isEmpty()) meta.addProperty("next_offset_id", idOf.apply(items.get(items.size() - 1)));
        return items;
    }

    // ---------------------------------------------------------------- JSON views, in the app's model keys

    /** A User; withPhotos adds latest_photo and latest_photos. */
    JsonObject userJson(User user, User me, boolean withPhotos) {
        List<Figure> own = figuresOf(user);
        JsonObject json = obj("id", user.id, "name", user.name, "username", user.username,
                "avatar_image_url", mediaUrl(user.avatar), "avatar_thumbnail_url", mediaUrl(user.avatar),
                "background_image", mediaUrl(user.background), "photo_count", own.size(),
                "follower_count", followersOf(user).size(), "followed_user_count", user.following.size(),
                "public_streams_count", streams.values().stream().filter(s -> s.ownerId.equals(user.id) && s.isPublic).count(),
                "followed_by_authenticated_user", me != null && me.following.containsKey(user.id),
                "is_private", false, "is_superuser", false, "is_pro", false);
        if (user == me) json.addProperty("email", user.email);
        if (withPhotos) {
            if (!own.isEmpty()) json.add("latest_photo", figureJson(own.get(0), me, false));
            json.add("latest_photos", arr(own.stream().limit(10).map(figure -> figureJson(figure, me, false)).collect(Collectors.toList())));
        }
        return json;
    }

    /** A Figure (never with field_values, which the app cannot read); edit lists every field of its category. */
    JsonObject figureJson(Figure figure, User me, boolean edit) {
        Category category = categories.get(figure.categoryId);
        Place place = places.get(figure.placeId);
        Image cover = figure.photos.get(0).image;
        List<JsonElement> images = new ArrayList<>();
        for (Photo photo : figure.photos) {
            images.add(obj("pk", photo.pk, "image_url", mediaUrl(photo.image.name), "base_image_url", mediaUrl(photo.image.name),
                    "image_type", photo.image.name.substring(photo.image.name.lastIndexOf('.') + 1),
                    "width", photo.image.width, "height", photo.image.height, "crop_info", photo.cropInfo));
        }
        return obj("id", figure.id, "title", category == null ? null : category.title,
                "subtitle", category == null ? null : category.subtitle, "description", figure.description,
                "user_id", figure.userId, "user", userJson(users.get(figure.userId), me, false),
                "category_id", figure.categoryId, "category", category == null ? null : categoryJson(category, f -> true),
                "base_image_url", mediaUrl(cover.name), "width", cover.width, "height", cover.height,
                "image_crop_info", figure.photos.get(0).cropInfo, "dominant_color", cover.color,
                "is_chromatype", false, "is_private", false, "like_count", figure.likes.size(),
                "comment_count", commentsOf(figure.id).size(),
                "liked_by_authenticated_user", me != null && figure.likes.containsKey(me.id),
                "creation_date", date(figure.created), "capture_date", figure.captureDate, "copyright", figure.copyright,
                "weblink", figure.weblink, "catalog_number", figure.catalogNumber, "inat_observation_id", figure.inatObservationId,
                "coordinates", figure.coordinates, "place", place == null ? null : placeJson(place), "place_id", figure.placeId,
                "place_name", place == null ? null : place.name, "fields", fieldsJson(figure, edit),
                "photo_sets", arr(List.of(obj("pk", figure.photoSetPk, "keywords", category == null ? null : category.keywords,
                        "images", arr(images)))));
    }

    /** The category's fields with the figure's values; without edit only the fields holding a value. */
    JsonArray fieldsJson(Figure figure, boolean edit) {
        Category category = categories.get(figure.categoryId);
        JsonArray fields = new JsonArray();
        if (category == null) return fields;
        for (JsonElement element : fieldsOf(category)) {
            JsonObject field = element.getAsJsonObject();
            JsonObject sent = figure.fieldValues.get(str(field, "field_id"));
            if (sent != null) {
                for (String key : List.of("string_value", "number_value", "choice_value", "multi_string_value", "multi_choice_value")) {
                    field.remove(key);
                }
                String value = str(sent, "value");
                if (str(sent, "units") != null) field.addProperty("units", str(sent, "units"));
                if (value != null) {
                    switch (String.valueOf(str(field, "field_type"))) {
                        case "number": field.addProperty("number_value", value); break;
                        case "choice": field.addProperty("choice_value", Integer.parseInt(value.trim())); break;
                        case "multi_string": field.add("multi_string_value", GSON.toJsonTree(value.split("\\s*,\\s*"))); break;
                        case "multi_choice":
                            field.add("multi_choice_value", GSON.toJsonTree(Arrays.stream(value.split("\\s*,\\s*"))
                                    .map(Integer::valueOf).collect(Collectors.toList())));
                            break;
                        default: field.addProperty("string_value", value);
                    }
                }
            }
            emptyMultiValues(field);
            boolean hasValue = false;
            for (String key : List.of("string_value", "number_value", "choice_value", "multi_string_value", "multi_choice_value", "datetime_value")) {
                hasValue |= field.has(key) && !field.get(key).isJsonNull()
                        && !(field.get(key).isJsonArray() && field.getAsJsonArray(key).size() == 0);
            }
            if (edit || hasValue) fields.add(field);
        }
        return fields;
    }

    /** Copies of the fields of the category's ancestors and its own, root first; a lower one replaces a same id. */
    JsonArray fieldsOf(Category category) {
        Map<String, JsonElement> byId = new LinkedHashMap<>();
        List<Category> chain = ancestors(category);
        chain.add(category);
        for (Category each : chain) {
            if (each.fields == null) continue;
            for (JsonElement field : each.fields) byId.put(str(field.getAsJsonObject(), "field_id"), emptyMultiValues(field.getAsJsonObject().deepCopy()));
        }
        return arr(byId.values());
    }

    /** A multi_string or multi_choice field without values holds an empty list, as the app expects. */
    private static JsonObject emptyMultiValues(JsonObject field) {
        String key = str(field, "field_type") + "_value";
        if (key.startsWith("multi_") && (!field.has(key) || field.get(key).isJsonNull())) field.add(key, new JsonArray());
        return field;
    }

    /** A Category; counts, cover image and bounding data cover the figures scope accepts. */
    JsonObject categoryJson(Category category, Predicate<Figure> scope) {
        List<Figure> under = figuresNewestFirst().stream().filter(scope)
                .filter(figure -> isUnder(figure.categoryId, category.id)).collect(Collectors.toList());
        Figure cover = under.isEmpty() ? null : under.get(0);
        Image image = cover == null ? null : cover.photos.get(0).image;
        List<Category> parents = ancestors(category);
        return obj("id", category.id, "name", category.name, "title", category.title, "subtitle", category.subtitle,
                "scientific_name", category.scientificName, "common_name", category.commonName, "keywords", category.keywords,
                "parent_name", parents.isEmpty() ? null : parents.get(parents.size() - 1).name,
                "parents", parents.stream().map(parent -> parent.name).collect(Collectors.toList()),
                "parent_ids", arr(parents.stream().map(parent -> obj("id", parent.id, "name", parent.name, "title", parent.title,
                        "subtitle", parent.subtitle)).collect(Collectors.toList())),
                "figure_count", under.stream().filter(figure -> figure.categoryId.equals(category.id)).count(),
                "recursive_figure_count", under.size(), "child_category_count", children(category.id).size(),
                "is_empty", under.isEmpty(), "photo_id", cover == null ? null : cover.id,
                "image_url", image == null ? null : mediaUrl(image.name), "base_image_url", image == null ? null : mediaUrl(image.name),
                "width", image == null ? null : image.width, "height", image == null ? null : image.height,
                "image_crop_info", cover == null ? null : cover.photos.get(0).cropInfo, "dominant_color", image == null ? null : image.color,
                "fields", fieldsOf(category));
    }

    /** A Place; parent_names run from the widest to the nearest parent. */
    JsonObject placeJson(Place place) {
        List<Place> chain = new ArrayList<>();
        for (Place parent = places.get(place.parentId); parent != null; parent = places.get(parent.parentId)) chain.add(0, parent);
        List<String> parentNames = place.parentNames != null ? place.parentNames
                : chain.stream().map(parent -> parent.name).collect(Collectors.toList());
        return obj("id", place.id, "name", place.name, "coordinates", place.coordinates, "type", place.type,
                "zoom_level", place.zoomLevel, "keywords", place.keywords, "google_place_id", place.googlePlaceId,
                "parent_id", place.parentId, "parent_name", parentNames.isEmpty() ? null : parentNames.get(parentNames.size() - 1),
                "parent_names", parentNames, "parents", chain.stream().map(parent -> parent.id).collect(Collectors.toList()),
                "needs_review", false);
    }

    /** A Comment; a top-level one carries its replies, oldest first. */
    JsonObject commentJson(Comment comment, User me) {
        Category suggested = comment.suggestedCategoryId == null ? null : categories.get(comment.suggestedCategoryId);
        List<JsonElement> replies = new ArrayList<>();
        if (comment.parentId == null) {
            for (Comment reply : comments.values()) {
                if (comment.id.equals(reply.parentId)) replies.add(commentJson(reply, me));
            }
        }
        return obj("id", comment.id, "body", comment.body, "user", userJson(users.get(comment.userId), me, false),
                "creation_date", date(comment.created), "like_count", comment.likes.size(),
                "liked_by_you", comment.likes.contains(me.id), "parent_comment_id", comment.parentId, "replies", arr(replies),
                "suggested_category", suggested == null ? null : categoryJson(suggested, f -> true));
    }

    /** Whether the stream shows the figure: by one of its authors (if any) in one of its categories (if any). */
    boolean selects(Stream stream, Figure figure) {
        return (stream.userIds.isEmpty() || stream.userIds.contains(figure.userId))
                && (stream.categoryIds.isEmpty() || stream.categoryIds.stream().anyMatch(id -> isUnder(figure.categoryId, id)))
                && stream.excludedCategoryIds.stream().noneMatch(id -> isUnder(figure.categoryId, id));
    }

    /** A Stream as lists show it. */
    JsonObject streamJson(Stream stream) {
        List<Figure> shown = figuresNewestFirst().stream().filter(figure -> selects(stream, figure)).collect(Collectors.toList());
        return obj("id", stream.id, "name", stream.name, "photo_count", shown.size(), "is_commercial", false,
                "base_image_url", shown.isEmpty() ? null : mediaUrl(shown.get(0).photos.get(0).image.name),
                "image_crop_info", shown.isEmpty() ? null : shown.get(0).photos.get(0).cropInfo);
    }

    /** A StreamDetail. */
    JsonObject streamDetailJson(Stream stream, User me) {
        return obj("id", stream.id, "name", stream.name, "is_public", stream.isPublic,
                "followed_by_authenticated_user", me.followedStreams.contains(stream.id),
                "owner", userJson(users.get(stream.ownerId), me, false),
                "categories", arr(stream.categoryIds.stream().map(id -> categoryJson(categories.get(id), f -> true)).collect(Collectors.toList())),
                "users", arr(stream.userIds.stream().map(id -> userJson(users.get(id), me, false)).collect(Collectors.toList())));
    }

}
