/*
 * Lets ExtrasEngine be resolved later through a plain () -> ExtrasEngine call, reaching Koin's
 * root scope through internal API under the file-level opt-in.
 */
@file:OptIn(KoinInternalApi::class)

package com.evtevia.skypicker.viewmodel.insurance

import org.koin.core.annotation.KoinInternalApi
import com.evtevia.skypicker.engine.ExtrasEngine
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ExtrasEngineInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ExtrasEngine> {

    override fun invoke(): ExtrasEngine {

        val koin = component.getKoin()
        // Lookup uses the given qualifier, so a null one picks the unnamed binding.
        return koin.scopeRegistry.rootScope.get(
            ExtrasEngine::class,
            qualifier,
            parameters
        )
    }
}
