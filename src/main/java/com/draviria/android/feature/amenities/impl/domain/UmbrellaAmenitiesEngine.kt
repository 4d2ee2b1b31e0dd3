/*
 * Fetches amenities for many flight segments at once, sending one seat-info request per segment.
 * The public load runs each segment on the IO dispatcher. The private load builds the request with
 * SeatInfoRequestFactory and calls the service with the current language code. createResult then
 * checks the response and maps it through AmenitiesFactory. A segment that fails becomes null and
 * is dropped, so the result can be shorter than the input.
 */
package com.draviria.android.feature.amenities.impl.domain

import com.draviria.android.feature.amenities.api.Amenities
import com.draviria.android.feature.amenities.api.IAmenitiesEngine
import com.draviria.android.feature.amenities.impl.network.GraphQLUmbrellaV2Service
import com.draviria.android.feature.amenities.impl.network.response.SeatInfoResponse
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.getOrElseWithLog
import com.draviria.mobile.retrograph.model.Response
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class UmbrellaAmenitiesEngine(
    private val amenitiesFactory: AmenitiesFactory,

    internal val dispatchers: Dispatchers,

    private val graphQLUmbrellaV2Service: GraphQLUmbrellaV2Service,
    private val localeProvider: ILocaleProvider,
    private val seatInfoRequestFactory: SeatInfoRequestFactory
) : IAmenitiesEngine {

    override suspend fun load(segments: List<IAmenitiesEngine.Segment>): List<Amenities> {
        return withContext(dispatchers.default) {
            supervisorScope {
                // supervisorScope stops one failing child from cancelling its siblings, and
                // awaitAll keeps the input order. For example, if three segments are loaded and
                // the second fails, the result is a two-item list holding the first and third.
                segments.map { async(dispatchers.io) { load(segment = it) } }.awaitAll().filterNotNull()
            }
        }
    }

    // Any failure while fetching or mapping the seat info yields null for the segment.
    private suspend fun load(segment: IAmenitiesEngine.Segment): Amenities? {
        val request = seatInfoRequestFactory.create(segment)

        return runCatching { graphQLUmbrellaV2Service.seatInfo(localeProvider.languageCode, request) }
            .mapCatching { response -> createResult(segment, response) }
            .getOrElseWithLog { null }
    }

    private fun createResult(segment: IAmenitiesEngine.Segment, response: Response<SeatInfoResponse>): Amenities? {
        val seatInfo = response.data?.seatInfo

        // Branch order matters. GraphQL errors win even when data is present, then an AppError
        // result, then a SeatInfo result. Anything else, including missing data, is logged and
        // yields null.
        return when {
            response.errors.isNotEmpty() -> {
                Timber.e("Request failed because %s", response.errors.joinToString())
                null
            }
            seatInfo is SeatInfoResponse.SeatInfoResult.AppError -> {
                Timber.e("Request failed because %s %s", seatInfo.errorCode, seatInfo.message)
                null
            }
            seatInfo is SeatInfoResponse.SeatInfoResult.SeatInfo -> {
                amenitiesFactory.create(segment.id, seatInfo)
            }
            else -> {
                Timber.e("Unknown response %s", seatInfo)
                null
            }
        }
    }
}
