/*
 * Creates a SectorLockTooltipRepository from a dataStoreProvider resolved by type in the scope,
 * ignoring any parameters passed to the definition.
 */
package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.results.ui.viewmodel.SectorLockTooltipRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val sectorLockTooltipRepositoryDefinition: Scope.(ParametersHolder) -> SectorLockTooltipRepository = {
    SectorLockTooltipRepository(dataStoreProvider = get())
}
