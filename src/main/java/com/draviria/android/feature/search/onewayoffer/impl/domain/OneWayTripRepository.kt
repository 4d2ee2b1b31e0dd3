/*
 * Fetches the logged-in user's upcoming trip over GraphQL and returns it as a OneWayTrip only if
 * it passes a set of checks. The trip must be a one-way, single-sector booking that is confirmed
 * or traveled and whose arrival is no more than 30 days in the past. load runs on the default
 * dispatcher, checks login, queries, then passes the response through handle(response),
 * handle(upcomingTrip) and isAllowed before the factory. Every rejection or caught failure along
 * that path ends as null.
 */
package com.draviria.android.feature.search.onewayoffer.impl.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.graphql.umbrella.network.type.BookingStatus
import com.draviria.android.feature.graphql.umbrella.network.type.ItineraryType
import com.draviria.android.feature.search.onewayoffer.impl.network.IUmbrellaClient
import com.draviria.android.feature.search.onewayoffer.impl.network.umbrella.UpcomingTripQuery
import com.draviria.android.feature.search.onewayoffer.impl.network.umbrella.UpcomingTripQuery.Data.UserDataUserData.UpcomingTrip
import com.draviria.android.feature.search.onewayoffer.impl.network.umbrella.UpcomingTripQuery.Data.UserDataUserData.UpcomingTripSingleSectorUpcomingTrip
import com.draviria.android.shared.network.domain.ResolveUmbrellaLocaleUseCase
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.getOrElseWithLog
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.todayIn

internal class OneWayTripRepository(
    private val clock: Clock,
    private val dispatchers: Dispatchers,
    private val loginEngine: ILoginEngine,
    private val oneWayTripFactory: OneWayTripFactory,
    private val resolveUmbrellaLocaleUseCase: ResolveUmbrellaLocaleUseCase,
    private val umbrellaApolloClient: IUmbrellaClient
) {

    /**
     * A logged-out user gets null without any network request.
     */
    suspend fun load(): OneWayTrip? = withContext(dispatchers.default) {
        if (loginEngine.isLoggedIn().not()) {
            return@withContext null
        }

        // Exceptions are caught here from the query, its execution and parsing the arrival date in
        // isAllowed, and each is turned into null.
        runCatching {
            // The locale is resolved again on every load call.
            val umbrellaQuery = UpcomingTripQuery(locale = resolveUmbrellaLocaleUseCase())
            val response = umbrellaApolloClient.query(umbrellaQuery)
            handle(
                response = response.execute()
            )
        }.getOrElseWithLog { null }
    }

    private fun handle(response: ApolloResponse<UpcomingTripQuery.Data>): OneWayTrip? {
        val userData = response.data?.userData
        // Any GraphQL error rejects the response, even when some data came back, as does the
        // AppErrorUserData variant.
        if (response.hasErrors() || userData == null || userData is UpcomingTripQuery.Data.AppErrorUserData) {
            return null
        }

        // The safe cast turns any other userData variant into null, as it does a missing
        // upcomingTrip.
        val upcomingTrip = (userData as? UpcomingTripQuery.Data.UserDataUserData)?.upcomingTrip ?: return null
        return handle(upcomingTrip)
    }

    /**
     * Only the single-sector variant can become a OneWayTrip; every other variant gives null.
     */
    private fun handle(upcomingTrip: UpcomingTrip): OneWayTrip? {
        return when (upcomingTrip) {
            is UpcomingTripSingleSectorUpcomingTrip -> {
                if (isAllowed(upcomingTrip)) {
                    oneWayTripFactory.create(upcomingTrip)
                } else {
                    null
                }
            }

            else -> null
        }
    }

    private fun isAllowed(trip: UpcomingTripSingleSectorUpcomingTrip): Boolean {
        if (trip.itineraryType != ItineraryType.ONEWAY_ITINERARY) {
            return false
        }

        // Any status other than CONFIRMED or TRAVELED is rejected.
        if (trip.status !in listOf(BookingStatus.CONFIRMED, BookingStatus.TRAVELED)) {
            return false
        }

        // The date scalar is typed loosely, so only a String is accepted. A malformed string makes
        // LocalDateTime.parse throw, which load catches.
        val outboundArrivalDateTime = trip.sector?.outboundArrivalDate as? String ?: return false
        val outboundArrivalDate = LocalDateTime.parse(outboundArrivalDateTime).date
        // The time of day is dropped and today comes from the system time zone. daysUntil counts
        // from arrival to today: an arrival 30 days ago gives 30 and passes, 31 fails, and today
        // gives 0.
        val today = clock.todayIn(TimeZone.currentSystemDefault())

        // Upcoming arrival, or arrival within the last 30 days.
        return (outboundArrivalDate > today) || (outboundArrivalDate.daysUntil(today) <= 30)
    }
}
