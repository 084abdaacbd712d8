package fr.zenberel.modules.datahub.ui.renderer;

import static fr.zenberel.modules.datahub.DataHubTestSupport.bindRow;
import static fr.zenberel.modules.datahub.DataHubTestSupport.item;
import static fr.zenberel.modules.datahub.DataHubTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import org.joda.time.DateTime;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import fr.zenberel.modules.common.utils.DateUtils;
import fr.zenberel.modules.datahub.DataHubTestSupport;
import fr.zenberel.modules.datahub.R;
import fr.zenberel.modules.datahub.core.model.Category;
import fr.zenberel.modules.datahub.ui.holder.ToolBarWrapperViewHolder;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class ToolBarWrapperRendererTest {

    private final MockWebServer server = new MockWebServer();

    private AppCompatActivity activity;

    private ToolBarWrapperRenderer renderer;

    @Before
    public void setUp() throws Exception {
        activity = DataHubTestSupport.activity();
        renderer = DataHubTestSupport.renderer();
        renderer.setCategories(Arrays.asList(
                new Category(new JSONObject("{'id':'news','name':'News','iconUrl':'" + server.url("/news.png") + "','backgroundColor':'#FF0000'}")),
                new Category(new JSONObject("{'id':'culture','name':'Culture','iconUrl':'','backgroundColor':'#00FF00'}"))));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theFirstKnownCategoryOfTheItemGivesTheHeader() throws Exception {
        ToolBarWrapperViewHolder row = bindRow(activity, renderer, item("{'type':'pdf','id':'1','categories':['other','news','culture']}"), null);
        assertEquals("News", row.name.getText().toString());
        assertEquals(View.VISIBLE, row.image.getVisibility());
        assertEquals(Color.RED, row.image.getBackgroundTintList().getDefaultColor());

        row = bindRow(activity, renderer, item("{'type':'pdf','id':'2','categories':['culture','news']}"), null);
        assertEquals("Culture", row.name.getText().toString());
        assertEquals(View.INVISIBLE, row.image.getVisibility());

        renderer.onBindViewHolder(row, item("{'type':'pdf','id':'3','categories':['other']}"), null);
        assertEquals("", row.name.getText().toString());
        assertNull(row.image.getDrawable());

        row = bindRow(activity, renderer, item("{'type':'weather','id':'4','categories':['news']}"), null);
        assertEquals(activity.getString(R.string.lp_weather_weather), row.name.getText().toString());
    }

    @Test
    public void theDateIsFollowedByTheAuthorWhenThereIsOne() throws Exception {
        String date = DateUtils.formatPublishDate(activity, DateTime.parse("2026-03-05T10:00:00Z"));

        ToolBarWrapperViewHolder row = bindRow(activity, renderer, item("{'id':'1','date':'2026-03-05T10:00:00Z','author':'Alice'}"), null);
        assertEquals(activity.getString(R.string.lp_datahub_date_and_author, date, "Alice"), row.dateAndAuthor.getText().toString());

        renderer.onBindViewHolder(row, item("{'id':'2','date':'2026-03-05T10:00:00Z'}"), null);
        assertEquals(date, row.dateAndAuthor.getText().toString());

        renderer.onBindViewHolder(row, item("{'id':'3','author':'Alice'}"), null);
        assertEquals("", row.dateAndAuthor.getText().toString());
    }

    @Test
    public void theItemIsDrawnInsideTheRowByItsOwnRenderer() throws Exception {
        ToolBarWrapperViewHolder row = bindRow(activity, renderer, item("{'type':'pdf','id':'1','resource':'http://localhost/a.pdf'}"), null);
        assertEquals(1, row.container.getChildCount());
        assertEquals(R.id.frameLayout, row.container.getChildAt(0).getId());

        renderer.onBindViewHolder(row, item("{'type':'youtube','id':'2','resource':'https://youtu.be/abc'}"), null);
        assertEquals(1, row.container.getChildCount());
        assertEquals(View.class, row.container.getChildAt(0).findViewById(R.id.player).getClass());

        renderer.onBindViewHolder(row, item("{'type':'image','id':'3'}"), null);
        assertEquals(0, row.container.getChildCount());
    }

    @Test
    public void thePdfThumbnailIsShownWhenItLoadsAndHiddenOtherwise() throws Exception {

        DataHubTestSupport.serveFiles(server, "/t.png", DataHubTestSupport.png(20, 10));

        ImageView loaded = thumbnail(bindRow(activity, renderer, item("{'type':'pdf','id':'1','thumbnail':'" + server.url("/t.png") + "'}"), null));
        assertEquals(View.VISIBLE, loaded.getVisibility());
        waitFor(() -> loaded.getDrawable().getIntrinsicWidth() == 20);
        assertEquals(View.VISIBLE, loaded.getVisibility());

        ImageView failed = thumbnail(bindRow(activity, renderer, item("{'type':'pdf','id':'2','thumbnail':'" + server.url("/missing.png") + "'}"), null));
        waitFor(() -> failed.getVisibility() == View.GONE);

        ImageView none = thumbnail(bindRow(activity, renderer, item("{'type':'pdf','id':'3'}"), null));
        assertEquals(View.GONE, none.getVisibility());
    }

    private static ImageView thumbnail(ToolBarWrapperViewHolder row) {
        return row.container.findViewById(R.id.thumbnail);
    }
}
