/*
 * Creates a BaggagePickerViewModel for Koin. It pairs the saved state passed as the first
 * parameter with the baggage engine, visual factory and picker emitter resolved from the scope.
 */
package com.draviria.android.ancillaries.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.baggage.connector.BaggagePickerEmitter
import com.draviria.android.baggage.engine.BaggageEngine
import com.draviria.android.baggage.model.ui.BaggageBundleVisualFactory
import com.draviria.android.baggage.viewmodel.BaggagePickerViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object BaggagePickerViewModelDefinition : (Scope, DefinitionParameters) -> BaggagePickerViewModel {
    /**
     * The caller must pass the SavedStateHandle first, because it is read by position rather than
     * by type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = BaggagePickerViewModel(
        parameters.component1<SavedStateHandle>(),
        scope.get<BaggageEngine>(),
        scope.get<BaggageBundleVisualFactory>(),
        scope.get<BaggagePickerEmitter>()
    )
}
