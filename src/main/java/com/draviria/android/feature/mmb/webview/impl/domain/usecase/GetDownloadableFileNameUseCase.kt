/*
 * Decides whether a URL points at a downloadable file and, if it does, picks a file name ending in
 * .pdf or .pkpass.
 */
package com.draviria.android.feature.mmb.webview.impl.domain.usecase

import java.util.UUID

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class GetDownloadableFileNameUseCase {

    operator fun invoke(inputUrl: String): String? {

        // Strings that OkHttp cannot parse as http or https URLs give null.
        val url = inputUrl.toHttpUrlOrNull() ?: return null

        val fileName = url.pathSegments.lastOrNull()?.ifBlank { null }
        val fileId = url.queryParameter("file_id")?.ifBlank { null }

        val isSupportedFormat = isFileFormatSupported(fileName)
        val isHappyPath =
            isSupportedFormat || fileId != null || inputUrl.contains("get_file")
        if (!isHappyPath) {
            return null
        }

        return resolveBestFileName(fileName, fileId)
    }

    private fun isFileFormatSupported(fileName: String?) =
        fileName?.endsWith(".pdf") == true || fileName?.endsWith(".pkpass") == true


    private fun resolveBestFileName(fileName: String?, fileId: String?): String {
        var bestName = fileName ?: fileId ?: UUID.randomUUID().toString()
        if (!(bestName.endsWith(".pkpass") || bestName.endsWith(".pdf"))) {
            bestName += ".pdf"
        }
        return bestName
    }
}
