/*
 * Koin factory function that builds InformationScreenViewModel from one parameter supplied by the
 * caller plus three dependencies resolved from the current scope. The caller must pass the parent
 * FareLockScreenViewModel at parameter index 0. The login engine, the user-details update use case
 * and the form validator all come from scope.get, so each needs a definition that this scope can
 * see.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.UpdateUserDetailsUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.FareLockScreenViewModel
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.steps.reviewinformation.InformationScreenViewModel
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.steps.reviewinformation.model.ReviewInformationScreenFormValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InformationScreenViewModelFactory : (Scope, ParametersHolder) -> InformationScreenViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): InformationScreenViewModel {
        // The parent screen's view model is passed as the first parameter
        val fareLockScreenViewModel = parametersHolder.elementAt<FareLockScreenViewModel>(0, FareLockScreenViewModel::class)
        // Arguments are passed positionally, so their order must match the
        // InformationScreenViewModel constructor.
        return InformationScreenViewModel(
            fareLockScreenViewModel,
            scope.get<ILoginEngine>(),
            scope.get<UpdateUserDetailsUseCase>(),
            scope.get<ReviewInformationScreenFormValidator>()
        )
    }
}
