/*
 * Builds an AncillariesEngine from the request factory and the info-bundle factory found in the
 * scope. The passed parameters are never read. A new engine is made on each call.
 */
package com.draviria.android.ancillaries.module

import com.draviria.android.ancillaries.engine.AncillariesEngine
import com.draviria.android.ancillaries.model.logic.booking.AncInfoBundleFactory
import com.draviria.android.ancillaries.model.network.AncillaryOffersRequestFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object AncillariesEngineDefinition : (Scope, DefinitionParameters) -> AncillariesEngine {
    override fun invoke(scope: Scope, it: DefinitionParameters) = AncillariesEngine(
        scope.get<AncillaryOffersRequestFactory>(),
        scope.get<AncInfoBundleFactory>()
    )
}
