/*
 * Sends the app's error reports to Sentry: log(message) adds breadcrumbs, log(throwable) captures
 * exceptions, and identifyUser tags later events with a visitor id. The companion init configures
 * the SDK once with the Application, adding fragment and Timber integrations, an event filter and
 * a screenshot rule. Breadcrumbs are shared SDK state and attach to whichever event is sent next.
 */
package com.draviria.android.app.main.core.errorreporting

import android.app.Application
import com.draviria.android.shared.base.helper.IErrorReporting
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroid
import io.sentry.android.fragment.FragmentLifecycleIntegration
import io.sentry.android.timber.SentryTimberIntegration
import io.sentry.protocol.User
import java.io.IOException
import java.util.concurrent.CancellationException
import timber.log.Timber

class ErrorReporting : IErrorReporting {

    fun identifyUser(visitorId: String) {
        // Replaces the whole user on the Sentry scope with one that has only an id, so any other
        // user fields set before are dropped.
        Sentry.setUser(User().apply { id = visitorId })
    }

    /** Kept as a breadcrumb of the next reported event. */
    override fun log(message: String) {
        Sentry.addBreadcrumb(message)
    }

    override fun log(throwable: Throwable) {
        Sentry.captureException(throwable)
    }

    companion object {

        fun init(app: Application) {
            SentryAndroid.init(app) { options ->
                options.isAttachScreenshot = true
                options.addIntegration(FragmentLifecycleIntegration(app, true, true))
                // Timber calls at FATAL become Sentry events, INFO and above become breadcrumbs,
                // and lower levels are not sent.
                options.addIntegration(SentryTimberIntegration(minEventLevel = SentryLevel.FATAL, minBreadcrumbLevel = SentryLevel.INFO))
                // Returning null drops the event: IOException and CancellationException survive
                // only as a stack-trace breadcrumb on the next event, while events with no
                // throwable or any other throwable pass unchanged.
                options.setBeforeSend { event, _ ->
                    when (val throwable = event.throwable) {
                        is IOException -> {
                            Sentry.addBreadcrumb(Breadcrumb(throwable.stackTraceToString()))
                            null
                        }
                        is CancellationException -> {
                            Sentry.addBreadcrumb(Breadcrumb(throwable.stackTraceToString()))
                            Timber.w(
                                "Cancellation exception caught. \nMake sure to call coroutineContext.ensureActive() instead of consuming it. " +
                                    "\nSource: https://betterprogramming.pub/the-silent-killer-thats-crashing-your-coroutines-9171d1e8f79b",
                            )
                            null
                        }
                        null -> event
                        else -> event
                    }
                }
                // Branch order matters: the crash and fatal check comes before the HTTP and Apollo
                // client exception checks, so a fatal HTTP failure still gets a screenshot, while
                // tracing events never do.
                options.setBeforeScreenshotCaptureCallback { event, _, isTracingEvent ->
                    when {
                        isTracingEvent -> false
                        (event.isCrashed || event.level == SentryLevel.FATAL) -> true
                        event.exceptions == null -> false
                        event.exceptions?.any { it.type == "SentryHttpClientException" } == true -> false
                        event.exceptions?.any { it.type == "SentryApollo3ClientException" } == true -> false
                        else -> true
                    }
                }
            }
        }
    }
}
