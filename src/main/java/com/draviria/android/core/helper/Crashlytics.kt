/*
 * Forwards user id, log lines and exceptions to Firebase Crashlytics; every call does nothing when
 * no instance was given.
 */
package com.draviria.android.core.helper

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

class Crashlytics(private val crashlytics: FirebaseCrashlytics?) {

    fun identifyUser(visitorId: String) {
        crashlytics?.setUserId(visitorId)
    }

    fun log(message: String) {
        crashlytics?.log(message)
    }

    /**
     * Prefixes a one-letter priority, e.g. Log.WARN, tag "Net" and "timeout" give "W/Net:
     * timeout"; an unknown priority leaves the letter out.
     */
    fun log(priority: Int, tag: String, message: String) {
        if (crashlytics == null) {
            return
        }
        val priorityString = when (priority) {
            Log.VERBOSE -> "V"
            Log.DEBUG -> "D"
            Log.INFO -> "I"
            Log.WARN -> "W"
            Log.ERROR -> "E"
            Log.ASSERT -> "A"
            else -> ""
        }
        val logMessage = "$priorityString/$tag: $message"
        crashlytics.log(logMessage)
    }

    fun log(throwable: Throwable?) {
        throwable?.let {
            crashlytics?.recordException(throwable)
        }
    }
}
