/*
 * Registers this feature's UI classes with Koin, resolving each constructor's dependencies from
 * the graph, and exposes the navigation contracts implementation under its interface.
 */
package com.draviria.android.feature.ancillaries.farelock.order.ui.di

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.navigation.IFareLockNavContracts
import com.draviria.android.feature.ancillaries.farelock.order.ui.control.FareLockBookingBannerViewModel
import com.draviria.android.feature.ancillaries.farelock.order.ui.control.FareLockLockPriceForButtonViewModel
import com.draviria.android.feature.ancillaries.farelock.order.ui.navigation.FareLockNavContracts
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val fareLockUiModule = module {
    viewModelOf(::FareLockBookingBannerViewModel)
    viewModelOf(::FareLockLockPriceForButtonViewModel)

    // factoryOf creates a new FareLockNavContracts on every request, and bind lets callers resolve
    // it as IFareLockNavContracts.
    factoryOf(::FareLockNavContracts) { bind<IFareLockNavContracts>() }
}
