/*
 * Supplies a Koin definition lambda that builds a PreloadingUmbrellaResultsEngine from a
 * CoroutineScope and an UmbrellaResultsEngine resolved in the calling scope.
 */
package com.draviria.android.feature.search.results.impl.di

import com.draviria.android.feature.search.results.impl.domain.engine.PreloadingUmbrellaResultsEngine
import com.draviria.android.feature.search.results.impl.domain.engine.UmbrellaResultsEngine
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Call parameters are ignored, and both dependencies must be resolvable in the scope or Koin's get
 * throws.
 */
internal val PreloadingUmbrellaResultsEngineFactory: (Scope, ParametersHolder) -> PreloadingUmbrellaResultsEngine = { scope, _ ->
    PreloadingUmbrellaResultsEngine(
        scope.get<CoroutineScope>(),
        scope.get<UmbrellaResultsEngine>(),
    )
}
