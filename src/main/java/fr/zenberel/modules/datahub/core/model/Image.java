package fr.zenberel.modules.datahub.core.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An image: its resource is the image's URL.
 */
public class Image extends Item {

    public Image(JSONObject json) throws JSONException {
        super(json);
    }
}
