/*
 * Koin factory function that builds a Forter3ds2Helper from three scope lookups; the definition
 * parameters are unused, so callers cannot override any dependency.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.helper.Forter3ds2Helper
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * <p>Creates a new 3DS2 Forter helper</p>
 */
internal object Forter3ds2HelperFactory : (Scope, DefinitionParameters) -> Forter3ds2Helper {

    override fun invoke(scope: Scope, params: DefinitionParameters): Forter3ds2Helper = Forter3ds2Helper(
            scope.get(),
            scope.get(),
            scope.get()
    )
}
