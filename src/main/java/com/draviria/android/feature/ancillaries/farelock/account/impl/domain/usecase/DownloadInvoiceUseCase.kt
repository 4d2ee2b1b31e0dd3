/*
 * Turns a fare lock's invoice URL into a flow of download states. With no URL it emits a single
 * unavailable document. Otherwise it asks the download helper to save the file in a folder named
 * by the fare lock's internal id, using a file name guessed from the URL.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.domain.usecase

import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLock
import com.draviria.android.shared.base.domain.model.Document
import com.draviria.android.shared.base.helper.DownloadHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class DownloadInvoiceUseCase(
    private val downloadHelper: DownloadHelper,
) {

    operator fun invoke(fareLock: FareLock): Flow<Document> {
        val invoiceUrl = fareLock.invoiceUrl ?: return flowOf(Document.Unavailable)

        return downloadHelper.downloadFileWithProgress(
            url = invoiceUrl,
            subDirectory = fareLock.internalId.value,
            fileName = formatFileName(invoiceUrl),
            deleteOnCanceled = true,
        )
    }

    private fun formatFileName(url: String): String {
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        // If the URL's extension has no known MIME type, it falls back to PDF, which then guides
        // the file name guess.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "application/pdf"
        return URLUtil.guessFileName(url, null, mimeType)
    }
}
