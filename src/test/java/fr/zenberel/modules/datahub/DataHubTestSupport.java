package fr.zenberel.modules.datahub;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.PicassoProvider;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import fr.zenberel.modules.datahub.core.model.Configuration;
import fr.zenberel.modules.datahub.core.model.Item;
import fr.zenberel.modules.datahub.ui.ViewHolderFactory;
import fr.zenberel.modules.datahub.ui.holder.ToolBarWrapperViewHolder;
import fr.zenberel.modules.datahub.ui.renderer.PdfRenderer;
import fr.zenberel.modules.datahub.ui.renderer.ToolBarWrapperRenderer;
import fr.zenberel.modules.datahub.ui.renderer.YoutubeRenderer;
import okhttp3.mockwebserver.MockWebServer;

/**
 * Rows built as DataHubActivity builds them, and waits for the answers of a local test server.
 */
public final class DataHubTestSupport {

    public static final long SOURCE_ID = 7;

    private DataHubTestSupport() {
    }

    public static AppCompatActivity activity() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Points the API at server, under /api.
     */
    public static void useServer(MockWebServer server) {
        String url = server.url("/api").toString();
        System.setProperty("zenberel.root.url", url);
    }

    public static Item item(String json) throws Exception {
        return Item.fromJson(new JSONObject(json));
    }

    public static Configuration configuration(boolean like) throws Exception {
        return new Configuration(new JSONObject().put("like", like));
    }

    /**
     * A toolbar renderer joined to the PDF and YouTube renderers through one factory.
     */
    public static ToolBarWrapperRenderer renderer() {
        ViewHolderFactory factory = new ViewHolderFactory();
        new PdfRenderer(factory);
        new YoutubeRenderer(factory);
        return new ToolBarWrapperRenderer(SOURCE_ID, factory);
    }

    public static ToolBarWrapperViewHolder bindRow(AppCompatActivity activity, ToolBarWrapperRenderer renderer,
            Item item, Configuration configuration) {
        ToolBarWrapperViewHolder holder = new ToolBarWrapperViewHolder(new FrameLayout(activity), renderer.getViewType(item));
        renderer.onBindViewHolder(holder, item, configuration);
        return holder;
    }

    /**
     * Runs the main looper until condition holds, for ten seconds at most.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met within 10 s");
    }
}
