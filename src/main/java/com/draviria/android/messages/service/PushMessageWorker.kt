/*
 * Processes a received push message in the background through WorkManager. The companion turns the
 * message into JSON input data and schedules a one-time request. The worker later parses it back,
 * records a service-start event, waits for app and engine initialization, and then passes the
 * wrapped message to the messages engine. The result is success only when the message parsed,
 * initialization reported true and push notifications are enabled; every other path ends in
 * failure.
 */
package com.draviria.android.messages.service

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.draviria.android.app.App
import com.draviria.android.app.engine.InitEngine
import com.draviria.android.core.helper.EventHelper
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.messages.engine.MessagesEngine
import com.draviria.android.notification.model.MessageFactory
import com.squareup.moshi.Moshi
import com.evtevia.skypicker.model.notification.network.Message
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class PushMessageWorker(
    context: Context,
    parameters: WorkerParameters,
) : RxWorker(context, parameters), KoinComponent {
    companion object {
        /**
         * The delay is in milliseconds, and the default 0 runs the work as soon as WorkManager
         * allows; each call enqueues a separate request.
         */
        fun enqueue(context: Context, moshi: Moshi, message: Message, delay: Long = 0L) {
            Timber.d("enqueue(): message: %s, delay: %s", message, delay)

            val json = moshi.adapter(Message::class.java).toJson(message)
            // The "message" key must match the key read back in createWork.
            val inputData = workDataOf("message" to json)
            val request = OneTimeWorkRequest.Builder(PushMessageWorker::class.java)
                .setInputData(inputData)
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .build()

            WorkManager.getInstance(context).enqueue(request)
        }
    }

    /**
     * Each dependency is resolved lazily from Koin on first access, which happens inside
     * createWork.
     */
    private val moshi: Moshi by inject()
    private val featureConfig: FeatureConfig by inject()
    private val eventHelper: EventHelper by inject()
    private val initEngine: InitEngine by inject()
    private val messagesEngine: MessagesEngine by inject()
    private val messageFactory: MessageFactory by inject()

    /**
     * In the chain below, filter turns a false outcome into an empty result, and toSingle(false)
     * maps that to failure; for example, initialized true but notifications disabled gives empty,
     * then false, then failure.
     */
    override fun createWork(): Single<Result> {
        Timber.d("createWork()")

        val messageString = inputData.getString("message")
        val message = messageString?.let { moshi.adapter(Message::class.java).fromJson(it) }
        val reason = EventHelper.ServiceStartReason.PUSH_MESSAGE_RECEIVED

        // Tracking and flushing run before the null check, so a missing or unparsable payload
        // still records an event, with a null type.
        eventHelper.trackAppServiceStarted(
            PushMessageWorker::class.java,
            reason,
            App.instance.isInitialized,
            initEngine.isInitialized,
            message?.type?.toString(),
        )
        eventHelper.flushEventSenders()

        if (message == null) {
            Timber.e("createWork(): message is null, stopping")
            return Single.just(Result.failure())
        }

        // The message is handled only when initialization succeeded and push notifications are enabled
        return initialize()
            .filter { isInitialized -> isInitialized && featureConfig.isPushNotificationsEnabled }
            .doOnSuccess { handleMessage(message) }
            .toSingle(false)
            .map { isHandled -> if (isHandled) Result.success() else Result.failure() }
    }

    /**
     * The engine's initialization is requested only after app dependencies complete, and its
     * boolean outcome decides the work result.
     */
    private fun initialize(): Single<Boolean> {
        return App.instance.waitForDependencyInitialization()
            .doOnComplete { initEngine.requestInitialization() }
            .andThen(initEngine.waitForInitialization())
    }

    private fun handleMessage(message: Message) {
        Timber.v("handleMessage(): message: %s", message)

        // The raw network message is wrapped by the factory before the engine receives it.
        val wrappedMessage = messageFactory.create(message)

        messagesEngine.onMessageReceived(wrappedMessage)
    }
}
