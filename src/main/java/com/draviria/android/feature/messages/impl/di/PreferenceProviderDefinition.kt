/*
 * Supplies a PreferenceProvider whose one constructor argument is resolved from the Koin scope;
 * caller parameters are ignored.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.preferences.PreferenceProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val PreferenceProviderDefinition: Function2<Scope, ParametersHolder, PreferenceProvider> = {
    scope, _ ->
    PreferenceProvider(
        scope.get()
    )
}
