/*
 * Fetches URLs into a Downloads directory through the system DownloadManager in two ways. One
 * enqueues and returns the id at once. The other enqueues inside a cold flow and polls the row's
 * status every POLL_INTERVAL_MS to emit Document states. In the flow, the finished flag is set
 * before each final emit, so the finally block can tell an ended download from a collector that
 * stopped early.
 */
package com.draviria.android.shared.base.helper

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.draviria.android.shared.base.domain.model.Document
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

/**
 * Downloads files through the system download manager.
 */
class DownloadHelper(private val context: Context) {

    /**
     * Each entry carries the DownloadManager.Request constant that is handed to
     * setNotificationVisibility.
     */
    enum class NotificationVisibility(val value: Int) {
        Hidden(DownloadManager.Request.VISIBILITY_HIDDEN),
        Visible(DownloadManager.Request.VISIBILITY_VISIBLE),
        NotifyCompleted(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED),
    }

    /**
     * A getter, so the service is fetched from the context on every read rather than held.
     */
    private val downloadManager: DownloadManager
        get() = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /**
     * Starts the download and returns at once. A file already downloaded under the same name is
     * kept unless forceDownload is set. Returns the download id, or -1 when nothing was started.
     */
    fun downloadDocumentInBackground(
        url: String?,
        uuid: String,
        documentFileName: String,
        notificationVisibility: NotificationVisibility,
        isPublicDirectory: Boolean,
        forceDownload: Boolean,
    ): Long {
        // A null url returns -1 before any file is touched.
        url ?: return -1
        val target = if (isPublicDirectory) {
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), documentFileName)
        } else {
            File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), documentFileName)
        }
        // An existing file without forceDownload counts as nothing started; otherwise any old file
        // is deleted, which does nothing when none exists.
        if (target.exists() && !forceDownload) return -1
        target.delete()
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(documentFileName)
            .setDescription(uuid)
            .setNotificationVisibility(notificationVisibility.value)
        // Same flag as target, so the existence check and the destination name the same file.
        if (isPublicDirectory) {
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, documentFileName)
        } else {
            request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, documentFileName)
        }
        // An enqueue failure is logged and reported as -1, like a download that was never started.
        return runCatching { downloadManager.enqueue(request) }
            .onFailure { Timber.e(it, "downloadDocumentInBackground(): unable to download") }
            .getOrDefault(-1)
    }

    /**
     * Emits Downloading, then Downloaded with the file's path or Failed. When the collector stops
     * first and deleteOnCanceled is set, the download is removed with its file.
     */
    fun downloadFileWithProgress(
        url: String,
        fileName: String,
        subDirectory: String? = null,
        title: String? = null,
        deleteOnCanceled: Boolean = false,
    ): Flow<Document> = flow {
        // E.g. subDirectory "tickets" and fileName "a.pdf" give "tickets/a.pdf"; a null
        // subDirectory gives "a.pdf".
        val relativePath = listOfNotNull(subDirectory, fileName).joinToString(File.separator)
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(title ?: fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, relativePath)
        // Runs on each collection, so every collector starts its own download; an enqueue failure
        // is not caught here and reaches the collector.
        val id = downloadManager.enqueue(request)
        val documentId = id.toString()
        var finished = false
        try {
            emit(Document.Downloading(documentId, url))
            while (true) {
                // Pending, running and paused statuses fall through to the delay.
                val status = queryStatus(id)
                when (status) {
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        finished = true
                        // Rebuilt from the same directory and relativePath as the request's
                        // destination.
                        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), relativePath)
                        emit(Document.Downloaded(documentId, url, file.absolutePath))
                        return@flow
                    }
                    // Null means no row came back for the id.
                    DownloadManager.STATUS_FAILED, null -> {
                        finished = true
                        emit(Document.Failed(documentId, url, "status $status"))
                        return@flow
                    }
                }
                // A cancellable suspension, where a stopped collector ends the loop and reaches
                // finally.
                delay(POLL_INTERVAL_MS)
            }
        } finally {
            if (!finished && deleteOnCanceled) downloadManager.remove(id)
        }
    }

    private fun queryStatus(id: Long): Int? =
        downloadManager.query(DownloadManager.Query().setFilterById(id))?.use { cursor ->
            if (cursor.moveToFirst()) {
                cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
            } else {
                null
            }
        }

    private companion object {
        const val POLL_INTERVAL_MS = 500L
    }
}
