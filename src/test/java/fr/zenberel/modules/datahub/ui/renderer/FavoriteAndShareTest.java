/*
 * Tests the favorite and share controls of toolbar rows bound outside any list. setUp creates a
 * host activity and a toolbar renderer linked to the PDF and YouTube renderers. Each test binds
 * rows with bindRow, taps a control, and reads the result from FavoriteManager, the favorite icon,
 * or the chooser intent the activity recorded. Image sharing fetches PNG bytes from a
 * MockWebServer, which tearDown stops.
 */
package fr.zenberel.modules.datahub.ui.renderer;

import static fr.zenberel.modules.datahub.DataHubTestSupport.bindRow;
import static fr.zenberel.modules.datahub.DataHubTestSupport.item;
import static fr.zenberel.modules.datahub.DataHubTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import fr.zenberel.modules.common.favorite.FavoriteManager;
import fr.zenberel.modules.common.model.item.BaseItem;
import fr.zenberel.modules.common.utils.ShareUtils;
import fr.zenberel.modules.datahub.DataHubTestSupport;
import fr.zenberel.modules.datahub.R;
import fr.zenberel.modules.datahub.core.model.Item;
import fr.zenberel.modules.datahub.ui.holder.ToolBarWrapperViewHolder;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class FavoriteAndShareTest {

    /**
     * Serves image bytes only to the image-sharing tests; the other tests never use it.
     */
    private final MockWebServer server = new MockWebServer();

    private AppCompatActivity activity;

    private ToolBarWrapperRenderer renderer;

    @Before
    public void setUp() {
        activity = DataHubTestSupport.activity();
        renderer = DataHubTestSupport.renderer();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void aTapStoresTheFavoriteASecondRemovesItAndItIsKeptForNewRows() throws Exception {
        Item item = item("{'type':'pdf','id':'p1','name':'Report'}");
        // Colors are resolved from the activity's resources, so the assertions follow whatever
        // values the resources define.
        int primary = ContextCompat.getColor(activity, R.color.primary);
        int grey = ContextCompat.getColor(activity, R.color.light_grey);
        ToolBarWrapperViewHolder row = bindRow(activity, renderer, item, null);
        assertEquals(View.VISIBLE, row.favoriteBlock.getVisibility());
        // A row whose item is not stored shows the empty icon tinted light grey.
        assertFavorite(row, false, R.drawable.common_favorite_empty, grey);

        // Each tap toggles the state: first stored, with the full icon in the primary color, then
        // removed, with the empty grey icon.
        row.favoriteBlock.performClick();
        assertFavorite(row, true, R.drawable.common_favorite_full, primary);

        row.favoriteBlock.performClick();
        assertFavorite(row, false, R.drawable.common_favorite_empty, grey);

        // A third tap stores the item again. A row built from a new activity, renderer and item
        // object then shows it as stored, so the state lives in FavoriteManager and not in the row
        // or the renderer.
        row.favoriteBlock.performClick();
        ToolBarWrapperViewHolder newRow = bindRow(DataHubTestSupport.activity(), DataHubTestSupport.renderer(), item("{'type':'pdf','id':'p1','name':'Report'}"), null);
        assertFavorite(newRow, true, R.drawable.common_favorite_full, primary);
    }

    @Test
    public void theFavoriteBlockIsHiddenWithoutTitleOrSupportAndANamelessItemIsStored() throws Exception {
        // An Rss item with neither name nor description hides the block. With a description but no
        // name the block is shown, and a tap stores a BaseItem with id r2 and a null name. A
        // weather item hides the block even when it has a name.
        assertEquals(View.GONE, bindRow(activity, renderer, item("{'type':'rss','id':'r1'}"), null).favoriteBlock.getVisibility());
        ToolBarWrapperViewHolder nameless = bindRow(activity, renderer, item("{'type':'rss','id':'r2','description':'Text'}"), null);
        assertEquals(View.VISIBLE, nameless.favoriteBlock.getVisibility());
        nameless.favoriteBlock.performClick();
        assertTrue(FavoriteManager.contains(activity, new BaseItem("r2", null)));
        assertEquals(View.GONE, bindRow(activity, renderer, item("{'type':'weather','id':'w','name':'Today'}"), null).favoriteBlock.getVisibility());
    }

    @Test
    public void anItemWithoutImageSharesItsNameAndText() throws Exception {
        // Without an image the share is plain text: the name as subject and the description as
        // text, with its markup kept as it came.
        bindRow(activity, renderer, item("{'type':'rss','id':'r1','name':'News','description':'<b>Big</b> news'}"), null).share.performClick();
        Intent shared = sharedIntent();
        assertEquals("text/plain", shared.getType());
        assertEquals("News", shared.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("<b>Big</b> news", shared.getStringExtra(Intent.EXTRA_TEXT));

        // A PDF with no description shares only its name, and the text extra is absent.
        bindRow(activity, renderer, item("{'type':'pdf','id':'p1','name':'Report'}"), null).share.performClick();
        shared = sharedIntent();
        assertEquals("Report", shared.getStringExtra(Intent.EXTRA_SUBJECT));
        assertNull(shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void anRssItemWithAnImageSharesTheImageFile() throws Exception {
        // The server answers /photo.png with a 30 by 20 PNG, and every other path with 404.
        DataHubTestSupport.serveFiles(server, "/photo.png", DataHubTestSupport.png(30, 20));
        // The share file's path is taken beforehand so its size can be checked after the share.
        File file = ShareUtils.getShareFile(activity, "citywall.jpg");
        Intent shared = shareRssWithImage("/photo.png");
        // With an image the share is a JPEG stream at the module's file-provider URI, and the
        // description's markup is stripped to plain text.
        assertEquals("image/jpeg", shared.getType());
        assertEquals("News", shared.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Big news", shared.getStringExtra(Intent.EXTRA_TEXT));
        Uri uri = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://fr.zenberel.modules.datahub.fileprovider/share/citywall.jpg", uri.toString());
        assertTrue(file.length() > 0);
    }

    @Test
    public void anImageThatFailsFallsBackToText() throws Exception {
        // No path is served, so the image request gets a 404; the share falls back to text with no
        // stream, and the text is still stripped of markup.
        DataHubTestSupport.serveFiles(server);
        Intent shared = shareRssWithImage("/missing.png");
        assertEquals("text/plain", shared.getType());
        assertEquals("Big news", shared.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(shared.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Taps share on an Rss row whose image is at path on the server, and waits for the share.
     */
    private Intent shareRssWithImage(String path) throws Exception {
        // The first media is a PDF and the second an image; the share still uses the image, so
        // media of other types are passed over.
        Item rss = item("{'type':'rss','id':'r1','name':'News','description':'<b>Big</b> news',"
                + "'medias':[{'type':'pdf','id':'m0','resource':'http://localhost/doc.pdf'},{'type':'image','id':'m1','resource':'" + server.url(path) + "'}]}");
        bindRow(activity, renderer, rss, null).share.performClick();
        System.gc(); // Picasso holds its targets weakly: the share must still answer after a collection.

        // The image is loaded off the main thread, so the chooser starts only after the looper
        // handles the result; peek leaves the intent in place for sharedIntent.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return sharedIntent();
    }

    /**
     * The intent that the share chooser last started offers.
     */
    private Intent sharedIntent() {
        // getNextStartedActivity removes the intent it returns, so the next call sees a later
        // start or null.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        return shared;
    }

    private static void assertFavorite(ToolBarWrapperViewHolder row, boolean stored, int icon, int color) {
        // Checks storage with a BaseItem holding id p1 and name Report, the item that every caller
        // of this helper binds.
        assertEquals(stored, FavoriteManager.contains(row.favorite.getContext(), new BaseItem("p1", "Report")));
        // getCreatedFromResId tells which drawable resource the icon was created from; together
        // with the tint it tells the two states apart.
        assertEquals(icon, shadowOf(row.favorite.getDrawable()).getCreatedFromResId());
        assertEquals(color, row.favorite.getImageTintList().getDefaultColor());
    }
}
