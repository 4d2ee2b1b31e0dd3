/*
 * Koin factory function that builds a RefundPolicyRepository from four dependencies resolved out
 * of the scope by type and position, ignoring the definition parameters.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.repository.RefundPolicyRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * <p>Repository bean factory</p>
 */
internal object RefundPolicyRepositoryFactory : (Scope, DefinitionParameters) -> RefundPolicyRepository {

    override fun invoke(scope: Scope, params: DefinitionParameters): RefundPolicyRepository = RefundPolicyRepository(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
