package com.google.android.libraries.places.compat;

import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for Places compat's GeoDataClient: answers from the Places web API at the system
 * property lepsnap.googleplaces.url (default https://maps.googleapis.com/maps/api/), on a
 * background thread; the Task completes on the main looper. It fails on an HTTP error or a status
 * other than OK/ZERO_RESULTS.
 * <ul>
 * <li>getAutocompletePredictions: GET place/autocomplete/json?input=Q&key=K, plus
 * &locationbias=rectangle:S,W|N,E when bounds are given; reads predictions[].place_id and
 * predictions[].structured_formatting.main_text / secondary_text.
 * <li>getPlaceById: GET place/details/json?place_id=ID&key=K per id; reads result.place_id,
 * result.name and result.geometry.location.lat / lng.
 * </ul>
 */
public class GeoDataClient {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String key;

    GeoDataClient(String key) {
        this.key = key;
    }

    /**
     * The filter argument is ignored in this stub, whereas Places compat narrows the predictions
     * with an AutocompleteFilter.
     */
    public Task<AutocompletePredictionBufferResponse> getAutocompletePredictions(String query, LatLngBounds bounds,
                                                                                AutocompleteFilter filter) {
        String path = "place/autocomplete/json?input=" + Uri.encode(query);
        if (bounds != null) {
            path += "&locationbias=" + Uri.encode("rectangle:" + bounds.southwest.latitude + "," + bounds.southwest.longitude
                    + "|" + bounds.northeast.latitude + "," + bounds.northeast.longitude);
        }
        String url = path;
        return inBackground(() -> {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            JSONArray array = fetch(url).optJSONArray("predictions");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject prediction = array.getJSONObject(i);
                JSONObject text = prediction.optJSONObject("structured_formatting");
                predictions.add(new AutocompletePrediction(prediction.getString("place_id"),
                        text != null ? text.optString("main_text") : "", text != null ? text.optString("secondary_text") : ""));
            }
            return new AutocompletePredictionBufferResponse(predictions);
        });
    }

    public Task<PlaceBufferResponse> getPlaceById(String... placeIds) {
        return inBackground(() -> {
            List<Place> places = new ArrayList<>();
            for (String placeId : placeIds) {
                JSONObject result = fetch("place/details/json?place_id=" + Uri.encode(placeId)).getJSONObject("result");
                JSONObject location = result.getJSONObject("geometry").getJSONObject("location");
                places.add(new Place(result.getString("place_id"), result.getString("name"),
                        new LatLng(location.getDouble("lat"), location.getDouble("lng"))));
            }
            return new PlaceBufferResponse(places);
        });
    }

    private JSONObject fetch(String pathAndQuery) throws Exception {
        String base = System.getProperty("lepsnap.googleplaces.url", "https://maps.googleapis.com/maps/api/");
        Request request = new Request.Builder().url(base + pathAndQuery + "&key=" + Uri.encode(key)).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            JSONObject json = new JSONObject(response.body().string());
            String status = json.optString("status", "OK");
            if (!status.equals("OK") && !status.equals("ZERO_RESULTS")) throw new IOException(status);
            return json;
        }
    }

    private interface Answer<T> {

        T read() throws Exception;
    }

    private static <T> Task<T> inBackground(Answer<T> answer) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                source.setResult(answer.read());
            } catch (Exception e) {
                source.setException(e);
            }
        }).start();
        return source.getTask();
    }
}
