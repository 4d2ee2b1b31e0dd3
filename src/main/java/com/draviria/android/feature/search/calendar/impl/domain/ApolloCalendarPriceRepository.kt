/*
 * Loads calendar prices for a trip by picking one of two query paths from the trip kind, and runs
 * that work on the default dispatcher. Each path reads the current partner id, builds a query with
 * its request factory, executes it through apiService and maps the response with the matching
 * response factory into DownloadedPrices. Failures caught by runCatching go to getOrElseWithLog,
 * whose fallback gives DownloadedPrices.Error. partnerEngine holds state shared across calls: a
 * reset to the default partner during one load changes the partner every later load reads.
 */
package com.draviria.android.feature.search.calendar.impl.domain

import com.draviria.android.feature.search.calendar.api.CalendarSectionType
import com.draviria.android.feature.search.calendar.impl.domain.model.DownloadedPrices
import com.draviria.android.feature.search.calendar.impl.extension.onPartnerError
import com.draviria.android.feature.search.calendar.impl.network.ApolloItineraryCalendarPricesRequestFactory
import com.draviria.android.feature.search.calendar.impl.network.ApolloReturnItineraryCalendarPricesRequestFactory
import com.draviria.android.feature.search.calendar.impl.network.IUmbrellaApolloClient
import com.draviria.android.feature.search.partner.api.IPartnerEngine
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.getOrElseWithLog
import kotlinx.coroutines.withContext

internal class ApolloCalendarPriceRepository(
    private val apiService: IUmbrellaApolloClient,
    private val dispatchers: Dispatchers,
    private val itineraryRequestFactory: ApolloItineraryCalendarPricesRequestFactory,
    private val itineraryResultFactory: ApolloItineraryCalendarPricesResponseFactory,
    private val partnerEngine: IPartnerEngine,
    private val returnItineraryRequestFactory: ApolloReturnItineraryCalendarPricesRequestFactory,
    private val returnItineraryResponseFactory: ApolloReturnItineraryCalendarPricesResponseFactory
) {

    suspend fun loadPrices(
        travelParams: TravelParams,
        sector: TravelParamsSector,
        sectionType: CalendarSectionType,
        priceWithCurrency: Boolean
    ): DownloadedPrices {
        // The checks run in order, so one-way or multi-city wins over return. A trip that is none
        // of the three gets Error without any network call.
        return withContext(dispatchers.default) {
            when {
                isUseItineraryPricesApi(travelParams) -> loadFromItineraryPricesApi(travelParams, sector, priceWithCurrency)
                isUseReturnItineraryPricesApi(travelParams) -> loadFromReturnItineraryPricesApi(travelParams, sector, sectionType, priceWithCurrency)
                else -> DownloadedPrices.Error()
            }
        }
    }

    /**
     * sectionType is not needed here; only the return path's request factory takes it.
     */
    private fun isUseItineraryPricesApi(travelParams: TravelParams) = travelParams.isOneWay || travelParams.isMultiCity

    private fun isUseReturnItineraryPricesApi(travelParams: TravelParams) = travelParams.isReturn

    private suspend fun loadFromItineraryPricesApi(
        travelParams: TravelParams,
        sector: TravelParamsSector,
        priceWithCurrency: Boolean
    ): DownloadedPrices {
        // The partner id is read again on every attempt, so the retry after resetToDefaultPartner
        // builds its query with the default partner's id.
        val partnerId = partnerEngine.getPartner().id
        val query = itineraryRequestFactory.create(travelParams, sector, partnerId)
        return runCatching {
            val response = apiService.query(query).execute()
            // On a partner error, fall back to the default partner and load again
            itineraryResultFactory.createResponse(response, priceWithCurrency).onPartnerError {
                partnerEngine.resetToDefaultPartner()
                // The retry runs inside the outer runCatching, so a failure in it also ends as
                // Error from the outer getOrElseWithLog.
                loadFromItineraryPricesApi(travelParams, sector, priceWithCurrency)
            }
        }.getOrElseWithLog { DownloadedPrices.Error() }
    }

    private suspend fun loadFromReturnItineraryPricesApi(
        travelParams: TravelParams,
        sector: TravelParamsSector,
        sectionType: CalendarSectionType,
        priceWithCurrency: Boolean
    ): DownloadedPrices {
        val partnerId = partnerEngine.getPartner().id
        // When the factory gives null for this sector and section, the result is Empty rather than
        // Error, and no request is sent.
        val query = returnItineraryRequestFactory.create(travelParams, sector, sectionType, partnerId) ?: return DownloadedPrices.Empty
        return runCatching {
            val response = apiService.query(query).execute()
            // On a partner error, fall back to the default partner and load again
            returnItineraryResponseFactory.createResponse(response, priceWithCurrency).onPartnerError {
                partnerEngine.resetToDefaultPartner()
                // The retry keeps the same sector and sectionType, so only the partner id in the
                // rebuilt query differs.
                loadFromReturnItineraryPricesApi(travelParams, sector, sectionType, priceWithCurrency)
            }
        }.getOrElseWithLog { DownloadedPrices.Error() }
    }
}
