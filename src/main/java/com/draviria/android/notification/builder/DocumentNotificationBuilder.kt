/*
 * Extends the base notification pipeline for document messages. After the shared steps, it sets
 * the notification's `when` to 0 and may add a download action. The action is added only when
 * every piece of ticket data resolves and the stored document version differs from the one in the
 * message URL. It starts DownloadTicketService with the URL, booking id, file name and ticket type
 * as extras.
 */
package com.draviria.android.notification.builder

import com.draviria.android.notification.model.Intent
import com.draviria.android.notification.model.Notification
import com.draviria.android.notification.model.PendingIntent
import com.draviria.android.notification.model.ServicePendingIntent
import com.skypicker.main.R
import com.evtevia.skypicker.model.boardingpasses.TicketType
import com.evtevia.skypicker.model.notification.logic.DocumentMessage
import com.evtevia.skypicker.service.DownloadTicketService
import com.evtevia.skypicker.utils.DocumentUtils

import io.reactivex.Single

class DocumentNotificationBuilder(message: DocumentMessage) : NotificationBuilder<DocumentMessage>(message) {

    override fun createNotification(pendingIntent: PendingIntent): Single<Notification> {
        return super.createNotification(pendingIntent)
                .map { notification ->
                    notification.`when` = 0
                    addDownloadAction(notification)
                    notification
                }
    }

    private fun addDownloadAction(notification: Notification) {
        // If the ticket type, URL timestamp, existing occurrence or file name is null, the method
        // returns early and the notification gets no download action.
        val type = message.ticketType ?: return
        val id = message.bookingId.toString()
        val url = message.url
        val timestamp = DocumentUtils.getTicketTimestamp(url) ?: return
        val occurrence = DocumentUtils.getTicketOccurrence(context, resources, type, id) ?: return
        val filename = DocumentUtils.composeTicketFileName(resources, type, id, timestamp) ?: return

        // The download is offered only when equalsDocumentVersion reports that the found
        // occurrence does not match the URL timestamp.
        if (!DocumentUtils.equalsDocumentVersion(occurrence, timestamp)) {
            val action = Notification.Action(R.drawable.ic_download,
                    resources.getString(R.string.mobile_tickets_download_open),
                    createDownloadTicketServicePendingIntent(url, id, filename, type))
            notification.actions.add(action)
        }
    }

    private fun createDownloadTicketServicePendingIntent(url: String, id: String,
                                                         filename: String, type: TicketType): ServicePendingIntent {
        val extras = createDownloadTicketServiceExtras(url, id, filename, type)
        val intent = createDownloadTicketServiceIntent(extras)
        return ServicePendingIntent(intent)
    }

    private fun createDownloadTicketServiceExtras(url: String, id: String,
                                                  filename: String, type: TicketType): Map<String, Any> {
        // These keys are what the intent carries to DownloadTicketService. The type is stored as
        // the TicketType object itself.
        return mapOf("ticket_download_url" to url,
                "ticket_download_id" to id,
                "ticket_download_filename" to filename,
                "ticket_download_type" to type)
    }

    private fun createDownloadTicketServiceIntent(extras: Map<String, Any>): Intent {
        return Intent(service = DownloadTicketService::class, extras = extras)
    }
}
