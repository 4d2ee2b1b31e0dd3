/*
 * Builds a CurrencyPickerViewModel from a SavedStateHandle supplied by the caller plus two
 * dependencies resolved by type from the parent scope.
 */
package com.draviria.android.app.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.currencies.viewmodel.CurrencyPickerViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ObjectLiteralToLambda")
internal val currencyPickerViewModelDefinition: Function2<Scope, DefinitionParameters, CurrencyPickerViewModel> = object : Function2<Scope, DefinitionParameters, CurrencyPickerViewModel> {
    override fun invoke(parent: Scope, args: DefinitionParameters): CurrencyPickerViewModel {
        // The handle is read as the first definition parameter, so callers must pass it when
        // injecting. Otherwise construction fails before the scope lookups.
        val handle = args.component1<SavedStateHandle>()
        return CurrencyPickerViewModel(
        handle,
        parent.get(null, null),
            parent.get(null, null)
        )
    }
}
