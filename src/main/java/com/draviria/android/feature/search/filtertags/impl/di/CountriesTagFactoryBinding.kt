/*
 * Registers ICountriesTagFactory as an extra type on the CountriesTagFactory definition, so
 * requests for the interface resolve to that same definition and its instance.
 */
package com.draviria.android.feature.search.filtertags.impl.di

import com.draviria.android.feature.search.filtertags.api.di.ICountriesTagFactory
import com.draviria.android.feature.search.filtertags.impl.domain.CountriesTagFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.dsl.bind

internal data object CountriesTagFactoryBinding : (BeanDefinition<CountriesTagFactory>) -> Unit {
    override fun invoke(definition: BeanDefinition<CountriesTagFactory>) {
        // This has an effect only when the module applies it to the CountriesTagFactory
        // definition.
        definition.bind<ICountriesTagFactory>()
    }
}
