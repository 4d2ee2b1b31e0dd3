/*
 * Records the fare-lock offer category the user picked by passing it straight into the shared
 * FareLockMemoryDataSource.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOfferCategory
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.datasource.FareLockMemoryDataSource

/**
 * Unlike the reset and adult-count use cases, this one implements no interface, so callers
 * reference the concrete class.
 */
class SelectFareLockOfferCategoryUseCase(
    private val fareLockMemoryDataSource: FareLockMemoryDataSource,
) {

    /**
     * Stores the category exactly as given; no validation happens here.
     */
    operator fun invoke(offerCategory: FareLockOfferCategory) {
        fareLockMemoryDataSource.setSelectedOfferCategory(offerCategory)
    }
}
