/*
 * Fetches the current fare for a booking through the check-flights service and reduces every
 * outcome to a Resource. Parameters are built into a query map, and the call runs inside
 * runCatching. Both the parsed response and any thrown error are checked for the sold-out signal
 * before anything else. Sold-out cases become SoldOutException, and a response without a total
 * becomes RequestFailedException. Otherwise the total becomes the price.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.network.datasource

import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.FareLockPriceInfo
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.Resource
import com.draviria.android.feature.ancillaries.farelock.order.impl.network.FareLockCheckFlightsApiService
import com.draviria.android.feature.ancillaries.farelock.order.impl.network.model.FareLockCheckFlightsResponse
import retrofit2.HttpException
import java.net.URLEncoder

class FareLockCheckFlightsNetworkDataSource(private val checkFlightsService: FareLockCheckFlightsApiService) {

    suspend fun requestPrice(
        bookingToken: String,
        affilId: String,
        visitorId: String,
        adultCount: Int,
        childCount: Int,
        infantCount: Int,
    ): Resource<FareLockPriceInfo> {
        return runCatching {
            checkFlightsService.requestCheckFlights(
                createCheckFlightsParams(
                    bookingToken = bookingToken,
                    infantsCount = infantCount,
                    childCount = childCount,
                    adultCount = adultCount,
                    visitorUniqueId = visitorId,
                    affilId = affilId
                ),
            )
        }.fold(
            onSuccess = { response ->
                val total = response.total
                when {
                    // Sold-out is tested before the missing total, so a response flagged
                    // flightsInvalid yields SoldOutException even when total is null.
                    isFlightSoldOut(response) -> Resource.Error(SoldOutException())
                    // Example: a null total with a null errorMessage and errors [a, b] gives the
                    // message "Missing `total` in response.; Error details: a, b".
                    total == null -> Resource.Error(
                        exception = RequestFailedException(
                            errorMessage = response.errorMessage
                                ?: "Missing `total` in response.",
                            details = response.errors.orEmpty()
                        )
                    )
                    else -> Resource.Loaded(FareLockPriceInfo(price = total.toDouble()))
                }
            },
            onFailure = { e ->
                if (isFlightSoldOut(e)) Resource.Error(SoldOutException(e)) else Resource.Error(e)
            }
        )
    }

    /**
     * Only the booking token is URL-encoded here, because the service sends the map with encoded =
     * true; the counts, visitor id and affiliate id are passed as given.
     */
    private fun createCheckFlightsParams(
        bookingToken: String,
        infantsCount: Int,
        childCount: Int,
        adultCount: Int,
        visitorUniqueId: String,
        affilId: String,
    ): Map<String, String> = mapOf(
        "booking_token" to URLEncoder.encode(bookingToken, "UTF-8"),
        "adults" to adultCount.toString(),
        "children" to childCount.toString(),
        "infants" to infantsCount.toString(),
        "visitor_uniqid" to visitorUniqueId,
        "bnum" to "0",
        "fetch" to "",
        "affily" to affilId
    )

    private fun isFlightSoldOut(response: FareLockCheckFlightsResponse): Boolean {
        // flightsInvalid is nullable, and both null and false count as not sold out.
        return response.flightsInvalid == true
    }

    // The server answers with HTTP 410 (Gone) when the flight is no longer available.
    private fun isFlightSoldOut(throwable: Throwable): Boolean {
        return throwable is HttpException && throwable.code() == 410
    }

    class RequestFailedException(private val errorMessage: String, private val details: List<String>) : Exception(
        buildMessage(errorMessage, details),
    ) {
        companion object {
            /**
             * With empty details only errorMessage is used, so no trailing separator appears.
             */
            private fun buildMessage(errorMessage: String, details: List<String>): String {
                return buildString {
                    append(errorMessage)
                    if (details.isNotEmpty()) {
                        append("; Error details: ")
                        append(details.joinToString(", "))
                    }
                }
            }
        }
    }

    /**
     * The cause is null when sold-out is read from the response body, and it is the HttpException
     * when it comes from an HTTP 410.
     */
    class SoldOutException(throwable: Throwable? = null) : Exception("Flight is sold out", throwable)
}
