/*
 * Describes a move to an activity and turns it into an explicit Android Intent for a Context or
 * into a notification intent model. Both stamp the current Joda time in milliseconds into the
 * data.
 */
package com.draviria.android.core.model

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

import com.draviria.android.tabnavigation.activity.TabNavigationActivity
import com.evtevia.skypicker.extension.toBundle

import org.joda.time.DateTime

import com.draviria.android.notification.model.Intent as NotificationIntent

data class ActivityNavigable(val activityClass: Class<out AppCompatActivity> = TabNavigationActivity::class.java,
                             val activityExtras: Map<String, Any> = emptyMap(),
                             private val intentFlags: Int = 0,
                             val shouldFinishActivity: Boolean = true) : INavigable {

    fun toAndroidIntent(context: Context): Intent {
        // The data URI holds only the current milliseconds, so intents built at different moments
        // differ in data, which Intent.filterEquals compares.
        return Intent(null,
                Uri.parse("timestamp=${DateTime.now().millis}"),
                context,
                activityClass).putExtras(activityExtras.toBundle()).apply { addFlags(intentFlags) }
    }

    override fun toNotificationIntent(): NotificationIntent {
        return NotificationIntent(data = "timestamp=${DateTime.now().millis}",
                targetClass = activityClass.kotlin,
                extras = activityExtras)
    }
}
