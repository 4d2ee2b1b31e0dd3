/*
 * Turns a message into a NotificationDescriptor through a reactive chain. The primary action
 * becomes the content pending intent, then images and secondary actions are attached, and the
 * result is wrapped with the message's channel, type and id. Subclasses add message-specific steps
 * by overriding createNotification and calling super first. A template notification is built once
 * per builder at construction, and every createNotification call starts from copy() of it.
 * Navigables map to activity or service pending intents, and an unsupported kind fails the chain.
 */
package com.draviria.android.notification.builder

import android.content.Context

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.image.ImageHelper
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.core.model.BrowserNavigable
import com.draviria.android.core.model.INavigable
import com.draviria.android.core.model.ServiceNavigable
import com.draviria.android.messages.builder.ActionBuilder
import com.draviria.android.notification.model.ActivityPendingIntent
import com.draviria.android.notification.model.MessageProperties
import com.draviria.android.notification.model.Notification
import com.draviria.android.notification.model.NotificationDescriptor
import com.draviria.android.notification.model.PendingIntent
import com.draviria.android.notification.model.ServicePendingIntent
import com.draviria.android.notification.model.getVisibleMessage
import com.draviria.android.notification.model.getVisibleTitle
import com.skypicker.main.R
import com.evtevia.skypicker.extension.flatMapIterable
import com.evtevia.skypicker.extension.flatMapMaybeOnIoThread
import com.evtevia.skypicker.extension.mapOnMainThread
import com.evtevia.skypicker.model.notification.logic.DocumentMessage
import com.evtevia.skypicker.model.notification.logic.IMessage
import com.evtevia.skypicker.model.notification.logic.PriceAlertMessage
import com.evtevia.skypicker.model.notification.logic.aspect.IImageMessage

import io.reactivex.Observable
import io.reactivex.Single

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class NotificationBuilder<TMessage : IMessage>(protected val message: TMessage) : KoinComponent {

    companion object {
        /**
         * DocumentMessage is checked before PriceAlertMessage, and any other message gets the
         * default builder.
         */
        fun build(message: IMessage): Single<NotificationDescriptor> {
            return when (message) {
                is DocumentMessage -> DocumentNotificationBuilder(message)
                is PriceAlertMessage -> PriceAlertNotificationBuilder(message)
                else -> DefaultNotificationBuilder(message)
            }.build()
        }
    }

    protected val context: Context by inject()
    protected val resources: ResourcesHelper by inject()
    protected val imageHelper: ImageHelper by inject()
    protected val actionBuilder = ActionBuilder.get(message)

    /**
     * This must stay declared before defaultNotification, because that initializer reads
     * properties. Reordering them would leave properties unset during construction.
     */
    private val properties = MessageProperties.get(message.type)
    private val defaultNotification = createDefaultNotification()

    /**
     * If toPendingIntent throws for an unknown navigable, the exception becomes the Single's error
     * and no descriptor is emitted.
     */
    fun build(): Single<NotificationDescriptor> {
        return actionBuilder.buildPrimaryAction()
                .map { toPendingIntent(it.navigable) }
                .flatMap { pendingIntent -> createNotification(pendingIntent) }
                .map { notification -> createNotificationDescriptor(notification) }
    }

    open protected fun createNotification(pendingIntent: PendingIntent): Single<Notification> {
        return Single.just(defaultNotification.copy())
                .flatMap { notification -> addPendingIntent(notification, pendingIntent) }
                .flatMap { notification -> addImages(notification) }
                .flatMap { notification -> addActions(notification) }
    }

    private fun createDefaultNotification(): Notification {
        val defaultIconRes = R.drawable.ic_notification_white
        val color = resources.getColor(R.color.product_normal)
        val title = message.getVisibleTitle(resources)
        val text = message.getVisibleMessage()

        return Notification(properties.channel.id,
                defaultIconRes,
                color,
                title,
                text,
                autoClose = true)
    }

    private fun createNotificationDescriptor(notification: Notification): NotificationDescriptor {
        // The string form of the message type and the message id are passed alongside the channel
        // from MessageProperties.
        return NotificationDescriptor(properties.channel, message.type.toString(), message.id, notification)
    }

    private fun addPendingIntent(notification: Notification, pendingIntent: PendingIntent): Single<Notification> {
        return Single.just(notification).mapOnMainThread { notification ->
            notification.contentIntent = pendingIntent
            notification
        }
    }

    private fun addImages(notification: Notification): Single<Notification> {
        // Messages that are not IImageMessage, or that have an empty image list, pass through
        // unchanged.
        return when (message) {
            is IImageMessage -> if (message.images.isNotEmpty()) addImages(notification, message.images) else Single.just(notification)
            else -> Single.just(notification)
        }
    }

    private fun addImages(notification: Notification, urls: List<String>): Single<Notification> {
        // Each failed load becomes an empty result, so firstOrError takes the first bitmap
        // emitted. If every URL fails, the resulting NoSuchElementException is caught by
        // onErrorReturn and the notification comes back without bigPicture. For example, with urls
        // a and b where a fails and b loads, bigPicture becomes b's image.
        val single = Observable.fromIterable(urls)
                .flatMapMaybeOnIoThread { url -> imageHelper.getImageRx(url).onErrorComplete() }
                .firstOrError()
                .mapOnMainThread { bitmap ->
                    notification.bigPicture = bitmap
                    return@mapOnMainThread notification
                }
                .onErrorReturn { notification }
        return single
    }

    private fun addActions(notification: Notification): Single<Notification> {
        return Single.just(notification)
                .flatMap { notification ->
                    actionBuilder.buildSecondaryActions()
                            .flatMapIterable()
                            .mapOnMainThread { action ->
                                val notificationAction = Notification.Action(title = action.title, pendingIntent = toPendingIntent(action.navigable))
                                notification.actions.add(notificationAction)
                                notification
                            }
                            .defaultIfEmpty(notification)
                            .lastOrError()
                }
    }

    protected fun toPendingIntent(navigable: INavigable): PendingIntent {
        // Activity and browser navigables both map to ActivityPendingIntent. Any type other than
        // the three listed throws IllegalArgumentException.
        return when (navigable) {
            is ActivityNavigable -> ActivityPendingIntent(navigable.toNotificationIntent())
            is BrowserNavigable -> ActivityPendingIntent(navigable.toNotificationIntent())
            is ServiceNavigable -> ServicePendingIntent(navigable.toNotificationIntent())
            else -> throw IllegalArgumentException("Unknown type of navigable.")
        }
    }
}
