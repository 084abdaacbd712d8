/*
 * A feed category read from JSON: a missing id or backgroundColor throws, while a missing name or
 * iconUrl is stored as null.
 */
package fr.zenberel.modules.datahub.core.model;

import android.graphics.Color;

import org.json.JSONException;
import org.json.JSONObject;

public class Category {

    private final String id;

    private final String name;

    private final String iconUrl;

    private final int backgroundColor;

    public Category(JSONObject json) throws JSONException {
        id = json.getString("id");
        name = Item.string(json, "name");
        iconUrl = Item.string(json, "iconUrl");
        // Color.parseColor takes forms such as #RRGGBB or #AARRGGBB; any other text throws
        // IllegalArgumentException, which fails the whole feed.
        backgroundColor = Color.parseColor(json.getString("backgroundColor"));
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
