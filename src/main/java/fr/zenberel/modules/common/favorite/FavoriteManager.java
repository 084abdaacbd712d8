package fr.zenberel.modules.common.favorite;

import android.content.Context;
import android.content.SharedPreferences;

import fr.zenberel.modules.common.model.item.BaseItem;
import fr.zenberel.modules.datahub.R;

/**
 * Keeps the user's favorite items in SharedPreferences, keyed by item id, with their titles.
 */
public final class FavoriteManager {

    private static final String PREFERENCES = "favorites";

    private FavoriteManager() {
    }

    public static boolean isSupported() {
        return true;
    }

    public static void toggle(Context context, BaseItem item) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (contains(context, item)) {
            editor.remove(item.getId());
        } else {
            // A null value would remove the key, so an item without a title keeps an empty one.
            editor.putString(item.getId(), item.getTitle() != null ? item.getTitle() : "");
        }
        editor.apply();
    }

    public static boolean contains(Context context, BaseItem item) {
        return preferences(context).contains(item.getId());
    }

    /**
     * The icon for the item's state, or with inverted for the state that a toggle would give.
     */
    public static int getActionIconDrawable(Context context, BaseItem item, boolean inverted) {
        return contains(context, item) != inverted ? R.drawable.common_favorite_full : R.drawable.common_favorite_empty;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
