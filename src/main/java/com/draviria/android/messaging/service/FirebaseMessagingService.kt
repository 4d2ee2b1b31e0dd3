/*
 * Handles the push-service callbacks for new tokens and incoming messages, doing the real work in
 * RxJava chains that first wait for the app's dependencies to finish initializing. For a new token
 * it records a service-start event, requests config initialization, waits for it, and only when
 * that reports true refreshes the token with the current login state. For a message it skips
 * uninstall-tracking pushes, records an event, converts the message into a property map, builds a
 * Message and enqueues a PushMessageWorker with a delay chosen by priority. Every subscription is
 * kept in the delegated disposable storage, which is cleared 90 seconds after onDestroy.
 */
package com.draviria.android.messaging.service

import com.google.firebase.messaging.RemoteMessage
import com.draviria.android.app.App
import com.draviria.android.app.engine.InitEngine
import com.draviria.android.architecture.DisposableStorage
import com.draviria.android.architecture.IDisposableStorage
import com.draviria.android.core.helper.EventHelper
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.messages.service.PushMessageWorker
import com.draviria.android.messaging.helper.MessagingHelper
import com.draviria.android.notification.model.MessageFactory
import com.draviria.android.notification.model.MessageProperties
import com.squareup.moshi.Moshi
import com.evtevia.skypicker.constant.Config
import com.evtevia.skypicker.extension.pad
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.model.notification.logic.Notification
import com.evtevia.skypicker.model.notification.network.Message
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Subscriptions from both callbacks are stored in the DisposableStorage delegate, so they keep
 * running after the callback returns, until clearDisposables runs.
 */
