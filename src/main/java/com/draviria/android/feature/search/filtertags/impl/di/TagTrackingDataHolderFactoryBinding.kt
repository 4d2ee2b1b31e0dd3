/*
 * Adds ITagTrackingDataHolderFactory as a secondary type on the TagTrackingDataHolderFactory
 * definition. A lookup by the interface then returns that definition's instance instead of
 * failing.
 */
package com.draviria.android.feature.search.filtertags.impl.di

import com.draviria.android.feature.search.filtertags.api.di.ITagTrackingDataHolderFactory
import com.draviria.android.feature.search.filtertags.impl.tracking.TagTrackingDataHolderFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.dsl.bind

internal data object TagTrackingDataHolderFactoryBinding : (BeanDefinition<TagTrackingDataHolderFactory>) -> Unit {
    override fun invoke(definition: BeanDefinition<TagTrackingDataHolderFactory>) {
        definition.bind<ITagTrackingDataHolderFactory>()
    }
}
