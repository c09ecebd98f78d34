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
 * Stand-in for the iNaturalist web API the app uses (InatApi): POST oauth/token/ takes the
 * password grant (JSON or form: grant_type=password, username, password) of an account of
 * seed/inaturalist.json and answers {"access_token","token_type":"Bearer",...}; GET
 * users/edit.json/ answers the account ({"id","login","name"}) of the "Authorization: Bearer
 * token" header. Errors are {"error","error_description"} with 401. Observations the backend
 * shares (a figure published with the "inat" account) are kept in {@link #observations}.
 */
public class INaturalist extends StubServer {

    /** The seeded accounts: id, login, name, password. */
    public final List<JsonObject> accounts = new ArrayList<>();
    /** Access token to the account it was issued for. */
    public final Map<String, JsonObject> tokens = new HashMap<>();
    /** Observation id to the backend figure id it was made from. */
    public final Map<String, String> observations = new HashMap<>();
    private int lastObservation = 5000;

    public INaturalist() throws IOException {
        for (JsonElement account : seed("inaturalist.json").getAsJsonArray()) accounts.add(account.getAsJsonObject());
    }

    @Override
    Object answer(Call call) {
        if (call.match("POST", "oauth/token/") != null) {
            boolean isJson = call.body.trim().startsWith("{");
            JsonObject form = isJson ? call.json() : GSON.toJsonTree(call.form()).getAsJsonObject();
            if (!"password".equals(str(form, "grant_type"))) throw new Fail(400, "unsupported_grant_type");
            for (JsonObject account : accounts) {
                if (str(account, "login").equalsIgnoreCase(String.valueOf(str(form, "username")))
                        && str(account, "password").equals(str(form, "password"))) {
                    String token = UUID.randomUUID().toString().replace("-", "");
                    tokens.put(token, account);
                    return obj("access_token", token, "token_type", "Bearer", "scope", "write login",
                            "created_at", System.currentTimeMillis() / 1000);
                }
            }
            throw new Fail(401, "invalid_grant");
        }
        if (call.match("GET", "users/edit.json/") != null) {
            JsonObject account = account(call.header("Authorization"));
            if (account == null) throw new Fail(401, "unauthorized");
            return obj("id", account.get("id"), "login", str(account, "login"), "name", str(account, "name"));
        }
        return null;
    }

    @Override
    JsonElement error(int status, String message) {
        return obj("error", message, "error_description", status == 401 ? "The credentials or the access token are not valid" : message);
    }

    /** The account of an "Authorization: Bearer token" header or of a bare token, or null. */
    public synchronized JsonObject account(String authorization) {
        return authorization == null ? null : tokens.get(authorization.replaceFirst("^Bearer\\s+", ""));
    }

    /** Records an observation for the token's account; its id, or null for an unknown token. */
    public synchronized String addObservation(String token, String figureId) {
        if (account(token) == null) return null;
        String id = String.valueOf(++lastObservation);
        observations.put(id, figureId);
        return id;
    }
}
