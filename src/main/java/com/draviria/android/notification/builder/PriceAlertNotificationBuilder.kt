/*
 * Extends the base notification build for price alert messages. After the parent's Single yields a
 * Notification, it adds one search action that opens travel results for the message's search
 * forms. That action's navigable is copied with a from_deeplink argument set to true and routed
 * through MessageRedirectionService before it becomes a pending intent.
 */
package com.draviria.android.notification.builder

import com.draviria.android.architecture.extension.withKeyValue
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.messages.service.MessageRedirectionService
import com.draviria.android.notification.model.Notification
import com.draviria.android.notification.model.PendingIntent
import com.skypicker.main.R
import com.evtevia.skypicker.model.notification.logic.IMessage
import com.evtevia.skypicker.model.notification.logic.PriceAlertMessage
import com.evtevia.skypicker.model.notification.logic.aspect.IPriceAlertMessage
import io.reactivex.Single

/**
 * Builder for price alert notification.
 * Adds search action to the notification.
 */
class PriceAlertNotificationBuilder(
        message: PriceAlertMessage
) : NotificationBuilder<PriceAlertMessage>(message) {

    /**
     * The map step changes the same Notification instance and returns it. The action is added only
     * when the parent build succeeds, and an error from super passes straight through.
     */
    override fun createNotification(pendingIntent: PendingIntent): Single<Notification> =
            super.createNotification(pendingIntent).map { notification ->
                addSearchAction(notification, message)

                notification
            }

    private fun addSearchAction(notification: Notification, message: IPriceAlertMessage) {
        // The cast requires actionBuilder to return an ActivityNavigable. Any other type throws
        // inside map, which turns the Single into an error.
        val navigable = (actionBuilder.createTravelResultsNavigable(message.searchForms) as ActivityNavigable)
                .addFromDeeplinkExtra()

        notification.actions.add(Notification.Action(
                R.drawable.ic_search_white,
                resources.getString(R.string.mobile_price_alerts_open),
                toPendingIntent(with(MessageRedirectionService) {
                    navigable.toRedirectionService(message as IMessage)
                })
        ))
    }

    /**
     * copy keeps every other field and replaces the arguments with the existing ones plus
     * from_deeplink set to true.
     */
    private fun ActivityNavigable.addFromDeeplinkExtra() = copy(
            arguments = this.arguments.withKeyValue("from_deeplink", true))

}
