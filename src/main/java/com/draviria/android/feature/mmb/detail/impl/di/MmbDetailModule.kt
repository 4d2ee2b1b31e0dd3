/*
 * Registers the booking detail feature's dependencies with Koin, as view models tied to their
 * screen's lifecycle and factories that build a new instance on each request.
 */
package com.draviria.android.feature.mmb.detail.impl.di

import com.draviria.android.feature.mmb.detail.impl.domain.ArgumentsToUrlUseCase
import com.draviria.android.feature.mmb.detail.impl.navigation.MmbDetailTabNavContracts
import com.draviria.android.feature.mmb.detail.api.navigation.IMmbDetailTabNavContracts
import com.draviria.android.feature.mmb.detail.impl.ui.detail.ManageMyBookingDetailViewModel
import com.draviria.android.feature.mmb.detail.impl.ui.detail.ManageMyBookingLoginViewModel
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

val mmbDetailModule = module {

    // Constructor parameters are resolved from Koin by type, so each needs a definition or
    // creation fails at runtime.
    viewModelOf(::ManageMyBookingDetailViewModel)
    viewModelOf(::ManageMyBookingLoginViewModel)

    factoryOf(::ArgumentsToUrlUseCase)
    // bind lets code that asks for IMmbDetailTabNavContracts receive a new
    // MmbDetailTabNavContracts.
    factoryOf(::MmbDetailTabNavContracts) { bind<IMmbDetailTabNavContracts>() }
}
