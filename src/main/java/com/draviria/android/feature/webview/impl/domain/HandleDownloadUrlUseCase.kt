package com.draviria.android.feature.webview.impl.domain

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import timber.log.Timber

/**
 * Files the web view can't show (PDF documents) are handed to an app that can; returns whether the
 * url was such a file.
 */
internal class HandleDownloadUrlUseCase(
    private val context: Context,
) {

    operator fun invoke(url: String): Boolean {
        if (!url.endsWith(".pdf", ignoreCase = true)) return false
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
        return true
    }
}
