/*
 * Builds the starting search state for every travel type, bundled with the current language code.
 * create fills the bundle and picks return or one-way as the selected type from an A/B test
 * variant. One-way and return start from the user's home locations. When none are set, they use
 * the nearest city to the last known position, and failing that a fallback city. Multi-city and
 * nomad start from dates taken from the injected clock in the device's default time zone, so a
 * fixed clock gives fixed dates.
 */
package com.draviria.android.feature.search.travelparams.impl

import com.draviria.android.feature.account.api.domain.IHomeLocationEngine
import com.draviria.android.feature.places.api.domain.IPlaceRepository
import com.draviria.android.feature.places.api.domain.model.PlaceType
import com.draviria.android.feature.search.remoteconfig.abtest.DefaultReturnTripTypeAbTest
import com.draviria.android.feature.search.travelparams.api.Departure
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import com.draviria.android.feature.search.travelparams.api.TravelStatus
import com.draviria.android.feature.search.travelparams.api.asPlace
import com.draviria.android.feature.search.travelparams.api.getFallbackDepartureCity
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.shared.base.helper.LocationProvider
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn

internal class DefaultFactory(
    private val abTestConfig: AbTestConfig,
    private val clock: Clock,
    private val homeLocationEngine: IHomeLocationEngine,
    private val localeProvider: ILocaleProvider,
    private val locationProvider: LocationProvider,
    private val placeRepository: IPlaceRepository
) {

    /**
     * Read from the A/B test config on each access rather than cached, so the selected type
     * follows the variant in force when create runs.
     */
    private val isDefaultReturnTripTypeAbTestEnabled: Boolean
        get() = abTestConfig.getVariant(DefaultReturnTripTypeAbTest).isEnabled

    /**
     * Arguments are evaluated top to bottom, so the default places are resolved twice, once for
     * one-way and once for return. Each pass re-reads the home locations and, when they are empty,
     * queries the place repository again.
     */
    suspend fun create() = TravelParamsBundle(
        languageCode = localeProvider.languageCode,
        selectedTravelType = getDefaultSearchType(),
        oneWayTravelParams = getDefaultOneWayTravelParams(),
        returnTravelParams = createDefaultReturn(),
        multiCityTravelParams = createDefaultMultiCity(),
        nomadTravelParams = createDefaultNomad()
    )

    // Home locations, or the nearest city when none are set
    private suspend fun getDefaultPlaces() = homeLocationEngine.homeLocations.value
        .map { it.asPlace() }
        .ifEmpty { listOf(getNearestCity()) }

    /**
     * Only places of type CITY are searched around the last geo point, and a null result from the
     * repository falls through to the fallback departure city.
     */
    private suspend fun getNearestCity() = placeRepository
        .getNearestPlace(locationProvider.getLastGeoPoint(), placeTypes = listOf(PlaceType.CITY))
        ?.asPlace()
        ?: getFallbackDepartureCity()

    private fun getDefaultSearchType(): TravelType = if (isDefaultReturnTripTypeAbTestEnabled) {
        TravelType.RETURN
    } else {
        TravelType.ONE_WAY
    }

    private suspend fun getDefaultOneWayTravelParams() = TravelParams(
        travelType = TravelType.ONE_WAY,
        sectors = listOf(
            TravelParamsSector(
                departure = Departure.Places(getDefaultPlaces())
            )
        )
    )

    /**
     * Unlike one-way, the return sector marks its departure status as anytime, so no fixed date is
     * set.
     */
    private suspend fun createDefaultReturn() = TravelParams(
        travelType = TravelType.RETURN,
        sectors = listOf(
            TravelParamsSector(
                departure = Departure.Places(getDefaultPlaces()),
                departureStatus = TravelStatus.anytime()
            )
        )
    )

    /**
     * The single sector passes no departure, leaving that to the sector's default, and sets only a
     * date range.
     */
    private fun createDefaultMultiCity(): TravelParams {
        val startDate = clock.todayIn(TimeZone.currentSystemDefault())
        // The range ends seven days after today: a start on day 10 of a month ends on day 17, and
        // kotlinx date arithmetic carries over month and year ends.
        val endDate = startDate.plus(DatePeriod(days = 7))

        return TravelParams(
            travelType = TravelType.MULTI_CITY,
            sectors = listOf(
                TravelParamsSector(
                    departureStatus = TravelStatus.date(startDate, endDate)
                )
            )
        )
    }

    /**
     * Two sectors: the first departs on today's single date, and the second is left anytime.
     */
    private fun createDefaultNomad(): TravelParams {
        val startDate = clock.todayIn(TimeZone.currentSystemDefault())
        return TravelParams(
            travelType = TravelType.NOMAD,
            sectors = listOf(
                TravelParamsSector(departureStatus = TravelStatus.date(startDate)),
                TravelParamsSector(departureStatus = TravelStatus.anytime())
            )
        )
    }
}
