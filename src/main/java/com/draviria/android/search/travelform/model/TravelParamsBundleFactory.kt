/*
 * Builds a new TravelParamsBundle with default TravelParams for each of the four search types, and
 * lets the caller choose which type is selected. The clock is read once in create, and that same
 * time is passed to the one-way and multicity builders, so their dates start from one instant. The
 * A/B flag only decides which one-way default is used.
 */
package com.draviria.android.search.travelform.model

import com.draviria.android.core.helper.AbTestConfig
import com.draviria.android.search.travelform.model.SearchType.MULTICITY
import com.draviria.android.search.travelform.model.SearchType.NOMAD
import com.draviria.android.search.travelform.model.SearchType.ONE_WAY
import com.draviria.android.search.travelform.model.SearchType.RETURN
import com.draviria.android.search.utils.Clock
import com.evtevia.skypicker.extension.millis
import org.joda.time.LocalDateTime

class TravelParamsBundleFactory(private val abTestConfig: AbTestConfig, private val clock: Clock) {

    /**
     * Only the selected type comes from the caller, and it defaults to ONE_WAY; each call builds
     * four new TravelParams objects.
     */
    fun create(selectedSearchType: SearchType = ONE_WAY): TravelParamsBundle {
        val nowLocal = clock.nowLocalDateTime()

        return TravelParamsBundle(
            selectedSearchType = selectedSearchType,
            oneWayTravelParams = if (abTestConfig.isGetUsersHomeEnabled) createGetUsersHome(nowLocal) else createOneWay(),
            returnTravelParams = newInstanceDefaultReturnTravelParams(),
            multicityTravelParams = newInstanceDefaultMulticityTravelParams(nowLocal),
            nomadTravelParams = newInstanceDefaultNomadTravelParams()
        )
    }

    private fun createOneWay() = TravelParams(searchType = ONE_WAY)

    /**
     * Sets the one-way departure to a date range from now until one day later, both converted to
     * millis; for example 10:00 on day D gives D 10:00 to D+1 10:00.
     */
    private fun createGetUsersHome(nowLocal: LocalDateTime): TravelParams {
        val future = nowLocal.plusDays(1)
        val travelStatus = TravelStatus.date(nowLocal.millis, future.millis)

        return TravelParams(searchType = ONE_WAY, sectors = listOf(TravelParamsSector(departureStatus = travelStatus)))
    }

    /**
     * Uses a single sector whose return status is anytime; its departure status is not set here.
     */
    private fun newInstanceDefaultReturnTravelParams(): TravelParams {
        return TravelParams(
            searchType = RETURN,
            sectors = listOf(
                TravelParamsSector(
                    returnStatus = TravelStatus.anytime()
                )
            )
        )
    }

    /**
     * Uses a single sector whose departure range comes from defaultDateRangePlusSevenDays, built
     * from the clock reading taken in create.
     */
    private fun newInstanceDefaultMulticityTravelParams(nowLocal: LocalDateTime): TravelParams {
        return TravelParams(
            searchType = MULTICITY,
            sectors = listOf(
                TravelParamsSector(
                    departureStatus = TravelStatus.defaultDateRangePlusSevenDays(nowLocal)
                )
            )
        )
    }

    private fun newInstanceDefaultNomadTravelParams(): TravelParams {
        val commonTravelPlaces = TravelPlaces() // shared by both sectors
        return TravelParams(
            searchType = NOMAD,
            sectors = listOf(
                TravelParamsSector(commonTravelPlaces, departureStatus = TravelStatus(DateRange.newDefaultInstanceToday())),
                TravelParamsSector(commonTravelPlaces, departureStatus = TravelStatus.anytime())
            )
        )
    }
}
