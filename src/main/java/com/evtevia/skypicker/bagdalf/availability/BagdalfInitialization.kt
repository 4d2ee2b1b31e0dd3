/*
 * Checks whether the device can run AR with ARCore. isArAvailable polls ARCore availability on the
 * computation scheduler and retries every 200 ms while the state is transient. After five seconds,
 * or on any error, it returns false. Otherwise it also requires OpenGL ES 2.0 or newer.
 * isArCoreInstalled is a separate synchronous check that ARCore is supported and installed.
 */
package com.evtevia.skypicker.bagdalf.availability

import android.app.ActivityManager
import android.content.Context
import com.google.ar.core.ArCoreApk
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class BagdalfInitialization(
    private val context: Context
) {

    fun isArCoreInstalled(): Boolean =
        ArCoreApk.getInstance().checkAvailability(context) == ArCoreApk.Availability.SUPPORTED_INSTALLED

    fun isArAvailable(): Single<Boolean> = isArCoreEnabled(context)
        .timeout(5L, TimeUnit.SECONDS)
        .doOnError { Timber.e(it, "isArAvailable(): Error while initializing AR Core.") }
        .onErrorReturnItem(false)
        .map { isEnabled -> isEnabled && isOpenGlEs2Enabled(context) }

    private fun isArCoreEnabled(context: Context) = Single
        .fromCallable {
            val availability = ArCoreApk.getInstance().checkAvailability(context)
            // A transient state throws the private exception, which the retry filter accepts, so
            // the check runs again after 200 ms.
            if (availability.isTransient) {
                throw BagdalfInitializationException("Transient state")
            }
            availability.isSupported
        }
        .retryWhen { it.takeWhile { error -> error is BagdalfInitializationException }.delay(200, TimeUnit.MILLISECONDS) }
        .subscribeOn(Schedulers.computation())

    private fun isOpenGlEs2Enabled(context: Context?): Boolean {
        val openGlVersionString = (context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.deviceConfigurationInfo
            ?.reqGlEsVersion
            ?: 0
        // reqGlEsVersion holds the major version in its upper 16 bits, so 0x20000 means 2.0. A
        // missing service gives 0, which returns false.
        return openGlVersionString >= 0x20000
    }

    private class BagdalfInitializationException(message: String) : Exception(message)
}
