/*
 * Sends the shopping-basket requests through the request service, building each body from the
 * selected currency and the session id. All three calls check authorization the same way. If a
 * user is logged in, their token secret is sent and the passed token is ignored. Otherwise the
 * passed token is used, and if it is absent or empty the call logs an error and returns null or
 * false without making a request. Request exceptions are caught by runCatching and turned into
 * null through getOrNullWithLog. addItemsToBasket checks authorization on the caller's context and
 * switches to the IO dispatcher only for the request.
 */
package com.draviria.android.feature.mmb.shoppingbasket.impl.network

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.mmb.base.api.storage.IMmbBasePreferences
import com.draviria.android.feature.mmb.shoppingbasket.api.domain.BasketStatus
import com.draviria.android.feature.mmb.shoppingbasket.impl.network.request.BasketItems
import com.draviria.android.feature.mmb.shoppingbasket.impl.network.request.ShoppingBasketItemsRequestBody
import com.draviria.android.feature.mmb.shoppingbasket.impl.network.request.ShoppingBasketRequestBody
import com.draviria.android.feature.mmb.shoppingbasket.impl.network.service.ShoppingBasketRequestService
import com.draviria.android.shared.base.helper.IErrorReporting
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import kotlinx.coroutines.withContext

internal class ShoppingBasketRemoteDataSource(
    private val dispatchers: Dispatchers,
    private val preferences: IMmbBasePreferences,
    private val currencyHelper: ICurrencyHelper,
    private val loginEngine: ILoginEngine,
    private val errorReporting: IErrorReporting,
    private val shoppingBasketRequestService: ShoppingBasketRequestService
) : IShoppingBasketRemoteDataSource {

    /**
     * The preference is read on every access, so a change applies to the next request.
     */
    private val isSandbox: Boolean
        get() = preferences.isMmbPaymentSandboxed

    override suspend fun fetchBasketId(bookingId: Int?, authToken: String?, sessionId: String?): String? = withContext(dispatchers.io) {
        val basket = ShoppingBasketRequestBody(
            currency = currencyHelper.selectedCurrencyCode,
            isSandbox = isSandbox,
            sessionId = sessionId
        )

        // A logged-in user authenticates with the account token; the given token is used only otherwise.
        val user = loginEngine.getUser()
        val token = authToken.takeIf { user == null }

        // The check passes only when a user is logged in or a non-empty token was given; for
        // example, with no user and a null authToken it returns null and sends no request.
        if (token.isNullOrEmpty() && user == null) {
            errorReporting.log("fetchBasketId(): authorization token is null or empty")
            return@withContext null
        }

        runCatching {
            // At most one of the two authorization values is non-null, because token is null
            // whenever a user exists.
            shoppingBasketRequestService.putShoppingBasket(user?.token?.secret, token, bookingId, basket)
        }.getOrNullWithLog()?.basketId
    }

    override suspend fun getBasketStatus(bookingId: Int?, authToken: String?, basketId: String?): BasketStatus? = withContext(dispatchers.io) {
        val user = loginEngine.getUser()
        val token = authToken.takeIf { user == null }

        if (token.isNullOrEmpty() && user == null) {
            errorReporting.log("getBasketStatus(): authorization token is null or empty")
            return@withContext null
        }

        val shoppingBasketResponse = runCatching {
            shoppingBasketRequestService.getShoppingBasket(user?.token?.secret, token, basketId, bookingId)
        }.getOrNullWithLog()

        // Finds the enum entry whose value equals the response's status string; an unknown status,
        // a missing field or a failed call gives null.
        BasketStatus.entries.firstOrNull { it.value == shoppingBasketResponse?.common?.basket?.status }
    }

    override suspend fun addItemsToBasket(
        items: BasketItems,
        basketId: String?,
        bookingId: Int?,
        authToken: String?,
        sessionId: String?
    ): Boolean {
        val basket = ShoppingBasketItemsRequestBody(
            currency = currencyHelper.selectedCurrencyCode,
            items = items,
            sessionId = sessionId
        )

        val user = loginEngine.getUser()
        val token = authToken.takeIf { user == null }

        if (token.isNullOrEmpty() && user == null) {
            errorReporting.log("addItemsToBasket(): authorization token is null or empty")
            return false
        }

        return withContext(dispatchers.io) {
            val response = runCatching {
                shoppingBasketRequestService.addShoppingBasketItems(basketId, user?.token?.secret, token, bookingId, basket)
            }.getOrNullWithLog()
            // A missing response or a missing validity flag counts as failure.
            response?.common?.basket?.isValid ?: false
        }
    }

}
