/*
 * Declares the application-wide Koin definitions that other modules resolve. Most are singletons
 * that Koin builds on first request and then reuses. They draw on the application object, the
 * Android context, Firebase and the Espresso test check rather than building their own
 * dependencies.
 */
package com.draviria.android.app.di

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.draviria.android.app.App
import com.draviria.android.app.EspressoDispatchers
import com.draviria.android.app.config.createBuildType
import com.draviria.android.app.isEspressoTestRunning
import com.draviria.android.feature.splash.impl.domain.initialization.IAppPrerequisiteExecutor
import com.draviria.android.shared.utils.AppVersion
import com.draviria.android.shared.utils.coroutines.DefaultDispatchers
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.fileprovider.AndroidAssetFilesProvider
import com.draviria.android.shared.utils.fileprovider.BundledFilesProvider
import kotlinx.datetime.Clock
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import timber.log.Timber

val appModule: Module = module {

    single<IAppPrerequisiteExecutor> {
        // Reads App.instance when this binding is first resolved, not when the module is declared.
        App.instance
    }

    single<BundledFilesProvider> {
        // get() resolves the Android context from the Koin graph.
        AndroidAssetFilesProvider(context = get())
    }

    single {
        AppVersion(
            versionName = "2024.23.0",
            versionCode = 2024061001
        )
    }

    single(named("customUserAgentEnvironment")) {
        ""
    }

    single {
        createBuildType()
    }

    // Declared as a factory, yet every resolution returns the same Clock.System object.
    factory<Clock> {
        Clock.System
    }

    single<DatabaseReference> {
        val database = Firebase
            .database
            .also {
                Timber.w("Enabling persistence for firebase database.")
                // Firebase only accepts this setting before the database is used in any other way,
                // so it is set here as the instance is first obtained.
                it.setPersistenceEnabled(true)
            }

        database.reference
    }

    single<Dispatchers> {
        // Chosen once, because the result is a single: the Espresso variant while an instrumented
        // test runs, the default otherwise.
        if (isEspressoTestRunning()) {
            EspressoDispatchers()
        } else {
            DefaultDispatchers()
        }
    }
}
