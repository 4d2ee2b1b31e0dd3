/*
 * When the app is about to come to the foreground, schedules a one-off background job that later
 * runs SessionEndTrackingWorker to flush tracking events. Each time this happens, the job is
 * enqueued under the same unique name with REPLACE. Any pending job is dropped, the two-minute
 * delay starts again, and at most one such job is queued.
 */
package com.draviria.android.app.main.core.tracking

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.draviria.android.feature.splash.api.initialization.ForegroundPrerequisite
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.TimeUnit

class SessionEndTrackingWorkPlanner(
    private val context: Context,
    private val appScope: CoroutineScope,
) : ForegroundPrerequisite {

    override fun prepareForForeground() {
        // Scheduling runs in the app scope, so prepareForForeground returns without waiting for
        // WorkManager.
        appScope.launch {
            plan()
        }
    }

    private fun plan() {
        Timber.d("plan()")

        val request = OneTimeWorkRequestBuilder<SessionEndTrackingWorker>()
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .setRequiresBatteryNotLow(true)
                    .build(),
            )
            .setInitialDelay(2, TimeUnit.MINUTES)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 2, TimeUnit.MINUTES)
            .build()
        // The network and battery constraints can hold the job back beyond the two-minute initial
        // delay.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                "SessionEndLoggingWorker",
                ExistingWorkPolicy.REPLACE,
                request,
            )
    }
}
