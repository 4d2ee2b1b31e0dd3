/*
 * Handles Firebase Cloud Messaging callbacks for a new push token and for an incoming message.
 * Each callback records an AppServiceStarted tracking event and flushes it at once. It then
 * launches work on the injected app coroutine scope, and that work first waits for the app
 * prerequisites. A new token is refreshed and registered. A message is converted by the push
 * message factory and passed to the reception planning use case.
 */
package com.draviria.android.feature.messages.impl.service

import com.google.firebase.messaging.RemoteMessage
import com.draviria.android.feature.messages.impl.domain.usecase.PlanPushMessageReceptionUseCase
import com.draviria.android.feature.messages.impl.network.PushMessageFactory
import com.draviria.android.feature.pushnotification.api.domain.IRefreshAndRegisterPushTokenUseCase
import com.draviria.android.feature.splash.api.initialization.IAwaitAppPrerequisitesUseCase
import com.draviria.android.feature.tracking.event.model.AppServiceStarted
import com.draviria.android.feature.tracking.sender.EventSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import timber.log.Timber

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    /**
     * Koin resolves each dependency lazily, on first access rather than when the service is
     * constructed.
     */
    private val appScope: CoroutineScope by inject()
    private val awaitAppPrerequisitesUseCase: IAwaitAppPrerequisitesUseCase by inject()
    private val refreshAndRegisterPushTokenUseCase: IRefreshAndRegisterPushTokenUseCase by inject()
    private val planPushMessageReceptionUseCase: PlanPushMessageReceptionUseCase by inject()
    private val pushMessageFactory: PushMessageFactory by inject()
    private val eventSender: EventSender by inject()

    override fun onNewToken(token: String) {
        Timber.d("onNewToken(): token: %s", token)
        super.onNewToken(token)

        eventSender.apply {
            sendEvent(AppServiceStarted(FirebaseMessagingService::class.java.name, "Firebase token received", token))
            flushEvents()
        }

        // The callback returns immediately, and token registration runs only after the
        // prerequisites use case returns.
        appScope.launch {
            awaitAppPrerequisitesUseCase()
            refreshAndRegisterPushTokenUseCase(false)
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        Timber.d("onMessageReceived()")
        super.onMessageReceived(message)

        // A message with this data entry set to "true" produces neither a tracking event nor any
        // handling.
        if (message.data["af-uinstall-tracking"] == "true") return // filter out AppsFlyer tracking push messages

        eventSender.apply {
            sendEvent(AppServiceStarted(FirebaseMessagingService::class.java.name, "Firebase message received", message.data.toString()))
            flushEvents()
        }

        appScope.launch {
            awaitAppPrerequisitesUseCase()
            handleMessage(message)
        }
    }

    /**
     * This runs on appScope after the prerequisites are met. When the factory returns null, the
     * message is logged as an error and dropped without being planned.
     */
    private fun handleMessage(remoteMessage: RemoteMessage) {
        val pushMessage = pushMessageFactory.fromRemoteMessage(remoteMessage)
        if (pushMessage == null) {
            Timber.e("handleMessage(): failed to recognize remote message")
            return
        }

        Timber.v("handleMessage(): pushMessage: %s", pushMessage)

        planPushMessageReceptionUseCase(pushMessage)
    }
}
