/*
 * Describes starting a service as an explicit Android Intent with a timestamp data URI, extras as
 * a Bundle and the given flags, or as a notification intent model.
 */
package com.draviria.android.core.model

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.evtevia.skypicker.extension.toBundle

import org.joda.time.DateTime

import com.draviria.android.notification.model.Intent as NotificationIntent

/**
 * Unlike the activity and browser variants, shouldFinishActivity defaults to false here.
 */
data class ServiceNavigable(private val serviceClass: Class<out Service> = Service::class.java,
                            private val serviceExtras: Map<String, Any> = emptyMap(),
                            private val intentFlags: Int = 0,
                            val shouldFinishActivity: Boolean = false) : INavigable {

    fun toAndroidIntent(context: Context): Intent {
        return Intent(null,
                Uri.parse("timestamp=${DateTime.now().millis}"),
                context,
                serviceClass).putExtras(serviceExtras.toBundle()).apply { addFlags(intentFlags) }
    }

    override fun toNotificationIntent(): NotificationIntent {
        // The target is passed through the `class` parameter, not targetClass as in the activity
        // variant.
        return NotificationIntent(data = "timestamp=${DateTime.now().millis}",
                `class` = serviceClass.kotlin,
                extras = serviceExtras)
    }
}
