/*
 * Creates a PriceTagPickerViewModel from one caller-supplied value, a SavedStateHandle, plus a
 * PriceTagPickerEmitter and a PriceTagPickerVisualFactory looked up in the Koin scope.
 */
package com.draviria.android.search.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.search.connector.PriceTagPickerEmitter
import com.draviria.android.search.picker.viewmodel.PriceTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.PriceTagPickerVisualFactory
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PriceTagPickerViewModelDefinition : Function2<Scope, DefinitionParameters, PriceTagPickerViewModel> {
    /**
     * component1 reads the first definition parameter, so the caller must pass the
     * SavedStateHandle first; with no parameter, or one of another type, resolution fails before
     * the scope lookups run.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = PriceTagPickerViewModel(parameters.component1<SavedStateHandle>(), scope.get<PriceTagPickerEmitter>(), scope.get<PriceTagPickerVisualFactory>())
}
