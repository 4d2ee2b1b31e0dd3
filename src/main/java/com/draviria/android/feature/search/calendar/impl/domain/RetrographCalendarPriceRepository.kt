/*
 * Fetches calendar prices for one travel sector and turns the response into a DownloadedPrices
 * result. loadPrices switches to the default dispatcher and builds a request with the current
 * partner's id. It calls the service and passes the response to createResult, which checks the
 * error list first, then application errors, then the success payload. On a partner error it
 * resets the partner engine and calls loadPrices again with the same arguments, so the new request
 * picks up the new partner id. Exceptions from the service call or the mapping are logged and
 * become an Error with no code.
 */
package com.draviria.android.feature.search.calendar.impl.domain

import com.draviria.android.feature.search.calendar.api.CalendarSectionType
import com.draviria.android.feature.search.calendar.impl.domain.model.DownloadedPrices
import com.draviria.android.feature.search.calendar.impl.extension.onPartnerError
import com.draviria.android.feature.search.calendar.impl.network.RetrographCalendarPricesApiService
import com.draviria.android.feature.search.calendar.impl.network.RetrographItineraryPricesCalendarRequestFactory
import com.draviria.android.feature.search.calendar.impl.network.model.ItineraryPricesCalendarResponse
import com.draviria.android.feature.search.calendar.impl.network.model.ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult
import com.draviria.android.feature.search.partner.api.IPartnerEngine
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.mobile.retrograph.model.Response
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class RetrographCalendarPriceRepository(
    private val apiService: RetrographCalendarPricesApiService,
    private val dispatchers: Dispatchers,
    internal val partnerEngine: IPartnerEngine,
    private val requestFactory: RetrographItineraryPricesCalendarRequestFactory,
    private val responseFactory: RetrographCalendarPricesResponseFactory
) {

    suspend fun loadPrices(
        travelParams: TravelParams,
        sector: TravelParamsSector,
        sectionType: CalendarSectionType,
        priceWithCurrency: Boolean
    ): DownloadedPrices = withContext(dispatchers.default) {
        // The partner id is read on every call, which is what lets the recursive call after
        // resetToDefaultPartner send a different id. Getting the partner and building the request
        // sit outside the try, so exceptions there reach the caller instead of becoming Error.
        val partnerId = partnerEngine.getPartner().id
        val itineraryRequest = requestFactory.create(travelParams, sector, partnerId)
        try {
            val prices = apiService.getItineraryPricesCalendar(request = itineraryRequest)
                .let { createResult(it, priceWithCurrency) }
            // On a partner error, retry once with the default partner
            prices.onPartnerError {
                partnerEngine.resetToDefaultPartner()
                loadPrices(travelParams, sector, sectionType, priceWithCurrency)
            }
        } catch (exception: Exception) {
            Timber.e(exception)
            DownloadedPrices.Error()
        }
    }

    private fun createResult(
        response: Response<ItineraryPricesCalendarResponse>,
        priceWithCurrency: Boolean
    ) = when {
        // Any entry in the error list wins even when data is also present.
        response.errors.isNotEmpty() -> {
            DownloadedPrices.Error()
        }
        // An application error is the only case whose code is carried into DownloadedPrices.Error.
        response.data?.itineraryPricesCalendar is ItineraryPricesCalendarResult.AppError -> {
            DownloadedPrices.Error((response.data?.itineraryPricesCalendar as ItineraryPricesCalendarResult.AppError).code)
        }
        response.data?.itineraryPricesCalendar is ItineraryPricesCalendarResult.ItineraryPricesCalendar -> {
            val calendarResponse = response.data?.itineraryPricesCalendar as ItineraryPricesCalendarResult.ItineraryPricesCalendar
            responseFactory.createDownloadedPrices(calendarResponse, priceWithCurrency)
        }
        else -> {
            // Reached when data or its calendar result is null, or the result is another subtype.
            DownloadedPrices.Error()
        }
    }
}
