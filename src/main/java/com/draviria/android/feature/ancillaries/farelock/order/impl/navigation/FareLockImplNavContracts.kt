/*
 * Implements the fare lock navigation contract by returning a new FareLockResultContract on every
 * call.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.navigation

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.navigation.IFareLockNavContracts

class FareLockImplNavContracts : IFareLockNavContracts {

    override fun createFareLockWithResult() = FareLockResultContract()
}
