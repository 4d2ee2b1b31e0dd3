package com.draviria.android.feature.search.pricealert.api.usecase

/**
 * Deletes the user's price alert with the given id; true when it was deleted.
 */
interface IDeletePriceAlertUseCase {
    suspend operator fun invoke(priceAlertId: String): Boolean
}
