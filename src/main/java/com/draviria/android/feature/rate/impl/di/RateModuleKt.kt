/*
 * Registers the rate feature's classes in a Koin module, so callers ask for the api interfaces
 * while the container builds the impl classes and fills their constructor arguments from other
 * definitions here. Most entries are factories that make a new object on each lookup. The data
 * store provider and the attempt facade are singles shared by everyone who resolves them.
 */
package com.draviria.android.feature.rate.impl.di

import com.draviria.android.feature.account.api.domain.IAccountStateListener
import com.draviria.android.feature.rate.api.domain.IRateAttemptFacade
import com.draviria.android.feature.rate.api.domain.usecase.IEvaluateAppStartRatingRequestUseCase
import com.draviria.android.feature.rate.api.domain.usecase.IScheduleAppStartRatingDialogUseCase
import com.draviria.android.feature.rate.api.domain.usecase.ITrackRateMeSelectedToShowUseCase
import com.draviria.android.feature.rate.api.navigation.IRateNavContracts
import com.draviria.android.feature.rate.api.ui.IAppStartRatingDialogRequester
import com.draviria.android.feature.rate.impl.domain.RateAttemptFacade
import com.draviria.android.feature.rate.impl.domain.RateRepository
import com.draviria.android.feature.rate.impl.domain.tracking.RateEventFactory
import com.draviria.android.feature.rate.impl.domain.tracking.RateEventTracker
import com.draviria.android.feature.rate.impl.domain.usecase.EvaluateAppStartRatingRequestUseCase
import com.draviria.android.feature.rate.impl.domain.usecase.ScheduleAppStartRatingDialogUseCase
import com.draviria.android.feature.rate.impl.domain.usecase.TrackRateMeSelectedToShowUseCase
import com.draviria.android.feature.rate.impl.navigation.RateNavContracts
import com.draviria.android.feature.rate.impl.storage.RateDataStoreProvider
import com.draviria.android.feature.rate.impl.ui.AppStartRatingDialogRequester
import com.draviria.android.feature.rate.impl.ui.RateViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val rateModule =
    module {
        factoryOf(::ScheduleAppStartRatingDialogUseCase) { bind<IScheduleAppStartRatingDialogUseCase>() }
        factoryOf(::EvaluateAppStartRatingRequestUseCase) { bind<IEvaluateAppStartRatingRequestUseCase>() }
        factoryOf(::TrackRateMeSelectedToShowUseCase) { bind<ITrackRateMeSelectedToShowUseCase>() }

        // Resolvable both as RateRepository and as IAccountStateListener, and being a factory,
        // each lookup gets its own repository object.
        factoryOf(::RateRepository) { bind<IAccountStateListener>() }

        // Single, so every class that needs the provider gets the same instance for the life of
        // the Koin container.
        singleOf(::RateDataStoreProvider)

        factoryOf(::AppStartRatingDialogRequester) { bind<IAppStartRatingDialogRequester>() }

        // One facade, so the pause and resume of the results screen reach the attempt it awaits.
        singleOf(::RateAttemptFacade) { bind<IRateAttemptFacade>() }

        factoryOf(::RateNavContracts) { bind<IRateNavContracts>() }
        // Koin scopes each RateViewModel to the owner that requests it, so it survives
        // configuration changes.
        viewModelOf(::RateViewModel)

        // These two are registered under their concrete types only, so consumers must request the
        // classes themselves.
        factoryOf(::RateEventTracker)
        factoryOf(::RateEventFactory)
    }
