/*
 * Koin module that wires the splash feature's dependency graph. The ViewModel and
 * ResolveLaunchNavigableUseCase take the launching Intent as a runtime parameter and pass it down
 * to their dependencies through parametersOf. InitEngine, the app update manager and the measure
 * log are singletons shared by every consumer. Everything else is a factory, so each injection
 * gets a new instance.
 */
package com.draviria.android.feature.splash.impl.di

import android.content.Context
import android.content.Intent
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.draviria.android.feature.splash.api.initialization.ForegroundPrerequisite
import com.draviria.android.feature.splash.api.initialization.IAwaitAppPrerequisitesUseCase
import com.draviria.android.feature.splash.api.initialization.IAwaitRemoteConfigUseCase
import com.draviria.android.feature.splash.api.navigation.ISplashNavContracts
import com.draviria.android.feature.splash.impl.domain.forceupdate.AppVersionRepository
import com.draviria.android.feature.splash.impl.domain.forceupdate.LoadForceUpdateInfoUseCase
import com.draviria.android.feature.splash.impl.domain.forceupdate.MarkForceUpdateSkippedUseCase
import com.draviria.android.feature.splash.impl.domain.initialization.AwaitAppPrerequisitesUseCase
import com.draviria.android.feature.splash.impl.domain.initialization.AwaitRemoteConfigAndTrackResultUseCase
import com.draviria.android.feature.splash.impl.domain.initialization.AwaitRemoteConfigUseCase
import com.draviria.android.feature.splash.impl.domain.initialization.InitEngine
import com.draviria.android.feature.splash.impl.domain.initialization.InitMeasureLog
import com.draviria.android.feature.splash.impl.domain.navigation.CreateDeeplinkNavigableUseCase
import com.draviria.android.feature.splash.impl.domain.navigation.CreateDefaultNavigableUseCase
import com.draviria.android.feature.splash.impl.domain.navigation.CreateExternalNavigableUseCase
import com.draviria.android.feature.splash.impl.domain.navigation.ResolveLaunchNavigableUseCase
import com.draviria.android.feature.splash.impl.domain.navigation.ShouldShowOnboardingUseCase
import com.draviria.android.feature.splash.impl.domain.tracking.SplashEventTracker
import com.draviria.android.feature.splash.impl.navigation.SplashNavContracts
import com.draviria.android.feature.splash.impl.ui.SplashViewModel
import com.draviria.android.shared.ui.view.base.initialization.IBaseInitEngine
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.parameter.parametersOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Each bare get() infers its type from the constructor parameter in that position. In the
 * ViewModel, the sixth and seventh arguments receive the Intent, so their definitions must accept
 * an Intent parameter or resolution fails.
 */
val splashModule = module {

    // SplashViewModel
    viewModel { (intent: Intent) ->
        SplashViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get { parametersOf(intent) },
            get { parametersOf(intent) },
            get(),
            get(),
            get(),
        )
    }

    // Initialization
    single {
        // A single InitEngine instance is shared and can also be resolved as IBaseInitEngine.
        // getAll collects every ForegroundPrerequisite registered in loaded modules, and the list
        // is empty when none are.
        InitEngine(
            get(),
            get(),
            get(),
            getAll<ForegroundPrerequisite>(),
            get(),
        )
    } bind IBaseInitEngine::class
    // Adding bind lets callers resolve this by its interface as well as its concrete class.
    factoryOf(::AwaitAppPrerequisitesUseCase) { bind<IAwaitAppPrerequisitesUseCase>() }
    factoryOf(::AwaitRemoteConfigUseCase) { bind<IAwaitRemoteConfigUseCase>() }
    // This has no interface binding, so consumers must request the concrete class.
    factoryOf(::AwaitRemoteConfigAndTrackResultUseCase)
    factoryOf(::LoadForceUpdateInfoUseCase)
    factoryOf(::MarkForceUpdateSkippedUseCase)
    factoryOf(::ShouldShowOnboardingUseCase)
    // The caller must supply an Intent here, and it is forwarded only to the third dependency.
    factory { (intent: Intent) ->
        ResolveLaunchNavigableUseCase(
            get(),
            get(),
            get { parametersOf(intent) },
            get(),
        )
    }
    factoryOf(::CreateDeeplinkNavigableUseCase)
    factoryOf(::CreateExternalNavigableUseCase)
    factoryOf(::CreateDefaultNavigableUseCase)
    // As a factory, each consumer gets its own repository instance.
    factoryOf(::AppVersionRepository)

    // Navigation
    factoryOf(::SplashNavContracts) { bind<ISplashNavContracts>() }

    // Analytics
    factoryOf(::SplashEventTracker)

    // Other
    single {
        // This needs a Context definition registered elsewhere, and the manager is built once from
        // it.
        AppUpdateManagerFactory.create(get<Context>())
    }

    // Koin returns the existing InitMeasureLog.instance object rather than constructing a new one.
    single { InitMeasureLog.instance }
}
