package fr.zenberel.modules.video.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fr.zenberel.modules.common.ui.CompatWebview;

/**
 * Plays the YouTube video videoId in a web view. Start it through VideoYoutubeActivity_.
 */
@EActivity
public class VideoYoutubeActivity extends AppCompatActivity {

    private static final Pattern YOUTUBE_URL = Pattern.compile(
            "youtu(?:\\.be/|be\\.com/(?:watch\\?(?:.*&)?v=|embed/))([\\w-]+)");

    @Extra
    String videoId;

    /**
     * The video id of a watch?v=, youtu.be/ or embed/ URL; null for any other text.
     */
    public static String extractYoutubeIdFromUrl(String url) {
        if (url == null) {
            return null;
        }
        Matcher matcher = YOUTUBE_URL.matcher(url);
        return matcher.find() ? matcher.group(1) : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CompatWebview webView = new CompatWebview(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        webView.loadUrl("https://www.youtube.com/embed/" + videoId);
    }
}
