/*
 * Registers the one-way offer feature's classes with Koin, which fills each constructor's
 * parameters by type from the container, so every dependency listed here must itself be resolvable
 * there.
 */
package com.draviria.android.feature.search.onewayoffer.impl.di

import com.draviria.android.feature.search.onewayoffer.api.contract.IOneWayOfferUiContract
import com.draviria.android.feature.search.onewayoffer.api.domain.ILastSearchRepository
import com.draviria.android.feature.search.onewayoffer.impl.contract.OneWayOfferUiContract
import com.draviria.android.feature.search.onewayoffer.impl.domain.LastSearchRepository
import com.draviria.android.feature.search.onewayoffer.impl.domain.OfferAvailabilityRepository
import com.draviria.android.feature.search.onewayoffer.impl.domain.OneWayTripFactory
import com.draviria.android.feature.search.onewayoffer.impl.domain.OneWayTripRepository
import com.draviria.android.feature.search.onewayoffer.impl.network.IUmbrellaClient
import com.draviria.android.feature.search.onewayoffer.impl.network.UmbrellaClient
import com.draviria.android.feature.search.onewayoffer.impl.tracking.OneWayOfferTracker
import com.draviria.android.feature.search.onewayoffer.impl.ui.OneWayOfferViewModel
import com.draviria.android.feature.search.onewayoffer.impl.ui.UiStateUseCase
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModelOf

/**
 * This module has to be loaded into the Koin application before OneWayOfferViewModel is requested,
 * or resolution fails.
 */
val searchOneWayOfferModule = module {
    viewModelOf(::OneWayOfferViewModel)
    // A single, so every consumer of ILastSearchRepository receives the same instance for the
    // container's lifetime.
    singleOf(::LastSearchRepository) { bind<ILastSearchRepository>() }
    // Factories build a new instance on every injection, so nothing is shared between consumers.
    factoryOf(::OfferAvailabilityRepository)
    factoryOf(::OneWayOfferUiContract) { bind<IOneWayOfferUiContract>() }
    factoryOf(::OneWayOfferTracker)
    factoryOf(::OneWayTripFactory)
    factoryOf(::OneWayTripRepository)
    factoryOf(::UiStateUseCase)
    // Resolvable both as IUmbrellaClient and as the concrete UmbrellaClient, since bind adds a
    // secondary type.
    factoryOf(::UmbrellaClient) { bind<IUmbrellaClient>() }
}
