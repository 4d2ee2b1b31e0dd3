package com.draviria.android.app.service

import android.content.Context
import android.os.Build
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.draviria.android.app.App
import com.draviria.android.app.engine.InitEngine
import com.draviria.android.core.helper.EventHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.search.watchdog.engine.WatchdogEngine
import io.reactivex.Completable
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Background job run by WorkManager. Its fields are resolved lazily through Koin on first use, so
 * Koin must be started before createWork runs.
 */
class UpdateAppDataWorker(context: Context, parameters: WorkerParameters) : RxWorker(context, parameters), KoinComponent {

    private val preferencesHelper: PreferencesHelper by inject()

    private val eventHelper: EventHelper by inject()

    private val initEngine: InitEngine by inject()

    private val loginEngine: LoginEngine by inject()

    private val watchdogEngine: WatchdogEngine by inject()

    override fun createWork(): Single<Result> {
        Timber.d("createWork()")
        // Reports the start, with both the app's and the engine's initialization state, before any
        // waiting happens. It then flushes the event senders at once.
        eventHelper.trackAppServiceStarted(
            UpdateAppDataWorker::class.java, EventHelper.ServiceStartReason.APP_DATA_UPDATE,
            App.instance.isInitialized, initEngine.isInitialized, null
        )
        eventHelper.flushEventSenders()
        // With auto sync turned off, the run still ends as a success rather than a failure, so
        // nothing is updated and no retry is signalled.
        if (!preferencesHelper.isAutoSyncDataEnabled)
            return Single.just(Result.success())
        // An unfinished initialization leaves the filter empty, so toSingle() errors and the work fails
        return initialize()
            .filter { it }
            .toSingle()
            .flatMapCompletable { updateWatchdogs() }
            .toSingleDefault(Result.success())
            .onErrorReturnItem(Result.failure())
    }

    /**
     * Waits for the app's dependencies to complete, only then asks the engine to initialize, and
     * emits what the engine's wait reports. A dependency error skips the request and reaches
     * createWork's failure result.
     */
    private fun initialize(): Single<Boolean> {
        return App.instance.waitForDependencyInitialization()
            .doOnComplete { initEngine.requestInitialization() }
            .andThen(initEngine.waitForInitialization())
    }

    /**
     * When not logged in, the run completes without downloading. Otherwise ignoreElement drops the
     * downloaded list, so only completion or error matters.
     */
    private fun updateWatchdogs(): Completable {
        Timber.d("updateWatchdogs()")
        return if (!loginEngine.isLoggedIn)
            Completable.complete()
        else
            watchdogEngine.downloadAndCacheWatchdogListWithPrices(loginEngine.token)
                .ignoreElement()
    }

    companion object {

        /**
         * Schedules a run once per day on an unmetered network while charging. KEEP leaves an
         * already enqueued "UpdateDataWorker" untouched, so repeated calls don't reset its timing.
         */
        fun enqueueDaily(context: Context) {
            Timber.d("enqueueDaily()")
            val constraintsBuilder = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.UNMETERED)
                .setRequiresCharging(true)
            // The device-idle constraint is only available from API 23, so older devices schedule
            // the job without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                constraintsBuilder.setRequiresDeviceIdle(true)
            // A 1-day repeat interval with a 3-hour flex window lets each run happen within the
            // last 3 hours of its day-long period.
            val request = PeriodicWorkRequest.Builder(UpdateAppDataWorker::class.java, 1L, TimeUnit.DAYS, 3, TimeUnit.HOURS)
                .setConstraints(constraintsBuilder.build())
                .build()
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "UpdateDataWorker", ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }
}
