/*
 * Builds the itineraries-options request input for a search from a chosen sort type and some
 * per-call options. create splits the SortType into a sort field via getSortByInput and an
 * optional direction via getSortOrder. It turns an optional GeoPoint into a GpsInput. It takes
 * currency, locale, partner market and account email from the injected sources at call time.
 * Several fields are fixed constants, and the factory keeps no mutable state of its own.
 */
package com.draviria.android.feature.search.results.impl.network.factory

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.attribution.api.domain.IAttributionEngine
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.search.results.impl.network.model.common.ItinerariesSortByInput
import com.draviria.android.feature.search.results.impl.network.model.common.SortOrder
import com.draviria.android.feature.search.results.impl.network.model.request.AbTestInput
import com.draviria.android.feature.search.results.impl.network.model.request.GpsInput
import com.draviria.android.feature.search.results.impl.network.model.request.ItinerariesOptionsInput
import com.draviria.android.feature.search.results.impl.network.model.request.MergePriceDiffRule
import com.draviria.android.feature.search.results.impl.network.model.request.SearchStrategy
import com.draviria.android.feature.search.travelparams.api.SortType
import com.draviria.android.shared.base.domain.model.GeoPoint
import com.draviria.android.shared.network.domain.ResolveUmbrellaLocaleUseCase

class ItinerariesOptionsInputFactory(
    private val attributionEngine: IAttributionEngine,
    private val resolveUmbrellaLocaleUseCase: ResolveUmbrellaLocaleUseCase,
    private val loginEngine: ILoginEngine,
    private val currencyHelper: ICurrencyHelper
) {

    /**
     * Each call reads the current currency, locale, market and account email. A later call can
     * therefore yield different values after the user changes settings or signs in or out. A null
     * storeSearch becomes false, while the other nullable options pass through unchanged.
     */
    fun create(
        sortBy: SortType,
        abTestInput: AbTestInput? = null,
        position: GeoPoint? = null,
        storeSearch: Boolean? = null,
        mergePriceDiffRule: MergePriceDiffRule? = null,
        partnerId: String,
        applySortingChanges: Boolean? = null,
        sortVersion: Int? = null,
        serverToken: String?,
        sharedItineraryId: String? = null
    ) = ItinerariesOptionsInput(
        sortBy = getSortByInput(sortBy),
        sortOrder = getSortOrder(sortBy),
        currency = currencyHelper.selectedCurrencyCode,
        locale = resolveUmbrellaLocaleUseCase(),
        partner = partnerId,
        partnerMarket = attributionEngine.deviceMarket,
        affilID = "skypicker-android",
        exactTravelTips = false,
        position = getGpsInput(position),
        sharedItineraryId = sharedItineraryId,
        userEmail = loginEngine.account.value?.email,
        storeSearch = storeSearch == true,
        mergePriceDiffRule = mergePriceDiffRule,
        enableHC = true,
        searchStrategy = SearchStrategy.REDUCED,
        sortVersion = sortVersion,
        applySortingChanges = applySortingChanges,
        serverToken = serverToken,
        abTestInput = abTestInput
    )

    /**
     * The when has no else branch, so any new SortType value must be mapped here before the code
     * compiles. Ascending and descending variants collapse to one field: for example, both
     * SOURCE_LANDING_ASC and SOURCE_LANDING_DESC give SOURCE_LANDING, and getSortOrder supplies
     * the direction.
     */
    private fun getSortByInput(sortBy: SortType): ItinerariesSortByInput {
        return when (sortBy) {
            SortType.BEST -> ItinerariesSortByInput.QUALITY
            SortType.CHEAPEST -> ItinerariesSortByInput.PRICE
            SortType.FASTEST -> ItinerariesSortByInput.DURATION
            SortType.EARLIEST -> ItinerariesSortByInput.DATE
            SortType.POPULAR -> ItinerariesSortByInput.POPULARITY
            SortType.SOURCE_LANDING_DESC -> ItinerariesSortByInput.SOURCE_LANDING
            SortType.SOURCE_LANDING_ASC -> ItinerariesSortByInput.SOURCE_LANDING
            SortType.SOURCE_TAKEOFF_DESC -> ItinerariesSortByInput.SOURCE_TAKEOFF
            SortType.SOURCE_TAKEOFF_ASC -> ItinerariesSortByInput.SOURCE_TAKEOFF
            SortType.DESTINATION_LANDING_DESC -> ItinerariesSortByInput.DESTINATION_LANDING
            SortType.DESTINATION_LANDING_ASC -> ItinerariesSortByInput.DESTINATION_LANDING
            SortType.DESTINATION_TAKEOFF_DESC -> ItinerariesSortByInput.DESTINATION_TAKEOFF
            SortType.DESTINATION_TAKEOFF_ASC -> ItinerariesSortByInput.DESTINATION_TAKEOFF
        }
    }

    /**
     * Only the eight landing and takeoff variants carry a direction. BEST, CHEAPEST, FASTEST,
     * EARLIEST and POPULAR fall to else and return null. For example, DESTINATION_TAKEOFF_DESC
     * yields DESCENDING, paired with DESTINATION_TAKEOFF from getSortByInput.
     */
    private fun getSortOrder(sortBy: SortType): SortOrder? {
        return when {
            ASCENDING_TYPES.contains(sortBy) -> SortOrder.ASCENDING
            DESCENDING_TYPES.contains(sortBy) -> SortOrder.DESCENDING
            else -> null
        }
    }

    /**
     * A null position yields a null GpsInput, not a zero coordinate.
     */
    private fun getGpsInput(position: GeoPoint?): GpsInput? {
        return position?.let {
            GpsInput(
                lat = it.latitude,
                lng = it.longitude
            )
        }
    }

    companion object {
        /**
         * These lists must stay in step with the _ASC and _DESC entries in getSortByInput. A
         * directional type missing from both lists gets a null sort order instead of a direction.
         */
        private val ASCENDING_TYPES = listOf(SortType.SOURCE_LANDING_ASC, SortType.SOURCE_TAKEOFF_ASC, SortType.DESTINATION_LANDING_ASC, SortType.DESTINATION_TAKEOFF_ASC)
        private val DESCENDING_TYPES = listOf(SortType.SOURCE_LANDING_DESC, SortType.SOURCE_TAKEOFF_DESC, SortType.DESTINATION_LANDING_DESC, SortType.DESTINATION_TAKEOFF_DESC)
    }
}
