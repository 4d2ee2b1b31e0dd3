/*
 * Binds the messages PreferenceProvider to the settings IPreferenceProvider interface, so lookups
 * by that interface resolve this factory-created provider.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.preferences.PreferenceProvider
import com.draviria.android.feature.settings.api.domain.IPreferenceProvider
import org.koin.core.definition.BeanDefinition

internal object PreferenceProviderSecondaryTypes : (BeanDefinition<PreferenceProvider>) -> Unit {
    override fun invoke(definition: BeanDefinition<PreferenceProvider>) {
        definition.secondaryTypes += IPreferenceProvider::class
    }
}
