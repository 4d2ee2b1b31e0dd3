/*
 * Starts from an origin RPlace and fetches top destinations from the view model's travel engine.
 * It keeps the ones that pass SimilarPlacesTagFilter, converts each with TopDestinationMapper, and
 * returns at most ten as a single list.
 */
package com.draviria.android.exploredestination.ui.main

import com.draviria.android.core.abtest.ExploreSimilarDestinationsAbTest
import com.draviria.android.exploredestination.ui.main.model.TopDestination
import com.evtevia.skypicker.realm.RPlace
import io.reactivex.Single
import io.reactivex.functions.Function
import timber.log.Timber

private const val MAX_SIMILAR_DESTINATIONS_AMOUNT = 10L

class SimilarDestinationsMapper(
    private val exploreViewModel: ExploreDestinationViewModel,
    val filterType: ExploreSimilarDestinationsAbTest.ExploreValue
) : Function<RPlace, Single<List<TopDestination>>> {
    override fun apply(it: RPlace): Single<List<TopDestination>> {
        val regionId = if (filterType == ExploreSimilarDestinationsAbTest.ExploreValue.CONTINENT_AND_TAGS) it.continentId else it.regionId

        // A blank id is only logged, and the fetch below still runs. Only null falls back: under
        // CONTINENT_AND_TAGS, a null continentId with a set regionId queries by regionId, while a
        // blank id is passed on unchanged.
        if (regionId.isNullOrBlank()) {
            Timber.e("loadSimilarDestinations(): unexpected filterType: %s", filterType)
        }

        return exploreViewModel.travelEngine.getTopDestinations(it.id, regionId ?: it.regionId ?: "")
                .flattenAsObservable(SimilarPlacesPassThrough)
                .filter(SimilarPlacesTagFilter(this, it))
                .map(TopDestinationMapper)
                .take(MAX_SIMILAR_DESTINATIONS_AMOUNT)
                .toList()
    }
}
