package fr.zenberel.modules.common.utils;

import android.content.Context;

import org.joda.time.DateTime;

public final class DateUtils {

    private DateUtils() {
    }

    /**
     * The day of a publication, in the user's locale, such as "March 5, 2026".
     */
    public static String formatPublishDate(Context context, DateTime date) {
        return android.text.format.DateUtils.formatDateTime(context, date.getMillis(),
                android.text.format.DateUtils.FORMAT_SHOW_DATE | android.text.format.DateUtils.FORMAT_SHOW_YEAR);
    }
}
