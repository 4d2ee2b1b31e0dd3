package com.evtevia.skypicker.utils.timber

import android.annotation.SuppressLint
import android.util.Log
import timber.log.Timber

class DebugTree : Timber.DebugTree() {
    @SuppressLint("LogNotTimber")
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Priorities other than these five, such as ASSERT, pass isLoggable but match no branch,
        // so they are not written.
        when (priority) {
            Log.VERBOSE -> Log.v(tag, message, t)
            Log.DEBUG -> Log.d(tag, message, t)
            Log.INFO -> Log.i(tag, message, t)
            Log.WARN -> Log.w(tag, message, t)
            Log.ERROR -> Log.e(tag, message, t)
        }
    }

    override fun createStackElementTag(element: StackTraceElement): String? {
        return super.createStackElementTag(element) + ":" + element.lineNumber
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return priority >= Log.VERBOSE
    }
}
