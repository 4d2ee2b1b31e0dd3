/*
 * Creates GenericErrorDialogViewModel with its single constructor argument resolved positionally
 * from the scope. The type to look up is inferred from that parameter's declared type.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import androidx.lifecycle.ViewModel
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs.GenericErrorDialogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GenericErrorDialogViewModelProvider() : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = GenericErrorDialogViewModel(
        scope.get()
    )
}
