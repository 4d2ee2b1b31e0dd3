/*
 * Lets the UI layer use the fare-lock navigation interface by handing it to the
 * implementation-module contracts.
 */
package com.draviria.android.feature.ancillaries.farelock.order.ui.navigation

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.navigation.IFareLockNavContracts
import com.draviria.android.feature.ancillaries.farelock.order.impl.navigation.FareLockImplNavContracts

/**
 * Kotlin class delegation forwards every interface member unchanged to the constructor argument.
 */
class FareLockNavContracts(
    fareLockImplNavContracts: FareLockImplNavContracts
) : IFareLockNavContracts by fareLockImplNavContracts
