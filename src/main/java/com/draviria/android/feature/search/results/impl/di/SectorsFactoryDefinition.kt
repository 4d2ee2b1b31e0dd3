/*
 * Builds a SectorsFactory for Koin from a SegmentsFactory fetched out of the scope passed to
 * invoke.
 */
package com.draviria.android.feature.search.results.impl.di

import com.draviria.android.feature.search.results.impl.domain.factory.SectorsFactory
import com.draviria.android.feature.search.results.impl.domain.factory.SegmentsFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SectorsFactoryDefinition : Function2<Scope, ParametersHolder, Any> {

    /**
     * Each call creates a new SectorsFactory around whatever SegmentsFactory the scope resolves,
     * and it throws if none is defined.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = SectorsFactory(
        segmentsFactory = scope.get<SegmentsFactory>(),
    )
}
