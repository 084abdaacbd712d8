/*
 * Runs DataHubActivity against a MockWebServer. setUp points the API at the server and registers
 * Picasso. Each test scripts the answer for the source path and starts the screen with a source
 * id, and tearDown stops the server. One test reads the rows built from a two-item feed, and the
 * other checks that an unanswered load leaves an empty list and keeps the screen open.
 */
package fr.zenberel.modules.datahub.ui;

import static fr.zenberel.modules.datahub.DataHubTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fr.zenberel.modules.datahub.DataHubTestSupport;
import fr.zenberel.modules.datahub.R;
import fr.zenberel.modules.datahub.ui.holder.ToolBarWrapperViewHolder;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class DataHubActivityTest {

    /**
     * Written with single quotes, which org.json accepts. Each item has one category, so each
     * row's toolbar name is that category's name: the PDF under Documents first, then the YouTube
     * video under Videos.
     */
    private static final String FEED = "{'configuration':{'like':true},"
            + "'categories':[{'id':'c1','name':'Documents','iconUrl':'','backgroundColor':'#3366CC'},"
            + "{'id':'c2','name':'Videos','iconUrl':'','backgroundColor':'#CC3333'}],"
            + "'items':[{'type':'pdf','id':'p1','name':'Budget','categories':['c1'],'resource':'http://localhost/b.pdf'},"
            + "{'type':'youtube','id':'y1','name':'Clip','categories':['c2'],'resource':'https://youtu.be/abc'}]}";

    /**
     * JUnit creates a test instance per test method, so each test gets its own server, port and
     * answers.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() {
        DataHubTestSupport.useServer(server);
        // Registers Picasso's provider for row images; the returned activity is not used.
        DataHubTestSupport.activity();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theScreenListsTheSourcesItemsInToolbarRows() throws Exception {
        // The activity requests /api/datahub/<sourceId>, so this 5 must match start(5).
        DataHubTestSupport.serveFiles(server, "/api/datahub/5", FEED);
        RecyclerView list = start(5).findViewById(R.id.recyclerView);
        // One row per item, and they appear only after the answer has been handled on the main
        // looper.
        waitFor(() -> list.getChildCount() == 2);

        ToolBarWrapperViewHolder pdfRow = (ToolBarWrapperViewHolder) list.getChildViewHolder(list.getChildAt(0));
        assertEquals("Documents", pdfRow.name.getText().toString());
        // The PDF row's inner view is recognized by the frameLayout id of the PDF layout, and the
        // video row's inner view by the player it contains.
        assertEquals(R.id.frameLayout, pdfRow.container.getChildAt(0).getId());
        ToolBarWrapperViewHolder videoRow = (ToolBarWrapperViewHolder) list.getChildViewHolder(list.getChildAt(1));
        assertEquals("Videos", videoRow.name.getText().toString());
        assertNotNull(videoRow.container.findViewById(R.id.player));
    }

    @Test
    public void aFailedLoadLeavesTheListEmpty() throws Exception {
        // No path is registered, so the feed request gets a 404.
        DataHubTestSupport.serveFiles(server);
        DataHubActivity activity = start(5);
        // takeRequest blocks until the activity's request reaches the server; settle then runs the
        // looper so the failure is handled before the assertions.
        server.takeRequest();
        DataHubTestSupport.settle();

        // The adapter exists but holds no item, and the error does not finish the activity.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertFalse(activity.isFinishing());
    }

    private static DataHubActivity start(long sourceId) {
        Intent intent = new Intent().putExtra(DataHubActivity.EXTRA_SOURCE_ID, sourceId);
        // setup runs create, start and resume, so the feed request is already started when this
        // returns.
        return Robolectric.buildActivity(DataHubActivity.class, intent).setup().get();
    }
}
