/*
 * Koin definition returning a new RoomsSearchParamsFactory on every invoke; it resolves nothing
 * from the scope and leaves the definition parameters unread.
 */
package com.draviria.android.ancillaries.module

import com.draviria.android.search.rooms.viewmodel.RoomsSearchParamsFactory

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object RoomsSearchParamsFactoryDefinition : Function2<Scope, DefinitionParameters, RoomsSearchParamsFactory> {
    override fun invoke(scope: Scope, it: DefinitionParameters): RoomsSearchParamsFactory {
        return RoomsSearchParamsFactory()
    }
}
