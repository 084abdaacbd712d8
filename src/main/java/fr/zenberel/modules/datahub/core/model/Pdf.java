package fr.zenberel.modules.datahub.core.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A PDF document: its resource is the PDF's URL, with an optional thumbnail image.
 */
public class Pdf extends Item {

    private final String thumbnail;

    public Pdf(JSONObject json) throws JSONException {
        super(json);
        thumbnail = string(json, "thumbnail");
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
