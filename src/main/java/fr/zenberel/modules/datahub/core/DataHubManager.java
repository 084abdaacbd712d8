/*
 * Fetches one source's feed and toggles likes on its items over HTTP. Every request goes through
 * send, which runs the call on OkHttp's threads, reads the body, treats any non-2xx status as a
 * failure, then parses the JSON and calls back on the main thread. Both loadSource and toggleLike
 * build their URLs from the id last passed to setSourceId, which is 0 if it was never called.
 * Liked item ids are kept only in memory, for this instance.
 */
package fr.zenberel.modules.datahub.core;

import android.os.Handler;
import android.os.Looper;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import fr.zenberel.modules.common.cache.ApiCache;
import fr.zenberel.modules.datahub.BuildConfig;
import fr.zenberel.modules.datahub.core.model.Category;
import fr.zenberel.modules.datahub.core.model.Configuration;
import fr.zenberel.modules.datahub.core.model.Item;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Talks to the API of one datahub source: loads its feed, and likes or unlikes its items.
 */
public class DataHubManager {

    /**
     * A source's feed: its configuration, categories and items.
     */
    public static class Source {

        /**
         * null when the JSON has no configuration object.
         */
        public final Configuration configuration;

        public final List<Category> categories = new ArrayList<>();

        public final List<Item> items = new ArrayList<>();

        /**
         * Missing categories or items give empty lists, but one malformed entry throws and fails
         * the whole feed through send's error path.
         */
        Source(JSONObject json) throws JSONException {
            JSONObject configurationJson = json.optJSONObject("configuration");
            configuration = configurationJson != null ? new Configuration(configurationJson) : null;
            JSONArray categoryArray = json.optJSONArray("categories");
            for (int i = 0; categoryArray != null && i < categoryArray.length(); i++) {
                categories.add(new Category(categoryArray.getJSONObject(i)));
            }
            JSONArray itemArray = json.optJSONArray("items");
            for (int i = 0; itemArray != null && i < itemArray.length(); i++) {
                // Item.fromJson chooses each entry's subclass from its type field.
                items.add(Item.fromJson(itemArray.getJSONObject(i)));
            }
        }
    }

    /**
     * Unlike a plain function it may throw JSONException, which send catches and reports through
     * onDataNotRetrieved.
     */
    private interface Parser<T> {
        T parse(JSONObject json) throws JSONException;
    }

    /**
     * One client for every instance, so all of them share its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Results are posted through this handler so that callbacks run on the main thread, where
     * views may be changed.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Holds only the likes made through this instance and starts empty, so an item liked earlier
     * counts as not liked.
     */
    private final Set<String> likedItemIds = new HashSet<>();

    private long sourceId;

    /**
     * The API's root: the system property zenberel.root.url where it is set, else the build's.
     */
    static String getRootUrl() {
        return System.getProperty("zenberel.root.url", BuildConfig.ZENBEREL_ROOT_URL);
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public void loadSource(ApiCache.Callback<Source> callback) {
        // For source 12 this requests the root URL followed by /datahub/12.
        Request request = new Request.Builder().url(getRootUrl() + "/datahub/" + sourceId).build();
        send(request, Source::new, callback);
    }

    /**
     * Likes the item, or unlikes it where it is liked. On the API's answer, the item takes the new
     * count and the callback gets whether it is now liked; on a failure nothing changes.
     */
    public void toggleLike(final Item item, ApiCache.Callback<Boolean> callback) {
        // The direction is chosen from local state: an item that is not liked gets a POST, a liked
        // one a DELETE.
        final boolean like = !isLiked(item);
        Request.Builder request = new Request.Builder()
                .url(getRootUrl() + "/datahub/" + sourceId + "/items/" + item.getId() + "/like");
        if (like) {
            // OkHttp requires a body for POST, so an empty one is sent.
            request.post(RequestBody.create(null, new byte[0]));
        } else {
            request.delete();
        }
        // This parser runs on the main thread, and the likes field is read first, so a missing
        // count throws before the liked set or the item changes.
        send(request.build(), json -> {
            int likes = json.getInt("likes");
            if (like) {
                likedItemIds.add(item.getId());
            } else {
                likedItemIds.remove(item.getId());
            }
            item.setLikes(likes);
            // The callback gets the new state: true after a like, false after an unlike.
            return like;
        }, callback);
    }

    public boolean isLiked(Item item) {
        return likedItemIds.contains(item.getId());
    }

    /**
     * Sends the request, and hands its JSON answer to parser then callback on the main thread.
     */
    private <T> void send(Request request, final Parser<T> parser, final ApiCache.Callback<T> callback) {
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors, and the read and HTTP errors that onResponse passes here, reach
                // the callback on the main thread.
                mainHandler.post(() -> callback.onDataNotRetrieved(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final String body;
                try {
                    // The body is read on OkHttp's thread because reading may block; the finally
                    // block closes the response on both the success and the failure path.
                    body = response.body().string();
                    if (!response.isSuccessful()) {
                        // A non-2xx status such as 404 becomes an IOException naming the code and
                        // URL, and takes the same path as a network error.
                        throw new IOException("HTTP " + response.code() + " for " + request.url());
                    }
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                mainHandler.post(() -> {
                    T result;
                    try {
                        // A body that is not a JSON object, or a parser that throws any
                        // RuntimeException, ends in onDataNotRetrieved instead of crashing the
                        // app.
                        result = parser.parse(new JSONObject(body));
                    } catch (JSONException | RuntimeException e) {
                        callback.onDataNotRetrieved(e);
                        return;
                    }
                    // Every success is reported as new data refreshed now, with no exception.
                    callback.onDataRetrieved(result, DateTime.now(), true, null);
                });
            }
        });
    }
}
