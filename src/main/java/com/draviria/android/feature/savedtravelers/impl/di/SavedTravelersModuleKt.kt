/*
 * Registers the saved-travelers implementation with Koin so other classes can receive it through
 * the api interfaces. Each entry only records how to build a class, and nothing is built until a
 * lookup asks for it, so the order of entries does not matter. The constructor-reference helpers
 * fill every constructor parameter from the same container, so each dependency must be declared in
 * some loaded module or the lookup fails at runtime. Among the Koin helper entries, only the
 * engine is a singleton.
 */
package com.draviria.android.feature.savedtravelers.impl.di

import com.draviria.android.feature.account.api.domain.IAccountStateListener
import com.draviria.android.feature.deeplink.api.domain.ISavedTravelersParserComponent
import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.feature.savedtravelers.api.ISavedTravelersEventTracker
import com.draviria.android.feature.savedtravelers.api.ITravelerFacade
import com.draviria.android.feature.savedtravelers.api.ITravelersEntityFactory
import com.draviria.android.feature.savedtravelers.api.validation.IPhoneNumberValidator
import com.draviria.android.feature.savedtravelers.api.validation.ITravelerFieldValidator
import com.draviria.android.feature.savedtravelers.api.validation.ITravelerValidatorFactory
import com.draviria.android.feature.savedtravelers.impl.database.SavedTravelersRepository
import com.draviria.android.feature.savedtravelers.impl.database.TravelersEntityFactory
import com.draviria.android.feature.savedtravelers.impl.deeplink.CoTravelerParserComponent
import com.draviria.android.feature.savedtravelers.impl.deeplink.SavedTravelersParserComponent
import com.draviria.android.feature.savedtravelers.impl.engine.SavedTravelersEngine
import com.draviria.android.feature.savedtravelers.impl.facade.TravelerFacade
import com.draviria.android.feature.savedtravelers.impl.network.GraphQLSavedTravelersRequestService
import com.draviria.android.feature.savedtravelers.impl.network.model.network.request.TravelerRequestFactory
import com.draviria.android.feature.savedtravelers.impl.remoteconfig.RemoteConfigProvider
import com.draviria.android.feature.savedtravelers.impl.tracking.AgeCategoryFactory
import com.draviria.android.feature.savedtravelers.impl.tracking.SavedTravelersEventFactory
import com.draviria.android.feature.savedtravelers.impl.tracking.SavedTravelersEventTracker
import com.draviria.android.feature.savedtravelers.impl.validator.PhoneNumberValidator
import com.draviria.android.feature.savedtravelers.impl.validator.TravelerFieldValidator
import com.draviria.android.feature.savedtravelers.impl.validator.TravelerValidatorFactory
import com.draviria.android.shared.network.di.BaseUrl
import com.draviria.android.shared.network.di.requestService
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val savedTravelersImplModule = module {
    requestService<GraphQLSavedTravelersRequestService>(BaseUrl.PLEXUS)
    // singleOf keeps one engine for the container's lifetime, so every class that receives it
    // shares the same instance and any state it holds.
    singleOf(::SavedTravelersEngine)
    // Both this and SavedTravelersParserComponent are bound to ParserComponent, so getAll of that
    // type returns both definitions.
    factoryOf(::CoTravelerParserComponent) {
        bind<ParserComponent>()
    }
    factoryOf(::PhoneNumberValidator) {
        bind<IPhoneNumberValidator>()
    }
    factoryOf(::RemoteConfigProvider) {
        bind<IRemoteConfigProvider>()
    }
    // With no bind, this is resolvable only by its concrete class; the same holds for
    // TravelerRequestFactory and AgeCategoryFactory.
    factoryOf(::SavedTravelersEventFactory)
    factoryOf(::SavedTravelersEventTracker) {
        bind<ISavedTravelersEventTracker>()
    }
    factoryOf(::SavedTravelersParserComponent) {
        // Each bind adds a type the same definition can be looked up as, while the class stays
        // resolvable by its own type.
        bind<ISavedTravelersParserComponent>()
        bind<ParserComponent>()
    }
    // As a factory, every lookup builds a new repository, so the instance injected as
    // IAccountStateListener is not the one injected as SavedTravelersRepository.
    factoryOf(::SavedTravelersRepository) {
        bind<IAccountStateListener>()
    }
    factoryOf(::TravelersEntityFactory) {
        bind<ITravelersEntityFactory>()
    }
    factoryOf(::TravelerFacade) {
        bind<ITravelerFacade>()
    }
    factoryOf(::TravelerFieldValidator) {
        bind<ITravelerFieldValidator>()
    }
    factoryOf(::TravelerRequestFactory)
    factoryOf(::TravelerValidatorFactory) {
        bind<ITravelerValidatorFactory>()
    }
    factoryOf(::AgeCategoryFactory)
}
