/*
 * Koin factory function that constructs OnSelectedDaysUseCase with no dependencies. Each
 * invocation returns a new instance and ignores the scope and the parameters holder.
 */
package com.draviria.android.feature.search.calendar.impl.di

import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.OnSelectedDaysUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OnSelectedDaysDefinition : Function2<Scope, ParametersHolder, OnSelectedDaysUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OnSelectedDaysUseCase {
        return OnSelectedDaysUseCase()
    }
}
