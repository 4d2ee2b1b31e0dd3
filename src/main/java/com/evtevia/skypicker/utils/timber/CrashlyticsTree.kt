package com.evtevia.skypicker.utils.timber

import android.util.Log
import com.draviria.android.core.helper.Crashlytics
import java.io.PrintWriter
import java.io.StringWriter
import timber.log.Timber

class CrashlyticsTree : Timber.DebugTree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        var msg = message
        if (t != null) {
            msg += "\n" + getStackTrace(t)
        }
        // A null tag is passed on as an empty string; while crashlytics is null, the call does
        // nothing.
        crashlytics?.log(priority, tag.orEmpty(), msg)
    }

    override fun createStackElementTag(element: StackTraceElement): String? {
        return super.createStackElementTag(element) + ":" + element.lineNumber
    }

    private fun getStackTrace(e: Throwable): String {
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        e.printStackTrace(pw)
        return sw.toString()
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return priority >= Log.WARN
    }

    var crashlytics: Crashlytics? = null
}
