/*
 * main wraps the single start method in a JUnit run, so the Robolectric runner, native graphics
 * and screen qualifiers declared on the class all apply. start then opens DataHubActivity, lets
 * the main looper run until the list has rows, prints each toolbar row, and draws the window into
 * a bitmap. The exit status reports whether start passed.
 */
package fr.zenberel.modules.datahub;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import fr.zenberel.modules.datahub.ui.DataHubActivity;
import fr.zenberel.modules.datahub.ui.holder.ToolBarWrapperViewHolder;

/**
 * Starts the datahub screen in Robolectric, the app's host here, against the API at the system
 * property zenberel.root.url, and prints its rows; a picture of the screen goes to
 * target/datahub-screen.png. Not a test: `mvn test-compile exec:exec@start` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1100dp")
public class DataHubLauncher {

    public static void main(String[] args) {
        // The property is set before JUnitCore creates the runner, so Robolectric sees it when it
        // builds its Android environment.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(DataHubLauncher.class);
        // Failures are printed with their stack traces, and the process exits with 0 only when
        // start passed, so a calling script can test the status.
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // Registers Picasso's provider before the screen loads images; the activity it returns is
        // not used here.
        DataHubTestSupport.activity();
        DataHubActivity activity = Robolectric.buildActivity(DataHubActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        System.out.println("Datahub screen started against " + System.getProperty("zenberel.root.url"));
        // Rows appear only after the API answer has been handled on the paused main looper;
        // waitFor ends the run with a failure after ten seconds without a row.
        DataHubTestSupport.waitFor(() -> list.getChildCount() > 0);
        // A further second of looper time lets pending work, such as image loads, finish before
        // the rows are read.
        DataHubTestSupport.settle();

        for (int i = 0; i < list.getChildCount(); i++) {
            // Every child is cast to a toolbar row holder, so a row of any other holder class
            // would make this cast throw.
            ToolBarWrapperViewHolder row = (ToolBarWrapperViewHolder) list.getChildViewHolder(list.getChildAt(i));
            System.out.printf("row %d: category '%s', '%s', likes '%s', like %s, favorite %s, %d view(s) inside%n", i,
                    row.name.getText(), row.dateAndAuthor.getText(), row.likeCount.getText(),
                    shown(row.like), shown(row.favoriteBlock), row.container.getChildCount());
        }

        View screen = activity.getWindow().getDecorView();
        // setup has laid out the decor view, so its width and height give the bitmap size in
        // pixels for the configured screen.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (OutputStream out = new FileOutputStream("target/datahub-screen.png")) {
            // PNG is lossless, so the quality value 100 does not change the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture of the screen: target/datahub-screen.png");
    }

    private static String shown(View view) {
        return view.getVisibility() == View.VISIBLE ? "shown" : "hidden";
    }
}
