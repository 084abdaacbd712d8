/*
 * A news item with an HTML description and attached medias. Each media is parsed with
 * Item.fromJson, so it can be of any item type, including another Rss.
 */
package fr.zenberel.modules.datahub.core.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A news entry: an HTML description and the items (images...) attached to it.
 */
public class Rss extends Item {

    private final String description;

    private final List<Item> medias = new ArrayList<>();

    public Rss(JSONObject json) throws JSONException {
        super(json);
        description = string(json, "description");
        JSONArray array = json.optJSONArray("medias");
        for (int i = 0; array != null && i < array.length(); i++) {
            // A malformed media throws here, which fails the parent item and with it the whole
            // feed.
            medias.add(fromJson(array.getJSONObject(i)));
        }
    }

    public String getDescription() {
        return description;
    }

    public List<Item> getMedias() {
        return medias;
    }
}
