/*
 * Adds IFilterTagsContracts as a secondary type of the FilterTagsContracts definition, so
 * consumers that know only the interface receive that same definition's instance.
 */
package com.draviria.android.feature.search.filtertags.impl.di

import com.draviria.android.feature.search.filtertags.api.di.IFilterTagsContracts
import com.draviria.android.feature.search.filtertags.impl.navigation.FilterTagsContracts
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.dsl.bind

internal data object FilterTagsContractsBinding : (BeanDefinition<FilterTagsContracts>) -> Unit {
    override fun invoke(definition: BeanDefinition<FilterTagsContracts>) {
        // This has an effect only when the module applies it to the FilterTagsContracts
        // definition.
        definition.bind<IFilterTagsContracts>()
    }
}
