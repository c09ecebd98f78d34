package com.landetec.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the LepNet (Symbiota) web services the app uses (LepNetApi, form-encoded POSTs),
 * from seed/lepnet.json: token.php (un, pw) answers the user {"uid","token","username"};
 * rights.php (un, token) answers {"collections":{"CollAdmin"|"CollEditor"|"SuperAdmin":{collid:
 * {"CollectionName","CollectionCode","InstituionCode"}}}}; occurrencelookup.php (catnum, collid,
 * un, token) answers {occid: record} for the record with that catalog number in a collection of
 * the user, and {} when there is none. A wrong password or token answers 401 {"error"}.
 */
public class LepNet extends StubServer {

    /** The seeded users: uid, username, password, collections (as rights.php answers them). */
    public final List<JsonObject> users = new ArrayList<>();
    /** Collection id to catalog number to record (occid and the keys of LepNetOccurrenceRecord). */
    public final JsonObject records;
    /** Issued token to its user. */
    public final Map<String, JsonObject> tokens = new HashMap<>();

    public LepNet() throws IOException {
        JsonObject seed = seed("lepnet.json").getAsJsonObject();
        for (JsonElement user : seed.getAsJsonArray("users")) users.add(user.getAsJsonObject());
        records = seed.getAsJsonObject("records");
    }

    @Override
    Object answer(Call call) {
        Map<String, String> form = call.form();
        if (call.match("POST", "token.php") != null) {
            for (JsonObject user : users) {
                if (str(user, "username").equalsIgnoreCase(String.valueOf(form.get("un"))) && str(user, "password").equals(form.get("pw"))) {
                    String token = UUID.randomUUID().toString().replace("-", "");
                    tokens.put(token, user);
                    return obj("uid", str(user, "uid"), "token", token, "username", str(user, "username"));
                }
            }
            throw new Fail(401, "Wrong username or password");
        }
        if (call.match("POST", "rights.php") != null) return obj("collections", user(form).get("collections"));
        if (call.match("POST", "occurrencelookup.php") != null) {
            JsonObject rights = user(form).getAsJsonObject("collections");
            String collectionId = String.valueOf(form.get("collid"));
            boolean allowed = false;
            for (String role : rights.keySet()) allowed |= rights.getAsJsonObject(role).has(collectionId);
            JsonObject record = allowed ? objAt(objAt(records, collectionId), String.valueOf(form.get("catnum"))) : null;
            return record == null ? new JsonObject() : obj(str(record, "occid"), record);
        }
        return null;
    }

    @Override
    JsonElement error(int status, String message) {
        return obj("error", message);
    }

    /** The user a form's un and token belong to. */
    private JsonObject user(Map<String, String> form) {
        JsonObject user = form.get("token") == null ? null : tokens.get(form.get("token"));
        if (user == null || !str(user, "username").equalsIgnoreCase(String.valueOf(form.get("un")))) {
            throw new Fail(401, "Invalid token");
        }
        return user;
    }
}
