/*
 * Keeps an in-memory, lowercased set of blacklisted carrier codes and answers lookups against it.
 * load fetches the set from the repository on the default dispatcher and records when it finished,
 * so later calls within 24 hours return at once. isCarrierBlacklisted only reads the cached set,
 * so it returns false for every code until a load has completed.
 */
package com.draviria.android.feature.blacklistedcarriers

import android.os.SystemClock
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class BlacklistedCarriersEngine(
    private val dispatchers: Dispatchers,
    private val repository: BlackListedCarriersRepository
) : IBlacklistedCarriersEngine, IBlacklistedCarriersProvider {

    private var carrierIds: Set<String> = setOf()
    /**
     * Zero means no load has finished yet.
     */
    private var loadedTimestamp = 0L

    override suspend fun load() {
        // Cached list is still fresh
        if (loadedTimestamp != 0L && SystemClock.elapsedRealtime() - loadedTimestamp <= CACHE_MAX_LIVE_SPAN) {
            return
        }

        carrierIds = withContext(dispatchers.default) {
            loadCarrierIds()
        }
    }

    override fun isCarrierBlacklisted(carrierId: String): Boolean {
        return carrierIds.contains(carrierId.lowercase())
    }

    private suspend fun loadCarrierIds(): Set<String> {
        val carrierIds = repository.getBlacklistedCarriers()
        loadedTimestamp = SystemClock.elapsedRealtime()
        return carrierIds
    }

    companion object {
        private val CACHE_MAX_LIVE_SPAN = 24.toDuration(DurationUnit.HOURS).inWholeMilliseconds
    }
}
