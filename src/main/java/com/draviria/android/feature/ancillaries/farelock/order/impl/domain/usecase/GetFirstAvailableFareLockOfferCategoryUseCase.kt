/*
 * Takes the first emission of the repository's data and returns the category of its first offer. A
 * null at any step, or an empty offer list, gives null.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOfferCategory
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.repository.FareLockRepository
import kotlinx.coroutines.flow.firstOrNull

/**
 * Returns the category of the first loaded fare lock offer, if any.
 */
internal class GetFirstAvailableFareLockOfferCategoryUseCase(
    private val fareLockRepository: FareLockRepository
) {
    suspend operator fun invoke(): FareLockOfferCategory? {
        // Only the first emission is read, so an emission that is still null yields null even if
        // offers arrive later.
        return fareLockRepository
            .byDataSource
            .firstOrNull()
            ?.fareLockOffers
            ?.data
            ?.offers
            ?.firstOrNull()
            ?.offerCategory
    }
}
