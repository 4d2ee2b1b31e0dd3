/*
 * Schedules the push token refresh and registration as WorkManager work and runs it in a worker. A
 * plan builds a one-time request that needs a connected network and enqueues it under a fixed
 * unique name. When it runs, the worker waits for the app's prerequisites, then refreshes without
 * forcing a fetch and registers.
 */
package com.draviria.android.feature.pushnotification.impl.domain.usecase

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.draviria.android.feature.pushnotification.api.domain.IRefreshAndRegisterPushTokenUseCase
import com.draviria.android.feature.splash.api.initialization.IAwaitAppPrerequisitesUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Queues a refresh and registration of the push token, run once a network is connected.
 */
class PlanRefreshAndRegisterPushTokenUseCase(
    private val context: Context,
) {

    operator fun invoke() {
        // Until a network is connected, the request stays queued.
        val work = OneTimeWorkRequestBuilder<RefreshAndRegisterPushTokenWorker>()
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()

        // At most one run is queued; a newer plan replaces a pending one.
        WorkManager.getInstance(context)
            .enqueueUniqueWork("RefreshAndRegisterPushTokenWorker", ExistingWorkPolicy.REPLACE, work)
    }
}

class RefreshAndRegisterPushTokenWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters), KoinComponent {

    /**
     * The worker takes only WorkManager's two constructor arguments, so both use cases come lazily
     * from Koin.
     */
    private val awaitAppPrerequisitesUseCase: IAwaitAppPrerequisitesUseCase by inject()
    private val refreshAndRegisterPushTokenUseCase: IRefreshAndRegisterPushTokenUseCase by inject()

    override suspend fun doWork(): Result {
        awaitAppPrerequisitesUseCase()
        refreshAndRegisterPushTokenUseCase(forceFetch = false)
        // Success is reported once both calls return; an exception thrown by either ends the work
        // as failed instead.
        return Result.success()
    }
}
