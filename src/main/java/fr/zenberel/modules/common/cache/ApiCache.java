package fr.zenberel.modules.common.cache;

import org.joda.time.DateTime;

/**
 * The answers of the app's API, as callers receive them.
 */
public final class ApiCache {

    private ApiCache() {
    }

    /**
     * Called on the main thread with the answer, or with what went wrong.
     */
    public interface Callback<T> {

        void onDataRetrieved(T response, DateTime lastCacheRefresh, boolean isNewData, Exception exception);

        void onDataNotRetrieved(Exception exception);
    }
}
