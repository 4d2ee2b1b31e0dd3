/*
 * Starts the process: in onCreate it sets up logging and error reporting according to the build
 * type, starts the Koin container, and then prepares the startup prerequisites on a background
 * coroutine. The prerequisitesPrepared flag links these pieces. It starts false and turns true
 * after every prerequisite's prepare() has returned. It gates awaitAppPrerequisites(), along with
 * its Rx and isInitialized forms, and the locale check in onConfigurationChanged. The order of
 * steps in onCreate matters, because prepareAppPrerequisites resolves its Dispatchers and the
 * prerequisites from the container that createDependencyTree starts.
 */
package com.draviria.android.app

import android.app.Application
import android.content.res.Configuration
import com.draviria.android.app.config.createBuildType
import com.draviria.android.app.main.core.errorreporting.ErrorReporting
import com.draviria.android.app.main.core.helper.StrictModeHelper
import com.draviria.android.feature.splash.impl.domain.initialization.IAppPrerequisiteExecutor
import com.draviria.android.feature.splash.impl.domain.initialization.InitMeasureLog
import com.draviria.android.feature.splash.impl.domain.initialization.InitMeasureLog.Subject.DEPENDENCY_INJECTION_CREATE_TREE
import com.draviria.android.feature.splash.impl.domain.initialization.InitMeasureLog.Subject.DEPENDENCY_INJECTION_INITIALIZATION
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.utils.BuildType
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.KoinActivityLifecycleListener
import com.draviria.android.shared.utils.extension.getLocale
import com.draviria.android.shared.utils.extension.getLocaleCode
import io.reactivex.Completable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxCompletable
import org.koin.android.ext.android.get
import org.koin.core.KoinApplication
import timber.log.Timber
import kotlin.system.exitProcess

open class App : Application(), IAppPrerequisiteExecutor {

    companion object {
        /**
         * Set in onCreate; reading it before then throws UninitializedPropertyAccessException, as
         * for any unset lateinit property.
         */
        lateinit var instance: App
    }

    /**
     * Assigned by createDependencyTree and read by the background coroutine in
     * prepareAppPrerequisites, which is launched only after that assignment.
     */
    private lateinit var koinApplication: KoinApplication
    private val buildType: BuildType = createBuildType()
    /**
     * Only ever moves from false to true, once; it is a StateFlow so that suspended waiters resume
     * as soon as it changes.
     */
    private val prerequisitesPrepared = MutableStateFlow(false)

    override fun onCreate() {
        // Assigned before super.onCreate() and the rest of setup, so any code reached from them
        // can already read App.instance.
        instance = this
        super.onCreate()
        initializeLogging()
        registerActivityLifecycleCallbacks(KoinActivityLifecycleListener())
        // Must run before the get() on the next line, which resolves Dispatchers from the
        // container this call starts.
        createDependencyTree()
        prepareAppPrerequisites(get())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The check is skipped until the prerequisites are prepared, so a locale change during
        // startup does not end the process.
        if (prerequisitesPrepared.value && getLocale().getLocaleCode() != get<ILocaleProvider>().localeCode) {
            // The locale no longer matches the initialized one, so the process is terminated
            exitProcess(0)
        }
    }

    override suspend fun awaitAppPrerequisites() {
        // first { it } returns at once if the flag is already true, since a StateFlow gives each
        // new collector its current value; otherwise it suspends until the background coroutine
        // sets the flag.
        prerequisitesPrepared.first { it }
    }

    /**
     * Whether every app prerequisite is prepared; the name older code reads.
     */
    val isInitialized: Boolean
        get() = prerequisitesPrepared.value

    /**
     * Completes once every app prerequisite is prepared, as awaitAppPrerequisites(), for Rx callers.
     */
    fun waitForDependencyInitialization(): Completable = rxCompletable { awaitAppPrerequisites() }

    private fun initializeLogging() {
        when {
            buildType.isDebugLoggingEnabled() -> Timber.plant(Timber.DebugTree())
        }
        when {
            buildType.isErrorReportingEnabled() -> ErrorReporting.init(this)
        }
    }

    private fun createDependencyTree() {
        InitMeasureLog.instance.logStart(DEPENDENCY_INJECTION_CREATE_TREE)
        koinApplication = createKoin(context = this)
        InitMeasureLog.instance.logFinish(DEPENDENCY_INJECTION_CREATE_TREE)
    }

    private fun prepareAppPrerequisites(dispatchers: Dispatchers) {
        // StrictMode is set up on the calling thread, which is the main thread when called from
        // onCreate, before the background work starts.
        if (buildType.isStrictModeEnabled()) {
            StrictModeHelper.initialize()
        }
        @Suppress("ForbiddenGlobalScope")
        GlobalScope.launch(dispatchers.default) {
            InitMeasureLog.instance.logStart(DEPENDENCY_INJECTION_INITIALIZATION)
            // Prerequisites are prepared one after another in list order; if a prepare() throws,
            // the loop stops, the flag stays false and logFinish is not reached.
            koinApplication.koin.getAppPrerequisites().forEach {
                it.prepare()
            }
            prerequisitesPrepared.value = true
            InitMeasureLog.instance.logFinish(DEPENDENCY_INJECTION_INITIALIZATION)
        }
    }
}
