/*
 * Deletes a price alert by id by moving the engine call onto the IO dispatcher, so a caller on the
 * main thread is not blocked, and returns the engine's Boolean result unchanged.
 */
package com.draviria.android.feature.search.pricealert.impl.domain.usecase

import com.draviria.android.feature.search.pricealert.api.usecase.IDeletePriceAlertUseCase
import com.draviria.android.feature.search.pricealert.impl.domain.PriceAlertsEngine
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DeletePriceAlertUseCase(
    private val priceAlertsEngine: PriceAlertsEngine,
    private val dispatchers: Dispatchers,
) : IDeletePriceAlertUseCase {

    override suspend fun invoke(priceAlertId: String): Boolean = withContext(dispatchers.io) {
        priceAlertsEngine.delete(priceAlertId)
    }
}
