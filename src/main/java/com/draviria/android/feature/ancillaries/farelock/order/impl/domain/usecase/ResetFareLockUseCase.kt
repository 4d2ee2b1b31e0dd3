/*
 * Clears the fare-lock state held in FareLockMemoryDataSource, exposed through the
 * IResetFareLockUseCase interface so callers depend only on the API contract.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.usecase.IResetFareLockUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.datasource.FareLockMemoryDataSource

class ResetFareLockUseCase(
    private val fareLockMemoryDataSource: FareLockMemoryDataSource,
) : IResetFareLockUseCase {

    override fun invoke() {
        fareLockMemoryDataSource.resetFareLock()
    }
}
