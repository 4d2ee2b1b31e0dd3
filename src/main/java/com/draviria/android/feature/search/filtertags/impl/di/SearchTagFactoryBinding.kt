/*
 * Makes the SearchTagFactory definition also answer requests for ISearchTagFactory, so lookups by
 * the interface type get that same definition's instance.
 */
package com.draviria.android.feature.search.filtertags.impl.di

import com.draviria.android.feature.search.filtertags.api.di.ISearchTagFactory
import com.draviria.android.feature.search.filtertags.impl.domain.SearchTagFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.dsl.bind

internal data object SearchTagFactoryBinding : (BeanDefinition<SearchTagFactory>) -> Unit {
    override fun invoke(definition: BeanDefinition<SearchTagFactory>) {
        definition.bind<ISearchTagFactory>()
    }
}
