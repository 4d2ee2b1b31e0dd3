/*
 * Koin definition that makes a new CardConfirmStepEventFactory, which takes no dependencies, on
 * each call; scope and parameters go unused.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.tracking.CardConfirmStepEventFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CardConfirmStepEventFactoryDefinition : (Scope, DefinitionParameters) -> CardConfirmStepEventFactory {

    override fun invoke(scope: Scope, parameters: DefinitionParameters) = CardConfirmStepEventFactory()
}
