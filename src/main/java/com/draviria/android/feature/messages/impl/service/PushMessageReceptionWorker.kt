/*
 * A WorkManager worker that decodes a JSON push payload from its input data, reports its own start
 * to tracking, and then decides whether to hand the message on. Decoding yields a PushMessage
 * whose shown subtypes are ExponeaPushMessage and TramPushMessage. The message then passes, in
 * order, a null check, a wait for remote config, an expiry check and feature-flag checks. Only
 * then is it turned into a domain message by MessageFactory and passed to
 * HandleReceivedMessageUseCase.
 */
package com.draviria.android.feature.messages.impl.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.draviria.android.feature.messages.impl.domain.factory.MessageFactory
import com.draviria.android.feature.messages.impl.domain.usecase.HandleReceivedMessageUseCase
import com.draviria.android.feature.messages.impl.network.model.push.ExponeaPushMessage
import com.draviria.android.feature.messages.impl.network.model.push.PushMessage
import com.draviria.android.feature.messages.impl.network.model.push.TramPushMessage
import com.draviria.android.feature.pushnotification.api.remoteconfig.ExponeaPushNotificationsFeature
import com.draviria.android.feature.pushnotification.api.remoteconfig.PushNotificationsFeature
import com.draviria.android.feature.pushnotification.api.remoteconfig.TramPushNotificationsFeature
import com.draviria.android.feature.splash.api.initialization.IAwaitRemoteConfigUseCase
import com.draviria.android.feature.tracking.event.model.AppServiceStarted
import com.draviria.android.feature.tracking.sender.EventSender
import com.draviria.android.shared.remoteconfig.domain.FeatureConfig
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import com.draviria.android.shared.utils.extension.toDateTime
import com.squareup.moshi.Moshi
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

internal class PushMessageReceptionWorker(
    context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters), KoinComponent {

    /**
     * These are resolved lazily from Koin on first access, so the constructor takes only the
     * Context and WorkerParameters it passes to CoroutineWorker.
     */
    private val moshi: Moshi by inject()
    private val dispatchers: Dispatchers by inject()
    private val featureConfig: FeatureConfig by inject()
    private val awaitRemoteConfigUseCase: IAwaitRemoteConfigUseCase by inject()
    private val handleReceivedMessageUseCase: HandleReceivedMessageUseCase by inject()
    private val messageFactory: MessageFactory by inject()
    private val eventSender: EventSender by inject()

    // invoked each time the worker starts its work
    override suspend fun doWork(): Result = withContext(dispatchers.default) {
        Timber.d("doWork()")

        val pushMessageJson = inputData.getString("push_message")
        // runCatching turns a parse exception into null, so a malformed payload ends up on the
        // same failure path as a missing key.
        val pushMessage = pushMessageJson
            ?.runCatching { moshi.adapter(PushMessage::class.java).fromJson(this) }
            ?.getOrNullWithLog()

        // The event is sent and flushed before the null check, so even an unreadable payload is
        // reported.
        eventSender.sendEvent(
            AppServiceStarted(
                className = this.javaClass.name,
                reason = "Push message received",
                data = resolveServiceTrackingData(pushMessage),
            )
        )
        eventSender.flushEvents()

        if (pushMessage == null) {
            Timber.e("doWork(): push message is null or unknown, stopping")
            return@withContext Result.failure()
        }

        // The expiry and flag checks below run only after this call returns.
        awaitRemoteConfigUseCase()

        if (pushMessage.isExpired()) {
            Timber.w("doWork(): push message is expired, stopping")

            return@withContext Result.failure()
        }

        if (!pushMessage.isEnabled()) {
            Timber.w("doWork(): push notifications disabled, stopping")

            // A disabled feature ends in success, while an unreadable or expired message ends in
            // failure.
            return@withContext Result.success()
        }

        pushMessage.handleMessage()

        return@withContext Result.success()
    }

    private fun PushMessage.isExpired(): Boolean {
        // A message missing either sentTime or ttl is never treated as expired.
        val sentDateTime = sentTime?.toDateTime() ?: return false
        val timeToLive = ttl ?: return false

        // Example: a message sent at 10:00:00 with ttl 3600 counts as expired once the current
        // time is past 11:00:00.
        return sentDateTime.plusSeconds(timeToLive).isBeforeNow
    }

    private fun PushMessage.isEnabled(): Boolean {
        // The general push flag gates every provider, so both it and the provider's own flag must
        // be on.
        val isFeatureEnabled = featureConfig.isEnabled(PushNotificationsFeature)

        if (!isFeatureEnabled) {
            return false
        }

        return when (this) {
            is ExponeaPushMessage -> {
                featureConfig.isEnabled(ExponeaPushNotificationsFeature)
            }
            is TramPushMessage -> {
                featureConfig.isEnabled(TramPushNotificationsFeature)
            }
        }
    }

    /**
     * For an Exponea message titled "Hi" this gives "exponea | title: Hi"; a null message falls to
     * the else branch.
     */
    private fun resolveServiceTrackingData(pushMessage: PushMessage?): String = when (pushMessage) {
        is ExponeaPushMessage -> "exponea | title: ${pushMessage.data?.title}"
        is TramPushMessage -> "tram | id: ${pushMessage.data?.data?.messageHistoryId}"
        else -> pushMessage.toString()
    }

    private suspend fun PushMessage.handleMessage() = withContext(dispatchers.default) {
        Timber.d("handleMessage(): message: %s", this@handleMessage)

        // When the factory returns null, the use case is skipped, yet doWork still returns
        // success.
        val message = messageFactory.fromPushMessage(this@handleMessage) ?: return@withContext null

        handleReceivedMessageUseCase(message)
    }
}
