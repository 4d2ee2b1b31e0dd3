/*
 * Resolves a StepsEngine from Koin's root scope each time it is invoked, passing the optional
 * qualifier and parameters. As a () -> StepsEngine it can serve as a lazy initializer, so the
 * lookup waits for the first read.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.servicepackage.widget

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import com.draviria.android.booking.engine.StepsEngine
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class StepsEngineProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier? = null,
        private val parameters: ParametersDefinition? = null
) : () -> StepsEngine {
    override fun invoke(): StepsEngine {
        return callbacks.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
    }
}
