/*
 * Declares a background download of a document, keyed by an id and a ticket type. By default the
 * download is silent, is not placed in a public directory and is not forced.
 */
package com.draviria.android.feature.mmb.base.api

import com.draviria.android.feature.mmb.base.api.domain.model.TicketType

interface IMmbDownloadHelper {

    fun downloadDocumentInBackground(
        url: String?,
        id: String,
        ticketType: TicketType,
        silentDownload: Boolean = true,
        publicDir: Boolean = false,
        forceDownload: Boolean = false
    )
}
