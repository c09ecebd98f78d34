package com.landetec.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.landetec.stubs.Backend.Comment;
import com.landetec.stubs.Backend.Figure;
import com.landetec.stubs.Backend.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import static com.landetec.stubs.Backend.fail;
import static com.landetec.stubs.StubServer.arr;
import static com.landetec.stubs.StubServer.contains;
import static com.landetec.stubs.StubServer.obj;
import static com.landetec.stubs.StubServer.objAt;
import static com.landetec.stubs.StubServer.str;

/**
 * Stand-in for the user side of the app's backend: sign up, sign in (password or a linked
 * Facebook, Twitter, iNaturalist or LepNet account), the caller, users and their profile updates,
 * connected accounts, password resets, following, follow recommendations, user search, search
 * history and activities (made from the likes, comments, ID suggestions and follows that touch
 * the caller).
 */
class BackendUsers {

    private final Backend b;

    BackendUsers(Backend backend) {
        this.b = backend;
    }

    /** The calls that need no access token. */
    Object open(StubServer.Call call) {
        if (call.match("POST", "api/users/") != null) return signUp(objAt(call.json(), "user"));
        if (call.match("POST", "api/users/authenticate/") != null) return authenticate(call.json());
        if (call.match("POST", "api/users/passwordreset/") != null) {
            String email = str(call.json(), "email");
            if (email == null || b.users.values().stream().noneMatch(user -> user.email.equalsIgnoreCase(email))) {
                throw fail(404, "No account uses this e-mail address");
            }
            b.passwordResets.add(email);
            return new JsonObject();
        }
        return null;
    }

    Object answer(StubServer.Call call, User me) {
        String[] m;
        if (call.match("GET", "api/users/authenticate/") != null) return signedIn(me);
        if (call.match("GET", "api/users/connected_accounts/") != null) return accounts(me);
        if (call.match("POST", "api/users/connected_accounts/") != null) {
            linkAccount(me, call.json());
            return accounts(me);
        }
        if ((m = call.match("DELETE", "api/users/connected_accounts/*")) != null) {
            String key = m[0];
            if (!me.accounts.removeIf(account -> key.equals(str(account, "account_id")) || key.equals(str(account, "id")))) {
                throw fail(404, "No such connected account");
            }
            return StubServer.Reply.status(204);
        }
        if (call.match("GET", "api/users/searchhistory/") != null) return history(me);
        if (call.match("POST", "api/users/searchhistory/") != null) {
            JsonObject entry = call.json();
            String type = str(entry, "type");
            String entryId = str(entry, "entry_id");
            if (type == null || entryId == null) throw fail(400, "type and entry_id are required");
            me.history.removeIf(old -> old[0].equals(type) && old[1].equals(entryId));
            me.history.add(0, new String[]{type, entryId});
            return StubServer.Reply.status(201);
        }
        if (call.match("DELETE", "api/users/searchhistory/") != null) {
            me.history.clear();
            return StubServer.Reply.status(204);
        }
        if (call.match("GET", "api/activities/") != null) return activities(call, me);
        if (call.match("PUT", "api/activities/") != null) {
            me.activitiesReadAt = b.tick();
            return StubServer.Reply.status(204);
        }
        if (call.match("GET", "api2/users/get_follow_recommendations/") != null) {
            List<User> candidates = b.users.values().stream()
                    .filter(user -> user != me && !me.following.containsKey(user.id) && !me.dismissed.contains(user.id))
                    .sorted(Comparator.comparingInt((User user) -> -b.figuresOf(user).size()))
                    .collect(Collectors.toList());
            JsonObject meta = new JsonObject();
            List<User> page = Backend.page(candidates, call, 10, user -> user.id, meta);
            return obj("meta", obj("meta", meta), "users", usersJson(page, me));
        }
        if (call.match("DELETE", "api2/users/delete_follow_recommendation/") != null) {
            me.dismissed.add(existing(call.q("user_id")).id);
            return StubServer.Reply.status(204);
        }
        if (call.match("GET", "api2/users/search/") != null) {
            String keywords = call.q("keywords") == null ? "" : call.q("keywords");
            return arr(b.users.values().stream()
                    .filter(user -> contains(user.username, keywords) || contains(user.name, keywords))
                    .map(user -> b.userJson(user, me, false)).collect(Collectors.toList()));
        }
        if ((m = call.match("GET", "api/users/*/")) != null) {
            User user = existing(m[0]);
            return obj("user", user == me ? selfJson(me, true) : b.userJson(user, me, true));
        }
        if ((m = call.match("PUT", "api/users/*/")) != null) return update(existing(m[0]), me, objAt(call.json(), "user"));
        if ((m = call.match("GET", "api/users/*/followers/")) != null) {
            return usersPage(call, me, b.followersOf(existing(m[0])));
        }
        if ((m = call.match("GET", "api/users/*/followed_users/")) != null) {
            User user = existing(m[0]);
            return usersPage(call, me, user.following.keySet().stream().map(b.users::get).collect(Collectors.toList()));
        }
        if ((m = call.match("POST", "api/users/*/follow")) != null) {
            User other = existing(m[0]);
            if (other == me) throw fail(400, "You cannot follow yourself");
            if (!me.following.containsKey(other.id)) me.following.put(other.id, b.tick());
            return StubServer.Reply.status(201);
        }
        if ((m = call.match("DELETE", "api/users/*/unfollow")) != null) {
            me.following.remove(existing(m[0]).id);
            return StubServer.Reply.status(204);
        }
        return null;
    }

