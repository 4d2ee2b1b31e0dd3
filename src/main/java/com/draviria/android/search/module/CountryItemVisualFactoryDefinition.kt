/*
 * Koin definition producing a CountryItemVisualFactory whose single dependency, a ResourcesHelper,
 * is looked up in the scope handed to invoke.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.picker.viewmodel.CountryItemVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CountryItemVisualFactoryDefinition :
    Function2<Scope, DefinitionParameters, CountryItemVisualFactory> {
    /**
     * Parameters go unread, and each call yields a new factory.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CountryItemVisualFactory {
        return CountryItemVisualFactory(scope.get<ResourcesHelper>())
    }
}
