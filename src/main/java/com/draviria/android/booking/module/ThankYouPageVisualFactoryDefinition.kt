/*
 * Creates a ThankYouPageVisualFactory whose single dependency, the locales helper, comes from the
 * calling Koin scope. The definition parameters are not read.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.model.ui.thankyou.ThankYouPageVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ThankYouPageVisualFactoryDefinition : (Scope, DefinitionParameters) -> ThankYouPageVisualFactory {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ThankYouPageVisualFactory = ThankYouPageVisualFactory(
        localesHelper = scope.get()
    )
}
