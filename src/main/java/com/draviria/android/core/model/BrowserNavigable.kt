/*
 * Describes opening a URL with a VIEW action, either as an Android Intent or as a notification
 * intent model. Each conversion appends the current milliseconds as a timestamp parameter to the
 * URL.
 */
package com.draviria.android.core.model

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.draviria.mobile.util.extension.appendParameter
import com.evtevia.skypicker.extension.toBundle

import org.joda.time.DateTime

import com.draviria.android.notification.model.Intent as NotificationIntent

data class BrowserNavigable(private val url: String,
                            private val extras: Map<String, Any> = emptyMap(),
                            val shouldFinishActivity: Boolean = true) : INavigable {

    fun toAndroidIntent(context: Context): Intent {
        // No component is set, so the system resolves whichever app handles the URL; the timestamp
        // makes repeated builds differ.
        return Intent(Intent.ACTION_VIEW,
                Uri.parse(url.appendParameter("timestamp", DateTime.now().millis.toString()))).putExtras(extras.toBundle())
    }

    override fun toNotificationIntent(): NotificationIntent {
        return NotificationIntent(NotificationIntent.Action.VIEW,
                url.appendParameter("timestamp", DateTime.now().millis.toString()),
                extras = extras)
    }
}
