/*
 * Feed entries parsed from the API's JSON. fromJson picks the subclass from the type field, and
 * this constructor reads the fields that every entry shares; subclasses call it first and then
 * read their own fields with string. The like count is the only mutable field and is updated after
 * a like request, and getBaseItem passes the id and name to the favorites store.
 */
package fr.zenberel.modules.datahub.core.model;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import fr.zenberel.modules.common.model.item.BaseItem;

/**
 * An entry of a source's feed, read from the API's JSON. Its type decides its class.
 */
public class Item {

    private final String id;

    private final String name;

    private final String author;

    private final DateTime date;

    private final List<String> categories = new ArrayList<>();

    private final String resource;

    private int likes;

    public Item(JSONObject json) throws JSONException {
        // id is required and throws JSONException when absent; the other text fields fall back to
        // null.
        id = json.getString("id");
        name = string(json, "name");
        author = string(json, "author");
        String dateText = string(json, "date");
        // DateTime.parse reads ISO 8601 text; any other text throws IllegalArgumentException and
        // fails the feed.
        date = dateText != null ? DateTime.parse(dateText) : null;
        JSONArray categoryIds = json.optJSONArray("categories");
        for (int i = 0; categoryIds != null && i < categoryIds.length(); i++) {
            categories.add(categoryIds.getString(i));
        }
        // A missing likes count becomes 0.
        likes = json.optInt("likes");
        resource = string(json, "resource");
    }

    /**
     * The item of the class that the JSON's type names; a type without a class of its own gives
     * a plain Item.
     */
    public static Item fromJson(JSONObject json) throws JSONException {
        // A missing type gives the empty string, which falls through to a plain Item.
        switch (json.optString("type")) {
            case "pdf":
                return new Pdf(json);
            case "image":
                return new Image(json);
            case "youtube":
                return new VideoYoutube(json);
            case "rss":
                return new Rss(json);
            case "weather":
                return new Configuration.Weather(json);
            default:
                return new Item(json);
        }
    }

    /**
     * The value of name, or null where the JSON has none.
     */
    static String string(JSONObject json, String name) {
        // isNull is true both for a missing key and for a JSON null, so either case gives null
        // rather than the text that optString would return.
        return json.isNull(name) ? null : json.optString(name);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public DateTime getDate() {
        return date;
    }

    public List<String> getCategories() {
        // Returns the live list, not a copy.
        return categories;
    }

    public String getResource() {
        return resource;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    /**
     * Returns false in subclasses whose entries are not content to keep as favorites.
     */
    public boolean supportFavorite() {
        return true;
    }

    public BaseItem getBaseItem() {
        return new BaseItem(id, name);
    }
}
