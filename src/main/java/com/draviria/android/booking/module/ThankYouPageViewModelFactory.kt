/*
 * Koin factory function that builds a ThankYouPageViewModel from one caller-supplied value and
 * nine scope lookups.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.viewmodel.thankyou.ThankYouPageViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * <p>[ThankYouPageViewModel] creation factory</p>
 */
internal object ThankYouPageViewModelFactory : (Scope, DefinitionParameters) -> ThankYouPageViewModel {

    /**
     * The first constructor argument comes from the definition parameters, so whoever requests
     * this view model must pass that value as the first parameter; the other nine are resolved by
     * type in order.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): ThankYouPageViewModel = ThankYouPageViewModel(
            params.component1(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get())
}
