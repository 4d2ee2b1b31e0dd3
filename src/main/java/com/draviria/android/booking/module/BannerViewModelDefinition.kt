/*
 * Builds a BannerViewModel for Koin: the first parameter passed at the injection point fills the
 * first constructor argument, and the scope resolves the other three by type.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.viewmodel.steps.traveldetails.banner.prebooking.BannerViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Because component1 reads position zero, the caller must supply at least one definition parameter
 * when requesting this view model.
 */
object BannerViewModelDefinition : Function2<Scope, DefinitionParameters, BannerViewModel> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): BannerViewModel = BannerViewModel(
        // first definition parameter is the SavedStateHandle
        it.component1(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
