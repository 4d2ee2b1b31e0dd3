package com.draviria.android.feature.sharing.ui

import android.app.Activity
import android.content.Intent

/**
 * Shares links through the system share sheet of [activity].
 */
class Sharing(private val activity: Activity) {

    /** Opens the share sheet with [url] as the text to send. */
    suspend fun shareUrl(url: String) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, url)
        activity.startActivity(Intent.createChooser(send, null))
    }
}
