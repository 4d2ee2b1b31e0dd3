/*
 * Checks for a signed-in user first, so a signed-out call fails without any network request.
 * Otherwise it sends the request built from the price and search fingerprint with the user's
 * bearer token, all on the io dispatcher. Each outcome, including thrown exceptions, is then
 * turned into a single EitherResult.
 */
package com.draviria.android.feature.search.pricealert.impl.domain

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.currency.api.Money
import com.draviria.android.feature.search.base.domain.EitherResult
import com.draviria.android.feature.search.base.network.GraphQLErrorFactory
import com.draviria.android.feature.search.pricealert.impl.network.CreatePriceAlertApiService
import com.draviria.android.feature.search.pricealert.impl.network.CreatePriceAlertRequestFactory
import com.draviria.android.feature.search.pricealert.impl.network.model.CreatePriceAlertResponse.CreatePriceAlertResult
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Creates a price alert for the signed-in user. Succeeds with the new alert's id; fails with the
 * server's error code (an app error in the answer), the GraphQL errors or the transport failure.
 */
internal class UmbrellaCreatePriceAlertEngine(
    private val createPriceAlertRequestFactory: CreatePriceAlertRequestFactory,
    private val dispatchers: Dispatchers,
    private val loginEngine: ILoginEngine,
    private val graphQLErrorFactory: GraphQLErrorFactory,
    private val createPriceAlertApiService: CreatePriceAlertApiService,
) {

    suspend fun create(price: Money, searchFingerprint: String): EitherResult<String> = withContext(dispatchers.io) {
        val user = loginEngine.user ?: return@withContext EitherResult.failure(code = ERROR_NOT_LOGGED_IN)
        try {
            val response = createPriceAlertApiService.createPriceAlert(
                bearerToken = user.token.bearer,
                request = createPriceAlertRequestFactory.create(price, searchFingerprint)
            )
            val result = response.data?.createPriceAlert
            // Order matters: GraphQL errors win even when data is also present, an app error comes
            // before a result, and a PriceAlert with a null id falls through to createUnknown.
            when {
                response.errors.isNotEmpty() -> graphQLErrorFactory.createRetrograph(response.errors)
                result is CreatePriceAlertResult.AppError -> graphQLErrorFactory.createUmbrella(result)
                result is CreatePriceAlertResult.PriceAlert && result.id != null -> EitherResult.success(result.id)
                else -> graphQLErrorFactory.createUnknown(result)
            }
        } catch (exception: Exception) {
            // Failures from building the request as well as from the call itself end up here.
            graphQLErrorFactory.createRetrofit(exception)
        }
    }

    companion object {
        private const val ERROR_NOT_LOGGED_IN = "error_not_logged_in"
    }
}
