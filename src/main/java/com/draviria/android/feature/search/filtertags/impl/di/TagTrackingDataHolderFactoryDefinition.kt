/*
 * Supplies Koin with a TagTrackingDataHolderFactory built without dependencies.
 * TagTrackingDataHolderFactoryBinding makes it reachable through ITagTrackingDataHolderFactory.
 */
package com.draviria.android.feature.search.filtertags.impl.di

import com.draviria.android.feature.search.filtertags.impl.tracking.TagTrackingDataHolderFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal data object TagTrackingDataHolderFactoryDefinition : Function2<Scope, ParametersHolder, TagTrackingDataHolderFactory> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): TagTrackingDataHolderFactory =
            TagTrackingDataHolderFactory()
}
