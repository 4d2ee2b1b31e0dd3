/*
 * Does the scheduled job's work. If the process lifecycle is below STARTED, it sends a marker
 * event, flushes pending events, waits for the sender's initialization to finish, and then
 * succeeds. Otherwise it asks WorkManager to retry.
 */
package com.draviria.android.app.main.core.tracking

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.draviria.android.feature.tracking.event.model.AppServiceStarted
import com.draviria.android.feature.tracking.sender.EventSender
import kotlinx.coroutines.flow.first
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class SessionEndTrackingWorker(
    context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters), KoinComponent {

    private val eventSender: EventSender by inject()

    override suspend fun doWork(): Result {
        // With the planner's linear two-minute backoff, retries come about 2, 4 and 6 minutes
        // after each failed attempt, so the job keeps retrying while the app stays in the
        // foreground.
        if (!ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // If application is in background, then flush events
            val doWorkFqn = SessionEndTrackingWorker::class.java.name

            eventSender.sendEvent(AppServiceStarted(doWorkFqn, "Flushing event senders", null))
            eventSender.flushEvents()
            eventSender.initializationFinish.first()
            return Result.success()
        } else {
            Timber.d("doWork(): Application is in foreground, rescheduling.")
            return Result.retry()
        }
    }
}
