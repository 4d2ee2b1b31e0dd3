/*
 * Tracks whether one ticket file of a given type exists in local storage, and switches between a
 * downloaded state object and a non-downloaded one that decide what a tap, a finished download or
 * a delete does. Construction and refresh() run setup(), which checks storage by fileId and builds
 * the matching state. Each state's init block reports to the registered listeners, so every state
 * change notifies them. setTicketInfo() supplies the id and URL, doAction() starts a download or
 * opens the file, and setTicketFilepath() is called once a download ends.
 */
package com.evtevia.skypicker.utils

import android.content.Context
import android.os.Environment
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.managemybooking.tracking.TicketsEventTracker
import com.skypicker.main.R
import com.evtevia.skypicker.extension.onNull
import com.evtevia.skypicker.helper.ToastHelper
import com.draviria.android.feature.tracking.event.model.enums.Tickets
import com.evtevia.skypicker.model.boardingpasses.TicketType
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class TicketHandler(private val ticketType: TicketType, private val bookingId: Int) : KoinComponent {

    var fileId: String = ""
        private set
    var filePath: String = ""
    var fileUrl: String = ""
        private set

    /**
     * Called with the stored path when a downloaded ticket is tapped. Returning false drops the
     * handler back to the non-downloaded state, and with no callback set the tap does nothing
     * else.
     */
    var onDownloadedTicketActionListener: ((path: String) -> Boolean)? = null

    private val context: Context by inject()
    private val resources: ResourcesHelper by inject()
    private val networkHelper: NetworkHelper by inject()
    private val ticketsEventTracker: TicketsEventTracker by inject()

    /**
     * Holds the current state, assigned by setup() from init, so it is set before any public
     * method runs.
     */
    private lateinit var ticket: ITicket
    private var listeners: MutableList<TicketHandlerListener> = ArrayList()

    val isTicketDownloaded: Boolean
        get() = ticket is DownloadedTicket

    init {
        setup()
    }

    fun refresh() = setup()

    /**
     * NonDownloadedTicket always returns true, so only the downloaded state's callback can trigger
     * this reset.
     */
    fun doAction() {
        if (!ticket.doAction()) {
            ticket = NonDownloadedTicket()
        }
    }

    fun setTicketAvailable(available: Boolean) {
    }

    /**
     * Refreshing rebuilds the state, so the new listener and all others at once receive the
     * current availability or finished callback.
     */
    fun addListener(listener: TicketHandlerListener) {
        listeners.add(listener)
        refresh()
    }

    fun clearListeners() {
        listeners.clear()
    }

    /**
     * Paths beginning with failed_ mark a failed download; they notify listeners and show a toast,
     * while null or empty paths are only logged. A valid path is stored and passed to the state,
     * and the non-downloaded state switches to downloaded only if the file is found in storage.
     */
    fun setTicketFilepath(filePath: String?) {
        val failedFile = (filePath?.startsWith("failed_")).onNull(false)
        if (filePath.isNullOrEmpty() || failedFile) {
            Timber.e("setTicketFilepath(): invalid file path: %s", filePath)

            if (failedFile) {
                listeners.forEach { it.onTicketDownloadFailed(ticketType) }
                ToastHelper.regular(R.string.mobile_mmb_tickets_error_download_failed, 1)
            }
        } else {
            this.filePath = filePath
            ticket.onDownload()
        }
    }

    fun setTicketInfo(ticketId: String, url: String) {
        this.fileId = ticketId
        this.fileUrl = url
        setup()
    }

    /**
     * Only the downloaded state removes files. Switching to a new NonDownloadedTicket then tells
     * listeners whether a download is possible again.
     */
    fun delete() {
        ticket.delete()
        if (ticket is DownloadedTicket) {
            ticket = NonDownloadedTicket()
        }
    }

    /**
     * filePath is cleared first so a stale path never survives a refresh; DownloadedTicket's init
     * fills it again from the file found in storage.
     */
    private fun setup() {
        filePath = ""
        ticket = if (DocumentUtils.checkTicketOccurrence(context, resources, ticketType, fileId)) {
            DownloadedTicket()
        } else {
            NonDownloadedTicket()
        }
    }

    private inner class DownloadedTicket : ITicket {

        init {
            setTicketAvailable(true)

            // When a file is found, its absolute path replaces any path given through
            // setTicketFilepath().
            DocumentUtils.getTicketOccurrence(context, resources, ticketType, fileId)?.let {
                filePath = it.absolutePath
            }

            listeners.forEach { it.onTicketDownloadFinished(ticketType) }
        }

        override fun doAction(): Boolean = onDownloadedTicketActionListener?.invoke(filePath) ?: true

        override fun onDownload() {}

        override fun delete() {
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            val files = dir?.listFiles() ?: arrayOf()
            if (files.isEmpty()) {
                Timber.w("Folder is empty")
                return
            }

            // With a null timestamp the name, followed by a dot, acts as a prefix, so every stored
            // version of this ticket is deleted and no other ticket whose id starts with this one.
            val content = DocumentUtils.composeTicketFileNameNoExtension(resources, ticketType, fileId, null)
            for (file in files) {
                if ((file.name == content || file.name.startsWith("$content."))
                    && !file.delete()) {
                    Timber.e("delete(): failed to delete file: %s", content)
                }
            }

            filePath = ""
        }
    }

    private inner class NonDownloadedTicket : ITicket {

        init {
            if (fileId.isNotEmpty() && fileUrl.isNotEmpty()) {
                listeners.forEach { it.onTicketDownloadAvailable(ticketType) }
                setTicketAvailable(true)
            } else {
                listeners.forEach { it.onTicketDownloadUnavailable(ticketType) }
            }
        }

        override fun doAction(): Boolean = downloadTicket()

        override fun onDownload() {
            if (!fileId.isEmpty()
                && DocumentUtils.checkTicketOccurrence(context, resources, ticketType, fileId)
                && !filePath.isEmpty()) {

                ticket = DownloadedTicket()
            }
        }

        override fun delete() {}

        /**
         * Only starts a request. Success is tracked when a request token is returned, not when the
         * file arrives, which is reported later through setTicketFilepath(). Returns true on every
         * path, so a tap here never resets the state.
         */
        private fun downloadTicket(): Boolean {
            var error: Tickets.Reason? = null
            var token: Long? = null

            if (fileUrl.isEmpty() || fileId.isEmpty()) {
                error = Tickets.Reason.NOT_YET_AVAILABLE
                ToastHelper.regular(R.string.mobile_tickets_not_available, 1)
            } else if (networkHelper.isInternetAvailable()) {
                val fileName: String
                // PK_PASS files are named without an extension and other types with one; both
                // names carry the timestamp read from the URL.
                when (ticketType) {
                    TicketType.PK_PASS -> {
                        fileName = DocumentUtils.composeTicketFileNameNoExtension(resources, ticketType, fileId, DocumentUtils.getTicketTimestamp(fileUrl))
                    }
                    else -> {
                        fileName = DocumentUtils.composeTicketFileName(resources, ticketType, fileId, DocumentUtils.getTicketTimestamp(fileUrl))
                    }
                }

                token = com.evtevia.skypicker.helper.NetworkHelper.requestTicket(
                    fileUrl, fileName, false,
                    fileId, ticketType, true
                )
                listeners.forEach { it.onTicketDownloadStarted(ticketType) }
            } else {
                error = Tickets.Reason.NETWORK_ERROR
                ToastHelper.connectionError(false)
            }

            // A path that ends without a token and without another reason is reported as
            // NETWORK_ERROR.
            if (token == null && error == null) {
                error = Tickets.Reason.NETWORK_ERROR
            }

            if (error == null) {
                ticketsEventTracker.onDownloadingTicketSuccess(bookingId.toString(), fileId, ticketType)
            } else {
                ticketsEventTracker.onDownloadingTicketFailed(bookingId.toString(), fileId, ticketType, error)
            }

            return true
        }
    }

    /**
     * One state of the ticket file: what tapping it does, what a finished download changes, what
     * deleting it removes.
     */
    private interface ITicket {
        fun doAction(): Boolean

        fun onDownload()

        fun delete()
    }
}
