/*
 * Converts density-independent pixels to pixels with the context's display metrics: 7 dp at
 * density 2.0 gives 14 px.
 */
package fr.zenberel.modules.common.utils;

import android.content.Context;
import android.util.TypedValue;

public final class DimensUtils {

    private DimensUtils() {
    }

    public static float convertDpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
