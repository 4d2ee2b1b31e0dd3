/*
 * Koin factory function that builds a BookingQuestionnaireRepository from two scope lookups and
 * ignores the definition parameters.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.repository.BookingQuestionnaireRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object BookingQuestionnaireRepositoryFactory: (Scope, DefinitionParameters) -> BookingQuestionnaireRepository {

    /**
     * Named arguments tie each lookup to its parameter, so a change in the constructor's parameter
     * order does not shift which binding is fetched.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): BookingQuestionnaireRepository =
        BookingQuestionnaireRepository(
            firebaseDatabase = scope.get(),
            featureConfig = scope.get()
        )
}