    private User existing(String key) {
        User user = key == null ? null : b.user(key);
        if (user == null) throw fail(404, "No such user");
        return user;
    }

    private JsonObject signedIn(User user) {
        return obj("user", selfJson(user, false), "access_token", user.token);
    }

    /** The caller as a User, with the count of activities not seen yet. */
    private JsonObject selfJson(User me, boolean withPhotos) {
        JsonObject json = b.userJson(me, me, withPhotos);
        json.addProperty("unseen_activity_count",
                activityList(me).stream().filter(activity -> activity.time > me.activitiesReadAt).count());
        return json;
    }

    private JsonObject signUp(JsonObject form) {
        if (form == null) throw fail(400, "user is required");
        String name = str(form, "name"), email = str(form, "email"), username = str(form, "username");
        if (name == null || name.isEmpty() || email == null || !email.contains("@") || username == null || username.isEmpty()) {
            throw fail(400, "Name, a valid e-mail address and username are required");
        }
        if (str(form, "password") == null || str(form, "password").length() < 2) {
            throw fail(400, "The password must have at least 2 characters");
        }
        if (b.user(username) != null) throw fail(400, "This username is taken");
        if (b.user(email) != null) throw fail(400, "This e-mail address is already registered");
        User user = b.addUser(username, str(form, "password"), UUID.randomUUID().toString());
        user.name = name;
        user.email = email;
        if (str(form, "avatar_image") != null) {
            user.avatar = b.storeBase64(str(form, "avatar_image"), "avatar" + b.newId() + ".jpg").name;
        }
        if (form.has("connected_accounts") && form.get("connected_accounts").isJsonArray()) {
            for (JsonElement account : form.getAsJsonArray("connected_accounts")) linkAccount(user, account.getAsJsonObject());
        }
        return signedIn(user);
    }

    private JsonObject authenticate(JsonObject body) {
        String service = str(body, "service_type");
        if (service != null) {
            String accountId = str(body, "account_id");
            for (User user : b.users.values()) {
                for (JsonObject account : user.accounts) {
                    if (service.equalsIgnoreCase(str(account, "service_type")) && accountId != null
                            && accountId.equals(str(account, "account_id"))) {
                        return signedIn(user);
                    }
                }
            }
            throw fail(401, "No user is linked to this " + service + " account");
        }
        User user = str(body, "username") == null ? null : b.user(str(body, "username"));
        if (user == null || !user.password.equals(str(body, "password"))) throw fail(401, "Wrong username or password");
        return signedIn(user);
    }

    private JsonObject update(User user, User me, JsonObject changes) {
        if (user != me) throw fail(403, "You can only change your own profile");
        if (changes == null) throw fail(400, "user is required");
        String username = str(changes, "username");
        if (username != null) {
            User holder = b.user(username);
            if (username.isEmpty() || (holder != null && holder != me)) throw fail(400, "This username is taken");
            me.username = username;
        }
        if (str(changes, "name") != null) me.name = str(changes, "name");
        if (str(changes, "password") != null) me.password = str(changes, "password");
        if (str(changes, "avatar_image") != null) {
            me.avatar = b.storeBase64(str(changes, "avatar_image"), "avatar" + b.newId() + ".jpg").name;
        }
        if (str(changes, "background_image") != null) {
            me.background = b.storeBase64(str(changes, "background_image"), "background" + b.newId() + ".jpg").name;
        }
        return obj("user", selfJson(me, false));
    }

    /** Links the account to the user, replacing a link to the same service and account. */
    private void linkAccount(User user, JsonObject account) {
        String service = str(account, "service_type");
        String accountId = str(account, "account_id");
        if (service == null || accountId == null) throw fail(400, "service_type and account_id are required");
        for (User other : b.users.values()) {
            for (JsonObject linked : other.accounts) {
                if (other != user && service.equalsIgnoreCase(str(linked, "service_type")) && accountId.equals(str(linked, "account_id"))) {
                    throw fail(400, "This " + service + " account is linked to another user");
                }
            }
        }
        JsonObject copy = account.deepCopy();
        for (JsonObject old : user.accounts) {
            if (service.equalsIgnoreCase(str(old, "service_type")) && accountId.equals(str(old, "account_id"))) {
                // a link repeated without its token keeps the stored one
                for (Map.Entry<String, JsonElement> entry : old.entrySet()) {
                    if (!copy.has(entry.getKey()) || copy.get(entry.getKey()).isJsonNull()) copy.add(entry.getKey(), entry.getValue());
                }
            }
        }
        user.accounts.removeIf(old -> service.equalsIgnoreCase(str(old, "service_type")));
        if (str(copy, "id") == null) copy.addProperty("id", b.newId());
        user.accounts.add(copy);
    }

