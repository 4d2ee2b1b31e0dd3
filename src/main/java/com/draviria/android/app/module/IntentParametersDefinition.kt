/*
 * Holds an Intent and, when invoked, wraps it as Koin definition parameters, so it can act as a
 * lazy parameters supplier for injection.
 */
package com.draviria.android.app.module

import android.content.Intent
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.parameter.parametersOf

internal class IntentParametersDefinition(
    private val intent: Intent): Function0<DefinitionParameters> {

    override fun invoke() =
        parametersOf(intent)

}
