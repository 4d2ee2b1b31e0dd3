/*
 * Registers a Koin singleton for IPlaceRepository, backed by PlaceRepository, along with two
 * mapper singletons.
 */
package com.draviria.android.app.module

import com.draviria.android.core.place.IPlaceRepository
import com.draviria.android.core.place.PlaceRepository
import com.draviria.android.core.place.cache.mapper.CachedPlaceMapper
import com.draviria.android.core.place.network.mapper.UmbrellaPlaceMapper
import org.koin.dsl.module

val placeModule = module {

    single<IPlaceRepository> {
        // Each get() resolves by the type of the matching constructor parameter, so all five types
        // must be defined in the graph.
        PlaceRepository(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    single { CachedPlaceMapper() }

    single { UmbrellaPlaceMapper() }
}
