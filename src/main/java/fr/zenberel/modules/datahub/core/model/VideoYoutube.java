package fr.zenberel.modules.datahub.core.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A YouTube video: its resource is the video's URL.
 */
public class VideoYoutube extends Item {

    public VideoYoutube(JSONObject json) throws JSONException {
        super(json);
    }
}
