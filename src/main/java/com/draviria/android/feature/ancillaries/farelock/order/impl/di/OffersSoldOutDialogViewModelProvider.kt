/*
 * Creates OffersSoldOutDialogViewModel, whose only dependency, the tracker, is fetched from the
 * Koin scope. Because call parameters are ignored, each invocation yields an identically wired
 * instance.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import androidx.lifecycle.ViewModel
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs.OffersSoldOutDialogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class OffersSoldOutDialogViewModelProvider() : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ) = OffersSoldOutDialogViewModel(
        tracker = scope.get()
    )
}
