/*
 * Fetches one page of a user's fare locks over GraphQL and turns it into a domain page. The
 * excluded statuses are mapped to their GraphQL form, and the page size comes from remote config.
 * The response is checked for errors before the mapper converts it, and a failed request gives
 * null.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.network.datasource

import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLockStatus
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLocksListPage
import com.draviria.android.feature.ancillaries.farelock.account.impl.network.PlexusApolloClient
import com.draviria.android.feature.ancillaries.farelock.account.impl.network.mapper.FareLocksQueryMapper
import com.draviria.android.feature.ancillaries.farelock.account.impl.network.mapper.FareLocksStatusMapper
import com.draviria.android.feature.ancillaries.farelock.account.impl.network.plexus.FareLockQuery
import com.draviria.android.feature.ancillaries.farelock.account.impl.remoteconfig.FareLockAccountItemsPerPageRemoteValue
import com.draviria.android.shared.remoteconfig.domain.RemoteConfig
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import kotlin.reflect.typeOf

class FareLocksNetworkDataSource(
    private val mapper: FareLocksQueryMapper,
    private val plexusApolloClient: PlexusApolloClient,
    private val statusMapper: FareLocksStatusMapper,
    remoteConfig: RemoteConfig,
) {

    /**
     * Read once when the instance is built, so a later remote change only affects data sources
     * created afterwards.
     */
    private val itemsPerPage: Int = remoteConfig.getValue(
        FareLockAccountItemsPerPageRemoteValue,
        typeOf<Int>(),
    )

    suspend fun requestFareLocks(
        user: Account.User,
        excludeStatuses: List<FareLockStatus>,
        after: String?,
    ): FareLocksListPage? {
        // Failures are logged and turned into a null page
        val queryResponse = runCatching {
            val graphqlExcludeStatuses = excludeStatuses.map(statusMapper::toGraphql)

            val response = plexusApolloClient.query(
                user,
                FareLockQuery(
                    exludeStatuses = graphqlExcludeStatuses,
                    after = after,
                    first = itemsPerPage,
                ),
            ).execute()

            // dataAssertNoErrors throws when the response has errors or no data, so such responses
            // also end as null through runCatching.
            response.dataAssertNoErrors
        }.getOrNullWithLog() ?: return null

        // Runs outside runCatching, so an exception from the mapper reaches the caller instead of
        // becoming null.
        return mapper.convert(queryResponse)
    }
}
