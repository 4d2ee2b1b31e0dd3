/*
 * Runs a background job after a locale change: it sends a tracking event with the current locale
 * code, waits for remote config, invalidates stored messages and forces a push token refresh and
 * registration. The companion's enqueueNow schedules one run that waits for a connected network.
 * doWork then runs these steps in order on the default dispatcher. Its dependencies are pulled
 * lazily from Koin.
 */
package com.draviria.android.feature.messages.impl.service

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.draviria.android.feature.messages.impl.domain.usecase.InvalidateStoredMessagesUseCase
import com.draviria.android.feature.pushnotification.api.domain.IRefreshAndRegisterPushTokenUseCase
import com.draviria.android.feature.splash.api.initialization.IAwaitRemoteConfigUseCase
import com.draviria.android.feature.tracking.event.model.AppServiceStarted
import com.draviria.android.feature.tracking.sender.EventSender
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * LocaleChangeWorker refreshes stored messages and the push token registration after a locale change
 */
class LocaleChangeWorker(context: Context, parameters: WorkerParameters) : CoroutineWorker(context, parameters),
    KoinComponent {

    /**
     * Each dependency is resolved lazily from Koin on first access, so Koin must be started before
     * doWork runs.
     */
    private val dispatchers: Dispatchers by inject()
    private val localeProvider: ILocaleProvider by inject()
    private val awaitRemoteConfigUseCase: IAwaitRemoteConfigUseCase by inject()
    private val invalidateDownloadedMessagesUseCase: InvalidateStoredMessagesUseCase by inject()
    private val refreshAndRegisterPushTokenUseCase: IRefreshAndRegisterPushTokenUseCase by inject()
    private val eventSender: EventSender by inject()

    override suspend fun doWork(): Result = withContext(dispatchers.default) {
        Timber.d("doWork()")

        eventSender.sendEvent(
            AppServiceStarted(
                className = javaClass.name,
                reason = "Locale change",
                data = localeProvider.localeCode,
            )
        )
        eventSender.flushEvents()

        // Remote config is awaited first, so the message invalidation and token refresh below only
        // start once it has completed.
        awaitRemoteConfigUseCase()
        invalidateDownloadedMessagesUseCase()
        refreshAndRegisterPushTokenUseCase(forceFetch = true)

        // Success is reached only if no step above throws. An exception ends doWork before this
        // line.
        Result.success()
    }

    companion object {

        fun enqueueNow(context: Context) {
            Timber.d("scheduleNow()")

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val work = OneTimeWorkRequestBuilder<LocaleChangeWorker>()
                .setConstraints(constraints)
                .build()

            // REPLACE under a fixed unique name cancels any pending or running instance. After
            // several quick locale changes, only the newest request stays queued.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    /* uniqueWorkName = */ "LocaleChangeWorker",
                    /* existingWorkPolicy = */ ExistingWorkPolicy.REPLACE,
                    /* work = */ work,
                )
        }
    }
}
