/*
 * Tests what a tap on a row's inner item view starts, and the YouTube player activity itself. A
 * PDF row opens its resource with a view intent, and a YouTube player starts VideoYoutubeActivity_
 * with the id parsed from its URL. The URL parser is also checked on its own. Finally the player
 * activity is built, and the page its web view loads is read.
 */
package fr.zenberel.modules.datahub.ui.renderer;

import static fr.zenberel.modules.datahub.DataHubTestSupport.bindRow;
import static fr.zenberel.modules.datahub.DataHubTestSupport.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fr.zenberel.modules.datahub.DataHubTestSupport;
import fr.zenberel.modules.datahub.R;
import fr.zenberel.modules.video.ui.VideoYoutubeActivity;
import fr.zenberel.modules.video.ui.VideoYoutubeActivity_;

@RunWith(RobolectricTestRunner.class)
public class OpenItemTest {

    private AppCompatActivity activity;

    private ToolBarWrapperRenderer renderer;

    @Before
    public void setUp() {
        activity = DataHubTestSupport.activity();
        renderer = DataHubTestSupport.renderer();
    }

    @Test
    public void aTapOnAPdfRowOpensItsPdf() throws Exception {
        // The container's first child is the PDF view drawn by the linked PDF renderer; tapping it
        // starts a view intent for the resource as application/pdf, with the name as title.
        bindRow(activity, renderer, item("{'type':'pdf','id':'p1','name':'Report','resource':'http://localhost/report.pdf'}"), null)
                .container.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://localhost/report.pdf", opened.getDataString());
        assertEquals("application/pdf", opened.getType());
        assertEquals("Report", opened.getStringExtra(Intent.EXTRA_TITLE));

        // Without a resource the tap starts nothing, so getNextStartedActivity returns null.
        bindRow(activity, renderer, item("{'type':'pdf','id':'p2','name':'Nothing'}"), null).container.getChildAt(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aTapOnAYoutubePlayerOpensTheVideoActivityWithTheVideoId() throws Exception {
        // A watch URL with an extra t parameter and a short youtu.be URL must give the same id;
        // the assertion message names the URL that failed.
        String[] urls = {"https://www.youtube.com/watch?v=dQw4w9WgXcQ&t=3", "https://youtu.be/dQw4w9WgXcQ"};
        for (String url : urls) {
            bindRow(activity, renderer, item("{'type':'youtube','id':'y','resource':'" + url + "'}"), null)
                    .container.findViewById(R.id.player).performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            // The started component is the generated VideoYoutubeActivity_, and the id travels in
            // the videoId extra that feeds its @Extra field.
            assertEquals(VideoYoutubeActivity_.class.getName(), opened.getComponent().getClassName());
            assertEquals(url, "dQw4w9WgXcQ", opened.getStringExtra("videoId"));
        }
    }

    @Test
    public void onlyYoutubeUrlsGiveAVideoId() {
        // The id takes letters, digits, underscore and hyphen and stops at ?. v may follow other
        // watch parameters, and an m.youtube.com host matches because the pattern is searched
        // anywhere in the text.
        assertEquals("abc_-1", VideoYoutubeActivity.extractYoutubeIdFromUrl("https://www.youtube.com/embed/abc_-1?autoplay=1"));
        assertEquals("x1", VideoYoutubeActivity.extractYoutubeIdFromUrl("https://m.youtube.com/watch?feature=share&v=x1"));
        // A watch?v= URL on another host gives null, as does a null URL.
        assertNull(VideoYoutubeActivity.extractYoutubeIdFromUrl("https://vimeo.com/watch?v=123"));
        assertNull(VideoYoutubeActivity.extractYoutubeIdFromUrl(null));
    }

    @Test
    public void theVideoActivityLoadsTheVideosEmbedPage() {
        // The generated intent builder sets the videoId extra that the activity's injected field
        // reads.
        Intent intent = VideoYoutubeActivity_.intent(activity).videoId("dQw4w9WgXcQ").get();
        VideoYoutubeActivity video = Robolectric.buildActivity(VideoYoutubeActivity_.class, intent).setup().get();
        // onCreate sets the web view as the content view, so it is the first child of
        // android.R.id.content.
        WebView webView = (WebView) ((android.view.ViewGroup) video.findViewById(android.R.id.content)).getChildAt(0);
        // The loaded URL is the embed page followed by the id.
        assertEquals("https://www.youtube.com/embed/dQw4w9WgXcQ", shadowOf(webView).getLastLoadedUrl());
    }
}
