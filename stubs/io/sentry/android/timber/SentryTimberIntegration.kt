// Stands in for Sentry's io.sentry.android.timber.SentryTimberIntegration (sentry-android-timber, not
// served here): plants a Timber tree that sends logs at minEventLevel and above to Sentry as events and
// keeps logs at minBreadcrumbLevel and above as breadcrumbs.
package io.sentry.android.timber

import android.util.Log
import io.sentry.Breadcrumb
import io.sentry.IHub
import io.sentry.Integration
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import timber.log.Timber

class SentryTimberIntegration(
    private val minEventLevel: SentryLevel = SentryLevel.ERROR,
    private val minBreadcrumbLevel: SentryLevel = SentryLevel.INFO,
) : Integration {

    override fun register(hub: IHub, options: SentryOptions) {
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                val level = when (priority) {
                    Log.VERBOSE, Log.DEBUG -> SentryLevel.DEBUG
                    Log.INFO -> SentryLevel.INFO
                    Log.WARN -> SentryLevel.WARNING
                    Log.ERROR -> SentryLevel.ERROR
                    else -> SentryLevel.FATAL
                }
                if (level >= minEventLevel) {
                    if (t != null) hub.captureException(t) else hub.captureMessage(message, level)
                }
                if (level >= minBreadcrumbLevel) {
                    hub.addBreadcrumb(Breadcrumb(message).also { it.level = level; it.category = tag })
                }
            }
        })
    }
}
