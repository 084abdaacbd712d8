/*
 * Shared helpers for the datahub tests. activity and renderer prepare the Android side, and
 * useServer and serveFiles point the API at a MockWebServer and script its answers. item and
 * configuration build model objects from JSON, and bindRow binds one toolbar row outside any list.
 * waitFor and settle drive Robolectric's paused main looper while the server thread answers, so a
 * test taps a view and then calls one of them before asserting.
 */
package fr.zenberel.modules.datahub;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.PicassoProvider;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import fr.zenberel.modules.datahub.core.model.Configuration;
import fr.zenberel.modules.datahub.core.model.Item;
import fr.zenberel.modules.datahub.ui.ViewHolderFactory;
import fr.zenberel.modules.datahub.ui.holder.ToolBarWrapperViewHolder;
import fr.zenberel.modules.datahub.ui.renderer.PdfRenderer;
import fr.zenberel.modules.datahub.ui.renderer.ToolBarWrapperRenderer;
import fr.zenberel.modules.datahub.ui.renderer.YoutubeRenderer;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Rows built as DataHubActivity builds them, and waits for the answers of a local test server.
 */
public final class DataHubTestSupport {

    /**
     * Source id given to every toolbar renderer; LikeTest expects it as the 7 in
     * /api/datahub/7/items/p1/like.
     */
    public static final long SOURCE_ID = 7;

    private DataHubTestSupport() {
    }

    public static AppCompatActivity activity() {
        // Picasso's provider is registered first so image loads in rows have a context; the plain
        // activity serves tests as a context and as the recorder of started activities.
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

    /**
     * A configuration whose only key is like; true turns the like block on in LikeTest, and false
     * hides it.
     */
    public static Configuration configuration(boolean like) throws Exception {
        return new Configuration(new JSONObject().put("like", like));
    }

    /**
     * A toolbar renderer joined to the PDF and YouTube renderers through one factory.
     */
    public static ToolBarWrapperRenderer renderer() {
        // Each renderer registers itself with the factory in its constructor. The PDF and YouTube
        // renderers must exist in this factory for the toolbar renderer to draw their items inside
        // the row. Without them renderSubItem finds no renderer, and the container stays empty.
        ViewHolderFactory factory = new ViewHolderFactory();
        new PdfRenderer(factory);
        new YoutubeRenderer(factory);
        return new ToolBarWrapperRenderer(SOURCE_ID, factory);
    }

    public static ToolBarWrapperViewHolder bindRow(AppCompatActivity activity, ToolBarWrapperRenderer renderer,
            Item item, Configuration configuration) {
        // A fresh FrameLayout stands in for the list as parent, and the view type comes from the
        // renderer for this item, as an adapter would get it.
        ToolBarWrapperViewHolder holder = new ToolBarWrapperViewHolder(new FrameLayout(activity), renderer.getViewType(item));
        renderer.onBindViewHolder(holder, item, configuration);
        return holder;
    }

    /**
     * Has server answer each path with its body, and any other path with 404.
     */
    public static void serveFiles(MockWebServer server, Object... pathsAndBodies) {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Arguments are read in pairs: a path including any query, then its body. The
                // first matching pair wins, so serveFiles(server, "/photo.png", bytes) answers
                // /photo.png with the bytes, and serveFiles(server) answers every path with 404.
                for (int i = 0; i < pathsAndBodies.length; i += 2) {
                    if (pathsAndBodies[i].equals(request.getPath())) {
                        Object body = pathsAndBodies[i + 1];
                        // A byte array is written unchanged, for images; any other body is written
                        // as the UTF-8 text of its toString.
                        return new MockResponse().setBody(body instanceof byte[] ? new Buffer().write((byte[]) body) : new Buffer().writeUtf8(body.toString()));
                    }
                }
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    /**
     * A PNG image of the given size.
     */
    public static byte[] png(int width, int height) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A new RGB BufferedImage is all black, which is enough for a decoder to read a real
        // picture of the given size.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /**
     * Runs the main looper until condition holds, for ten seconds at most.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each step advances the paused main looper by 50 ms, running what the server thread has
        // posted, then sleeps 20 ms of real time so that thread can answer. The condition is
        // checked after each step, so one that already holds still costs one step.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        // fail throws an AssertionError, which ends the test or the launcher run.
        fail("condition not met within 10 s");
    }

    /**
     * Runs the main looper for a second, for answers that are to change nothing.
     */
    public static void settle() throws InterruptedException {
        // Twenty rounds of 50 ms looper time plus 50 ms real sleep come to about a second of real
        // time. It is used where a test asserts that an answer changed nothing and there is no
        // condition to wait on.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }
}
