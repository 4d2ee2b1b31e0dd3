/*
 * Fetches, loads deals for, and deletes price alerts for the logged-in user, giving an empty list
 * or false when nobody is logged in or a call fails. load and delete run on the default dispatcher
 * and call the REST service with the user's bearer token. loadDeals instead runs a GraphQL query
 * through the Apollo client. Exceptions are caught by runCatching and replaced through the WithLog
 * fallbacks, so callers never see them.
 */
package com.draviria.android.feature.search.pricealert.impl.domain

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.search.pricealert.impl.network.PlexusApolloClient
import com.draviria.android.feature.search.pricealert.impl.network.PriceAlertApiService
import com.draviria.android.feature.search.pricealert.impl.network.PriceAlertsRequestFactory
import com.draviria.android.feature.search.pricealert.impl.network.plexus.PriceAlertDealsQuery
import com.draviria.android.feature.search.pricealert.impl.network.plexus.PriceAlertDealsQuery.Data.Node.Companion.asPriceAlert
import com.draviria.android.feature.search.pricealert.impl.network.model.ViewerResponse
import com.draviria.android.feature.search.pricealert.impl.network.model.ViewerResponse.ViewerResult
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.getOrElseWithLog
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import com.draviria.mobile.retrograph.model.Response
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class PriceAlertsEngine(
    private val apolloClient: PlexusApolloClient,
    private val dispatchers: Dispatchers,
    private val loginEngine: ILoginEngine,
    private val priceAlertsFactory: PriceAlertsFactory,
    private val priceAlertsRequestFactory: PriceAlertsRequestFactory,
    private val priceAlertDealsFactory: PriceAlertDealsFactory,
    private val priceAlertApiService: PriceAlertApiService,
) {

    suspend fun load(): List<PriceAlert> = withContext(dispatchers.default) {
        // With no logged-in user, the request is never built and the result is an empty list.
        val user = loginEngine.user ?: return@withContext emptyList()
        return@withContext runCatching {
            val request = priceAlertsRequestFactory.createViewer()
            createResult(priceAlertApiService.viewer(bearerToken = user.token.bearer, request = request))
        }.getOrElseWithLog { emptyList() }
    }

    /**
     * Needs a logged-in user but passes no token itself, and runs in the caller's coroutine
     * context rather than switching dispatchers.
     */
    suspend fun loadDeals(priceAlertId: String): List<PriceAlert.Deal> {
        loginEngine.user ?: return emptyList()
        // A thrown exception, or a null at any step of data, node, asPriceAlert or deals, ends in
        // an empty list.
        return runCatching { apolloClient.query(PriceAlertDealsQuery(priceAlertId)).execute() }
            .getOrNullWithLog()?.data?.node?.asPriceAlert()?.deals
            ?.run { priceAlertDealsFactory.createDeals(this) } ?: emptyList()
    }

    suspend fun delete(id: String): Boolean = withContext(dispatchers.default) {
        val user = loginEngine.user ?: return@withContext false
        return@withContext runCatching {
            priceAlertApiService.deletePriceAlert(
                bearerToken = user.token.bearer,
                priceAlertsRequestFactory.createDelete(id = id)
            )
        }.map { true }.getOrElseWithLog { false }
    }

    private fun createResult(response: Response<ViewerResponse>): List<PriceAlert> {
        val viewer: ViewerResult? = response.data?.viewer
        return when {
            // Errors take priority, so a response with both errors and data still yields an empty
            // list.
            response.errors.isNotEmpty() -> {
                Timber.e("Request failed because %s", response.errors.joinToString())
                return emptyList()
            }
            viewer is ViewerResult.Unauthorized -> {
                Timber.e("Unauthorized because %s", viewer.reason)
                return emptyList()
            }
            viewer is ViewerResult.User -> createPriceAlerts(viewer)
            else -> {
                Timber.e("Unknown response %s", viewer)
                return emptyList()
            }
        }
    }

    private fun createPriceAlerts(user: ViewerResult.User): List<PriceAlert> {
        // Edges whose node is null are dropped, and so are alerts for which the factory returns
        // null.
        return user.priceAlerts?.edges?.mapNotNull { it.node } // PriceAlert nodes
            ?.mapNotNull { priceAlert -> priceAlertsFactory.create(priceAlert) } ?: emptyList()
    }
}
