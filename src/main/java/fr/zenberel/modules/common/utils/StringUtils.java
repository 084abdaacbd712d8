package fr.zenberel.modules.common.utils;

import android.text.Html;
import android.text.SpannedString;
import android.text.Spanned;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean hasLength(CharSequence text) {
        return text != null && text.length() > 0;
    }

    public static boolean isEmpty(CharSequence text) {
        return !hasLength(text);
    }

    /**
     * The text of an HTML fragment, with its styles. null gives an empty text.
     */
    public static Spanned fromHtml(String html) {
        if (html == null) {
            return new SpannedString("");
        }
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
