package com.draviria.android.search.module

import com.draviria.android.search.placepicker.tracking.PlacePickerEventFactory
import com.draviria.android.search.tracking.ISearchSessionIdStore
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Like the other event factories here, it depends only on ISearchSessionIdStore from the scope,
 * and parameters are unused.
 */
internal object PlacePickerEventFactoryDefinition : Function2<Scope, DefinitionParameters, PlacePickerEventFactory> {
    override fun invoke(scope: Scope, it: DefinitionParameters): PlacePickerEventFactory {
        return PlacePickerEventFactory(
                scope.get<ISearchSessionIdStore>()
        )
    }
}
