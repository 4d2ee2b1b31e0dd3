/*
 * Declares the app's Koin dependency graph. It provides one shared coroutine scope and registers
 * the app's core, theme, location and tracking classes. Definitions made with single or singleOf
 * give one shared instance, while factoryOf builds a new one on each request. ApplicationHelper,
 * LocationObservingFacade and SessionEndTrackingWorkPlanner are all bound to
 * ForegroundPrerequisite, and two providers to IPreferenceProvider, so Koin's getAll can collect
 * each group.
 */
package com.draviria.android.app.main.di

import android.annotation.SuppressLint
import com.draviria.android.app.main.core.errorreporting.ErrorReporting
import com.draviria.android.app.main.core.facade.LocationObservingFacade
import com.draviria.android.app.main.core.helper.AppNavigator
import com.draviria.android.app.main.core.helper.ApplicationHelper
import com.draviria.android.app.main.core.tracking.SessionEndTrackingWorkPlanner
import com.draviria.android.app.main.preferences.providers.PreferenceProvider
import com.draviria.android.app.main.theme.domain.ThemeRepository
import com.draviria.android.app.main.theme.preferences.ThemePreferenceProvider
import com.draviria.android.app.main.tracking.AppEventFactory
import com.draviria.android.app.main.tracking.AppEventTracker
import com.draviria.android.feature.settings.api.domain.IPreferenceProvider
import com.draviria.android.feature.splash.api.initialization.ForegroundPrerequisite
import com.draviria.android.shared.ui.view.base.IBaseNavigator
import com.draviria.android.shared.ui.view.util.IThemeProvider
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import com.draviria.android.shared.base.helper.IErrorReporting
import org.koin.dsl.bind
import org.koin.dsl.module

@SuppressLint("DeprecatedFeatureDetector")
val appMainModule: Module = module {
    //region - [CUSTOM SCOPE] -
    single {
        // SupervisorJob keeps one failed child coroutine from cancelling the whole scope or its
        // siblings, and single makes every injection receive this same scope.
        CoroutineScope(SupervisorJob() + get<Dispatchers>().default)
    }
    //endregion

    //region - [INITIALIZATION COMPONENTS] -
    singleOf(::ApplicationHelper) bind ForegroundPrerequisite::class
    singleOf(::ErrorReporting) bind IErrorReporting::class
    //endregion

    //region - [CORE COMPONENTS] -
    factoryOf(::AppNavigator) { bind<IBaseNavigator>() }
    factoryOf(::PreferenceProvider) { bind<IPreferenceProvider>() }
    // Held as a single, so users of IThemeProvider share one instance.
    singleOf(::ThemeRepository) bind IThemeProvider::class
    // This is the second IPreferenceProvider binding, beside PreferenceProvider.
    factoryOf(::ThemePreferenceProvider) bind IPreferenceProvider::class
    //endregion

    //region - [FACADES] -
    singleOf(::LocationObservingFacade) bind ForegroundPrerequisite::class
    //endregion

    //region - [TRACKING] -
    factoryOf(::AppEventTracker)
    factoryOf(::AppEventFactory)

    // Unlike the other ForegroundPrerequisite bindings, this is a factory, so each lookup builds a
    // fresh planner.
    factoryOf(::SessionEndTrackingWorkPlanner) bind ForegroundPrerequisite::class
    //endregion
}
