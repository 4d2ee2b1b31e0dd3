package com.draviria.android.search.module

import com.draviria.android.search.placepicker.tracking.PlacePickerEventFactory
import com.draviria.android.search.tracking.ISearchSessionIdStore
import com.draviria.android.feature.search.tracking.api.ISearchCommonPropertiesStore
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Like the other event factories here, it depends on ISearchSessionIdStore from the scope (and on the running
 * search's ISearchCommonPropertiesStore for its tiers), and parameters are unused.
 */
internal object PlacePickerEventFactoryDefinition : Function2<Scope, DefinitionParameters, PlacePickerEventFactory> {
    override fun invoke(scope: Scope, it: DefinitionParameters): PlacePickerEventFactory {
        return PlacePickerEventFactory(
                scope.get<ISearchSessionIdStore>(),
                scope.get<ISearchCommonPropertiesStore>()
        )
    }
}
