/*
 * Resolves Crashlytics lazily: nothing is looked up at construction, and every invoke asks Koin's
 * root scope again.
 */
@file:OptIn(KoinInternalApi::class)

package com.evtevia.skypicker.viewmodel.insurance

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.core.helper.Crashlytics
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CrashlyticsInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Crashlytics> {

    override fun invoke(): Crashlytics {

        val koin = component.getKoin()
        // A null qualifier selects the unqualified definition; whether repeated calls share one
        // instance depends on how that definition was declared.
        return koin.scopeRegistry.rootScope.get(
            Crashlytics::class,
            qualifier,
            parameters
        )
    }
}
