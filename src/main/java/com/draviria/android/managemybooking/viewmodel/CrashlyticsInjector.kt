package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.core.helper.Crashlytics
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CrashlyticsInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Crashlytics?> {
    /**
     * Looks up Crashlytics in the root scope per invoke. Whether callers get one instance depends
     * on the definition.
     */
    override fun invoke(): Crashlytics? = component.getKoin().scopeRegistry.rootScope.get(
        Crashlytics::class,
        qualifier,
        parameters
    )
}
