/*
 * Keeps the most recently supplied airlines in memory, both as a list and as a map keyed by
 * airline id, so they can be looked up one at a time or in batches. cacheAirlines replaces both
 * collections at once, and getAirlineById and getAirlinesByIds read only from the map. Each
 * collection is guarded by its own lock, so writers and readers can run on different threads.
 */
package com.evtevia.skypicker.cache;

import com.draviria.android.architecture.cache.JavaCache;
import com.draviria.android.core.helper.RealmHelper;
import com.draviria.android.util.DebugUtilsKt;
import com.evtevia.skypicker.realm.RAirline;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import timber.log.Timber;

public class AirlinesCache extends JavaCache {
    private final List<RAirline> mAirlines;
    private final Map<String, RAirline> mAirlinesById;

    @SuppressWarnings("unchecked")
    public AirlinesCache() {
        // Force existence of RealmHelper
        RealmHelper helper = get(RealmHelper.class);
        // Both collections are created empty, so lookups before the first cacheAirlines call find
        // nothing and return null or an empty list.
        mAirlines = new ArrayList<>();
        mAirlinesById = new HashMap<>();
    }

    /**
     * An empty list is returned unchanged and leaves whatever was cached before in place, so an
     * empty response never wipes existing airlines.
     */
    public List<RAirline> cacheAirlines(List<RAirline> airlines) {
        Timber.d("cacheAirlines(): threadId: %d", DebugUtilsKt.threadId());
        if(airlines.isEmpty()) {
            Timber.e("cacheAirlines(): airlines are null or empty");
            return airlines;
        } else {
            return cacheAirlinesInternal(airlines);
        }
    }

    public RAirline getAirlineById(String id) {
        if(id == null) {
            Timber.w("getAirlineById(): airline identifier is null");
            return null;
        }
        RAirline airline;
        synchronized (mAirlinesById) {
            airline = mAirlinesById.get(id);
        }
        if(airline == null) {
            Timber.w("getAirlineById(): failed to get airline: %s", id);
            return null;
        }
        return airline;
    }

    /**
     * Ids that miss are logged and skipped, so the result can be shorter than ids and keeps the
     * input order of the hits.
     */
    public List<RAirline> getAirlinesByIds(Collection<String> ids) {
        List<RAirline> airlines = new ArrayList<>();
        for(String id : ids) {
            RAirline airline = getAirlineById(id);
            if(airline == null) {
                Timber.w("getAirlinesByIds(): failed to find airline: %s", id);
            } else {
                airlines.add(airline);
            }
        }
        return airlines;
    }

    /**
     * The list and the map are replaced under separate locks, so a reader may briefly see the new
     * list with the old map. Kotlin's associateBy keeps the last airline for a repeated id. On
     * IllegalArgumentException both are emptied rather than left half-filled. The caller's list is
     * returned, not the cache.
     */
    private List<RAirline> cacheAirlinesInternal(List<RAirline> airlines) {
        Timber.d("cacheAirlinesInternal(): threadId: %d, airlinesSize: %d",
            DebugUtilsKt.threadId(), airlines.size());
        try {
            // airlines
            synchronized (mAirlines) {
                mAirlines.clear();
                mAirlines.addAll(airlines);
            }
            // airlines by id
            synchronized (mAirlinesById) {
                mAirlinesById.clear();
                mAirlinesById.putAll(CollectionsKt.associateBy(airlines, RAirline::getId));
            }
        } catch (IllegalArgumentException e) {
            Timber.e(e, "cacheAirlinesInternal(): failed to cache airlines");
            // airlines
            synchronized (mAirlines) {
                mAirlines.clear();
            }
            // airlines by id
            synchronized (mAirlinesById) {
                mAirlinesById.clear();
            }
        }
        return airlines;
    }
}
