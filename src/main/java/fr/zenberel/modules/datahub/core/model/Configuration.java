package fr.zenberel.modules.datahub.core.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A source's settings.
 */
public class Configuration {

    private final boolean like;

    public Configuration(JSONObject json) {
        like = json.optBoolean("like");
    }

    /**
     * Whether the source's items can be liked.
     */
    public boolean isLike() {
        return like;
    }

    /**
     * The weather of the source's place, shown as an item. It is no content to keep as a
     * favorite.
     */
    public static class Weather extends Item {

        public Weather(JSONObject json) throws JSONException {
            super(json);
        }

        @Override
        public boolean supportFavorite() {
            return false;
        }
    }
}
