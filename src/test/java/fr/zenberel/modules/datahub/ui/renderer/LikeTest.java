/*
 * Tests the like block of a toolbar row against a MockWebServer that plays the like API. setUp
 * points the API at the server and builds a PDF item with 3 likes. Each test queues answers, binds
 * a row with a configuration, taps like, and compares the count text, icon, tint, text color and
 * weight. Answers leave the queue in order, so they must be enqueued in the order of the taps.
 */
package fr.zenberel.modules.datahub.ui.renderer;

import static fr.zenberel.modules.datahub.DataHubTestSupport.bindRow;
import static fr.zenberel.modules.datahub.DataHubTestSupport.configuration;
import static fr.zenberel.modules.datahub.DataHubTestSupport.item;
import static fr.zenberel.modules.datahub.DataHubTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.zenberel.modules.datahub.DataHubTestSupport;
import fr.zenberel.modules.datahub.R;
import fr.zenberel.modules.datahub.core.model.Item;
import fr.zenberel.modules.datahub.ui.holder.ToolBarWrapperViewHolder;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class LikeTest {

    private final MockWebServer server = new MockWebServer();

    private AppCompatActivity activity;

    private ToolBarWrapperRenderer renderer;

    private Item item;

    @Before
    public void setUp() throws Exception {
        DataHubTestSupport.useServer(server);
        activity = DataHubTestSupport.activity();
        renderer = DataHubTestSupport.renderer();
        // Before any tap, the row shows this count as (3).
        item = item("{'type':'pdf','id':'p1','name':'Report','likes':3}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void aTapLikesAndASecondTapUnlikesThroughTheApi() throws Exception {
        // These are the answers to the like tap and then the unlike tap; the row ends at the count
        // each answer carries.
        server.enqueue(new MockResponse().setBody("{\"likes\":4}"));
        server.enqueue(new MockResponse().setBody("{\"likes\":3}"));
        ToolBarWrapperViewHolder row = bindRow(activity, renderer, item, configuration(true));
        assertEquals(View.VISIBLE, row.like.getVisibility());
        assertLike(row, "(3)", R.drawable.lp_datahub_like_empty, ContextCompat.getColor(activity, R.color.light_grey), Typeface.NORMAL);

        row.like.performClick();
        // The tap sends a POST to the like path built from SOURCE_ID 7 and item id p1. The count
        // changes only after the answer is handled, so waitFor runs the looper until the text
        // reads (4).
        RecordedRequest like = server.takeRequest();
        assertEquals("POST /api/datahub/7/items/p1/like HTTP/1.1", like.getRequestLine());
        waitFor(() -> row.likeCount.getText().toString().equals("(4)"));
        // A liked row shows the full icon, the primary color on both icon and text, and bold text.
        assertLike(row, "(4)", R.drawable.lp_datahub_like_full, ContextCompat.getColor(activity, R.color.primary), Typeface.BOLD);

        row.like.performClick();
        // A second tap on a liked row sends a DELETE to the same path.
        assertEquals("DELETE /api/datahub/7/items/p1/like HTTP/1.1", server.takeRequest().getRequestLine());
        waitFor(() -> row.likeCount.getText().toString().equals("(3)"));
        assertLike(row, "(3)", R.drawable.lp_datahub_like_empty, ContextCompat.getColor(activity, R.color.light_grey), Typeface.NORMAL);
    }

    @Test
    public void aFailedRequestLeavesTheRowAsItWas() throws Exception {
        // A 500 whose body carries a count: the assertions below expect the body to be ignored, so
        // neither the row nor the item takes 9.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"likes\":9}"));
        ToolBarWrapperViewHolder row = bindRow(activity, renderer, item, configuration(true));

        row.like.performClick();
        server.takeRequest();
        // There is no change to wait for, so settle runs the looper for a second before the check
        // that nothing moved.
        DataHubTestSupport.settle();

        assertLike(row, "(3)", R.drawable.lp_datahub_like_empty, ContextCompat.getColor(activity, R.color.light_grey), Typeface.NORMAL);
        // The failure leaves the item's count at 3 as well as the row's text.
        assertEquals(3, item.getLikes());
    }

    @Test
    public void theLikeBlockIsHiddenWithoutAConfigurationThatEnablesLikes() throws Exception {
        // Likes must be enabled by the configuration: both false and a null configuration hide the
        // block.
        assertEquals(View.GONE, bindRow(activity, renderer, item, configuration(false)).like.getVisibility());
        assertEquals(View.GONE, bindRow(activity, renderer, item, null).like.getVisibility());
    }

    private static void assertLike(ToolBarWrapperViewHolder row, String count, int icon, int color, int style) {
        assertEquals(count, row.likeCount.getText().toString());
        assertEquals(icon, shadowOf(row.likeIcon.getDrawable()).getCreatedFromResId());
        assertEquals(color, row.likeText.getCurrentTextColor());
        assertEquals(color, row.likeIcon.getImageTintList().getDefaultColor());
        // A TextView with no typeface set returns null, which is counted as normal.
        assertEquals(style, row.likeText.getTypeface() == null ? Typeface.NORMAL : row.likeText.getTypeface().getStyle());
    }
}