    private JsonObject accounts(User me) {
        return obj("accounts", arr(me.accounts));
    }

    private JsonObject history(User me) {
        List<JsonElement> entries = new ArrayList<>();
        for (String[] entry : me.history) {
            JsonObject object = null;
            switch (entry[0]) {
                case "user":
                    User user = b.user(entry[1]);
                    if (user != null) object = b.userJson(user, me, false);
                    break;
                case "category":
                    if (b.categories.containsKey(entry[1])) object = b.categoryJson(b.categories.get(entry[1]), f -> true);
                    break;
                case "place":
                    if (b.places.containsKey(entry[1])) object = b.placeJson(b.places.get(entry[1]));
                    break;
                case "stream":
                    if (b.streams.containsKey(entry[1])) object = b.streamJson(b.streams.get(entry[1]));
                    break;
            }
            if (object != null) entries.add(obj("type", entry[0], "entry_id", entry[1], "object", object));
        }
        return obj("objects", arr(entries));
    }

    private JsonArray usersJson(List<User> users, User me) {
        return arr(users.stream().map(user -> b.userJson(user, me, true)).collect(Collectors.toList()));
    }

    private JsonObject usersPage(StubServer.Call call, User me, List<User> all) {
        JsonObject meta = new JsonObject();
        List<User> page = Backend.page(all, call, 20, user -> user.id, meta);
        return obj("meta", meta, "users", usersJson(page, me));
    }

    private JsonObject activities(StubServer.Call call, User me) {
        JsonObject meta = new JsonObject();
        List<Activity> page = Backend.page(activityList(me), call, 20, activity -> activity.json.get("id").getAsString(), meta);
        return obj("meta", meta, "activities", arr(page.stream().map(activity -> activity.json).collect(Collectors.toList())));
    }

    private static final class Activity {
        final long time;
        final JsonObject json;

        Activity(long time, JsonObject json) {
            this.time = time;
            this.json = json;
        }
    }

    /** What others did to the caller's figures and the caller's followers, newest first. */
    private List<Activity> activityList(User me) {
        List<Activity> list = new ArrayList<>();
        JsonObject meJson = b.userJson(me, null, false);
        for (Figure figure : b.figuresOf(me)) {
            JsonObject figureJson = null;
            for (Map.Entry<String, Long> like : figure.likes.entrySet()) {
                if (like.getKey().equals(me.id)) continue;
                if (figureJson == null) figureJson = b.figureJson(figure, me, false);
                list.add(new Activity(like.getValue(), obj("id", "like-" + figure.id + "-" + like.getKey(), "verb", "like",
                        "actors", arr(List.of(b.userJson(b.users.get(like.getKey()), me, false))), "related_object", figureJson,
                        "related_user", meJson, "target_user", meJson, "creation_date", Backend.date(like.getValue()))));
            }
            for (Comment comment : b.commentsOf(figure.id)) {
                if (comment.userId.equals(me.id)) continue;
                if (figureJson == null) figureJson = b.figureJson(figure, me, false);
                JsonObject author = b.userJson(b.users.get(comment.userId), me, false);
                JsonObject detail = obj("comment", obj("id", comment.id, "body", comment.body, "user_id", comment.userId, "user", author,
                        "suggested_category_id", comment.suggestedCategoryId,
                        "suggested_category", comment.suggestedCategoryId == null ? null
                                : obj("category", b.categoryJson(b.categories.get(comment.suggestedCategoryId), f -> true))),
                        "photo", figureJson);
                list.add(new Activity(comment.created, obj("id", "comment-" + comment.id, "verb", "comment",
                        "actors", arr(List.of(author)), "related_object", detail, "related_user", meJson, "target_user", meJson,
                        "creation_date", Backend.date(comment.created))));
            }
        }
        for (User follower : b.followersOf(me)) {
            long time = follower.following.get(me.id);
            list.add(new Activity(time, obj("id", "follow-" + follower.id, "verb", "follow",
                    "actors", arr(List.of(b.userJson(follower, me, false))), "related_user", meJson, "target_user", meJson,
                    "creation_date", Backend.date(time))));
        }
        list.sort(Comparator.comparingLong((Activity activity) -> activity.time).reversed());
        return list;
    }
}
