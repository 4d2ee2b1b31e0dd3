/*
 * Provides a new ReviewInformationScreenFormValidator to Koin. The validator takes no constructor
 * arguments, so neither the scope nor the parameters are consulted.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.steps.reviewinformation.model.ReviewInformationScreenFormValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ReviewInformationScreenFormValidatorDefinition : Function2<Scope, ParametersHolder, ReviewInformationScreenFormValidator> {
    /**
     * Each invoke creates a fresh validator.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ReviewInformationScreenFormValidator()
}
