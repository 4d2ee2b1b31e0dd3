/*
 * Pairs each step with a predicate in flow order and returns the first later step whose predicate
 * passes. The login and personal-details predicates read the current user from ILoginEngine each
 * time they are checked.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.navigation.usecase

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.navigation.IFareLockStep

/**
 * Provides next step after the given one, depending on the user's state.
 */
internal class GetNextStepUseCase(
    private val loginEngine: ILoginEngine,
) {
    /**
     * List order sets the flow order. The lambdas run on every invoke, so a login made during the
     * flow changes later results.
     */
    private val steps = listOf(
        IFareLockStep.OverviewStep to { true },
        IFareLockStep.LoginStep to { requiresLogin() },
        IFareLockStep.ReviewInformationStep to { requiresPersonalDetails() },
        IFareLockStep.PaymentStep to { true },
    )

    operator fun invoke(currentStep: IFareLockStep): IFareLockStep? {
        val currentIndex = steps.indexOfFirst { (step, _) -> step == currentStep }
        // From ReviewInformationStep (index 2), the sublist holds only PaymentStep, which is
        // always returned. From PaymentStep the result is null.
        return if (currentIndex == steps.lastIndex) {
            null
        } else {
            steps
                .subList(currentIndex + 1, steps.size)
                .firstNotNullOfOrNull { (step, isRequired) ->
                    step.takeIf { isRequired() }
                }
        }
    }

    private fun requiresLogin() = loginEngine.user == null

    /**
     * Also true when no user is logged in, since both safe calls then give null.
     */
    private fun requiresPersonalDetails() = loginEngine.user?.firstName.isNullOrBlank() ||
        loginEngine.user?.lastName.isNullOrBlank()
}
