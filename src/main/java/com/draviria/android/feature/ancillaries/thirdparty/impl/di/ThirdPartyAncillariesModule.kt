/*
 * Registers this feature's Koin dependencies: a web view model, a URL builder, navigation
 * contracts exposed through their interface, and a tracker.
 */
package com.draviria.android.feature.ancillaries.thirdparty.impl.di

import com.draviria.android.feature.ancillaries.thirdparty.api.IThirdPartyNavContracts
import com.draviria.android.feature.ancillaries.thirdparty.impl.domain.CarRentalUrlBuilder
import com.draviria.android.feature.ancillaries.thirdparty.impl.domain.tracking.ThirdPartyTracker
import com.draviria.android.feature.ancillaries.thirdparty.impl.navigation.ThirdPartyNavContracts
import com.draviria.android.feature.ancillaries.thirdparty.impl.webview.AffilsWebViewModel
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

val thirdPartyAncillariesModule =
    module {
        // viewModelOf ties each instance to its owner's ViewModel lifecycle and resolves
        // constructor arguments from Koin.
        viewModelOf(::AffilsWebViewModel)
        // factoryOf builds a fresh instance on every injection, so no builder state is shared.
        factoryOf(::CarRentalUrlBuilder)
        factoryOf(::ThirdPartyNavContracts) {
            // Lets callers inject IThirdPartyNavContracts and receive this implementation.
            bind<IThirdPartyNavContracts>()
        }
        factoryOf(::ThirdPartyTracker)
    }
