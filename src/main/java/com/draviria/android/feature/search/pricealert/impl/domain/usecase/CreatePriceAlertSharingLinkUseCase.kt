/*
 * Builds a shareable deep link for a price alert's travel and shortens it. invoke runs on the
 * default dispatcher and builds the URL through DeepLinkShareUrlBuilder. The extension helpers
 * fill origin, destination, departure and, for return trips, return dates, in that chained order.
 * invoke then asks the shortener and falls back to the long URL when shortening gives null. Travel
 * types other than one-way and return produce no link, and invoke returns null.
 */
package com.draviria.android.feature.search.pricealert.impl.domain.usecase

import com.draviria.android.feature.search.pricealert.impl.domain.PriceAlert
import com.draviria.android.feature.search.travelparams.api.TravelType
import com.draviria.android.feature.sharing.DeepLinkShareUrlBuilder
import com.draviria.android.feature.urlshortener.api.domain.usecase.IShortenUrlUseCase
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDate

class CreatePriceAlertSharingLinkUseCase(
    private val dispatchers: Dispatchers,
    private val shortenUrlUseCase: IShortenUrlUseCase,
) {

    internal suspend operator fun invoke(travel: PriceAlert.Travel): String? = withContext(dispatchers.default) {
        val url = getShareUrl(travel) ?: return@withContext null
        return@withContext shortenUrlUseCase(url) ?: url
    }

    /**
     * The return null inside apply exits getShareUrl itself, so buildUrl is skipped for
     * unsupported travel types.
     */
    private fun getShareUrl(travel: PriceAlert.Travel): String? =
        DeepLinkShareUrlBuilder(DeepLinkShareUrlBuilder.Attributes.Source.PRICEALERT)
        .apply {
            when (travel.type) {
                TravelType.ONE_WAY,
                TravelType.RETURN,
                -> populateForSingleTravel(travel)

                else -> return null
            }
        }
        .buildUrl()

    private fun DeepLinkShareUrlBuilder.populateForSingleTravel(
        travel: PriceAlert.Travel
    ): DeepLinkShareUrlBuilder {
        // first() throws on an empty sector list or an empty from list, so a travel needs at least
        // one sector with one origin. A missing destination is passed on as null.
        val origin = travel.sectors.first().from.first().cityId
        val destination = travel.sectors.last().to.firstOrNull()?.cityId

        return origin(origin)
            .destination(destination)
            .populateDeparture(travel)
            .populateReturn(travel)
    }

    private fun DeepLinkShareUrlBuilder.populateDeparture(
        travel: PriceAlert.Travel
    ): DeepLinkShareUrlBuilder {
        with(travel.sectors.first().departure) {
            // Both dates set and different give a range. Equal dates, or a missing start or end,
            // fall back to a single departure date, which may itself be null.
            if (isValidRange(startDate, endDate)) {
                departureDateRange(startDate!!, endDate!!)
            } else {
                departureDate(startDate)
            }
        }

        return this
    }

    private fun DeepLinkShareUrlBuilder.populateReturn(
        travel: PriceAlert.Travel
    ): DeepLinkShareUrlBuilder {

        if (travel.type != TravelType.RETURN) return this

        with(travel.sectors.last().arrival) {
            // A nights range takes precedence: when both night counts are present, no return dates
            // are set at all.
            val returnDateFrom = travel.sectors.last().arrival?.nightsFrom
            val returnDateTo = travel.sectors.last().arrival?.nightsTo
            if (returnDateFrom != null && returnDateTo != null) {
                return returnNightRange(returnDateFrom, returnDateTo)
            }

            with(travel.sectors.last().arrival) {
                val startDate = this?.startDate
                val endDate = this?.endDate
                if (isValidRange(startDate, endDate)) {
                    returnDateRange(startDate!!, endDate!!)
                } else {
                    // This is the same single-date fallback as for departure. It is also reached
                    // when arrival is null, giving a null start date.
                    returnDate(startDate, true)
                }
            }
        }

        return this
    }

    /**
     * Equal dates do not count as a range, so a start and end on the same day yield a single date
     * instead.
     */
    private fun isValidRange(
        start: LocalDate?,
        end: LocalDate?,
    ): Boolean = start != null && end != null && start != end
}
