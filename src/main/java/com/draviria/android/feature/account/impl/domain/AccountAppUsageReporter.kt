/*
 * Reports an "Android used" event to the server for the logged-in user, throttled by the stored
 * time of the last confirmed report. On the default dispatcher it returns early when no user is
 * logged in or the last report is under an hour old, then runs the mutation and saves the current
 * time only when the response confirms the event.
 */
package com.draviria.android.feature.account.impl.domain

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.account.impl.network.PlexusApolloClient
import com.draviria.android.feature.account.impl.network.plexus.ReportNewEventsMutation
import com.draviria.android.feature.graphql.plexus.network.type.Event
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import timber.log.Timber

class AccountAppUsageReporter(
    private val dispatchers: Dispatchers,
    private val propertiesRepository: PropertiesRepository,
    private val loginEngine: ILoginEngine,
    private val plexusApolloClient: PlexusApolloClient,
    private val clock: Clock
) {

    suspend fun reportAppUsageToServer() = withContext(dispatchers.default) {
        Timber.d("reportAppUsageToServer")
        val user = loginEngine.getUser() ?: return@withContext

        // At 14:30 the cutoff is 13:30, so a stored report at 13:45 (or exactly 13:30, since the
        // check is inclusive) skips sending.
        val minimumReportTime = clock.now().minus(MINIMUM_REPORT_INTERVAL)
        val lastReport = propertiesRepository.lastAppUsageReportAt.first()
        if (lastReport >= minimumReportTime) {
            return@withContext
        }

        val reportMutationInput = ReportNewEventsMutation(listOf(Event.ANDROID_USED))

        // Any exception from building or executing the mutation becomes null here, which ends the
        // call without touching the stored timestamp.
        @Suppress("DEPRECATION")
        val result = runCatching { plexusApolloClient.mutation(user, reportMutationInput).execute() }
            .getOrNullWithLog()
        // Only remember the report time once the server confirmed the event.
        result?.data?.newEvents?.events?.androidUsed ?: return@withContext
        // Reads the clock again, so the saved time is taken after the server replied, not before
        // the request.
        propertiesRepository.setLastAppUsageReport(clock.now())
    }

    companion object {
        /**
         * Window subtracted from the current time to decide whether the last stored report is
         * recent enough to skip.
         */
        val MINIMUM_REPORT_INTERVAL: Duration = 1.toDuration(DurationUnit.HOURS)
    }
}
