/*
 * Routes a search's travel parameters to the matching repository save call, off the caller's
 * thread. saveToRecentSearches switches to the default dispatcher and checks
 * isRecentSearchesEnabled. It then picks a save method by travel type and, for one-way and return
 * trips, by isAggregated. Any other travel type is dropped without error.
 */
package com.draviria.android.feature.search.recentsearches.impl.domain

import com.draviria.android.feature.search.recentsearches.api.IRecentSearchesEngine
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RecentSearchesEngine(
    private val dispatchers: Dispatchers,
    private val repository: RecentSearchesRepository
) : IRecentSearchesEngine {

    /**
     * Starts false and has no public setter; while it is false, every save call returns without
     * touching the repository.
     */
    var isRecentSearchesEnabled: Boolean = false
        private set

    override suspend fun saveToRecentSearches(travelParams: TravelParams) {
        withContext(dispatchers.default) {
            if (isRecentSearchesEnabled) {
                when (travelParams.travelType) {
                    TravelType.ONE_WAY -> {
                        // For example, an aggregated one-way search calls saveOnewayOnePerCity
                        // rather than saveOneWay.
                        if (travelParams.isAggregated) {
                            repository.saveOnewayOnePerCity(travelParams)
                        } else {
                            repository.saveOneWay(travelParams)
                        }
                    }

                    TravelType.RETURN -> {
                        if (travelParams.isAggregated) {
                            repository.saveReturnOnePerCity(travelParams)
                        } else {
                            repository.saveReturn(travelParams)
                        }
                    }

                    // Multi-city and nomad searches have one save path each, and isAggregated is
                    // not checked for them.
                    TravelType.MULTI_CITY -> {
                        repository.saveMulticity(travelParams)
                    }

                    TravelType.NOMAD -> {
                        repository.saveNomad(travelParams)
                    }

                    else -> Unit
                }
            }
        }
    }
}