class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService(),
        IDisposableStorage by DisposableStorage() {

    /**
     * Each dependency is resolved through Koin on first access, not when the service is
     * constructed.
     */
    private val moshi: Moshi by inject()
    private val eventHelper: EventHelper by inject()
    private val messagingHelper: MessagingHelper by inject()
    private val initEngine: InitEngine by inject()
    private val loginEngine: LoginEngine by inject()
    private val messageFactory: MessageFactory by inject<MessageFactory>()

    override fun onNewToken(token: String) {
        Timber.d("onNewToken(): token: %s", token)
        super.onNewToken(token)

        eventHelper.trackAppServiceStarted(
            classRef = this::class.java,
            reason = EventHelper.ServiceStartReason.FIREBASE_TOKEN_RECEIVED,
            isAppInitialized = App.instance.isInitialized,
            isConfigInitialized = initEngine.isInitialized,
            notification = token
        )
        // Flushes straight after tracking, before the asynchronous chain below begins.
        eventHelper.flushEventSenders()

        // requestInitialization is called only once dependency initialization completes, and
        // filter drops a false result from waitForInitialization, so the refresh is skipped
        // entirely when initialization reports false. The login token and logged-in state are read
        // when flatMapCompletable runs, after initialization, and the refresh is subscribed on the
        // io scheduler.
        App.instance.waitForDependencyInitialization()
                .doOnComplete { initEngine.requestInitialization() }
                .andThen(initEngine.waitForInitialization())
                .filter { it }
                .flatMapCompletable { messagingHelper.refreshTokenAndPerformPendingActions(loginEngine.getToken(), loginEngine.isLoggedIn).subscribeOn(Schedulers.io()) }
                .subscribe(
                    { Timber.d("onRefreshTokenAndPerformPendingActionsComplete()") },
                    { Timber.e(it, "onRefreshTokenAndPerformPendingActionsError()") }
                ).storeDisposable(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {

        Timber.d("onMessageReceived()")
        // A flagged message still reaches the superclass, but it is neither logged in detail nor
        // tracked as a service start.
        if (isSpam(message)) {
            super.onMessageReceived(message)
            return
        }

        Timber.v("onMessageReceived(): message: %s", message.toLog())

        // The superclass sees the message before tracking and before any handling is scheduled.
        super.onMessageReceived(message)

        eventHelper.trackAppServiceStarted(
                classRef = this::class.java,
                reason = EventHelper.ServiceStartReason.FIREBASE_MESSAGE_RECEIVED,
                isAppInitialized = App.instance.isInitialized,
                isConfigInitialized = initEngine.isInitialized,
                notification = message.data.toString()
        )
        eventHelper.flushEventSenders()

        // handleMessage builds a Completable.fromAction, whose body is deferred, so message
        // parsing and enqueuing start only after dependencies are ready.
        App.instance.waitForDependencyInitialization()
                .andThen(handleMessage(message))
                .subscribe(
                        { Timber.d("onHandleMessageComplete()") },
                        { Timber.e(it, "onHandleMessageError()") }
                ).storeDisposable(this)
    }

    /**
     * The timer below is also stored, so the later clearDisposables call disposes the timer's own
     * subscription along with the others.
     */
    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()

        // Clear the stored disposables only after a grace period
        Completable.timer(90L, TimeUnit.SECONDS)
                .subscribe { clearDisposables() }
                .storeDisposable(this)
    }

    /**
     * If the factory returns null, the action logs an error and returns, so the Completable still
     * completes normally and onHandleMessageComplete is logged rather than the error handler.
     */
    private fun handleMessage(remoteMessage: RemoteMessage): Completable =
        Completable.fromAction {

            Timber.d("handleMessage(): remoteMessage: %s", remoteMessage.toLog())

            val message = messageFactory.create(remoteMessage.toMap())
            if (message == null) {
                Timber.e("handleMessage(): failed to handle notification")
                return@fromAction
            }
            Timber.d("handleMessage(): message: %s", message)

            // The service itself is passed as the context, and the delay comes from the message
            // type's priority.
            PushMessageWorker.enqueue(
                context = this,
                moshi = moshi,
                message = message,
                delay = getNotificationDelay(message)
            )
        }

    // Uninstall-tracking pushes are only passed on to the superclass
    private fun isSpam(remoteMessage: RemoteMessage) =
            remoteMessage.data["af-uinstall-tracking"] == "true"

    /**
     * The when covers HIGH, MEDIUM and LOW, so a HIGH-priority type is enqueued with delay 0,
     * while MEDIUM and LOW use the matching Config.Notifications constants.
     */
    private fun getNotificationDelay(message: Message): Long =
            when (MessageProperties.get(message.type).priority) {
                MessageProperties.Priority.HIGH -> 0L
                MessageProperties.Priority.MEDIUM -> Config.Notifications.MEDIUM_PRIORITY_RANDOM_DELAY
                MessageProperties.Priority.LOW -> Config.Notifications.LOW_PRIORITY_RANDOM_DELAY
            }

    /**
     * Builds a JSON-like string for logging only. Nullable string fields that are null fall
     * through the safe call, and the template prints them as the literal null.
     */
    private fun RemoteMessage.toLog(): String =
        "{" +
                "\"messageId\": ${messageId?.pad("\"")}, " +
                "\"messageType\": ${messageType?.pad("\"")}, " +
                "\"from\": ${from?.pad("\"")}, " +
                "\"to\": ${to?.pad("\"")}, " +
                "\"priority\": $priority, " +
                "\"originalPriority\": $originalPriority, " +
                "\"sentTime\": $sentTime, " +
                "\"ttl\": $ttl, " +
                "\"collapseKey\": ${collapseKey?.pad("\"")}, " +
                "\"notification\": ${notification.toLog()}, " +
                "\"data\": ${data.toJson()} " +
                "}"

    /**
     * Declared on a nullable receiver, so a message without a notification yields null and appears
     * as null in the outer string.
     */
    private fun RemoteMessage.Notification?.toLog(): String? = if (this == null) null else
        "{" +
                "\"tag\": ${tag?.pad("\"")}, " +
                "\"title\": ${title?.pad("\"")}, " +
                "\"titleLocalizationArgs\": $titleLocalizationArgs, " +
                "\"titleLocalizationKey\": ${titleLocalizationKey?.pad("\"")}, " +
                "\"body\": ${body?.pad("\"")}, " +
                "\"bodyLocalizationArgs\": $bodyLocalizationArgs, " +
                "\"bodyLocalizationKey\": ${bodyLocalizationKey?.pad("\"")}, " +
                "\"link\": ${link?.toString()?.pad("\"")}, " +
                "\"icon\": ${icon?.pad("\"")}, " +
                "\"color\": ${color?.pad("\"")}, " +
                "\"sound\": ${sound?.pad("\"")}, " +
                "\"clickAction\": ${clickAction?.pad("\"")} " +
                "}"

    /**
     * Keys are inserted raw and only values go through pad. An empty map gives "{  }", and a null
     * map gives null.
     */
    private fun Map<String, String>?.toJson(): String? =
        if (this == null) null else
            "{ " +
                    map { """"${it.key}": ${it.value.pad("\"")}""" }.joinToString(", ") +
                    " }"

    /**
     * Keys the RemoteMessage fields by MessageFactory.Property for messageFactory.create. A
     * missing notification stays null instead of being converted.
     */
    private fun RemoteMessage.toMap(): Map<MessageFactory.Property, Any?> =
            mapOf(
                MessageFactory.Property.ID to messageId,
                MessageFactory.Property.TYPE to messageType,
                MessageFactory.Property.FROM to from,
                MessageFactory.Property.TO to to,
                MessageFactory.Property.NOTIFICATION to notification?.toNotification(),
                MessageFactory.Property.DATA to data,
                MessageFactory.Property.SENT_TIME to sentTime,
                MessageFactory.Property.PRIORITY to priority
            )

    /**
     * Every nullable field becomes an empty string when absent, and the link is turned into its
     * string form, so the resulting Notification carries no nulls.
     */
    private fun RemoteMessage.Notification.toNotification() =
            Notification(
                tag = tag ?: "",
                title = title ?: "",
                body = body ?: "",
                link = link?.toString() ?: "",
                icon = icon ?: "",
                color = color ?: "",
                sound = sound ?: "",
                click_action = clickAction ?: ""
            )
}
