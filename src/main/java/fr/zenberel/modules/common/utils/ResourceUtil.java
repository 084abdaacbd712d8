/*
 * Resolves theme attributes to colour values.
 */
package fr.zenberel.modules.common.utils;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

public final class ResourceUtil {

    private ResourceUtil() {
    }

    /**
     * The colour that the context's theme gives the attribute attr.
     */
    public static int getColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        // A theme attribute either points at a colour resource, which is then looked up by its id,
        // or holds a colour directly in data, which is returned as it is.
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }
}
