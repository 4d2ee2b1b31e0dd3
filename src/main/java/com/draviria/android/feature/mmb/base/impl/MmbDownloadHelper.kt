/*
 * Forwards MMB document downloads to the shared download helper after choosing a file name and a
 * notification visibility. A non-null url names the file from the url itself. Otherwise the name
 * is built from a ticket type prefix, "_ticket." and the id, and ".pdf" is added for every type
 * except PK_PASS. Silent downloads hide the notification. Otherwise PK_PASS stays visible
 * throughout, and other types notify only on completion.
 */
package com.draviria.android.feature.mmb.base.impl

import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import com.draviria.android.feature.mmb.base.api.IMmbDownloadHelper
import com.draviria.android.feature.mmb.base.api.domain.model.TicketType
import com.draviria.android.feature.realm.api.domain.TicketTypePrefix
import com.draviria.android.shared.base.helper.DownloadHelper

internal class MmbDownloadHelper(
    private val downloadHelper: DownloadHelper
) : IMmbDownloadHelper {

    override fun downloadDocumentInBackground(
        url: String?,
        id: String,
        ticketType: TicketType,
        silentDownload: Boolean,
        publicDir: Boolean,
        forceDownload: Boolean
    ) {
        // forceDownload is passed by position as the last argument, after the named ones.
        downloadHelper.downloadDocumentInBackground(
            url = url,
            uuid = id,
            documentFileName = resolveFileName(id, url, ticketType),
            notificationVisibility = getDocumentNotificationVisibility(silentDownload, ticketType),
            isPublicDirectory = publicDir,
            forceDownload
        )
    }

    private fun resolveFileName(id: String, url: String?, ticketType: TicketType) =
        if (url != null) getFileNameByUrl(url) else composeTicketFileName(ticketType, id)

    private fun getFileNameByUrl(url: String): String {
        // Passes no content disposition, and passes the url's extension in the mime type slot.
        return URLUtil.guessFileName(url, null, MimeTypeMap.getFileExtensionFromUrl(url))
    }

    private fun composeTicketFileName(ticketType: TicketType, id: String) = when (ticketType) {
        // For PK_PASS with id 42, the name is the pass prefix followed by "_ticket.42", with no
        // extension.
        TicketType.PK_PASS -> composeTicketFileNameNoExtension(ticketType, id)
        else -> composeTicketFileNameNoExtension(ticketType, id).plus(".pdf")
    }

    private fun composeTicketFileNameNoExtension(ticketType: TicketType, id: String) = StringBuilder().apply {
        // Types without a prefix of their own, such as TRANSFER_TICKET or TERMS_CONDITIONS, fall
        // to the UNKNOWN prefix.
        when (ticketType) {
            TicketType.PK_PASS -> append(TicketTypePrefix.PK_PASS.prefix)
            TicketType.INVOICE_TICKET -> append(TicketTypePrefix.INVOICE.prefix)
            TicketType.RUSSIAN_INVOICE_TICKET -> append(TicketTypePrefix.RUSSIAN_INVOICE.prefix)
            TicketType.E_TICKET -> append(TicketTypePrefix.E.prefix)
            TicketType.BOARDING_TICKET -> append(TicketTypePrefix.BOARDING.prefix)
            TicketType.CHECK_IN_DOCUMENT -> append(TicketTypePrefix.CHECK_IN_DOCUMENT.prefix)
            else -> append(TicketTypePrefix.UNKNOWN.prefix)
        }

        // The id follows this dot, so once ".pdf" is added an id of 42 ends in "_ticket.42.pdf".
        append("_ticket.")
        append(id)
    }.toString()

    private fun getDocumentNotificationVisibility(
        silentDownload: Boolean,
        ticketType: TicketType
    ) = if (silentDownload) {
        // A silent request hides the notification whatever the ticket type.
        DownloadHelper.NotificationVisibility.Hidden
    } else {
        if (ticketType == TicketType.PK_PASS) {
            DownloadHelper.NotificationVisibility.Visible
        } else {
            DownloadHelper.NotificationVisibility.NotifyCompleted
        }
    }

    companion object
}
