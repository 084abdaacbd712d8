/*
 * Opens the system share chooser for text, URLs or a cached file. Each share starts from the same
 * plain-text intent with a subject and text. A file share also sends a FileProvider content URI
 * with read permission, so the receiving app never gets a raw path.
 */
package fr.zenberel.modules.common.utils;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;

public final class ShareUtils {

    private ShareUtils() {
    }

    /**
     * A file named name in the cache folder that the app's FileProvider shares.
     */
    public static File getShareFile(Context context, String name) {
        return new File(new File(context.getCacheDir(), "share"), name);
    }

    public static void shareFile(Context context, String subject, String text, File file, String mimeType) {
        Intent intent = textIntent(subject, text);
        // Replaces the text/plain type set by textIntent with the file's own type.
        intent.setType(mimeType);
        // The authority is the package name plus .fileprovider and has to match the app's declared
        // provider; a file outside the folders that provider exposes makes getUriForFile throw
        // IllegalArgumentException.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
        // Without this flag the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, subject));
    }

    public static void shareUrlOrText(Context context, String subject, String text) {
        context.startActivity(Intent.createChooser(textIntent(subject, text), subject));
    }

    private static Intent textIntent(String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }
}
