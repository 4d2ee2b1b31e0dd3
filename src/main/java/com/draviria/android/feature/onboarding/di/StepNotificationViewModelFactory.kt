/*
 * Constructs a StepNotificationViewModel, giving it its screen arguments, the event tracker, the
 * notification permission repository and CompleteScreenUseCase from the Koin scope.
 */
package com.draviria.android.feature.onboarding.di

import androidx.lifecycle.ViewModel
import com.draviria.android.feature.notification.api.domain.INotificationPermissionRepository
import com.draviria.android.feature.onboarding.domain.tracking.OnboardingEventTracker
import com.draviria.android.feature.onboarding.domain.usecase.CompleteScreenUseCase
import com.draviria.android.feature.onboarding.ui.notification.StepNotificationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** A [StepNotificationViewModel] factory for [onboardingModule]. */
class StepNotificationViewModelFactory : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // The four arguments are positional and each has a distinct type. If their order here
        // disagrees with the constructor, the code fails to compile rather than silently swapping
        // values.
        return StepNotificationViewModel(
            scope.get<StepNotificationViewModel.Arguments>(),
            scope.get<OnboardingEventTracker>(),
            scope.get<INotificationPermissionRepository>(),
            scope.get<CompleteScreenUseCase>()
        )
    }
}
