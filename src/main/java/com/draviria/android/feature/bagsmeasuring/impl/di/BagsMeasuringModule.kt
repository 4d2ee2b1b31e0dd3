/*
 * Koin bindings for bags measuring. The use cases, event tracker and nav contracts are factories,
 * so each lookup builds a new instance, and the view model is scoped to its owner.
 */
package com.draviria.android.feature.bagsmeasuring.impl.di

import com.draviria.android.feature.bagsmeasuring.api.domain.ICheckBagsMeasuringAvailabilityUseCase
import com.draviria.android.feature.bagsmeasuring.api.domain.IResolveArCoreAvailabilityUseCase
import com.draviria.android.feature.bagsmeasuring.api.navigation.IBagsMeasuringNavContracts
import com.draviria.android.feature.bagsmeasuring.impl.domain.facade.CheckBagsMeasuringAvailabilityUseCase
import com.draviria.android.feature.bagsmeasuring.impl.domain.facade.ResolveArCoreAvailabilityUseCase
import com.draviria.android.feature.bagsmeasuring.impl.domain.tracking.BagsMeasuringEventTracker
import com.draviria.android.feature.bagsmeasuring.impl.navigation.BagsMeasuringNavContracts
import com.draviria.android.feature.bagsmeasuring.impl.ui.BagsMeasuringViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val bagsMeasuringModule =
    module {
        // The concrete type stays resolvable too: the availability check asks for it by class.
        factoryOf(::ResolveArCoreAvailabilityUseCase) { bind<IResolveArCoreAvailabilityUseCase>() }
        factoryOf(::CheckBagsMeasuringAvailabilityUseCase) { bind<ICheckBagsMeasuringAvailabilityUseCase>() }

        // The screen's Arguments come in as the view model's parameter (parametersOf).
        viewModelOf(::BagsMeasuringViewModel)
        // The tracker is bound to no interface, so it can be resolved only by its concrete class.
        factoryOf(::BagsMeasuringEventTracker)
        // BagsMeasuringNavContracts takes a Context, so one must be resolvable in the same Koin
        // graph.
        factoryOf(::BagsMeasuringNavContracts) { bind<IBagsMeasuringNavContracts>() }
    }
