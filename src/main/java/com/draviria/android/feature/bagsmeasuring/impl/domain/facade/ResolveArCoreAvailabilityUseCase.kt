/*
 * Turns ARCore's availability check into the feature's three-state ArCoreAvailability. The check
 * is polled until it stops being transient, within a five-second limit. A timeout or exception is
 * handed to getOrNullWithLog, and a null result ends up as NotInstalled.
 */
package com.draviria.android.feature.bagsmeasuring.impl.domain.facade

import android.content.Context
import com.google.ar.core.ArCoreApk
import com.draviria.android.feature.bagsmeasuring.api.domain.ArCoreAvailability
import com.draviria.android.feature.bagsmeasuring.api.domain.IResolveArCoreAvailabilityUseCase
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

internal class ResolveArCoreAvailabilityUseCase(
    private val context: Context,
    private val dispatchers: Dispatchers,
) : IResolveArCoreAvailabilityUseCase {

    override suspend operator fun invoke(): ArCoreAvailability = withContext(dispatchers.default) {
        val arCoreApkAvailability = runCatching {
            // The timeout only takes effect at the delay in the polling loop, because
            // checkAvailability does not suspend.
            withTimeout(TIMEOUT) {
                getArCoreApkAvailability()
            }
        }.getOrNullWithLog()

        // Unsupported, unknown and null results all fall through to NotInstalled.
        when (arCoreApkAvailability) {
            ArCoreApk.Availability.SUPPORTED_INSTALLED -> ArCoreAvailability.Installed
            ArCoreApk.Availability.SUPPORTED_APK_TOO_OLD -> ArCoreAvailability.ApkTooOld
            else -> ArCoreAvailability.NotInstalled
        }
    }

    private suspend fun getArCoreApkAvailability(): ArCoreApk.Availability {
        // The ArCore API call might return transient availability if the APK check is still in progress.
        while (true) {
            val availability = ArCoreApk.getInstance().checkAvailability(context)
            if (availability.isTransient) {
                delay(200.milliseconds)
            } else {
                return availability
            }
        }
    }

    companion object {
        /**
         * With 200 ms between polls, this allows about 25 checks before the timeout.
         */
        private val TIMEOUT = 5.seconds
    }
}
